/*
 * Holds FNLngID and FTSplCode for the table TCNMSpl_L, along with two name texts and several
 * remark texts. All of them are public fields that Gson fills by their @SerializedName keys.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMSpl_L")
public class CTCNMSpl_L implements Serializable {
    private static final long serialVersionUID = 1L;
    
    /**
     * Boxed Integer, so it is null when the JSON leaves it out.
     */
    @IColumn(name = "FNLngID")
    @SerializedName(value = "rnLngID")
    public Integer FNLngID;
    
    @IColumn(name = "FTSplCode")
    @SerializedName(value = "rtSplCode")
    public String FTSplCode;
    
    @IColumn(name = "FTSplName")
    @SerializedName(value = "rtSplName")
    public String FTSplName;
    
    /**
     * Second name String beside FTSplName; neither is checked or trimmed here.
     */
    @IColumn(name = "FTSplNameOth")
    @SerializedName(value = "rtSplNameOth")
    public String FTSplNameOth;
    
    @IColumn(name = "FTSplRmk")
    @SerializedName(value = "rtSplRmk")
    public String FTSplRmk;
    
    /**
     * TCNMSpl_L has no via remark column, so this field is not bound to one.
     */
    @SerializedName(value = "rtSplViaRmk")
    public String FTSplViaRmk;
    
    @IColumn(name = "FTSplBillRmk")
    @SerializedName(value = "rtSplBillRmk")
    public String FTSplBillRmk;
    
    @IColumn(name = "FTSplPayRmk")
    @SerializedName(value = "rtSplPayRmk")
    public String FTSplPayRmk;
}
