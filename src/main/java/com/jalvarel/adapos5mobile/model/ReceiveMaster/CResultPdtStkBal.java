/*
 * Decodes one page of a paged reply. It holds a code and a description, the page's items under
 * raItems, and the current and total page numbers as boxed Integers.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTVDTPdtStkBal;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultPdtStkBal {

    @SerializedName("rtCode")
    public String tCode;

    @SerializedName("rtDesc")
    public String tDesc;

    @SerializedName("raItems")
    public ArrayList<CTVDTPdtStkBal> aoPdtStkBal;

    @SerializedName("rnCurrentPage")
    public Integer nCurrentPage;

    @SerializedName("rnAllPage")
    public Integer nAllPage;
}
