/*
 * Serializable holder for one TLKMTxnAPI_L row, tagged like CTLKMTxnAPI with column names and
 * Jackson JSON keys. It repeats that class's FTApiCode column and adds FNLngID, a name and a
 * remark.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name = "TLKMTxnAPI_L")
public class CTLKMTxnAPI_L implements Serializable {
    private static final long serialVersionUID = 1L;
    @IColumn(name = "FTApiCode")
    @JsonProperty("rtApiCode")
    public String FTApiCode;
    @IColumn(name = "FNLngID")
    @JsonProperty("rnLngID")
    public Integer FNLngID;
    @IColumn(name = "FTApiName")
    @JsonProperty("rtApiName")
    public String FTApiName;
    @IColumn(name = "FTApiRemark")
    @JsonProperty("rtApiRemark")
    public String FTApiRemark;
}
