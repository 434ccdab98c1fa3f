/*
 * Holds only FCXsdQty, as a String, unlike the double bound to the same column name in CmlDbTblDT.
 */
package com.jalvarel.adapos5mobile.model.PrinterBill;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CmlDbTblQty implements Serializable {
    @IColumn(name = "FCXsdQty")
    public String FCXsdQty;
}
