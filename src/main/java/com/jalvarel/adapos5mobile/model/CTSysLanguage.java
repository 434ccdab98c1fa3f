/*
 * Maps one row of table TSysLanguage to an object with six public fields, tied to columns by
 * IColumn and to JSON keys by Gson SerializedName.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TSysLanguage")
public class CTSysLanguage implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A boxed Integer. The FNLngID column name also appears in CTSysApp_L, CTSysConfig_L,
     * CTSysDisPolicy_L, CTSysRcvApp and CTSysRcvFmt_L.
     */
    @IColumn( name = "FNLngID")
    @SerializedName("rnLngID")
    public Integer FNLngID;

    @IColumn( name = "FTLngName")
    @SerializedName("rtLngName")
    public String FTLngName;

    @IColumn( name = "FTLngNameEng")
    @SerializedName("rtLngNameEng")
    public String FTLngNameEng;

    @IColumn( name = "FTLngStaUse" )
    @SerializedName("rtLngStaUse")
    public String FTLngStaUse;

    @IColumn( name = "FTLngStaLocal" )
    @SerializedName("rtLngStaLocal")
    public String FTLngStaLocal;

    @IColumn( name = "FTLngShortName" )
    @SerializedName("rtLngShortName")
    public String FTLngShortName;

}
