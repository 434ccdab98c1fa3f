/*
 * Gson target for a response of three strings, rtCode, rtDesc and rtData. Each stays null when its
 * key is absent from the JSON.
 */
package com.jalvarel.adapos5mobile.model.storedebit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CmlPay_VoidTxn {

    @SerializedName("rtCode")
    @Expose
    public  String rtCode;
    @SerializedName("rtDesc")
    @Expose
    public  String rtDesc;

    @SerializedName("rtData")
    @Expose
    public  String rtData;
}
