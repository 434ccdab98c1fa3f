/*
 * Maps one row of table TSysPosHW to an object with nine public fields, all String. IColumn ties
 * each field to a column, and Gson SerializedName sets its JSON key.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TSysPosHW")
public class CTSysPosHW implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTShwCode")
    @SerializedName("rtShwCode")
    public String FTShwCode;

    @IColumn(name = "FTShwSystem")
    @SerializedName("rtShwSystem")
    public String FTShwSystem;

    @IColumn(name = "FTShwHWKey")
    @SerializedName("rtShwHWKey")
    public String FTShwHWKey;

    @IColumn(name = "FTShwName")
    @SerializedName("rtShwName")
    public String FTShwName;

    @IColumn(name = "FTShwNameEng")
    @SerializedName("rtShwNameEng")
    public String FTShwNameEng;

    /**
     * FTShwStaAlwBT, FTShwStaAlwTCP, FTShwStaAlwCom and FTShwStaAlwPrinter are Strings, not
     * booleans, so readers compare text values that this class does not constrain.
     */
    @IColumn(name = "FTShwStaAlwBT")
    @SerializedName("rtShwStaAlwBT")
    public String FTShwStaAlwBT;

    @IColumn(name = "FTShwStaAlwTCP")
    @SerializedName("rtShwStaAlwTCP")
    public String FTShwStaAlwTCP;

    @IColumn(name = "FTShwStaAlwCom")
    @SerializedName("rtShwStaAlwCom")
    public String FTShwStaAlwCom;

    @IColumn(name = "FTShwStaAlwPrinter")
    @SerializedName("rtShwStaAlwPrinter")
    public String FTShwStaAlwPrinter;
}
