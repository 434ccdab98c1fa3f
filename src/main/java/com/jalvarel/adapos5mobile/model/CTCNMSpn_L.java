/*
 * Carries FNLngID, FTSpnCode and the name and remark text for the table TCNMSpn_L. Every field has
 * a column name via @IColumn and a JSON key via Gson's @SerializedName.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMSpn_L")
public class CTCNMSpn_L implements Serializable {
    private static final long serialVersionUID = 1L;
    
    /**
     * Boxed Integer, null when unset.
     */
    @IColumn(name = "FNLngID")
    @SerializedName(value = "rnLngID")
    public Integer FNLngID;
    
    @IColumn(name = "FTSpnCode")
    @SerializedName(value = "rtSpnCode")
    public String FTSpnCode;
    
    @IColumn(name = "FTSpnName")
    @SerializedName(value = "rtSpnName")
    public String FTSpnName;
    
    @IColumn(name = "FTSpnRmk")
    @SerializedName(value = "rtSpnRmk")
    public String FTSpnRmk;
}
