/*
 * Gson fills two lists from raShopCabinet and raShopCabinetLng into CTVDMShopCabinet and
 * CTVDMShopCabinet_L rows. A missing key leaves its list null.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTVDMShopCabinet;
import com.jalvarel.adapos5mobile.model.CTVDMShopCabinet_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultShopCabinet {

    @SerializedName("raShopCabinet")
    public ArrayList<CTVDMShopCabinet> aoShopCabinet;

    @SerializedName("raShopCabinetLng")
    public ArrayList<CTVDMShopCabinet_L> aoShopCabinet_L;
}
