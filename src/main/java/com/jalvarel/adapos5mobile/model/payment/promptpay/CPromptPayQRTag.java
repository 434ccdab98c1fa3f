/*
 * Maps QR data fields to their JSON keys, with every value, amount included, held as a string.
 */
package com.jalvarel.adapos5mobile.model.payment.promptpay;

import com.fasterxml.jackson.annotation.JsonProperty;

//QR Data mapp Object
public class CPromptPayQRTag{
	@JsonProperty("PromptID")
	public String tPromptID;
	
	@JsonProperty("REF2")
	public String tRef2;
	
	@JsonProperty("AID")
	public String tAID;
	
	@JsonProperty("SNDBNK_ID")
	public String tSndBnkID;

	@JsonProperty("BillNo")
	public String tBillNo;
	
	/**
	 * Key STORE_NO fills the field tBch.
	 */
	@JsonProperty("STORE_NO")
	public String tBch;
	
	@JsonProperty("POS_NO")
	public String tPosNo;
	
	/**
	 * TRANSAC_NO and TRANSAC_AMT keep the JSON spelling in their keys only.
	 */
	@JsonProperty("TRANSAC_NO")
	public String tTransNo;
	
	/**
	 * Amount stays a string; no number parsing happens here.
	 */
	@JsonProperty("TRANSAC_AMT")
	public String tTransAmt;
	
	@JsonProperty("Prefix")
	public String tPrefix;
	
	@JsonProperty("Suffix")
	public String tSuffix;
}
