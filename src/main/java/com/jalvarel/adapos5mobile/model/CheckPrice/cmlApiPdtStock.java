/*
 * Holds one stock entry from the product check response, read by Jackson from rt- and rc-prefixed
 * keys; the quantity is a boxed Double that stays null when absent.
 */
package com.jalvarel.adapos5mobile.model.CheckPrice;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlApiPdtStock implements Serializable{

	private static final long serialVersionUID = 1L;
	@JsonProperty("rtBchCode") public String FTBchCode;
	@JsonProperty("rtPdtCode") public String FTPdtCode;
	@JsonProperty("rtWahCode") public String FTWahCode;
	@JsonProperty("rcStkQty") public Double FCStkQty;
	@JsonProperty("rtWahName") public String FTWahName;
	
}
