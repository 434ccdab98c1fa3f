/*
 * Holds one row of fourteen IColumn-mapped values plus two fields, bCheck and cSumPoint, that
 * carry no column name.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlRedeemPointDetail implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A primitive boolean with no column mapping, so it starts false for every new instance.
     */
    public boolean bCheck;

    @IColumn(name = "nSeqNo")
    public Integer nSeqNo;

    @IColumn(name = "cQtyAval")
    public Double cQtyAval;

    @IColumn(name = "cUsePoint")
    public Double cUsePoint;

    @IColumn(name = "cRdQtyUsed")
    public Double cRdQtyUsed;

    @IColumn(name = "cRdPntUsed")
    public Double cRdPntUsed;

    @IColumn(name = "cSetPrice")
    public Double cSetPrice;

    @IColumn(name = "cQtyDT")
    public Double cQtyDT;

    @IColumn(name = "tCalType")
    public String tCalType;

    @IColumn(name = "tBarcode")
    public String tBarcode;

    /**
     * nLimitPerBill is a boxed Integer, so a null value must be checked before unboxing.
     */
    @IColumn(name = "nLimitPerBill")
    public Integer nLimitPerBill;

    @IColumn(name = "cUseMny")
    public Double cUseMny;

    @IColumn(name = "tRefCode")
    public String tRefCode;

    @IColumn(name = "tPdtName")
    public String tPdtName;

    @IColumn(name = "tUnitName")
    public String tUnitName;

    /**
     * cSumPoint has no IColumn name and is a boxed Double, so it stays null until assigned.
     */
    public Double cSumPoint;
}
