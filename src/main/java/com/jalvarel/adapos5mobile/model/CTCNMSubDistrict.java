/*
 * Stores FTSudCode, FTDstCode, coordinates and audit fields for the table TCNMSubDistrict. Each
 * public field is paired with a column name by @IColumn and a JSON key by Gson's @SerializedName.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMSubDistrict")
public class CTCNMSubDistrict implements Serializable {
    private static final long serialVersionUID = 1L;
    
    @IColumn(name = "FTSudCode")
    @SerializedName(value = "rtSudCode")
    public String FTSudCode;
    
    @IColumn(name = "FTDstCode")
    @SerializedName(value = "rtDstCode")
    public String FTDstCode = "";
    
    @IColumn(name = "FTSudLongitude")
    @SerializedName(value = "rtSudLongitude")
    public String FTSudLongitude;
    
    @IColumn(name = "FTSudLatitude")
    @SerializedName(value = "rtSudLatitude")
    public String FTSudLatitude;
    
    @IColumn(name = "FTCreateBy")
    @SerializedName(value = "rtCreateBy")
    public String FTCreateBy;
    
    @IColumn(name = "FDCreateOn")
    @SerializedName(value = "rdCreateOn")
    public String FDCreateOn;
    
    @IColumn(name = "FTLastUpdBy")
    @SerializedName(value = "rtLastUpdBy")
    public String FTLastUpdBy;
    
    @IColumn(name = "FDLastUpdOn")
    @SerializedName(value = "rdLastUpdOn")
    public String FDLastUpdOn;
}
