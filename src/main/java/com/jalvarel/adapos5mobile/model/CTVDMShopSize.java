/*
 * Row type for table TVDMShopSize with Gson keys. FCLayColQty and FCLayRowQty are primitive
 * doubles, and every other field is a String.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TVDMShopSize")
public class CTVDMShopSize implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * As a primitive, this field reads 0.0 before any row is loaded or when rcLayColQty is missing
     * from the JSON, so a zero here does not prove a zero was stored. FCLayRowQty behaves the same
     * way.
     */
    @IColumn(name = "FCLayColQty")
    @SerializedName("rcLayColQty")
    public double FCLayColQty;

    @IColumn(name = "FCLayRowQty")
    @SerializedName("rcLayRowQty")
    public double FCLayRowQty;

    @IColumn(name = "FDCreateOn")
    @SerializedName("rdCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FDLastUpdOn")
    @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;

    @IColumn(name = "FTBchCode")
    @SerializedName("rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTCreateBy")
    @SerializedName("rtCreateBy")
    public String FTCreateBy;

    @IColumn(name = "FTLastUpdBy")
    @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;

    @IColumn(name = "FTLayStaUse")
    @SerializedName("rtLayStaUse")
    public String FTLayStaUse;

    @IColumn(name = "FTShpCode")
    @SerializedName("rtShpCode")
    public String FTShpCode;

}
