/*
 * Holds one row of nine values mapped by IColumn: six strings and three nullable Doubles.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlRefSalHDDis implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The field is spelled FTBchcode while the column name is FTBchCode; the annotation, not the
     * field name, carries the column spelling.
     */
    @IColumn(name = "FTBchCode")
    public String FTBchcode;

    @IColumn(name = "FTXshDocNo")
    public String FTXshDocNo;

    @IColumn(name = "FTXhdDisChgType")
    public String FTXhdDisChgType;

    @IColumn(name = "FTXhdDisChgTxt")
    public String FTXhdDisChgTxt;

    @IColumn(name = "FTXhdRefCode")
    public String FTXhdRefCode;

    /**
     * FDXhdDateIns keeps its date as a String, so no date parsing happens here.
     */
    @IColumn(name = "FDXhdDateIns")
    public String FDXhdDateIns;

    @IColumn(name = "FCXhdDisChg")
    public Double FCXhdDisChg;

    @IColumn(name = "FCXhdTotalAfDisChg")
    public Double FCXhdTotalAfDisChg;

    @IColumn(name = "FCXhdAmt")
    public Double FCXhdAmt;
}
