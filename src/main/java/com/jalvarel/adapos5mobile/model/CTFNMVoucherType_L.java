/*
 * Holds one TFNMVoucherType_L record with a code, a numeric ID, a name and a remark, all public
 * and mapped to Gson keys and @IColumn names. FTVotCode uses the same rtVotCode key as
 * CTFNMVoucherType.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TFNMVoucherType_L")
public class CTFNMVoucherType_L implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTVotCode")
    @SerializedName("rtVotCode")
    public String FTVotCode;

    @IColumn(name = "FNLngID")
    @SerializedName("rnLngID")
    public Integer FNLngID;

    @IColumn(name = "FTVotName")
    @SerializedName("rtVotName")
    public String FTVotName;

    @IColumn(name = "FTVotRemark")
    @SerializedName("rtVotRemark")
    public String FTVotRemark;
}
