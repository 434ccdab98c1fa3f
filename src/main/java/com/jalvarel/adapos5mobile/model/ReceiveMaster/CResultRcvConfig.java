/*
 * Decodes a paged reply with CTSysRcvConfig rows under raItems. rtCode and rtDesc are kept as raw
 * strings, and this class checks neither.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTSysRcvConfig;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultRcvConfig {

    @SerializedName("rtCode")
    public String tCode;

    @SerializedName("rtDesc")
    public String tDesc;

    @SerializedName("raItems")
    public ArrayList<CTSysRcvConfig> aoRcvConfig;

    @SerializedName("rnCurrentPage")
    public Integer nCurrentPage;

    @SerializedName("rnAllPage")
    public Integer nAllPage;
}
