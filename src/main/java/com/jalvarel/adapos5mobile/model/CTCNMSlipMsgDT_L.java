/*
 * Holds one TCNMSlipMsgDT_L row, where FNSmgSeq sits beside FTSmgCode, FTSmgName and FTSmgType.
 * All are mapped from Gson keys to @IColumn names.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMSlipMsgDT_L")
public class CTCNMSlipMsgDT_L implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("rnLngID")
    @IColumn(name = "FNLngID")
    public Integer FNLngID;

    /**
     * This is Integer, so a row missing "rnSmgSeq" has a null sequence. Unboxing it to int before
     * a null check throws NullPointerException.
     */
    @SerializedName("rnSmgSeq")
    @IColumn(name = "FNSmgSeq")
    public Integer FNSmgSeq;

    @SerializedName("rtSmgCode")
    @IColumn(name = "FTSmgCode")
    public String FTSmgCode;

    @SerializedName("rtSmgName")
    @IColumn(name = "FTSmgName")
    public String FTSmgName;

    @SerializedName("rtSmgType")
    @IColumn(name = "FTSmgType")
    public String FTSmgType;
}
