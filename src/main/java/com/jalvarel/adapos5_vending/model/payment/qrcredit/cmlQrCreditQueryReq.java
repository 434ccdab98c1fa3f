/*
 * Request holder for a QR query. Jackson writes each public string field under the capitalized key
 * in its @JsonProperty, so the JSON depends only on those keys.
 */
package com.jalvarel.adapos5_vending.model.payment.qrcredit;

import com.fasterxml.jackson.annotation.JsonProperty;

public class cmlQrCreditQueryReq {
    @JsonProperty("MerchantID")
    public String tMerchantID;

    @JsonProperty("InvoiceID")
    public String tInvoiceID;

    @JsonProperty("InvoiceDate")
    public String tInvoiceDate;

    @JsonProperty("BranchID")
    public String tBranchID;

    @JsonProperty("TerminalID")
    public String tTerminalID;

    @JsonProperty("StoreID")
    public String tStoreID;

    @JsonProperty("Language")
    public String tLang;

    /**
     * The field is spelled tPerfix, but it is serialized under the key Prefix.
     */
    @JsonProperty("Prefix")
    public String tPerfix;

    @JsonProperty("MerchantRef")
    public String tMerchantRef;

    @JsonProperty("InvoiceAmt")
    public String tInvoiceAmt;
}
