/*
 * Holds one row of nine columns, three of them doubles; FDXhdDateIns stays a String, and
 * FTXshDocNo and FTBchCode are the columns it shares with CmlDbTblHDCst.
 */
package com.jalvarel.adapos5mobile.model.PrinterBill;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CmlDbTblHDDis implements Serializable {

    @IColumn(name = "FTXshDocNo")
    public String FTXshDocNo;
    @IColumn(name = "FTXhdDisChgTxt")
    public String FTXhdDisChgTxt;
    @IColumn(name = "FTXhdDisChgType")
    public String FTXhdDisChgType;
    /**
     * An unset double reads 0.0, which cannot be told apart from a stored zero.
     */
    @IColumn(name = "FCXhdTotalAfDisChg")
    public double FCXhdTotalAfDisChg;
    @IColumn(name = "FCXhdAmt")
    public double FCXhdAmt;
    @IColumn(name = "FCXhdDisChg")
    public double FCXhdDisChg;
    @IColumn(name = "FDXhdDateIns")
    public String FDXhdDateIns;
    @IColumn(name = "FTBchCode")
    public String FTBchCode;
    @IColumn(name = "FTXhdRefCode")
    public String FTXhdRefCode;
}
