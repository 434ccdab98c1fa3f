/*
 * Gson fills two lists from raSysRcvFmt and raSysRcvFmtLng, each typed to its own row class.
 * Absent keys leave the matching field null.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTSysRcvFmt;
import com.jalvarel.adapos5mobile.model.CTSysRcvFmt_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultRcvFmt {

    @SerializedName("raSysRcvFmt")
    public ArrayList<CTSysRcvFmt> aoSysRcvFmt;

    @SerializedName("raSysRcvFmtLng")
    public ArrayList<CTSysRcvFmt_L> aoSysRcvFmt_L;
}
