/*
 * Data holder for the table named TCNMEventHD_L. It pairs a language id and FTEvhCode with the
 * FTEvhName and FTEvhRmk text, and each field has an @IColumn column name and a Gson
 * @SerializedName JSON key.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMEventHD_L")

public class CTCNMEventHD_L implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A boxed Integer, so it is null until assigned.
     */
    @SerializedName("rnLngID")
    @IColumn(name = "FNLngID")
    public Integer FNLngID;

    @SerializedName("rtEvhCode")
    @IColumn(name = "FTEvhCode")
    public String FTEvhCode;

    @SerializedName("rtEvhName")
    @IColumn(name = "FTEvhName")
    public String FTEvhName;

    @SerializedName("rtEvhRmk")
    @IColumn(name = "FTEvhRmk")
    public String FTEvhRmk;

}
