/*
 * Row type for table TSysShwDT using Jackson keys. It has no constructor or methods, so callers
 * fill the public fields directly and nothing here checks values. FNShwSeq, FTShwFedShw and
 * FTShwTblDT reuse column names that also appear in CTSysShwDT_L.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name = "TSysShwDT")
public class CTSysShwDT implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Both Integer fields are boxed, so reading one into an int when its column or key was absent
     * throws NullPointerException on unboxing.
     */
    @IColumn(name = "FNShwColWidth")
    @JsonProperty("rnShwColWidth")
    public Integer FNShwColWidth;
    @IColumn(name = "FNShwSeq")
    @JsonProperty("rnShwSeq")
    public Integer FNShwSeq;
    @IColumn(name = "FTShwFedSetByDef")
    @JsonProperty("rtShwFedSetByDef")
    public String FTShwFedSetByDef;
    @IColumn(name = "FTShwFedSetByUsr")
    @JsonProperty("rtShwFedSetByUsr")
    public String FTShwFedSetByUsr;
    @IColumn(name = "FTShwFedShw")
    @JsonProperty("rtShwFedShw")
    public String FTShwFedShw;
    @IColumn(name = "FTShwFedStaUsed")
    @JsonProperty("rtShwFedStaUsed")
    public String FTShwFedStaUsed;
    @IColumn(name = "FTShwStaAlwEdit")
    @JsonProperty("rtShwStaAlwEdit")
    public String FTShwStaAlwEdit;
    @IColumn(name = "FTShwTblDT")
    @JsonProperty("rtShwTblDT")
    public String FTShwTblDT;

}
