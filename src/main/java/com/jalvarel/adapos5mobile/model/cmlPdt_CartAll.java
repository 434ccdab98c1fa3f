/*
 * Holds one row of twelve values, each tied by IColumn to a column of the same name, and is
 * Serializable with a fixed serialVersionUID.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlPdt_CartAll implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Primitive double fields read as 0.0 when never assigned, so an unset value cannot be told
     * apart from a real zero.
     */
    @IColumn(name = "FCXsdQty")
    public double FCXsdQty;
    @IColumn(name = "FTBarCode")
    public String FTBarCode;
    @IColumn(name = "FTPdtName")
    public String FTPdtName;
    @IColumn(name = "FCXsdSetPrice")
    public double FCXsdSetPrice;
    @IColumn(name = "FCXsdNet")
    public double FCXsdNet;
    @IColumn(name = "FCXsdChg")
    public double FCXsdChg;
    @IColumn(name = "FCXsdFactor")
    public double FCXsdFactor;
    @IColumn(name = "FTPunName")
    public String FTPunName;
    /**
     * FNXsdSeqNo is a boxed Integer and may be null, unlike the primitive doubles around it.
     */
    @IColumn(name = "FNXsdSeqNo")
    public Integer FNXsdSeqNo;
    @IColumn(name = "FTPdtCode")
    public String FTPdtCode;
    @IColumn(name = "FCXsdDis")
    public double FCXsdDis;
    /**
     * Unlike the other FC-prefixed amounts here, this one is typed String, so any arithmetic on it
     * needs a parse first.
     */
    @IColumn(name = "FCXsdSalePrice")
    public String FCXsdSalePrice;


}
