/*
 * Gson maps the raArea and raAreaLng arrays of a response onto two lists, each left null when its
 * key is absent.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMArea;
import com.jalvarel.adapos5mobile.model.CTCNMArea_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultArea {

    public CResultArea(){}

    @SerializedName("raArea")
    public ArrayList<CTCNMArea> aoArea;

    @SerializedName("raAreaLng")
    public ArrayList<CTCNMArea_L> aoArea_L;
}
