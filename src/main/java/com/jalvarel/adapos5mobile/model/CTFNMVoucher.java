/*
 * Holds one TFNMVoucher record as public fields bound to Gson keys and @IColumn names, with no
 * methods. FTVotCode uses the rtVotCode key that CTFNMVoucherType also uses, and FTVocCode uses
 * the rtVocCode key that CTFNMVoucher_L uses. The three amounts are boxed Doubles, and the dates
 * are plain strings.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TFNMVoucher")
public class CTFNMVoucher implements Serializable {

    /**
     * Fixed at 1L so the serialized form stays readable after fields change. Fields missing from
     * an older stream come back null.
     */
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTVotCode")
    @SerializedName("rtVotCode")
    public String FTVotCode;

    @IColumn(name = "FTVocCode")
    @SerializedName("rtVocCode")
    public String FTVocCode;

    /**
     * A currency amount, so a Double: 50.5 is kept as sent. FCVocSalePri and FCVocBalance are the
     * same.
     */
    @IColumn(name = "FCVocValue")
    @SerializedName("rcVocValue")
    public Double FCVocValue;

    @IColumn(name = "FCVocSalePri")
    @SerializedName("rcVocSalePri")
    public Double FCVocSalePri;

    @IColumn(name = "FCVocBalance")
    @SerializedName("rcVocBalance")
    public Double FCVocBalance;

    @IColumn(name = "FTVocComBook")
    @SerializedName("rtVocComBook")
    public String FTVocComBook;

    @IColumn(name = "FTVocBarCode")
    @SerializedName("rtVocBarCode")
    public String FTVocBarCode;

    /**
     * Stored as the text sent, with no date parsing, so any expiry check has to parse it first.
     * FDCreateOn and FDLastUpdOn are likewise strings.
     */
    @IColumn(name = "FDVocExpired")
    @SerializedName("rdVocExpired")
    public String FDVocExpired;

    @IColumn(name = "FTVocStaBook")
    @SerializedName("rtVocStaBook")
    public String FTVocStaBook;

    @IColumn(name = "FTVocStaSale")
    @SerializedName("rtVocStaSale")
    public String FTVocStaSale;

    @IColumn(name = "FTVocStaUse")
    @SerializedName("rtVocStaUse")
    public String FTVocStaUse;

    @IColumn(name = "FTCreateBy")
    @SerializedName("rtCreateBy")
    public String FTCreateBy;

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
