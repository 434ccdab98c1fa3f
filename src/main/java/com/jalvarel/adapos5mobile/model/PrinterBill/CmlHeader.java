/*
 * Holds one row of three String columns; FNSmgSeq is text, so sorting by it compares characters
 * and puts "10" before "9".
 */
package com.jalvarel.adapos5mobile.model.PrinterBill;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CmlHeader implements Serializable{

    @IColumn(name = "FTSmgType")
    public String FTSmgType;
    @IColumn(name = "FNSmgSeq")
    public String FNSmgSeq;
    @IColumn(name = "FTSmgName")
    public String FTSmgName;

}
