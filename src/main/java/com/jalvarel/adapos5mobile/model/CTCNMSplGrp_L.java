/*
 * Gives public fields to a TCNMSplGrp_L record, each naming a column through @IColumn and a JSON
 * key through Gson's @SerializedName.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMSplGrp_L")
public class CTCNMSplGrp_L implements Serializable {
    private static final long serialVersionUID = 1L;
    
    @IColumn(name = "FNLngID")
    @SerializedName(value = "rnLngID")
    public Integer FNLngID;
    
    @IColumn(name = "FTSgpCode")
    @SerializedName(value = "rtSgpCode")
    public String FTSgpCode;
    
    @SerializedName(value = "rtSgpName")
    public String FTSgpName;
    
    @IColumn(name = "FTSgpRmk")
    @SerializedName(value = "rtSgpRmk")
    public String FTSgpRmk;
}
