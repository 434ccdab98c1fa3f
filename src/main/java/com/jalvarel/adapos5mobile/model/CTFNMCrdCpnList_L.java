/*
 * Holds one row of the table named in @ITable, with each field bound to its column by @IColumn and
 * to its JSON key by @SerializedName.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TFNMCrdCpnList_L ")
public class CTFNMCrdCpnList_L implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTCclCode")
    @SerializedName("rtCclCode")
    public String FTCclCode;

    /**
     * Nullable Integer: a record without rnLngID leaves it null.
     */
    @IColumn(name = "FNLngID")
    @SerializedName("rnLngID")
    public Integer FNLngID;

    @IColumn(name = "FTCclName")
    @SerializedName("rtCclName")
    public String FTCclName;

    @IColumn(name = "FTCclPrnCond")
    @SerializedName("rtCclPrnCond")
    public String FTCclPrnCond;

}
