/*
 * Holds one TCNMUser_L row that attaches name and remark text to an FTUsrCode and FNLngID pair. It
 * uses Gson keys and public, unchecked fields.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMUser_L")
public class CTCNMUser_L implements Serializable {

    private static final long serialVersionUID = 1L;

    // Data Member(s)
    @IColumn(name = "FTUsrCode")
    @SerializedName("rtUsrCode")
    public String FTUsrCode;

    /**
     * This Integer may be null if absent in the source.
     */
    @IColumn(name = "FNLngID")
    @SerializedName("rnLngID")
    public Integer FNLngID;

    @IColumn(name = "FTUsrName")
    @SerializedName("rtUsrName")
    public String FTUsrName;

    @IColumn(name = "FTUsrRmk")
    @SerializedName("rtUsrRmk")
    public String FTUsrRmk;
}
