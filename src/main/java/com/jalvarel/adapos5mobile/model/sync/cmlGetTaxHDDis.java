/*
 * Holds one record with two text fields, an insert date kept as String and three double amounts,
 * mapped to JSON keys by @JsonProperty and to columns through IColumn.
 */
package com.jalvarel.adapos5mobile.model.sync;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlGetTaxHDDis implements Serializable {

    private static final long serialVersionUID = 1L;

    public cmlGetTaxHDDis() {
        super();
    }

    @IColumn(name = "FTXshDocNo")
    @JsonProperty("rtXshDocNo")
    public String FTXshDocNo;

    @IColumn(name = "FTBchCode")
    @JsonProperty("rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTXhdDisChgType")
    @JsonProperty("rtXhdDisChgType")
    public String FTXhdDisChgType;

    @IColumn(name = "FTXhdDisChgTxt")
    @JsonProperty("rtXhdDisChgTxt")
    public String FTXhdDisChgTxt;

    @IColumn(name = "FDXhdDateIns")
    @JsonProperty("rdXhdDateIns")
    public String FDXhdDateIns;

    /**
     * The three amounts are primitive double: an absent key leaves 0.0 and, with Jackson's default
     * settings, a JSON null also becomes 0.0.
     */
    @IColumn(name = "FCXhdAmt")
    @JsonProperty("rcXhdAmt")
    public double FCXhdAmt;

    @IColumn(name = "FCXhdTotalAfDisChg")
    @JsonProperty("rcXhdTotalAfDisChg")
    public double FCXhdTotalAfDisChg;

    @IColumn(name = "FCXhdDisChg")
    @JsonProperty("rcXhdDisChg")
    public double FCXhdDisChg;

}
