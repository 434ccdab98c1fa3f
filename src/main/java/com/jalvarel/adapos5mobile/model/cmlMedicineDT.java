/*
 * Holds one record of IColumn-tagged fields. Codes and flags are strings, quantities and prices
 * are boxed Double, and status and layout values such as FNStaSoldOut, FNLayCol and FNLayRow are
 * boxed Integer, so any number may be null. Except for FCPgdPriceRet, every IColumn name equals
 * its field name.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlMedicineDT implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTPdtCode")
    public String FTPdtCode;

    @IColumn(name = "FTVatCode")
    public String FTVatCode;

    @IColumn(name = "FTPdtStaVat")
    public String FTPdtStaVat;

    @IColumn(name = "FTPdtSaleType")
    public String FTPdtSaleType;

    @IColumn(name = "FTPdtStaAlwDis")
    public String FTPdtStaAlwDis;

    @IColumn(name = "FNLngID")
    public Integer FNLngID;

    @IColumn(name = "FTPdtNameABB")
    public String FTPdtNameABB;

    @IColumn(name = "FCPdtQty")
    public Double FCPdtQty;

    @IColumn(name = "FNStaStkPdt")
    public Integer FNStaStkPdt;

    @IColumn(name = "FCPdtQtyBal")
    public Double FCPdtQtyBal;

    @IColumn(name = "FCXsdQtyUse")
    public Double FCXsdQtyUse;

    @IColumn(name = "FCStkQty")
    public Double FCStkQty;

    @IColumn(name = "FNStaSoldOut")
    public Integer FNStaSoldOut;

    /**
     * The IColumn name here is FCPgdPriceRetBP while the field is FCPgdPriceRet, so the column
     * name and the field name must not be assumed equal when reading or writing this value.
     */
    @IColumn(name = "FCPgdPriceRetBP")
    public Double FCPgdPriceRet;

    @IColumn(name = "FCPgdPriceOff")
    public Double FCPgdPriceOff;

    @IColumn(name = "FNStaHotSale")
    public Integer FNStaHotSale;

    @IColumn(name = "FNLayCol")
    public Integer FNLayCol;

    @IColumn(name = "FNLayRow")
    public Integer FNLayRow;

    @IColumn(name = "FTImgRefID")
    public String FTImgRefID;
}
