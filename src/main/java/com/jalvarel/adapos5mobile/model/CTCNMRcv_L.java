/*
 * Holds one TCNMRcv_L row. Its JSON keys come from Jackson @JsonProperty rather than Gson
 * @SerializedName like most models here. Gson ignores @JsonProperty, so a Gson mapper would expect
 * the field names, such as "FNLngID", as keys.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name = "TCNMRcv_L")
public class CTCNMRcv_L implements Serializable {

    private static final long serialVersionUID = 1L;

    @JsonProperty("rnLngID")
    @IColumn(name = "FNLngID")
    public Integer FNLngID;

    @JsonProperty("rtRcvCode")
    @IColumn(name = "FTRcvCode")
    public String FTRcvCode;

    @JsonProperty("rtRcvName")
    @IColumn(name = "FTRcvName")
    public String FTRcvName;

    @JsonProperty("rtRcvRmk")
    @IColumn(name = "FTRcvRmk")
    public String FTRcvRmk;
}
