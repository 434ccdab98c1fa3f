/*
 * Carries one TCNMProvince record in public fields that nothing validates. Each field pairs the
 * Gson key read from JSON with the column name given to @IColumn. The key is the column name with
 * a lowercase "r" prefix; for example, "rtPvnCode" maps to FTPvnCode.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMProvince")
public class CTCNMProvince implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The FD date fields are plain Strings, so whatever text the JSON holds is kept without
     * parsing or format checks.
     */
    @SerializedName("rdCreateOn")
    @IColumn(name = "FDCreateOn")
    public String FDCreateOn;

    @SerializedName("rdLastUpdOn")
    @IColumn(name = "FDLastUpdOn")
    public String FDLastUpdOn;

    @SerializedName("rtCreateBy")
    @IColumn(name = "FTCreateBy")
    public String FTCreateBy;

    @SerializedName("rtLastUpdBy")
    @IColumn(name = "FTLastUpdBy")
    public String FTLastUpdBy;

    @SerializedName("rtPvnCode")
    @IColumn(name = "FTPvnCode")
    public String FTPvnCode;

    @SerializedName("rtPvnLatitude")
    @IColumn(name = "FTPvnLatitude")
    public String FTPvnLatitude;

    @SerializedName("rtPvnLongitude")
    @IColumn(name = "FTPvnLongitude")
    public String FTPvnLongitude;

    @SerializedName("rtZneCode")
    @IColumn(name = "FTZneCode")
    public String FTZneCode;

}
