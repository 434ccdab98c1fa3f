/*
 * Holds one record of seven public fields, each given a Jackson JSON key and an IColumn column
 * name, starting with the same four fields as cmlGetShiftDT.
 */
package com.jalvarel.adapos5mobile.model.sync;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlGetShiftSLastDoc implements Serializable {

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


    /**
     * An Integer rather than an int, so input without rnLstDocType leaves it null instead of 0.
     */
    @IColumn(name = "FNLstDocType")
    @JsonProperty(value = "rnLstDocType")
    public Integer FNLstDocType;

    @IColumn(name = "FTLstDocNoFrm")
    @JsonProperty(value = "rtLstDocNoFrm")
    public String FTLstDocNoFrm;

    @IColumn(name = "FTLstDocNoTo")
    @JsonProperty(value = "rtLstDocNoTo")
    public String FTLstDocNoTo;


}
