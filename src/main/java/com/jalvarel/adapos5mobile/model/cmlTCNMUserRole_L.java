/*
 * Serializable holder bound by ITable to TCNMUsrRole_L, pairing each column-named field with a
 * Jackson key in the same r-prefixed style as cmlTCNMUserRole; FTRolCode uses identical column and
 * JSON names in both classes.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name = "TCNMUsrRole_L")
public class cmlTCNMUserRole_L implements Serializable {

    private static final long serialVersionUID = 1L;
    @IColumn(name = "FTRolCode")
    @JsonProperty("rtRolCode")
    public String FTRolCode;
    /**
     * Boxed Integer, so it stays null when the JSON omits it.
     */
    @IColumn(name = "FNLngID")
    @JsonProperty("rnLngID")
    public Integer FNLngID;
    @IColumn(name = "FTRolName")
    @JsonProperty("rtRolName")
    public String FTRolName;
    @IColumn(name = "FTRolRmk")
    @JsonProperty("rtRolRmk")
    public String FTRolRmk;


}
