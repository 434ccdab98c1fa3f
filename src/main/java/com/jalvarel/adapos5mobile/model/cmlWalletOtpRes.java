package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reads a wallet OTP reply, where Gson fills tCode and tDesc from the rtCode and rtDesc keys.
 */
public class cmlWalletOtpRes {

    @SerializedName("rtCode")
    @Expose
    public String tCode;

    @SerializedName("rtDesc")
    @Expose
    public String tDesc;

}
