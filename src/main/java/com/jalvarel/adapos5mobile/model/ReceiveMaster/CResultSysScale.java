/*
 * Gson target for one page of a paged reply, with raItems read as CTSysScale rows.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTSysScale;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultSysScale {
    /**
     * The code and description belong to the reply as a whole and are kept apart from the item
     * rows.
     */
    @SerializedName("rtCode")
    public String tCode;
    @SerializedName("rtDesc")
    public String tDesc;
    @SerializedName("rnCurrentPage")
    public Integer nCurrentPage;
    @SerializedName("rnAllPage")
    public Integer nAllPage;
    @SerializedName("raItems")
    public ArrayList<CTSysScale> aoSysScale;
}
