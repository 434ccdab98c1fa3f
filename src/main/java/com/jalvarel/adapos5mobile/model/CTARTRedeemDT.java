/*
 * Row of table TARTRedeemDT that can be filled from database columns through IColumn or from JSON
 * through Gson. Each JSON key is the column name with its leading F swapped for r and its type
 * letter lower-cased, so FTPdtCode reads rtPdtCode and FNRddSeq reads rnRddSeq.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TARTRedeemDT")
public class CTARTRedeemDT implements Serializable {
    private static final long serialVersionUID = 1L;


    @IColumn(name = "FTPdtCode")
    @SerializedName("rtPdtCode")
    public String FTPdtCode;

    @IColumn(name = "FTPunCode")
    @SerializedName("rtPunCode")
    public String FTPunCode;

    @IColumn(name = "FTBchCode")
    @SerializedName("rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTRdhDocNo")
    @SerializedName("rtRdhDocNo")
    public String FTRdhDocNo;

    @IColumn(name = "FTRddStaType")
    @SerializedName("rtRddStaType")
    public String FTRddStaType;

    /**
     * The only Integer field; it has no initializer, so it stays null when its value is absent.
     */
    @IColumn(name = "FNRddSeq")
    @SerializedName("rnRddSeq")
    public Integer FNRddSeq;

    @IColumn(name = "FTRddBarCode")
    @SerializedName("rtRddBarCode")
    public String FTRddBarCode;

    @IColumn(name = "FTRddGrpName")
    @SerializedName("rtRddGrpName")
    public String FTRddGrpName;
}
