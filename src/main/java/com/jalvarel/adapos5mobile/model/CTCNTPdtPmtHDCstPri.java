/*
 * Plain data holder for one TCNTPdtPmtHDCstPri row, mapped to columns by @IColumn and to JSON keys
 * by Gson @SerializedName. Its String fields match CTCNTPdtPmtHDChn, except that FTPplCode takes
 * the place of FTChnCode.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNTPdtPmtHDCstPri")
public class CTCNTPdtPmtHDCstPri implements Serializable {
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

    /**
     * The same column and key appear in CTCNTPdtPrice4CST and CTCNTPdtPrice4PDT.
     */
    @IColumn(name = "FTPplCode")
    @SerializedName("rtPplCode")
    public String FTPplCode;
}
