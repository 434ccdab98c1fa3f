/*
 * Holds the request fields shared by the WeChat pay, cancel and refund requests, and Jackson maps
 * each public field to the JSON key named in its annotation.
 */
package com.jalvarel.adapos5_vending.model.payment.wechat;

import com.fasterxml.jackson.annotation.JsonProperty;

public class cmlWeChatReqBase {
    @JsonProperty("MerchantID")  	public String tMerchantID;
    @JsonProperty("BranchID")       public String tBranchID;
    @JsonProperty("TerminalID")     public String tTerminalID;
    @JsonProperty("InvoiceID")      public String tInvoiceID;
    @JsonProperty("InvoiceAmt")     public Double cInvoiceAmt;
    @JsonProperty("Language")    	public String tLanguage;
    @JsonProperty("StoreID") 	    public String tStoreID;
}
