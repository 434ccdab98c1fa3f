/*
 * Gson model of a device-activation reply: a result code, a description and one nested
 * cmlActiveDeviceRoItem with the licence details.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class cmlActiveDevice {
    public @Expose @SerializedName("rtCode")    String rtCode;
    public @Expose @SerializedName("rtDesc")    String rtDesc;
    public @Expose @SerializedName("roItem")    cmlActiveDeviceRoItem roItem;

    public cmlActiveDevice() {
    }

}
