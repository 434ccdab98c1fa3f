/*
 * Maps one TCNMArea row with the same FDCreateOn, FDLastUpdOn, FTCreateBy and FTLastUpdBy fields
 * as the agency group and type models, but annotated for Gson instead of Jackson.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMArea")
public class CTCNMArea implements Serializable {
    private static final long serialVersionUID = 1L;
    @IColumn(name = "FDCreateOn")
    @SerializedName(value = "rdCreateOn")
    public String FDCreateOn;
    @IColumn(name = "FDLastUpdOn")
    @SerializedName(value = "rdLastUpdOn")
    public String FDLastUpdOn;
    /**
     * Column FTAreCode is the one CTCNMArea_L also carries.
     */
    @IColumn(name = "FTAreCode")
    @SerializedName(value = "rtAreCode")
    public String FTAreCode;
    @IColumn(name = "FTCreateBy")
    @SerializedName(value = "rtCreateBy")
    public String FTCreateBy;
    @IColumn(name = "FTLastUpdBy")
    @SerializedName(value = "rtLastUpdBy")
    public String FTLastUpdBy;
}
