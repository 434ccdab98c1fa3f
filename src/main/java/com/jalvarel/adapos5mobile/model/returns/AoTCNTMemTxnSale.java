/*
 * Maps one row of table TCNTMemTxnSaleTmp to database columns through IColumn and to Gson JSON
 * keys through SerializedName; each key is the field name with F turned to r and the type letter
 * lowered, so FCTxnPntUsed pairs with rcTxnPntUsed. It has the same fields as AoTCNTMemTxnRedeem
 * with Txn in place of Red, plus FCTxnRefGrand, FCTxnPntUsed, FCTxnPntExpired, FCTxnPntOptBuyAmt
 * and FCTxnPntOptGetQty.
 */
package com.jalvarel.adapos5mobile.model.returns;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNTMemTxnSaleTmp")
public class AoTCNTMemTxnSale implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTMemCode")
    @SerializedName("rtMemCode")
    public String FTMemCode;

    @IColumn(name = "FTTxnPntDocType")
    @SerializedName("rtTxnPntDocType")
    public String FTTxnPntDocType;

    @IColumn(name = "FCTxnPntB4Bill")
    @SerializedName("rcTxnPntB4Bill")
    public double FCTxnPntB4Bill;

    @IColumn(name = "FCTxnPntBillQty")
    @SerializedName("rcTxnPntBillQty")
    public double FCTxnPntBillQty;

    @IColumn(name = "FDTxnPntStart")
    @SerializedName("rdTxnPntStart")
    public String FDTxnPntStart;

    @IColumn(name = "FDTxnPntExpired")
    @SerializedName("rdTxnPntExpired")
    public String FDTxnPntExpired;

    @IColumn(name = "FDTxnRefDate")
    @SerializedName("rdTxnRefDate")
    public String FDTxnRefDate;

    @IColumn(name = "FTTxnRefDoc")
    @SerializedName("rtTxnRefDoc")
    public String FTTxnRefDoc;

    @IColumn(name = "FTTxnRefInt")
    @SerializedName("rtTxnRefInt")
    public String FTTxnRefInt;

    @IColumn(name = "FTTxnRefSpl")
    @SerializedName("rtTxnRefSpl")
    public String FTTxnRefSpl;

    /**
     * Like every FC field here, a primitive double that defaults to 0.0 when the JSON omits it.
     */
    @IColumn(name = "FCTxnRefGrand")
    @SerializedName("rcTxnRefGrand")
    public double FCTxnRefGrand;

    @IColumn(name = "FCTxnPntUsed")
    @SerializedName("rcTxnPntUsed")
    public double FCTxnPntUsed;

    /**
     * FDTxnPntExpired above is a String date while this FCTxnPntExpired is a double; only the D or
     * C after the F tells them apart, in both the column and the JSON key.
     */
    @IColumn(name = "FCTxnPntExpired")
    @SerializedName("rcTxnPntExpired")
    public double FCTxnPntExpired;

    @IColumn(name = "FTTxnPntStaClosed")
    @SerializedName("rtTxnPntStaClosed")
    public String FTTxnPntStaClosed;

    @IColumn(name = "FCTxnPntOptBuyAmt")
    @SerializedName("rcTxnPntOptBuyAmt")
    public double FCTxnPntOptBuyAmt;

    @IColumn(name = "FCTxnPntOptGetQty")
    @SerializedName("rcTxnPntOptGetQty")
    public double FCTxnPntOptGetQty;

    @IColumn(name = "FTCgpCode")
    @SerializedName("rtCgpCode")
    public String FTCgpCode;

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
