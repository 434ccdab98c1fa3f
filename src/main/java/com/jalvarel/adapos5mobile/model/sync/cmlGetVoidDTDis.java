/*
 * Holds one discount or charge record for a line of a voided document, mapped both to database
 * columns through IColumn and to JSON keys through JsonProperty. It uses the same key field names
 * as cmlGetVoidDT (FNVidNo, FNXidSeqNo, FTBchCode, FTXihDocNo), so records can be matched to their
 * line by those values.
 */
package com.jalvarel.adapos5mobile.model.sync;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlGetVoidDTDis implements Serializable{
    private static final long serialVersionUID = 1L;
    @IColumn(name = "FNVidNo")
    @JsonProperty(value = "rnVidNo")
    public Integer FNVidNo;
    @IColumn(name = "FNXddStaDis")
    @JsonProperty(value = "rnXddStaDis")
    public Integer FNXddStaDis;
    @IColumn(name = "FNXidSeqNo")
    @JsonProperty(value = "rnXidSeqNo")
    public Integer FNXidSeqNo;
    @IColumn(name = "FTBchCode")
    @JsonProperty(value = "rtBchCode")
    public String  FTBchCode;
    @IColumn(name = "FTXddDisChgTxt")
    @JsonProperty(value = "rtXddDisChgTxt")
    public String  FTXddDisChgTxt;
    @IColumn(name = "FTXddDisChgType")
    @JsonProperty(value = "rtXddDisChgType")
    public String  FTXddDisChgType;
    @IColumn(name = "FTXihDocNo")
    @JsonProperty(value = "rtXihDocNo")
    public String  FTXihDocNo;
    /**
     * Like the other FC fields, these are primitive doubles, so they read as 0.0 when the key is
     * missing.
     */
    @IColumn(name = "FCXddNet")
    @JsonProperty(value = "rcXddNet")
    public double  FCXddNet;
    @IColumn(name = "FCXddValue")
    @JsonProperty(value = "rcXddValue")
    public double  FCXddValue;
    @IColumn(name = "FDXddDateIns")
    @JsonProperty(value = "rdXddDateIns")
    public String  FDXddDateIns;
}
