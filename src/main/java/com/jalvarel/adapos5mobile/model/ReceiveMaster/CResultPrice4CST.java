/*
 * Decodes one page of CTCNTPdtPrice4CST rows from raItems, plus rtCode, rtDesc and the page pair
 * rnCurrentPage and rnAllPage. An empty raItems array yields an empty list, an absent one null.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNTPdtPrice4CST;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultPrice4CST {

    @SerializedName("rtCode")
    public String tCode;

    @SerializedName("rtDesc")
    public String tDesc;

    @SerializedName("raItems")
    public ArrayList<CTCNTPdtPrice4CST> aoPrice4Cst;

    @SerializedName("rnCurrentPage")
    public Integer nCurrentPage;

    @SerializedName("rnAllPage")
    public Integer nAllPage;

}
