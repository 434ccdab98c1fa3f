/*
 * Holds one TFNMCreditCardBIN row: all six fields are Strings bound to same-named columns and to
 * JSON keys that begin with r instead of F.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TFNMCreditCardBIN")
public class CTFNMCreditCardBIN implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTCrdBinCode")
    @SerializedName("rtCrdBinCode")
    public String FTCrdBinCode;

    /**
     * Uses the same column and JSON names as FTCrdCode in CTFNMCreditCard and CTFNMCreditCard_L.
     */
    @IColumn(name = "FTCrdCode")
    @SerializedName("rtCrdCode")
    public String FTCrdCode;

    @IColumn(name = "FTCrdCategory")
    @SerializedName("rtCrdCategory")
    public String FTCrdCategory;

    @IColumn(name = "FTCrdType")
    @SerializedName("rtCrdType")
    public String FTCrdType;

    @IColumn(name = "FTCrdBrand")
    @SerializedName("rtCrdBrand")
    public String FTCrdBrand;

    @IColumn(name = "FTCrdRef")
    @SerializedName("rtCrdRef")
    public String FTCrdRef;

}
