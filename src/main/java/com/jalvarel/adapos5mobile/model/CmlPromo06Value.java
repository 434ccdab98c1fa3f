/*
 * Holds six nullable text columns, FT01 to FT06, each bound by IColumn to a column carrying
 * exactly the field's name, with two-digit numbering.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

public class CmlPromo06Value {
    @IColumn(name = "FT01")
    public String FT01;
    @IColumn(name = "FT02")
    public String FT02;
    @IColumn(name = "FT03")
    public String FT03;
    @IColumn(name = "FT04")
    public String FT04;
    @IColumn(name = "FT05")
    public String FT05;
    @IColumn(name = "FT06")
    public String FT06;
}
