/*
 * Gson envelope for a profile reply: code, detail, a result flag, and the cmlGetProfileData
 * payload under "data".
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class cmlGetProfile {
    @Expose
    @SerializedName("code")
    public String code;
    @Expose
    @SerializedName("detail")
    public String detail;
    /**
     * Boolean wrapper, so a reply without "result" leaves null. Using it in an if without a check
     * throws.
     */
    @Expose
    @SerializedName("result")
    public Boolean result;
    @Expose
    @SerializedName("data")
    public cmlGetProfileData data;
}
