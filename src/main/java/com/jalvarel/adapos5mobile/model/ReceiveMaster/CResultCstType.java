/*
 * Gson binds a JSON reply into two lists, read from the keys raCstType and raCstTypeLng; a key
 * absent from the reply leaves its list null.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMCstType;
import com.jalvarel.adapos5mobile.model.CTCNMCstType_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultCstType {
    @SerializedName("raCstType")
    public ArrayList<CTCNMCstType> aoCstType;

    @SerializedName("raCstTypeLng")
    public ArrayList<CTCNMCstType_L> aoCstType_L;
}
