/*
 * Holds a row of twelve double values, each tied by IColumn to the column of the same name. It is
 * serializable with serialVersionUID 1.
 */
package com.jalvarel.adapos5mobile.model.Sale;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlLoadSalDT implements Serializable{
    private static final long serialVersionUID = 1L;
    /**
     * All fields are primitive double, so a field that is never filled reads as 0.0 and cannot be
     * told apart from a real zero.
     */
    @IColumn(name = "FCXshTotal")
    public double FCXshTotal;
    @IColumn(name = "FCXshTotalNoDis")
    public double FCXshTotalNoDis;
    @IColumn(name = "FCXshTotalB4DisChgNV")
    public double FCXshTotalB4DisChgNV;
    @IColumn(name = "FCXshTotalB4DisChgV")
    public double FCXshTotalB4DisChgV;
    @IColumn(name = "FCXshTotalAfDisChgV")
    public double FCXshTotalAfDisChgV;
    @IColumn(name = "FCXshTotalAfDisChgNV")
    public double FCXshTotalAfDisChgNV;
    @IColumn(name = "FCXshTotalNV")
    public double FCXshTotalNV;
    @IColumn(name = "FCXshAmtNV")
    public double FCXshAmtNV;
    @IColumn(name = "FCXshVat")
    public double FCXshVat;
    @IColumn(name = "FCXshAmtV")
    public double FCXshAmtV;
    @IColumn(name = "FCXshVatable")
    public double FCXshVatable;
    @IColumn(name = "FCXshGrand")
    public double FCXshGrand;

}
