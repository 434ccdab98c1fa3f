/*
 * Holds a single String column, FTRdhDocType, which reads null until assigned.
 */
package com.jalvarel.adapos5mobile.model.PrinterBill;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CmlDbTblRD implements Serializable {
    @IColumn(name = "FTRdhDocType")
    public String FTRdhDocType;
}
