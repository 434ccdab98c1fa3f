/*
 * Holds one row of nine columns, four doubles and five Strings; CmlDbTblRC_StoreDebit repeats
 * three of them with identical names and types.
 */
package com.jalvarel.adapos5mobile.model.PrinterBill;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CmlDbTblRC implements Serializable {
    @IColumn(name = "FTFmtCode")
    public String FTFmtCode;
    @IColumn(name = "FTRcvCode")
    public String FTRcvCode;
    @IColumn(name = "FTRcvName")
    public String FTRcvName;
    /**
     * The four FC fields read 0.0 whenever they are left unset.
     */
    @IColumn(name = "FCXrcNet")
    public double FCXrcNet;
    @IColumn(name = "FCXrcChg")
    public double FCXrcChg;
    @IColumn(name = "FCXrcDep")
    public double FCXrcDep;
    @IColumn(name = "FTXrcRefNo1")
    public String FTXrcRefNo1;
    @IColumn(name = "FTXrcRefNo2")
    public String FTXrcRefNo2;
    @IColumn(name = "FCXrcUsrPayAmt")
    public double FCXrcUsrPayAmt;


}
