/*
 * Carries one record of seven public fields bound to Jackson JSON keys and IColumn column names;
 * besides the four fields shared with cmlGetShiftDT, it adds FTRcvDocType ahead of the FTRcvCode
 * and FCRcvPayAmt pair also found in cmlGetShiftSKeyRcv.
 */
package com.jalvarel.adapos5mobile.model.sync;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlGetShiftSSumRcv implements Serializable {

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


    @IColumn(name = "FTRcvDocType")
    @JsonProperty(value = "rtRcvDocType")
    public String FTRcvDocType;

    @IColumn(name = "FTRcvCode")
    @JsonProperty(value = "rtRcvCode")
    public String FTRcvCode;

    /**
     * A primitive double: absent input leaves 0.0, never null.
     */
    @IColumn(name = "FCRcvPayAmt")
    @JsonProperty(value = "rcRcvPayAmt")
    public double FCRcvPayAmt;


}
