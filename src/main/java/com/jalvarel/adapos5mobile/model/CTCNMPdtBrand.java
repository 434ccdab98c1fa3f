/*
 * Holds one record for the TCNMPdtBrand table annotation, keyed by FTPbnCode, with the FDCreateOn,
 * FTCreateBy, FDLastUpdOn and FTLastUpdBy fields that several other classes here repeat.
 * CTCNMPdtBrand_L and CTCNMPdt carry the same FTPbnCode column name.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMPdtBrand")
public class CTCNMPdtBrand implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTPbnCode") @SerializedName("rtPbnCode")
    public String FTPbnCode;
    @IColumn(name = "FDCreateOn") @SerializedName("rdCreateOn")
    public String FDCreateOn;
    @IColumn(name = "FTCreateBy") @SerializedName("rtCreateBy")
    public String FTCreateBy;
    @IColumn(name = "FDLastUpdOn") @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;
    @IColumn(name = "FTLastUpdBy") @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;

}
