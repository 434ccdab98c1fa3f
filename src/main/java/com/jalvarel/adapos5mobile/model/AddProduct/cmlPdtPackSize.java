/*
 * Holds one pack-size row for a product as a plain data carrier: each public field is read from
 * and written to JSON through Gson under the key named in @SerializedName, and @IColumn ties it to
 * a column of the same name in the table named by @ITable. The class has no methods, so any checks
 * on its values fall to the code that fills or reads it. It implements Serializable, so an
 * instance can also travel through Java serialization with all its fields.
 */
package com.jalvarel.adapos5mobile.model.AddProduct;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The table named here is TMPMPdtPackSize, while CmlRaPdtPackInfo, which has the same columns
 * apart from FNPdtID, names TCNMPdtPackSize.
 */
@ITable(name = "TMPMPdtPackSize")
public class cmlPdtPackSize implements Serializable {


    /**
     * Prices and factors are boxed Double, so a key missing from the JSON leaves the field null
     * rather than 0.0, and unboxing it into a double then throws NullPointerException.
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

    @Expose
    @SerializedName("FCPdtUnitFact")
    @IColumn(name = "FCPdtUnitFact")
    public Double fCPdtUnitFact;

    @Expose
    @SerializedName("FCPdtWeight")
    @IColumn(name = "FCPdtWeight")
    public Double fCPdtWeight;

    /**
     * Create and update stamps are kept as the raw String sent in the JSON; no date parsing
     * happens here.
     */
    @Expose
    @SerializedName("FDCreateOn")
    @IColumn(name = "FDCreateOn")
    public String fDCreateOn;

    @Expose
    @SerializedName("FDLastUpdOn")
    @IColumn(name = "FDLastUpdOn")
    public String fDLastUpdOn;

    @Expose
    @SerializedName("FNPdtID")
    @IColumn(name = "FNPdtID")
    public Integer fNPdtID;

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

    /**
     * Pinned to 1 so that Java serialization does not compute a class-derived value, which would
     * change whenever fields are added or removed.
     */
    private static final long serialVersionUID = 1L;
}
