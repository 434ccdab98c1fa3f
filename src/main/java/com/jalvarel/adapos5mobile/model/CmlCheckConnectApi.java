/*
 * Gson model of a reply with three exposed strings, rtCode, rtDesc and rtResult, each null when
 * its key is missing.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CmlCheckConnectApi {

    @Expose
    @SerializedName("rtCode")
    public String rtCode;

    @Expose
    @SerializedName("rtDesc")
    public String rtDesc;

    @Expose
    @SerializedName("rtResult")
    public String rtResult;
}
