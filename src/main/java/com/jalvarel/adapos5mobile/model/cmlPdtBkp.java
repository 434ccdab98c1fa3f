/*
 * Gson target for one record whose JSON keys equal the field names. Every field carries Expose, so
 * the object parses the same whether or not Gson is set to skip unexposed fields. Numbers are
 * boxed, rnBkdSeq as Integer and rcBkdQty and rcBkdQtyRcv as Double, so each may be null when its
 * key is absent. Dates such as rdCreateOn stay as unparsed strings.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class cmlPdtBkp implements Serializable {
    private static final long serialVersionUID = 1L;

    @Expose
    @SerializedName("rtAgnCode")
    public String rtAgnCode;

    @Expose
    @SerializedName("rtBchCode")
    public String rtBchCode;

    @Expose
    @SerializedName("rtPosCode")
    public String rtPosCode;

    @Expose
    @SerializedName("rtPosName")
    public String rtPosName;

    @Expose
    @SerializedName("rnBkdSeq")
    public Integer rnBkdSeq;

    @Expose
    @SerializedName("rtBkdDocRef")
    public String rtBkdDocRef;

    @Expose
    @SerializedName("rtBkpType")
    public String rtBkpType;

    @Expose
    @SerializedName("rtPdtCode")
    public String rtPdtCode;

    @Expose
    @SerializedName("rtBkpRef1")
    public String rtBkpRef1;

    @Expose
    @SerializedName("rcBkdQty")
    public Double rcBkdQty;

    @Expose
    @SerializedName("rcBkdQtyRcv")
    public Double rcBkdQtyRcv;

    @Expose
    @SerializedName("rdCreateOn")
    public String rdCreateOn;

    @Expose
    @SerializedName("rtCreateBy")
    public String rtCreateBy;

    @Expose
    @SerializedName("rdLastUpdOn")
    public String rdLastUpdOn;

    @Expose
    @SerializedName("rtLastUpdBy")
    public String rtLastUpdBy;
}
