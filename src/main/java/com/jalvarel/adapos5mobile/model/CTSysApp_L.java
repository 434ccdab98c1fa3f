/*
 * Maps one row of table TSysApp_L to a plain object. ITable ties the class to the table, IColumn
 * ties each public field to a column, and Jackson JsonProperty sets the JSON key, such as
 * rtAppCode for FTAppCode.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name = "TSysApp_L")
public class CTSysApp_L implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FNLngID")
    @JsonProperty("rnLngID")
    public Integer FNLngID;

    @IColumn(name = "FTAppCode")
    @JsonProperty("rtAppCode")
    public String FTAppCode;

    @IColumn(name = "FTAppName")
    @JsonProperty("rtAppName")
    public String FTAppName;

    @IColumn(name = "FTAppRmk")
    @JsonProperty("rtAppRmk")
    public String FTAppRmk;

}
