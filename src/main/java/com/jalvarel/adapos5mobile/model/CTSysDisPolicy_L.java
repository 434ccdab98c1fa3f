/*
 * Maps one row of table TSysDisPolicy_L to an object with four public fields, tied to columns by
 * IColumn and to JSON keys by Gson SerializedName. FTDisCode uses the same column name as in
 * CTSysDisPolicy.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TSysDisPolicy_L")
public class CTSysDisPolicy_L implements Serializable{
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTDisCode")
    @SerializedName( "rtDisCode")
    public String FTDisCode;

    @IColumn(name = "FNLngID")
    @SerializedName( "rnLngID")
    public Integer FNLngID;

    @IColumn(name = "FTDisName")
    @SerializedName( "rtDisName")
    public String FTDisName;

    @IColumn(name = "FTDisRemark")
    @SerializedName( "rtDisRemark")
    public String FTDisRemark;
}
