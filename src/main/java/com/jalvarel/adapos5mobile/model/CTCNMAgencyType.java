/*
 * Maps one TCNMAgencyType row; like CTCNMAgencyGrp it uses Jackson @JsonProperty keys, so the
 * r-prefixed names apply only under Jackson, while the Gson-annotated models need Gson.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name = "TCNMAgencyType")
public class CTCNMAgencyType implements Serializable {
    private static final long serialVersionUID = 1L;
    @IColumn(name = "FDCreateOn")
    @JsonProperty(value = "rdCreateOn")
    public String FDCreateOn;
    @IColumn(name = "FDLastUpdOn")
    @JsonProperty(value = "rdLastUpdOn")
    public String FDLastUpdOn;
    /**
     * Column FTAtyCode is shared with CTCNMAgency and CTCNMAgencyType_L.
     */
    @IColumn(name = "FTAtyCode")
    @JsonProperty(value = "rtAtyCode")
    public String FTAtyCode;
    @IColumn(name = "FTCreateBy")
    @JsonProperty(value = "rtCreateBy")
    public String FTCreateBy;
    @IColumn(name = "FTLastUpdBy")
    @JsonProperty(value = "rtLastUpdBy")
    public String FTLastUpdBy;
}
