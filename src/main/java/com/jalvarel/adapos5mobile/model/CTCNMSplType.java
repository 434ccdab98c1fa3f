/*
 * Represents TCNMSplType as the FTStyCode key plus four audit fields. Each public field is paired
 * with a column name via @IColumn and a JSON key via Gson's @SerializedName. Dates are kept as the
 * Strings received.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMSplType")
public class CTCNMSplType implements Serializable {
    /**
     * Fixed version for Java serialization.
     */
    private static final long serialVersionUID = 1L;
    
    @IColumn(name = "FTStyCode")
    @SerializedName(value = "rtStyCode")
    public String FTStyCode;
    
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
