/*
 * Gson reads the raSplLev and raSplLevLng arrays of one JSON reply into CTCNMSplLev and
 * CTCNMSplLev_L lists; a missing array leaves its list null.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMSplLev;
import com.jalvarel.adapos5mobile.model.CTCNMSplLev_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultSplLev {
    @SerializedName("raSplLev")
    public ArrayList<CTCNMSplLev> aoSplLev;
    @SerializedName("raSplLevLng")

    public ArrayList<CTCNMSplLev_L> aoSplLev_L;
}
