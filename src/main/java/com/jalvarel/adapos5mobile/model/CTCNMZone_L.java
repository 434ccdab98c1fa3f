/*
 * Holds one TCNMZone_L row: zone and chain names with a remark for a numeric language id, each
 * field tagged with a table column and a Gson JSON key.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMZone_L")
public class CTCNMZone_L implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * No field here has an initializer, so on a fresh instance all six fields are null until set
     * or filled from JSON.
     */
    @IColumn(name = "FTZneChain")
    @SerializedName("rtZneChain")
    public String FTZneChain;
    @IColumn(name = "FTZneCode")
    @SerializedName("rtZneCode")
    public String FTZneCode;
    /**
     * Boxed Integer, so an absent JSON key leaves null, not 0.
     */
    @IColumn(name = "FNLngID")
    @SerializedName("rnLngID")
    public Integer FNLngID;
    @IColumn(name = "FTZneName")
    @SerializedName("rtZneName")
    public String FTZneName;
    @IColumn(name = "FTZneChainName")
    @SerializedName("rtZneChainName")
    public String FTZneChainName;
    @IColumn(name = "FTZneRmk")
    @SerializedName("rtZneRmk")
    public String FTZneRmk;

    public CTCNMZone_L() {
    }
}
