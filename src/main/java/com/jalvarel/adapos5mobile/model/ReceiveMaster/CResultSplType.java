/*
 * Gson reads raSplType and raSplTypeLng from one JSON reply into CTCNMSplType and CTCNMSplType_L
 * lists; either stays null if its key is absent.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMSplType;
import com.jalvarel.adapos5mobile.model.CTCNMSplType_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultSplType {
    @SerializedName("raSplType")
    public ArrayList<CTCNMSplType> aoSplType;
    @SerializedName("raSplTypeLng")

    public ArrayList<CTCNMSplType_L> aoSplType_L;
}
