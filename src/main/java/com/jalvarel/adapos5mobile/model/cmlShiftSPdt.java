/*
 * Holds one column-bound row of three Strings, carrying the same column names as cmlShiftRate with
 * FTSrpNameRef placed first.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlShiftSPdt implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTSrpNameRef")
    public String FTSrpNameRef;

    /**
     * Both numeric-looking columns are Strings, so arithmetic needs a parse first, and that parse
     * fails on null or non-numeric text.
     */
    @IColumn(name = "FCSrpQty")
    public String FCSrpQty;

    @IColumn(name = "FCSrpAmt")
    public String FCSrpAmt;




}
