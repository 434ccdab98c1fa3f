/*
 * Gson binds three lists by annotated key; a field may be renamed, but each annotation string must
 * match the reply's key exactly, and an absent key leaves null.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTPSMFuncDT;
import com.jalvarel.adapos5mobile.model.CTPSMFuncDT_L;
import com.jalvarel.adapos5mobile.model.CTPSMFuncHD;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultFunc {
    @SerializedName("raFuncDT")
    public ArrayList<CTPSMFuncDT> aoFuncDT;

    @SerializedName("raFuncDTLng")
    public ArrayList<CTPSMFuncDT_L> aoFuncDT_L;

    @SerializedName("raFuncHD")
    public ArrayList<CTPSMFuncHD> aoFuncHD;
}
