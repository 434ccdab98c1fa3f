/*
 * Row type holding redeem-rule values, with each field tied through IColumn to a column of the
 * same name.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlDiscountRedeem implements Serializable
{

    private static final long serialVersionUID = 1L;

    /**
     * Wrapper types, so a value missing from the row stays null. Unboxing one into a primitive
     * throws NullPointerException.
     */
    @IColumn(name = "cUseMny")
    public Double cUseMny;
    @IColumn(name = "cUsePoint")
    public Double cUsePoint;
    @IColumn(name = "cMinTotBill")
    public Double cMinTotBill;
    /**
     * nLimitPerBill and nCountUsed are Integers. Comparing them by unboxing needs a null check
     * first.
     */
    @IColumn(name = "nLimitPerBill")
    public Integer nLimitPerBill;
    @IColumn(name = "nCountUsed")
    public Integer nCountUsed;
    @IColumn(name = "tCalType")
    public String tCalType;
    @IColumn(name = "tRefCode")
    public String tRefCode;

}
