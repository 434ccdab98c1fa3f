/*
 * Holds one row of seven IColumn-mapped values plus FNSNFlag, which has no column name.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlSalDTSN implements Serializable {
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

    @IColumn(name = "FCXsdQty")
    public Double FCXsdQty;

    @IColumn(name = "FTXsdStaRet")
    public String FTXsdStaRet;

    /**
     * FNSNFlag carries no IColumn annotation and is a boxed Integer, so it stays null until code
     * sets it.
     */
    public Integer FNSNFlag;
}
