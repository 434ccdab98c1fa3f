/*
 * Holds one TCNMShipVia_L row (FNLngID, FTViaCode and FTViaName), mapped from Gson keys to
 * @IColumn names. Nothing is checked, so missing keys leave the fields null.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMShipVia_L")
public class CTCNMShipVia_L implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("rnLngID")
    @IColumn(name = "FNLngID")
    public Integer FNLngID;

    @SerializedName("rtViaCode")
    @IColumn(name = "FTViaCode")
    public String FTViaCode;

    @SerializedName("rtViaName")
    @IColumn(name = "FTViaName")
    public String FTViaName;
}
