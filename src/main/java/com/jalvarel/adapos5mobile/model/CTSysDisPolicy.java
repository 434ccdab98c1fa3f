/*
 * Maps one row of table TSysDisPolicy to an object with eleven public fields and no methods.
 * IColumn ties each field to a column, and Gson SerializedName sets its JSON key, such as
 * rnDisLevel for FNDisLevel.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TSysDisPolicy")
public class CTSysDisPolicy implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTDisCode")
    @SerializedName( "rtDisCode")
    public String FTDisCode;

    @IColumn(name = "FTDisCodeRef")
    @SerializedName( "rtDisCodeRef")
    public String FTDisCodeRef;

    /**
     * Declared Integer despite its FT prefix, so readers get a boxed number, which may be null,
     * rather than text.
     */
    @IColumn(name = "FTDisGroup")
    @SerializedName( "rtDisGroup")
    public Integer FTDisGroup;

    /**
     * Boxed as well; unboxing it to int while it is null throws NullPointerException.
     */
    @IColumn(name = "FNDisLevel")
    @SerializedName( "rnDisLevel")
    public Integer FNDisLevel;

    @IColumn(name = "FTDisStaUse")
    @SerializedName( "rtDisStaUse")
    public String FTDisStaUse;

    @IColumn(name = "FTDisPosFunc")
    @SerializedName( "rtDisPosFunc")
    public String FTDisPosFunc;

    @IColumn(name = "FTDisStaPrice")
    @SerializedName( "rtDisStaPrice")
    public String FTDisStaPrice;

    /**
     * Audit timestamps are plain Strings; nothing here parses or checks their format.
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
