/*
 * Holds a return code and description that Gson reads from the rtCode and rtDesc JSON keys.
 */
package com.jalvarel.adapos5mobile.model.MQSaleCoupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class cmlPtData {
    @SerializedName("rtCode")
    @Expose
    public String rtCode;

    @SerializedName("rtDesc")
    @Expose
    public String rtDesc;
}
