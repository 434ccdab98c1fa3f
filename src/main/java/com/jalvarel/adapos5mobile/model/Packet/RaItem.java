/*
 * One entry of CmlPacketLicense's raItems list, a code and a name, read by Gson.
 */
package com.jalvarel.adapos5mobile.model.Packet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RaItem {

    @SerializedName("rtPackCode")
    @Expose
    public String rtPackCode;
    @SerializedName("rtPackName")
    @Expose
    public String rtPackName;

}
