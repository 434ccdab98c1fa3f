/*
 * Holds one record for the TCNMPdt table annotation as public fields only, with no methods. Each
 * field has two names: an IColumn name equal to the Java field name, and a Gson SerializedName key
 * that Gson uses in place of the field name when it reads or writes JSON. No field has an initial
 * value, so any field whose key is absent from the JSON Gson reads stays null.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMPdt")
public class CTCNMPdt implements Serializable {
    /**
     * Keeping this value fixed lets instances serialized by one build be read by another; changing
     * it makes older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * JSON keys follow one pattern: the leading F becomes r and the letter after it is
     * lower-cased, so FTPdtCode is rtPdtCode and FCPdtCostDef is rcPdtCostDef. Renaming a Java
     * field changes neither stored name, because both names come from the annotations.
     */
    @IColumn(name = "FTPdtCode") @SerializedName("rtPdtCode")
    public String FTPdtCode;
    @IColumn(name = "FTPdtType") @SerializedName("rtPdtType")
    public String FTPdtType;
    /**
     * The numeric fields are boxed Double, so an absent key or an explicit JSON null leaves null
     * rather than 0.0. Unboxing such a field in arithmetic then throws NullPointerException.
     */
    @IColumn(name = "FCPdtCostDef") @SerializedName("rcPdtCostDef")
    public Double FCPdtCostDef;
    @IColumn(name = "FCPdtCostOth") @SerializedName("rcPdtCostOth")
    public Double FCPdtCostOth;
    @IColumn(name = "FCPdtCostStd") @SerializedName("rcPdtCostStd")
    public Double FCPdtCostStd;
    @IColumn(name = "FTPdtStaVat") @SerializedName("rtPdtStaVat")
    public String FTPdtStaVat;
    @IColumn(name = "FTVatCode") @SerializedName("rtVatCode")
    public String FTVatCode;
    @IColumn(name = "FTPdtStaActive") @SerializedName("rtPdtStaActive")
    public String FTPdtStaActive;
    @IColumn(name = "FTPdtStkControl") @SerializedName("rtPdtStkControl")
    public String FTPdtStkControl;
    @IColumn(name = "FTPdtCtrlRole") @SerializedName("rtPdtCtrlRole")
    public String FTPdtCtrlRole;
    @IColumn(name = "FTPdtForSystem") @SerializedName("rtPdtForSystem")
    public String FTPdtForSystem;
    @IColumn(name = "FCPdtMin") @SerializedName("rcPdtMin")
    public Double FCPdtMin;
    @IColumn(name = "FCPdtMax") @SerializedName("rcPdtMax")
    public Double FCPdtMax;
    @IColumn(name = "FCPdtQtyOrdBuy") @SerializedName("rcPdtQtyOrdBuy")
    public Double FCPdtQtyOrdBuy;
    @IColumn(name = "FTPdtStaAlwDis") @SerializedName("rtPdtStaAlwDis")
    public String FTPdtStaAlwDis;
    @IColumn(name = "FTPdtGrpControl") @SerializedName("rtPdtGrpControl")
    public String FTPdtGrpControl;
    @IColumn(name = "FTPdtStaSetPri") @SerializedName("rtPdtStaSetPri")
    public String FTPdtStaSetPri;
    @IColumn(name = "FTPdtStaSetPrcStk") @SerializedName("rtPdtStaSetPrcStk")
    public String FTPdtStaSetPrcStk;
    @IColumn(name = "FTPdtStaAlwReturn") @SerializedName("rtPdtStaAlwReturn")
    public String FTPdtStaAlwReturn;
    @IColumn(name = "FTPdtStaVatBuy") @SerializedName("rtPdtStaVatBuy")
    public String FTPdtStaVatBuy;
    @IColumn(name = "FTPdtStaCsm") @SerializedName("rtPdtStaCsm")
    public String FTPdtStaCsm;
    @IColumn(name = "FTPdtSetOrSN") @SerializedName("rtPdtSetOrSN")
    public String FTPdtSetOrSN;
    @IColumn(name = "FTPdtStaAlwReCalOpt") @SerializedName("rtPdtStaAlwReCalOpt")
    public String FTPdtStaAlwReCalOpt;

    @IColumn(name = "FTPdtStaSetShwDT") @SerializedName("rtPdtStaSetShwDT")
    public String FTPdtStaSetShwDT;
    /**
     * FDPdtSaleStart, FDPdtSaleStop and the other FD fields are Strings, so their text is kept
     * exactly as sent and is never parsed.
     */
    @IColumn(name = "FDPdtSaleStart") @SerializedName("rdPdtSaleStart")
    public String FDPdtSaleStart;
    @IColumn(name = "FDPdtSaleStop") @SerializedName("rdPdtSaleStop")
    public String FDPdtSaleStop;
    @IColumn(name = "FTPdtSaleType") @SerializedName("rtPdtSaleType")
    public String FTPdtSaleType;
    @IColumn(name = "FTPmoCode") @SerializedName("rtPmoCode")
    public String FTPmoCode;

    @IColumn(name = "FTPdtPoint") @SerializedName("rtPdtPoint")
    public String FTPdtPoint;
    @IColumn(name = "FCPdtPointTime") @SerializedName("rcPdtPointTime")
    public Double FCPdtPointTime;
    @IColumn(name = "FTTcgCode") @SerializedName("rtTcgCode")
    public String FTTcgCode;
    @IColumn(name = "FTEvhCode") @SerializedName("rtEvhCode")
    public String FTEvhCode;

    /**
     * Uses the same column name as the FTPgpChain field in CTCNMPdtGrp.
     */
    @IColumn(name = "FTPgpChain") @SerializedName("rtPgpChain")
    public String FTPgpChain;

    @IColumn(name = "FDCreateOn") @SerializedName("rdCreateOn")
    public String FDCreateOn;
    @IColumn(name = "FTCreateBy") @SerializedName("rtCreateBy")
    public String FTCreateBy;
    @IColumn(name = "FDLastUpdOn") @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;
    @IColumn(name = "FTLastUpdBy") @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;

    @IColumn(name = "FTPtyCode") @SerializedName("rtPtyCode")
    public String FTPtyCode;
    /**
     * Shares its column name with CTCNMPdtBrand and CTCNMPdtBrand_L. FTPdtCode above is likewise
     * repeated in the other record classes of this package.
     */
    @IColumn(name = "FTPbnCode") @SerializedName("rtPbnCode")
    public String FTPbnCode;
}
