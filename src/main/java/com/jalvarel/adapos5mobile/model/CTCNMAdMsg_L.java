/*
 * Row of table TCNMAdMsg_L that holds the name, remark and message text for one FTAdvCode, the
 * column it shares with TCNMAdMsg, beside an FNLngID number.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMAdMsg_L")
public class CTCNMAdMsg_L implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTAdvCode")
    @SerializedName("rtAdvCode")
    public String FTAdvCode;

    /**
     * Integer with no default, so it is null when the source omits it.
     */
    @IColumn(name = "FNLngID")
    @SerializedName("rnLngID")
    public Integer FNLngID;

    @IColumn(name = "FTAdvName")
    @SerializedName("rtAdvName")
    public String FTAdvName;

    @IColumn(name = "FTAdvRmk")
    @SerializedName("rtAdvRmk")
    public String FTAdvRmk;

    @IColumn(name = "FTAdvMsg")
    @SerializedName("rtAdvMsg")
    public String FTAdvMsg;
}
