/*
 * Gson result holding a code, a description and one nested RoItem. Every field is marked @Expose,
 * so none is dropped when Gson skips unexposed fields.
 */
package com.jalvarel.adapos5mobile.model.license;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CmlCusRegis {
    @SerializedName("rtCode")
    @Expose
    public String rtCode;
    @SerializedName("rtDesc")
    @Expose
    public String rtDesc;
    @SerializedName("roItem")
    @Expose
    public RoItem roItem;
}
