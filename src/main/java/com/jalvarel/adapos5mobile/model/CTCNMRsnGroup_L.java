/*
 * Holds one row of the table TSysRsnGrp_L, whose name does not follow the class name. The table
 * therefore has to be taken from @ITable, not derived from the class. Fields map Gson keys to
 * columns one to one.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TSysRsnGrp_L")
public class CTCNMRsnGroup_L implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("rnLngID")
    @IColumn(name = "FNLngID")
    public Integer FNLngID;

    @SerializedName("rtRsgCode")
    @IColumn(name = "FTRsgCode")
    public String FTRsgCode;

    @SerializedName("rtRsgName")
    @IColumn(name = "FTRsgName")
    public String FTRsgName;

    @SerializedName("rtRsgRmk")
    @IColumn(name = "FTRsgRmk")
    public String FTRsgRmk;
}
