/*
 * Carries one record of eleven public fields, each with a Jackson JSON key and an IColumn column
 * name; FNSdtSeqNo, FTPosCode, FTShfCode and FTBchCode use the same two names as in cmlGetShiftDT.
 */
package com.jalvarel.adapos5mobile.model.sync;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlGetShiftEvent implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FNSdtSeqNo")
    @JsonProperty(value = "rnSdtSeqNo")
    public Integer FNSdtSeqNo;

    @IColumn(name = "FTPosCode")
    @JsonProperty(value = "rtPosCode")
    public String FTPosCode;

    @IColumn(name = "FTShfCode")
    @JsonProperty(value = "rtShfCode")
    public String FTShfCode;

    @IColumn(name = "FTBchCode")
    @JsonProperty(value = "rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTEvnCode")
    @JsonProperty(value = "rtEvnCode")
    public String FTEvnCode;

    /**
     * As a primitive double this can never be null: JSON input without rcSvnAmt leaves it at 0.0,
     * while an absent rnSvnQty leaves FNSvnQty null.
     */
    @IColumn(name = "FCSvnAmt")
    @JsonProperty(value = "rcSvnAmt")
    public double FCSvnAmt;

    /**
     * The timestamp stays text exactly as received; nothing here parses it or checks its format.
     */
    @IColumn(name = "FDHisDateTime")
    @JsonProperty(value = "rdHisDateTime")
    public String FDHisDateTime;

    @IColumn(name = "FTRsnCode")
    @JsonProperty(value = "rtRsnCode")
    public String FTRsnCode;

    @IColumn(name = "FNSvnQty")
    @JsonProperty(value = "rnSvnQty")
    public Integer FNSvnQty;

    @IColumn(name = "FTSvnRemark")
    @JsonProperty(value = "rtSvnRemark")
    public String FTSvnRemark;

    @IColumn(name = "FTSvnApvCode")
    @JsonProperty(value = "rtSvnApvCode")
    public String FTSvnApvCode;
}
