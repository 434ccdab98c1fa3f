/*
 * Reads a response with two arrays, raUrlObject and raUrlObjectLogin, into CTCNMUrlObj and
 * cmlTCNTUrlObjectLogin lists; either list stays null if its key is absent.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMUrlObj;
import com.jalvarel.adapos5mobile.model.cmlTCNTUrlObjectLogin;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultCNDownload {

    public CResultCNDownload() {
    }

    @SerializedName("raUrlObject")
    public ArrayList<CTCNMUrlObj> aoURLObject;

    @SerializedName("raUrlObjectLogin")
    public ArrayList<cmlTCNTUrlObjectLogin> aoTCNTUrlObjectLogin;

}
