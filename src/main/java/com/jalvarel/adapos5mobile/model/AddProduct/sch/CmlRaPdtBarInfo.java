/*
 * Holds one barcode row of a product: the barcode itself, its product, unit and FTPlcCode codes,
 * status strings, FNPldSeq, and create and update stamps. Gson maps each field to its JSON key,
 * and @IColumn maps it to a column of the table named in @ITable. The class has no methods and
 * does not implement Serializable.
 */
package com.jalvarel.adapos5mobile.model.AddProduct.sch;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@ITable(name = "TCNMPdtBar")
public class CmlRaPdtBarInfo {



    @Expose
    @SerializedName("FDCreateOn")
    @IColumn(name = "FDCreateOn")
    public String fDCreateOn;

    @Expose
    @SerializedName("FDLastUpdOn")
    @IColumn(name = "FDLastUpdOn")
    public String fDLastUpdOn;

    /**
     * FNPldSeq is a boxed Integer, so it stays null when its key is absent from the JSON.
     */
    @Expose
    @SerializedName("FNPldSeq")
    @IColumn(name = "FNPldSeq")
    public Integer fNPldSeq;

    @Expose
    @SerializedName("FTBarCode")
    @IColumn(name = "FTBarCode")
    public String fTBarCode;

    /**
     * The FTBarSta fields are free Strings; nothing here restricts which status values they may
     * hold.
     */
    @Expose
    @SerializedName("FTBarStaAlwSale")
    @IColumn(name = "FTBarStaAlwSale")
    public String fTBarStaAlwSale;

    @Expose
    @SerializedName("FTBarStaByGen")
    @IColumn(name = "FTBarStaByGen")
    public String fTBarStaByGen;

    @Expose
    @SerializedName("FTBarStaUse")
    @IColumn(name = "FTBarStaUse")
    public String fTBarStaUse;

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
    @SerializedName("FTPlcCode")
    @IColumn(name = "FTPlcCode")
    public String fTPlcCode;

    @Expose
    @SerializedName("FTPunCode")
    @IColumn(name = "FTPunCode")
    public String fTPunCode;


}
