/*
 * Row type for table TSysShiftEvent_L, mapped to columns with @IColumn and to JSON with Jackson's
 * @JsonProperty. Like every _L table here it includes FNLngID, a boxed Integer, so a row or
 * payload without it leaves the field null.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name = "TSysShiftEvent_L")
public class CTSysShiftEvent_L implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FNLngID")
    @JsonProperty("rnLngID")
    public Integer FNLngID;
    @IColumn(name = "FTEvnCode")
    @JsonProperty("rtEvnCode")
    public String FTEvnCode;
    @IColumn(name = "FTEvnFuncRef")
    @JsonProperty("rtEvnFuncRef")
    public String FTEvnFuncRef;
    @IColumn(name = "FTEvnName")
    @JsonProperty("rtEvnName")
    public String FTEvnName;
    @IColumn(name = "FTEvnStaUsed")
    @JsonProperty("rtEvnStaUsed")
    public String FTEvnStaUsed;

}
