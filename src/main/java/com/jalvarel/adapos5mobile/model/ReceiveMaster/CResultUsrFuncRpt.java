/*
 * Gson reads the raFuncRpt and raUsrMenu arrays of one JSON reply into CTCNTUsrFuncRpt and
 * CTCNTUsrMenu lists, both null when absent.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNTUsrFuncRpt;
import com.jalvarel.adapos5mobile.model.CTCNTUsrMenu;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultUsrFuncRpt {

    @SerializedName("raFuncRpt")
    public ArrayList<CTCNTUsrFuncRpt> aoUsrFuncRpt;

    @SerializedName("raUsrMenu")
    public ArrayList<CTCNTUsrMenu> aoUsrMenu;
}
