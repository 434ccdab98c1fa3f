/*
 * Maps a TCNMArea_L row pairing FTAreCode with FNLngID and FTAreName, using Gson key names.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMArea_L")
public class CTCNMArea_L implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Boxed Integer read from rnLngID; it is null when no value is supplied.
     */
    @IColumn(name = "FNLngID")
    @SerializedName(value = "rnLngID")
    public Integer FNLngID;
    @IColumn(name = "FTAreCode")
    @SerializedName(value = "rtAreCode")
    public String FTAreCode;
    @IColumn(name = "FTAreName")
    @SerializedName(value = "rtAreName")
    public String FTAreName;
}
