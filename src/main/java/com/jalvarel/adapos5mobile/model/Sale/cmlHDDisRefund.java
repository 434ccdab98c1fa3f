/*
 * Holds a row of values, each field tied by IColumn to a column of the same name, and it does not
 * implement Serializable.
 */
package com.jalvarel.adapos5mobile.model.Sale;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

public class cmlHDDisRefund {
    @IColumn(name = "FTBchCode")
    public String FTBchCode;
    @IColumn(name = "FTXshDocNo")
    public String FTXshDocNo;
    /**
     * The numeric fields are boxed Double, so each stays null rather than 0.0 when nothing is set,
     * and unboxing a null one throws NullPointerException.
     */
    @IColumn(name = "FCXhdTotalAfDisChg")
    public Double FCXhdTotalAfDisChg;
    @IColumn(name = "FCXhdDisChg")
    public Double FCXhdDisChg;
    @IColumn(name = "FTXhdDisChgType")
    public String FTXhdDisChgType;
    @IColumn(name = "FCXhdAmt")
    public Double FCXhdAmt;
    @IColumn(name = "FTXhdDisChgTxt")
    public String FTXhdDisChgTxt;
    @IColumn(name = "FDXhdDateIns")
    public String FDXhdDateIns;
    @IColumn(name = "FTXhdRefCode")
    public String FTXhdRefCode;
    @IColumn(name = "FTRsnCode")
    public String FTRsnCode;
    @IColumn(name = "FTDisCode")
    public String FTDisCode;
}
