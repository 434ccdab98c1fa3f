/*
 * Row type for table TSysShwDT_L with Jackson keys. Besides FNLngID it carries the FNShwSeq,
 * FTShwFedShw and FTShwTblDT column names also used by CTSysShwDT.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name = "TSysShwDT_L")
public class CTSysShwDT_L implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FNLngID")
    @JsonProperty("rnLngID")
    public Integer FNLngID;
    @IColumn(name = "FNShwSeq")
    @JsonProperty("rnShwSeq")
    public Integer FNShwSeq;
    @IColumn(name = "FTShwFedShw")
    @JsonProperty("rtShwFedShw")
    public String FTShwFedShw;
    @IColumn(name = "FTShwNameDef")
    @JsonProperty("rtShwNameDef")
    public String FTShwNameDef;
    /**
     * Unlike its neighbours, this field's Jackson key is "rtxShwNameUsr" rather than "r" plus the
     * column name, so JSON must use that exact spelling for the value to bind.
     */
    @IColumn(name = "FTShwNameUsr")
    @JsonProperty("rtxShwNameUsr")
    public String FTShwNameUsr;
    @IColumn(name = "FTShwTblDT")
    @JsonProperty("rtShwTblDT")
    public String FTShwTblDT;
}
