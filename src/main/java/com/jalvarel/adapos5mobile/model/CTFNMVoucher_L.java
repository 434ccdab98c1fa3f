/*
 * Holds one TFNMVoucher_L record with a code, a numeric ID, a name and a remark in public fields.
 * FTVocCode shares the rtVocCode key with CTFNMVoucher, and FNLngID stays null when rnLngID is
 * absent.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TFNMVoucher_L")
public class CTFNMVoucher_L implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTVocCode")
    @SerializedName("rtVocCode")
    public String FTVocCode;

    @IColumn(name = "FNLngID")
    @SerializedName("rnLngID")
    public Integer FNLngID;

    @IColumn(name = "FTVocName")
    @SerializedName("rtVocName")
    public String FTVocName;

    @IColumn(name = "FTVocRemark")
    @SerializedName("rtVocRemark")
    public String FTVocRemark;
}
