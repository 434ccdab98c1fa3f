/*
 * Holds one record of seven public fields bound to Jackson JSON keys and IColumn column names; the
 * first three share names with cmlGetTaxDT, and FCXsdQty also appears there.
 */
package com.jalvarel.adapos5mobile.model.sync;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlGetTaxDTSN implements Serializable {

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

    @IColumn(name = "FTPdtSerial")
    @JsonProperty(value = "rtPdtSerial")
    public String FTPdtSerial;

    @IColumn(name = "FTXsdStaRet")
    @JsonProperty(value = "rtXsdStaRet")
    public String FTXsdStaRet;

    /**
     * A primitive double, so a missing rcXsdQty leaves 0.0, while FTPdtSerial and FTPdtBatchID
     * stay null when absent.
     */
    @IColumn(name = "FCXsdQty")
    @JsonProperty(value = "rcXsdQty")
    public double FCXsdQty;

    @IColumn(name = "FTPdtBatchID")
    @JsonProperty(value = "rtPdtBatchID")
    public String FTPdtBatchID;

}
