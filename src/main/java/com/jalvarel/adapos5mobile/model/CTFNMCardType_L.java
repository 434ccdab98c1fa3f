/*
 * Holds one TFNMCardType_L row (FTCtyCode with FNLngID, FTCtyName and FTCtyRmk), mapped by IColumn
 * to same-named columns and by Gson's SerializedName to r-prefixed JSON keys.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TFNMCardType_L")
public class CTFNMCardType_L implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Integer, so it is null whenever rnLngID is missing from the JSON.
     */
    @IColumn(name = "FNLngID")
    @SerializedName("rnLngID")
    public Integer FNLngID;

    @IColumn(name = "FTCtyCode")
    @SerializedName("rtCtyCode")
    public String FTCtyCode;

    @IColumn(name = "FTCtyName")
    @SerializedName("rtCtyName")
    public String FTCtyName;

    @IColumn(name = "FTCtyRmk")
    @SerializedName("rtCtyRmk")
    public String FTCtyRmk;
}
