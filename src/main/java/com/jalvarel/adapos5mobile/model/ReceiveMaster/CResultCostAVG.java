/*
 * Paged response holding rtCode and rtDesc, page counters, and raItems read as a list of
 * CTCNMPdtCostAvg.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMPdtCostAvg;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultCostAVG {

    public CResultCostAVG(){}

    @SerializedName("rtCode")
    public String tCode;

    @SerializedName("rtDesc")
    public String tDesc;

    /**
     * Integer rather than int, so these fields are null when the key is absent.
     */
    @SerializedName("rnAllPage")
    public Integer nAllPage;

    @SerializedName("rnCurrentPage")
    public Integer nCurrentPage;

    @SerializedName("raItems")
    public ArrayList<CTCNMPdtCostAvg> aoPdtCostAvg;
}
