/*
 * Holds one record as public fields, each with an IColumn column name equal to the field name and
 * a Jackson JSON key. The key turns the leading F into r and lowercases the type letter, so
 * rcXdpDisAvg fills FCXdpDisAvg. The nine amounts are primitive doubles that default to 0.0 when
 * absent, while FNXsdSeqNo is an Integer that stays null instead.
 */
package com.jalvarel.adapos5mobile.model.sync;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlGetSalDTPmt implements Serializable {
    private static final long serialVersionUID = 1L;
    @IColumn(name = "FCXdpDis")
    @JsonProperty("rcXdpDis")
    public double FCXdpDis;
    @IColumn(name = "FCXdpDisAvg")
    @JsonProperty("rcXdpDisAvg")
    public double FCXdpDisAvg;
    /**
     * Each value is filled only from JSON and none is derived from another, so FCXdpNet is not
     * computed from FCXdpDis or FCXdpSetPrice.
     */
    @IColumn(name = "FCXdpGetCond")
    @JsonProperty("rcXdpGetCond")
    public double FCXdpGetCond;
    @IColumn(name = "FCXdpGetQtyDiv")
    @JsonProperty("rcXdpGetQtyDiv")
    public double FCXdpGetQtyDiv;
    @IColumn(name = "FCXdpGetValue")
    @JsonProperty("rcXdpGetValue")
    public double FCXdpGetValue;
    @IColumn(name = "FCXdpNet")
    @JsonProperty("rcXdpNet")
    public double FCXdpNet;
    @IColumn(name = "FCXdpPoint")
    @JsonProperty("rcXdpPoint")
    public double FCXdpPoint;
    @IColumn(name = "FCXdpQtyAll")
    @JsonProperty("rcXdpQtyAll")
    public double FCXdpQtyAll;
    @IColumn(name = "FCXdpSetPrice")
    @JsonProperty("rcXdpSetPrice")
    public double FCXdpSetPrice;
    /**
     * Unboxing a null here into an int throws, so check for null before any arithmetic.
     */
    @IColumn(name = "FNXsdSeqNo")
    @JsonProperty("rnXsdSeqNo")
    public Integer FNXsdSeqNo;
    @IColumn(name = "FTBchCode")
    @JsonProperty("rtBchCode")
    public String FTBchCode;
    @IColumn(name = "FTPmhCode")
    @JsonProperty("rtPmhCode")
    public String FTPmhCode;
    @IColumn(name = "FTXdpGrpName")
    @JsonProperty("rtXdpGrpName")
    public String FTXdpGrpName;
    @IColumn(name = "FTXdpStaExceptPmt")
    @JsonProperty("rtXdpStaExceptPmt")
    public String FTXdpStaExceptPmt;
    @IColumn(name = "FTXdpStaRcv")
    @JsonProperty("rtXdpStaRcv")
    public String FTXdpStaRcv;
    /**
     * Text, as the barcode in cmlGetSalDT, so leading zeros and letters are kept.
     */
    @IColumn(name = "FTXsdBarCode")
    @JsonProperty("rtXsdBarCode")
    public String FTXsdBarCode;
    @IColumn(name = "FTXshDocNo")
    @JsonProperty("rtXshDocNo")
    public String FTXshDocNo;

}
