/*
 * Holds seven values mapped by IColumn, among them two nullable Integers, pnSaleType and
 * pnOptionRfn, and a list of cmlTblRefund entries.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;
import java.util.ArrayList;

public class cmlReqUpdSaleRefer implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "ptBchCode")
    public String ptBchCode;

    @IColumn(name = "ptDocNo")
    public String ptDocNo;

    @IColumn(name = "pnSaleType")
    public Integer pnSaleType;

    @IColumn(name = "ptRefBchCode")
    public String ptRefBchCode;

    @IColumn(name = "ptRefDocNo")
    public String ptRefDocNo;

    @IColumn(name = "pnOptionRfn")
    public Integer pnOptionRfn;

    /**
     * aoRfn is a list-typed field tagged with a column name; it starts null and must be assigned
     * before use.
     */
    @IColumn(name = "aoRfn")
    public ArrayList<cmlTblRefund> aoRfn;
}
