/*
 * Serializable holder for one TPSMUsrSlipHD row, mapped by @IColumn to columns and by Gson
 * @SerializedName to JSON keys. Its FTGshCode column name matches the one in CTPSSGrpSlipHD and
 * CTPSSGrpSlipDT.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TPSMUsrSlipHD")
public class CTPSMUsrSlipHD implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Primitive int, so an absent rnUshSeq key leaves 0 rather than null.
     */
    @IColumn(name = "FNUshSeq")
    @SerializedName("rnUshSeq")
    public int FNUshSeq;

    @IColumn(name = "FTAgnCode")
    @SerializedName("rtAgnCode")
    public String FTAgnCode;

    @IColumn(name = "FTGshCode")
    @SerializedName("rtGshCode")
    public String FTGshCode;

    @IColumn(name = "FTUshStaShw")
    @SerializedName("rtUshStaShw")
    public String FTUshStaShw;

    /**
     * Audit timestamps are plain String text and are never parsed here.
     */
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
