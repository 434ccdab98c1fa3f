/*
 * Maps one TCNMCstLev_L row for Gson and IColumn, with a code, an Integer FNLngID and two text
 * values.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMCstLev_L")
public class CTCNMCstLev_L implements Serializable{

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTClvCode")
    @SerializedName("rtClvCode")
    public String FTClvCode;
    /**
     * Integer, so a missing value stays null.
     */
    @IColumn(name = "FNLngID")
    @SerializedName("rnLngID")
    public Integer FNLngID;

    // column static parameters
    @IColumn(name = "FTClvName")
    @SerializedName("rtClvName")
    public String FTClvName;
    @IColumn(name = "FTClvRmk")
    @SerializedName("rtClvRmk")
    public String FTClvRmk;
}
