/*
 * Holds one row of two columns, the String FTPmdGrpName and the double FCXpdDis, both public and
 * unset until assigned.
 */
package com.jalvarel.adapos5mobile.model.PrinterBill;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CmlDbTblPD implements Serializable {
    @IColumn(name = "FTPmdGrpName")
    public String FTPmdGrpName;
    @IColumn(name = "FCXpdDis")
    public double FCXpdDis;
}
