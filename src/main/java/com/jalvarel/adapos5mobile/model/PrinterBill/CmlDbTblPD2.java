/*
 * Holds three columns; FTPmhDocNo and FCXpdGetQtyDiv also appear in CmlDbTblPDCpn with the same
 * names and Java types.
 */
package com.jalvarel.adapos5mobile.model.PrinterBill;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CmlDbTblPD2 implements Serializable {
    @IColumn(name = "FCXpdGetQtyDiv")
    public double FCXpdGetQtyDiv;
    @IColumn(name = "FTPmhDocNo")
    public String FTPmhDocNo;
    @IColumn(name = "FTXpdCpnText")
    public String FTXpdCpnText;
}
