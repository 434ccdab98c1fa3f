/*
 * Sends line ID, rtAgnCode, card code, OAID and OTP as strings under pt-prefixed JSON keys.
 */
package com.jalvarel.adapos5mobile.model.payment.wallet.Line;

import com.fasterxml.jackson.annotation.JsonProperty;

public class cmlWalletOtpReq {
	@JsonProperty("ptCstLineID")
	public String tCstLineID;
	@JsonProperty("ptAgnCode")
	public String tAgnCode;
	@JsonProperty("ptCrdCode")
	public String tCrdCode;
	@JsonProperty("ptOAID")
	public String tOAID;
	@JsonProperty("ptOTP")
	public String tOTP;
}
