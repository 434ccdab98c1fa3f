/*
 * Holds one record mapped like cmlGetSalDT. IColumn names equal the field names, and most JSON
 * keys swap F for r with a lowercase type letter, so rcXddValue fills FCXddValue. FNXddStaDis and
 * FNXsdSeqNo are Integer and stay null when absent.
 */
package com.jalvarel.adapos5mobile.model.sync;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlGetSalDTDis implements Serializable {
    private static final long serialVersionUID = 1L;
    @IColumn(name = "FCXddNet")
    @JsonProperty("rcXddNet")
    public double FCXddNet;
    @IColumn(name = "FCXddValue")
    @JsonProperty("rcXddValue")
    public double FCXddValue;
    @IColumn(name = "FDXddDateIns")
    @JsonProperty("rdXddDateIns")
    public String FDXddDateIns;
    @IColumn(name = "FNXddStaDis")
    @JsonProperty("rnXddStaDis")
    public Integer FNXddStaDis;
    @IColumn(name = "FNXsdSeqNo")
    @JsonProperty("rnXsdSeqNo")
    public Integer FNXsdSeqNo;
    @IColumn(name = "FTBchCode")
    @JsonProperty("rtBchCode")
    public String FTBchCode;
    /**
     * Here the JSON key is the column name itself, FTDisCode, not an r-prefixed key; FTRsnCode
     * below does the same, so a payload must use those exact names.
     */
    @IColumn(name = "FTDisCode")
    @JsonProperty("FTDisCode")
    public String FTDisCode;
    @IColumn(name = "FTRsnCode")
    @JsonProperty("FTRsnCode")
    public String FTRsnCode;
    @IColumn(name = "FTXddDisChgTxt")
    @JsonProperty("rtXddDisChgTxt")
    public String FTXddDisChgTxt;
    @IColumn(name = "FTXddDisChgType")
    @JsonProperty("rtXddDisChgType")
    public String FTXddDisChgType;
    @IColumn(name = "FTXddRefCode")
    @JsonProperty("rtXddRefCode")
    public String FTXddRefCode;
    @IColumn(name = "FTXshDocNo")
    @JsonProperty("rtXshDocNo")
    public String FTXshDocNo;

}
