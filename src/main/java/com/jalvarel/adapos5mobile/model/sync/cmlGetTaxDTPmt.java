/*
 * Holds one record of seventeen public fields, each bound to a JSON key by Jackson and to a column
 * name by IColumn, with no behaviour of its own. The first three share their names with
 * cmlGetTaxDT, as does FTXsdBarCode, while most of the others carry an Xdp part.
 */
package com.jalvarel.adapos5mobile.model.sync;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlGetTaxDTPmt implements Serializable {

    private static final long serialVersionUID = 1L;


    @IColumn(name = "FTXshDocNo")
    @JsonProperty(value = "rtXshDocNo")
    public String FTXshDocNo;

    @IColumn(name ="FNXsdSeqNo")
    @JsonProperty(value = "rnXsdSeqNo")
    public Integer FNXsdSeqNo;

    @IColumn(name = "FTBchCode")
    @JsonProperty(value = "rtBchCode")
    public String FTBchCode;

    @IColumn(name ="FTPmhCode")
    @JsonProperty(value = "rtPmhCode")
    public String FTPmhCode;

    @IColumn(name = "FTXdpStaRcv")
    @JsonProperty(value = "rtXdpStaRcv")
    public String FTXdpStaRcv;

    /**
     * Each FC field here is a primitive double, so none can be null and a missing JSON key leaves
     * 0.0; the Integer FNXsdSeqNo stays null instead.
     */
    @IColumn(name = "FCXdpNet")
    @JsonProperty(value = "rcXdpNet")
    public double FCXdpNet;

    @IColumn(name = "FCXdpDis")
    @JsonProperty(value = "rcXdpDis")
    public double FCXdpDis;

    @IColumn(name ="FCXdpPoint")
    @JsonProperty(value = "rcXdpPoint")
    public double FCXdpPoint;

    @IColumn(name ="FCXdpGetQtyDiv")
    @JsonProperty(value = "rcXdpGetQtyDiv")
    public double FCXdpGetQtyDiv;

    @IColumn(name = "FCXdpSetPrice")
    @JsonProperty(value = "rcXdpSetPrice")
    public double FCXdpSetPrice;

    @IColumn(name = "FCXdpGetValue")
    @JsonProperty(value = "rcXdpGetValue")
    public double FCXdpGetValue;

    @IColumn(name = "FCXdpGetCond")
    @JsonProperty(value = "rcXdpGetCond")
    public double FCXdpGetCond;

    /**
     * Text, as the barcode in cmlGetTaxDT, so leading zeros and letters are kept.
     */
    @IColumn(name = "FTXsdBarCode")
    @JsonProperty(value = "rtXsdBarCode")
    public String FTXsdBarCode;

    /**
     * Jackson matches keys by the JsonProperty names, not by field order, so the barcode field
     * sitting between Xdp amounts does not change JSON binding.
     */
    @IColumn(name ="FCXdpQtyAll")
    @JsonProperty(value = "rcXdpQtyAll")
    public double FCXdpQtyAll;

    @IColumn(name ="FCXdpDisAvg")
    @JsonProperty(value = "rcXdpDisAvg")
    public double FCXdpDisAvg;

    @IColumn(name ="FTXdpGrpName")
    @JsonProperty(value = "rtXdpGrpName")
    public String FTXdpGrpName;

    /**
     * FTXdpStaExceptPmt is text, so whatever flag value the JSON sends is kept as given, with no
     * check against a fixed set.
     */
    @IColumn(name ="FTXdpStaExceptPmt")
    @JsonProperty(value = "rtXdpStaExceptPmt")
    public String FTXdpStaExceptPmt;


}
