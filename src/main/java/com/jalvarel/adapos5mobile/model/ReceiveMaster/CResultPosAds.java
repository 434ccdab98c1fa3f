/*
 * Decodes a paged reply: rtCode and rtDesc as strings, the page's CTCNMPosAds rows under raItems,
 * and page counters that stay null, not zero, when absent.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMPosAds;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultPosAds {

    @SerializedName("rtCode")
    public String tCode;

    @SerializedName("rtDesc")
    public String tDesc;

    @SerializedName("raItems")
    public ArrayList<CTCNMPosAds> aoPosAds;

    @SerializedName("rnCurrentPage")
    public Integer nCurrentPage;

    @SerializedName("rnAllPage")
    public Integer nAllPage;
}
