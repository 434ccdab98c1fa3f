/*
 * Gson binds four lists from one reply: the raEvnDT and raEvnHD rows, each with a companion list
 * under a key ending in Lng. Nothing here links rows across the lists.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMEventDT;
import com.jalvarel.adapos5mobile.model.CTCNMEventDT_L;
import com.jalvarel.adapos5mobile.model.CTCNMEventHD;
import com.jalvarel.adapos5mobile.model.CTCNMEventHD_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultEventHD {
    @SerializedName("raEvnDT")
    public ArrayList<CTCNMEventDT> aoEventDT;

    @SerializedName("raEvnDTLng")
    public ArrayList<CTCNMEventDT_L> aoEventDT_L;

    @SerializedName("raEvnHD")
    public ArrayList<CTCNMEventHD> aoEventHD;

    @SerializedName("raEvnHDLng")
    public ArrayList<CTCNMEventHD_L> aoEventHD_L;
}
