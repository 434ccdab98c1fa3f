/*
 * Debit card details read from JSON, split into dates, decimal amounts, type and status strings
 * and a card-type list; each field gets its value from the key in its JsonProperty annotation.
 */
package com.jalvarel.adapos5mobile.model.payment.storedebit;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class cmlResDebitCardInfo {

	@JsonProperty("rtCode")
	public String tCode;
	@JsonProperty("rtDesc")
	public String tDesc;
	/**
	 * Primitive int, so a missing rnLngID key leaves 0.
	 */
	@JsonProperty("rnLngID")
	public int nLngID;
	@JsonProperty("rtCtyName")
	public String tCtyName;

	// <<DateTime
	@JsonProperty("rdCrdExpireDate")
	public String dCrdExpireDate;
	/**
	 * Dates arrive as plain strings and are not parsed here.
	 */
	@JsonProperty("rdCrdResetDate")
	public String dCrdResetDate;
	/**
	 * Primitive ints default to 0 when their keys are missing, so 0 cannot be told apart from
	 * absent.
	 */
	@JsonProperty("rnCtyExpiredType")
	public int nCtyExpiredType;
	@JsonProperty("rnCtyExpirePeriod")
	public int nCtyExpirePeriod;

	// <<Decma
	@JsonProperty("rcCardAmt")
	public Double cCardAmt;
	/**
	 * Boxed Double, so a missing amount stays null; unboxing it without a check throws
	 * NullPointerException.
	 */
	@JsonProperty("rcCardCheckout")
	public Double cCardCheckout;
	@JsonProperty("rcCardTotal")
	public Double cCardTotal;
	@JsonProperty("rcCtyDeposit")
	public Double cCtyDeposit;
	@JsonProperty("rcCtyTopUpAuto")
	public Double cCtyTopUpAuto;

	// <<Type
	@JsonProperty("rtCrdCode")
	public String tCrdCode;
	@JsonProperty("rtCrdName")
	public String tCrdName;
	@JsonProperty("rtCrdHolderID")
	public String tCrdHolderID;
	@JsonProperty("rtCrdStaActive")
	public String tCrdStaActive;
	@JsonProperty("rtCrdStaShift")
	public String tCrdStaShift;
	@JsonProperty("rtCtyStaAlwRet")
	public String tCtyStaAlwRet;
	@JsonProperty("rtCtyStaPay")
	public String tCtyStaPay;
	@JsonProperty("rtCtyStaShift")
	public String tCtyStaShift;
	/**
	 * Element type is a wildcard, so Jackson fills it with generic maps, lists or scalars rather
	 * than a typed class.
	 */
	@JsonProperty("raCardType")
	public ArrayList<?> aoCardType;
}
