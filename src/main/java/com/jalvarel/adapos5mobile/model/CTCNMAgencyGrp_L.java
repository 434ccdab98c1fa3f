/*
 * Maps a TCNMAgencyGrp_L row holding FTAggCode, FNLngID and FTAggName, with JSON keys given
 * through Jackson's @JsonProperty.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name = "TCNMAgencyGrp_L")
public class CTCNMAgencyGrp_L implements Serializable {
    private static final long serialVersionUID = 1L;
    @IColumn(name = "FTAggCode")
    @JsonProperty(value = "rtAggCode")
    public String FTAggCode;
    /**
     * Boxed Integer, so it stays null when never set rather than defaulting to 0.
     */
    @IColumn(name = "FNLngID")
    @JsonProperty(value = "rnLngID")
    public Integer FNLngID;
    @IColumn(name = "FTAggName")
    @JsonProperty(value = "rtAggName")
    public String FTAggName;
}
