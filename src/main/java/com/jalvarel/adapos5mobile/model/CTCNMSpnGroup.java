/*
 * Public fields that each pair a column name (@IColumn) with a JSON key (Gson's @SerializedName).
 * Unlike the other model classes here, it carries no @ITable table name.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CTCNMSpnGroup implements Serializable {
    private static final long serialVersionUID = 1L;
    
    @IColumn(name = "FTShpCode")
    @SerializedName(value = "rtShpCode")
    public String FTShpCode;
    
    @IColumn(name = "FTBchCode")
    @SerializedName(value = "rtBchCode")
    public String FTBchCode;
    
    @IColumn(name = "FTSpnCode")
    @SerializedName(value = "rtSpnCode")
    public String FTSpnCode;
    
    /**
     * Start and stop are Strings, so nothing here checks that the start comes before the stop.
     */
    @IColumn(name = "FDSpnStart")
    @SerializedName(value = "rdSpnStart")
    public String FDSpnStart;
    
    @IColumn(name = "FDSpnStop")
    @SerializedName(value = "rdSpnStop")
    public String FDSpnStop;
    
    @IColumn(name = "FTSpnStaShop")
    @SerializedName(value = "rtSpnStaShop")
    public String FTSpnStaShop;
}
