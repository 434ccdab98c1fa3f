/*
 * Maps one row of table TSysRcvConfig to an object with six public fields, tied to columns by
 * IColumn and to JSON keys by Gson SerializedName.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TSysRcvConfig")
public class CTSysRcvConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn( name = "FTSysKey")
    @SerializedName("rtSysKey")
    public String FTSysKey;

    /**
     * Unlike the String FTSysSeq in CTSysConfig, this sequence is a boxed Integer under column
     * FNSysSeq and JSON key rnSysSeq.
     */
    @IColumn( name = "FNSysSeq")
    @SerializedName("rnSysSeq")
    public Integer FNSysSeq;

    @IColumn( name = "FTSysStaUsrRef")
    @SerializedName("rtSysStaUsrRef")
    public String FTSysStaUsrRef;

    @IColumn( name = "FTSysStaUsrValue")
    @SerializedName("rtSysStaUsrValue")
    public String FTSysStaUsrValue;

    @IColumn(name="FTBchCode")
    @SerializedName("rtBchCode")
    public String FTBchCode;

    @IColumn(name="FTFmtCode")
    @SerializedName("rtFmtCode")
    public String FTFmtCode;

}
