/*
 * Holds three text columns, FT01 to FT03, each bound by IColumn to the field's own name.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

public class CmlPromo03Value {
    @IColumn(name = "FT01")
    public String FT01;
    @IColumn(name = "FT02")
    public String FT02;
    @IColumn(name = "FT03")
    public String FT03;
}
