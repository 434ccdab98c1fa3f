/*
 * Serializable model carrying two names per field: a Jackson JsonProperty key for JSON and an
 * IColumn name for the TPSTSalHDTmp table marked by ITable. JSON key rcXshGrand therefore fills
 * FCXshGrand, whose column is also FCXshGrand.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name = "TPSTSalHDTmp")
public class CmlRBTempObject implements Serializable {
    @JsonProperty("rtXshStaRefund")
    @IColumn(name = "FTXshStaRefund")
    public String FTXshStaRefund;

    @JsonProperty("rcXshGrand")
    @IColumn(name = "FCXshGrand")
    public Double FCXshGrand;

    @JsonProperty("rdCreateOn")
    @IColumn(name = "FDCreateOn")
    public String FDCreateOn;

    @JsonProperty("rdXshDocDate")
    @IColumn(name = "FDXshDocDate")
    public String FDXshDocDate;

    /**
     * The two Integer fields and the Double stay null when their JSON keys are absent, so unboxing
     * them without a check throws.
     */
    @JsonProperty("rnXshDocType")
    @IColumn(name = "FNXshDocType")
    public Integer FNXshDocType;

    @JsonProperty("rnXshStaRef")
    @IColumn(name = "FNXshStaRef")
    public Integer FNXshStaRef;

    @JsonProperty("rtBchCode")
    @IColumn(name = "FTBchCode")
    public String FTBchCode;

    @JsonProperty("rtPosCode")
    @IColumn(name = "FTPosCode")
    public String FTPosCode;

    @JsonProperty("rtXshDocNo")
    @IColumn(name = "FTXshDocNo")
    public String FTXshDocNo;
}
