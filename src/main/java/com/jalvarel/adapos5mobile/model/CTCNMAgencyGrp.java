/*
 * Maps one TCNMAgencyGrp row to public String fields, with @IColumn giving the column and
 * Jackson's @JsonProperty giving the JSON key; Gson does not read @JsonProperty, so the r-prefixed
 * keys take effect only when Jackson maps the JSON.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name = "TCNMAgencyGrp")
public class CTCNMAgencyGrp implements Serializable {
    private static final long serialVersionUID = 1L;
    @IColumn(name = "FDCreateOn")
    @JsonProperty(value = "rdCreateOn")
    public String FDCreateOn;
    @IColumn(name = "FDLastUpdOn")
    @JsonProperty(value = "rdLastUpdOn")
    public String FDLastUpdOn;
    /**
     * Column FTAggCode also appears in CTCNMAgency and CTCNMAgencyGrp_L.
     */
    @IColumn(name = "FTAggCode")
    @JsonProperty(value = "rtAggCode")
    public String FTAggCode;
    @IColumn(name = "FTCreateBy")
    @JsonProperty(value = "rtCreateBy")
    public String FTCreateBy;
    @IColumn(name = "FTLastUpdBy")
    @JsonProperty(value = "rtLastUpdBy")
    public String FTLastUpdBy;
}
