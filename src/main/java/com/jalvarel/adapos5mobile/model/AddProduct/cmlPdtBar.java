/*
 * Holds one barcode row for a product, mapped to table TMPMPdtBar and to Gson JSON under the same
 * names. It links back to the product through FNPdtID and FTPdtCode, and it sends in the paPdtBar
 * list of the upload request.
 */
package com.jalvarel.adapos5mobile.model.AddProduct;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TMPMPdtBar")
public class cmlPdtBar implements Serializable {
    /**
     * Changing this value breaks reading back objects serialized with the old one.
     */
    private static final long serialVersionUID = 1L;
    @IColumn(name = "FDCreateOn")
    @SerializedName("FDCreateOn")
    @Expose
    public String fDCreateOn;
    @IColumn(name = "FDLastUpdOn")
    @SerializedName("FDLastUpdOn")
    @Expose
    public String fDLastUpdOn;
    /**
     * The two Integer fields are boxed, so missing values read as null rather than 0.
     */
    @IColumn(name = "FNPdtID")
    @SerializedName("FNPdtID")
    @Expose
    public Integer fNPdtID;
    @IColumn(name = "FNPldSeq")
    @SerializedName("FNPldSeq")
    @Expose
    public Integer fNPldSeq;
    /**
     * The barcode is plain text, and this class does not check it for uniqueness or format.
     */
    @IColumn(name = "FTBarCode")
    @SerializedName("FTBarCode")
    @Expose
    public String fTBarCode;
    /**
     * The four FTBarSta flags are free strings with no allowed values enforced here.
     */
    @IColumn(name = "FTBarStaAlwSale")
    @SerializedName("FTBarStaAlwSale")
    @Expose
    public String fTBarStaAlwSale;
    @IColumn(name = "FTBarStaByGen")
    @SerializedName("FTBarStaByGen")
    @Expose
    public String fTBarStaByGen;
    @IColumn(name = "FTBarStaUpd")
    @SerializedName("FTBarStaUpd")
    @Expose
    public String fTBarStaUpd;
    @IColumn(name = "FTBarStaUse")
    @SerializedName("FTBarStaUse")
    @Expose
    public String fTBarStaUse;
    @IColumn(name = "FTCreateBy")
    @SerializedName("FTCreateBy")
    @Expose
    public String fTCreateBy;
    @IColumn(name = "FTLastUpdBy")
    @SerializedName("FTLastUpdBy")
    @Expose
    public String fTLastUpdBy;
    /**
     * This must hold the same product code as the cmlPdt row it belongs to.
     */
    @IColumn(name = "FTPdtCode")
    @SerializedName("FTPdtCode")
    @Expose
    public String fTPdtCode;
    @IColumn(name = "FTPlcCode")
    @SerializedName("FTPlcCode")
    @Expose
    public String fTPlcCode;
    @IColumn(name = "FTPunCode")
    @SerializedName("FTPunCode")
    @Expose
    public String fTPunCode;

}
