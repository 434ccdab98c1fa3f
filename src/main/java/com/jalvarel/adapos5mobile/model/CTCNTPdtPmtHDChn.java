/*
 * Plain data holder for one TCNTPdtPmtHDChn row; each String field maps to its column through
 * @IColumn and to a JSON key through Gson @SerializedName. Beyond the FTBchCode, FTPmhDocNo and
 * FTPmhStaType columns it shares with CTCNTPdtPmtHDBch, it adds only FTChnCode.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNTPdtPmtHDChn")
public class CTCNTPdtPmtHDChn implements Serializable {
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

    @IColumn(name = "FTChnCode")
    @SerializedName("rtChnCode")
    public String FTChnCode;
}
