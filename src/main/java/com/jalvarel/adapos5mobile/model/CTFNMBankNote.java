/*
 * Holds one TFNMBankNote row as public fields mapped to same-named columns by IColumn and to
 * r-prefixed JSON keys by Gson; FCBntRateAmt is the only numeric field.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TFNMBankNote")
public class CTFNMBankNote implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FDCreateOn")
    @SerializedName("rdCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FDLastUpdOn")
    @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;

    @IColumn(name = "FTBntCode")
    @SerializedName("rtBntCode")
    public String FTBntCode;

    @IColumn(name = "FTCreateBy")
    @SerializedName("rtCreateBy")
    public String FTCreateBy;

    @IColumn(name = "FTLastUpdBy")
    @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;

    @IColumn(name = "FTBntStaShw")
    @SerializedName("rtBntStaShw")
    public String FTBntStaShw;

    @IColumn(name = "FTRteCode")
    @SerializedName("rtRteCode")
    public String FTRteCode;

    /**
     * Double, so a missing rcBntRateAmt leaves null rather than 0.0, and callers must check before
     * unboxing.
     */
    @IColumn(name = "FCBntRateAmt")
    @SerializedName("rcBntRateAmt")
    public Double FCBntRateAmt;

    /**
     * Unlike the other fields this one has no IColumn, so code that picks fields by that
     * annotation leaves it out, while Gson still reads and writes it under rtAgnCode.
     */
    @SerializedName("rtAgnCode")
    public String FTAgnCode;
}
