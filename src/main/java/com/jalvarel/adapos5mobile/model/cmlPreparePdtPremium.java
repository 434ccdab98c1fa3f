/*
 * Gson maps an object's rtCode and rtDesc strings and its nested roItem object onto this class.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class cmlPreparePdtPremium implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("rtCode")
    public String rtCode;

    @SerializedName("rtDesc")
    public String rtDesc;

    /**
     * The roItem key fills a nested cmlPreparePdtPremiumData, which stays null when the key is
     * absent.
     */
    @SerializedName("roItem")
    public cmlPreparePdtPremiumData cmlPreparePdtPremiumData;


}
