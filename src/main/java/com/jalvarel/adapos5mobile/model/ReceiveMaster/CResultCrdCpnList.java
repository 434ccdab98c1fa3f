/*
 * Reads the raCrdCpnList and raCrdCpnListLng arrays into two lists via @SerializedName, each null
 * when its key is absent.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTFNMCrdCpnList;
import com.jalvarel.adapos5mobile.model.CTFNMCrdCpnList_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultCrdCpnList {

    public CResultCrdCpnList(){}

    @SerializedName("raCrdCpnList")
    public ArrayList<CTFNMCrdCpnList> aoCrdCpnList;

    @SerializedName("raCrdCpnListLng")
    public ArrayList<CTFNMCrdCpnList_L> aoCrdCpnList_L;

}
