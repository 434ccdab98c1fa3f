/*
 * Card type row mapped by @IColumn to nine string columns, with no JSON or table annotation.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CmlCardType implements Serializable
{
    /**
     * FTBnkCode uses the same column name as in CmlBankItem, so a card type can be matched to a
     * bank item by that code.
     */
    @IColumn(name = "FTBnkCode")
    public String FTBnkCode;

    @IColumn(name = "FTCrdBinCode")
    public String FTCrdBinCode;

    @IColumn(name = "FTCrdBrand")
    public String FTCrdBrand;

    @IColumn(name = "FTCrdCategory")
    public String FTCrdCategory;

    @IColumn(name = "FTCrdCode")
    public String FTCrdCode;

    @IColumn(name = "FTCrdCrdFmt")
    public String FTCrdCrdFmt;

    @IColumn(name = "FTCrdName")
    public String FTCrdName;

    @IColumn(name = "FTCrdRef")
    public String FTCrdRef;

    @IColumn(name = "FTCrdType")
    public String FTCrdType;
}
