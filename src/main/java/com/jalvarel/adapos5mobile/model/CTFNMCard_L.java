/*
 * Binds one TFNMCard_L row to an object: @ITable names the table, each @IColumn names a column,
 * and each Gson @SerializedName gives the JSON key, which is the column name with its leading F
 * replaced by r.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TFNMCard_L")
public class CTFNMCard_L implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTCrdCode")
    @SerializedName("rtCrdCode")
    public String FTCrdCode;

    @IColumn(name = "FNLngID")
    @SerializedName("rnLngID")
    public Integer FNLngID;

    @IColumn(name = "FTCrdName")
    @SerializedName("rtCrdName")
    public String FTCrdName;

    @IColumn(name = "FTCrdRmk")
    @SerializedName("rtCrdRmk")
    public String FTCrdRmk;

}
