/*
 * Gson decodes seven JSON arrays of one reply into seven lists, each typed to its own model class.
 * Besides the raRedeemHD list, four lists have keys that extend raRedeemHD (Lng, Bch, CstLev,
 * CstPri), followed by raRedeemCD and raRedeemDT. Nothing in this class checks that rows in one
 * list match rows in another, and any key the reply lacks leaves its list null.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTARTRedeemCD;
import com.jalvarel.adapos5mobile.model.CTARTRedeemDT;
import com.jalvarel.adapos5mobile.model.CTARTRedeemHD;
import com.jalvarel.adapos5mobile.model.CTARTRedeemHDBch;
import com.jalvarel.adapos5mobile.model.CTARTRedeemHDCstLev;
import com.jalvarel.adapos5mobile.model.CTARTRedeemHDCstPri;
import com.jalvarel.adapos5mobile.model.CTARTRedeemHD_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultRedeem {

    @SerializedName("raRedeemHD")
    public ArrayList<CTARTRedeemHD> aoRedeemHD;

    @SerializedName("raRedeemHDLng")
    public ArrayList<CTARTRedeemHD_L> aoRedeemHD_L;

    @SerializedName("raRedeemHDBch")
    public ArrayList<CTARTRedeemHDBch> aoRedeemHDBch;

    @SerializedName("raRedeemHDCstLev")
    public ArrayList<CTARTRedeemHDCstLev> aoRedeemHDCstLev;

    @SerializedName("raRedeemHDCstPri")
    public ArrayList<CTARTRedeemHDCstPri> aoRedeemHDCstPri;

    @SerializedName("raRedeemCD")
    public ArrayList<CTARTRedeemCD> aoRedeemCD;

    @SerializedName("raRedeemDT")
    public ArrayList<CTARTRedeemDT> aoRedeemDT;
}
