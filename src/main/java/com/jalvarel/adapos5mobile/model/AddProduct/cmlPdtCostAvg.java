/*
 * Holds a product's cost figures and balance quantity, mapped to table TMPMPdtCostAvg and to Gson
 * JSON. The row is keyed to a product by FNPdtID and FTPdtCode, and it sends in the paPdtCostAvg
 * list.
 */
package com.jalvarel.adapos5mobile.model.AddProduct;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TMPMPdtCostAvg")
public class cmlPdtCostAvg implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * All five amounts are boxed Double, so null means not set, which differs from a cost of 0.0.
     */
    @IColumn(name = "FCPdtCostAmt")
    @SerializedName("FCPdtCostAmt")
    @Expose
    public Double fCPdtCostAmt;
    @IColumn(name = "FCPdtCostEx")
    @SerializedName("FCPdtCostEx")
    @Expose
    public Double fCPdtCostEx;
    @IColumn(name = "FCPdtCostIn")
    @SerializedName("FCPdtCostIn")
    @Expose
    public Double fCPdtCostIn;
    @IColumn(name = "FCPdtCostLast")
    @SerializedName("FCPdtCostLast")
    @Expose
    public Double fCPdtCostLast;
    @IColumn(name = "FCPdtQtyBal")
    @SerializedName("FCPdtQtyBal")
    @Expose
    public Double fCPdtQtyBal;
    /**
     * Only a last-update time is kept, held as a raw String.
     */
    @IColumn(name = "FDLastUpdOn")
    @SerializedName("FDLastUpdOn")
    @Expose
    public String fDLastUpdOn;
    /**
     * This ID and code must match the product row in the same upload.
     */
    @IColumn(name = "FNPdtID")
    @SerializedName("FNPdtID")
    @Expose
    public Integer fNPdtID;
    @IColumn(name = "FTPdtCode")
    @SerializedName("FTPdtCode")
    @Expose
    public String fTPdtCode;

}
