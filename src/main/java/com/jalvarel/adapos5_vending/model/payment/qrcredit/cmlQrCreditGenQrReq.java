/*
 * Request holder for making a QR code. Jackson serializes each public string field under the
 * capitalized key named in its @JsonProperty.
 */
package com.jalvarel.adapos5_vending.model.payment.qrcredit;

import com.fasterxml.jackson.annotation.JsonProperty;

public class cmlQrCreditGenQrReq {
    @JsonProperty("MerchantID")
    public String tMerchantID;

    @JsonProperty("MerchantRef")
    public String tMerchantRef;

    @JsonProperty("BranchID")
    public String tBranchID;

    @JsonProperty("TerminalID")
    public String tTerminalID;

    @JsonProperty("InvoiceID")
    public String tInvoiceID;

    @JsonProperty("InvoiceAmt")
    public String tInvoiceAmt;

    @JsonProperty("StoreID")
    public String tStoreID;

    @JsonProperty("InvoiceDate")
    public String tInvoiceDate;

    @JsonProperty("Description")
    public String tDescription;

    @JsonProperty("Prefix")
    public String tPrefix;

    /**
     * Named tLanguage here but tLang in the other request classes. Both map to the same JSON key,
     * Language, so only the Java side differs.
     */
    @JsonProperty("Language")
    public String tLanguage;
}
