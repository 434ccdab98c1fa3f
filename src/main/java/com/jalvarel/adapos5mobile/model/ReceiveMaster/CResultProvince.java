/*
 * Gson fills two lists from the JSON arrays raPvn and raPvnLng, whose shortened keys differ from
 * the field names aoProvince and aoProvince_L.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMProvince;
import com.jalvarel.adapos5mobile.model.CTCNMProvince_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultProvince {

    @SerializedName("raPvn")
    public ArrayList<CTCNMProvince> aoProvince;

    @SerializedName("raPvnLng")
    public ArrayList<CTCNMProvince_L> aoProvince_L;
}
