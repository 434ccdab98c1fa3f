/*
 * Has the same paged shape as CResultCostAVG, except that raItems is read as a list of
 * CTCNMPdtCostFIFO into aoPdtCostFIFO.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMPdtCostFIFO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultCostFIFO {

    public CResultCostFIFO(){}

    @SerializedName("rtCode")
    public String tCode;

    @SerializedName("rtDesc")
    public String tDesc;

    /**
     * Null when the JSON omits the key; unboxing such a value into an int throws
     * NullPointerException.
     */
    @SerializedName("rnAllPage")
    public Integer nAllPage;

    @SerializedName("rnCurrentPage")
    public Integer nCurrentPage;

    @SerializedName("raItems")
    public ArrayList<CTCNMPdtCostFIFO> aoPdtCostFIFO;
}
