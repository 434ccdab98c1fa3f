/*
 * Holds one TFNMRcv_L record of four public fields mapped to Gson keys and @IColumn names.
 * FTRcvCode uses the same rtRcvCode key as CTFNMRcv, and FNLngID is a boxed Integer that stays
 * null when rnLngID is absent.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TFNMRcv_L")
public class CTFNMRcv_L implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTRcvCode")
    @SerializedName("rtRcvCode")
    public String FTRcvCode;

    @IColumn(name = "FNLngID")
    @SerializedName("rnLngID")
    public Integer FNLngID;

    @IColumn(name = "FTRcvName")
    @SerializedName("rtRcvName")
    public String FTRcvName;

    @IColumn(name = "FTRcvRmk")
    @SerializedName("rtRcvRmk")
    public String FTRcvRmk;
}
