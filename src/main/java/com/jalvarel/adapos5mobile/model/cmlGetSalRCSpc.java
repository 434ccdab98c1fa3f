/*
 * Carries one set of values through two mappings at once. Each public field has an IColumn name
 * equal to its own name and a Jackson JSON key in an r-prefixed form. The numbers are boxed, so
 * any of them can be null when no value is set.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlGetSalRCSpc implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTBchCode")
    @JsonProperty("rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTXshDocNo")
    @JsonProperty("rtXshDocNo")
    public String FTXshDocNo;

    @IColumn(name = "FNXrcSeqNo")
    @JsonProperty("rnXrcSeqNo")
    public Integer FNXrcSeqNo;

    @IColumn(name = "FCXrcAmt")
    @JsonProperty("rcXrcAmt")
    public Double FCXrcAmt;

    @IColumn(name = "FCXrcInterest")
    @JsonProperty("rcXrcInterest")
    public Double FCXrcInterest;

    /**
     * The JSON key here is rcFCXrcFee, which keeps the FC letters, so a payload must use that
     * exact spelling for Jackson to fill this field.
     */
    @IColumn(name = "FCXrcFee")
    @JsonProperty("rcFCXrcFee")
    public Double FCXrcFee;


    @IColumn(name = "FCXrcNet")
    @JsonProperty("rcXrcNet")
    public Double FCXrcNet;

    @IColumn(name = "FNXrcQtyMth")
    @JsonProperty("rnXrcQtyMth")
    public Integer FNXrcQtyMth;

    @IColumn(name = "FCXrcAmtMth")
    @JsonProperty("rcXrcAmtMth")
    public Double FCXrcAmtMth;

}
