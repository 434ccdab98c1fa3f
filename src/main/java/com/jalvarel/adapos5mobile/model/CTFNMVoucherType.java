/*
 * Holds one TFNMVoucherType record: a code, a status string and create and update stamps. All are
 * public String fields that Gson fills by their keys. FTVotCode uses the rtVotCode key also found
 * in CTFNMVoucher and CTFNMVoucherType_L.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TFNMVoucherType")
public class CTFNMVoucherType implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTVotCode")
    @SerializedName("rtVotCode")
    public String FTVotCode;

    @IColumn(name = "FTVotStaUse")
    @SerializedName("rtVotStaUse")
    public String FTVotStaUse;

    @IColumn(name = "FTCreateBy")
    @SerializedName("rtCreateBy")
    public String FTCreateBy;

    /**
     * Both date fields stay as the strings sent, since nothing here parses them. A missing key
     * leaves the field null.
     */
    @IColumn(name = "FDCreateOn")
    @SerializedName("rdCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FTLastUpdBy")
    @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;

    @IColumn(name = "FDLastUpdOn")
    @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;
}
