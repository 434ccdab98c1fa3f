/*
 * Maps a TCNMBranch_L row linking FTBchCode to FNLngID, FTBchName and FTBchRmk, with Gson keys
 * such as rtBchName.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMBranch_L")
public class CTCNMBranch_L implements Serializable {
    private static final long serialVersionUID = 1L;
    @IColumn(name = "FNLngID")
    @SerializedName(value = "rnLngID")
    public Integer FNLngID;
    /**
     * Column name matches FTBchCode in CTCNMBranch and CTCNMAgency.
     */
    @IColumn(name = "FTBchCode")
    @SerializedName(value = "rtBchCode")
    public String FTBchCode;
    @IColumn(name = "FTBchName")
    @SerializedName(value = "rtBchName")
    public String FTBchName;
    @IColumn(name = "FTBchRmk")
    @SerializedName(value = "rtBchRmk")
    public String FTBchRmk;
}
