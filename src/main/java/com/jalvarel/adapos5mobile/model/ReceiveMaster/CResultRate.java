/*
 * Gson fills five lists from one reply. raRate, raRateLng and raRateUnit decode into typed rows.
 * raImgObj and raSysRateLng use ArrayList<?>, so their elements arrive as Gson's generic maps,
 * strings, doubles and lists.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTFNMRate;
import com.jalvarel.adapos5mobile.model.CTFNMRateUnit;
import com.jalvarel.adapos5mobile.model.CTFNMRate_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultRate {

    @SerializedName("raRate")
    public ArrayList<CTFNMRate> aoRate;

    @SerializedName("raRateLng")
    public ArrayList<CTFNMRate_L> aoRate_L;

    @SerializedName("raRateUnit")
    public ArrayList<CTFNMRateUnit> aoRateUnit;

    @SerializedName("raImgObj")
    public ArrayList<?> aoImageObj;

    @SerializedName("raSysRateLng")
    public ArrayList<?> aoSysRateLng;
}
