/*
 * Holds the FTGdtAlwUse column from a query result.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

public class CModelFTGdtAlwUse {
    @IColumn(name="FTGdtAlwUse")
    public String FTGdtAlwUse;
}
