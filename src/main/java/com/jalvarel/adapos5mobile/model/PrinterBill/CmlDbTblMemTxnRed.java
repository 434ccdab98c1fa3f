/*
 * Holds FTMemCode and two double columns, mirroring CmlDbTblMem's shape but bound to the FCRedPnt
 * column names instead.
 */
package com.jalvarel.adapos5mobile.model.PrinterBill;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CmlDbTblMemTxnRed implements Serializable {
    @IColumn(name = "FTMemCode")
    public String FTMemCode;
    @IColumn(name = "FCRedPntBillQty")
    public double FCRedPntBillQty;
    @IColumn(name = "FCRedPntB4Bill")
    public double FCRedPntB4Bill;

}
