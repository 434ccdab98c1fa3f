/*
 * Gson target for one page of a paged reply: its code, description, page counters and raItems read
 * as CTSysDocApv rows.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTSysDocApv;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultSysDocApv {
    @SerializedName("rtCode")
    public String tCode;
    @SerializedName("rtDesc")
    public String tDesc;
    /**
     * Boxed Integers stay null when a page counter is absent.
     */
    @SerializedName("rnCurrentPage")
    public Integer nCurrentPage;
    @SerializedName("rnAllPage")
    public Integer nAllPage;
    @SerializedName("raItems")
    public ArrayList<CTSysDocApv> aoSysDocApv;
}
