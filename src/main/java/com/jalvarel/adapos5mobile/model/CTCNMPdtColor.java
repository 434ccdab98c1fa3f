/*
 * Holds one record for the TCNMPdtColor table annotation, keyed by FTClrCode, which
 * CTCNMPdtColor_L also carries. It has the same FDCreateOn, FTCreateBy, FDLastUpdOn and
 * FTLastUpdBy fields as CTCNMPdtBrand.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMPdtColor")
public class CTCNMPdtColor implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTClrCode") @SerializedName("rtClrCode")
    public String FTClrCode;
    @IColumn(name = "FDCreateOn") @SerializedName("rdCreateOn")
    public String FDCreateOn;
    @IColumn(name = "FTCreateBy") @SerializedName("rtCreateBy")
    public String FTCreateBy;
    @IColumn(name = "FDLastUpdOn") @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;
    @IColumn(name = "FTLastUpdBy") @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;
    /**
     * Declared after the shared fields. Gson matches JSON by key rather than by position, so field
     * order has no effect on reading.
     */
    @IColumn(name = "FTClrRefValue") @SerializedName("rtClrRefValue")
    public String FTClrRefValue;

}
