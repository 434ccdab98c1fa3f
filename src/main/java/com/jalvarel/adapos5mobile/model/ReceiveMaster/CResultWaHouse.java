/*
 * Gson reads raWah and raWahLng into CTCNMWaHouse and CTCNMWaHouse_L lists, plus one reply-level
 * string from rtWahStaAlwCntStk.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMWaHouse;
import com.jalvarel.adapos5mobile.model.CTCNMWaHouse_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultWaHouse {
    @SerializedName("raWah")
    public ArrayList<CTCNMWaHouse> aoWaHouse;
    @SerializedName("raWahLng")

    public ArrayList<CTCNMWaHouse_L> aoWaHouse_L;

    /**
     * This is a single string for the whole reply, not a value for each row.
     */
    @SerializedName("rtWahStaAlwCntStk")
    public String tWahStaAlwCntStk;
}
