/*
 * Gson reads raUsrDep and raUsrDepLng from one JSON reply into CTCNMUsrDepart and CTCNMUsrDepart_L
 * lists; each is null if its key is missing.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMUsrDepart;
import com.jalvarel.adapos5mobile.model.CTCNMUsrDepart_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultUserDepart {
    @SerializedName("raUsrDep")
    public ArrayList<CTCNMUsrDepart> aoUserDepart;
    @SerializedName("raUsrDepLng")
    public ArrayList<CTCNMUsrDepart_L> aoUserDepart_L;
}
