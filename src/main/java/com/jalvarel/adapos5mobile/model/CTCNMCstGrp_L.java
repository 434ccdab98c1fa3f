/*
 * Maps one TCNMCstGrp_L row for Gson through SerializedName keys, with defaults on both key
 * fields.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMCstGrp_L")
public class CTCNMCstGrp_L implements Serializable{

    private static final long serialVersionUID = 1L;

    /**
     * Starts as an empty string, and Gson, which builds the object through its no-argument
     * constructor, keeps that when rtCgpCode is absent.
     */
    @IColumn(name = "FTCgpCode")
    @SerializedName("rtCgpCode")
    public String FTCgpCode = "";
    /**
     * Starts at 1 by the same rule, so it is non-null unless JSON sets it to null.
     */
    @IColumn(name = "FNLngID")
    @SerializedName("rnLngID")
    public Integer FNLngID = 1;

    // column static parameters
    @IColumn(name = "FTCgpName")
    @SerializedName("rtCgpName")
    public String FTCgpName;
    @IColumn(name = "FTCgpRmk")
    @SerializedName("rtCgpRmk")
    public String FTCgpRmk;
}
