/*
 * Maps one row of table TSysEdc to an object with ten public fields and no methods. IColumn ties
 * each field to a column, and Gson SerializedName sets its JSON key, such as rnSedTimeOut for
 * FNSedTimeOut.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name= "TSysEdc")
public class CTSysEdc implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTSedCode")
    @SerializedName( "rtSedCode")
    public String FTSedCode;

    @IColumn(name = "FTSedDllVer")
    @SerializedName( "rtSedDllVer")
    public String FTSedDllVer;

    @IColumn(name = "FTSedFmt")
    @SerializedName( "rtSedFmt")
    public String FTSedFmt;

    /**
     * This boxed Integer has no unit fixed here, and it may be null; unboxing it to int without a
     * check throws NullPointerException.
     */
    @IColumn(name = "FNSedTimeOut")
    @SerializedName( "rnSedTimeOut")
    public Integer FNSedTimeOut;

    @IColumn(name = "FTSedModel")
    @SerializedName( "rtSedModel")
    public String FTSedModel;

    /**
     * Also boxed, so it needs the same null check before numeric use.
     */
    @IColumn(name = "FNSedAck")
    @SerializedName( "rnSedAck")
    public Integer FNSedAck;

    /**
     * Creation and update stamps are held as String, with no parsing in this class.
     */
    @IColumn(name = "FDCreateOn")
    @SerializedName( "rdCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FTCreateBy")
    @SerializedName( "rtCreateBy")
    public String FTCreateBy;

    @IColumn(name = "FDLastUpdOn")
    @SerializedName( "rdLastUpdOn")
    public String FDLastUpdOn;

    @IColumn(name = "FTLastUpdBy")
    @SerializedName( "rtLastUpdBy")
    public String FTLastUpdBy;
}
