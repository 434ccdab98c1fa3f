/*
 * Base request body whose fields serialize under the JSON keys in their JsonProperty annotations,
 * not under the field names.
 */
package com.jalvarel.adapos5mobile.model.payment.promptpay;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CPromptPayBaseReq{ 
	
	@JsonProperty("BranchID")
	public String tBranchID;
	
	/**
	 * The amount travels as a string, so its number format is set wholly by whoever fills it.
	 */
	@JsonProperty("InvoiceAmt")
	public String tInvoiceAmt;
	
	@JsonProperty("InvoiceDate")
	public String tInvoiceDate;
	
	@JsonProperty("InvoiceID")
	public String tInvoiceID;
	
	@JsonProperty("MerchantID")
	public String tMerchantID;
	
	/**
	 * Written out as Resp_Lang.
	 */
	@JsonProperty("Resp_Lang")
	public String tLang;
	
	@JsonProperty("MerchantRef")
	public String tMerchantRef;
	
	/**
	 * Spelled tPerfix here but written out as Prefix.
	 */
	@JsonProperty("Prefix")
	public String tPerfix;
	
 	@JsonProperty("StoreID")
	public String tStoreID;
	
	@JsonProperty("Suffix")
	public String tSuffix;
	
	@JsonProperty("TerminalID")
	public String tTerminalID;
}
