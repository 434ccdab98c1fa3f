/*
 * Maps one row of table TSysConfig_L to an object with eight public fields, tied to columns by
 * IColumn and to JSON keys by Gson SerializedName. FTSysCode, FTSysKey, FTSysSeq and FTSysApp
 * repeat TSysConfig column names, and FNLngID, FTSysName, FTSysDesc and FTSysRmk complete the row.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name= "TSysConfig_L")
public class CTSysConfig_L implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTSysCode")
    @SerializedName( "rtSysCode")
    public String FTSysCode;

    @IColumn(name = "FTSysKey")
    @SerializedName( "rtSysKey")
    public String FTSysKey;

    @IColumn(name = "FTSysSeq")
    @SerializedName( "rtSysSeq")
    public String FTSysSeq;

    @IColumn(name = "FTSysApp")
    @SerializedName( "rtSysApp")
    public String FTSysApp;

    @IColumn(name = "FNLngID")
    @SerializedName( "rnLngID")
    public Integer FNLngID;

    @IColumn(name = "FTSysName")
    @SerializedName( "rtSysName")
    public String FTSysName;

    @IColumn(name = "FTSysDesc")
    @SerializedName( "rtSysDesc")
    public String FTSysDesc;

    @IColumn(name = "FTSysRmk")
    @SerializedName( "rtSysRmk")
    public String FTSysRmk;

}
