/*
 * Gson reads seven arrays of one JSON reply, from raImage through raTCNMUsrActRole, into typed
 * lists. Each list stays null if its key is absent. The class itself does not link rows in one
 * list to rows in another.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMAddress_L;
import com.jalvarel.adapos5mobile.model.CTCNMImgPdt;
import com.jalvarel.adapos5mobile.model.CTCNMUser;
import com.jalvarel.adapos5mobile.model.CTCNMUserGrp;
import com.jalvarel.adapos5mobile.model.CTCNMUser_L;
import com.jalvarel.adapos5mobile.model.CTCNMUsrActRole;
import com.jalvarel.adapos5mobile.model.CTCNMUsrLogin;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultUser {

    /**
     * Image rows use CTCNMImgPdt here, while CResultUsrRole reads its images as CTCNMImgObj.
     */
    @SerializedName("raImage")
    public ArrayList<CTCNMImgPdt> aoImage;
    @SerializedName("raAddrLng")
    public ArrayList<CTCNMAddress_L> aoAddress_L;
    @SerializedName("raUser")
    public ArrayList<CTCNMUser> aoUser;
    @SerializedName("raUserLng")
    public ArrayList<CTCNMUser_L> aoUser_L;
    @SerializedName("raUserGrp")
    public ArrayList<CTCNMUserGrp> aoUserGrp;
    @SerializedName("raTCNMUsrLogin")
    public ArrayList<CTCNMUsrLogin> aoTCNMUsrLogin;
    @SerializedName("raTCNMUsrActRole")
    public ArrayList<CTCNMUsrActRole> aoUsrActRole;
}
