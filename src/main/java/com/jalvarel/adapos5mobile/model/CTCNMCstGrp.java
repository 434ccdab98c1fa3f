/*
 * Maps one TCNMCstGrp row to public fields, each with an IColumn column name and a Gson
 * SerializedName key. Jackson ignores SerializedName, so only Gson reads the r-prefixed keys.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMCstGrp")
public class CTCNMCstGrp implements Serializable{

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTCgpCode")
    @SerializedName("rtCgpCode")
    public String FTCgpCode;

    //column static parameters
    @IColumn(name = "FTCreateBy")
    @SerializedName("rtCreateBy")
    public String FTCreateBy;
    @IColumn(name = "FDCreateOn")
    @SerializedName("rdCreateOn")
    public String FDCreateOn;
    @IColumn(name = "FTLastUpdBy")
    @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;
    @IColumn(name = "FDLastUpdOn")
    @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;
}
