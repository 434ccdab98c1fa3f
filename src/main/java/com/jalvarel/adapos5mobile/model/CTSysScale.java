/*
 * Row type for table TSysScale, holding only String columns. It uses Gson's @SerializedName rather
 * than Jackson, so Gson reads and writes the r-prefixed keys, while a Jackson mapper ignores these
 * annotations and falls back to the public field names.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TSysScale")
public class CTSysScale implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTSslCode")
    @SerializedName("rtSslCode")
    public String FTSslCode;
    @IColumn(name = "FTSslComSetting")
    @SerializedName("rtSslComSetting")
    public String FTSslComSetting;
    @IColumn(name = "FTSslName")
    @SerializedName("rtSslName")
    public String FTSslName;
    @IColumn(name = "FTSslStaCom")
    @SerializedName("rtSslStaCom")
    public String FTSslStaCom;
    @IColumn(name = "FTSslStaTCP")
    @SerializedName("rtSslStaTCP")
    public String FTSslStaTCP;

}
