/*
 * Plain data holder for one TCNTPdtPmtHD_L row, mapped to columns by @IColumn and to JSON keys by
 * Gson @SerializedName. Next to the FTBchCode and FTPmhDocNo columns of CTCNTPdtPmtHD, it holds
 * FNLngID and three free-text String fields.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNTPdtPmtHD_L")
public class CTCNTPdtPmtHD_L implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTBchCode")
    @SerializedName("rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTPmhDocNo")
    @SerializedName("rtPmhDocNo")
    public String FTPmhDocNo;

    /**
     * This is an Integer wrapper, so it stays null when not supplied, and unboxing that null
     * throws NullPointerException.
     */
    @IColumn(name = "FNLngID")
    @SerializedName("rnLngID")
    public Integer FNLngID;

    @IColumn(name = "FTPmhName")
    @SerializedName("rtPmhName")
    public String FTPmhName;

    @IColumn(name = "FTPmhNameSlip")
    @SerializedName("rtPmhNameSlip")
    public String FTPmhNameSlip;

    @IColumn(name = "FTPmhRmk")
    @SerializedName("rtPmhRmk")
    public String FTPmhRmk;

}
