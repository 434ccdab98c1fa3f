/*
 * Gson target for one page of a paged reply, with raItems read as TCNMPdtScale rows.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.TCNMPdtScale;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Unlike the other paged classes here, the field names match the JSON keys, so the annotations
 * repeat them.
 */
public class CResultSplPdtScale {
    @SerializedName("rtCode")
    public String rtCode;

    @SerializedName("rtDesc")
    public String rtDesc;

    @SerializedName("rnCurrentPage")
    public Integer rnCurrentPage;

    @SerializedName("rnAllPage")
    public Integer rnAllPage;

    @SerializedName("raItems")
    public ArrayList<TCNMPdtScale> aoSplPdtScale;
}
