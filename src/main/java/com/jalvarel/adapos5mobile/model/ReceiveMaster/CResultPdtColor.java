/*
 * Gson binds raPdtColor and raPdtColorLng into two lists. An absent key leaves its list null, so
 * check for null before iterating.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMPdtColor;
import com.jalvarel.adapos5mobile.model.CTCNMPdtColor_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultPdtColor {
    @SerializedName("raPdtColor")
    public ArrayList<CTCNMPdtColor> aoPdtColor;

    @SerializedName("raPdtColorLng")
    public ArrayList<CTCNMPdtColor_L> aoPdtColor_L;
}
