/*
 * Maps one TCNMCstRFID_L row to three String fields and an Integer FNLngID, each named for the
 * table by IColumn and for JSON by Jackson's JsonProperty, with no default values, so each stays
 * null until set.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name = "TCNMCstRFID_L")
public class CTCNMCstRFID_L implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTCstCode")
    @JsonProperty("rtCstCode")
    public String FTCstCode ;
    @IColumn(name = "FTCstID")
    @JsonProperty("rtCstID")
    public String FTCstID;
    @IColumn(name = "FNLngID")
    @JsonProperty("rnLngID")
    public Integer FNLngID;
    @IColumn(name = "FTCrfName")
    @JsonProperty("rtCrfName")
    public String FTCrfName;
}
