/*
 * Gson fills this reply object from two JSON arrays, raPdtPriList and raPdtPriListLng. A list
 * whose key is absent stays null.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMPdtPriList;
import com.jalvarel.adapos5mobile.model.CTCNMPdtPriList_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultPdtPriList {

    @SerializedName("raPdtPriList")
    public ArrayList<CTCNMPdtPriList> aoPdtPriList;

    @SerializedName("raPdtPriListLng")
    public ArrayList<CTCNMPdtPriList_L> aoPdtPriListLng;
}
