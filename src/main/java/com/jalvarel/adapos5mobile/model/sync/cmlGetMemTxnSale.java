/*
 * Carries one record mapped the same way as cmlGetMemTxnRedeem. Each IColumn name equals its field
 * name, and each JSON key turns F into r and lowercases the type letter, so rcTxnPntUsed lands in
 * FCTxnPntUsed. The FC fields are primitive doubles that stay 0.0 when their key is missing, while
 * the FD and FT strings stay null.
 */
package com.jalvarel.adapos5mobile.model.sync;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlGetMemTxnSale implements Serializable {
    /**
     * Fixed at 1, so Java serialization does not derive an id from the field list; adding or
     * removing fields leaves this id unchanged.
     */
    private static final long serialVersionUID = 1L;
    @IColumn(name = "FCTxnPntB4Bill")
    @JsonProperty("rcTxnPntB4Bill")
    public double FCTxnPntB4Bill;
    @IColumn(name = "FCTxnPntBillQty")
    @JsonProperty("rcTxnPntBillQty")
    public double FCTxnPntBillQty;
    @IColumn(name = "FCTxnPntExpired")
    @JsonProperty("rcTxnPntExpired")
    public double FCTxnPntExpired;
    @IColumn(name = "FCTxnPntOptBuyAmt")
    @JsonProperty("rcTxnPntOptBuyAmt")
    public double FCTxnPntOptBuyAmt;
    @IColumn(name = "FCTxnPntOptGetQty")
    @JsonProperty("rcTxnPntOptGetQty")
    public double FCTxnPntOptGetQty;
    @IColumn(name = "FCTxnPntUsed")
    @JsonProperty("rcTxnPntUsed")
    public double FCTxnPntUsed;
    @IColumn(name = "FCTxnRefGrand")
    @JsonProperty("rcTxnRefGrand")
    public double FCTxnRefGrand;
    @IColumn(name = "FDCreateOn")
    @JsonProperty("rdCreateOn")
    public String FDCreateOn;
    @IColumn(name = "FDLastUpdOn")
    @JsonProperty("rdLastUpdOn")
    public String FDLastUpdOn;
    /**
     * No parsing happens here: the value is whatever string the JSON carried, or null if the key
     * was absent.
     */
    @IColumn(name = "FDTxnPntExpired")
    @JsonProperty("rdTxnPntExpired")
    public String FDTxnPntExpired;
    @IColumn(name = "FDTxnPntStart")
    @JsonProperty("rdTxnPntStart")
    public String FDTxnPntStart;
    @IColumn(name = "FDTxnRefDate")
    @JsonProperty("rdTxnRefDate")
    public String FDTxnRefDate;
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
    @IColumn(name = "FTTxnPntDocType")
    @JsonProperty("rtTxnPntDocType")
    public String FTTxnPntDocType;
    @IColumn(name = "FTTxnPntStaClosed")
    @JsonProperty("rtTxnPntStaClosed")
    public String FTTxnPntStaClosed;
    @IColumn(name = "FTTxnRefDoc")
    @JsonProperty("rtTxnRefDoc")
    public String FTTxnRefDoc;
    @IColumn(name = "FTTxnRefInt")
    @JsonProperty("rtTxnRefInt")
    public String FTTxnRefInt;
    @IColumn(name = "FTTxnRefSpl")
    @JsonProperty("rtTxnRefSpl")
    public String FTTxnRefSpl;

}
