/*
 * Holds one TCNMRsn_L row: FNLngID and FTRsnCode with FTRsnName and FTRsnRmk. Each is read from
 * the Gson key shown and carries the column name for @IColumn, with no conversion.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMRsn_L")
public class CTCNMRsn_L implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("rnLngID")
    @IColumn(name = "FNLngID")
    public Integer FNLngID;

    @SerializedName("rtRsnCode")
    @IColumn(name = "FTRsnCode")
    public String FTRsnCode;

    @SerializedName("rtRsnName")
    @IColumn(name = "FTRsnName")
    public String FTRsnName;

    @SerializedName("rtRsnRmk")
    @IColumn(name = "FTRsnRmk")
    public String FTRsnRmk;
}
