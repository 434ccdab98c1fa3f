/*
 * Holds one TCNMPrinter_L row as public fields with no logic, so values pass through as received.
 * Each field pairs a Gson JSON key with the column name given to @IColumn. Integer FNLngID stays
 * null when "rnLngID" is missing.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMPrinter_L")
public class CTCNMPrinter_L implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("rnLngID")
    @IColumn(name = "FNLngID")
    public Integer FNLngID;

    @SerializedName("rtPrnCode")
    @IColumn(name = "FTPrnCode")
    public String FTPrnCode;

    @SerializedName("rtPrnName")
    @IColumn(name = "FTPrnName")
    public String FTPrnName;

    @SerializedName("rtPrnRmk")
    @IColumn(name = "FTPrnRmk")
    public String FTPrnRmk;
}
