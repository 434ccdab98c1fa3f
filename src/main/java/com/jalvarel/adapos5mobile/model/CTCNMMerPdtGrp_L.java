/*
 * Data holder for the table named TCNMMerPdtGrp_L. It holds a language id, the FTMgpCode that
 * CTCNMMerPdtGrp also holds, and FTMgpName, with JSON keys set by Jackson's @JsonProperty.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name = "TCNMMerPdtGrp_L")

public class CTCNMMerPdtGrp_L implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A boxed Integer, so it is null until set.
     */
    @JsonProperty("rnLngID")
    @IColumn(name = "FNLngID")
    public Integer FNLngID;

    @JsonProperty("rtMgpCode")
    @IColumn(name = "FTMgpCode")
    public String FTMgpCode;

    @JsonProperty("rtMgpName")
    @IColumn(name = "FTMgpName")
    public String FTMgpName;
}
