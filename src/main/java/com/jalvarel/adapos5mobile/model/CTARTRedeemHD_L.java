/*
 * Row of table TARTRedeemHD_L that holds name, slip name and remark text for one FTBchCode and
 * FTRdhDocNo pair, alongside an FNLngID number. Columns bind through IColumn and JSON keys bind
 * through Gson.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TARTRedeemHD_L")
public class CTARTRedeemHD_L implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTBchCode")
    @SerializedName("rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTRdhDocNo")
    @SerializedName("rtRdhDocNo")
    public String FTRdhDocNo;

    /**
     * Integer with no default, so it is null when the source omits it.
     */
    @IColumn(name = "FNLngID")
    @SerializedName("rnLngID")
    public Integer FNLngID;

    @IColumn(name = "FTRdhName")
    @SerializedName("rtRdhName")
    public String FTRdhName;

    @IColumn(name = "FTRdhNameSlip")
    @SerializedName("rtRdhNameSlip")
    public String FTRdhNameSlip;

    @IColumn(name = "FTRdhRmk")
    @SerializedName("rtRdhRmk")
    public String FTRdhRmk;

}
