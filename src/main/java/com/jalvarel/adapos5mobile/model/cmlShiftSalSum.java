/*
 * Holds one column-bound row for a shift: the FTBchCode and FTShfCode identifiers plus five count
 * and amount columns, all held as Strings.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlShiftSalSum implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTBchCode")
    public String FTBchCode;

    @IColumn(name = "FTShfCode")
    public String FTShfCode;



    /**
     * The counts and amounts from here on are Strings, so totals need parsing, and because String
     * comparison works by character, "100" compares before "20".
     */
    @IColumn(name = "FNCntSale")
    public String FNCntSale;

    @IColumn(name = "FCAmtSale")
    public String FCAmtSale;

    @IColumn(name = "FNCntRef")
    public String FNCntRef;

    @IColumn(name = "FCAmtRef")
    public String FCAmtRef;

    @IColumn(name = "FCXshRnd")
    public String FCXshRnd;



}
