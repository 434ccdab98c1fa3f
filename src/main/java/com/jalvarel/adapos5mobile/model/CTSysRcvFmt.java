/*
 * Maps one row of table TSysRcvFmt to an object with five String fields, tied to columns by
 * IColumn and to JSON keys by Gson SerializedName. FTFmtCode uses the same column name as in
 * CTSysRcvFmt_L.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TSysRcvFmt")
public class CTSysRcvFmt implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn( name = "FTFmtCode")
    @SerializedName("rtFmtCode")
    public String FTFmtCode;

    @IColumn( name = "FTFmtRef")
    @SerializedName("rtFmtRef")
    public String FTFmtRef;

    @IColumn( name = "FTFmtKbRef")
    @SerializedName("rtFmtKbRef")
    public String FTFmtKbRef;

    @IColumn( name = "FTFmtStaAlwKeySum")
    @SerializedName("rtFmtStaAlwKeySum")
    public String FTFmtStaAlwKeySum;

    @IColumn( name = "FTFmtStaUsed")
    @SerializedName("rtFmtStaUsed")
    public String FTFmtStaUsed;
}
