/*
 * Gson target for a response with sixteen arrays, from raCst to raCstPoint, each read into its own
 * list by @SerializedName. A key missing from the JSON leaves its list null, so a partial response
 * yields some null lists next to filled ones, and each list must be checked separately.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMCst;
import com.jalvarel.adapos5mobile.model.CTCNMCstAddress_L;
import com.jalvarel.adapos5mobile.model.CTCNMCstCard;
import com.jalvarel.adapos5mobile.model.CTCNMCstContact_L;
import com.jalvarel.adapos5mobile.model.CTCNMCstCredit;
import com.jalvarel.adapos5mobile.model.CTCNMCstGrp;
import com.jalvarel.adapos5mobile.model.CTCNMCstGrp_L;
import com.jalvarel.adapos5mobile.model.CTCNMCstLev;
import com.jalvarel.adapos5mobile.model.CTCNMCstLev_L;
import com.jalvarel.adapos5mobile.model.CTCNMCstOpc;
import com.jalvarel.adapos5mobile.model.CTCNMCstOpc_L;
import com.jalvarel.adapos5mobile.model.CTCNMCstRFID_L;
import com.jalvarel.adapos5mobile.model.CTCNMCstType;
import com.jalvarel.adapos5mobile.model.CTCNMCstType_L;
import com.jalvarel.adapos5mobile.model.CTCNMCst_L;
import com.jalvarel.adapos5mobile.model.CTCNTCstPoint;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultCst {

    public CResultCst(){}

    @SerializedName("raCst")
    public ArrayList<CTCNMCst> aoCst;

    @SerializedName("raCstCard")
    public ArrayList<CTCNMCstCard> aoCstCard;

    @SerializedName("raCstLng")
    public ArrayList<CTCNMCst_L> aoCst_L;

    @SerializedName("raCstType")
    public ArrayList<CTCNMCstType> aoCstType;

    @SerializedName("raCstTypeLng")
    public ArrayList<CTCNMCstType_L> aoCstType_L;

    /**
     * This pair uses the same keys and element types as CResultCstGrp, and the raCstLev pair
     * likewise matches CResultCstLev.
     */
    @SerializedName("raCstGrp")
    public ArrayList<CTCNMCstGrp> aoCstGrp;

    @SerializedName("raCstGrpLng")
    public ArrayList<CTCNMCstGrp_L> aoCstGrp_L;

    @SerializedName("raCstLev")
    public ArrayList<CTCNMCstLev> aoCstLev;

    @SerializedName("raCstLevLng")
    public ArrayList<CTCNMCstLev_L> aoCstLev_L;

    @SerializedName("raCstCredit")
    public ArrayList<CTCNMCstCredit> aoCstCredit;

    @SerializedName("raCstContactLng")
    public ArrayList<CTCNMCstContact_L> aoCstContact_L;

    /**
     * The address list is read here from raCstAddrLng, while CResultCstAddress_L reads the same
     * element type from raItems under Jackson.
     */
    @SerializedName("raCstAddrLng")
    public ArrayList<CTCNMCstAddress_L> aoCstAddress_L;

    /**
     * The key is raCstOcp but the field is aoCstOps, while CResultCstOcp stores the same elements
     * in aoCstOpc; code moving data between the two must use each name.
     */
    @SerializedName("raCstOcp")
    public ArrayList<CTCNMCstOpc> aoCstOps;

    @SerializedName("raCstOcpLng")
    public ArrayList<CTCNMCstOpc_L> aoCstOps_L;

    @SerializedName("raCstRFIDLng")
    public ArrayList<CTCNMCstRFID_L> aoCstRFID_L;

    @SerializedName("raCstPoint")
    public ArrayList<CTCNTCstPoint> aoCstPoint;
}
