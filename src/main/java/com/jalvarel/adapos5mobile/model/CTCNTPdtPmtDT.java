/*
 * Holds one TCNTPdtPmtDT row as public fields tagged with a table column and a Gson JSON key. It
 * shares branch code, FTPmhDocNo and FTPmdGrpName with CTCNTPdtPmtCB and CTCNTPdtPmtCG.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNTPdtPmtDT")
public class CTCNTPdtPmtDT implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTBchCode")
    @SerializedName("rtBchCode")
    public String FTBchCode;
    @IColumn(name = "FTPmhDocNo")
    @SerializedName("rtPmhDocNo")
    public String FTPmhDocNo;
    /**
     * This is the only non-String field; it is boxed, so it is null when the JSON omits it.
     */
    @IColumn(name = "FNPmdSeq")
    @SerializedName("rnPmdSeq")
    public Integer FNPmdSeq;
    @IColumn(name = "FTPmdStaType")
    @SerializedName("rtPmdStaType")
    public String FTPmdStaType;
    @IColumn(name = "FTPmdRefCode")
    @SerializedName("rtPmdRefCode")
    public String FTPmdRefCode;
    @IColumn(name = "FTPmdSubRef")
    @SerializedName("rtPmdSubRef")
    public String FTPmdSubRef;
    /**
     * The barcode is text, so leading zeros survive.
     */
    @IColumn(name = "FTPmdBarCode")
    @SerializedName("rtPmdBarCode")
    public String FTPmdBarCode;
    @IColumn(name = "FTPmdGrpName")
    @SerializedName("rtPmdGrpName")
    public String FTPmdGrpName;

    public CTCNTPdtPmtDT() {
    }
}
