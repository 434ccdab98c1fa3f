/*
 * Serializable holder for one TPSSGrpSlipDT row, with @IColumn column names and Gson
 * @SerializedName keys. It shares the FTGshCode column with CTPSSGrpSlipHD and adds a sequence
 * number, a line, a sub-code, a name and a use status.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TPSSGrpSlipDT")
public class CTPSSGrpSlipDT implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTGshCode")
    @SerializedName("rtGshCode")
    public String FTGshCode;

    /**
     * Both counters are primitive int, so a missing key yields 0, and no null check is needed or
     * possible.
     */
    @IColumn(name = "FNGsdSeqNo")
    @SerializedName("rnGsdSeqNo")
    public int FNGsdSeqNo;

    @IColumn(name = "FNGsdLine")
    @SerializedName("rnGsdLine")
    public int FNGsdLine;

    @IColumn(name = "FTGsdSubCode")
    @SerializedName("rtGsdSubCode")
    public String FTGsdSubCode;

    @IColumn(name = "FTGsdName")
    @SerializedName("rtGsdName")
    public String FTGsdName;

    @IColumn(name = "FTGsdStaUse")
    @SerializedName("rtGsdStaUse")
    public String FTGsdStaUse;

    /**
     * Timestamps arrive and are stored as unparsed text.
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
