/*
 * Gson fills two lists from raShopSize and raShopSizeLng into CTVDMShopSize and CTVDMShopSize_L
 * rows, mirroring CResultShopCabinet with different keys.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTVDMShopSize;
import com.jalvarel.adapos5mobile.model.CTVDMShopSize_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultShopSize {

    @SerializedName("raShopSize")
    public ArrayList<CTVDMShopSize> aoShopSize;

    @SerializedName("raShopSizeLng")
    public ArrayList<CTVDMShopSize_L> aoShopSize_L;
}
