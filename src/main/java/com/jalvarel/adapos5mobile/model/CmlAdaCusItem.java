/*
 * Gson model for one entry of the list that CmlAdaCusRes holds under raItems. Each field name
 * equals its JSON key, and every field has @Expose, so it still maps when Gson is built to skip
 * fields without that annotation.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CmlAdaCusItem {
    /**
     * The three rcLevRte values, the dates and the codes are all kept as strings, so any numeric
     * or date handling is left to the code that reads them.
     */
    @Expose
    @SerializedName("rcLevRtePntAge")
    public String rcLevRtePntAge;
    @Expose
    @SerializedName("rcLevRtePntAmt")
    public String rcLevRtePntAmt;
    @Expose
    @SerializedName("rcLevRtePntQty")
    public String rcLevRtePntQty;
    @Expose
    @SerializedName("rdCstCrdExpire")
    public String rdCstCrdExpire;
    @Expose
    @SerializedName("rdCstDob")
    public String rdCstDob;
    @Expose
    @SerializedName("rtClvCode")
    public String rtClvCode;
    @Expose
    @SerializedName("rtCstCardID")
    public String rtCstCardID;
    @Expose
    @SerializedName("rtCstCode")
    public String rtCstCode;
    @Expose
    @SerializedName("rtCstCrdNo")
    public String rtCstCrdNo;
    @Expose
    @SerializedName("rtCstDiscRet")
    public String rtCstDiscRet;
    @Expose
    @SerializedName("rtCstEmail")
    public String rtCstEmail;
    @Expose
    @SerializedName("rtCstName")
    public String rtCstName;
    @Expose
    @SerializedName("rtCstNameOth")
    public String rtCstNameOth;
    @Expose
    @SerializedName("rtCstSex")
    public String rtCstSex;
    @Expose
    @SerializedName("rtCstStaAlwPosCalSo")
    public String rtCstStaAlwPosCalSo;
    @Expose
    @SerializedName("rtCstTaxNo")
    public String rtCstTaxNo;
    @Expose
    @SerializedName("rtCstTel")
    public String rtCstTel;
    @Expose
    @SerializedName("rtLevStaAlwPnt")
    public String rtLevStaAlwPnt;
    @Expose
    @SerializedName("rtPplCodeRet")
    public String rtPplCodeRet;
    /**
     * Only rtTxnBuyTotal and rtTxnPntQty are boxed Doubles, and they stay null when their key is
     * absent.
     */
    @Expose//rtTxnBuyTotal
    @SerializedName("rtTxnBuyTotal")
    public Double rtTxnBuyTotal;

    @Expose//rtTxnPntQty
    @SerializedName("rtTxnPntQty")
    public Double rtTxnPntQty;
}
