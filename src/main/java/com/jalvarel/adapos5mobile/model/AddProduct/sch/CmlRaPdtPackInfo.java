/*
 * Holds one pack-size row of a product, with three prices, unit factor and weight as Double, and
 * unit, size, grade, dimension and status fields as Strings. Gson maps each field to the JSON key
 * in @SerializedName, and @IColumn ties it to a same-named column of the table in @ITable. It
 * carries the same fields as cmlPdtPackSize except FNPdtID, names a different table, and does not
 * implement Serializable.
 */
package com.jalvarel.adapos5mobile.model.AddProduct.sch;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@ITable(name = "TCNMPdtPackSize")
public class CmlRaPdtPackInfo {



    /**
     * The three prices are separate fields with no link between them; a missing key leaves that
     * price null, not 0.0.
     */
    @Expose
    @SerializedName("FCPdtPriceNET")
    @IColumn(name = "FCPdtPriceNET")
    public Double fCPdtPriceNET;

    @Expose
    @SerializedName("FCPdtPriceRET")
    @IColumn(name = "FCPdtPriceRET")
    public Double fCPdtPriceRET;

    @Expose
    @SerializedName("FCPdtPriceWHS")
    @IColumn(name = "FCPdtPriceWHS")
    public Double fCPdtPriceWHS;

    /**
     * FCPdtUnitFact is a Double, so a factor such as 12 arrives as 12.0 and may be fractional;
     * callers that need whole units must round or check it.
     */
    @Expose
    @SerializedName("FCPdtUnitFact")
    @IColumn(name = "FCPdtUnitFact")
    public Double fCPdtUnitFact;

    @Expose
    @SerializedName("FCPdtWeight")
    @IColumn(name = "FCPdtWeight")
    public Double fCPdtWeight;

    @Expose
    @SerializedName("FDCreateOn")
    @IColumn(name = "FDCreateOn")
    public String fDCreateOn;

    @Expose
    @SerializedName("FDLastUpdOn")
    @IColumn(name = "FDLastUpdOn")
    public String fDLastUpdOn;

    @Expose
    @SerializedName("FTClrCode")
    @IColumn(name = "FTClrCode")
    public String fTClrCode;

    @Expose
    @SerializedName("FTCreateBy")
    @IColumn(name = "FTCreateBy")
    public String fTCreateBy;

    @Expose
    @SerializedName("FTLastUpdBy")
    @IColumn(name = "FTLastUpdBy")
    public String fTLastUpdBy;

    @Expose
    @SerializedName("FTPdtCode")
    @IColumn(name = "FTPdtCode")
    public String fTPdtCode;

    @Expose
    @SerializedName("FTPdtGrade")
    @IColumn(name = "FTPdtGrade")
    public String fTPdtGrade;

    @Expose
    @SerializedName("FTPdtPkgDim")
    @IColumn(name = "FTPdtPkgDim")
    public String fTPdtPkgDim;

    @Expose
    @SerializedName("FTPdtStaAlwBuy")
    @IColumn(name = "FTPdtStaAlwBuy")
    public String fTPdtStaAlwBuy;

    @Expose
    @SerializedName("FTPdtStaAlwPick")
    @IColumn(name = "FTPdtStaAlwPick")
    public String fTPdtStaAlwPick;

    @Expose
    @SerializedName("FTPdtStaAlwPoHQ")
    @IColumn(name = "FTPdtStaAlwPoHQ")
    public String fTPdtStaAlwPoHQ;

    @Expose
    @SerializedName("FTPdtStaAlwSale")
    @IColumn(name = "FTPdtStaAlwSale")
    public String fTPdtStaAlwSale;

    @Expose
    @SerializedName("FTPdtUnitDim")
    @IColumn(name = "FTPdtUnitDim")
    public String fTPdtUnitDim;

    @Expose
    @SerializedName("FTPszCode")
    @IColumn(name = "FTPszCode")
    public String fTPszCode;

    @Expose
    @SerializedName("FTPszStaUpd")
    @IColumn(name = "FTPszStaUpd")
    public String fTPszStaUpd;

    @Expose
    @SerializedName("FTPunCode")
    @IColumn(name = "FTPunCode")
    public String fTPunCode;
}
