/*
 * Gson model for one element of the aoTARTSoHDDis list, with rtBchCode and rtXshDocNo matching the
 * header fields of the same name.
 */
package com.jalvarel.adapos5mobile.model.sobydoc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class cmlAoTARTSoHDDi {

    @SerializedName("rtBchCode")
    @Expose
    public String rtBchCode;
    @SerializedName("rtXshDocNo")
    @Expose
    public String rtXshDocNo;
    /**
     * The three amounts are Float, so each is null when absent and limited to about seven
     * significant digits.
     */
    @SerializedName("rcXhdTotalAfDisChg")
    @Expose
    public Float rcXhdTotalAfDisChg;
    @SerializedName("rcXhdAmt")
    @Expose
    public Float rcXhdAmt;
    @SerializedName("rtXhdDisChgTxt")
    @Expose
    public String rtXhdDisChgTxt;
    @SerializedName("rcXhdDisChg")
    @Expose
    public Float rcXhdDisChg;
    @SerializedName("rtXhdDisChgType")
    @Expose
    public String rtXhdDisChgType;
    @SerializedName("rdXhdDateIns")
    @Expose
    public String rdXhdDateIns;

}
