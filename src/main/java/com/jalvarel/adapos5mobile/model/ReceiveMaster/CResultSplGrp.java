/*
 * Gson reads the raSplGrp and raSplGrpLng arrays of one JSON reply into two lists, CTCNMSplGrp
 * rows and CTCNMSplGrp_L rows.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMSplGrp;
import com.jalvarel.adapos5mobile.model.CTCNMSplGrp_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultSplGrp {
    @SerializedName("raSplGrp")
    public ArrayList<CTCNMSplGrp> aoSplGrp;
    /**
     * The annotation still binds to the field below despite the blank line.
     */
    @SerializedName("raSplGrpLng")

    public ArrayList<CTCNMSplGrp_L> aoSplGrp_L;
}
