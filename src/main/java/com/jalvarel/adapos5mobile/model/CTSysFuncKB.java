/*
 * Maps one row of table TSysFuncKB to an object with six public fields, tied to columns by IColumn
 * and to JSON keys by Jackson JsonProperty.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name = "TSysFuncKB")
public class CTSysFuncKB implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTSysCode")
    @JsonProperty("rtSysCode")
    public String FTSysCode;

    @IColumn(name = "FTSysKeyFunc")
    @JsonProperty("rtSysKeyFunc")
    public String FTSysKeyFunc;

    @IColumn(name = "FTSysKeyName")
    @JsonProperty("rtSysKeyName")
    public String FTSysKeyName;

    /**
     * FNSysKeyAscii and FNSysKeyShift are boxed Integers, so either may be null and must be
     * checked before unboxing.
     */
    @IColumn(name = "FNSysKeyAscii")
    @JsonProperty("rnSysKeyAscii")
    public Integer FNSysKeyAscii;

    @IColumn(name = "FNSysKeyShift")
    @JsonProperty("rnSysKeyShift")
    public Integer FNSysKeyShift;

    @IColumn(name = "FTSysStaUse")
    @JsonProperty("rtSysStaUse")
    public String FTSysStaUse;
}
