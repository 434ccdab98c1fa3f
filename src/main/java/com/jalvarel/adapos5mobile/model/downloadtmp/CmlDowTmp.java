/*
 * Gson maps the JSON keys rtCode, rtDesc and raItems onto these fields. The Java field raItem
 * differs in name from its key, raItems.
 */
package com.jalvarel.adapos5mobile.model.downloadtmp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CmlDowTmp {
    @Expose
    @SerializedName("rtCode")
    public String rtCode;

    @Expose
    @SerializedName("rtDesc")
    public String rtDesc;

    /**
     * The field starts as null, so a response with no raItems key leaves it null rather than an
     * empty list.
     */
    @Expose
    @SerializedName("raItems")
    public List<cmlRaItemdt> raItem = null;

}
