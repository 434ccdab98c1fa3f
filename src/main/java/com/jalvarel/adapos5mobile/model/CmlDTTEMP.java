/*
 * Result row mapped only by @IColumn. It shares eight of its column names, FTPdtCode through
 * FCXsdFactor plus FNXsdSeqNo, with CmlCheckStayPdt.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CmlDTTEMP implements Serializable
{
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTPdtCode")
    public String FTPdtCode;

    @IColumn(name = "FTPunName")
    public String FTPunName;

    @IColumn(name = "FTXsdBarCode")
    public String FTXsdBarCode;

    @IColumn(name = "FTXsdPdtName")
    public String FTXsdPdtName;

    /**
     * Unlike in CmlCheckStayPdt, these numbers are boxed Doubles and so can be null.
     */
    @IColumn(name = "FCXsdSetPrice")
    public Double FCXsdSetPrice;

    @IColumn(name = "FCXsdNet")
    public Double FCXsdNet;

    @IColumn(name = "FCXsdFactor")
    public Double FCXsdFactor;

    @IColumn(name = "FTXsdStaPdt")
    public String FTXsdStaPdt;

    @IColumn(name = "FCXsdQty")
    public Double FCXsdQty;

    @IColumn(name = "FCXsdChg")
    public Double FCXsdChg;

    @IColumn(name = "FCXsdDis")
    public Double FCXsdDis;

    @IColumn(name = "FTXsdStaAlwDis")
    public String FTXsdStaAlwDis;

    @IColumn(name = "FTPdtPicPath")
    public String FTPdtPicPath;

    /**
     * FNXsdSeqNo is a Double here but an Integer in CmlCheckStayPdt, so code moving it between the
     * two must convert it.
     */
    @IColumn(name = "FNXsdSeqNo")
    public Double FNXsdSeqNo;

}
