/*
 * Plain data holder for one TCNTPdtPmtHDBch row; every field is a String, mapped to its column
 * through @IColumn and to a JSON key through Gson @SerializedName. It repeats FTBchCode and
 * FTPmhDocNo from CTCNTPdtPmtHD and adds FTPmhStaType plus the four fields ending in To.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNTPdtPmtHDBch")
public class CTCNTPdtPmtHDBch implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTBchCode")
    @SerializedName("rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTPmhDocNo")
    @SerializedName("rtPmhDocNo")
    public String FTPmhDocNo;

    /**
     * The same column and key appear in CTCNTPdtPmtHDChn, CTCNTPdtPmtHDCstLev and
     * CTCNTPdtPmtHDCstPri.
     */
    @IColumn(name = "FTPmhStaType")
    @SerializedName("rtPmhStaType")
    public String FTPmhStaType;

    @IColumn(name = "FTPmhBchTo")
    @SerializedName("rtPmhBchTo")
    public String FTPmhBchTo;

    @IColumn(name = "FTPmhMerTo")
    @SerializedName("rtPmhMerTo")
    public String FTPmhMerTo;

    @IColumn(name = "FTPmhShpTo")
    @SerializedName("rtPmhShpTo")
    public String FTPmhShpTo;

    @IColumn(name = "FTPmhAgnTo")
    @SerializedName("rtPmhAgnTo")
    public String FTPmhAgnTo;
}
