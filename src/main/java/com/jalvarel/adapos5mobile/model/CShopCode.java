/*
 * Serializable one-column row: ITable and IColumn bind it to table CShopCode and its FTShpCode
 * column, with a fixed serialVersionUID.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;

import java.io.Serializable;

@ITable(name = "CShopCode")
public class CShopCode implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTShpCode")
    public String FTShpCode;

}
