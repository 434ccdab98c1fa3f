/*
 * Row of table TCNMAdMsg, bound to columns through IColumn and to r-prefixed JSON keys through
 * Gson. The start, stop and audit dates are FD columns held as Strings, so no date parsing happens
 * while a row is read.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMAdMsg")
public class CTCNMAdMsg implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTAdvCode")
    @SerializedName("rtAdvCode")
    public String FTAdvCode;

    /**
     * The only Integer field; it stays null when its value is absent.
     */
    @IColumn(name = "FNAdvSeqNo")
    @SerializedName("rnAdvSeqNo")
    public Integer FNAdvSeqNo;

    @IColumn(name = "FTAdvType")
    @SerializedName("rtAdvType")
    public String FTAdvType;

    /**
     * Start and stop arrive as raw text, so any check that a time falls between them must parse
     * both first.
     */
    @IColumn(name = "FDAdvStart")
    @SerializedName("rdAdvStart")
    public String FDAdvStart;

    @IColumn(name = "FDAdvStop")
    @SerializedName("rdAdvStop")
    public String FDAdvStop;

    @IColumn(name = "FTAdvStaUse")
    @SerializedName("rtAdvStaUse")
    public String FTAdvStaUse;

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
}
