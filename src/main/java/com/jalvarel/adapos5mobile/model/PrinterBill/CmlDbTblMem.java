/*
 * Holds one row of three columns, the String FTMemCode and two doubles, the same shape as
 * CmlDbTblMemTxnRed but bound to different column names.
 */
package com.jalvarel.adapos5mobile.model.PrinterBill;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CmlDbTblMem implements Serializable {
    @IColumn(name = "FTMemCode")
    public String FTMemCode;
    @IColumn(name = "FCTxnPntBillQty")
    public double FCTxnPntBillQty;
    @IColumn(name = "FCTxnPntB4Bill")
    public double FCTxnPntB4Bill;

}
