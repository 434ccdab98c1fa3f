/*
 * Maps one row of table TCNTConfigSpc to an object with eight public fields. IColumn ties each
 * field to a column, and Jackson JsonProperty sets its JSON key. It repeats several TSysConfig
 * column names, adds FTAgnCode, and keeps the user reference and value under FTCfg-prefixed
 * columns.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name= "TCNTConfigSpc")
public class CTSysConfigSpc implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTAgnCode")
    @JsonProperty("rtAgnCode")
    public String FTAgnCode;

    @IColumn(name = "FTSysCode")
    @JsonProperty("rtSysCode")
    public String FTSysCode;

    @IColumn(name = "FTSysKey")
    @JsonProperty("rtSysKey")
    public String FTSysKey;

    @IColumn(name = "FTSysSeq")
    @JsonProperty("rtSysSeq")
    public String FTSysSeq;

    @IColumn(name = "FTSysApp")
    @JsonProperty("rtSysApp")
    public String FTSysApp;

    @IColumn(name = "FTSysStaDataType")
    @JsonProperty("rtSysStaDataType")
    public String FTSysStaDataType;

    /**
     * These two columns use FTCfg rather than FTSys, so copying from CTSysConfig by matching field
     * names would leave both unfilled.
     */
    @IColumn(name = "FTCfgStaUsrRef")
    @JsonProperty("rtCfgStaUsrRef")
    public String FTCfgStaUsrRef;

    @IColumn(name = "FTCfgStaUsrValue")
    @JsonProperty("rtCfgStaUsrValue")
    public String FTCfgStaUsrValue;

}
