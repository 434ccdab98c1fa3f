/*
 * Plain data holder for a sale request. Jackson serializes each public string field under the
 * capitalized key in its @JsonProperty. toString gives a readable dump of the fields, one per
 * line.
 */
package com.jalvarel.adapos5_vending.model.payment.mpay;

import com.fasterxml.jackson.annotation.JsonProperty;

public class cmlReqMPaySale {
    @JsonProperty("MerchantID")
    public String tMerchantID;

    @JsonProperty("InvoiceID")
    public String tInvoiceID;

    @JsonProperty("TerminalID")
    public String tTerminalID;

    @JsonProperty("StoreID")
    public String tStoreID;

    @JsonProperty("BranchID")
    public String tBranchID;

    @JsonProperty("InvoiceAmt")
    public String tInvoiceAmt;

    @JsonProperty("InvoiceDate")
    public String tInvoiceDate;

    @JsonProperty("MerchantRef")
    public String tMerchantRef;

    @JsonProperty("Prefix")
    public String tPrefix;

    @JsonProperty("Description")
    public String tDescription;

    @JsonProperty("Barcode")
    public String tBarcode;

    @JsonProperty("ServiceID")
    public String tServiceID;

    @JsonProperty("Currency")
    public String tCurrency;

    /**
     * The Java name tLang is written to JSON as Language.
     */
    @JsonProperty("Language")
    public String tLang;

    /**
     * Builds one "Key : value" line per field, and an unset field prints as "null". Language is
     * left out, and Prefix comes before MerchantRef even though the fields are declared the other
     * way round. So this output is not a full or ordered copy of the JSON body.
     */
    @Override
    public String toString() {
        return "MerchantID : " + tMerchantID + "\n" +
                "InvoiceID : " + tInvoiceID + "\n" +
                "TerminalID : " + tTerminalID + "\n" +
                "StoreID : " + tStoreID + "\n" +
                "BranchID : " + tBranchID + "\n" +
                "InvoiceAmt : " + tInvoiceAmt + "\n" +
                "InvoiceDate : " + tInvoiceDate + "\n" +
                "Prefix : " + tPrefix + "\n" +
                "MerchantRef : " + tMerchantRef + "\n" +
                "ServiceID : " + tServiceID + "\n" +
                "Description : " + tDescription + "\n" +
                "Currency : " + tCurrency + "\n" +
                "Barcode : " + tBarcode + "\n";
    }
}
