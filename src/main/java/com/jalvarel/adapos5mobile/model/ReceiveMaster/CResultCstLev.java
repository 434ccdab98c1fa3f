/*
 * Reads raCstLev and raCstLevLng into two lists; Gson leaves either list null if the response
 * omits its key.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMCstLev;
import com.jalvarel.adapos5mobile.model.CTCNMCstLev_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultCstLev {

    public CResultCstLev(){}

    @SerializedName("raCstLev")
    public ArrayList<CTCNMCstLev> aoCstLev;

    @SerializedName("raCstLevLng")
    public ArrayList<CTCNMCstLev_L> aoCstLev_L;

}
