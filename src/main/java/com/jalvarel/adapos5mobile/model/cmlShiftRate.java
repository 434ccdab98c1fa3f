/*
 * Holds one column-bound row of three Strings, using the same column names as cmlShiftSPdt in a
 * different field order.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlShiftRate implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * FCSrpQty and FCSrpAmt are Strings, so they must be parsed before any arithmetic, and parsing
     * fails on null or non-numeric text.
     */
    @IColumn(name = "FCSrpQty")
    public String FCSrpQty;

    @IColumn(name = "FCSrpAmt")
    public String FCSrpAmt;

    @IColumn(name = "FTSrpNameRef")
    public String FTSrpNameRef;


}
