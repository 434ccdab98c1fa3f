/*
 * Holds one row of table TCNMPdtPackSize: prices, unit factor and weight as numbers, plus codes
 * and FTPdtStaAlw flags as strings. Each field is bound to a column by @IColumn and to a JSON key
 * by Gson's @SerializedName. The two names differ only in their prefix, e.g. column FCPdtPriceRET
 * and key rcPdtPriceRET.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMPdtPackSize")
public class CTCNMPdtPackSize implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * All five numeric fields are primitive double, not Double. A missing JSON key or a JSON null
     * leaves them at 0.0, so an absent price cannot be told apart from a zero one.
     */
    @IColumn(name = "FCPdtPriceNET")
    @SerializedName("rcPdtPriceNET")
    public double FCPdtPriceNET;

    @IColumn(name = "FCPdtPriceRET")
    @SerializedName("rcPdtPriceRET")
    public double FCPdtPriceRET;

    @IColumn(name = "FCPdtPriceWHS")
    @SerializedName("rcPdtPriceWHS")
    public double FCPdtPriceWHS;

    @IColumn(name = "FCPdtUnitFact")
    @SerializedName("rcPdtUnitFact")
    public double FCPdtUnitFact;

    @IColumn(name = "FCPdtWeight")
    @SerializedName("rcPdtWeight")
    public double FCPdtWeight;

    @IColumn(name = "FDCreateOn")
    @SerializedName("rdCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FDLastUpdOn")
    @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;

    @IColumn(name = "FTClrCode")
    @SerializedName("rtClrCode")
    public String FTClrCode;

    @IColumn(name = "FTCreateBy")
    @SerializedName("rtCreateBy")
    public String FTCreateBy;

    @IColumn(name = "FTLastUpdBy")
    @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;

    @IColumn(name = "FTPdtCode")
    @SerializedName("rtPdtCode")
    public String FTPdtCode;

    @IColumn(name = "FTPdtGrade")
    @SerializedName("rtPdtGrade")
    public String FTPdtGrade;

    @IColumn(name = "FTPdtPkgDim")
    @SerializedName("rtPdtPkgDim")
    public String FTPdtPkgDim;

    /**
     * The FTPdtStaAlw fields are held as String, not boolean, so code that reads them must compare
     * them against the exact stored values.
     */
    @IColumn(name = "FTPdtStaAlwBuy")
    @SerializedName("rtPdtStaAlwBuy")
    public String FTPdtStaAlwBuy;

    @IColumn(name = "FTPdtStaAlwPick")
    @SerializedName("rtPdtStaAlwPick")
    public String FTPdtStaAlwPick;

    @IColumn(name = "FTPdtStaAlwPoHQ")
    @SerializedName("rtPdtStaAlwPoHQ")
    public String FTPdtStaAlwPoHQ;

    @IColumn(name = "FTPdtStaAlwRet")
    @SerializedName("rtPdtStaAlwRet")
    public String FTPdtStaAlwRet;

    @IColumn(name = "FTPdtStaAlwSale")
    @SerializedName("rtPdtStaAlwSale")
    public String FTPdtStaAlwSale;

    @IColumn(name = "FTPdtUnitDim")
    @SerializedName("rtPdtUnitDim")
    public String FTPdtUnitDim;

    /**
     * FTPszCode and FTPunCode use the same column names as CTCNMPdtSize.FTPszCode and
     * CTCNMPdtQuery.FTPunCode.
     */
    @IColumn(name = "FTPszCode")
    @SerializedName("rtPszCode")
    public String FTPszCode;

    @IColumn(name = "FTPunCode")
    @SerializedName("rtPunCode")
    public String FTPunCode;

}
