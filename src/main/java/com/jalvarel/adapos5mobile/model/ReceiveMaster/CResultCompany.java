/*
 * Gson fills four lists from raComp, raCompLng, raUrlObject and raImage; a missing key leaves its
 * list null.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMComp;
import com.jalvarel.adapos5mobile.model.CTCNMComp_L;
import com.jalvarel.adapos5mobile.model.CTCNMImgObj;
import com.jalvarel.adapos5mobile.model.CTCNMUrlObj;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultCompany
{
    public CResultCompany(){}

    @SerializedName("raComp")
    public ArrayList<CTCNMComp> aoComp;

    @SerializedName("raCompLng")
    public ArrayList<CTCNMComp_L> aoComp_L;

    /**
     * Uses the same raUrlObject key as CResultCNDownload, not the raTCNTUrlObject key read by
     * CResultBranch.
     */
    @SerializedName("raUrlObject")
    public ArrayList<CTCNMUrlObj> aoURLObject;

    @SerializedName("raImage")
    public ArrayList<CTCNMImgObj> aoImage;
}
