/*
 * Gson binds the raPdtModel list and its raPdtModelLng companion, the same two keys CResultPdt
 * reads, into standalone fields.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMPdtModel;
import com.jalvarel.adapos5mobile.model.CTCNMPdtModel_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultPdtModel {
    @SerializedName("raPdtModel")
    public ArrayList<CTCNMPdtModel> aoPdtModel;

    @SerializedName("raPdtModelLng")
    public ArrayList<CTCNMPdtModel_L> aoPdtModel_L;
}
