/*
 * Holds one TCNMProvince_L row, with FNLngID and FTPvnCode beside FTPvnName. Fields map Gson JSON
 * keys to @IColumn column names with no conversion or checks.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMProvince_L")
public class CTCNMProvince_L implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This is Integer rather than int, so an absent "rnLngID" leaves null instead of 0.
     */
    @SerializedName("rnLngID")
    @IColumn(name = "FNLngID")
    public Integer FNLngID;

    @SerializedName("rtPvnCode")
    @IColumn(name = "FTPvnCode")
    public String FTPvnCode;

    @SerializedName("rtPvnName")
    @IColumn(name = "FTPvnName")
    public String FTPvnName;
}
