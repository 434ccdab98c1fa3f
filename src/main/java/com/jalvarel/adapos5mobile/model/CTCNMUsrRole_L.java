/*
 * Holds one TCNMUsrRole_L row that attaches name and remark text to an FTRolCode and FNLngID pair.
 * It uses Jackson keys.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name = "TCNMUsrRole_L")
public class CTCNMUsrRole_L implements Serializable {

    private static final long serialVersionUID = 1L;

    // Data Member(s)
    @IColumn(name = "FTRolCode")
    @JsonProperty("rtRolCode")
    public String FTRolCode;

    /**
     * This Integer may be null when absent in the source.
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
