/*
 * Only raShop decodes into typed CTCNMShop rows. raShopLng, raAddrLng and raImage are
 * ArrayList<?>, so their elements arrive as Gson's generic maps and primitives.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMShop;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultShop {

    @SerializedName("raShop")
    public ArrayList<CTCNMShop> aoShop;

    @SerializedName("raShopLng")
    public ArrayList<?> aoShopLng;

    @SerializedName("raAddrLng")
    public ArrayList<?> aoAddrLng;

    @SerializedName("raImage")
    public ArrayList<?> aoImage;
}
