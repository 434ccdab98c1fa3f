/*
 * Holds one record for the TCNMPdtGrp table annotation, keyed by FTPgpCode. It also holds
 * FTPgpChain, a column name CTCNMPdt carries too, plus FTPgpParent, FTAgnCode and FNPgpLevel.
 * Apart from FNPgpLevel, every field starts null.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMPdtGrp")
public class CTCNMPdtGrp implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTPgpCode") @SerializedName("rtPgpCode")
    public String FTPgpCode;
    @IColumn(name = "FTPgpChain") @SerializedName("rtPgpChain")
    public String FTPgpChain;
    @IColumn(name = "FTPgpParent") @SerializedName("rtPgpParent")
    public String FTPgpParent;
    /**
     * Starts at 0 rather than null, and Gson keeps 0 when the key is absent. Because the field is
     * a boxed Integer, an explicit JSON null replaces it with null.
     */
    @IColumn(name = "FNPgpLevel") @SerializedName("rnPgpLevel")
    public Integer FNPgpLevel = 0;
    @IColumn(name = "FTAgnCode") @SerializedName("rtAgnCode")
    public String FTAgnCode;
    @IColumn(name = "FDCreateOn") @SerializedName("rdCreateOn")
    public String FDCreateOn;
    @IColumn(name = "FTCreateBy") @SerializedName("rtCreateBy")
    public String FTCreateBy;
    @IColumn(name = "FDLastUpdOn") @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;
    @IColumn(name = "FTLastUpdBy") @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;

}
