/*
 * Holds one TFNMCard row as public fields mapped to same-named columns by IColumn and to
 * r-prefixed JSON keys by Gson. Amounts and counters are Integer and dates are Strings kept as
 * received. FTCtyCode, which shares its column name and JSON key with CTFNMCardType, is the one
 * field with an initial value.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TFNMCard")
public class CTFNMCard implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FDCreateOn")
    @SerializedName("rdCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FDLastUpdOn")
    @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;

    /**
     * The FC amounts here are Integer, whereas other classes here type their FC fields as Double.
     * Gson therefore rejects a value such as 10.50 for rcCrdValue and fails the whole parse rather
     * than rounding it.
     */
    @IColumn(name = "FCCrdValue")
    @SerializedName("rcCrdValue")
    public Integer FCCrdValue;

    @IColumn(name = "FCCrdDeposit")
    @SerializedName("rcCrdDeposit")
    public Integer FCCrdDeposit;

    @IColumn(name = "FCCrdDepositPdt")
    @SerializedName("rcCrdDepositPdt")
    public Integer FCCrdDepositPdt;

    /**
     * These four dates stay Strings, so comparing expiry, reset or start dates needs parsing by
     * the caller.
     */
    @IColumn(name = "FDCrdExpireDate")
    @SerializedName("rdCrdExpireDate")
    public String FDCrdExpireDate;

    @IColumn(name = "FDCrdLastTopup")
    @SerializedName("rdCrdLastTopup")
    public String FDCrdLastTopup;

    @IColumn(name = "FDCrdResetDate")
    @SerializedName("rdCrdResetDate")
    public String FDCrdResetDate;

    @IColumn(name = "FDCrdStartDate")
    @SerializedName("rdCrdStartDate")
    public String FDCrdStartDate;

    @IColumn(name = "FNCrdTxnOffline")
    @SerializedName("rnCrdTxnOffline")
    public Integer FNCrdTxnOffline;

    @IColumn(name = "FNCrdTxnPrcAdj")
    @SerializedName("rnCrdTxnPrcAdj")
    public Integer FNCrdTxnPrcAdj;

    @IColumn(name = "FTCrdCode")
    @SerializedName("rtCrdCode")
    public String FTCrdCode;

    @IColumn(name = "FTCrdHolderID")
    @SerializedName("rtCrdHolderID")
    public String FTCrdHolderID;

    @IColumn(name = "FTCrdRefID")
    @SerializedName("rtCrdRefID")
    public String FTCrdRefID;

    @IColumn(name = "FTCrdStaActive")
    @SerializedName("rtCrdStaActive")
    public String FTCrdStaActive;

    @IColumn(name = "FTCrdStaLocate")
    @SerializedName("rtCrdStaLocate")
    public String FTCrdStaLocate;

    @IColumn(name = "FTCrdStaShift")
    @SerializedName("rtCrdStaShift")
    public String FTCrdStaShift;

    @IColumn(name = "FTCrdStaType")
    @SerializedName("rtCrdStaType")
    public String FTCrdStaType;

    @IColumn(name = "FTCreateBy")
    @SerializedName("rtCreateBy")
    public String FTCreateBy;

    @IColumn(name = "FTDptCode")
    @SerializedName("rtDptCode")
    public String FTDptCode;

    /**
     * Starts as "", so a card built in code, or parsed by Gson from JSON that lacks rtCtyCode,
     * carries an empty string instead of null; an explicit JSON null still sets it to null.
     */
    @IColumn(name = "FTCtyCode")
    @SerializedName("rtCtyCode")
    public String FTCtyCode = "";

    @IColumn(name = "FTLastUpdBy")
    @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;

}
