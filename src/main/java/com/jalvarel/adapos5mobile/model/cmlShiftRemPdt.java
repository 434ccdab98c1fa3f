/*
 * Holds one column-bound row of three Strings and shares the FTXshCardNo and FNXrdPntUse column
 * names with cmlShiftRemDis.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlShiftRemPdt implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTXshCardNo")
    public String FTXshCardNo;

    @IColumn(name = "FTXsdBarCode")
    public String FTXsdBarCode;

    /**
     * FNXrdPntUse is a String in this class, whereas cmlSalRDTMP holds the same column name as an
     * Integer, so any conversion between the two needs parsing.
     */
    @IColumn(name = "FNXrdPntUse")
    public String FNXrdPntUse;



}
