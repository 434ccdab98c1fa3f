/*
 * Serializable one-column row: ITable and IColumn bind it to table CSaleDoc and its FTXshDocNo
 * column, with a fixed serialVersionUID.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;

import java.io.Serializable;

@ITable(name = "CSaleDoc")
public class CSaleDoc implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTXshDocNo")
    public String FTXshDocNo;

}
