/*
 * Gson target for one page of a paged reply, with raItems read as CTSysScaleMap rows.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTSysScaleMap;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultSysScaleMap {
    @SerializedName("rtCode")
    public String tCode;
    @SerializedName("rtDesc")
    public String tDesc;
    @SerializedName("rnCurrentPage")
    public Integer nCurrentPage;
    @SerializedName("rnAllPage")
    public Integer nAllPage;
    /**
     * Stays null, not empty, when the reply has no raItems key.
     */
    @SerializedName("raItems")
    public ArrayList<CTSysScaleMap> aoScaleMap;
}
