/*
 * Maps raCpnType and raCpnTypeLng onto two lists. The Lng key spelling differs from the
 * raCpnType_L key that CResultCoupon uses.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTFNMCouponType;
import com.jalvarel.adapos5mobile.model.CTFNMCouponType_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultCouponType {

    public CResultCouponType(){}

    @SerializedName("raCpnType")
    public ArrayList<CTFNMCouponType> aoCouponType;

    @SerializedName("raCpnTypeLng")
    public ArrayList<CTFNMCouponType_L> aoCouponType_L;

}
