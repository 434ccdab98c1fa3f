/*
 * Holds eighteen values that Gson maps from the keys named in each SerializedName annotation;
 * every field carries Expose, so all are included even when Gson is set to skip fields without it.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class cmlRaoCoupon {
    @Expose
    @SerializedName("rtCptType")
    public String rtCptType;
    @Expose
    @SerializedName("rtCptName")
    public String rtCptName;
    /**
     * rcCphDisValue is a boxed Float, so it is null when its key is missing and keeps only single
     * precision.
     */
    @Expose
    @SerializedName("rcCphDisValue")
    public Float rcCphDisValue;
    @Expose
    @SerializedName("rtCpnMsg1")
    public String rtCpnMsg1;
    @Expose
    @SerializedName("rtCpnMsg2")
    public String rtCpnMsg2;
    @Expose
    @SerializedName("rtCphDocNo")
    public String rtCphDocNo;
    /**
     * Start and stop dates and times stay as raw strings here; any comparison between them needs
     * parsing first.
     */
    @Expose
    @SerializedName("rdCphDateStop")
    public String rdCphDateStop;
    /**
     * Both quantity fields are boxed Integers that stay null when their keys are absent, so check
     * before unboxing.
     */
    @Expose
    @SerializedName("rnQtyAvailable")
    public Integer rnQtyAvailable;
    @Expose
    @SerializedName("rnQtyLef")
    public Integer rnQtyLef;
    @Expose
    @SerializedName("rdCphDateStart")
    public String rdCphDateStart;
    @Expose
    @SerializedName("rtCphDisType")
    public String rtCphDisType;
    @Expose
    @SerializedName("rtCphTimeStart")
    public String rtCphTimeStart;
    @Expose
    @SerializedName("rtCphTimeStop")
    public String rtCphTimeStop;
    /**
     * rnCpdSeqNo is a nullable Integer, whereas the barcode and name fields that follow are plain
     * strings.
     */
    @Expose
    @SerializedName("rnCpdSeqNo")
    public Integer rnCpdSeqNo;
    @Expose
    @SerializedName("rtCpnCond")
    public String rtCpnCond;
    @Expose
    @SerializedName("rtCpdBarCpn")
    public String rtCpdBarCpn;
    @Expose
    @SerializedName("rtCpnName")
    public String rtCpnName;
    @Expose
    @SerializedName("rtBchCode")
    public String rtBchCode;
}
