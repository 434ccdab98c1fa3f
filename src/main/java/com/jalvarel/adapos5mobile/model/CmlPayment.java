/*
 * Gson model for a JSON reply with keys code, data, detail and result; data is parsed into
 * CmlPaymentData, and an absent result stays null.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CmlPayment
{

 @SerializedName("code") @Expose 	 public String     code;
 @SerializedName("data") @Expose 	 public CmlPaymentData data;
 @SerializedName("detail") @Expose 	 public String     detail;
 @SerializedName("result") @Expose 	 public Boolean      result;

}
