/*
 * Holds fourteen String fields whose otbTitle-prefixed IColumn names match the field names. Five
 * of them, otbTitleDisChg, otbTitleDocDate, otbTitleDocNo, otbTitleVat and otbTitleVatable, also
 * appear in CSaleByBill. The class is Serializable with serialVersionUID 1.
 */
package com.jalvarel.adapos5mobile.model.dashboard;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CSaleByPdt implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name="otbTitleAmtB4DisChg")
    public String otbTitleAmtB4DisChg;

    @IColumn(name="otbTitleBarCode")
    public String otbTitleBarCode;

    @IColumn(name="otbTitleDisChg")
    public String otbTitleDisChg;

    @IColumn(name="otbTitleDocDate")
    public String otbTitleDocDate;

    @IColumn(name="otbTitleDocNo")
    public String otbTitleDocNo;

    @IColumn(name="otbTitleNetAfHD")
    public String otbTitleNetAfHD;

    @IColumn(name="otbTitlePdtCode")
    public String otbTitlePdtCode;

    @IColumn(name="otbTitlePdtName")
    public String otbTitlePdtName;

    @IColumn(name="otbTitlePunName")
    public String otbTitlePunName;

    /**
     * Like every other field here, otbTitleQty is a String, so a quantity must be parsed by its
     * reader before any arithmetic.
     */
    @IColumn(name="otbTitleQty")
    public String otbTitleQty;

    @IColumn(name="otbTitleSeqNo")
    public String otbTitleSeqNo;

    @IColumn(name="otbTitleVat")
    public String otbTitleVat;

    @IColumn(name="otbTitleVatType")
    public String otbTitleVatType;

    @IColumn(name="otbTitleVatable")
    public String otbTitleVatable;

}
