/*
 * Maps one TCNMCstType_L row for Gson and IColumn, with a code, an Integer FNLngID, a name and a
 * remark.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMCstType_L")
public class CTCNMCstType_L implements Serializable{

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTCtyCode")
    @SerializedName("rtCtyCode")
    public String FTCtyCode;
    /**
     * Integer, so a missing value stays null.
     */
    @IColumn(name = "FNLngID")
    @SerializedName("rnLngID")
    public Integer FNLngID;

    // column static parameters
    @IColumn(name = "FTCtyName")
    @SerializedName("rtCtyName")
    public String FTCtyName;
    @IColumn(name = "FTCtyRmk")
    @SerializedName("rtCtyRmk")
    public String FTCtyRmk;
}
