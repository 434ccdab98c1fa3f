/*
 * Result row mapped only by @IColumn to columns named with pt, pc and pn prefixes. Unlike most
 * models here, it is not Serializable.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

public class CmlDisChgRefund {

    @IColumn(name = "ptDisChgType")
    public String ptDisChgType;

    @IColumn(name = "ptRefCode")
    public String ptRefCode;

    @IColumn(name = "ptBarcode")
    public String ptBarcode;

    @IColumn(name = "ptPdtCode")
    public String ptPdtCode;

    @IColumn(name = "ptDisCode")
    public String ptDisCode;

    /**
     * pcValue, pcSetPrice, pcNet and pnStaDis are Strings, so any number handling falls to
     * callers.
     */
    @IColumn(name = "pcValue")
    public String pcValue;

    @IColumn(name = "pcSetPrice")
    public String pcSetPrice;

    @IColumn(name = "pcNet")
    public String pcNet;

    @IColumn(name = "pnStaDis")
    public String pnStaDis;

}
