/*
 * Data holder for the table named TCNMEventDT_L. It holds FTEvdName alongside a language id and
 * the FTEvhCode and FNEvdSeqNo columns that CTCNMEventDT also declares.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMEventDT_L")

public class CTCNMEventDT_L implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both Integer fields are boxed, so they stay null until set.
     */
    @SerializedName("rnLngID")
    @IColumn(name = "FNLngID")
    public Integer FNLngID;

    @SerializedName("rtEvhCode")
    @IColumn(name = "FTEvhCode")
    public String FTEvhCode;

    @SerializedName("rnEvdSeqNo")
    @IColumn(name = "FNEvdSeqNo")
    public Integer FNEvdSeqNo;

    @SerializedName("rtEvdName")
    @IColumn(name = "FTEvdName")
    public String FTEvdName;

}
