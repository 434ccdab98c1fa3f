/*
 * QR generation request that shares the base request's JSON keys and adds PromptPayID, QRMode,
 * REF2 and the QR image size.
 */
package com.jalvarel.adapos5mobile.model.payment.promptpay;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CPromptPayGenQRReq{ 
	
	@JsonProperty("BranchID")
	public String tBranchID;
	
	@JsonProperty("InvoiceAmt")
	public String tInvoiceAmt;
	
	@JsonProperty("InvoiceDate")
	public String tInvoiceDate;
	
	@JsonProperty("InvoiceID")
	public String tInvoiceID;
	
	@JsonProperty("MerchantID")
	public String tMerchantID;
	
	/**
	 * Named tLanguage here, where the base request uses tLang; both serialize as Resp_Lang.
	 */
	@JsonProperty("Resp_Lang")
	public String tLanguage;
	
	@JsonProperty("MerchantRef")
	public String tMerchantRef;
	
	@JsonProperty("PromptPayID")
	public String tPromptPayID;

	/**
	 * Free-form string; no allowed values are checked in this class.
	 */
	@JsonProperty("QRMode")
	public String tQRMode;
	
	@JsonProperty("Prefix")
	public String tPrefix;

	@JsonProperty("StoreID")
	public String tStoreID;
	
	@JsonProperty("Suffix")
	public String tSuffix;
	
	@JsonProperty("TerminalID")
	public String tTerminalID;
	
	@JsonProperty("REF2")
	public String tREF2;
	
	/**
	 * Primitive ints, so an unset height or width is sent as 0.
	 */
	@JsonProperty("QR_Height")
	public int nHeight;
	
	/**
	 * Serialized as QR_Width.
	 */
	@JsonProperty("QR_Width")
	public int nWidth;
}
