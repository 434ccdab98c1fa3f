/*
 * Maps one row of table TSysDocType to an object with seven public fields, tied to columns by
 * IColumn and to JSON keys by Gson SerializedName.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name= "TSysDocType")
public class CTSysDocType implements Serializable {
    @IColumn(name = "FNSdtID")
    @SerializedName( "rnSdtID")
    public Integer FNSdtID;

    @IColumn(name = "FTSdtDocGrp")
    @SerializedName( "rtSdtDocGrp")
    public String FTSdtDocGrp;

    @IColumn(name = "FNSdtDocType")
    @SerializedName( "rnSdtDocType")
    public Integer FNSdtDocType;

    @IColumn(name = "FTSdtDocTypeRef")
    @SerializedName( "rtSdtDocTypeRef")
    public String FTSdtDocTypeRef;

    @IColumn(name = "FTSdtDocName")
    @SerializedName( "rtSdtDocName")
    public String FTSdtDocName;

    /**
     * Starts as an empty string rather than null, as does FTSdtFedTypeName. Because the class has
     * a no-argument constructor, Gson keeps that value when the JSON lacks the key.
     */
    @IColumn(name = "FTSdtTblName")
    @SerializedName( "rtSdtTblName")
    public String FTSdtTblName = "";

    @IColumn(name = "FTSdtFedTypeName")
    @SerializedName( "rtSdtFedTypeName")
    public String FTSdtFedTypeName = "";
}
