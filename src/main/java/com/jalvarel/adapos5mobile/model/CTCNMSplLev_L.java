/*
 * Pairs FNLngID and FTSlvCode with name and remark text for the table TCNMSplLev_L. Every field
 * has both a column name (@IColumn) and a JSON key (Gson's @SerializedName).
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMSplLev_L")
public class CTCNMSplLev_L implements Serializable {
    private static final long serialVersionUID = 1L;
    
    /**
     * Boxed Integer, so an absent value is null.
     */
    @IColumn(name = "FNLngID")
    @SerializedName(value = "rnLngID")
    public Integer FNLngID;
    
    @IColumn(name = "FTSlvCode")
    @SerializedName(value = "rtSlvCode")
    public String FTSlvCode;
    
    @IColumn(name = "FTSlvName")
    @SerializedName(value = "rtSlvName")
    public String FTSlvName;
    
    @IColumn(name = "FTSlvRmk")
    @SerializedName(value = "rtSlvRmk")
    public String FTSlvRmk;
}
