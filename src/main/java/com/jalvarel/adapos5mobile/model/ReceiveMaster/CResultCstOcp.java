/*
 * Maps raCstOcp and raCstOcpLng onto aoCstOpc and aoCstOpc_L; a missing key leaves its list null.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMCstOpc;
import com.jalvarel.adapos5mobile.model.CTCNMCstOpc_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultCstOcp {

    public CResultCstOcp(){}

    @SerializedName("raCstOcp")
    public ArrayList<CTCNMCstOpc> aoCstOpc;

    @SerializedName("raCstOcpLng")
    public ArrayList<CTCNMCstOpc_L> aoCstOpc_L;

}
