/*
 * Holds one TFNMBank_L row (FTBnkCode with FNLngID, FTBnkName and FTBnkRmk), mapped to same-named
 * columns by IColumn and to r-prefixed JSON keys by Gson's SerializedName.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TFNMBank_L")
public class CTFNMBank_L implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTBnkCode")
    @SerializedName("rtBnkCode")
    public String FTBnkCode;

    /**
     * Integer rather than int, so it is null when rnLngID is absent.
     */
    @IColumn(name = "FNLngID")
    @SerializedName("rnLngID")
    public Integer FNLngID;

    @IColumn(name = "FTBnkName")
    @SerializedName("rtBnkName")
    public String FTBnkName;

    @IColumn(name = "FTBnkRmk")
    @SerializedName("rtBnkRmk")
    public String FTBnkRmk;
}
