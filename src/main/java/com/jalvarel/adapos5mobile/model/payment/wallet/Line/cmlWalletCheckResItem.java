/*
 * Wallet check details read from JSON, with each field named exactly as its key; the keys match
 * the debit-card info model plus rtAgnCode, rtCtyCode and rtCardStaType.
 */
package com.jalvarel.adapos5mobile.model.payment.wallet.Line;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class cmlWalletCheckResItem {
	//<<DateTime
		@JsonProperty("rdCrdExpireDate")
		public String rdCrdExpireDate;
		/**
		 * Dates stay as raw strings with no parsing.
		 */
		@JsonProperty("rdCrdResetDate")
		public String rdCrdResetDate;
		@JsonProperty("rnCtyExpiredType")
		public int	rnCtyExpiredType;
		/**
		 * Primitive int, so a missing key leaves 0.
		 */
		@JsonProperty("rnCtyExpirePeriod")
		public int rnCtyExpirePeriod;
		
		//<<Doule
		@JsonProperty("rcCardCheckout")
		public Double rcCardCheckout;
		/**
		 * Boxed Doubles stay null when their keys are missing, so callers must check before doing
		 * arithmetic.
		 */
		@JsonProperty("rcCardTotal")
		public Double rcCardTotal;
		@JsonProperty("rcCardAmt")
		public Double rcCardAmt;
		@JsonProperty("rcCtyDeposit")
		public Double rcCtyDeposit;
		/**
		 * rcCtyTopUpAuto is a decimal amount like the others, not a flag.
		 */
		@JsonProperty("rcCtyTopUpAuto")
		public Double rcCtyTopUpAuto;
		
		//<<Int
		@JsonProperty("rnLngID")
		public int rnLngID;
		
		//<<List
		@JsonProperty("raCardType")
		public ArrayList<?> raCardType;

		
		
	//<<String
		@JsonProperty("rtAgnCode")
		public String rtAgnCode;
		/**
		 * Status and name fields are strings; this class checks none of their values.
		 */
		@JsonProperty("rtCtyCode")
		public String rtCtyCode;
		@JsonProperty("rtCtyName")
		public String rtCtyName;
		@JsonProperty("rtCardStaType")
		public String rtCardStaType;
		@JsonProperty("rtCrdCode")
		public String rtCrdCode;
		@JsonProperty("rtCrdName")
		public String rtCrdName;
		@JsonProperty("rtCrdHolderID")	
		public String rtCrdHolderID;
		@JsonProperty("rtCrdStaActive")
		public String rtCrdStaActive;
		@JsonProperty("rtCrdStaShift")
		public String rtCrdStaShift;
		@JsonProperty("rtCtyStaAlwRet")
		public String rtCtyStaAlwRet;
		@JsonProperty("rtCtyStaPay")
		public String rtCtyStaPay;
		@JsonProperty("rtCtyStaShift")														
		public String rtCtyStaShift;						
}
