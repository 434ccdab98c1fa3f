/*
 * Maps one TCNMCstContact_L row to public fields, each with an IColumn column name and a Jackson
 * JsonProperty key. Instances only carry values and run no checks.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name = "TCNMCstContact_L")
public class CTCNMCstContact_L implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTCstCode")
    @JsonProperty("rtCstCode")
    public String FTCstCode;
    @IColumn(name = "FNLngID")
    @JsonProperty("rnLngID")
    public Integer FNLngID;
    /**
     * Integer wrapper, like FNLngID: a missing value stays null, and unboxing it throws
     * NullPointerException.
     */
    @IColumn(name = "FNCtrSeq")
    @JsonProperty("rnCtrSeq")
    public Integer FNCtrSeq;

    // column static parameters:
    @IColumn(name = "FTCtrName")
    @JsonProperty("rtCtrName")
    public String FTCtrName;
    /**
     * Phone, fax and e-mail are free text, and nothing here checks their format or whether they
     * are empty.
     */
    @IColumn(name = "FTCtrTel")
    @JsonProperty("rtCtrTel")
    public String FTCtrTel;
    @IColumn(name = "FTCtrFax")
    @JsonProperty("rtCtrFax")
    public String FTCtrFax;
    @IColumn(name = "FTCtrEmail")
    @JsonProperty("rtCtrEmail")
    public String FTCtrEmail;
    @IColumn(name = "FTCtrRmk")
    @JsonProperty("rtCtrRmk")
    public String FTCtrRmk;

    @IColumn(name = "FTCreateBy")
    @JsonProperty("rtCreateBy")
    public String FTCreateBy;
    @IColumn(name = "FDCreateOn")
    @JsonProperty("rdCreateOn")
    public String FDCreateOn;
    @IColumn(name = "FTLastUpdBy")
    @JsonProperty("rtLastUpdBy")
    public String FTLastUpdBy;
    @IColumn(name = "FDLastUpdOn")
    @JsonProperty("rdLastUpdOn")
    public String FDLastUpdOn;
}
