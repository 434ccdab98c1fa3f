/*
 * Gson fills the two lists from the JSON arrays raPdtSize and raPdtSizeLng. Only the annotation
 * strings, not the field names, must match the reply.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMPdtSize;
import com.jalvarel.adapos5mobile.model.CTCNMPdtSize_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultPdtSize {

    @SerializedName("raPdtSize")
    public ArrayList<CTCNMPdtSize> aoPdtSize;

    @SerializedName("raPdtSizeLng")
    public ArrayList<CTCNMPdtSize_L> aoPdtSize_L;
}
