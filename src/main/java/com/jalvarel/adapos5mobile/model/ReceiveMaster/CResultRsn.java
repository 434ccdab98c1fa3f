/*
 * Gson fills three lists from raRsn, raRsnLng and raRsnGrpLng. The last uses CTCNMRsnGroup_L,
 * although no list of the unsuffixed group type is decoded in this class.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMRsn;
import com.jalvarel.adapos5mobile.model.CTCNMRsnGroup_L;
import com.jalvarel.adapos5mobile.model.CTCNMRsn_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultRsn {

    @SerializedName("raRsn")
    public ArrayList<CTCNMRsn> aoRsn;

    @SerializedName("raRsnLng")
    public ArrayList<CTCNMRsn_L> aoRsn_L;

    @SerializedName("raRsnGrpLng")
    public ArrayList<CTCNMRsnGroup_L> aoRsnGroup_L;
}
