/*
 * Wallet check response: a code, result and description, a loosely typed item list, and roInfo
 * holding the detailed card record.
 */
package com.jalvarel.adapos5mobile.model.payment.wallet.Line;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

//<<<<Get Service by Step json format
	public class cmlWalletCheckResLine{ 
	@JsonProperty("rtCode")
	public String rtCode;
	@JsonProperty("rtResult")
	public String rtResult;
	@JsonProperty("rtDesc")
	public String rtDesc;
	@JsonProperty("raItem")
	public ArrayList<?> raItem;
	
	/**
	 * Null when the response has no roInfo key.
	 */
	@JsonProperty("roInfo")
	public cmlWalletCheckResItem roInfo;
}
