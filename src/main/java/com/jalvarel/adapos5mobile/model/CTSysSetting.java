/*
 * Row type for table TSysSetting with Jackson @JsonProperty keys. Each key is its column name with
 * the leading "F" replaced by "r" and the next letter lower-cased, so FNSysMaxLength becomes
 * rnSysMaxLength.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name = "TSysSetting")
public class CTSysSetting implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FNSysMaxLength")
    @JsonProperty("rnSysMaxLength")
    public Integer FNSysMaxLength;

    @IColumn(name = "FTSysCode")
    @JsonProperty("rtSysCode")
    public String FTSysCode;

    @IColumn(name = "FTSysKey")
    @JsonProperty("rtSysKey")
    public String FTSysKey;

    /**
     * FTSysSeq is a String column, not a number like FNSysMaxLength, so in a string comparison
     * "10" sorts before "2".
     */
    @IColumn(name = "FTSysSeq")
    @JsonProperty("rtSysSeq")
    public String FTSysSeq;

    @IColumn(name = "FTSysStaUsrRef")
    @JsonProperty("rtSysStaUsrRef")
    public String FTSysStaUsrRef;

    @IColumn(name = "FTSysStaUsrValue")
    @JsonProperty("rtSysStaUsrValue")
    public String FTSysStaUsrValue;

}
