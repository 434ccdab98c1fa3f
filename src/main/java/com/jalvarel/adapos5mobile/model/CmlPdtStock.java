/*
 * Serializable holder with a nullable Double quantity and two text columns, each bound by IColumn
 * to the same-named column.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CmlPdtStock implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FCStkQty")
    public Double FCStkQty;
    @IColumn(name = "FTPdtCode")
    public String FTPdtCode;
    @IColumn(name = "FTPdtName")
    public String FTPdtName;
}
