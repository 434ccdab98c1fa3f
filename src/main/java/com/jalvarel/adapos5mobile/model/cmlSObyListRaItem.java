/*
 * Holds seven values Gson reads by key: a nullable Float rcGrand and six strings, the document
 * date among them kept as raw text.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class cmlSObyListRaItem {

    /**
     * rcGrand is a Float, so amounts keep only single precision and may lose digits.
     */
    @Expose
    @SerializedName("rcGrand")
    public Float rcGrand;
    @Expose
    @SerializedName("rdDocDate")
    public String rdDocDate;
    @Expose
    @SerializedName("rtCshOrCrd")
    public String rtCshOrCrd;
    @Expose
    @SerializedName("rtBchCode")
    public String rtBchCode;
    @Expose
    @SerializedName("rtUsrApv")
    public String rtUsrApv;
    @Expose
    @SerializedName("rtUsrKey")
    public String rtUsrKey;
    @Expose
    @SerializedName("rtDocNo")
    public String rtDocNo;

}
