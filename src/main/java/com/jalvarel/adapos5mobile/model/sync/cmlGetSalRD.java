/*
 * Holds one record that carries FTXshDocNo, FTBchCode and an Integer FNXrdSeqNo. Its public fields
 * are bound through r-prefixed Jackson keys and have IColumn names equal to the field names.
 */
package com.jalvarel.adapos5mobile.model.sync;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlGetSalRD implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTXshDocNo")
    @JsonProperty("rtXshDocNo")
    public String FTXshDocNo;

    @IColumn(name = "FNXrdSeqNo")
    @JsonProperty("rnXrdSeqNo")
    public Integer FNXrdSeqNo;

    @IColumn(name = "FTBchCode")
    @JsonProperty("rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTRdhDocType")
    @JsonProperty("rtRdhDocType")
    public String FTRdhDocType;

    @IColumn(name = "FTXrdRefCode")
    @JsonProperty("rtXrdRefCode")
    public String FTXrdRefCode;

    @IColumn(name = "FCXrdPdtQty")
    @JsonProperty("rcXrdPdtQty")
    public double FCXrdPdtQty;

    /**
     * FNXrdRefSeq and FNXrdPntUse are Integer, so either one is null when absent and must be
     * checked before unboxing.
     */
    @IColumn(name = "FNXrdRefSeq")
    @JsonProperty("rnXrdRefSeq")
    public Integer FNXrdRefSeq;

    @IColumn(name = "FNXrdPntUse")
    @JsonProperty("rnXrdPntUse")
    public Integer FNXrdPntUse;

}
