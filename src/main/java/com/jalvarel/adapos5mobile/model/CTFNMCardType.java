/*
 * Holds one TFNMCardType row as public fields mapped to same-named columns by IColumn and to
 * r-prefixed JSON keys by Gson. FTCtyCode uses the same column name and key as in CTFNMCard and
 * CTFNMCardType_L.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TFNMCardType")
public class CTFNMCardType implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FDCreateOn")
    @SerializedName("rdCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FDLastUpdOn")
    @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;

    /**
     * The three FC amounts and the two FN values are Integer, so an absent key gives null, and a
     * JSON value with a fractional part, such as 500.5, makes Gson fail the parse.
     */
    @IColumn(name = "FCCtyCreditLimit")
    @SerializedName("rcCtyCreditLimit")
    public Integer FCCtyCreditLimit;

    @IColumn(name = "FCCtyDeposit")
    @SerializedName("rcCtyDeposit")
    public Integer FCCtyDeposit;

    @IColumn(name = "FCCtyTopupAuto")
    @SerializedName("rcCtyTopupAuto")
    public Integer FCCtyTopupAuto;

    @IColumn(name = "FNCtyExpirePeriod")
    @SerializedName("rnCtyExpirePeriod")
    public Integer FNCtyExpirePeriod;

    @IColumn(name = "FNCtyExpiredType")
    @SerializedName("rnCtyExpiredType")
    public Integer FNCtyExpiredType;

    @IColumn(name = "FTCreateBy")
    @SerializedName("rtCreateBy")
    public String FTCreateBy;

    @IColumn(name = "FTCtyCode")
    @SerializedName("rtCtyCode")
    public String FTCtyCode;

    /**
     * The Sta flags are Strings, and no set of allowed values is enforced in this class.
     */
    @IColumn(name = "FTCtyStaAlwRet")
    @SerializedName("rtCtyStaAlwRet")
    public String FTCtyStaAlwRet;

    @IColumn(name = "FTCtyStaPay")
    @SerializedName("rtCtyStaPay")
    public String FTCtyStaPay;

    @IColumn(name = "FTLastUpdBy")
    @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;

}
