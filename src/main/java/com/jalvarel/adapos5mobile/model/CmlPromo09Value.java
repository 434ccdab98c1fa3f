/*
 * Holds nine nullable text columns, FT01 to FT09, each bound by IColumn to the field's own name.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

public class CmlPromo09Value {
    /**
     * Column names use two-digit numbering, FT01 rather than FT1, and each field repeats its
     * column name exactly, so renaming one breaks its binding.
     */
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
    @IColumn(name = "FT07")
    public String FT07;
    @IColumn(name = "FT08")
    public String FT08;
    @IColumn(name = "FT09")
    public String FT09;
}
