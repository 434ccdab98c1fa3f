/*
 * Data holder for the table named TCNMDistrict_L through @ITable. Each public field carries an
 * @IColumn column name and a Gson @SerializedName JSON key, so every value is named once for the
 * table and once for JSON.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMDistrict_L")

public class CTCNMDistrict_L implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A boxed Integer rather than int, so an absent key leaves null instead of 0.
     */
    @SerializedName("rnLngID")
    @IColumn(name = "FNLngID")
    public Integer FNLngID;

    @SerializedName("rtDstCode")
    @IColumn(name = "FTDstCode")
    public String FTDstCode;

    @SerializedName("rtDstName")
    @IColumn(name = "FTDstName")
    public String FTDstName;
}
