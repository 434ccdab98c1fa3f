/*
 * Holds one row of table TCNMPdtPriList_L: a name and remark for an FTPplCode under an FNLngID,
 * mapped to columns by @IColumn and to JSON keys by @SerializedName.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMPdtPriList_L")
public class CTCNMPdtPriList_L implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Integer, so a missing rnLngID key leaves null, not 0.
     */
    @IColumn(name = "FNLngID")
    @SerializedName("rnLngID")
    public Integer FNLngID;

    @IColumn(name = "FTPplCode")
    @SerializedName("rtPplCode")
    public String FTPplCode;

    @IColumn(name = "FTPplName")
    @SerializedName("rtPplName")
    public String FTPplName;

    @IColumn(name = "FTPplRmk")
    @SerializedName("rtPplRmk")
    public String FTPplRmk;


}
