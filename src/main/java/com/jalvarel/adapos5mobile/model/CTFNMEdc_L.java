/*
 * Holds one TFNMEdc_L row; its four fields map to same-named columns and to JSON keys that start
 * with r instead of F.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TFNMEdc_L")
public class CTFNMEdc_L implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Carries the same column and JSON names as FTEdcCode in CTFNMEdc.
     */
    @IColumn(name = "FTEdcCode")
    @SerializedName("rtEdcCode")
    public String FTEdcCode;

    @IColumn(name = "FNLngID")
    @SerializedName("rnLngID")
    public Integer FNLngID;

    @IColumn(name = "FTEdcName")
    @SerializedName("rtEdcName")
    public String FTEdcName;

    @IColumn(name = "FTEdcRmk")
    @SerializedName("rtEdcRmk")
    public String FTEdcRmk;

}
