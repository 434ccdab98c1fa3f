/*
 * Maps table TSysConfig, as CTSysConfig does, but carries only six of its columns and no JSON key
 * annotations. The columns are FTSysCode, FTSysKey, FTSysSeq, FTSysApp, FTSysStaUsrValue and
 * FTSysStaUsrRef, and JSON binding uses the field names as written.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;

@ITable(name= "TSysConfig")
public class CTSysConfig_Query {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTSysCode")
    public String FTSysCode;

    @IColumn(name = "FTSysKey")
    public String FTSysKey;

    @IColumn(name = "FTSysSeq")
    public String FTSysSeq;

    @IColumn(name = "FTSysApp")
    public String FTSysApp;

    @IColumn(name = "FTSysStaUsrValue")
    public String FTSysStaUsrValue;

    @IColumn(name = "FTSysStaUsrRef")
    public String FTSysStaUsrRef;

}
