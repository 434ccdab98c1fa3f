/*
 * Holds one record of the TARTSoDTDis table in the same flat form as cmlTARTSoDT, with each public
 * field annotated with its column name and an "rt"-prefixed JSON key, and plain accessors over
 * those fields. Its first three fields, FTBchCode, FTXshDocNo and FNXsdSeqNo, use the same names,
 * types, columns and JSON keys as in cmlTARTSoDT, though no code in either class links records
 * through them.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Has its own serialVersionUID of 1L; the two classes are unrelated types, so a serialized
 * instance of one cannot be read back as the other.
 */
@ITable (name = "TARTSoDTDis")
public class cmlTARTSoDTDis implements Serializable {
    
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTBchCode")
    @SerializedName("rtFTBchCode")
    public String FTBchCode;
    
    @IColumn(name = "FTXshDocNo")
    @SerializedName("rtFTXshDocNo")
    public String FTXshDocNo;
    
    @IColumn(name = "FNXsdSeqNo")
    @SerializedName("rtFNXsdSeqNo")
    public Integer FNXsdSeqNo;

    @IColumn(name = "FDXddDateIns")
    @SerializedName("rtFDXddDateIns")
    public String FDXddDateIns;
    
    // A boxed Integer, so an absent rtFNXddStaDis leaves it null, and unboxing it, as in if
    // (getFNXddStaDis() == 1), throws NullPointerException.
    @IColumn(name = "FNXddStaDis")
    @SerializedName("rtFNXddStaDis")
    public Integer FNXddStaDis;
    
    @IColumn(name = "FTXddDisChgTxt")
    @SerializedName("rtFTXddDisChgTxt")
    public String FTXddDisChgTxt;
    
    @IColumn(name = "FTXddDisChgType")
    @SerializedName("rtFTXddDisChgType")
    public String FTXddDisChgType;
    
    @IColumn(name = "FCXddNet")
    @SerializedName("rtFCXddNet")
    public Double FCXddNet;
    
    // FCXddValue and FCXddNet are stored independently; neither is derived from the other or from
    // FTXddDisChgType in this class.
    @IColumn(name = "FCXddValue")
    @SerializedName("rtFCXddValue")
    public Double FCXddValue;

    public String getFTBchCode() {
        return FTBchCode;
    }

    public void setFTBchCode(String FTBchCode) {
        this.FTBchCode = FTBchCode;
    }

    public String getFTXshDocNo() {
        return FTXshDocNo;
    }

    public void setFTXshDocNo(String FTXshDocNo) {
        this.FTXshDocNo = FTXshDocNo;
    }

    public Integer getFNXsdSeqNo() {
        return FNXsdSeqNo;
    }

    public void setFNXsdSeqNo(Integer FNXsdSeqNo) {
        this.FNXsdSeqNo = FNXsdSeqNo;
    }

    public String getFDXddDateIns() {
        return FDXddDateIns;
    }

    public void setFDXddDateIns(String FDXddDateIns) {
        this.FDXddDateIns = FDXddDateIns;
    }

    public Integer getFNXddStaDis() {
        return FNXddStaDis;
    }

    public void setFNXddStaDis(Integer FNXddStaDis) {
        this.FNXddStaDis = FNXddStaDis;
    }

    public String getFTXddDisChgTxt() {
        return FTXddDisChgTxt;
    }

    public void setFTXddDisChgTxt(String FTXddDisChgTxt) {
        this.FTXddDisChgTxt = FTXddDisChgTxt;
    }

    public String getFTXddDisChgType() {
        return FTXddDisChgType;
    }

    public void setFTXddDisChgType(String FTXddDisChgType) {
        this.FTXddDisChgType = FTXddDisChgType;
    }

    public Double getFCXddNet() {
        return FCXddNet;
    }

    public void setFCXddNet(Double FCXddNet) {
        this.FCXddNet = FCXddNet;
    }

    public Double getFCXddValue() {
        return FCXddValue;
    }

    public void setFCXddValue(Double FCXddValue) {
        this.FCXddValue = FCXddValue;
    }
}
