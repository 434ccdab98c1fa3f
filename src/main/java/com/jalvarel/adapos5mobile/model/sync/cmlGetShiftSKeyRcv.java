/*
 * Carries one record of seven public fields mapped to Jackson JSON keys and IColumn column names;
 * FTRcvCode and FCRcvPayAmt reuse the names found in cmlGetShiftSSumRcv.
 */
package com.jalvarel.adapos5mobile.model.sync;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlGetShiftSKeyRcv implements Serializable {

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


    @IColumn(name = "FTRcvCode")
    @JsonProperty(value = "rtRcvCode")
    public String FTRcvCode;

    /**
     * Both amounts are primitive doubles: they are never null, and an absent JSON key leaves them
     * at 0.0.
     */
    @IColumn(name = "FCRcvRndAmt")
    @JsonProperty(value = "rcRcvRndAmt")
    public double FCRcvRndAmt;

    @IColumn(name = "FCRcvPayAmt")
    @JsonProperty(value = "rcRcvPayAmt")
    public double FCRcvPayAmt;
}
