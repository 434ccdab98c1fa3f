/*
 * Data holder for the table named TCNMEventDT, mapping each public field to a column via @IColumn
 * and to a Gson JSON key via @SerializedName. Start and finish values come in two String pairs,
 * FDEvdDStart/FDEvdDFinish and FTEvdTStart/FTEvdTFinish, and nothing here parses, combines or
 * compares them.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMEventDT")

public class CTCNMEventDT implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("rtEvhCode")
    @IColumn(name = "FTEvhCode")
    public String FTEvhCode;

    /**
     * A boxed Integer, so an absent key leaves null rather than 0, and unboxing it without a null
     * check throws NullPointerException.
     */
    @SerializedName("rnEvdSeqNo")
    @IColumn(name = "FNEvdSeqNo")
    public Integer FNEvdSeqNo;

    @SerializedName("rdEvdDFinish")
    @IColumn(name = "FDEvdDFinish")
    public String FDEvdDFinish;

    @SerializedName("rdEvdDStart")
    @IColumn(name = "FDEvdDStart")
    public String FDEvdDStart;

    @SerializedName("rtEvdStaUse")
    @IColumn(name = "FTEvdStaUse")
    public String FTEvdStaUse;

    @SerializedName("rtEvdTFinish")
    @IColumn(name = "FTEvdTFinish")
    public String FTEvdTFinish;

    @SerializedName("rtEvdTStart")
    @IColumn(name = "FTEvdTStart")
    public String FTEvdTStart;

    @SerializedName("rdLastUpdOn")
    @IColumn(name = "FDLastUpdOn")
    public String FDLastUpdOn;

    @SerializedName("rtLastUpdBy")
    @IColumn(name = "FTLastUpdBy")
    public String FTLastUpdBy;

    /**
     * The only field with an initializer, so a new object starts with an empty string here. Gson
     * keeps it when the JSON has no rtEvdType key, because the class has a no-argument
     * constructor.
     */
    @SerializedName("rtEvdType")
    @IColumn(name = "FTEvdType")
    public String FTEvdType = "";
}
