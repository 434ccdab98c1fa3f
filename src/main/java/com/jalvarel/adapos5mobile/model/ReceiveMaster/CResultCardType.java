/*
 * Maps the raCardType and raCardTypeLng arrays onto two lists through @SerializedName, leaving a
 * list null when its key is absent.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTFNMCardType;
import com.jalvarel.adapos5mobile.model.CTFNMCardType_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultCardType {

    public CResultCardType(){}

    @SerializedName("raCardType")
    public ArrayList<CTFNMCardType> aoCardType;

    @SerializedName("raCardTypeLng")
    public ArrayList<CTFNMCardType_L> aoCardType_L;
}
