/*
 * Maps a TCNMComp_L row linking FTCmpCode with FNLngID and the FTCmpDirector, FTCmpName and
 * FTCmpShop text, using Gson keys.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMComp_L")
public class CTCNMComp_L implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Starts at 0 instead of null, unlike FNLngID in the other _L models, so unboxing a fresh
     * instance does not throw.
     */
    @IColumn(name = "FNLngID")
    @SerializedName(value = "rnLngID")
    public Integer FNLngID = 0;
    @IColumn(name = "FTCmpCode")
    @SerializedName(value = "rtCmpCode")
    public String FTCmpCode;
    @IColumn(name = "FTCmpDirector")
    @SerializedName(value = "rtCmpDirector")
    public String FTCmpDirector;
    @IColumn(name = "FTCmpName")
    @SerializedName(value = "rtCmpName")
    public String FTCmpName;
    @IColumn(name = "FTCmpShop")
    @SerializedName(value = "rtCmpShop")
    public String FTCmpShop;
}
