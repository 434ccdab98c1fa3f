/*
 * Holds one record for the TCNMPdtCostAvg table annotation, keyed by FTPdtCode. Its quantity and
 * cost fields are primitive doubles rather than boxed values.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMPdtCostAvg")
public class CTCNMPdtCostAvg implements Serializable{
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTPdtCode") @SerializedName("rtPdtCode")
    public String FTPdtCode;
    /**
     * Primitive doubles cannot hold null. An absent key leaves 0.0, and Gson skips an explicit
     * JSON null for a primitive field, so a missing value and a real zero look the same.
     */
    @IColumn(name = "FCPdtQtyBal") @SerializedName("rcPdtQtyBal")
    public double FCPdtQtyBal;
    @IColumn(name = "FCPdtCostEx") @SerializedName("rcPdtCostEx")
    public double FCPdtCostEx;
    @IColumn(name = "FCPdtCostIn") @SerializedName("rcPdtCostIn")
    public double FCPdtCostIn;
    @IColumn(name = "FCPdtCostAmt") @SerializedName("rcPdtCostAmt")
    public double FCPdtCostAmt;
    @IColumn(name = "FDLastUpdOn") @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;
    @IColumn(name = "FCPdtCostLast") @SerializedName("rcPdtCostLast")
    public double FCPdtCostLast;

}
