/*
 * Holds one TFNMRateUnit row: FTRteCode, FNRtuSeq and FCRtuFac map to columns, while FTAgnCode has
 * only a JSON key.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TFNMRateUnit")
public class CTFNMRateUnit implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("rtRteCode")
    @IColumn(name = "FTRteCode")
    public String FTRteCode;

    @SerializedName("rnRtuSeq")
    @IColumn(name = "FNRtuSeq")
    public Integer FNRtuSeq;

    /**
     * Primitive double, so an absent rcRtuFac leaves 0.0 and the field can never be null.
     */
    @SerializedName("rcRtuFac")
    @IColumn(name = "FCRtuFac")
    public double FCRtuFac;

    @SerializedName("rtAgnCode")
    public String FTAgnCode;
}
