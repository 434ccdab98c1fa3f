/*
 * Plain data holder for a query request. Each public string field is written by Jackson under the
 * capitalized JSON key in its @JsonProperty, not under its Java name.
 */
package com.jalvarel.adapos5_vending.model.payment.mpay;

import com.fasterxml.jackson.annotation.JsonProperty;

public class cmlReqMPayQuery {

    @JsonProperty("MerchantID")
    public String tMerchantID;

    @JsonProperty("InvoiceID")
    public String tInvoiceID;

    @JsonProperty("BranchID")
    public String tBranchID;

    /**
     * The amount is a string, so whoever fills this field sets its number format.
     */
    @JsonProperty("InvoiceAmt")
    public String tInvoiceAmt;

    @JsonProperty("InvoiceDate")
    public String tInvoiceDate;

    @JsonProperty("TerminalID")
    public String tTerminalID;

    @JsonProperty("TransactionId")
    public String tTransactionId;

    @JsonProperty("StoreID")
    public String tStoreID;

    @JsonProperty("ServiceID")
    public String tServiceID;
}
