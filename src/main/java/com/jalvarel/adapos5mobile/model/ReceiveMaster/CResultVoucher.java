/*
 * Gson reads four arrays of one JSON reply, raVch, raVchLng, raVchType and raVchTypeLng, into
 * CTFNMVoucher, CTFNMVoucher_L, CTFNMVoucherType and CTFNMVoucherType_L lists.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTFNMVoucher;
import com.jalvarel.adapos5mobile.model.CTFNMVoucherType;
import com.jalvarel.adapos5mobile.model.CTFNMVoucherType_L;
import com.jalvarel.adapos5mobile.model.CTFNMVoucher_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultVoucher {
    @SerializedName("raVch")
    public ArrayList<CTFNMVoucher> aoVoucher;

    @SerializedName("raVchLng")
    public ArrayList<CTFNMVoucher_L> aoVoucher_L;

    /**
     * The type lists are filled independently of the voucher lists; nothing here links rows across
     * them.
     */
    @SerializedName("raVchType")
    public ArrayList<CTFNMVoucherType> aoVoucherType;

    @SerializedName("raVchTypeLng")
    public ArrayList<CTFNMVoucherType_L> aoVoucherType_L;
}
