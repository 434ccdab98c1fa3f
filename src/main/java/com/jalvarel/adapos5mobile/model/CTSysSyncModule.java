/*
 * Row type for table TSysSyncModule with two columns, bound by @IColumn and Gson's
 * @SerializedName. FNSynSeqNo reuses the column name found in CTSysSyncData and CTSysSyncData_L.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TSysSyncModule")
public class CTSysSyncModule implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FNSynSeqNo")
    @SerializedName("rnSynSeqNo")
    public Integer FNSynSeqNo;
    @IColumn(name = "FTAppCode")
    @SerializedName("rtAppCode")
    public String FTAppCode;
}
