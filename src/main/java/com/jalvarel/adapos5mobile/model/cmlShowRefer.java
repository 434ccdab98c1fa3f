/*
 * Holds one column-bound row for a reference display: a set of FC/FT columns followed by otbTitle
 * columns and a selection flag. It declares no serialVersionUID, so Java derives one from the
 * class structure.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlShowRefer implements Serializable{

    /**
     * FCXsdSetPrice and FCPdtVatRate are primitive doubles and read 0.0 when unset, unlike
     * otbTitleSetPrice and the other boxed Double fields, which stay null.
     */
    @IColumn(name = "FCXsdSetPrice")
    public double FCXsdSetPrice;

    @IColumn(name = "FCPdtVatRate")
    public double FCPdtVatRate;

    @IColumn(name = "FTPdtStkControl")
    public String FTPdtStkControl;

    @IColumn(name = "FTXsdStaAlwDis")
    public String FTXsdStaAlwDis;

    @IColumn(name = "FTXsdSaleType")
    public String FTXsdSaleType;

    @IColumn(name = "FTPunCode")
    public String FTPunCode;

    @IColumn(name = "FTVatCode")
    public String FTVatCode;

    /**
     * The Java field is named pCheck but its column name is CheckSelect, so a search by one name
     * will not find the other.
     */
    @IColumn(name = "CheckSelect")
    public Integer pCheck;

    @IColumn(name = "otbTitleSeqNo")
    public String otbTitleSeqNo;

    @IColumn(name = "otbTitleBarcode")
    public String otbTitleBarcode;

    @IColumn(name = "otbTitlePdtCode")
    public String otbTitlePdtCode;

    @IColumn(name = "otbTitlePdtName")
    public String otbTitlePdtName;

    @IColumn(name = "otbTitleUnit")
    public String otbTitleUnit;

    /**
     * These otbTitle numbers are boxed Doubles, so unboxing a null one in arithmetic throws
     * NullPointerException.
     */
    @IColumn(name = "otbTitleFactor")
    public Double otbTitleFactor;

    @IColumn(name = "otbTitleSetPrice")
    public Double otbTitleSetPrice;

    @IColumn(name = "otbTitleQtyRfn")
    public Double otbTitleQtyRfn;

    @IColumn(name = "otbTitleQty")
    public Double otbTitleQty;

    @IColumn(name = "otbTitleAmount")
    public Double otbTitleAmount;

    @IColumn(name = "otbTitlePmt")
    public String otbTitlePmt;

    @IColumn(name = "otbTitleRedeem")
    public String otbTitleRedeem;

}
