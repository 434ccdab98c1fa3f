/*
 * Holds one TFNMInstallment row, each field bound by @IColumn to its column and by @SerializedName
 * to a JSON key; most keys are the column name with the leading F turned into r.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TFNMInstallment")
public class CTFNMInstallment implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTAgnCode")
    @SerializedName("rtAgnCode")
    public String FTAgnCode;

    @IColumn(name = "FTStmCode")
    @SerializedName("rtStmCode")
    public String FTStmCode;

    /**
     * Its JSON key is rdFTBnkCode, not the rtBnkCode used for FTBnkCode in CTFNMInstallmentSub, so
     * the payload must carry that exact key for this field to be filled.
     */
    @IColumn(name = "FTBnkCode")
    @SerializedName("rdFTBnkCode")
    public String FTBnkCode;

    @IColumn(name = "FNStmQty")
    @SerializedName("rnStmQty")
    public Integer FNStmQty;

    @IColumn(name = "FTStmStaUnit")
    @SerializedName("rtStmStaUnit")
    public String FTStmStaUnit;

    /**
     * Double wrappers, so an absent limit or rate is null rather than 0.
     */
    @IColumn(name = "FCStmLimit")
    @SerializedName("rcStmLimit")
    public Double FCStmLimit;

    @IColumn(name = "FCStmRate")
    @SerializedName("rcStmRate")
    public Double FCStmRate;

    @IColumn(name = "FTCreateBy")
    @SerializedName("rtCreateBy")
    public String FTCreateBy;

    @IColumn(name = "FDCreateOn")
    @SerializedName("rdCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FTLastUpdBy")
    @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;

    @IColumn(name = "FDLastUpdOn")
    @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;

}
