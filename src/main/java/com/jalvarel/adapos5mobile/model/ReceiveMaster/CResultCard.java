/*
 * Gson fills four lists from raCard, raCardLng, raCardType and raCardTypeLng; a key missing from
 * the JSON leaves its list null.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTFNMCard;
import com.jalvarel.adapos5mobile.model.CTFNMCardType;
import com.jalvarel.adapos5mobile.model.CTFNMCardType_L;
import com.jalvarel.adapos5mobile.model.CTFNMCard_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultCard {

    public CResultCard() { }

    @SerializedName("raCard")
    public ArrayList<CTFNMCard> aoCard;

    @SerializedName("raCardLng")
    public ArrayList<CTFNMCard_L> aoCard_L;

    /**
     * These two keys and their element types match CResultCardType, so a body carrying card types
     * fills them in either class.
     */
    @SerializedName("raCardType")
    public ArrayList<CTFNMCardType> aoCardType;

    @SerializedName("raCardTypeLng")
    public ArrayList<CTFNMCardType_L> aoCardType_L;
}
