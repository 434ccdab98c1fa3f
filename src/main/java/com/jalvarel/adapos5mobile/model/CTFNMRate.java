/*
 * Holds one TFNMRate record. Fields with @IColumn map to columns of that name, and every field
 * takes its JSON key from @SerializedName, so the fields from FTRteStaAlwChange on, which declare
 * no column name, are set through their JSON keys.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TFNMRate")
public class CTFNMRate implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("rtRteCode")
    @IColumn(name = "FTRteCode")
    public String FTRteCode;

    @SerializedName("rtRteType")
    @IColumn(name = "FTRteType")
    public String FTRteType;

    /**
     * Primitive double, as is FCRteRate: a missing JSON value leaves 0.0 and it can never be null,
     * so an absent value and a zero look the same.
     */
    @SerializedName("rcRteFraction")
    @IColumn(name = "FCRteFraction")
    public double FCRteFraction;

    @SerializedName("rtRteSign")
    @IColumn(name = "FTRteSign")
    public String FTRteSign;

    @SerializedName("rcRteRate")
    @IColumn(name = "FCRteRate")
    public double FCRteRate;

    @SerializedName("rtRteStaLocal")
    @IColumn(name = "FTRteStaLocal")
    public String FTRteStaLocal;

    @SerializedName("rtRteStaUse")
    @IColumn(name = "FTRteStaUse")
    public String FTRteStaUse;

    @SerializedName("rdCreateOn")
    @IColumn(name = "FDCreateOn")
    public String FDCreateOn;

    @SerializedName("rtCreateBy")
    @IColumn(name = "FTCreateBy")
    public String FTCreateBy;

    @SerializedName("rdLastUpdOn")
    @IColumn(name = "FDLastUpdOn")
    public String FDLastUpdOn;

    @SerializedName("rtLastUpdBy")
    @IColumn(name = "FTLastUpdBy")
    public String FTLastUpdBy;


    @SerializedName("rtRteTypeChg")
    @IColumn(name = "FTRteTypeChg")
    public String FTRteTypeChg;


    @SerializedName("rtRteStaAlwChange")
    public String FTRteStaAlwChange;

    /**
     * Named with FT but read from the key rdRteLastUpdOn, and held as a String like the other
     * dates.
     */
    @SerializedName("rdRteLastUpdOn")
    public String FTRteLastUpdOn;

    @SerializedName("rtAgnCode")
    public String FTAgnCode;

    @SerializedName("rtRteIsoCode")
    public String FTRteIsoCode;

    @SerializedName("rcRteLastRate")
    public double FCRteLastRate;

    @SerializedName("rcRteMaxUnit")
    public double FCRteMaxUnit;
}
