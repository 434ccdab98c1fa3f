/*
 * Holds a single nullable Float column, FCXrcNet, bound by IColumn.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

public class CmlSale {
    @IColumn(name = "FCXrcNet")
    public Float FCXrcNet;
}
