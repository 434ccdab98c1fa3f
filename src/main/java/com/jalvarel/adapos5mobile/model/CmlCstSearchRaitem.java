/*
 * Jackson model for one entry in the raItems of CmlCstSeachRetrun. It uses the same JSON keys as
 * CmlAdaCusItem, but every field is a String.
 */
package com.jalvarel.adapos5mobile.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class CmlCstSearchRaitem implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("rtCstCode")
    public String FTCstCode;

    @JsonProperty("rtCstName")
    public String FTCstName;

    @JsonProperty("rdCstDob")
    public String FDCstDob;

    @JsonProperty("rtCstTel")
    public String FTCstTel;

    @JsonProperty("rtCstSex")
    public String FTCstSex;

    @JsonProperty("rtPplCodeRet")
    public String FTPplCodeRet;

    @JsonProperty("rtCstEmail")
    public String FTCstEmail;

    @JsonProperty("rtCstTaxNo")
    public String FTCstTaxNo;

    /**
     * rtTxnBuyTotal and rtTxnPntQty are Strings here, unlike the Doubles in CmlAdaCusItem, so
     * numbers come in as text.
     */
    @JsonProperty("rtTxnBuyTotal")
    public String FTTxnBuyTotal;

    @JsonProperty("rtTxnPntQty")
    public String FTTxnPntQty;

    @JsonProperty("rtCstDiscRet")
    public String FTCstDiscRet;

    @JsonProperty("rtCstNameOth")
    public String FTCstNameOth;

    @JsonProperty("rtCstStaAlwPosCalSo")
    public String FTCstStaAlwPosCalSo;

    @JsonProperty("rtCstCrdNo")
    public String FTCstCrdNo;
    @JsonProperty("rtCstCardID")
    public String FTCstCardID;

    /**
     * Keys such as rtClvCode and rtLevStaAlwPnt have no field here. Under Jackson's default
     * setting for unknown properties, a reply carrying them fails to deserialize.
     */
    @JsonProperty("rdCstCrdExpire")
    public String FDCstCrdExpire;

}
