/*
 * Serializable row type for history lines: sequence, mobile document number, product code,
 * barcode, name, unit, and two quantities, each tied through IColumn.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlGetPdtTbiHistoryList implements Serializable
{

    private static final long serialVersionUID = 1L;

    /**
     * Integer wrapper, so a row without a sequence stays null.
     */
    @IColumn(name = "FNSeqNo")
    public Integer FNSeqNo;

    @IColumn(name = "FTMobileDocNo")
    public String FTMobileDocNo;

    @IColumn(name = "FTPdtCode")
    public String FTPdtCode;

    @IColumn(name = "FTPdtBar")
    public String FTPdtBar;

    @IColumn(name = "FTPdtName")
    public String FTPdtName;

    @IColumn(name = "FTUnitName")
    public String FTUnitName;

    /**
     * FCQty and FCRefQty are nullable Doubles. Subtracting or comparing them needs a null check to
     * avoid an unboxing exception.
     */
    @IColumn(name = "FCQty")
    public Double FCQty;

    @IColumn(name = "FCRefQty")
    public Double FCRefQty;
}
