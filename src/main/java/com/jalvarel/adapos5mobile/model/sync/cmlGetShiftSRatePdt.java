/*
 * Holds one record of nine public fields, each mapped to a JSON key by Jackson and to a column
 * name by IColumn, with the same four leading fields as cmlGetShiftDT.
 */
package com.jalvarel.adapos5mobile.model.sync;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlGetShiftSRatePdt implements Serializable {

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

    @IColumn(name = "FTSrpType")
    @JsonProperty(value = "rtSrpType")
    public String FTSrpType;

    @IColumn(name = "FTSrpCodeRef")
    @JsonProperty(value = "rtSrpCodeRef")
    public String FTSrpCodeRef;

    @IColumn(name = "FTSrpNameRef")
    @JsonProperty(value = "rtSrpNameRef")
    public String FTSrpNameRef;

    /**
     * Unlike FNKbnQty in cmlGetShiftSKeyBN, this quantity is a double, so fractions pass through
     * and a missing rcSrpQty reads as 0.0, not null.
     */
    @IColumn(name = "FCSrpQty")
    @JsonProperty(value = "rcSrpQty")
    public double FCSrpQty;

    @IColumn(name = "FCSrpAmt")
    @JsonProperty(value = "rcSrpAmt")
    public double FCSrpAmt;
}
