/*
 * Holds one row of table TCNMPdtPmtGrp_L: a name and remark stored against an FTPmgCode and an
 * FNLngID, mapped to columns by @IColumn and to JSON keys by @SerializedName.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMPdtPmtGrp_L")
public class CTCNMPdtPmtGrp_L implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FNLngID")
    @SerializedName("rnLngID")
    public Integer FNLngID;

    /**
     * Uses the same column name as CTCNMPdtPmtGrp.FTPmgCode, the value by which rows of the two
     * can be matched.
     */
    @IColumn(name = "FTPmgCode")
    @SerializedName("rtPmgCode")
    public String FTPmgCode;

    @IColumn(name = "FTPmgName")
    @SerializedName("rtPmgName")
    public String FTPmgName;

    @IColumn(name = "FTPmgRmk")
    @SerializedName("rtPmgRmk")
    public String FTPmgRmk;

}
