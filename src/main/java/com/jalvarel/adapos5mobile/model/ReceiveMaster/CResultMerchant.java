/*
 * Gson binds three lists by annotated key. The companion list for raTCNMMerchant uses the key
 * suffix _L rather than Lng, while raAddrLng has the Lng form; each string must match the reply
 * exactly.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMAddress_L;
import com.jalvarel.adapos5mobile.model.CTCNMMerchant;
import com.jalvarel.adapos5mobile.model.CTCNMMerchant_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultMerchant {
    @SerializedName("raTCNMMerchant")
    public ArrayList<CTCNMMerchant> aoMerchant;

    @SerializedName("raTCNMMerchant_L")
    public ArrayList<CTCNMMerchant_L> aoMerchant_L;

    @SerializedName("raAddrLng")
    public ArrayList<CTCNMAddress_L> aoAdd_L;
}
