/*
 * Gson binds raPdtLayout and raPdtLayoutLng into two lists. An absent key leaves its list null, so
 * check for null before iterating.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTVDMPdtLayout;
import com.jalvarel.adapos5mobile.model.CTVDMPdtLayout_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultPdtLayout {
    @SerializedName("raPdtLayout")
    public ArrayList<CTVDMPdtLayout> aoPdtLayout;

    @SerializedName("raPdtLayoutLng")
    public ArrayList<CTVDMPdtLayout_L> aoPdtLayout_L;
}
