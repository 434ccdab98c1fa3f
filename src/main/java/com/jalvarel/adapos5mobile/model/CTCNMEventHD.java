/*
 * Data holder for the table named TCNMEventHD, made of six public String fields, each tagged with
 * a column name by @IColumn and a Gson JSON key by @SerializedName. FTEvhCode is also declared in
 * CTCNMEventDT, CTCNMEventDT_L and CTCNMEventHD_L.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMEventHD")

public class CTCNMEventHD implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("rtEvhCode")
    @IColumn(name = "FTEvhCode")
    public String FTEvhCode;

    /**
     * A String, not a boolean, so the class sets no allowed values and stores whatever text
     * arrives.
     */
    @SerializedName("rtEvhStaActive")
    @IColumn(name = "FTEvhStaActive")
    public String FTEvhStaActive;

    @SerializedName("rdCreateOn")
    @IColumn(name = "FDCreateOn")
    public String FDCreateOn;

    @SerializedName("rtCreateBy")
    @IColumn(name = "FTCreateBy")
    public String FTCreateBy;

    @SerializedName("rdLastUpdOn")
    @IColumn(name = "FDLastUpdOn")
    public String FDLastUpdOn;

    @SerializedName("rtLastUpdBy")
    @IColumn(name = "FTLastUpdBy")
    public String FTLastUpdBy;

}
