/*
 * Gson binds a reply with a code and a description, plus three lists under raInstallment,
 * raInstallmentLng and raInstallmentSub. Unlike the paged replies it has no page counters, and any
 * key absent from the JSON leaves its field null.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTFNMInstallment;
import com.jalvarel.adapos5mobile.model.CTFNMInstallmentSub;
import com.jalvarel.adapos5mobile.model.CTFNMInstallment_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultInstallment {
    @SerializedName("rtCode")
    public String tCode;

    @SerializedName("rtDesc")
    public String tDesc;

    @SerializedName("raInstallment")
    public ArrayList<CTFNMInstallment> aoInstallment;

    @SerializedName("raInstallmentLng")
    public ArrayList<CTFNMInstallment_L> aoInstallmentLng;

    @SerializedName("raInstallmentSub")
    public ArrayList<CTFNMInstallmentSub> aoInstallmentSub;
}
