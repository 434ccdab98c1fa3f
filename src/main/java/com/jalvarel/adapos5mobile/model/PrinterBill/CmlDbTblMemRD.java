/*
 * Holds a single int column, FNXrdPntUse, which reads 0 when unset and cannot hold a fraction.
 */
package com.jalvarel.adapos5mobile.model.PrinterBill;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CmlDbTblMemRD implements Serializable {
    @IColumn(name = "FNXrdPntUse")
    public int FNXrdPntUse;

}
