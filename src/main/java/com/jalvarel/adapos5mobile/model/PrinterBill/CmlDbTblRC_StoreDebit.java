/*
 * Holds three of CmlDbTblRC's columns, FTXrcRefNo1, FCXrcNet and FCXrcUsrPayAmt, with the same
 * types, so a change to them there must be repeated here.
 */
package com.jalvarel.adapos5mobile.model.PrinterBill;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CmlDbTblRC_StoreDebit implements Serializable {
    @IColumn(name = "FTXrcRefNo1")
    public String FTXrcRefNo1;
    @IColumn(name = "FCXrcNet")
    public double FCXrcNet;
    @IColumn(name = "FCXrcUsrPayAmt")
    public double FCXrcUsrPayAmt;
}
