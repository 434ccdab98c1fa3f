/*
 * Maps one TCNMCstCard row to public String fields, each tied to a column by IColumn and to a JSON
 * key by Jackson's JsonProperty, with no logic of its own.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name = "TCNMCstCard")
public class CTCNMCstCard implements Serializable{

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTBchCode")
    @JsonProperty("rtBchCode")
    public String FTBchCode;
    @IColumn(name = "FTCstCrdNo")
    @JsonProperty("rtCstCrdNo")
    public String FTCstCrdNo;

    // column static parameters
    @IColumn(name = "FDCstApply")
    @JsonProperty("rtCstApply")
    public String FDCstApply;
    @IColumn(name = "FTCstStaAge")
    @JsonProperty("rtCstStaAge")
    public String FTCstStaAge;
    /**
     * Issue and expiry are Strings, so comparing them here is text comparison unless the caller
     * parses them first.
     */
    @IColumn(name = "FDCstCrdIssue")
    @JsonProperty("rdCstCrdIssue")
    public String FDCstCrdIssue;
    @IColumn(name = "FDCstCrdExpire")
    @JsonProperty("rdCstCrdExpire")
    public String FDCstCrdExpire;
    @IColumn(name = "FTCstCode")
    @JsonProperty("rtCstCode")
    public String FTCstCode;
}
