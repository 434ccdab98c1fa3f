/*
 * Result row mapped only by @IColumn, with two code strings, the FNXrcSeqNo number, and boxed
 * Integer and Double amounts that can each be null.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CmlDbTblRCSpc implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTBchCode")
    public String FTBchCode;

    @IColumn(name = "FTXshDocNo")
    public String FTXshDocNo;

    @IColumn(name = "FNXrcSeqNo")
    public Integer FNXrcSeqNo;

    @IColumn(name = "FCXrcFee")
    public Double FCXrcFee;

    /**
     * FNXrcQtyMth is the only amount field stored as an Integer; the FCXrc values are Doubles.
     */
    @IColumn(name = "FNXrcQtyMth")
    public Integer FNXrcQtyMth;

    @IColumn(name = "FCXrcAmtMth")
    public Double FCXrcAmtMth;

    @IColumn(name = "FCXrcInterest")
    public Double FCXrcInterest;

    @IColumn(name = "FCXrcNet")
    public Double FCXrcNet;

    @IColumn(name = "FCXrcAmt")
    public Double FCXrcAmt;

}
