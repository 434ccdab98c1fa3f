/*
 * Maps a TCNMAppModule row with Gson key names; FNAppSeqNo is the only numeric field and is read
 * from rnAppSeqNo.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMAppModule")
public class CTCNMAppModule implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Integer rather than int, so an absent value stays null instead of becoming 0.
     */
    @IColumn(name = "FNAppSeqNo")
    @SerializedName(value = "rnAppSeqNo")
    public Integer FNAppSeqNo;
    @IColumn(name = "FTAppCode")
    @SerializedName(value = "rtAppCode")
    public String FTAppCode;
    @IColumn(name = "FTAppModule")
    @SerializedName(value = "rtAppModule")
    public String FTAppModule;
    @IColumn(name = "FTAppSignType")
    @SerializedName(value = "rtAppSignType")
    public String FTAppSignType;

}
