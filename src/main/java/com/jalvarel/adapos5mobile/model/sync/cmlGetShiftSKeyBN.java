/*
 * Holds one record of eight public fields, each bound to a JSON key by Jackson and to a column
 * name by IColumn; the first four share their names with cmlGetShiftDT.
 */
package com.jalvarel.adapos5mobile.model.sync;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlGetShiftSKeyBN implements Serializable {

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


    @IColumn(name = "FTBntCode")
    @JsonProperty(value = "rtBntCode")
    public String FTBntCode;

    @IColumn(name = "FNKbnQty")
    @JsonProperty(value = "rnKbnQty")
    public Integer FNKbnQty;

    /**
     * FCKbnAmt and FCKbnRateAmt are primitive doubles, so an absent key leaves 0.0, whereas an
     * absent rnKbnQty leaves FNKbnQty null.
     */
    @IColumn(name = "FCKbnAmt")
    @JsonProperty(value = "rcKbnAmt")
    public double FCKbnAmt;

    @IColumn(name = "FCKbnRateAmt")
    @JsonProperty(value = "rcKbnRateAmt")
    public double FCKbnRateAmt;

}
