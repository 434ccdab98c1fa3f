/*
 * Result row mapped only by @IColumn, with no @ITable. FNHldNo and FCXshGrand are boxed and so can
 * hold null, and FDXshDocDate stays a string.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CmlCheckHoldBill implements Serializable
{
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FNHldNo")
    public Integer FNHldNo;

    @IColumn(name = "FTXshDocNo")
    public String FTXshDocNo;

    @IColumn(name = "FDXshDocDate")
    public String FDXshDocDate;

    @IColumn(name = "FTCstCode")
    public String FTCstCode;

    @IColumn(name = "FTXshDisChgTxt")
    public String FTXshDisChgTxt;

    @IColumn(name = "FCXshGrand")
    public Double FCXshGrand;
}
