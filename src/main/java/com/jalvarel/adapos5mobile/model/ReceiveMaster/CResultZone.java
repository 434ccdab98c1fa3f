/*
 * Gson reads raZone and raZoneLng from one JSON reply into CTCNMZone and CTCNMZone_L lists; either
 * is null if absent.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMZone;
import com.jalvarel.adapos5mobile.model.CTCNMZone_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultZone {
    @SerializedName("raZone")
    public ArrayList<CTCNMZone> aoZone;

    @SerializedName("raZoneLng")
    public ArrayList<CTCNMZone_L> aoZone_L;
}
