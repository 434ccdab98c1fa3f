/*
 * Carries one record of nine public fields, each bound to a Jackson JSON key and an IColumn column
 * name; its first three fields use the same names as in cmlGetTaxDT, and the rest carry an Xdd
 * part.
 */
package com.jalvarel.adapos5mobile.model.sync;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlGetTaxDTDis implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTXshDocNo")
    @JsonProperty(value = "rtXshDocNo")
    public String FTXshDocNo;

    @IColumn(name = "FNXsdSeqNo")
    @JsonProperty(value = "rnXsdSeqNo")
    public Integer FNXsdSeqNo;

    @IColumn(name = "FTBchCode")
    @JsonProperty(value = "rtBchCode")
    public String FTBchCode;

    /**
     * FNXddStaDis is an Integer, so it is null when rnXddStaDis is absent, while the two FC
     * amounts below fall back to 0.0.
     */
    @IColumn(name = "FNXddStaDis")
    @JsonProperty(value = "rnXddStaDis")
    public Integer FNXddStaDis;

    @IColumn(name = "FCXddNet")
    @JsonProperty(value = "rcXddNet")
    public double FCXddNet;

    @IColumn(name = "FCXddValue")
    @JsonProperty(value = "rcXddValue")
    public double FCXddValue;

    @IColumn(name = "FTXddDisChgType")
    @JsonProperty(value = "rtXddDisChgType")
    public String FTXddDisChgType;

    @IColumn(name = "FTXddDisChgTxt")
    @JsonProperty(value = "rtXddDisChgTxt")
    public String FTXddDisChgTxt;

    @IColumn(name = "FDXddDateIns")
    @JsonProperty(value = "rdXddDateIns")
    public String FDXddDateIns;


}
