/*
 * Serializable holder for one TPSMFuncDT_L row, keyed for Gson like CTPSMFuncDT. It carries that
 * class's FTSysCode and FTGhdCode columns, plus FNLngID and the FTGdtName text.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TPSMFuncDT_L")
public class CTPSMFuncDT_L implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("rtSysCode")
    @IColumn(name = "FTSysCode")
    public String FTSysCode;
    @SerializedName("rtGhdCode")
    @IColumn(name = "FTGhdCode")
    public String FTGhdCode;
    /**
     * Boxed Integer, so it stays null when rnLngID is missing.
     */
    @SerializedName("rnLngID")
    @IColumn(name = "FNLngID")
    public Integer FNLngID;
    @SerializedName("rtGdtName")
    @IColumn(name = "FTGdtName")
    public String FTGdtName;
}
