/*
 * Holds one TFNMInstallment_L row; fields map to same-named columns and to JSON keys that start
 * with r instead of F.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TFNMInstallment_L")
public class CTFNMInstallment_L implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * FTAgnCode and FTStmCode here carry the same column and JSON names as in CTFNMInstallment.
     */
    @IColumn(name = "FTAgnCode")
    @SerializedName("rtAgnCode")
    public String FTAgnCode;

    @IColumn(name = "FTStmCode")
    @SerializedName("rtStmCode")
    public String FTStmCode;

    @IColumn(name = "FNLngID")
    @SerializedName("rnLngID")
    public Integer FNLngID;

    @IColumn(name = "FTStmName")
    @SerializedName("rtStmName")
    public String FTStmName;

    @IColumn(name = "FTStmRmk")
    @SerializedName("rtStmRmk")
    public String FTStmRmk;

}
