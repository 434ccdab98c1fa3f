/*
 * Holds one TCNMShpWah record that links FTBchCode, FTShpCode and FTWahCode, along with create and
 * update stamps. Its JSON keys are Jackson @JsonProperty names, which Gson does not read, so under
 * Gson the keys would be the field names. Date fields stay raw Strings.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name = "TCNMShpWah")
public class CTCNMShpWah implements Serializable {

    private static final long serialVersionUID = 1L;

    @JsonProperty("rdCreateOn")
    @IColumn(name = "FDCreateOn")
    public String FDCreateOn;

    @JsonProperty("rdLastUpdOn")
    @IColumn(name = "FDLastUpdOn")
    public String FDLastUpdOn;

    @JsonProperty("rtBchCode")
    @IColumn(name = "FTBchCode")
    public String FTBchCode;

    @JsonProperty("rtCreateBy")
    @IColumn(name = "FTCreateBy")
    public String FTCreateBy;

    @JsonProperty("rtLastUpdBy")
    @IColumn(name = "FTLastUpdBy")
    public String FTLastUpdBy;

    @JsonProperty("rtShpCode")
    @IColumn(name = "FTShpCode")
    public String FTShpCode;

    @JsonProperty("rtWahCode")
    @IColumn(name = "FTWahCode")
    public String FTWahCode;

}
