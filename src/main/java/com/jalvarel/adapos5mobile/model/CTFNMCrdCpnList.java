/*
 * Holds one TFNMCrdCpnList row, with each field named after its column and read by Gson from the
 * key that replaces the leading F with r, as FDCclStartDate comes from rdCclStartDate.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TFNMCrdCpnList")
public class CTFNMCrdCpnList implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTCclCode")
    @SerializedName("rtCclCode")
    public String FTCclCode;

    @IColumn(name = "FDCclStartDate")
    @SerializedName("rdCclStartDate")
    public String FDCclStartDate;

    @IColumn(name = "FDCclEndDate")
    @SerializedName("rdCclEndDate")
    public String FDCclEndDate;

    /**
     * An Integer, so Gson rejects a fractional JSON value such as 12.5 with a parse error instead
     * of rounding it, and a missing value stays null.
     */
    @IColumn(name = "FCCclAmt")
    @SerializedName("rcCclAmt")
    public Integer FCCclAmt;

    @IColumn(name = "FTCclStaUse")
    @SerializedName("rtCclStaUse")
    public String FTCclStaUse;

    @IColumn(name = "FDCreateOn")
    @SerializedName("rdCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FTCreateBy")
    @SerializedName("rtCreateBy")
    public String FTCreateBy;

    @IColumn(name = "FDLastUpdOn")
    @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;

    @IColumn(name = "FTLastUpdBy")
    @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;

}
