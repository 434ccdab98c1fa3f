/*
 * Holds one column-bound row of three Strings and shares the FTXshCardNo and FNXrdPntUse column
 * names with cmlShiftRemPdt.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlShiftRemDis implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTXshCardNo")
    public String FTXshCardNo;

    /**
     * FCXhdAmt and FNXrdPntUse are held as text; parse them before summing, since a null or
     * non-numeric value makes parsing fail.
     */
    @IColumn(name = "FCXhdAmt")
    public String FCXhdAmt;

    @IColumn(name = "FNXrdPntUse")
    public String FNXrdPntUse;


}
