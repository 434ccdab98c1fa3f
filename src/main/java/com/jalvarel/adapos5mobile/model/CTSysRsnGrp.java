/*
 * Maps one row of table TSysRsnGrp to an object with four public fields, tied to columns by
 * IColumn and to JSON keys by Jackson JsonProperty.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name = "TSysRsnGrp")
public class CTSysRsnGrp implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTGrpRptCode")
    @JsonProperty("rtGrpRptCode")
    public String FTGrpRptCode;

    @IColumn(name = "FTGrpRptModCode")
    @JsonProperty("rtGrpRptModCode")
    public String FTGrpRptModCode;

    @IColumn(name = "FTGrpRptStaUse")
    @JsonProperty("rtGrpRptStaUse")
    public String FTGrpRptStaUse;

    /**
     * A boxed Integer, so it may be null and needs a check before unboxing.
     */
    @IColumn(name = "FNGrpRptShwSeq")
    @JsonProperty("rnGrpRptShwSeq")
    public Integer FNGrpRptShwSeq;
}
