/*
 * Plain data holder for one TCNTPdtPmtHDCstLev row, mapped to columns by @IColumn and to JSON keys
 * by Gson @SerializedName. Its String fields match CTCNTPdtPmtHDChn, except that FTClvCode takes
 * the place of FTChnCode.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNTPdtPmtHDCstLev")
public class CTCNTPdtPmtHDCstLev implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTBchCode")
    @SerializedName("rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTPmhDocNo")
    @SerializedName("rtPmhDocNo")
    public String FTPmhDocNo;

    @IColumn(name = "FTPmhStaType")
    @SerializedName("rtPmhStaType")
    public String FTPmhStaType;

    @IColumn(name = "FTClvCode")
    @SerializedName("rtClvCode")
    public String FTClvCode;
}
