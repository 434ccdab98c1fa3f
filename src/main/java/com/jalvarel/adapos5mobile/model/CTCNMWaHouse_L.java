/*
 * Holds one TCNMWaHouse_L row: a warehouse name and remark together with branch code, warehouse
 * code and a numeric language id, each field tagged with a table column and a Gson JSON key.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMWaHouse_L")
public class  CTCNMWaHouse_L implements Serializable {
    private static final long serialVersionUID = 1L;
    @IColumn(name = "FTBchCode")
    @SerializedName("rtBchCode")
    public String FTBchCode;
    @IColumn(name = "FTWahCode")
    @SerializedName("rtWahCode")
    public String FTWahCode;
    /**
     * Boxed Integer, so it stays null when the JSON omits the key rather than defaulting to 0.
     */
    @IColumn(name = "FNLngID")
    @SerializedName("rnLngID")
    public Integer FNLngID;
    @IColumn(name = "FTWahName")
    @SerializedName("rtWahName")
    public String FTWahName;
    @IColumn(name = "FTWahRmk")
    @SerializedName("rtWahRmk")
    public String FTWahRmk;

    public CTCNMWaHouse_L() {
    }
}
