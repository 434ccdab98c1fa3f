/*
 * Holds seven String fields whose otbTitle-prefixed IColumn names equal the field names. It shares
 * otbTitleDocDate, otbTitleDocNo and otbTitleSeqNo with CSaleByPdt.
 */
package com.jalvarel.adapos5mobile.model.dashboard;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CSaleByRcv implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name="otbTitleDocDate")
    public String otbTitleDocDate;

    @IColumn(name="otbTitleDocNo")
    public String otbTitleDocNo;

    /**
     * Like the other fields, otbTitleNet is a String rather than a number.
     */
    @IColumn(name="otbTitleNet")
    public String otbTitleNet;

    @IColumn(name="otbTitleRcvName")
    public String otbTitleRcvName;

    @IColumn(name="otbTitleRefNo1")
    public String otbTitleRefNo1;

    @IColumn(name="otbTitleRefNo2")
    public String otbTitleRefNo2;

    @IColumn(name="otbTitleSeqNo")
    public String otbTitleSeqNo;
}
