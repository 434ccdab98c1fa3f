/*
 * Gson binds raPdtPmtGrp and raPdtPmtGrpLng into two lists. An absent key leaves its list null, so
 * check for null before iterating.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMPdtPmtGrp;
import com.jalvarel.adapos5mobile.model.CTCNMPdtPmtGrp_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultPdtPmtGrp {
    @SerializedName("raPdtPmtGrp")
    public ArrayList<CTCNMPdtPmtGrp> aoPdtPmtGrp;

    @SerializedName("raPdtPmtGrpLng")
    public ArrayList<CTCNMPdtPmtGrp_L> aoPdtPmtGrp_L;
}
