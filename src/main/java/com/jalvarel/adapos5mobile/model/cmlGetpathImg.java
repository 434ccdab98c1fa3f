/*
 * Gson target for a three-string reply of rtDesc, rtCode and rtData; the Expose marks matter only
 * when the Gson instance is built to skip unexposed fields.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class cmlGetpathImg {

    @SerializedName("rtDesc")
    @Expose
    public String rtDesc;
    @SerializedName("rtCode")
    @Expose
    public String rtCode;

    @SerializedName("rtData")
    @Expose
    public String rtData;

}
