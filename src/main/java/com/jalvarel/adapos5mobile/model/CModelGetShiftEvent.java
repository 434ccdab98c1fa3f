/*
 * Holds the FTEvnCode column read from a query result.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

public class CModelGetShiftEvent {
    @IColumn(name="FTEvnCode")
    public String FTEvnCode;
}
