/*
 * Holds one row of thirteen values mapped by IColumn; apart from FNXsdSeqNo and the strings,
 * values are primitive doubles, so an unset one reads as 0.0 rather than null.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlRetrunRetrive implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FNXsdSeqNo")
    public Integer FNXsdSeqNo;

    @IColumn(name = "FTPdtCode")
    public String FTPdtCode;

    @IColumn(name = "FCXsdQty")
    public double FCXsdQty;

    @IColumn(name = "FCXsdSetPrice")
    public double FCXsdSetPrice;

    @IColumn(name = "FCXsdNet")
    public double FCXsdNet;

    @IColumn(name = "FTPunName")
    public String FTPunName;

    @IColumn(name = "FTPdtName")
    public String FTPdtName;

    @IColumn(name = "FTBarCode")
    public String FTBarCode;

    @IColumn(name = "FCXsdFactor")
    public double FCXsdFactor;

    /**
     * FTXsdStaAlwDis and FTXsdStaPdt are typed double here but String in cmlReturnDT, so values
     * moved between the two classes need conversion.
     */
    @IColumn(name = "FTXsdStaAlwDis")
    public double FTXsdStaAlwDis;

    @IColumn(name = "FTXsdStaPdt")
    public double FTXsdStaPdt;

    @IColumn(name = "FCXsdDis")
    public double FCXsdDis;

    @IColumn(name = "FCXsdChg")
    public double FCXsdChg;
}
