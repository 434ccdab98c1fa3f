/*
 * Gson target for one page of a paged JSON reply: its code and description, page counters, and the
 * raItems array read as CTCNMSplAddress_L rows.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMSplAddress_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultSplAddress_L {
    @SerializedName("rtCode")
    public String tCode;
    @SerializedName("rtDesc")
    public String tDesc;
    @SerializedName("rnCurrentPage")
    public Integer nCurrentPage;
    @SerializedName("rnAllPage")
    public Integer nAllPage;
    @SerializedName("raItems")
    public ArrayList<CTCNMSplAddress_L> aoSplAddress_L;
}
