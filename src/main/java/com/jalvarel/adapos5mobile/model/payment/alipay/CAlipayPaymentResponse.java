/*
 * Gson maps underscored keys to camelCase fields. Key matching is case-sensitive, so
 * "Ada_Trans_ID" and "ADA_Trans_Time" must keep their differing capitalisation.
 */
package com.jalvarel.adapos5mobile.model.payment.alipay;

import com.google.gson.annotations.SerializedName;

public class CAlipayPaymentResponse {
    @SerializedName("Ada_Trans_ID")
    public String adaTransID;
    @SerializedName("ADA_Trans_Time")
    public String aDATransTime;
    @SerializedName("Error_Code")
    public String errorCode;
    @SerializedName("Error_Desc")
    public String errorDesc;
    @SerializedName("Result_Code")
    public String resultCode;
    @SerializedName("Buyer_UserID")
    public String buyerUserID;
}
