/*
 * Gson decodes one reply into fourteen independent lists, each bound by @SerializedName to a JSON
 * array whose key starts with ra. No field depends on another, so any subset of keys may be
 * present and the rest stay null. The lists come in families that share a prefix, such as Pos,
 * Printer, the slip HD and DT pairs, and Edc.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMPos;
import com.jalvarel.adapos5mobile.model.CTCNMPosHW;
import com.jalvarel.adapos5mobile.model.CTCNMPosLastNo;
import com.jalvarel.adapos5mobile.model.CTCNMPosSpcCat;
import com.jalvarel.adapos5mobile.model.CTCNMPos_L;
import com.jalvarel.adapos5mobile.model.CTCNMPrinter;
import com.jalvarel.adapos5mobile.model.CTCNMPrinter_L;
import com.jalvarel.adapos5mobile.model.CTFNMEdc;
import com.jalvarel.adapos5mobile.model.CTFNMEdc_L;
import com.jalvarel.adapos5mobile.model.CTPSMUsrSlipDT;
import com.jalvarel.adapos5mobile.model.CTPSMUsrSlipHD;
import com.jalvarel.adapos5mobile.model.CTPSSGrpSlipDT;
import com.jalvarel.adapos5mobile.model.CTPSSGrpSlipHD;
import com.jalvarel.adapos5mobile.model.CTSysEdc;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultPos {

    @SerializedName("raPos")
    public ArrayList<CTCNMPos> aoPos;

    @SerializedName("raPosLng")
    public ArrayList<CTCNMPos_L> aoPosLng;

    @SerializedName("raPosHW")
    public ArrayList<CTCNMPosHW> aoPosHW;

    @SerializedName("raPosLastNo")
    public ArrayList<CTCNMPosLastNo> aoPosLastNo;

    @SerializedName("raPosSpcCat")
    public ArrayList<CTCNMPosSpcCat> aoPosSpcCat;

    @SerializedName("raPrinter")
    public ArrayList<CTCNMPrinter> aoPrinter;

    @SerializedName("raPrinterLng")
    public ArrayList<CTCNMPrinter_L> aoPrinterLng;

    /**
     * The user and group slip lists each come as an HD/DT pair under separate keys, raUsrSlip* and
     * raGrpSlip*.
     */
    @SerializedName("raUsrSlipHD")
    public ArrayList<CTPSMUsrSlipHD> aoUsrSlipHD;

    @SerializedName("raUsrSlipDT")
    public ArrayList<CTPSMUsrSlipDT> aoUsrSlipDT;

    @SerializedName("raGrpSlipHD")
    public ArrayList<CTPSSGrpSlipHD> aoGrpSlipHD;

    @SerializedName("raGrpSlipDT")
    public ArrayList<CTPSSGrpSlipDT> aoGrpSlipDT;

    // •• EDC ••
    @SerializedName("raEdc")
    public ArrayList<CTFNMEdc> aoEdc;

    @SerializedName("raEdcLng")
    public ArrayList<CTFNMEdc_L> aoEdcLng;

    /**
     * raTSysEdc decodes into CTSysEdc, a different element type from the raEdc list above.
     */
    @SerializedName("raTSysEdc")
    public ArrayList<CTSysEdc> aoTSysEdc;


}
