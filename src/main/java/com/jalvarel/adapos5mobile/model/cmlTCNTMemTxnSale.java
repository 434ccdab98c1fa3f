/*
 * Holder of twenty-two public String fields laid out like cmlTCNTMemTxnRedeem, with Txn in place
 * of Red and extra fields that class lacks. Each field's IColumn name and Jackson key equal the
 * field name, and the class has no ITable annotation and no Serializable marker.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

public class cmlTCNTMemTxnSale {
    @IColumn(name = "FTTxnRefDoc")
    @JsonProperty("FTTxnRefDoc")
    public String FTTxnRefDoc;
    @IColumn(name = "FDTxnRefDate")
    @JsonProperty("FDTxnRefDate")
    public String FDTxnRefDate;
    @IColumn(name = "FDTxnPntStart")
    @JsonProperty("FDTxnPntStart")
    public String FDTxnPntStart;
    @IColumn(name = "FDTxnPntExpired")
    @JsonProperty("FDTxnPntExpired")
    public String FDTxnPntExpired;
    @IColumn(name = "FTTxnRefInt")
    @JsonProperty("FTTxnRefInt")
    public String FTTxnRefInt;
    @IColumn(name = "FTTxnRefSpl")
    @JsonProperty("FTTxnRefSpl")
    public String FTTxnRefSpl;
    @IColumn(name = "FTTxnPntDocType")
    @JsonProperty("FTTxnPntDocType")
    public String FTTxnPntDocType;
    /**
     * Held as text, so sums or comparisons need an explicit parse that handles null and
     * non-numeric values; comparing the raw strings orders them by characters, so "10" sorts
     * before "9".
     */
    @IColumn(name = "FCTxnPntBillQty")
    @JsonProperty("FCTxnPntBillQty")
    public String FCTxnPntBillQty;
    @IColumn(name = "FCTxnPntB4Bill")
    @JsonProperty("FCTxnPntB4Bill")
    public String FCTxnPntB4Bill;
    /**
     * This field and the next three have no counterpart in cmlTCNTMemTxnRedeem, so code copying
     * between the two classes must set or skip them.
     */
    @IColumn(name = "FCTxnPntOptBuyAmt")
    @JsonProperty("FCTxnPntOptBuyAmt")
    public String FCTxnPntOptBuyAmt;
    @IColumn(name = "FCTxnPntOptGetQty")
    @JsonProperty("FCTxnPntOptGetQty")
    public String FCTxnPntOptGetQty;
    @IColumn(name = "FCTxnPntUsed")
    @JsonProperty("FCTxnPntUsed")
    public String FCTxnPntUsed;
    @IColumn(name = "FCTxnRefGrand")
    @JsonProperty("FCTxnRefGrand")
    public String FCTxnRefGrand;
    @IColumn(name = "FTTxnPntStaClosed")
    @JsonProperty("FTTxnPntStaClosed")
    public String FTTxnPntStaClosed;
    @IColumn(name = "FTCgpCode")
    @JsonProperty("FTCgpCode")
    public String FTCgpCode;
    @IColumn(name = "FTMemCode")
    @JsonProperty("FTMemCode")
    public String FTMemCode;
    /**
     * Distinct from FDTxnPntExpired above: the names differ only in the second letter, and each
     * maps to its own column and JSON key.
     */
    @IColumn(name = "FCTxnPntExpired")
    @JsonProperty("FCTxnPntExpired")
    public String FCTxnPntExpired;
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
    @IColumn(name = "FTTxnStaSend")
    @JsonProperty("FTTxnStaSend")
    public String FTTxnStaSend;
}
