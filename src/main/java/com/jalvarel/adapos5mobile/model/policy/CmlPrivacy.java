/*
 * Gson reads a response into this: a result code, its description and one nested cmlRoItem, with
 * each field marked Expose.
 */
package com.jalvarel.adapos5mobile.model.policy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CmlPrivacy {

    @SerializedName("roItem")
    @Expose
    public cmlRoItem roItem;

    @SerializedName("rtCode")
    @Expose
    public String rtCode;
    @SerializedName("rtDesc")
    @Expose
    public String rtDesc;
}
