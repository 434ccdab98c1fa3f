/*
 * Holds one record for the TCNMPdtColor_L table annotation. It is laid out like CTCNMPdtBrand_L
 * but keyed by FTClrCode, the column name shared with CTCNMPdtColor.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMPdtColor_L")
public class CTCNMPdtColor_L implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTClrCode") @SerializedName("rtClrCode")
    public String FTClrCode;
    /**
     * Boxed Integer, so an absent FNLngID reads as null rather than 0.
     */
    @IColumn(name = "FNLngID") @SerializedName("rnLngID")
    public Integer FNLngID;
    @IColumn(name = "FTClrName") @SerializedName("rtClrName")
    public String FTClrName;
    @IColumn(name = "FTClrRmk") @SerializedName("rtClrRmk")
    public String FTClrRmk;

}
