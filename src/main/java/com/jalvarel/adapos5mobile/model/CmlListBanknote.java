/*
 * Holds four columns, each field carrying an IColumn name equal to its own; the two numbers are
 * primitive doubles.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

public class CmlListBanknote {

    @IColumn(name="FCBntRateAmt")
    public double FCBntRateAmt;
    @IColumn(name="FCRteRate")
    public double FCRteRate;
    @IColumn(name="FTBntCode")
    public String FTBntCode;
    @IColumn(name="FTRteCode")
    public String FTRteCode;
}
