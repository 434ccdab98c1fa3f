/*
 * Holds one TCNTCstPoint row as public fields, each tagged with a table column and a Jackson JSON
 * property, so one object serves both the database layer and Jackson reads and writes. Unlike the
 * Gson-annotated classes beside it, its JSON keys come from @JsonProperty, which Gson does not
 * read. It declares no constructor and no initializers, so every field of a new instance is null
 * until set.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name = "TCNTCstPoint")
public class CTCNTCstPoint implements Serializable {
    private static final long serialVersionUID = 1L;
    @IColumn(name = "FTBchCode")
    @JsonProperty(value = "rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTCstCode")
    @JsonProperty(value ="rtCstCode")
    public String FTCstCode;

    /**
     * Date and time fields are plain Strings, so formats pass through as received and any
     * comparison between them is a text comparison.
     */
    @IColumn(name = "FTCptJDate")
    @JsonProperty(value ="rtCptJDate")
    public String FTCptJDate;

    @IColumn(name = "FDPntDate")
    @JsonProperty(value = "rdPntDate")
    public String FDPntDate;

    @IColumn(name = "FTCptTime")
    @JsonProperty(value = "rtCptTime")
    public String FTCptTime;

    /**
     * Counts use boxed Integer and amounts use Double, so each can be null when the JSON omits it,
     * and callers must check before unboxing.
     */
    @IColumn(name = "FNPntB4Bill")
    @JsonProperty(value = "rnPntB4Bill")
    public Integer FNPntB4Bill;

    /**
     * FC columns are amounts, held as Double like their REAL columns, so a fraction is kept.
     */
    @IColumn(name = "FCPntBillAmt")
    @JsonProperty(value = "rcPntBillAmt")
    public Double FCPntBillAmt;

    @IColumn(name = "FNPntBillQty")
    @JsonProperty(value = "rcPntBillQty")
    public Integer FNPntBillQty;

    @IColumn(name = "FCPntOptBuyAmt")
    @JsonProperty(value = "rcPntOptBuyAmt")
    public Double FCPntOptBuyAmt;

    @IColumn(name = "FCPntOptBuyAmt")
    @JsonProperty(value = "rcPntOptGetAmt")
    public Double FCPntOptGetAmt;

    @IColumn(name = "FTPntCardType")
    @JsonProperty(value = "rtPntCardType")
    public String FTPntCardType;

    @IColumn(name = "FDPntSplStart")
    @JsonProperty(value = "rdPntSplStart")
    public String FDPntSplStart;

    @IColumn(name = "FDPntSplExpired")
    @JsonProperty(value = "rdPntSplExpired")
    public String FDPntSplExpired;

    @IColumn(name = "FTSplCode")
    @JsonProperty(value = "rtSplCode")
    public String FTSplCode;

    @IColumn(name = "FTPntRefDoc")
    @JsonProperty(value = "rtPntRefDoc")
    public String FTPntRefDoc;

    @IColumn(name = "FTPntExpired")
    @JsonProperty(value = "rtPntExpired")
    public String FTPntExpired;

    @IColumn(name = "FTPntStaExpired")
    @JsonProperty(value = "rtPntStaExpired")
    public String FTPntStaExpired;

    @IColumn(name = "FTPntStaPrcDoc")
    @JsonProperty(value = "rtPntStaPrcDoc")
    public String FTPntStaPrcDoc;

    @IColumn(name = "FTCreateBy")
    @JsonProperty(value = "rtCreateBy")
    public String FTCreateBy;

    @IColumn(name = "FDCreateOn")
    @JsonProperty(value = "rdCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FTLastUpdBy")
    @JsonProperty(value = "rtLastUpdBy")
    public String FTLastUpdBy;

    @IColumn(name = "FDLastUpdOn")
    @JsonProperty(value = "rdLastUpdOn")
    public String FDLastUpdOn;
}
