/*
 * Holds nine columns, every one typed as String and bound by IColumn to the same-named column.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

public class CmlPriceChk {
    @IColumn(name = "FTBarCode")
    public String FTBarCode;
    @IColumn(name = "FTPdtName")
    public String FTPdtName;
    @IColumn(name = "FTPunName")
    public String FTPunName;
    @IColumn(name = "FTPplName")
    public String FTPplName;
    @IColumn(name = "FTPplCode")
    public String FTPplCode;
    /**
     * Price, unit factor and stock quantity are Strings here, unlike the Double FCStkQty in
     * CmlPdtStock, so parse them before doing math.
     */
    @IColumn(name = "FCPgdPriceRet")
    public String FCPgdPriceRet;
    @IColumn(name = "FTPdtCode")
    public String FTPdtCode;
    @IColumn(name = "FCPdtUnitFact")
    public String FCPdtUnitFact;

    @IColumn(name = "FCStkQty")     public String FCStkQty;


}
