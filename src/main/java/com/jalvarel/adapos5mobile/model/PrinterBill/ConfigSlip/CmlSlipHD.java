/*
 * Holds one header row of a slip configuration with four @IColumn fields; it relies on the
 * implicit no-argument constructor, and nSeq stays 0 until assigned.
 */
package com.jalvarel.adapos5mobile.model.PrinterBill.ConfigSlip;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CmlSlipHD implements Serializable
{
    @IColumn(name = "tAgnCode")
    public String tAgnCode;

    @IColumn(name = "tGshCode")
    public String tGshCode;

    @IColumn(name = "tGshName")
    public String tGshName;

    @IColumn(name = "nSeq")
    public int nSeq;
}
