/*
 * Holds one TCNTUsrGroup row as nine public String fields, mapped to same-named columns by IColumn
 * and to r-prefixed JSON keys by Jackson's JsonProperty.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name = "TCNTUsrGroup")
public class CTCNTUsrGroup implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FDCreateOn")
    @JsonProperty("rdCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FDLastUpdOn")
    @JsonProperty("rdLastUpdOn")
    public String FDLastUpdOn;

    @IColumn(name = "FTAgnCode")
    @JsonProperty("rtAgnCode")
    public String FTAgnCode;

    @IColumn(name = "FTBchCode")
    @JsonProperty("rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTCreateBy")
    @JsonProperty("rtCreateBy")
    public String FTCreateBy;

    @IColumn(name = "FTLastUpdBy")
    @JsonProperty("rtLastUpdBy")
    public String FTLastUpdBy;

    @IColumn(name = "FTMerCode")
    @JsonProperty("rtMerCode")
    public String FTMerCode;

    @IColumn(name = "FTShpCode")
    @JsonProperty("rtShpCode")
    public String FTShpCode;

    @IColumn(name = "FTUsrCode")
    @JsonProperty("rtUsrCode")
    public String FTUsrCode;


}
