/*
 * Holds one detail row of a slip configuration, with each field tagged by @IColumn using a name
 * identical to the field name; being Serializable lets it sit in CmlConfigSlip's list.
 */
package com.jalvarel.adapos5mobile.model.PrinterBill.ConfigSlip;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CmlSlipDT implements Serializable
{
    public CmlSlipDT()
    {

    }

    @IColumn(name = "tAgnCode")
    public String tAgnCode;

    @IColumn(name = "nSeq")
    public int nSeq;

    /**
     * Shares tAgnCode, tGshCode, tGshName and nSeq with CmlSlipHD; nDTSeq, nLine and tSubCode
     * exist only here.
     */
    @IColumn(name = "nDTSeq")
    public int nDTSeq;

    @IColumn(name = "tGshCode")
    public String tGshCode;

    @IColumn(name = "tGshName")
    public String tGshName;

    @IColumn(name = "nLine")
    public int nLine;

    @IColumn(name = "tSubCode")
    public String tSubCode;
}
