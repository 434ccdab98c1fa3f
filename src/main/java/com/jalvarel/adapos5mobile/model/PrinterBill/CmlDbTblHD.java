/*
 * Holds one row of twenty-five header columns in public fields, each bound by @IColumn to a column
 * of the same name; the class computes nothing, so any relation among the totals is only what was
 * filled in.
 */
package com.jalvarel.adapos5mobile.model.PrinterBill;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CmlDbTblHD implements Serializable {
    /**
     * FDXshDocDate is a String, so any date parsing or formatting happens outside this class.
     */
    @IColumn(name = "FDXshDocDate")
    public String FDXshDocDate;
    @IColumn(name = "FTUsrCode")
    public String FTUsrCode;
    @IColumn(name = "FTUsrName")
    public String FTUsrName;
    @IColumn(name = "FTXshRefExt")
    public String FTXshRefExt;
    @IColumn(name = "FTXshRefInt")
    public String FTXshRefInt;
    /**
     * The FC fields are binary doubles, so sums of them can carry rounding residue, for example
     * 0.1 + 0.2 gives 0.30000000000000004; round to the needed places before printing or
     * comparing.
     */
    @IColumn(name = "FCXshTotalNV")
    public double FCXshTotalNV;
    @IColumn(name = "FTXshRmk")
    public String FTXshRmk;

    @IColumn(name = "FCXshRnd")
    public double FCXshRnd;
    @IColumn(name = "FCXshTotalB4DisChgV")
    public double FCXshTotalB4DisChgV;
    @IColumn(name = "FCXshTotalAfDisChgV")
    public double FCXshTotalAfDisChgV;
    @IColumn(name = "FCXshVat")
    public double FCXshVat;
    @IColumn(name = "FCXshVatable")
    public double FCXshVatable;

    @IColumn(name = "FCXshDis")
    public double FCXshDis;
    @IColumn(name = "FCXshChg")
    public double FCXshChg;
    @IColumn(name = "FCXshTotal")
    public double FCXshTotal;
    @IColumn(name = "FCXshGrand")
    public double FCXshGrand;
    /**
     * FNXshDocPrint is a String, unlike the int FNXsdSeqNo fields of the line classes, so it needs
     * parsing before numeric use.
     */
    @IColumn(name = "FNXshDocPrint")
    public String FNXshDocPrint;

    @IColumn(name = "FCXshAmtNV")
    public double FCXshAmtNV;
    @IColumn(name = "FCXshAmtV")
    public double FCXshAmtV;
    @IColumn(name = "FCXshTotalNoDis")
    public double FCXshTotalNoDis;
    @IColumn(name = "FCXshTotalB4DisChgNV")
    public double FCXshTotalB4DisChgNV;
    @IColumn(name = "FCXshTotalAfDisChgNV")
    public double FCXshTotalAfDisChgNV;

    @IColumn(name = "FCXshRefAEAmt")
    public double FCXshRefAEAmt;
    @IColumn(name = "FTCstCode")
    public String FTCstCode;
    @IColumn(name = "FTXshDisChgTxt")
    public String FTXshDisChgTxt;

}
