/*
 * Row of table TARTRedeemHD, bound to columns by IColumn and to JSON keys by Gson's
 * @SerializedName, where the F prefix becomes r: FTRdhDocNo reads rtRdhDocNo and FDRdhDocDate
 * reads rdRdhDocDate. Every FD date or time column is held as a String, so neither binding parses
 * or checks dates. Only the two FN columns are typed as Integer.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TARTRedeemHD")
public class CTARTRedeemHD implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTBchCode")
    @SerializedName("rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTRdhDocNo")
    @SerializedName("rtRdhDocNo")
    public String FTRdhDocNo;

    /**
     * Kept as text in whatever format the source supplies; code that compares or orders dates must
     * parse it first.
     */
    @IColumn(name = "FDRdhDocDate")
    @SerializedName("rdRdhDocDate")
    public String FDRdhDocDate;

    @IColumn(name = "FTRdhDocType")
    @SerializedName("rtRdhDocType")
    public String FTRdhDocType;

    @IColumn(name = "FNRdhStaDocAct")
    @SerializedName("rnRdhStaDocAct")
    public Integer FNRdhStaDocAct;

    /**
     * Integer with no default, so a value absent from the source leaves it null, and callers must
     * check it before unboxing.
     */
    @IColumn(name = "FNRdhLimitQty")
    @SerializedName("rnRdhLimitQty")
    public Integer FNRdhLimitQty;

    @IColumn(name = "FTRdhStaOnTopPmt")
    @SerializedName("rtRdhStaOnTopPmt")
    public String FTRdhStaOnTopPmt;

    /**
     * The start and stop dates and the two time fields are four separate strings, and any range
     * test that combines them happens outside this class.
     */
    @IColumn(name = "FDRdhDStart")
    @SerializedName("rdRdhDStart")
    public String FDRdhDStart;

    @IColumn(name = "FDRdhDStop")
    @SerializedName("rdRdhDStop")
    public String FDRdhDStop;

    @IColumn(name = "FDRdhTStart")
    @SerializedName("rdRdhTStart")
    public String FDRdhTStart;

    @IColumn(name = "FDRdhTStop")
    @SerializedName("rdRdhTStop")
    public String FDRdhTStop;

    @IColumn(name = "FTRdhCalType")
    @SerializedName("rtRdhCalType")
    public String FTRdhCalType;

    @IColumn(name = "FTRdhStaDoc")
    @SerializedName("rtRdhStaDoc")
    public String FTRdhStaDoc;

    @IColumn(name = "FTRdhStaApv")
    @SerializedName("rtRdhStaApv")
    public String FTRdhStaApv;

    @IColumn(name = "FTRdhStaPrcDoc")
    @SerializedName("rtRdhStaPrcDoc")
    public String FTRdhStaPrcDoc;

    @IColumn(name = "FTRdhStaClosed")
    @SerializedName("rtRdhStaClosed")
    public String FTRdhStaClosed;

    @IColumn(name = "FTRdhUsrApv")
    @SerializedName("rtRdhUsrApv")
    public String FTRdhUsrApv;

    @IColumn(name = "FTCreateBy")
    @SerializedName("rtCreateBy")
    public String FTCreateBy;

    @IColumn(name = "FDCreateOn")
    @SerializedName("rdCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FTLastUpdBy")
    @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;

    @IColumn(name = "FDLastUpdOn")
    @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;

    @IColumn(name = "FTUsrCode")
    @SerializedName("rtUsrCode")
    public String FTUsrCode;
}
