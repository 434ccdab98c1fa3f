/*
 * Holds one record of five String fields and one Integer field. Each has an IColumn column name
 * and an r-prefixed JSON key, such as rtPdtSerial for FTPdtSerial; absent keys leave null.
 */
package com.jalvarel.adapos5mobile.model.sync;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlGetSalDTSN implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Uses the same column name and JSON key as FNXsdSeqNo in cmlGetSalDT.
     */
    @IColumn(name = "FNXsdSeqNo")
    @JsonProperty("rnXsdSeqNo")
    public Integer FNXsdSeqNo;
    @IColumn(name = "FTBchCode")
    @JsonProperty("rtBchCode")
    public String FTBchCode;
    @IColumn(name = "FTPdtBatchID")
    @JsonProperty("rtPdtBatchID")
    public String FTPdtBatchID;
    @IColumn(name = "FTPdtSerial")
    @JsonProperty("rtPdtSerial")
    public String FTPdtSerial;
    @IColumn(name = "FTXsdStaRet")
    @JsonProperty("rtXsdStaRet")
    public String FTXsdStaRet;
    @IColumn(name = "FTXshDocNo")
    @JsonProperty("rtXshDocNo")
    public String FTXshDocNo;

}
