/*
 * Header fields plus a list of cmlApiUpTFITranferDT detail rows, all keyed for Jackson through
 * JsonProperty; it is Serializable with a fixed serialVersionUID so it can be passed whole.
 * cmlUploadTNFBRANCHIN carries the same keys for Gson.
 */
package com.jalvarel.adapos5mobile.model.PdtTranfer;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

public class cmlApiUploadTbi implements Serializable {

	private static final long serialVersionUID = 1L;

	@JsonProperty("ptBchFrm")
	public String ptBchFrm;
	@JsonProperty("ptBchTo")
	public String ptBchTo;
	@JsonProperty("ptBchCode")
	public String ptBchCode;
	@JsonProperty("ptMerchantFrm")
	public String ptMerchantFrm;
	@JsonProperty("ptMerchantTo")
	public String ptMerchantTo;
	@JsonProperty("ptShopFrm")
	public String ptShopFrm;
	@JsonProperty("ptShopTo")
	public String ptShopTo;
	@JsonProperty("ptWahFrm")
	public String ptWahFrm;
	@JsonProperty("ptWahTo")
	public String ptWahTo;
	/**
	 * The Java name pdDate differs from its key; Jackson follows the annotation, so the JSON key
	 * is pdDocDate.
	 */
	@JsonProperty("pdDocDate")
	public String pdDate;
	@JsonProperty("ptUsrCode")
	public String ptUsrCode;
	@JsonProperty("ptAgnCode")
	public String ptAgnCode;
	@JsonProperty("ptRefBchCode")
	public String ptRefBchCode;
	@JsonProperty("ptRefDocNo")
	public String ptRefDocNo;
	@JsonProperty("ptMobiDocNo")
	public String ptMobiDocNo;
	/**
	 * Each row is written with its own Jackson keys, so the detail JSON uses pnSeqNo, ptPdtCode,
	 * ptBarCode and pcQty rather than the column names.
	 */
	@JsonProperty("aoDetails")
	public ArrayList<cmlApiUpTFITranferDT> aoDetails;



}
