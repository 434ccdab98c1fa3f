/*
 * Serializable holder tied by ITable to TCNMUsrRole in which each field carries two names: an
 * IColumn name matching the field, and a Jackson key in r-prefixed form such as rtRolCode. The
 * same object therefore maps to the table and to JSON under different spellings.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name = "TCNMUsrRole")
public class cmlTCNMUserRole implements Serializable {

    private static final long serialVersionUID = 1L;
    @IColumn(name = "FTRolCode")
    @JsonProperty("rtRolCode")
    public String FTRolCode;
    /**
     * Boxed Integer, so a level missing from the JSON stays null rather than becoming 0.
     */
    @IColumn(name = "FNRolLevel")
    @JsonProperty("rnRolLevel")
    public Integer FNRolLevel;
    /**
     * Kept as a String, so Jackson copies the JSON text without converting it.
     */
    @IColumn(name = "FDCreateOn")
    @JsonProperty("rdCreateOn")
    public String FDCreateOn;
    @IColumn(name = "FTCreateBy")
    @JsonProperty("rtCreateBy")
    public String FTCreateBy;
    @IColumn(name = "FDLastUpdOn")
    @JsonProperty("rdLastUpdOn")
    public String FDLastUpdOn;
    @IColumn(name = "FTLastUpdBy")
    @JsonProperty("rtLastUpdBy")
    public String FTLastUpdBy;


}
