/*
 * Gson target for a response holding six arrays, each mapped by @SerializedName to its own list
 * and left null when its key is missing.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMAddress_L;
import com.jalvarel.adapos5mobile.model.CTCNMBranch;
import com.jalvarel.adapos5mobile.model.CTCNMBranch_L;
import com.jalvarel.adapos5mobile.model.CTCNMImgObj;
import com.jalvarel.adapos5mobile.model.CTCNMUrlObj;
import com.jalvarel.adapos5mobile.model.cmlTCNTUrlObjectLogin;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultBranch
{
    public CResultBranch(){}

    @SerializedName("raBch")
    public ArrayList<CTCNMBranch> aoBranch;

    @SerializedName("raBchLng")
    public ArrayList<CTCNMBranch_L> aoBranch_L;

    @SerializedName("raAddrLng")
    public ArrayList<CTCNMAddress_L> aoAddress_L;

    @SerializedName("raImage")
    public ArrayList<CTCNMImgObj> aoImage;

    /**
     * These two URL keys carry the raTCNTUrl prefix, whereas CResultCNDownload reads the same
     * element types from raUrlObject and raUrlObjectLogin. A JSON body therefore fills only the
     * pair whose keys it actually uses.
     */
    @SerializedName("raTCNTUrlObject")
    public ArrayList<CTCNMUrlObj> aoTCNTUrlObject;

    @SerializedName("raTCNTUrlObjectLogin")
    public ArrayList<cmlTCNTUrlObjectLogin> aoTCNTUrlObjectLogin;

}
