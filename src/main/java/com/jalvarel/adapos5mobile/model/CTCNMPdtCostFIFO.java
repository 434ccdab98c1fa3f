/*
 * Holds one record for the TCNMPdtCostFIFO table annotation. It has the same primitive-double cost
 * fields as CTCNMPdtCostAvg, plus FCPdtDocQtyAll, FCPdtQtyAllUse and the FTPdtDocRef and
 * FDPdtAffect Strings.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMPdtCostFIFO")
public class CTCNMPdtCostFIFO implements Serializable{
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTPdtCode") @SerializedName("rtPdtCode")
    public String FTPdtCode;
    /**
     * These doubles default to 0.0, so JSON without the rcPdtDocQtyAll or rcPdtQtyAllUse key
     * yields 0.0, not an unknown value.
     */
    @IColumn(name = "FCPdtDocQtyAll") @SerializedName("rcPdtDocQtyAll")
    public double FCPdtDocQtyAll;
    @IColumn(name = "FCPdtQtyAllUse") @SerializedName("rcPdtQtyAllUse")
    public double FCPdtQtyAllUse;
    @IColumn(name = "FCPdtCostEx") @SerializedName("rcPdtCostEx")
    public double FCPdtCostEx;
    @IColumn(name = "FCPdtCostIn") @SerializedName("rcPdtCostIn")
    public double FCPdtCostIn;
    @IColumn(name = "FCPdtCostAmt") @SerializedName("rcPdtCostAmt")
    public double FCPdtCostAmt;
    @IColumn(name = "FCPdtCostLast") @SerializedName("rcPdtCostLast")
    public double FCPdtCostLast;
    @IColumn(name = "FTPdtDocRef") @SerializedName("rtPdtDocRef")
    public String FTPdtDocRef;
    @IColumn(name = "FDLastUpdOn") @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;
    /**
     * Initialised to an empty string, unlike FDLastUpdOn above, so an absent key leaves "" instead
     * of null. An explicit JSON null still sets null.
     */
    @IColumn(name = "FDPdtAffect") @SerializedName("rdPdtAffect")
    public String FDPdtAffect = "";

}
