/*
 * Row type for table TSysSyncData_L with Gson keys, sharing the FNSynSeqNo column name with
 * CTSysSyncData.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TSysSyncData_L")
public class CTSysSyncData_L implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FNLngID")
    @SerializedName("rnLngID")
    public Integer FNLngID;
    @IColumn(name = "FNSynSeqNo")
    @SerializedName("rnSynSeqNo")
    public Integer FNSynSeqNo;
    @IColumn(name = "FTSynName")
    @SerializedName("rtSynName")
    public String FTSynName;
    /**
     * The Java field is named FTSysRmk, while the column and the JSON key both use "Syn". Code
     * must read and write it as FTSysRmk, and the annotations set its stored names.
     */
    @IColumn(name = "FTSynRmk")
    @SerializedName("rtSynRmk")
    public String FTSysRmk;
}
