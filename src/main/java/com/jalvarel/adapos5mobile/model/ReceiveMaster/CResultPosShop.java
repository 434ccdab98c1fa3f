/*
 * Same paged layout as the other rtCode replies, with raItems decoded into CTVDMPosShop. Comparing
 * page numbers with == on the boxed Integers compares references, so use equals or intValue.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTVDMPosShop;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultPosShop {

    @SerializedName("rtCode")
    public String tCode;

    @SerializedName("rtDesc")
    public String tDesc;

    @SerializedName("raItems")
    public ArrayList<CTVDMPosShop> aoPosShop;

    @SerializedName("rnCurrentPage")
    public Integer nCurrentPage;

    @SerializedName("rnAllPage")
    public Integer nAllPage;
}
