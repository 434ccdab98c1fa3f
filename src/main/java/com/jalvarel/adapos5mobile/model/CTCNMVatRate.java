/*
 * Holds one TCNMVatRate row as public fields, each tagged with a table column for the app's
 * database layer and a JSON key for Gson. One object can then be filled from JSON and written as a
 * row, or the other way round, with no copying code.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMVatRate")
public class  CTCNMVatRate implements Serializable {
    private static final long serialVersionUID = 1L;
    @IColumn(name = "FTVatCode")
    @SerializedName("rtVatCode")
    public String FTVatCode;                //รหัสภาษี
    /**
     * This field carries a JSON key but no column tag, unlike every other field in this class.
     */
    @SerializedName("rtCtyCode")
    public String FTCtyCode;                //รหัสประเทศ
    @IColumn(name = "FCVatRate")
    @SerializedName("rcVatRate")
    public double FCVatRate = 0.0000;       //อัตราภาษี
    @IColumn(name = "FDVatStart")
    @SerializedName("rdVatStart")
    public String FDVatStart;               //วันที่เริ่มใช้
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

    public CTCNMVatRate() {
    }
}
