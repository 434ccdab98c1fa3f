/*
 * Stores the FTSgpCode key of TCNMSplGrp with the creator, creation, last-updater and last-update
 * audit fields. Each public field has a column name through @IColumn and a JSON key through Gson's
 * @SerializedName. Dates stay as unparsed Strings.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMSplGrp")
public class CTCNMSplGrp implements Serializable {
    private static final long serialVersionUID = 1L;
    
    @IColumn(name = "FTSgpCode")
    @SerializedName(value = "rtSgpCode")
    public String FTSgpCode;
    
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
