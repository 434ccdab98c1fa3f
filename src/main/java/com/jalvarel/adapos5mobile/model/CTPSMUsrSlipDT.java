/*
 * Serializable holder for one TPSMUsrSlipDT row, with @IColumn column names and Gson
 * @SerializedName keys. It repeats CTPSMUsrSlipHD's FNUshSeq and FTAgnCode columns and adds
 * sequence, line and sub-code fields.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TPSMUsrSlipDT")
public class CTPSMUsrSlipDT implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The int fields here are primitive, so when Gson finds no key they stay 0, the same value as
     * an explicit 0.
     */
    @IColumn(name = "FNUshSeq")
    @SerializedName("rnUshSeq")
    public int FNUshSeq;

    @IColumn(name = "FTAgnCode")
    @SerializedName("rtAgnCode")
    public String FTAgnCode;

    @IColumn(name = "FNUsdSeqNo")
    @SerializedName("rnUsdSeqNo")
    public int FNUsdSeqNo;

    @IColumn(name = "FNUsdLine")
    @SerializedName("rnUsdLine")
    public int FNUsdLine;

    @IColumn(name = "FTUsdSubCode")
    @SerializedName("rtUsdSubCode")
    public String FTUsdSubCode;

    /**
     * Show status is kept as free String text, and no allowed values are enforced.
     */
    @IColumn(name = "FTUsdStaShw")
    @SerializedName("rtUsdStaShw")
    public String FTUsdStaShw;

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
