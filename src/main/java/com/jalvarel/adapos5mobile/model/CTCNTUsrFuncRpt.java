/*
 * Holds one TCNTUsrFuncRpt row using only public String fields. IColumn binds each to a column of
 * the same name, and Gson's SerializedName maps it to a key with the leading F turned into r, such
 * as FTRolCode to rtRolCode.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNTUsrFuncRpt")
public class CTCNTUsrFuncRpt implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Every field is a String, including the Sta flags and FDCreateOn. No value is checked or
     * converted here, so the allowed flag values are set by whatever code fills or reads these
     * objects.
     */
    @IColumn(name = "FTRolCode")
    @SerializedName("rtRolCode")
    public String FTRolCode;

    @IColumn(name = "FTGhdApp")
    @SerializedName("rtGhdApp")
    public String FTGhdApp;

    @IColumn(name = "FTUfrRef")
    @SerializedName("rtUfrRef")
    public String FTUfrRef;

    @IColumn(name = "FTUfrGrpRef")
    @SerializedName("rtUfrGrpRef")
    public String FTUfrGrpRef;

    @IColumn(name = "FTUfrType")
    @SerializedName("rtUfrType")
    public String FTUfrType;

    @IColumn(name = "FTUfrStaAlw")
    @SerializedName("rtUfrStaAlw")
    public String FTUfrStaAlw;

    @IColumn(name = "FTUfrStaFavorite")
    @SerializedName("rtUfrStaFavorite")
    public String FTUfrStaFavorite;

    @IColumn(name = "FDCreateOn")
    @SerializedName("rdCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FTCreateBy")
    @SerializedName("rtCreateBy")
    public String FTCreateBy;

    @IColumn(name = "FDLastUpdOn")
    @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;

    @IColumn(name = "FTLastUpdBy")
    @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;
}
