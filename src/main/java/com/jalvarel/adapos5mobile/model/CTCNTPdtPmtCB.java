/*
 * Holds one TCNTPdtPmtCB row as public fields tagged with a table column and a Gson JSON key. It
 * carries the same FTBchCode, FTPmhDocNo and FTPmdGrpName fields as CTCNTPdtPmtCG and
 * CTCNTPdtPmtDT, so rows of these tables share those values.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNTPdtPmtCB")
public class CTCNTPdtPmtCB implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTBchCode")
    @SerializedName("rtBchCode")
    public String FTBchCode;
    @IColumn(name = "FTPmhDocNo")
    @SerializedName("rtPmhDocNo")
    public String FTPmhDocNo;
    @IColumn(name = "FTPmdGrpName")
    @SerializedName("rtPmdGrpName")
    public String FTPmdGrpName;
    @IColumn(name = "FTPbyStaPdtDT")
    @SerializedName("rtPbyStaPdtDT")
    public String FTPbyStaPdtDT;
    @IColumn(name = "FTPbyStaCalSum")
    @SerializedName("rtPbyStaCalSum")
    public String FTPbyStaCalSum;
    @IColumn(name = "FTPbyStaBuyCond")
    @SerializedName("rtPbyStaBuyCond")
    public String FTPbyStaBuyCond;
    /**
     * The four FC values are primitive doubles starting at 0, so a missing JSON key yields 0
     * rather than null, and a real 0 cannot be told apart from an absent value.
     */
    @IColumn(name = "FCPbyMaxValue")
    @SerializedName("rcPbyMaxValue")
    public double FCPbyMaxValue = 0;
    @IColumn(name = "FCPbyMinValue")
    @SerializedName("rcPbyMinValue")
    public double FCPbyMinValue = 0;
    @IColumn(name = "FCPbyPerAvgDis")
    @SerializedName("rcPbyPerAvgDis")
    public double FCPbyPerAvgDis = 0;
    @IColumn(name = "FCPbyMinSetPri")
    @SerializedName("rcPbyMinSetPri")
    public double FCPbyMinSetPri = 0;
    /**
     * Time limits are held as unparsed text beside the numeric limits.
     */
    @IColumn(name = "FTPbyMaxTime")
    @SerializedName("rtPbyMaxTime")
    public String FTPbyMaxTime;
    @IColumn(name = "FTPbyMinTime")
    @SerializedName("rtPbyMinTime")
    public String FTPbyMinTime;
    /**
     * Boxed Integer, so the sequence is null when the JSON omits it.
     */
    @IColumn(name = "FNPbySeq")
    @SerializedName("rnPbySeq")
    public Integer FNPbySeq;

    public CTCNTPdtPmtCB() {
    }
}
