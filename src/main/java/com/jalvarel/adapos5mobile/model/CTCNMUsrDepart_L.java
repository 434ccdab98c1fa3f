/*
 * Holds one TCNMUsrDepart_L row that attaches name and remark text to an FNLngID and FTDptCode
 * pair. It uses Gson keys.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMUsrDepart_L")
public class CTCNMUsrDepart_L implements Serializable {

    private static final long serialVersionUID = 1L;

    // Data Member(s)
    @IColumn(name = "FNLngID")
    @SerializedName("rnLngID")
    public Integer FNLngID;

    /**
     * This carries the same column name as CTCNMUsrDepart.FTDptCode, matched by value only.
     */
    @IColumn(name = "FTDptCode")
    @SerializedName("rtDptCode")
    public String FTDptCode;

    @IColumn(name = "FTDptName")
    @SerializedName("rtDptName")
    public String FTDptName;

    @IColumn(name = "FTDptRmk")
    @SerializedName("rtDptRmk")
    public String FTDptRmk;
}
