/*
 * Nine string fields are shared by every alipay_old response type. Gson reads them from exactly
 * cased underscore keys that match the field names. Beyond CAlipayPaymentResponse's keys, it also
 * maps Payment_Status and both Ali_ transaction keys. Any non-string JSON value for these fields
 * would need Gson to coerce it to String.
 */
package com.jalvarel.adapos5mobile.model.payment.alipay_old;

import com.google.gson.annotations.SerializedName;

public class CAdaResBase {
    @SerializedName("Ada_Trans_ID")
    public String Ada_Trans_ID;
    @SerializedName("ADA_Trans_Time")
    public String ADA_Trans_Time;
    @SerializedName("Error_Code")
    public String Error_Code;
    @SerializedName("Error_Desc")
    public String Error_Desc;
    /**
     * No counterpart in CAlipayPaymentResponse, so that type discards this key.
     */
    @SerializedName("Payment_Status")
    public String Payment_Status;
    @SerializedName("Result_Code")
    public String Result_Code;
    @SerializedName("Ali_Trans_ID")
    public String Ali_Trans_ID;
    @SerializedName("Ali_Trans_Time")
    public String Ali_Trans_Time;
    @SerializedName("Buyer_UserID")
    public String Buyer_UserID;
}
