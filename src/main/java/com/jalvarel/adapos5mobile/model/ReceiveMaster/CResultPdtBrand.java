/*
 * Gson binds the raPdtBrand list and its raPdtBrandLng companion, the same two keys CResultPdt
 * reads, into standalone fields.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMPdtBrand;
import com.jalvarel.adapos5mobile.model.CTCNMPdtBrand_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultPdtBrand {
    @SerializedName("raPdtBrand")
    public ArrayList<CTCNMPdtBrand> aoPdtBrand;

    @SerializedName("raPdtBrandLng")
    public ArrayList<CTCNMPdtBrand_L> aoPdtBrand_L;
}
