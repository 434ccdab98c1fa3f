/*
 * Gson binds twelve lists from one reply, each by the key in its annotation. Ten keys share the
 * raPdtPmt prefix, and two, raSpl and raSplLng, bind a different model family. The lists are flat
 * and separate, so any matching of rows across them happens outside this class. A key absent from
 * the reply leaves its list null.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMSpl;
import com.jalvarel.adapos5mobile.model.CTCNMSpl_L;
import com.jalvarel.adapos5mobile.model.CTCNTPdtPmtCB;
import com.jalvarel.adapos5mobile.model.CTCNTPdtPmtCG;
import com.jalvarel.adapos5mobile.model.CTCNTPdtPmtDT;
import com.jalvarel.adapos5mobile.model.CTCNTPdtPmtHD;
import com.jalvarel.adapos5mobile.model.CTCNTPdtPmtHDBch;
import com.jalvarel.adapos5mobile.model.CTCNTPdtPmtHDChn;
import com.jalvarel.adapos5mobile.model.CTCNTPdtPmtHDCst;
import com.jalvarel.adapos5mobile.model.CTCNTPdtPmtHDCstLev;
import com.jalvarel.adapos5mobile.model.CTCNTPdtPmtHDCstPri;
import com.jalvarel.adapos5mobile.model.CTCNTPdtPmtHD_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultPdtPmtHD {
    @SerializedName("raPdtPmtCB")
    public ArrayList<CTCNTPdtPmtCB> aoPdtPmtCB;

    @SerializedName("raPdtPmtCG")
    public ArrayList<CTCNTPdtPmtCG> aoPdtPmtCG;

    @SerializedName("raPdtPmtDT")
    public ArrayList<CTCNTPdtPmtDT> aoPdtPmtDT;

    /**
     * The raPdtPmtHD rows are bound on their own. The HDBch, HDChn, HDCst, HDCstLev and HDCstPri
     * lists below are not nested inside them.
     */
    @SerializedName("raPdtPmtHD")
    public ArrayList<CTCNTPdtPmtHD> aoPdtPmtHD;

    @SerializedName("raPdtPmtHDBch")
    public ArrayList<CTCNTPdtPmtHDBch> aoPdtPmtHDBch;

    @SerializedName("raPdtPmtHDChn")
    public ArrayList<CTCNTPdtPmtHDChn> aoPdtPmtHDChn;

    @SerializedName("raPdtPmtHDCst")
    public ArrayList<CTCNTPdtPmtHDCst> aoPdtPmtHDCst;

    @SerializedName("raPdtPmtHDCstLev")
    public ArrayList<CTCNTPdtPmtHDCstLev> aoPdtPmtHDCstLev;

    @SerializedName("raPdtPmtHDCstPri")
    public ArrayList<CTCNTPdtPmtHDCstPri> aoPdtPmtHDCstPri;

    /**
     * This companion list uses the key suffix _L, while raSplLng below uses Lng; each string must
     * match the reply exactly.
     */
    @SerializedName("raPdtPmtHD_L")
    public ArrayList<CTCNTPdtPmtHD_L> aoPdtPmtHD_L;

    /**
     * These rows use CTCNMSpl, a CTCNM model class, while every list above uses a CTCNT class.
     */
    @SerializedName("raSpl")
    public ArrayList<CTCNMSpl> aoSpl;

    @SerializedName("raSplLng")
    public ArrayList<CTCNMSpl_L> aoSpl_L;
}
