/*
 * Holds two text columns, FT01 and FT02, each bound by IColumn to its own name.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

public class CmlPromo02Value {
    @IColumn(name = "FT01")
    public String FT01;
    @IColumn(name = "FT02")
    public String FT02;
}
