/*
 * Holds one sequenced record of codes, references, a rate factor and amounts as public fields that
 * Jackson reads by their @JsonProperty keys and that carry column names through IColumn. The
 * String fields and the boxed Integer sequence number stay null when their keys are absent, while
 * the double fields fall back to 0.0.
 */
package com.jalvarel.adapos5mobile.model.sync;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlGetTaxRC implements Serializable {

    private static final long serialVersionUID = 1L;

    public cmlGetTaxRC() {
        super();
    }

    @IColumn(name = "FTXshDocNo")
    @JsonProperty("rtXshDocNo")
    public String FTXshDocNo;

    /**
     * Boxed Integer: a missing sequence number stays null, so sorting or keying on it has to
     * handle null first.
     */
    @IColumn(name = "FNXrcSeqNo")
    @JsonProperty("rnXrcSeqNo")
    public Integer FNXrcSeqNo;

    @IColumn(name = "FTBchCode")
    @JsonProperty("rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTRcvCode")
    @JsonProperty("rtRcvCode")
    public String FTRcvCode;

    @IColumn(name = "FTRcvName")
    @JsonProperty("rtRcvName")
    public String FTRcvName;

    @IColumn(name = "FTXrcRefNo1")
    @JsonProperty("rtXrcRefNo1")
    public String FTXrcRefNo1;

    @IColumn(name = "FDXrcRefDate")
    @JsonProperty("rdXrcRefDate")
    public String FDXrcRefDate;

    @IColumn(name = "FTXrcRefDesc")
    @JsonProperty("rtXrcRefDesc")
    public String FTXrcRefDesc;

    @IColumn(name = "FTRteCode")
    @JsonProperty("rtRteCode")
    public String FTRteCode;

    /**
     * Primitive double, so a missing rate factor reads as 0.0 rather than 1; FCXrcNet multiplied
     * by it would give 0.
     */
    @IColumn(name = "FCXrcRteFac")
    @JsonProperty("rcXrcRteFac")
    public double FCXrcRteFac;

    @IColumn(name = "FCXrcNet")
    @JsonProperty("rcXrcNet")
    public double FCXrcNet;

    @IColumn(name = "FTBnkCode")
    @JsonProperty("rtBnkCode")
    public String FTBnkCode;

    @IColumn(name = "FTPhwCode")
    @JsonProperty("rtPhwCode")
    public String FTPhwCode;

    @IColumn(name = "FTXrcRefNo2")
    @JsonProperty("rtXrcRefNo2")
    public String FTXrcRefNo2;

    /**
     * The offline flag is a String, not a boolean, so it is compared as text.
     */
    @IColumn(name = "FTXrcStaPayOffline")
    @JsonProperty("rtXrcStaPayOffline")
    public String FTXrcStaPayOffline;

    @IColumn(name = "FCXrcUsrPayAmt")
    @JsonProperty("rcXrcUsrPayAmt")
    public double FCXrcUsrPayAmt;

    @IColumn(name = "FTXrcRetDocRef")
    @JsonProperty("rtXrcRetDocRef")
    public String FTXrcRetDocRef;

    @IColumn(name = "FCXrcChg")
    @JsonProperty("rcXrcChg")
    public double FCXrcChg;

    @IColumn(name = "FCXrcDep")
    @JsonProperty("rcXrcDep")
    public double FCXrcDep;

    @IColumn(name = "FCXrcFrmLeftAmt")
    @JsonProperty("rcXrcFrmLeftAmt")
    public double FCXrcFrmLeftAmt;

    @IColumn(name = "FTXrcRmk")
    @JsonProperty("rtXrcRmk")
    public String FTXrcRmk;

    @IColumn(name = "FTCreateBy")
    @JsonProperty("rtCreateBy")
    public String FTCreateBy;

    /**
     * Create and update times are String, kept exactly as the JSON gives them.
     */
    @IColumn(name = "FDCreateOn")
    @JsonProperty("rdCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FTLastUpdBy")
    @JsonProperty("rtLastUpdBy")
    public String FTLastUpdBy;

    @IColumn(name = "FDLastUpdOn")
    @JsonProperty("rdLastUpdOn")
    public String FDLastUpdOn;

}
