/*
 * Maps a TCNMAgency_L row linking FTAgnCode with FNLngID, FTAgnName and FTAgnRmk, with Gson keys
 * such as rtAgnName for FTAgnName.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMAgency_L")
public class CTCNMAgency_L implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Boxed Integer with no initial value, unlike FNLngID in CTCNMComp_L, which starts at 0.
     */
    @IColumn(name = "FNLngID")
    @SerializedName(value = "rnLngID")
    public Integer FNLngID;
    @IColumn(name = "FTAgnCode")
    @SerializedName(value = "rtAgnCode")
    public String FTAgnCode;
    @IColumn(name = "FTAgnName")
    @SerializedName(value = "rtAgnName")
    public String FTAgnName;
    @IColumn(name = "FTAgnRmk")
    @SerializedName(value = "rtAgnRmk")
    public String FTAgnRmk;
}
