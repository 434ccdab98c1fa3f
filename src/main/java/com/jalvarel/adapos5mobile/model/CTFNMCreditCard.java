/*
 * Holds one TFNMCreditCard row; each field is bound to a column of the same name and to a Gson
 * JSON key that starts with r in place of F, as FTBnkCode maps to rtBnkCode.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TFNMCreditCard")
public class CTFNMCreditCard implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTBnkCode")
    @SerializedName("rtBnkCode")
    public String FTBnkCode;

    @IColumn(name = "FTCrdCode")
    @SerializedName("rtCrdCode")
    public String FTCrdCode;

    /**
     * An Integer, so a fractional JSON value fails to parse instead of being rounded, and an
     * absent one leaves null.
     */
    @IColumn(name = "FCCrdChgPer")
    @SerializedName("rcCrdChgPer")
    public Integer FCCrdChgPer;


    @IColumn(name = "FTCrdCrdFmt")
    @SerializedName("rtCrdCrdFmt")
    public String FTCrdCrdFmt;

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
