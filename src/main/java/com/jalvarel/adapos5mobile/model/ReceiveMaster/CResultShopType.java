/*
 * Gson fills two lists from raShopType and raShopTypeLng. Because the fields are public and
 * mutable, any holder of the object can replace either list.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTVDMShopType;
import com.jalvarel.adapos5mobile.model.CTVDMShopType_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultShopType {

    @SerializedName("raShopType")
    public ArrayList<CTVDMShopType> aoShopType;

    @SerializedName("raShopTypeLng")
    public ArrayList<CTVDMShopType_L> aoShopType_L;
}
