/*
 * Holds one row of table TCNMPdtSpcBch. The row ties an FTPdtCode to FTBchCode, FTShpCode,
 * FTAgnCode, FTMerCode and FTMgpCode values, with a minimum and a remark. Fields map to columns by
 * @IColumn and to JSON keys by Gson's @SerializedName.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMPdtSpcBch")
public class CTCNMPdtSpcBch implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Declared Integer even though it has an FC prefix. Gson reads it as a whole number, so a
     * fractional JSON value such as 2.5 fails to parse instead of being rounded. A missing key
     * leaves it null.
     */
    @IColumn(name = "FCPdtMin")
    @SerializedName("rcPdtMin")
    public Integer FCPdtMin;

    @IColumn(name = "FTAgnCode")
    @SerializedName("rtAgnCode")
    public String FTAgnCode;

    @IColumn(name = "FTMerCode")
    @SerializedName("rtMerCode")
    public String FTMerCode;

    @IColumn(name = "FTMgpCode")
    @SerializedName("rtMgpCode")
    public String FTMgpCode;

    @IColumn(name = "FTPdtRmk")
    @SerializedName("rtPdtRmk")
    public String FTPdtRmk;

    @IColumn(name = "FTShpCode")
    @SerializedName("rtShpCode")
    public String FTShpCode;

    @IColumn(name = "FTBchCode")
    @SerializedName("rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTPdtCode")
    @SerializedName("rtPdtCode")
    public String FTPdtCode;

}
