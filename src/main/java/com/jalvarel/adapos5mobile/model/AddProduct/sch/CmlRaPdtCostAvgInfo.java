/*
 * Holds one cost row for a product: five Float amounts plus the product code and the last-update
 * stamp. Gson maps each field to JSON, and @IColumn maps it to a table column.
 */
package com.jalvarel.adapos5mobile.model.AddProduct.sch;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@ITable(name = "TCNMPdtCostAvg")
public class CmlRaPdtCostAvgInfo {



    /**
     * Float keeps only about seven significant digits, so a JSON value of 123456.789 is held as
     * 123456.79, and larger amounts lose their cents.
     */
    @Expose
    @SerializedName("FCPdtCostAmt")
    @IColumn(name = "FCPdtCostAmt")
    public Float fCPdtCostAmt;

    @Expose
    @SerializedName("FCPdtCostEx")
    @IColumn(name = "FCPdtCostEx")
    public Float fCPdtCostEx;

    @Expose
    @SerializedName("FCPdtCostIn")
    @IColumn(name = "FCPdtCostIn")
    public Float fCPdtCostIn;

    @Expose
    @SerializedName("FCPdtCostLast")
    @IColumn(name = "FCPdtCostLast")
    public Float fCPdtCostLast;

    @Expose
    @SerializedName("FCPdtQtyBal")
    @IColumn(name = "FCPdtQtyBal")
    public Float fCPdtQtyBal;

    @Expose
    @SerializedName("FDLastUpdOn")
    @IColumn(name = "FDLastUpdOn")
    public String fDLastUpdOn;

    @Expose
    @SerializedName("FTPdtCode")
    @IColumn(name = "FTPdtCode")
    public String fTPdtCode;
}
