/*
 * Holds one row of fourteen columns: every column of CmlDbTblDT with the same Java types, plus
 * FTXsdPdtNameOTH and FTXsdRmk.
 */
package com.jalvarel.adapos5mobile.model.PrinterBill;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

/**
 * Shares no code with CmlDbTblDT, so a name or type change made there has to be repeated here by
 * hand.
 */
public class CmlDbTblDT_Sum implements Serializable {
    @IColumn(name = "FNXsdSeqNo")
    public int FNXsdSeqNo;
    @IColumn(name = "FCXsdSetPrice")
    public double FCXsdSetPrice;
    @IColumn(name = "FTXsdPdtName")
    public String FTXsdPdtName;
    @IColumn(name = "FTPdtCode")
    public String FTPdtCode;
    @IColumn(name = "FTPunName")
    public String FTPunName;
    @IColumn(name = "FTXsdBarCode")
    public String FTXsdBarCode;
    @IColumn(name = "FTXsdVatType")
    public String FTXsdVatType;
    /**
     * FCXsdQty is a double here but a String in CmlDbTblQty, so a value moved between the two
     * needs conversion.
     */
    @IColumn(name = "FCXsdQty")
    public double FCXsdQty;
    @IColumn(name = "FCXsdAmtB4DisChg")
    public double FCXsdAmtB4DisChg;
    @IColumn(name = "FCXsdNet")
    public double FCXsdNet;
    @IColumn(name = "FTXsdStaPdt")
    public String FTXsdStaPdt;
    @IColumn(name = "FTXsdPdtNameOTH")
    public String FTXsdPdtNameOTH;
    @IColumn(name = "FTXsdPdtNameABB")
    public String FTXsdPdtNameABB;
    @IColumn(name = "FTXsdRmk")
    public String FTXsdRmk;
}
