/*
 * Gson fills tCode and tDesc from the rtCode and rtDesc JSON keys.
 */
package com.jalvarel.adapos5mobile.model.MQSaleCoupon;

import com.google.gson.annotations.SerializedName;

public class cmlReturnMQ {

    @SerializedName("rtCode")
    public String tCode;

    @SerializedName("rtDesc")
    public String tDesc;

}
