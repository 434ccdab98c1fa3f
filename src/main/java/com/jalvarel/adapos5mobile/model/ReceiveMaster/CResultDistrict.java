/*
 * Gson binds two lists from the keys raDistrinct and raDistrinctLng; only those exact key
 * spellings match, so editing the annotation strings stops the binding.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMDistrict;
import com.jalvarel.adapos5mobile.model.CTCNMDistrict_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultDistrict {
    @SerializedName("raDistrinct")
    public ArrayList<CTCNMDistrict> aoDistrict;

    @SerializedName("raDistrinctLng")
    public ArrayList<CTCNMDistrict_L> aoDistrict_L;
}
