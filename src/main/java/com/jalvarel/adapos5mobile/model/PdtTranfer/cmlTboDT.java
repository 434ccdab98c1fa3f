/*
 * One detail line read by Jackson, which maps each rt, rc, rn or rd prefixed JSON key onto the FT,
 * FC, FN or FD field beside it. Text and dates stay Strings, amounts are Double objects and two
 * counters are primitive int, which changes what a missing key leaves behind. FTXthDocNo and
 * FTBchCode use the same keys as cmlTboHD.
 */
package com.jalvarel.adapos5mobile.model.PdtTranfer;

import com.fasterxml.jackson.annotation.JsonProperty;

public class cmlTboDT {
    @JsonProperty("rtXtdBarCode")
    public String FTXtdBarCode;
    @JsonProperty("rtPdtCode")
    public String FTPdtCode;
    @JsonProperty("rtXtdPdtName")
    public String FTXtdPdtName;
    @JsonProperty("rtPunCode")
    public String FTPunCode;
    @JsonProperty("rtPunName")
    public String FTPunName;
    @JsonProperty("rcXtdFactor")
    public Double FCXtdFactor;
    @JsonProperty("rtVatCode")
    public String FTVatCode;
    @JsonProperty("rcXtdVatRate")
    public Double FCXtdVatRate;
    @JsonProperty("rtXtdVatType")
    public String FTXtdVatType;
    @JsonProperty("rtBchCode")
    public String FTBchCode;
    @JsonProperty("rtXthDocNo")
    public String FTXthDocNo;
    /**
     * As a primitive int this reads 0 when the key is missing, unlike the Double fields, which
     * stay null.
     */
    @JsonProperty("rnXtdSeqNo")
    public int FNXtdSeqNo;
    @JsonProperty("rtXtdPdtStaSet")
    public String FTXtdPdtStaSet;
    @JsonProperty("rnXtdPdtLevel")
    public int FNXtdPdtLevel;
    @JsonProperty("rtXtdPdtParent")
    public String FTXtdPdtParent;
    /**
     * The field name FCrcXtdQtySet keeps the rc of its key, unlike its neighbours, so code must
     * use it as spelled.
     */
    @JsonProperty("rcXtdQtySet")
    public Double FCrcXtdQtySet;
    @JsonProperty("rcXtdSetPrice")
    public Double FCXtdSetPrice;
    @JsonProperty("rcXtdCostEx")
    public Double FCXtdCostEx;
    @JsonProperty("rcXtdCostIn")
    public Double FCXtdCostIn;
    @JsonProperty("rcXtdQty")
    public Double FCXtdQty;
    @JsonProperty("rcXtdQtyAll")
    public Double FCXtdQtyAll;
    @JsonProperty("rtXtdStaPrcStk")
    public String FTXtdStaPrcStk;
    @JsonProperty("rcXtdVatable")
    public Double FCXtdVatable;
    @JsonProperty("rcXtdVat")
    public Double FCXtdVat;
    @JsonProperty("rcXtdNet")
    public Double FCXtdNet;
    @JsonProperty("rcXtdAmt")
    public Double FCXtdAmt;
    @JsonProperty("rtLastUpdBy")
    public String FTLastUpdBy;
    /**
     * Dates arrive and stay as unparsed strings.
     */
    @JsonProperty("rdCreateOn")
    public String FDCreateOn;
    @JsonProperty("rtCreateBy")
    public String FTCreateBy;
    @JsonProperty("rdLastUpdOn")
    public String FDLastUpdOn;
    @JsonProperty("rtXtdRmk")
    public String FTXtdRmk;
}
