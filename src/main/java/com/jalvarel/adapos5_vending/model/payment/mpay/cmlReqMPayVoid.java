/*
 * Plain data holder for a void request. It has the same keys as the query request plus Language,
 * and Jackson writes each public field under its @JsonProperty key. toString lists most fields for
 * reading.
 */
package com.jalvarel.adapos5_vending.model.payment.mpay;

import com.fasterxml.jackson.annotation.JsonProperty;

public class cmlReqMPayVoid {
    @JsonProperty("MerchantID")
    public String tMerchantID;

    @JsonProperty("InvoiceID")
    public String tInvoiceID;

    @JsonProperty("BranchID")
    public String tBranchID;

    @JsonProperty("InvoiceAmt")
    public String tInvoiceAmt;

    @JsonProperty("InvoiceDate")
    public String tInvoiceDate;

    @JsonProperty("TerminalID")
    public String tTerminalID;

    /**
     * The JSON key is TransactionId with a capital T, while the response classes read
     * transactionId.
     */
    @JsonProperty("TransactionId")
    public String tTransactionId;

    @JsonProperty("StoreID")
    public String tStoreID;

    @JsonProperty("ServiceID")
    public String tServiceID;

    @JsonProperty("Language")
    public String tLang;

    /**
     * Prints each field as "Key : value" on its own line, with "null" for unset ones. Language is
     * left out, so a change to tLang will not show up in this output.
     */
    @Override
    public String toString() {
        return "MerchantID : " + tMerchantID +"\n"+
                "InvoiceID : " +tInvoiceID +"\n"+
                "TerminalID : " + tTerminalID +"\n"+
                "StoreID : " +tStoreID +"\n"+
                "BranchID : " +tBranchID +"\n"+
                "InvoiceAmt : " + tInvoiceAmt +"\n"+
                "InvoiceDate : " +tInvoiceDate +"\n"+
                "TransactionId : "+tTransactionId +"\n"+
                "ServiceID : " +tServiceID +"\n";
    }
}
