/*
 * Maps one row of table TSysRcvFmt_L to an object with four public fields, tied to columns by
 * IColumn and to JSON keys by Gson SerializedName. FNLngID is a boxed Integer and may be null.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TSysRcvFmt_L")
public class CTSysRcvFmt_L implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTFmtCode")
    @SerializedName("rtFmtCode")
    public String FTFmtCode;

    @IColumn(name = "FNLngID")
    @SerializedName("rnLngID")
    public Integer FNLngID;

    @IColumn(name = "FTRcvRmk")
    @SerializedName("rtRcvRmk")
    public String FTRcvRmk;

    @IColumn(name = "FTFmtName")
    @SerializedName("rtFmtName")
    public String FTFmtName;
}
