/*
 * Maps raCstGrp and raCstGrpLng onto two lists, using the same keys and element types as the
 * matching pair in CResultCst.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMCstGrp;
import com.jalvarel.adapos5mobile.model.CTCNMCstGrp_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultCstGrp {

    public CResultCstGrp(){}

    @SerializedName("raCstGrp")
    public ArrayList<CTCNMCstGrp> aoCstGrp;

    @SerializedName("raCstGrpLng")
    public ArrayList<CTCNMCstGrp_L> aoCstGrp_L;

}
