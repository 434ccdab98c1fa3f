/*
 * Holds nine String fields, each tagged with an IColumn name identical to the field name and all
 * beginning with otbTitle. Values such as otbTitleTotal and otbTitleVat are typed String rather
 * than numbers, so no arithmetic happens here. The class is Serializable with serialVersionUID 1.
 */
package com.jalvarel.adapos5mobile.model.dashboard;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CSaleByBill implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name="otbTitleDisChg")
    public String otbTitleDisChg;

    @IColumn(name="otbTitleDocDate")
    public String otbTitleDocDate;

    @IColumn(name="otbTitleDocNo")
    public String otbTitleDocNo;

    @IColumn(name="otbTitleDocType")
    public String otbTitleDocType;

    @IColumn(name="otbTitleGrand")
    public String otbTitleGrand;

    @IColumn(name="otbTitleRnd")
    public String otbTitleRnd;

    @IColumn(name="otbTitleTotal")
    public String otbTitleTotal;

    @IColumn(name="otbTitleVat")
    public String otbTitleVat;

    @IColumn(name="otbTitleVatable")
    public String otbTitleVatable;
}
