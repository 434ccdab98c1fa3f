/*
 * Holds one TCNMUsrRole row: a role code, a numeric level and audit stamps. It is mapped with
 * @IColumn and Jackson's @JsonProperty, so Gson would not honour these keys.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * TCNMUsrRole
 */
@ITable(name = "TCNMUsrRole")
public class CTCNMUsrRole implements Serializable {

    private static final long serialVersionUID = 1L;

    // Data Member(s)
    @IColumn(name = "FTRolCode")
    @JsonProperty("rtRolCode")
    public String FTRolCode;

    /**
     * The level is a boxed Integer and may be null. Comparing levels needs a null check before
     * unboxing.
     */
    @IColumn(name = "FNRolLevel")
    @JsonProperty("rnRolLevel")
    public Integer FNRolLevel;

    @IColumn(name = "FTCreateBy")
    @JsonProperty("rtCreateBy")
    public String FTCreateBy;

    @IColumn(name = "FDCreateOn")
    @JsonProperty("rdCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FTLastUpdBy")
    @JsonProperty("rtLastUpdBy")
    public String FTLastUpdBy;

    @IColumn(name = "FDLastUpdOn")
    @JsonProperty("rdLastUpdOn")
    public String FDLastUpdOn;
}
