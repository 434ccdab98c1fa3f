/*
 * One document header read by Jackson, which maps each rt, rd, rc or rn prefixed JSON key onto the
 * FT, FD, FC or FN field beside it. Codes, statuses and dates stay Strings, totals are Double
 * objects and three counters are primitive int. The from/to branch, shop, warehouse and merchant
 * keys match those that cmlTmpTFITranferHD reads through Gson.
 */
package com.jalvarel.adapos5mobile.model.PdtTranfer;

import com.fasterxml.jackson.annotation.JsonProperty;

public class cmlTboHD {
    @JsonProperty("rtXthDocNo")
    public String FTXthDocNo;
    /**
     * Dates are kept as the strings the JSON carries, with no parsing here.
     */
    @JsonProperty("rdXthDocDate")
    public String FDXthDocDate;
    @JsonProperty("rtBchCode")
    public String FTBchCode;
    /**
     * rtXthBchFrm through rtXthWhTo and the merchant pair are the same keys that
     * cmlTmpTFITranferHD reads via Gson, so the same JSON header can fill both classes.
     */
    @JsonProperty("rtXthBchFrm")
    public String FTXthBchFrm;
    @JsonProperty("rtXthBchTo")
    public String FTXthBchTo;
    @JsonProperty("rtXthShopFrm")
    public String FTXthShopFrm;
    @JsonProperty("rtXthShopTo")
    public String FTXthShopTo;
    @JsonProperty("rtXthWhFrm")
    public String FTXthWhFrm;
    @JsonProperty("rtXthWhTo")
    public String FTXthWhTo;
    @JsonProperty("rdXthRefExtDate")
    public String FDXthRefExtDate;
    @JsonProperty("rdXthRefIntDate")
    public String FDXthRefIntDate;
    /**
     * Amounts are Double objects, so a missing key leaves them null and callers must check before
     * unboxing.
     */
    @JsonProperty("rcXthTotal")
    public Double FCXthTotal;
    /**
     * As a primitive int this reads 0 when the key is missing, so a missing value and an explicit
     * 0 look alike.
     */
    @JsonProperty("rnXthStaRef")
    public int FNXthStaRef;
    @JsonProperty("rnXthDocPrint")
    public int FNXthDocPrint;
    @JsonProperty("rtSpnCode")
    public String FTSpnCode;
    @JsonProperty("rcXthVatable")
    public Double FCXthVatable;
    @JsonProperty("rcXthVat")
    public Double FCXthVat;
    @JsonProperty("rtXthVATInOrEx")
    public String FTXthVATInOrEx;
    @JsonProperty("rtDptCode")
    public String FTDptCode;
    @JsonProperty("rtUsrCode")
    public String FTUsrCode;
    @JsonProperty("rtXthApvCode")
    public String FTXthApvCode;
    @JsonProperty("rtRsnCode")
    public String FTRsnCode;

    @JsonProperty("rnXthStaDocAct")
    public int FNXthStaDocAct;
    @JsonProperty("rtXthStaDoc")
    public String FTXthStaDoc;
    @JsonProperty("rtXthStaApv")
    public String FTXthStaApv;
    @JsonProperty("rtXthStaPrcStk")
    public String FTXthStaPrcStk;
    @JsonProperty("rtXthStaPrcDoc")
    public String FTXthStaPrcDoc;
    @JsonProperty("rtLastUpdBy")
    public String FTLastUpdBy;
    @JsonProperty("rdCreateOn")
    public String FDCreateOn;
    @JsonProperty("rtCreateBy")
    public String FTCreateBy;
    @JsonProperty("rdLastUpdOn")
    public String FDLastUpdOn;
    @JsonProperty("rtXthRmk")
    public String FTXthRmk;
    @JsonProperty("rtXthMerchantFrm")
    public String FTXthMerchantFrm;
    @JsonProperty("rtXthMerchantTo")
    public String FTXthMerchantTo;
    @JsonProperty("rtXthStaDelMQ")
    public String FTXthStaDelMQ;
    @JsonProperty("rtXthRefExt")
    public String FTXthRefExt;
    @JsonProperty("rtXthRefInt")
    public String FTXthRefInt;
}
