/*
 * Gson model of the roItem object: branch, POS and device codes, a licence sequence, a customer
 * key, an API master value, a licence string, and the licence start and finish dates, which are
 * kept as strings.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class cmlActiveDeviceRoItem {
    public @Expose @SerializedName("rtBchCode")         String rtBchCode;
    public @Expose @SerializedName("rtPosCode")         String rtPosCode;
    public @Expose @SerializedName("rtDvsCode")         String rtDvsCode;
    /**
     * The sequence is an Integer, so a missing rnLicPosSeq stays null instead of 0.
     */
    public @Expose @SerializedName("rnLicPosSeq")       Integer rnLicPosSeq;
    public @Expose @SerializedName("rtCstKey")          String rtCstKey;
    public @Expose @SerializedName("rtAPIMaster")       String rtAPIMaster;
    public @Expose @SerializedName("rtLicensePos")      String rtLicensePos;
    public @Expose @SerializedName("rdLicStart")        String rdLicStart ;
    public @Expose @SerializedName("rdLicFinish")       String rdLicFinish;
}
