/*
 * Holds FTPdtSerial, FTPdtBatchID and FTXsdStaRet alongside FTBchCode, FTXshDocNo and FNXsdSeqNo,
 * each tagged with IColumn.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlHoldDTSN implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTBchCode")
    public String FTBchCode;

    @IColumn(name = "FTXshDocNo")
    public String FTXshDocNo;

    @IColumn(name = "FNXsdSeqNo")
    public Integer FNXsdSeqNo;

    @IColumn(name = "FTPdtSerial")
    public String FTPdtSerial;

    @IColumn(name = "FTPdtBatchID")
    public String FTPdtBatchID;

    @IColumn(name = "FTXsdStaRet")
    public String FTXsdStaRet;

    /**
     * Has no IColumn tag, unlike the other fields, and stays null until code sets it.
     */
    public Integer FNSNFlag;

}
