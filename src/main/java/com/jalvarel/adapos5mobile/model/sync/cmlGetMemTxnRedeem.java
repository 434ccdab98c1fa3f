/*
 * Holds one record as plain public fields. Each field has two tags: an IColumn column name equal
 * to the field name, and a Jackson JSON key. The JSON key replaces the leading F with r and
 * lowercases the type letter, so rcRedPntB4Bill fills FCRedPntB4Bill.
 */
package com.jalvarel.adapos5mobile.model.sync;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Silences unused-member warnings, since no code in this class reads its own fields.
 */
@SuppressWarnings({"unused"})
public class cmlGetMemTxnRedeem implements Serializable {
    private static final long serialVersionUID = 1L;
    // Primitive double: without an rcRedPntB4Bill key the field keeps 0.0, so an absent value
    // cannot be told apart from a real zero.
    @IColumn(name = "FCRedPntB4Bill")
    @JsonProperty("rcRedPntB4Bill")
    public double FCRedPntB4Bill;
    @IColumn(name = "FCRedPntBillQty")
    @JsonProperty("rcRedPntBillQty")
    public double FCRedPntBillQty;
    // Date fields keep the text as received; nothing here parses them or checks their format.
    @IColumn(name = "FDCreateOn")
    @JsonProperty("rdCreateOn")
    public String FDCreateOn;
    @IColumn(name = "FDLastUpdOn")
    @JsonProperty("rdLastUpdOn")
    public String FDLastUpdOn;
    @IColumn(name = "FDRedPntExpired")
    @JsonProperty("rdRedPntExpired")
    public String FDRedPntExpired;
    @IColumn(name = "FDRedPntStart")
    @JsonProperty("rdRedPntStart")
    public String FDRedPntStart;
    @IColumn(name = "FDRedRefDate")
    @JsonProperty("rdRedRefDate")
    public String FDRedRefDate;
    @IColumn(name = "FTCgpCode")
    @JsonProperty("rtCgpCode")
    public String FTCgpCode;
    @IColumn(name = "FTCreateBy")
    @JsonProperty("rtCreateBy")
    public String FTCreateBy;
    @IColumn(name = "FTLastUpdBy")
    @JsonProperty("rtLastUpdBy")
    public String FTLastUpdBy;
    @IColumn(name = "FTMemCode")
    @JsonProperty("rtMemCode")
    public String FTMemCode;
    @IColumn(name = "FTRedPntDocType")
    @JsonProperty("rtRedPntDocType")
    public String FTRedPntDocType;
    @IColumn(name = "FTRedPntStaClosed")
    @JsonProperty("rtRedPntStaClosed")
    public String FTRedPntStaClosed;
    @IColumn(name = "FTRedRefDoc")
    @JsonProperty("rtRedRefDoc")
    public String FTRedRefDoc;
    @IColumn(name = "FTRedRefInt")
    @JsonProperty("rtRedRefInt")
    public String FTRedRefInt;
    @IColumn(name = "FTRedRefSpl")
    @JsonProperty("rtRedRefSpl")
    public String FTRedRefSpl;
}
