/*
 * Holds one row keyed by a document number and sequence, which Jackson maps to JSON keys beginning
 * with rt, rn or rc while IColumn attaches a separate column name to each field.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlSalRDTMP implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Each field has a JSON key that differs from its column name, for example rtXshDocNo against
     * FTXshDocNo, so a rename on one side must leave the other annotation unchanged.
     */
    @JsonProperty("rtXshDocNo")
    @IColumn(name = "FTXshDocNo")
    public String FTXshDocNo;

    @JsonProperty("rtBchCode")
    @IColumn(name = "FTBchCode")
    public String FTBchCode;

    @JsonProperty("rtRdhDocType")
    @IColumn(name = "FTRdhDocType")
    public String FTRdhDocType;

    @JsonProperty("rnXrdSeqNo")
    @IColumn(name = "FNXrdSeqNo")
    public Integer FNXrdSeqNo;

    /**
     * As a primitive double this field cannot be null: when no value is set it stays 0.0, whereas
     * the Integer fields stay null.
     */
    @JsonProperty("rcXrdPdtQty")
    @IColumn(name = "FCXrdPdtQty")
    public double FCXrdPdtQty;

    @JsonProperty("rtXrdRefCode")
    @IColumn(name = "FTXrdRefCode")
    public String FTXrdRefCode;

    @JsonProperty("rnXrdRefSeq")
    @IColumn(name = "FNXrdRefSeq")
    public Integer FNXrdRefSeq;

    @JsonProperty("rnXrdPntUse")
    @IColumn(name = "FNXrdPntUse")
    public Integer FNXrdPntUse;


}
