/*
 * Holds one row of five columns, typed int and double for the numbers, sharing the FNXsdSeqNo
 * column with CmlDbTblDT.
 */
package com.jalvarel.adapos5mobile.model.PrinterBill;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CmlDbTblDTDis implements Serializable {
    @IColumn(name = "FNXsdSeqNo")
    public int FNXsdSeqNo;
    @IColumn(name = "FTXddDisChgTxt")
    public String FTXddDisChgTxt;
    @IColumn(name = "FTXddDisChgType")
    public String FTXddDisChgType;
    @IColumn(name = "FCXddValue")
    public double FCXddValue;
    @IColumn(name="FCXddNet")
    public double FCXddNet;

}
