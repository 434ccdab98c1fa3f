/*
 * Maps one row of table TCNTMemTxnRedeemTmp two ways: IColumn binds each field to the database
 * column of the same name, and SerializedName binds it to a JSON key for Gson. Each key replaces
 * the leading F with r and lowercases the type letter, so FTMemCode reads from rtMemCode and
 * FCRedPntB4Bill from rcRedPntB4Bill.
 */
package com.jalvarel.adapos5mobile.model.returns;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNTMemTxnRedeemTmp")
public class AoTCNTMemTxnRedeem implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTMemCode")
    @SerializedName("rtMemCode")
    public String FTMemCode;

    @IColumn(name = "FTRedPntDocType")
    @SerializedName("rtRedPntDocType")
    public String FTRedPntDocType;

    /**
     * Primitive double, so a point amount missing from the JSON stays 0.0 after Gson reads it and
     * is never null.
     */
    @IColumn(name = "FCRedPntB4Bill")
    @SerializedName("rcRedPntB4Bill")
    public double FCRedPntB4Bill;

    @IColumn(name = "FCRedPntBillQty")
    @SerializedName("rcRedPntBillQty")
    public double FCRedPntBillQty;

    /**
     * Date columns are plain Strings; this class does no parsing, so the text format is whatever
     * the writer supplied.
     */
    @IColumn(name = "FDRedPntStart")
    @SerializedName("rdRedPntStart")
    public String FDRedPntStart;

    @IColumn(name = "FDRedPntExpired")
    @SerializedName("rdRedPntExpired")
    public String FDRedPntExpired;

    @IColumn(name = "FDRedRefDate")
    @SerializedName("rdRedRefDate")
    public String FDRedRefDate;

    @IColumn(name = "FTRedRefDoc")
    @SerializedName("rtRedRefDoc")
    public String FTRedRefDoc;

    @IColumn(name = "FTRedRefInt")
    @SerializedName("rtRedRefInt")
    public String FTRedRefInt;

    @IColumn(name = "FTRedRefSpl")
    @SerializedName("rtRedRefSpl")
    public String FTRedRefSpl;

    @IColumn(name = "FTRedPntStaClosed")
    @SerializedName("rtRedPntStaClosed")
    public String FTRedPntStaClosed;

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
