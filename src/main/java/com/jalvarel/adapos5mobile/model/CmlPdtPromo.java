/*
 * Holds five text columns, each bound by IColumn to the field's own name.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

public class CmlPdtPromo {
    /**
     * Start and stop dates are kept as Strings, so any date comparison must parse them first.
     */
    @IColumn(name = "FDPmhDStart")
    public String FDPmhDStart;
    @IColumn(name = "FDPmhDStop")
    public String FDPmhDStop;
    @IColumn(name = "FTPmdBarCode")
    public String FTPmdBarCode;
    @IColumn(name = "FTPmhDocNo")
    public String FTPmhDocNo;
    @IColumn(name = "FTPmhName")
    public String FTPmhName;

}
