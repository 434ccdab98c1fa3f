/*
 * Holds one product master row. Cost figures, min and max, and point and order quantities are
 * Float; the sale window and audit stamps are Strings, as are the many code and status fields.
 * Gson reads and writes each field under the key in @SerializedName, and @IColumn ties it to a
 * column of the same name in the table named by @ITable. The class has no methods and keeps no
 * rules between fields, so checks such as a minimum not exceeding a maximum, or a sale start
 * coming before a sale stop, are left to its callers.
 */
package com.jalvarel.adapos5mobile.model.AddProduct.sch;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@ITable(name = "TCNMPdt")
public class CmlRaPdtInfo {

    /**
     * Cost and quantity fields are boxed Float: a missing key leaves null, and Float keeps only
     * about seven significant digits, unlike the Double prices in the pack-size classes.
     */
    @Expose
    @SerializedName("FCPdtCostDef")
    @IColumn(name = "FCPdtCostDef")
    public Float fCPdtCostDef;

    @Expose
    @SerializedName("FCPdtCostOth")
    @IColumn(name = "FCPdtCostOth")
    public Float fCPdtCostOth;

    @Expose
    @SerializedName("FCPdtCostStd")
    @IColumn(name = "FCPdtCostStd")
    public Float fCPdtCostStd;

    @Expose
    @SerializedName("FCPdtMax")
    @IColumn(name = "FCPdtMax")
    public Float fCPdtMax;

    @Expose
    @SerializedName("FCPdtMin")
    @IColumn(name = "FCPdtMin")
    public Float fCPdtMin;

    /**
     * FCPdtPointTime is a Float, while FTPdtPoint further down is a String, so each is filled
     * separately from its own JSON key.
     */
    @Expose
    @SerializedName("FCPdtPointTime")
    @IColumn(name = "FCPdtPointTime")
    public Float fCPdtPointTime;

    @Expose
    @SerializedName("FCPdtQtyOrdBuy")
    @IColumn(name = "FCPdtQtyOrdBuy")
    public Float fCPdtQtyOrdBuy;

    @Expose
    @SerializedName("FDCreateOn")
    @IColumn(name = "FDCreateOn")
    public String fDCreateOn;

    /**
     * FTEvhCode sits among the date fields but is a code string; field order has no effect on the
     * JSON keys or column names, which come from the annotations.
     */
    @Expose
    @SerializedName("FTEvhCode")
    @IColumn(name = "FTEvhCode")
    public String fTEvhCode;

    /**
     * Sale start and stop stay as the JSON text, so comparing them as Strings orders them by
     * character, which matches time order only if both use the same fixed-width format.
     */
    @Expose
    @SerializedName("FDPdtSaleStart")
    @IColumn(name = "FDPdtSaleStart")
    public String fDPdtSaleStart;

    @Expose
    @SerializedName("FDPdtSaleStop")
    @IColumn(name = "FDPdtSaleStop")
    public String fDPdtSaleStop;

    @Expose
    @SerializedName("FDLastUpdOn")
    @IColumn(name = "FDLastUpdOn")
    public String fDLastUpdOn;

    @Expose
    @SerializedName("FTCreateBy")
    @IColumn(name = "FTCreateBy")
    public String fTCreateBy;

    @Expose
    @SerializedName("FTLastUpdBy")
    @IColumn(name = "FTLastUpdBy")
    public String fTLastUpdBy;

    @Expose
    @SerializedName("FTPbnCode")
    @IColumn(name = "FTPbnCode")
    public String fTPbnCode;

    @Expose
    @SerializedName("FTPdgCtrlRole")
    @IColumn(name = "FTPdgCtrlRole")
    public String fTPdgCtrlRole;

    @Expose
    @SerializedName("FTPdtCode")
    @IColumn(name = "FTPdtCode")
    public String fTPdtCode;

    @Expose
    @SerializedName("FTPdtCtrlRole")
    @IColumn(name = "FTPdtCtrlRole")
    public String fTPdtCtrlRole;

    @Expose
    @SerializedName("FTPdtForSystem")
    @IColumn(name = "FTPdtForSystem")
    public String fTPdtForSystem;

    @Expose
    @SerializedName("FTPdtGrpControl")
    @IColumn(name = "FTPdtGrpControl")
    public String fTPdtGrpControl;

    @Expose
    @SerializedName("FTPdtPoint")
    @IColumn(name = "FTPdtPoint")
    public String fTPdtPoint;

    @Expose
    @SerializedName("FTPdtSaleType")
    @IColumn(name = "FTPdtSaleType")
    public String fTPdtSaleType;

    @Expose
    @SerializedName("FTPdtSetOrSN")
    @IColumn(name = "FTPdtSetOrSN")
    public String fTPdtSetOrSN;

    /**
     * Status fields such as FTPdtStaActive and the FTPdtStaAlw ones are free Strings; no allowed
     * set of values is enforced here.
     */
    @Expose
    @SerializedName("FTPdtStaActive")
    @IColumn(name = "FTPdtStaActive")
    public String fTPdtStaActive;

    @Expose
    @SerializedName("FTPdtStaAlwDis")
    @IColumn(name = "FTPdtStaAlwDis")
    public String fTPdtStaAlwDis;

    @Expose
    @SerializedName("FTPdtStaAlwReCalOpt")
    @IColumn(name = "FTPdtStaAlwReCalOpt")
    public String fTPdtStaAlwReCalOpt;

    @Expose
    @SerializedName("FTPdtStaAlwReturn")
    @IColumn(name = "FTPdtStaAlwReturn")
    public String fTPdtStaAlwReturn;

    @Expose
    @SerializedName("FTPdtStaCsm")
    @IColumn(name = "FTPdtStaCsm")
    public String fTPdtStaCsm;

    @Expose
    @SerializedName("FTPdtStaSetPrcStk")
    @IColumn(name = "FTPdtStaSetPrcStk")
    public String fTPdtStaSetPrcStk;

    @Expose
    @SerializedName("FTPdtStaSetPri")
    @IColumn(name = "FTPdtStaSetPri")
    public String fTPdtStaSetPri;

    @Expose
    @SerializedName("FTPdtStaSetShwDT")
    @IColumn(name = "FTPdtStaSetShwDT")
    public String fTPdtStaSetShwDT;

    @Expose
    @SerializedName("FTPdtStaVat")
    @IColumn(name = "FTPdtStaVat")
    public String fTPdtStaVat;

    @Expose
    @SerializedName("FTPdtStaVatBuy")
    @IColumn(name = "FTPdtStaVatBuy")
    public String fTPdtStaVatBuy;

    @Expose
    @SerializedName("FTPdtStkControl")
    @IColumn(name = "FTPdtStkControl")
    public String fTPdtStkControl;

    @Expose
    @SerializedName("FTPdtType")
    @IColumn(name = "FTPdtType")
    public String fTPdtType;

    @Expose
    @SerializedName("FTPgpChain")
    @IColumn(name = "FTPgpChain")
    public String fTPgpChain;

    @Expose
    @SerializedName("FTPmoCode")
    @IColumn(name = "FTPmoCode")
    public String fTPmoCode;

    @Expose
    @SerializedName("FTPtyCode")
    @IColumn(name = "FTPtyCode")
    public String fTPtyCode;

    @Expose
    @SerializedName("FTTcgCode")
    @IColumn(name = "FTTcgCode")
    public String fTTcgCode;

    @Expose
    @SerializedName("FTVatCode")
    @IColumn(name = "FTVatCode")
    public String fTVatCode;
}
