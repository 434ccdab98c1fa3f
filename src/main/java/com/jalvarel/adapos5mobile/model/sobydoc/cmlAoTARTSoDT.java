/*
 * Holds one element of the aoTARTSoDT list in cmlRoItemSObyDoc. Gson binds each public field to
 * the JSON key named in its @SerializedName. The class has no logic, so values arrive exactly as
 * parsed: numbers as boxed Integer or Float, and every rd field as an unparsed String. A field can
 * be renamed without changing which JSON key feeds it, because Gson matches on the annotation
 * string and not on the field name.
 */
package com.jalvarel.adapos5mobile.model.sobydoc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class cmlAoTARTSoDT {

    @SerializedName("rtBchCode")
    @Expose
    public String rtBchCode;
    @SerializedName("rtXshDocNo")
    @Expose
    public String rtXshDocNo;
    /**
     * Boxed, so a missing or null key leaves it null. With rtBchCode and rtXshDocNo, it is one of
     * the fields also present in cmlAoTARTSoDTDi, and nothing in these models pairs the two lists.
     */
    @SerializedName("rnXsdSeqNo")
    @Expose
    public Integer rnXsdSeqNo;
    @SerializedName("rtPdtCode")
    @Expose
    public String rtPdtCode;
    @SerializedName("rtXsdPdtParent")
    @Expose
    public String rtXsdPdtParent;
    @SerializedName("rnXsdPdtLevel")
    @Expose
    public Integer rnXsdPdtLevel;
    @SerializedName("rtPdtStaSet")
    @Expose
    public String rtPdtStaSet;
    @SerializedName("rtXsdBarCode")
    @Expose
    public String rtXsdBarCode;
    /**
     * Float keeps about seven significant digits, so a JSON value such as 123456.78 is stored as
     * 123456.78125. The same holds for every Float amount, rate and quantity below, and unboxing
     * any of them while null throws NullPointerException.
     */
    @SerializedName("rcXsdQtyAll")
    @Expose
    public Float rcXsdQtyAll;
    @SerializedName("rcXsdSalePrice")
    @Expose
    public Float rcXsdSalePrice;
    @SerializedName("rtXsdSaleType")
    @Expose
    public String rtXsdSaleType;
    @SerializedName("rcXsdSetPrice")
    @Expose
    public Float rcXsdSetPrice;
    @SerializedName("rcXsdAmtB4DisChg")
    @Expose
    public Float rcXsdAmtB4DisChg;
    @SerializedName("rtXsdDisChgTxt")
    @Expose
    public String rtXsdDisChgTxt;
    @SerializedName("rcXsdQty")
    @Expose
    public Float rcXsdQty;
    @SerializedName("rtPunCode")
    @Expose
    public String rtPunCode;
    @SerializedName("rtPunName")
    @Expose
    public String rtPunName;
    @SerializedName("rcXsdFactor")
    @Expose
    public Float rcXsdFactor;
    @SerializedName("rtXsdVatType")
    @Expose
    public String rtXsdVatType;
    @SerializedName("rtVatCode")
    @Expose
    public String rtVatCode;
    @SerializedName("rcXsdVatRate")
    @Expose
    public Float rcXsdVatRate;
    @SerializedName("rcXsdCostEx")
    @Expose
    public Float rcXsdCostEx;
    @SerializedName("rcXsdCostIn")
    @Expose
    public Float rcXsdCostIn;
    @SerializedName("rtXsdWhtCode")
    @Expose
    public String rtXsdWhtCode;
    @SerializedName("rcXsdWhtRate")
    @Expose
    public Float rcXsdWhtRate;
    @SerializedName("rcXsdDis")
    @Expose
    public Float rcXsdDis;
    @SerializedName("rcXsdChg")
    @Expose
    public Float rcXsdChg;
    @SerializedName("rcXsdNet")
    @Expose
    public Float rcXsdNet;
    @SerializedName("rcXsdNetAfHD")
    @Expose
    public Float rcXsdNetAfHD;
    @SerializedName("rcXsdVatable")
    @Expose
    public Float rcXsdVatable;
    @SerializedName("rcXsdWhtAmt")
    @Expose
    public Float rcXsdWhtAmt;
    @SerializedName("rcXsdVat")
    @Expose
    public Float rcXsdVat;
    @SerializedName("rcXsdQtySet")
    @Expose
    public Float rcXsdQtySet;
    @SerializedName("rcXsdQtyLef")
    @Expose
    public Float rcXsdQtyLef;
    @SerializedName("rcXsdQtyRfn")
    @Expose
    public Float rcXsdQtyRfn;
    @SerializedName("rtXsdStaPrcStk")
    @Expose
    public String rtXsdStaPrcStk;
    @SerializedName("rtXsdStaAlwDis")
    @Expose
    public String rtXsdStaAlwDis;
    @SerializedName("rtXsdRmk")
    @Expose
    public String rtXsdRmk;
    @SerializedName("rtXsdStaPdt")
    @Expose
    public String rtXsdStaPdt;
    @SerializedName("rtSrnCode")
    @Expose
    public String rtSrnCode;
    @SerializedName("rtXsdPdtName")
    @Expose
    public String rtXsdPdtName;
    @SerializedName("rtCreateBy")
    @Expose
    public String rtCreateBy;
    /**
     * Like the other rd fields, it keeps whatever text the source sent, and callers must parse it
     * themselves.
     */
    @SerializedName("rdCreateOn")
    @Expose
    public String rdCreateOn;
    @SerializedName("rtLastUpdBy")
    @Expose
    public String rtLastUpdBy;
    @SerializedName("rdLastUpdOn")
    @Expose
    public String rdLastUpdOn;

}
