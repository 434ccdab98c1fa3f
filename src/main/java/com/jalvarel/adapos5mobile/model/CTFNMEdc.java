/*
 * Holds one TFNMEdc row; every field is a String bound by @IColumn to the column of the same name
 * and by @SerializedName to the JSON key with r in place of the leading F.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TFNMEdc")
public class CTFNMEdc implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Carries the same column and JSON name, rtAgnCode, as FTAgnCode in the installment classes.
     */
    @IColumn(name = "FTAgnCode")
    @SerializedName("rtAgnCode")
    public String FTAgnCode;

    @IColumn(name = "FTEdcCode")
    @SerializedName("rtEdcCode")
    public String FTEdcCode;

    @IColumn(name = "FTBnkCode")
    @SerializedName("rtBnkCode")
    public String FTBnkCode;

    @IColumn(name = "FTEdcShwBkg")
    @SerializedName("rtEdcShwBkg")
    public String FTEdcShwBkg;

    @IColumn(name = "FTEdcShwFont")
    @SerializedName("rtEdcShwFont")
    public String FTEdcShwFont;

    @IColumn(name = "FTEdcOther")
    @SerializedName("rtEdcOther")
    public String FTEdcOther;

    @IColumn(name = "FTSedCode")
    @SerializedName("rtSedCode")
    public String FTSedCode;

    @IColumn(name = "FTCreateBy")
    @SerializedName("rtCreateBy")
    public String FTCreateBy;

    /**
     * Kept as text, so no date parsing or time zone handling happens on this object.
     */
    @IColumn(name = "FDCreateOn")
    @SerializedName("rdCreateOn")
    public String  FDCreateOn;

    @IColumn(name = "FTLastUpdBy")
    @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;

    @IColumn(name = "FDLastUpdOn")
    @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;


}
