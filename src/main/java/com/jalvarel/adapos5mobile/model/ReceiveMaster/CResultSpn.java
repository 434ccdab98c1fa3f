/*
 * Gson reads one JSON reply carrying four arrays, raSpn, raSpnLng, raAddrLng and raSpnGrp, into
 * typed lists; each list is null when its key is missing.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMAddress_L;
import com.jalvarel.adapos5mobile.model.CTCNMSpn;
import com.jalvarel.adapos5mobile.model.CTCNMSpnGroup;
import com.jalvarel.adapos5mobile.model.CTCNMSpn_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultSpn {
    @SerializedName("raSpn")
    public ArrayList<CTCNMSpn> aoSpn;
    @SerializedName("raSpnLng")

    public ArrayList<CTCNMSpn_L> aoSpn_L;
    /**
     * Address rows use the shared CTCNMAddress_L type, as CResultUser also does.
     */
    @SerializedName("raAddrLng")
    public ArrayList<CTCNMAddress_L> aoAddressLng;
    @SerializedName("raSpnGrp")
    public ArrayList<CTCNMSpnGroup> aoSpnGroup;
}
