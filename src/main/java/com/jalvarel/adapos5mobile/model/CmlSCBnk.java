/*
 * Holds two text and three numeric columns; the numbers are primitive doubles, so an unset value
 * reads as 0.0, not null.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

public class CmlSCBnk {
    @IColumn(name = "FTBntCode")
    public String FTBntCode;
    @IColumn(name = "FTBntName")
    public String FTBntName;
    @IColumn(name = "FCBntAmt") 
    public double FCBntAmt;
    @IColumn(name = "FCBntQty") 
    public double FCBntQty;
    @IColumn(name = "FCBntRateAmt")
    public double FCBntRateAmt; 
}
