/*
 * Gson target for a response holding nine arrays, from raCpnHD through raImage, each read into its
 * own list and left null when its key is missing.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMImgObj;
import com.jalvarel.adapos5mobile.model.CTFNMCouponType;
import com.jalvarel.adapos5mobile.model.CTFNMCouponType_L;
import com.jalvarel.adapos5mobile.model.CTFNTCouponDT;
import com.jalvarel.adapos5mobile.model.CTFNTCouponHD;
import com.jalvarel.adapos5mobile.model.CTFNTCouponHDBch;
import com.jalvarel.adapos5mobile.model.CTFNTCouponHDCstPri;
import com.jalvarel.adapos5mobile.model.CTFNTCouponHDPdt;
import com.jalvarel.adapos5mobile.model.CTFNTCouponHD_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultCoupon {

    public CResultCoupon() { }

    @SerializedName("raCpnHD")
    public ArrayList<CTFNTCouponHD> aoCouponHD;

    /**
     * The keys for both _L lists here use a _L suffix, such as raCpnType_L. CResultCouponType
     * reads the same CTFNMCouponType_L elements from raCpnTypeLng, so a body using one spelling
     * leaves the other class's list null.
     */
    @SerializedName("raCpnHD_L")
    public ArrayList<CTFNTCouponHD_L> aoCouponHD_L;

    @SerializedName("raCpnDT")
    public ArrayList<CTFNTCouponDT> aoCouponDT;

    @SerializedName("raCpnHDPdt")
    public ArrayList<CTFNTCouponHDPdt> aoCouponHDPdt;

    @SerializedName("raCpnHDBch")
    public ArrayList<CTFNTCouponHDBch> aoCouponHDBch;

    @SerializedName("raCpnHDCstPri")
    public ArrayList<CTFNTCouponHDCstPri> aoCouponHDCstPri;

    @SerializedName("raCpnType")
    public ArrayList<CTFNMCouponType> aoCouponType;

    @SerializedName("raCpnType_L")
    public ArrayList<CTFNMCouponType_L> aoCouponType_L;

    /**
     * raImage is read as CTCNMImgObj here, unlike CResultBankNote, which reads it as CTCNMImgPdt.
     */
    @SerializedName("raImage")
    public ArrayList<CTCNMImgObj> aoImage;
}
