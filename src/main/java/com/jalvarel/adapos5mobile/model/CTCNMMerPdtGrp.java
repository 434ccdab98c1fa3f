/*
 * Data holder for the table named TCNMMerPdtGrp, holding an FTMerCode and an FTMgpCode with
 * creation and update stamps. Its JSON keys come from Jackson's @JsonProperty, so they take effect
 * only under Jackson, unlike the Gson-annotated CTCNMMerchant.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name = "TCNMMerPdtGrp")

public class CTCNMMerPdtGrp implements Serializable {

    private static final long serialVersionUID = 1L;

    @JsonProperty("rtMerCode")
    @IColumn(name = "FTMerCode")
    public String FTMerCode;

    @JsonProperty("rtMgpCode")
    @IColumn(name = "FTMgpCode")
    public String FTMgpCode;

    @JsonProperty("rdCreateOn")
    @IColumn(name = "FDCreateOn")
    public String FDCreateOn;

    @JsonProperty("rtCreateBy")
    @IColumn(name = "FTCreateBy")
    public String FTCreateBy;

    @JsonProperty("rdLastUpdOn")
    @IColumn(name = "FDLastUpdOn")
    public String FDLastUpdOn;

    @JsonProperty("rtLastUpdBy")
    @IColumn(name = "FTLastUpdBy")
    public String FTLastUpdBy;
}
