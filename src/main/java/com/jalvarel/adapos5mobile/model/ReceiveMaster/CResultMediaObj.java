/*
 * Gson binds four lists from one reply: two under keys with a TCNM prefix, and raAdvMsg with its
 * companion raAdvMsgLng. Field names differ from the keys, so only the annotation strings have to
 * match the JSON.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMAdMsg;
import com.jalvarel.adapos5mobile.model.CTCNMAdMsg_L;
import com.jalvarel.adapos5mobile.model.CTCNMImgObj;
import com.jalvarel.adapos5mobile.model.CTCNMMediaObj;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultMediaObj {
    @SerializedName("raTCNMMediaObj")
    public ArrayList<CTCNMMediaObj> aoMediaObj;

    @SerializedName("raTCNMImgObj")
    public ArrayList<CTCNMImgObj> aoImgObj;

    @SerializedName("raAdvMsg")
    public ArrayList<CTCNMAdMsg> aoAdsMsg;

    @SerializedName("raAdvMsgLng")
    public ArrayList<CTCNMAdMsg_L> aoAdsMsg_L;
}
