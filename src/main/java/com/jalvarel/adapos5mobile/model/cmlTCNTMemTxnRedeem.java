/*
 * Holder of seventeen public String fields in which each field's IColumn name and Jackson key both
 * equal the field name, so one spelling serves the table mapping and the JSON. Unlike the role and
 * message classes, it has no ITable annotation and does not implement Serializable.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

public class cmlTCNTMemTxnRedeem {
    @IColumn(name = "FTRedRefDoc")
    @JsonProperty("FTRedRefDoc")
    public String FTRedRefDoc;
    @IColumn(name = "FDRedRefDate")
    @JsonProperty("FDRedRefDate")
    public String FDRedRefDate;
    @IColumn(name = "FDRedPntStart")
    @JsonProperty("FDRedPntStart")
    public String FDRedPntStart;
    @IColumn(name = "FDRedPntExpired")
    @JsonProperty("FDRedPntExpired")
    public String FDRedPntExpired;
    @IColumn(name = "FTRedRefInt")
    @JsonProperty("FTRedRefInt")
    public String FTRedRefInt;
    @IColumn(name = "FTRedRefSpl")
    @JsonProperty("FTRedRefSpl")
    public String FTRedRefSpl;
    @IColumn(name = "FTRedPntDocType")
    @JsonProperty("FTRedPntDocType")
    public String FTRedPntDocType;
    /**
     * Declared as String like every field here, so any arithmetic on it needs an explicit parse
     * that copes with null or non-numeric text.
     */
    @IColumn(name = "FCRedPntBillQty")
    @JsonProperty("FCRedPntBillQty")
    public String FCRedPntBillQty;
    @IColumn(name = "FCRedPntB4Bill")
    @JsonProperty("FCRedPntB4Bill")
    public String FCRedPntB4Bill;
    @IColumn(name = "FTRedPntStaClosed")
    @JsonProperty("FTRedPntStaClosed")
    public String FTRedPntStaClosed;
    /**
     * FTMemCode and FTCgpCode use the same column and JSON names as in cmlTCNTMemTxnSale, so these
     * values can be copied field by field between the two classes.
     */
    @IColumn(name = "FTMemCode")
    @JsonProperty("FTMemCode")
    public String FTMemCode;
    @IColumn(name = "FTCgpCode")
    @JsonProperty("FTCgpCode")
    public String FTCgpCode;
    @IColumn(name = "FTCreateBy")
    @JsonProperty("FTCreateBy")
    public String FTCreateBy;
    @IColumn(name = "FDCreateOn")
    @JsonProperty("FDCreateOn")
    public String FDCreateOn;
    @IColumn(name = "FTLastUpdBy")
    @JsonProperty("FTLastUpdBy")
    public String FTLastUpdBy;
    @IColumn(name = "FDLastUpdOn")
    @JsonProperty("FDLastUpdOn")
    public String FDLastUpdOn;
    @IColumn(name = "FTRedStaSend")
    @JsonProperty("FTRedStaSend")
    public String FTRedStaSend;
}
