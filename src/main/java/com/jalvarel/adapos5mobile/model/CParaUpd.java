/*
 * A serializable row of a table named CParaUpd, whose column names equal the field names. All
 * three values are Strings, and the fixed serialVersionUID of 1 keeps serialized forms compatible
 * while the fields stay unchanged.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;

import java.io.Serializable;

@ITable(name="CParaUpd")
public class CParaUpd implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name="tPosCode")
    public String    tPosCode;                   // รหัสเครื่อง POS
    @IColumn(name="tData")
    public String    tData;
    @IColumn(name="tAlt109")
    public String    tAlt109;
}
