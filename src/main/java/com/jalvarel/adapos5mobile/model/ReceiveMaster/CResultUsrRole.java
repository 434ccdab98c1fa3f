/*
 * Gson reads four arrays of one JSON reply into typed lists: cmlTCNMUserRole rows, their _L rows,
 * CTCNMUsrActRole rows and CTCNMImgObj images.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMImgObj;
import com.jalvarel.adapos5mobile.model.CTCNMUsrActRole;
import com.jalvarel.adapos5mobile.model.cmlTCNMUserRole;
import com.jalvarel.adapos5mobile.model.cmlTCNMUserRole_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultUsrRole {

    @SerializedName("raUserRole")
    public ArrayList<cmlTCNMUserRole> aoUsrRole;
    @SerializedName("raUserRoleLng")
    public ArrayList<cmlTCNMUserRole_L> aoUsrRole_L;
    /**
     * This is the same row type as the raTCNMUsrActRole list in CResultUser, though it is read
     * from a different key.
     */
    @SerializedName("raUsrActRole")
    public ArrayList<CTCNMUsrActRole> aoUsrActRole;
    @SerializedName("raUserRoleImage")
    public ArrayList<CTCNMImgObj> aoImage;
}
