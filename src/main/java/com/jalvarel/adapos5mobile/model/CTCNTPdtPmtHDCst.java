/*
 * Plain data holder for one TCNTPdtPmtHDCst row, with no logic, mapped to columns by @IColumn and
 * to JSON keys by Gson @SerializedName. It shares FTBchCode and FTPmhDocNo with CTCNTPdtPmtHD.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNTPdtPmtHDCst")
public class CTCNTPdtPmtHDCst implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTBchCode")
    @SerializedName("rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTPmhDocNo")
    @SerializedName("rtPmhDocNo")
    public String FTPmhDocNo;

    /**
     * Both FNPmhCstDob fields are Integer wrappers, so either may be null when absent, and
     * unboxing a null throws NullPointerException.
     */
    @IColumn(name = "FNPmhCstDobPrev")
    @SerializedName("rnPmhCstDobPrev")
    public Integer FNPmhCstDobPrev;

    @IColumn(name = "FNPmhCstDobNext")
    @SerializedName("rnPmhCstDobNext")
    public Integer FNPmhCstDobNext;

    @IColumn(name = "FTSpmStaChkCstDOB")
    @SerializedName("rtSpmStaChkCstDOB")
    public String FTSpmStaChkCstDOB;

    @IColumn(name = "FTSpmStaLimitCst")
    @SerializedName("rtSpmStaLimitCst")
    public String FTSpmStaLimitCst;

    /**
     * This field is a String, although the FN prefix and rn key mark Integer fields elsewhere in
     * this package, so any numeric use needs parsing by the caller.
     */
    @IColumn(name = "FNSpmMemAgeLT")
    @SerializedName("rnSpmMemAgeLT")
    public String FNSpmMemAgeLT;
}
