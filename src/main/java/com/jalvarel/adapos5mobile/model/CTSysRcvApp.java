/*
 * Maps one row of table TSysRcvApp to an object with eight public fields, tied to columns by
 * IColumn and to JSON keys by Gson SerializedName.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TSysRcvApp")
public class CTSysRcvApp implements Serializable{
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTAppCode")
    @SerializedName("rtAppCode")
    public String FTAppCode;

    @IColumn(name = "FNLngID")
    @SerializedName("rnLngID")
    public Integer FNLngID;

    @IColumn(name = "FTAppName")
    @SerializedName("rtAppName")
    public String FTAppName;

    @IColumn(name = "FTAppStaAlwCancel")
    @SerializedName("rtAppStaAlwCancel")
    public String FTAppStaAlwCancel;

    @IColumn(name = "FTAppStaPayLast")
    @SerializedName("rtAppStaPayLast")
    public String FTAppStaPayLast;

    /**
     * A boxed Integer that may be null, so sorting by it needs a null check or a null-aware
     * comparator.
     */
    @IColumn(name = "FNAppSeq")
    @SerializedName("rnAppSeq")
    public Integer FNAppSeq;

    /**
     * The same FTFmtCode column name is used in CTSysRcvConfig, CTSysRcvFmt and CTSysRcvFmt_L.
     */
    @IColumn(name = "FTFmtCode")
    @SerializedName("rtFmtCode")
    public String FTFmtCode;

    @IColumn(name = "FTAppStaAlwRet")
    @SerializedName("rtAppStaAlwRet")
    public String FTAppStaAlwRet;
}
