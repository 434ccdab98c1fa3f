/*
 * Gson maps the raPdtUnit and raPdtUnitLng arrays onto two public lists. Callers should check each
 * for null, since an absent key leaves it unset.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMPdtUnit;
import com.jalvarel.adapos5mobile.model.CTCNMPdtUnit_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultPdtUnit {

    @SerializedName("raPdtUnit")
    public ArrayList<CTCNMPdtUnit> aoPdtUnit;

    @SerializedName("raPdtUnitLng")
    public ArrayList<CTCNMPdtUnit_L> aoPdtUnit_L;
}
