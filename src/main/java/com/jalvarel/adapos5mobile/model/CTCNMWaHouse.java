/*
 * Holds one TCNMWaHouse row as public fields, each paired with a table column and a Gson JSON key
 * of the same stem. An incoming JSON record can therefore be stored as a row without
 * field-by-field copying. Every field is a String, so codes, status flags and date-times stay as
 * text exactly as received and are never parsed here.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMWaHouse")
public class CTCNMWaHouse implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java serialization of this object stable when compatible
     * fields are added; changing it makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;
    @IColumn(name = "FTWahCode")
    @SerializedName("rtWahCode")
    public String FTWahCode;
    @IColumn(name = "FTWahRefCode")
    @SerializedName("rtWahRefCode")
    public String FTWahRefCode;
    @IColumn(name = "FTWahStaType")
    @SerializedName("rtWahStaType")
    public String FTWahStaType;
    @IColumn(name = "FTWahStaChkStk")
    @SerializedName("rtWahStaChkStk")
    public String FTWahStaChkStk;
    @IColumn(name = "FTWahStaPrcStk")
    @SerializedName("rtWahStaPrcStk")
    public String FTWahStaPrcStk;
    @IColumn(name = "FTWahStaAlwCostAmt")
    @SerializedName("rtWahStaAlwCostAmt")
    public String FTWahStaAlwCostAmt;
    @IColumn(name = "FTWahStaAlwCntStk")
    @SerializedName("rtWahStaAlwCntStk")
    public String FTWahStaAlwCntStk;
    @IColumn(name = "FDLastUpdOn")
    @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;
    @IColumn(name = "FDCreateOn")
    @SerializedName("rdCreateOn")
    public String FDCreateOn;
    @IColumn(name = "FTLastUpdBy")
    @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;
    @IColumn(name = "FTCreateBy")
    @SerializedName("rtCreateBy")
    public String FTCreateBy;
    @IColumn(name = "FTBchCode")
    @SerializedName("rtBchCode")
    public String FTBchCode;

    public CTCNMWaHouse() {
    }
}
