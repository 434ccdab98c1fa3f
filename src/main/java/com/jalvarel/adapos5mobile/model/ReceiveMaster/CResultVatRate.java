/*
 * Gson target for one page of a paged reply, with raItems read as CTCNMVatRate rows.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMVatRate;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultVatRate {
    @SerializedName("rtCode")
    public String tCode;
    @SerializedName("rtDesc")
    public String tDesc;
    /**
     * Boxed, so absent counters read as null rather than zero.
     */
    @SerializedName("rnCurrentPage")
    public Integer nCurrentPage;
    @SerializedName("rnAllPage")
    public Integer nAllPage;
    @SerializedName("raItems")
    public ArrayList<CTCNMVatRate> aoVatRate;
}
