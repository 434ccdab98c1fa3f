/*
 * Maps a TCNMAgencyType_L row pairing FTAtyCode with FNLngID and FTAtyName, using Jackson key
 * names.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name = "TCNMAgencyType_L")
public class CTCNMAgencyType_L implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Boxed Integer: null until assigned, so any code that unboxes it must handle that case.
     */
    @IColumn(name = "FNLngID")
    @JsonProperty(value = "rnLngID")
    public Integer FNLngID;
    @IColumn(name = "FTAtyCode")
    @JsonProperty(value = "rtAtyCode")
    public String FTAtyCode;
    @IColumn(name = "FTAtyName")
    @JsonProperty(value = "rtAtyName")
    public String FTAtyName;
}
