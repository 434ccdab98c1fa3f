/*
 * Holds one record for the TCNMPdtBar table annotation. It shares the FTPdtCode column name with
 * CTCNMPdt and carries FTBarCode with its companion fields. Field names serve as the IColumn
 * names, and each Gson key replaces the leading F with r.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMPdtBar")
public class CTCNMPdtBar implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTPdtCode") @SerializedName("rtPdtCode")
    public String FTPdtCode;
    /**
     * Although the key begins with rn, FNBarRefSeq and FNPldSeq are Strings, so a numeric JSON
     * value is kept as text; for example, 3 becomes "3".
     */
    @IColumn(name = "FNBarRefSeq") @SerializedName("rnBarRefSeq")
    public String FNBarRefSeq;
    @IColumn(name = "FTBarCode") @SerializedName("rtBarCode")
    public String FTBarCode;
    @IColumn(name = "FTBarStaByGen") @SerializedName("rtBarStaByGen")
    public String FTBarStaByGen;
    @IColumn(name = "FTBarStaUse") @SerializedName("rtBarStaUse")
    public String FTBarStaUse;
    @IColumn(name = "FTBarStaAlwSale") @SerializedName("rtBarStaAlwSale")
    public String FTBarStaAlwSale;
    /**
     * Starts as an empty string rather than null, and Gson keeps that starting value when the key
     * is absent. An explicit JSON null still overwrites it with null.
     */
    @IColumn(name = "FTPunCode") @SerializedName("rtPunCode")
    public String FTPunCode = "";
    @IColumn(name = "FTPlcCode") @SerializedName("rtPlcCode")
    public String FTPlcCode;
    @IColumn(name = "FTFhnRefCode") @SerializedName("rtFhnRefCode")
    public String FTFhnRefCode;
    @IColumn(name = "FDCreateOn") @SerializedName("rdCreateOn")
    public String FDCreateOn;
    @IColumn(name = "FTCreateBy") @SerializedName("rtCreateBy")
    public String FTCreateBy;
    @IColumn(name = "FTLastUpdBy") @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;
    @IColumn(name = "FDLastUpdOn") @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;
    @IColumn(name = "FNPldSeq") @SerializedName("rnPldSeq")
    public String FNPldSeq;
}
