/*
 * Gson model for one element of the aoTARTSoDTDis list. It repeats rtBchCode, rtXshDocNo and
 * rnXsdSeqNo from the cmlAoTARTSoDT rows but holds no reference to them.
 */
package com.jalvarel.adapos5mobile.model.sobydoc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class cmlAoTARTSoDTDi {

    @SerializedName("rtBchCode")
    @Expose
    public String rtBchCode;
    @SerializedName("rtXshDocNo")
    @Expose
    public String rtXshDocNo;
    @SerializedName("rnXsdSeqNo")
    @Expose
    public Integer rnXsdSeqNo;
    /**
     * Boxed Integer, so reading it as an int when the key is absent throws NullPointerException.
     */
    @SerializedName("rnXddStaDis")
    @Expose
    public Integer rnXddStaDis;
    @SerializedName("rcXddValue")
    @Expose
    public Float rcXddValue;
    @SerializedName("rcXddNet")
    @Expose
    public Float rcXddNet;
    @SerializedName("rtXddDisChgType")
    @Expose
    public String rtXddDisChgType;
    @SerializedName("rtXddDisChgTxt")
    @Expose
    public String rtXddDisChgTxt;
    @SerializedName("rdXddDateIns")
    @Expose
    public String rdXddDateIns;

}
