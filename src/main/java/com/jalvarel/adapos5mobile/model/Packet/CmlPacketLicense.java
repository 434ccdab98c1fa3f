/*
 * Gson target for a reply with a return code, its description and a list of RaItem entries;
 * raItems stays null when the key is absent.
 */
package com.jalvarel.adapos5mobile.model.Packet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CmlPacketLicense {
    @SerializedName("rtCode")
    @Expose
    public String rtCode;
    @SerializedName("rtDesc")
    @Expose
    public String rtDesc;
    @SerializedName("raItems")
    @Expose
    public List<RaItem> raItems = null;
}
