/*
 * Row type for table TSysScaleMap, bound to columns by @IColumn and to JSON by Gson's
 * @SerializedName. It shares the FTSslCode column name with CTSysScale, and its two Integer fields
 * are boxed, so absent values stay null rather than 0.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TSysScaleMap")
public class CTSysScaleMap implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FNSsmFixLen")
    @SerializedName("rnSsmFixLen")
    public Integer FNSsmFixLen;
    @IColumn(name = "FNSsmSeq")
    @SerializedName("rnSsmSeq")
    public Integer FNSsmSeq;
    @IColumn(name = "FTSslCode")
    @SerializedName("rtSslCode")
    public String FTSslCode;
    @IColumn(name = "FTSsmChrExtra")
    @SerializedName("rtSsmChrExtra")
    public String FTSsmChrExtra;
    @IColumn(name = "FTSsmChrSplit")
    @SerializedName("rtSsmChrSplit")
    public String FTSsmChrSplit;
    @IColumn(name = "FTSsmDesc")
    @SerializedName("rtSsmDesc")
    public String FTSsmDesc;
    /**
     * The key follows the same rule as the other fields, where the leading "FT" becomes "rt" and
     * the rest is kept, so FTsmKey maps to rtsmKey.
     */
    @IColumn(name = "FTsmKey")
    @SerializedName("rtsmKey")
    public String FTsmKey;

}
