/*
 * Maps one row of table TSysConfig to an object with sixteen public fields and no methods, so
 * loaders and parsers write the fields directly. IColumn ties each field to a column, and Gson
 * SerializedName sets its JSON key: the leading F becomes a lowercase r and the type letter is
 * lowercased, so FNSysMaxLength becomes rnSysMaxLength.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name= "TSysConfig")
public class CTSysConfig implements Serializable {
    /**
     * Fixed at 1, so Java serialization treats stored instances as compatible; change it only when
     * the field layout changes incompatibly.
     */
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

    @IColumn(name = "FTGmnCode")
    @SerializedName( "rtGmnCode")
    public String FTGmnCode;

    @IColumn(name = "FTSysApp")
    @SerializedName( "rtSysApp")
    public String FTSysApp;

    @IColumn(name = "FTSysStaDataType")
    @SerializedName( "rtSysStaDataType")
    public String FTSysStaDataType;

    @IColumn(name = "FTSysStaAlwEdit")
    @SerializedName( "rtSysStaAlwEdit")
    public String FTSysStaAlwEdit;

    @IColumn(name = "FTSysStaDefValue")
    @SerializedName( "rtSysStaDefValue")
    public String FTSysStaDefValue;

    @IColumn(name = "FTSysStaDefRef")
    @SerializedName( "rtSysStaDefRef")
    public String FTSysStaDefRef;

    @IColumn(name = "FTSysStaUsrValue")
    @SerializedName( "rtSysStaUsrValue")
    public String FTSysStaUsrValue;

    @IColumn(name = "FTSysStaUsrRef")
    @SerializedName( "rtSysStaUsrRef")
    public String FTSysStaUsrRef;

    /**
     * The only numeric field here; as a boxed Integer it is null when the column or JSON key gives
     * no value.
     */
    @IColumn(name = "FNSysMaxLength")
    @SerializedName( "rnSysMaxLength")
    public Integer FNSysMaxLength;

    /**
     * Creation and update stamps are kept as plain String, so this class does no date parsing or
     * formatting.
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
