/*
 * Gson envelope for a database init reply: an rtCode/rtDesc status pair plus the roItem payload.
 * @Expose only matters when Gson is built to exclude fields that lack it.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class cmlDBInit {
    @Expose
    @SerializedName("rtCode")
    public String rtCode;
    @Expose
    @SerializedName("rtDesc")
    public String rtDesc;
    @Expose
    @SerializedName("roItem")
    public cmlDBInitRoItem roItem;
}
