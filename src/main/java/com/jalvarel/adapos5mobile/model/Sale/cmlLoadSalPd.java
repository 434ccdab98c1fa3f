/*
 * Holds five double values tied by IColumn to same-named columns, and all five of those column
 * names also appear in cmlLoadSalDT. Unset fields read as 0.0.
 */
package com.jalvarel.adapos5mobile.model.Sale;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlLoadSalPd implements Serializable{
    private static final long serialVersionUID = 1L;
    @IColumn(name = "FCXshTotal")
    public double FCXshTotal;
    @IColumn(name = "FCXshTotalNoDis")
    public double FCXshTotalNoDis;
    @IColumn(name = "FCXshTotalB4DisChgNV")
    public double FCXshTotalB4DisChgNV;
    @IColumn(name = "FCXshTotalB4DisChgV")
    public double FCXshTotalB4DisChgV;
    @IColumn(name = "FCXshTotalNV")
    public double FCXshTotalNV;
}
