/*
 * Holds one row of TPSTSalRDTmp as public fields with no behaviour. The row is the shared
 * FTBchCode and FTXshDocNo pair, a reference code, three Integers, a double and a type String,
 * each bound by IColumn and Gson SerializedName.
 */
package com.jalvarel.adapos5mobile.model.returns;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TPSTSalRDTmp")
public class AoTPSTSalRD implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTBchCode")
    @SerializedName("rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTXshDocNo")
    @SerializedName("rtXshDocNo")
    public String FTXshDocNo;

    @IColumn(name = "FTXrdRefCode")
    @SerializedName("rtXrdRefCode")
    public String FTXrdRefCode;

    /**
     * The three Integer fields are boxed and stay null when absent, while FCXrdPdtQty reads as
     * 0.0.
     */
    @IColumn(name = "FNXrdSeqNo")
    @SerializedName("rnXrdSeqNo")
    public Integer FNXrdSeqNo;

    @IColumn(name = "FNXrdPntUse")
    @SerializedName("rnXrdPntUse")
    public Integer FNXrdPntUse;

    @IColumn(name = "FNXrdRefSeq")
    @SerializedName("rnXrdRefSeq")
    public Integer FNXrdRefSeq;

    @IColumn(name = "FCXrdPdtQty")
    @SerializedName("rcXrdPdtQty")
    public double FCXrdPdtQty;

    @IColumn(name = "FTRdhDocType")
    @SerializedName("rtRdhDocType")
    public String FTRdhDocType;

}
