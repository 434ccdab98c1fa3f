/*
 * Gson reads raSubDist and raSubDistLng from one JSON reply into CTCNMSubDistrict and
 * CTCNMSubDistrict_L lists.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMSubDistrict;
import com.jalvarel.adapos5mobile.model.CTCNMSubDistrict_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultSubDistrict {
    @SerializedName("raSubDist")
    public ArrayList<CTCNMSubDistrict> aoSubDistrict;
    /**
     * Binds to the field below despite the blank line.
     */
    @SerializedName("raSubDistLng")

    public ArrayList<CTCNMSubDistrict_L> aoSubDistrict_L;
}
