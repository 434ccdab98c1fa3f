/*
 * Gson binds a paged reply whose raItems rows fill aoHotSale, alongside a code, a description and
 * page counters.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTVDTPdtHotSale;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultHotSale {
    @SerializedName("rtCode")
    public String tCode;

    @SerializedName("rtDesc")
    public String tDesc;

    /**
     * Boxed, so a missing key reads as null, not 0.
     */
    @SerializedName("rnCurrentPage")
    public Integer nCurrentPage;

    @SerializedName("rnAllPage")
    public Integer nAllPage;

    @SerializedName("raItems")
    public ArrayList<CTVDTPdtHotSale> aoHotSale;
}
