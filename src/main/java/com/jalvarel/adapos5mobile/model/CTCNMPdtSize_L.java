/*
 * Holds one row of table TCNMPdtSize_L: a name and remark for an FTPszCode under an FNLngID,
 * mapped to columns by @IColumn and to JSON keys by @SerializedName.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMPdtSize_L")
public class CTCNMPdtSize_L implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Integer, so a JSON object without rnLngID leaves this null instead of 0.
     */
    @IColumn(name = "FNLngID")
    @SerializedName("rnLngID")
    public Integer FNLngID;

    @IColumn(name = "FTPszCode")
    @SerializedName("rtPszCode")
    public String FTPszCode;

    @IColumn(name = "FTPszName")
    @SerializedName("rtPszName")
    public String FTPszName;

    @IColumn(name = "FTPszRmk")
    @SerializedName("rtPszRmk")
    public String FTPszRmk;

}
