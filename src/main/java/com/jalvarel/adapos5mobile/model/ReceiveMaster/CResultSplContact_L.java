/*
 * Gson target for one page of a paged reply, with raItems read as CTCNMSplContact_L rows.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMSplContact_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultSplContact_L {
    @SerializedName("rtCode")
    public String tCode;
    @SerializedName("rtDesc")
    public String tDesc;
    /**
     * Integer rather than int, so a reply lacking rnCurrentPage or rnAllPage leaves null here, not
     * zero.
     */
    @SerializedName("rnCurrentPage")
    public Integer nCurrentPage;
    @SerializedName("rnAllPage")
    public Integer nAllPage;
    @SerializedName("raItems")
    public ArrayList<CTCNMSplContact_L> aoSplContact_L;
}
