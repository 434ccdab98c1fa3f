/*
 * Serializable holder of seven fields, each tagged with an IColumn name equal to the field name.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlCoupolSelect implements Serializable
{
    @IColumn(name = "FTCpnName")
    public String FTCpnName;

    @IColumn(name = "FTCpnMsg1")
    public String FTCpnMsg1;

    @IColumn(name = "FTCpnMsg2")
    public String FTCpnMsg2;

    /**
     * FDCphDateStart and FDCphDateStop are kept as Strings, with no date parsing here.
     */
    @IColumn(name = "FDCphDateStart")
    public String FDCphDateStart;

    @IColumn(name = "FDCphDateStop")
    public String FDCphDateStop;

    @IColumn(name = "FTCpnCond")
    public String FTCpnCond;

    /**
     * Boxed Integer, so it stays null when unset.
     */
    @IColumn(name = "FCCphDisValue")
    public Integer FCCphDisValue;


    private static final long serialVersionUID = 1L;
}
