/*
 * One row of the TmpTFITranferDT table, the same table cmlApiUpTFITranferDT names; Gson reads it
 * under the column names, while Jackson writes the four shared fields under pnSeqNo, ptPdtCode,
 * ptBarCode and pcQty. It adds the mobile document number, product name, unit name and FCRefQty.
 */
package com.jalvarel.adapos5mobile.model.PdtTranfer;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

/**
 * ข้อมูลรายละเอียดการนำเข้าสินค้าจากการใบขอโอนสาขา
 *
 * <br>FCRefQty holds the referenced quantity
 */
@ITable(name = "TmpTFITranferDT")
public class cmlTmpTFITranferDT {
    /**
     * Same column name as in cmlTmpTFITranferHD.
     */
    @IColumn(name = "FTMobileDocNo")
    @SerializedName(value = "FTMobileDocNo")
    public String FTMobileDocNo;
    @IColumn(name = "FNSeqNo")
    @JsonProperty("pnSeqNo")
    @SerializedName(value = "FNSeqNo")
    public String FNSeqNo;
    @IColumn(name = "FTPdtCode")
    @JsonProperty("ptPdtCode")
    @SerializedName(value = "FTPdtCode")
    public String FTPdtCode;
    @IColumn(name = "FTPdtBar")
    @JsonProperty("ptBarCode")
    @SerializedName(value = "FTPdtBar")
    public String FTPdtBar;
    /**
     * Starts as an empty string, and Gson keeps that when the key is absent because the class has
     * a no-argument constructor.
     */
    @IColumn(name = "FTPdtName")
    @SerializedName(value = "FTPdtName")
    public String FTPdtName = "";
    @IColumn(name = "FTUnitName")
    @SerializedName(value = "FTUnitName")
    public String FTUnitName = "";
    @IColumn(name = "FCQty")
    @JsonProperty("pcQty")
    @SerializedName(value = "FCQty")
    public Double FCQty;
    /**
     * Starts at 0.0 rather than null, so unboxing it for arithmetic does not throw before a value
     * is set.
     */
    @IColumn(name = "FCRefQty")
    @SerializedName(value = "FCRefQty")
    public Double FCRefQty = 0.0;
}
