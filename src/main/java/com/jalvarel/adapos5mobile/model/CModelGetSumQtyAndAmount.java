/*
 * Holds two columns from one query row: FNSvnQty as an Integer and FCSvnAmt as a Double.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

public class CModelGetSumQtyAndAmount {
    @IColumn(name="FNSvnQty")
    public Integer       FNSvnQty;

    @IColumn(name="FCSvnAmt")
    public Double        FCSvnAmt;
}
