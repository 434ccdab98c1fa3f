/*
 * Holds one row of table TCNMPdtModel_L: a name and remark stored against an FTPmoCode and an
 * FNLngID, mapped to columns by @IColumn and to JSON keys by @SerializedName.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMPdtModel_L")
public class CTCNMPdtModel_L implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FNLngID")
    @SerializedName("rnLngID")
    public Integer FNLngID;

    /**
     * Uses the same column name as CTCNMPdtModel.FTPmoCode, which is the value the two classes'
     * rows can be matched on.
     */
    @IColumn(name = "FTPmoCode")
    @SerializedName("rtPmoCode")
    public String FTPmoCode;

    @IColumn(name = "FTPmoName")
    @SerializedName("rtPmoName")
    public String FTPmoName;

    @IColumn(name = "FTPmoRmk")
    @SerializedName("rtPmoRmk")
    public String FTPmoRmk;

}
