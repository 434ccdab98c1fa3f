/*
 * Gson target for a response whose three arrays are mapped by @SerializedName onto three lists; a
 * key missing from the JSON leaves its list null, so callers check before iterating.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMTxnAPI;
import com.jalvarel.adapos5mobile.model.CTCNMTxnAPILng;
import com.jalvarel.adapos5mobile.model.CTCNMTxnSpcAPI;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultAPI {

    public CResultAPI() { }

    @SerializedName("raTCNMTxnAPI")
    public ArrayList<CTCNMTxnAPI> aoAPI;

    @SerializedName("raTCNMTxnAPILng")
    public ArrayList<CTCNMTxnAPILng> aoAPI_L;

    @SerializedName("raTCNMTxnSpcAPI")
    public ArrayList<CTCNMTxnSpcAPI> aoSpcAPI;
}
