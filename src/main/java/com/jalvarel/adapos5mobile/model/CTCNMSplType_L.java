/*
 * Carries FNLngID and FTStyCode with name and remark text for the table TCNMSplType_L. Every field
 * has a column name through @IColumn and a JSON key through Gson's @SerializedName.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMSplType_L")
public class CTCNMSplType_L implements Serializable {
    private static final long serialVersionUID = 1L;
    
    /**
     * Boxed Integer; null until a value is set.
     */
    @IColumn(name = "FNLngID")
    @SerializedName(value = "rnLngID")
    public Integer FNLngID;
    
    @IColumn(name = "FTStyCode")
    @SerializedName(value = "rtStyCode")
    public String FTStyCode;
    
    @IColumn(name = "FTStyName")
    @SerializedName(value = "rtStyName")
    public String FTStyName;
    
    @IColumn(name = "FTStyRmk")
    @SerializedName(value = "rtStyRmk")
    public String FTStyRmk;
}
