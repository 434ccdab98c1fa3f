/*
 * Gson target for a reply with rtCode, rtDesc and a nested roItem parsed into cmlTARTSoHDGetItem.
 * The fields are public and also have plain getters and setters, so both routes read and write the
 * same values.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.SerializedName;

public class cmlNotiTARTSoAPI {
    @SerializedName("rtCode")
    public String rtCode;

    @SerializedName("rtDesc")
    public String rtDesc;

    @SerializedName("roItem")
    public cmlTARTSoHDGetItem roItem;

    public String getRtCode() {
        return rtCode;
    }

    public void setRtCode(String rtCode) {
        this.rtCode = rtCode;
    }

    public String getRtDesc() {
        return rtDesc;
    }

    public void setRtDesc(String rtDesc) {
        this.rtDesc = rtDesc;
    }

    public cmlTARTSoHDGetItem getRoItem() {
        return roItem;
    }

    public void setRoItem(cmlTARTSoHDGetItem roItem) {
        this.roItem = roItem;
    }
}
