/*
 * Maps one row of table TSysDocApv to an object with six public fields, tied to columns by IColumn
 * and to JSON keys by Gson SerializedName.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name= "TSysDocApv")
public class CTSysDocApv implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * FNDapID and FNDapSeq are boxed Integers, so either is null when the row or JSON omits it.
     */
    @IColumn(name = "FNDapID")
    @SerializedName( "rnDapID")
    public Integer FNDapID;

    @IColumn(name = "FNDapSeq")
    @SerializedName( "rnDapSeq")
    public Integer FNDapSeq;

    @IColumn(name = "FTDapName")
    @SerializedName( "rtDapName")
    public String FTDapName;

    @IColumn(name = "FTDapNameOth")
    @SerializedName( "rtDapNameOth")
    public String FTDapNameOth;

    @IColumn(name = "FTDapRefType")
    @SerializedName( "rtDapRefType")
    public String FTDapRefType;

    @IColumn(name = "FTDapTable")
    @SerializedName( "rtDapTable")
    public String FTDapTable;

}
