/*
 * Holds one row of thirteen IColumn-mapped values, mixing boxed Doubles that can be null with
 * primitive FCXsdNet and FCXsdChg that default to 0.0.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlReturnDT implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FNXsdSeqNo")
    public Integer FNXsdSeqNo;

    @IColumn(name = "FTPdtCode")
    public String FTPdtCode;

    /**
     * Boxed Double fields must be null-checked before arithmetic, since unboxing null throws
     * NullPointerException.
     */
    @IColumn(name = "FCXsdQty")
    public Double FCXsdQty;

    @IColumn(name = "FCXsdSetPrice")
    public Double FCXsdSetPrice;

    @IColumn(name = "FCXsdNet")
    public double FCXsdNet;

    @IColumn(name = "FTPunName")
    public String FTPunName;

    /**
     * Name and barcode use the FTXsd column names, unlike the FTPdtName and FTBarCode columns in
     * cmlRetrunRetrive.
     */
    @IColumn(name = "FTXsdPdtName")
    public String FTXsdPdtName;

    @IColumn(name = "FTXsdBarCode")
    public String FTXsdBarCode;

    @IColumn(name = "FCXsdFactor")
    public Double FCXsdFactor;

    @IColumn(name = "FCXsdDis")
    public Double FCXsdDis;

    @IColumn(name = "FCXsdChg")
    public double FCXsdChg;

    @IColumn(name = "FTXsdStaPdt")
    public String FTXsdStaPdt;

    @IColumn(name = "FTXsdStaAlwDis")
    public String FTXsdStaAlwDis;
}
