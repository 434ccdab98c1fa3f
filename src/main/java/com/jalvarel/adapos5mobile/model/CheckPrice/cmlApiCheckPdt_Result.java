/*
 * Holds a product check response: product code and name plus price, stock, barcode and promotion
 * lists, each bound by Jackson to its JSON key.
 */
package com.jalvarel.adapos5mobile.model.CheckPrice;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

public class cmlApiCheckPdt_Result implements Serializable{

	private static final long serialVersionUID = 1L;
	@JsonProperty("rtPdtCode") public String rtPdtCode;
	@JsonProperty("rtPdtName") public String rtPdtName;
	@JsonProperty("aoPdtPrice") public ArrayList<cmlApiPdtPrice> aoPdtPrice;
	@JsonProperty("aoPdtStk") public ArrayList<cmlApiPdtStock> aoPdtStk;
	/**
	 * The element type is left open, so Jackson fills this list with plain maps, lists or scalars.
	 */
	@JsonProperty("aoPdtBar") public ArrayList<?> aoPdtBar;
	@JsonProperty("aoPdtPmt") public ArrayList<cmlApiPdtPromotion> aoPdtPmt;
	
}
