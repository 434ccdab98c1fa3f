/*
 * Defines the main product record, mapped both to table TMPMPdt through ITable and IColumn and to
 * JSON through Gson, with the same name used in both annotations of each field. Field types follow
 * the name prefix: FC fields are Double, FD fields are String, FN fields are Integer and FT fields
 * are String. Instances go into the paPdt list of the upload request, and the FNPdtID and
 * FTPdtCode values also appear on the barcode and cost rows.
 */
package com.jalvarel.adapos5mobile.model.AddProduct;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The table name is bound here; the class itself holds no logic or validation.
 */
@ITable(name = "TMPMPdt")
public class cmlPdt implements Serializable {
    /**
     * Java serialization checks this value, and changing it makes objects serialized with the old
     * value fail to read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Cost and quantity values are boxed Double, so null can stand for a value that was never set,
     * separate from 0.0.
     */
    @IColumn(name = "FCPdtCostDef")
    @SerializedName("FCPdtCostDef")
    @Expose
    public Double fCPdtCostDef;
    @IColumn(name = "FCPdtCostOth")
    @SerializedName("FCPdtCostOth")
    @Expose
    public Double fCPdtCostOth;
    @IColumn(name = "FCPdtCostStd")
    @SerializedName("FCPdtCostStd")
    @Expose
    public Double fCPdtCostStd;
    /**
     * Min and max are stored independently, and nothing in this class checks that one is not above
     * the other.
     */
    @IColumn(name = "FCPdtMax")
    @SerializedName("FCPdtMax")
    @Expose
    public Double fCPdtMax;
    @IColumn(name = "FCPdtMin")
    @SerializedName("FCPdtMin")
    @Expose
    public Double fCPdtMin;
    @IColumn(name = "FCPdtPointTime")
    @SerializedName("FCPdtPointTime")
    @Expose
    public Double fCPdtPointTime;
    @IColumn(name = "FCPdtQtyOrdBuy")
    @SerializedName("FCPdtQtyOrdBuy")
    @Expose
    public Double fCPdtQtyOrdBuy;
    /**
     * Dates are carried as raw String in whatever format the source gives, so any date comparison
     * has to parse them elsewhere.
     */
    @IColumn(name = "FDCreateOn")
    @SerializedName("FDCreateOn")
    @Expose
    public String fDCreateOn;
    @IColumn(name = "FDLastUpdOn")
    @SerializedName("FDLastUpdOn")
    @Expose
    public String fDLastUpdOn;
    /**
     * The sale start and stop dates are plain strings as well, and their order is not enforced
     * here.
     */
    @IColumn(name = "FDPdtSaleStart")
    @SerializedName("FDPdtSaleStart")
    @Expose
    public String fDPdtSaleStart;
    @IColumn(name = "FDPdtSaleStop")
    @SerializedName("FDPdtSaleStop")
    @Expose
    public String fDPdtSaleStop;
    /**
     * This numeric ID and the product code below form the pair that the barcode and cost rows also
     * carry, so they must match across those lists.
     */
    @IColumn(name = "FNPdtID")
    @SerializedName("FNPdtID")
    @Expose
    public Integer fNPdtID;
    @IColumn(name = "FTCreateBy")
    @SerializedName("FTCreateBy")
    @Expose
    public String fTCreateBy;
    @IColumn(name = "FTEvhCode")
    @SerializedName("FTEvhCode")
    @Expose
    public String fTEvhCode;
    @IColumn(name = "FTLastUpdBy")
    @SerializedName("FTLastUpdBy")
    @Expose
    public String fTLastUpdBy;
    @IColumn(name = "FTPbnCode")
    @SerializedName("FTPbnCode")
    @Expose
    public String fTPbnCode;
    /**
     * The same product code appears in queue replies as rtPdtCode.
     */
    @IColumn(name = "FTPdtCode")
    @SerializedName("FTPdtCode")
    @Expose
    public String fTPdtCode;
    @IColumn(name = "FTPdtCtrlRole")
    @SerializedName("FTPdtCtrlRole")
    @Expose
    public String fTPdtCtrlRole;
    /**
     * Like the other FT status and flag fields, this is a free String, and no set of allowed
     * values is enforced in this class.
     */
    @IColumn(name = "FTPdtForSystem")
    @SerializedName("FTPdtForSystem")
    @Expose
    public String fTPdtForSystem;
    @IColumn(name = "FTPdtGrpControl")
    @SerializedName("FTPdtGrpControl")
    @Expose
    public String fTPdtGrpControl;
    @IColumn(name = "FTPdtPoint")
    @SerializedName("FTPdtPoint")
    @Expose
    public String fTPdtPoint;
    @IColumn(name = "FTPdtSaleType")
    @SerializedName("FTPdtSaleType")
    @Expose
    public String fTPdtSaleType;
    @IColumn(name = "FTPdtSetOrSN")
    @SerializedName("FTPdtSetOrSN")
    @Expose
    public String fTPdtSetOrSN;
    /**
     * Status fields such as this one take whatever text the source gives, so mapping code must
     * agree on their values.
     */
    @IColumn(name = "FTPdtStaActive")
    @SerializedName("FTPdtStaActive")
    @Expose
    public String fTPdtStaActive;
    @IColumn(name = "FTPdtStaAlwDis")
    @SerializedName("FTPdtStaAlwDis")
    @Expose
    public String fTPdtStaAlwDis;
    @IColumn(name = "FTPdtStaAlwReCalOpt")
    @SerializedName("FTPdtStaAlwReCalOpt")
    @Expose
    public String fTPdtStaAlwReCalOpt;
    @IColumn(name = "FTPdtStaAlwReturn")
    @SerializedName("FTPdtStaAlwReturn")
    @Expose
    public String fTPdtStaAlwReturn;
    @IColumn(name = "FTPdtStaCsm")
    @SerializedName("FTPdtStaCsm")
    @Expose
    public String fTPdtStaCsm;
    @IColumn(name = "FTPdtStaSetPrcStk")
    @SerializedName("FTPdtStaSetPrcStk")
    @Expose
    public String fTPdtStaSetPrcStk;
    @IColumn(name = "FTPdtStaSetPri")
    @SerializedName("FTPdtStaSetPri")
    @Expose
    public String fTPdtStaSetPri;
    @IColumn(name = "FTPdtStaSetShwDT")
    @SerializedName("FTPdtStaSetShwDT")
    @Expose
    public String fTPdtStaSetShwDT;
    @IColumn(name = "FTPdtStaUpd")
    @SerializedName("FTPdtStaUpd")
    @Expose
    public String fTPdtStaUpd;
    /**
     * Kept as text like the other flags; this class does not link it to the VAT code field at the
     * end.
     */
    @IColumn(name = "FTPdtStaVat")
    @SerializedName("FTPdtStaVat")
    @Expose
    public String fTPdtStaVat;
    @IColumn(name = "FTPdtStaVatBuy")
    @SerializedName("FTPdtStaVatBuy")
    @Expose
    public String fTPdtStaVatBuy;
    @IColumn(name = "FTPdtStkControl")
    @SerializedName("FTPdtStkControl")
    @Expose
    public String fTPdtStkControl;
    @IColumn(name = "FTPdtType")
    @SerializedName("FTPdtType")
    @Expose
    public String fTPdtType;
    @IColumn(name = "FTPgpChain")
    @SerializedName("FTPgpChain")
    @Expose
    public String fTPgpChain;
    @IColumn(name = "FTPmoCode")
    @SerializedName("FTPmoCode")
    @Expose
    public String fTPmoCode;
    @IColumn(name = "FTPtyCode")
    @SerializedName("FTPtyCode")
    @Expose
    public String fTPtyCode;
    @IColumn(name = "FTTcgCode")
    @SerializedName("FTTcgCode")
    @Expose
    public String fTTcgCode;
    /**
     * For Gson the SerializedName sets the JSON key, so renaming this Java field does not change
     * the JSON.
     */
    @IColumn(name = "FTVatCode")
    @SerializedName("FTVatCode")
    @Expose
    public String fTVatCode;
}
