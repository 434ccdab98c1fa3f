/*
 * Gson fills the raPdtType and raPdtTypeLng arrays into two lists. A missing key leaves its field
 * null rather than an empty list.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMPdtType;
import com.jalvarel.adapos5mobile.model.CTCNMPdtType_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultPdtType {

    @SerializedName("raPdtType")
    public ArrayList<CTCNMPdtType> aoPdtType;

    @SerializedName("raPdtTypeLng")
    public ArrayList<CTCNMPdtType_L> aoPdtType_L;
}
