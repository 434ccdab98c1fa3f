/*
 * Serializable holder for one TPSMFuncDT row. @IColumn gives each field's column name, and Gson's
 * @SerializedName gives its JSON key, so Gson maps rtSysCode to FTSysCode and so on. Jackson
 * ignores these annotations and would use the field names instead. FTGhdCode is the same column
 * name that CTPSMFuncHD carries.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TPSMFuncDT")
public class CTPSMFuncDT implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("rtSysCode")
    @IColumn(name = "FTSysCode")
    public String FTSysCode;
    @SerializedName("rtGhdCode")
    @IColumn(name = "FTGhdCode")
    public String FTGhdCode;
    /**
     * Every numeric field here is a boxed Integer, so a key absent from the JSON leaves null, and
     * callers need a null check before unboxing.
     */
    @SerializedName("rnGdtPage")
    @IColumn(name = "FNGdtPage")
    public Integer FNGdtPage;
    @SerializedName("rnGdtUsrSeq")
    @IColumn(name = "FNGdtUsrSeq")
    public Integer FNGdtUsrSeq;
    @SerializedName("rnGdtDefSeq")
    @IColumn(name = "FNGdtDefSeq")
    public Integer FNGdtDefSeq;
    @SerializedName("rnGdtBtnSizeX")
    @IColumn(name = "FNGdtBtnSizeX")
    public Integer FNGdtBtnSizeX;
    @SerializedName("rnGdtBtnSizeY")
    @IColumn(name = "FNGdtBtnSizeY")
    public Integer FNGdtBtnSizeY;
    @SerializedName("rtGdtSysUse")
    @IColumn(name = "FTGdtSysUse")
    public String FTGdtSysUse;
    @SerializedName("rtGdtStaUse")
    @IColumn(name = "FTGdtStaUse")
    public String FTGdtStaUse;
    @SerializedName("rnGdtFuncLevel")
    @IColumn(name = "FNGdtFuncLevel")
    public Integer FNGdtFuncLevel;
    @SerializedName("rtGdtCallByName")
    @IColumn(name = "FTGdtCallByName")
    public String FTGdtCallByName;
    @SerializedName("rtLicPdtCode")
    @IColumn(name = "FTLicPdtCode")
    public String FTLicPdtCode;
}
