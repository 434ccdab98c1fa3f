/*
 * Holds one TARTSoHDDis row, with JSON keys carrying an "rt" prefix and column names equal to the
 * field names. Its FTBchCode and FTXshDocNo share names with the header class cmlTARTSoHD, whose
 * paHDDis list holds objects of this type. The accessors only store and return values.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TARTSoHDDis")
public class cmlTARTSoHDDis implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTBchCode")
    @SerializedName("rtFTBchCode")
    public String FTBchCode;

    @IColumn(name = "FTXshDocNo")
    @SerializedName("rtFTXshDocNo")
    public String FTXshDocNo;

    /**
     * FDXhdDateIns is text, not a parsed date, so its format is whatever the source sends.
     */
    @IColumn(name = "FDXhdDateIns")
    @SerializedName("rtFDXhdDateIns")
    public String FDXhdDateIns;

    @IColumn(name = "FTXhdDisChgTxt")
    @SerializedName("rtFTXhdDisChgTxt")
    public String FTXhdDisChgTxt;

    /**
     * FTXhdDisChgType is free text, and no set of allowed values is checked here.
     */
    @IColumn(name = "FTXhdDisChgType")
    @SerializedName("rtFTXhdDisChgType")
    public String FTXhdDisChgType;

    /**
     * FCXhdTotalAfDisChg, FCXhdDisChg and FCXhdAmt are independent. Setting FCXhdDisChg to 5.0 on
     * a row with FCXhdAmt 100.0 does not change FCXhdTotalAfDisChg.
     */
    @IColumn(name = "FCXhdTotalAfDisChg")
    @SerializedName("rtFCXhdTotalAfDisChg")
    public Double FCXhdTotalAfDisChg;

    @IColumn(name = "FCXhdDisChg")
    @SerializedName("rtFCXhdDisChg")
    public Double FCXhdDisChg;

    @IColumn(name = "FCXhdAmt")
    @SerializedName("rtFCXhdAmt")
    public Double FCXhdAmt;

    /**
     * Getters return null for fields that were never set or were absent from the JSON.
     */
    public String getFTBchCode() {
        return this.FTBchCode;
    }

    public void setFTBchCode(String value) {
        this.FTBchCode = value;
    }

    public String getFTXshDocNo() {
        return this.FTXshDocNo;
    }

    public void setFTXshDocNo(String value) {
        this.FTXshDocNo = value;
    }

    public String getFDXhdDateIns() {
        return this.FDXhdDateIns;
    }

    public void setFDXhdDateIns(String value) {
        this.FDXhdDateIns = value;
    }

    public String getFTXhdDisChgTxt() {
        return this.FTXhdDisChgTxt;
    }

    public void setFTXhdDisChgTxt(String value) {
        this.FTXhdDisChgTxt = value;
    }

    public String getFTXhdDisChgType() {
        return this.FTXhdDisChgType;
    }

    public void setFTXhdDisChgType(String value) {
        this.FTXhdDisChgType = value;
    }

    public Double getFCXhdTotalAfDisChg() {
        return this.FCXhdTotalAfDisChg;
    }

    public void setFCXhdTotalAfDisChg(Double value) {
        this.FCXhdTotalAfDisChg = value;
    }

    public Double getFCXhdDisChg() {
        return this.FCXhdDisChg;
    }

    public void setFCXhdDisChg(Double value) {
        this.FCXhdDisChg = value;
    }

    public Double getFCXhdAmt() {
        return this.FCXhdAmt;
    }

    public void setFCXhdAmt(Double value) {
        this.FCXhdAmt = value;
    }
}
