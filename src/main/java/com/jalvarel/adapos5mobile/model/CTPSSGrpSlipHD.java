/*
 * Serializable holder for one TPSSGrpSlipHD row: a code, a name and a use status plus audit
 * fields, each with an @IColumn column name and a Gson @SerializedName key. Its FTGshCode column
 * also appears in CTPSSGrpSlipDT and CTPSMUsrSlipHD.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TPSSGrpSlipHD")
public class CTPSSGrpSlipHD implements Serializable {
    /**
     * A fixed serialVersionUID stops Java serialization from rejecting previously serialized
     * instances just because the computed default ID would change after a class edit.
     */
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTGshCode")
    @SerializedName("rtGshCode")
    public String FTGshCode;

    @IColumn(name = "FTGshName")
    @SerializedName("rtGshName")
    public String FTGshName;

    @IColumn(name = "FTGshStaUse")
    @SerializedName("rtGshStaUse")
    public String FTGshStaUse;

    @IColumn(name = "FDCreateOn")
    @SerializedName("rdCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FTCreateBy")
    @SerializedName("rtCreateBy")
    public String FTCreateBy;

    @IColumn(name = "FDLastUpdOn")
    @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;

    @IColumn(name = "FTLastUpdBy")
    @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;
}
