/*
 * Holds FNLngID, FTSudCode and FTSudName for the table TCNMSubDistrict_L. Each public field is
 * paired with a column name by @IColumn and a JSON key by Gson's @SerializedName.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMSubDistrict_L")
public class CTCNMSubDistrict_L implements Serializable {
    private static final long serialVersionUID = 1L;
    
    @IColumn(name = "FNLngID")
    @SerializedName(value = "rnLngID")
    public Integer FNLngID;
    
    @IColumn(name = "FTSudCode")
    @SerializedName(value = "rtSudCode")
    public String FTSudCode;
    
    @IColumn(name = "FTSudName")
    @SerializedName(value = "rtSudName")
    public String FTSudName;
}
