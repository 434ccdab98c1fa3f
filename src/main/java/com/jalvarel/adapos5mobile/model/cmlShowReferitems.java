/*
 * Holds one column-bound row like cmlShowRefer but with a fixed serialVersionUID; it uses
 * FCXsdVatRate instead of FCPdtVatRate, drops FTPdtStkControl and adds otbTitlePmtGetType.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlShowReferitems implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Both FC fields are primitive doubles and cannot be null: an unset value reads 0.0, while the
     * boxed otbTitle numbers stay null.
     */
    @IColumn(name = "FCXsdSetPrice")
    public double FCXsdSetPrice;

    @IColumn(name = "FCXsdVatRate")
    public double FCXsdVatRate;

    @IColumn(name = "FTXsdStaAlwDis")
    public String FTXsdStaAlwDis;

    @IColumn(name = "FTVatCode")
    public String FTVatCode;

    @IColumn(name = "FTXsdSaleType")
    public String FTXsdSaleType;

    @IColumn(name = "FTPunCode")
    public String FTPunCode;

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

    /**
     * This column has no counterpart in cmlShowRefer, so copying a row from here into that class
     * loses this value.
     */
    @IColumn(name = "otbTitlePmtGetType")
    public String otbTitlePmtGetType;

    @IColumn(name = "otbTitleRedeem")
    public String otbTitleRedeem;

    /**
     * The field name pCheck differs from its column name CheckSelect, and as a boxed Integer it is
     * null until it is set.
     */
    @IColumn(name = "CheckSelect")
    public Integer pCheck;

}
