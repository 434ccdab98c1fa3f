/*
 * Holds eight text columns, each bound by IColumn to its same-named field.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

public class CmlReprintDocNo {
    @IColumn(name = "FTPosCode")
    public String FTPosCode;
    @IColumn(name = "FTXshDocNo")
    public String FTXshDocNo;
    @IColumn(name = "FTXshRefInt")
    public String FTXshRefInt;
    @IColumn(name = "FTXshRefExt")
    public String FTXshRefExt;
    @IColumn(name = "FTStaFrm")
    public String FTStaFrm;
    @IColumn(name = "FTCstCode")
    public String FTCstCode;
    /**
     * FCXshGrand is a String here, unlike the Double in CmlReprint and CmlRBTempObject, so parse
     * it before any arithmetic.
     */
    @IColumn(name = "FCXshGrand")
    public String FCXshGrand;
    @IColumn(name = "FDXshDocDate")
    public String FDXshDocDate;
}
