/*
 * Holds one row of twelve line-item columns as public fields; each @IColumn annotation carries a
 * column name spelled the same as its field, and nothing is computed here.
 */
package com.jalvarel.adapos5mobile.model.PrinterBill;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's fields, and adding,
 * removing or renaming a field makes earlier serialized copies unreadable.
 */
public class CmlDbTblDT implements Serializable {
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
    @IColumn(name = "FCXsdQty")
    public double FCXsdQty;
    @IColumn(name = "FCXsdAmtB4DisChg")
    public double FCXsdAmtB4DisChg;
    @IColumn(name = "FCXsdNet")
    public double FCXsdNet;
    @IColumn(name = "FTXsdStaPdt")
    public String FTXsdStaPdt;
    @IColumn(name = "FTXsdPdtNameABB")
    public String FTXsdPdtNameABB;
}
