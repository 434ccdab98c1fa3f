/*
 * Holds one record of the TARTSoDT table as a flat bean that can be moved between a JSON payload
 * and a table row. Each public field carries two annotations: @IColumn gives its column name and
 * @SerializedName gives its JSON key, which in every field is the column name prefixed with "rt".
 * The paired getters and setters only read and write those same public fields, so assigning a
 * field directly and calling its setter leave the same state. No method computes, checks or links
 * values, and every instance field starts null until assigned.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TARTSoDT")
public class cmlTARTSoDT implements Serializable {

    /**
     * Fixed at 1L so that adding new nullable fields stays compatible with instances already
     * written by Java serialization: reading an older stream leaves the added fields null, while
     * changing a field's type breaks reading of those streams. Being static, it is also skipped by
     * both Gson and Java serialization.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Field names follow one type rule throughout: names beginning FC are Double, FN are Integer,
     * and FT or FD are String, so keeping that rule when adding fields lets the prefix show the
     * type.
     */
    @IColumn (name = "FTBchCode")
    @SerializedName("rtFTBchCode")
    public String FTBchCode;
    
    @IColumn (name = "FTXshDocNo")
    @SerializedName("rtFTXshDocNo")
    public String FTXshDocNo;
    
    /**
     * Integer rather than int, so an absent or JSON null value stays null instead of becoming 0;
     * code that unboxes it, as in int n = getFNXsdSeqNo(), throws NullPointerException when it is
     * unset.
     */
    @IColumn (name = "FNXsdSeqNo")
    @SerializedName("rtFNXsdSeqNo")
    public Integer FNXsdSeqNo;
    
    @IColumn (name = "FTPdtCode")
    @SerializedName("rtFTPdtCode")
    public String FTPdtCode;
    
    @IColumn (name = "FTXsdPdtName")
    @SerializedName("rtFTXsdPdtName")
    public String FTXsdPdtName;
    
    @IColumn (name = "FTPunCode")
    @SerializedName("rtFTPunCode")
    public String FTPunCode;
    
    @IColumn (name = "FTPunName")
    @SerializedName("rtFTPunName")
    public String FTPunName;
    
    /**
     * Each FC field, this one first, is a boxed Double with no default, so a payload without
     * rtFCXsdFactor leaves it null rather than 0.0, and arithmetic such as getFCXsdFactor() * 2
     * then throws NullPointerException.
     */
    @IColumn (name = "FCXsdFactor")
    @SerializedName("rtFCXsdFactor")
    public Double FCXsdFactor;
    
    @IColumn (name = "FTXsdBarCode")
    @SerializedName("rtFTXsdBarCode")
    public String FTXsdBarCode;
    
    @IColumn (name = "FTSrnCode")
    @SerializedName("rtFTSrnCode")
    public String FTSrnCode;
    
    @IColumn (name = "FTXsdVatType")
    @SerializedName("rtFTXsdVatType")
    public String FTXsdVatType;
    
    @IColumn (name = "FTVatCode")
    @SerializedName("rtFTVatCode")
    public String FTVatCode;
    
    @IColumn (name = "FCXsdVatRate")
    @SerializedName("rtFCXsdVatRate")
    public Double FCXsdVatRate;
    
    @IColumn (name = "FTXsdSaleType")
    @SerializedName("rtFTXsdSaleType")
    public String FTXsdSaleType;
    
    @IColumn (name = "FCXsdSalePrice")
    @SerializedName("rtFCXsdSalePrice")
    public Double FCXsdSalePrice;
    
    @IColumn (name = "FCXsdQty")
    @SerializedName("rtFCXsdQty")
    public Double FCXsdQty;
    
    @IColumn (name = "FCXsdQtyAll")
    @SerializedName("rtFCXsdQtyAll")
    public Double FCXsdQtyAll;
    
    @IColumn (name = "FCXsdSetPrice")
    @SerializedName("rtFCXsdSetPrice")
    public Double FCXsdSetPrice;
    
    @IColumn (name = "FCXsdAmtB4DisChg")
    @SerializedName("rtFCXsdAmtB4DisChg")
    public Double FCXsdAmtB4DisChg;
    
    @IColumn (name = "FTXsdDisChgTxt")
    @SerializedName("rtFTXsdDisChgTxt")
    public String FTXsdDisChgTxt;
    
    @IColumn (name = "FCXsdDis")
    @SerializedName("rtFCXsdDis")
    public Double FCXsdDis;
    
    @IColumn (name = "FCXsdChg")
    @SerializedName("rtFCXsdChg")
    public Double FCXsdChg;
    
    /**
     * This class derives no field from another: FCXsdNet is stored as given and is not recomputed
     * when FCXsdAmtB4DisChg, FCXsdDis or FCXsdChg change.
     */
    @IColumn (name = "FCXsdNet")
    @SerializedName("rtFCXsdNet")
    public Double FCXsdNet;
    
    @IColumn (name = "FCXsdNetAfHD")
    @SerializedName("rtFCXsdNetAfHD")
    public Double FCXsdNetAfHD;
    
    @IColumn (name = "FCXsdVat")
    @SerializedName("rtFCXsdVat")
    public Double FCXsdVat;
    
    @IColumn (name = "FCXsdVatable")
    @SerializedName("rtFCXsdVatable")
    public Double FCXsdVatable;
    
    @IColumn(name = "FCXsdWhtAmt")
    @SerializedName("rtFCXsdWhtAmt")
    public Double FCXsdWhtAmt;
    
    @IColumn(name = "FTXsdWhtCode")
    @SerializedName("rtFTXsdWhtCode")
    public String FTXsdWhtCode;
    
    @IColumn(name = "FCXsdWhtRate")
    @SerializedName("rtFCXsdWhtRate")
    public Double FCXsdWhtRate;
    
    @IColumn(name = "FCXsdCostIn")
    @SerializedName("rtFCXsdCostIn")
    public Double FCXsdCostIn;
    
    @IColumn(name = "FCXsdCostEx")
    @SerializedName("rtFCXsdCostEx")
    public Double FCXsdCostEx;
    
    @IColumn(name = "FTXsdStaPdt")
    @SerializedName("rtFTXsdStaPdt")
    public String FTXsdStaPdt;
    
    @IColumn(name = "FCXsdQtyLef")
    @SerializedName("rtFCXsdQtyLef")
    public Double FCXsdQtyLef;
    
    @IColumn(name = "FCXsdQtyRfn")
    @SerializedName("rtFCXsdQtyRfn")
    public Double FCXsdQtyRfn;
    
    @IColumn(name = "FTXsdStaPrcStk")
    @SerializedName("rtFTXsdStaPrcStk")
    public String FTXsdStaPrcStk;
    
    @IColumn(name = "FTXsdStaAlwDis")
    @SerializedName("rtFTXsdStaAlwDis")
    public String FTXsdStaAlwDis;
    
    /**
     * Like FNXsdSeqNo, a boxed Integer that may be null, and no range is checked on assignment, so
     * negative values are stored as given.
     */
    @IColumn(name = "FNXsdPdtLevel")
    @SerializedName("rtFNXsdPdtLevel")
    public Integer FNXsdPdtLevel;
    
    @IColumn(name = "FTXsdPdtParent")
    @SerializedName("rtFTXsdPdtParent")
    public String FTXsdPdtParent;
    
    @IColumn(name = "FCXsdQtySet")
    @SerializedName("rtFCXsdQtySet")
    public Double FCXsdQtySet;
    
    @IColumn(name = "FTPdtStaSet")
    @SerializedName("rtFTPdtStaSet")
    public String FTPdtStaSet;
    
    @IColumn(name = "FTXsdRmk")
    @SerializedName("rtFTXsdRmk")
    public String FTXsdRmk;
    
    /**
     * Fields starting FD are held as plain String, so no format is parsed or checked here;
     * whatever text the JSON or a caller supplies is stored and returned unchanged.
     */
    @IColumn (name = "FDLastUpdOn")
    @SerializedName("rtFDLastUpdOn")
    public String FDLastUpdOn;
    
    @IColumn (name = "FTLastUpdBy")
    @SerializedName("rtFTLastUpdBy")
    public String FTLastUpdBy;
    
    @IColumn (name = "FDCreateOn")
    @SerializedName("rtFDCreateOn")
    public String FDCreateOn;
    
    @IColumn (name = "FTCreateBy")
    @SerializedName("rtFTCreateBy")
    public String FTCreateBy;
    
    
    /**
     * Each getter and setter below only returns or assigns the public field of the same name, with
     * no copying, validation or null handling; Gson reads and writes the fields directly by
     * reflection, not through these methods.
     */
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

    /**
     * Accepts null and any value, including a number already used by another instance; nothing in
     * this class checks uniqueness.
     */
    public void setFNXsdSeqNo(Integer FNXsdSeqNo) {
        this.FNXsdSeqNo = FNXsdSeqNo;
    }

    public String getFTPdtCode() {
        return FTPdtCode;
    }

    public void setFTPdtCode(String FTPdtCode) {
        this.FTPdtCode = FTPdtCode;
    }

    public String getFTXsdPdtName() {
        return FTXsdPdtName;
    }

    public void setFTXsdPdtName(String FTXsdPdtName) {
        this.FTXsdPdtName = FTXsdPdtName;
    }

    public String getFTPunCode() {
        return FTPunCode;
    }

    public void setFTPunCode(String FTPunCode) {
        this.FTPunCode = FTPunCode;
    }

    public String getFTPunName() {
        return FTPunName;
    }

    public void setFTPunName(String FTPunName) {
        this.FTPunName = FTPunName;
    }

    public Double getFCXsdFactor() {
        return FCXsdFactor;
    }

    /**
     * Passing a primitive double, as in setFCXsdFactor(1.5), autoboxes it, and passing null clears
     * the value.
     */
    public void setFCXsdFactor(Double FCXsdFactor) {
        this.FCXsdFactor = FCXsdFactor;
    }

    public String getFTXsdBarCode() {
        return FTXsdBarCode;
    }

    public void setFTXsdBarCode(String FTXsdBarCode) {
        this.FTXsdBarCode = FTXsdBarCode;
    }

    public String getFTSrnCode() {
        return FTSrnCode;
    }

    public void setFTSrnCode(String FTSrnCode) {
        this.FTSrnCode = FTSrnCode;
    }

    public String getFTXsdVatType() {
        return FTXsdVatType;
    }

    public void setFTXsdVatType(String FTXsdVatType) {
        this.FTXsdVatType = FTXsdVatType;
    }

    public String getFTVatCode() {
        return FTVatCode;
    }

    public void setFTVatCode(String FTVatCode) {
        this.FTVatCode = FTVatCode;
    }

    public Double getFCXsdVatRate() {
        return FCXsdVatRate;
    }

    public void setFCXsdVatRate(Double FCXsdVatRate) {
        this.FCXsdVatRate = FCXsdVatRate;
    }

    public String getFTXsdSaleType() {
        return FTXsdSaleType;
    }

    public void setFTXsdSaleType(String FTXsdSaleType) {
        this.FTXsdSaleType = FTXsdSaleType;
    }

    public Double getFCXsdSalePrice() {
        return FCXsdSalePrice;
    }

    public void setFCXsdSalePrice(Double FCXsdSalePrice) {
        this.FCXsdSalePrice = FCXsdSalePrice;
    }

    public Double getFCXsdQty() {
        return FCXsdQty;
    }

    public void setFCXsdQty(Double FCXsdQty) {
        this.FCXsdQty = FCXsdQty;
    }

    public Double getFCXsdQtyAll() {
        return FCXsdQtyAll;
    }

    public void setFCXsdQtyAll(Double FCXsdQtyAll) {
        this.FCXsdQtyAll = FCXsdQtyAll;
    }

    public Double getFCXsdSetPrice() {
        return FCXsdSetPrice;
    }

    public void setFCXsdSetPrice(Double FCXsdSetPrice) {
        this.FCXsdSetPrice = FCXsdSetPrice;
    }

    public Double getFCXsdAmtB4DisChg() {
        return FCXsdAmtB4DisChg;
    }

    public void setFCXsdAmtB4DisChg(Double FCXsdAmtB4DisChg) {
        this.FCXsdAmtB4DisChg = FCXsdAmtB4DisChg;
    }

    public String getFTXsdDisChgTxt() {
        return FTXsdDisChgTxt;
    }

    public void setFTXsdDisChgTxt(String FTXsdDisChgTxt) {
        this.FTXsdDisChgTxt = FTXsdDisChgTxt;
    }

    public Double getFCXsdDis() {
        return FCXsdDis;
    }

    public void setFCXsdDis(Double FCXsdDis) {
        this.FCXsdDis = FCXsdDis;
    }

    public Double getFCXsdChg() {
        return FCXsdChg;
    }

    public void setFCXsdChg(Double FCXsdChg) {
        this.FCXsdChg = FCXsdChg;
    }

    public Double getFCXsdNet() {
        return FCXsdNet;
    }

    public void setFCXsdNet(Double FCXsdNet) {
        this.FCXsdNet = FCXsdNet;
    }

    public Double getFCXsdNetAfHD() {
        return FCXsdNetAfHD;
    }

    public void setFCXsdNetAfHD(Double FCXsdNetAfHD) {
        this.FCXsdNetAfHD = FCXsdNetAfHD;
    }

    public Double getFCXsdVat() {
        return FCXsdVat;
    }

    public void setFCXsdVat(Double FCXsdVat) {
        this.FCXsdVat = FCXsdVat;
    }

    public Double getFCXsdVatable() {
        return FCXsdVatable;
    }

    public void setFCXsdVatable(Double FCXsdVatable) {
        this.FCXsdVatable = FCXsdVatable;
    }

    public Double getFCXsdWhtAmt() {
        return FCXsdWhtAmt;
    }

    public void setFCXsdWhtAmt(Double FCXsdWhtAmt) {
        this.FCXsdWhtAmt = FCXsdWhtAmt;
    }

    public String getFTXsdWhtCode() {
        return FTXsdWhtCode;
    }

    public void setFTXsdWhtCode(String FTXsdWhtCode) {
        this.FTXsdWhtCode = FTXsdWhtCode;
    }

    public Double getFCXsdWhtRate() {
        return FCXsdWhtRate;
    }

    public void setFCXsdWhtRate(Double FCXsdWhtRate) {
        this.FCXsdWhtRate = FCXsdWhtRate;
    }

    public Double getFCXsdCostIn() {
        return FCXsdCostIn;
    }

    public void setFCXsdCostIn(Double FCXsdCostIn) {
        this.FCXsdCostIn = FCXsdCostIn;
    }

    public Double getFCXsdCostEx() {
        return FCXsdCostEx;
    }

    public void setFCXsdCostEx(Double FCXsdCostEx) {
        this.FCXsdCostEx = FCXsdCostEx;
    }

    public String getFTXsdStaPdt() {
        return FTXsdStaPdt;
    }

    public void setFTXsdStaPdt(String FTXsdStaPdt) {
        this.FTXsdStaPdt = FTXsdStaPdt;
    }

    public Double getFCXsdQtyLef() {
        return FCXsdQtyLef;
    }

    public void setFCXsdQtyLef(Double FCXsdQtyLef) {
        this.FCXsdQtyLef = FCXsdQtyLef;
    }

    public Double getFCXsdQtyRfn() {
        return FCXsdQtyRfn;
    }

    public void setFCXsdQtyRfn(Double FCXsdQtyRfn) {
        this.FCXsdQtyRfn = FCXsdQtyRfn;
    }

    public String getFTXsdStaPrcStk() {
        return FTXsdStaPrcStk;
    }

    public void setFTXsdStaPrcStk(String FTXsdStaPrcStk) {
        this.FTXsdStaPrcStk = FTXsdStaPrcStk;
    }

    public String getFTXsdStaAlwDis() {
        return FTXsdStaAlwDis;
    }

    public void setFTXsdStaAlwDis(String FTXsdStaAlwDis) {
        this.FTXsdStaAlwDis = FTXsdStaAlwDis;
    }

    public Integer getFNXsdPdtLevel() {
        return FNXsdPdtLevel;
    }

    public void setFNXsdPdtLevel(Integer FNXsdPdtLevel) {
        this.FNXsdPdtLevel = FNXsdPdtLevel;
    }

    public String getFTXsdPdtParent() {
        return FTXsdPdtParent;
    }

    public void setFTXsdPdtParent(String FTXsdPdtParent) {
        this.FTXsdPdtParent = FTXsdPdtParent;
    }

    public Double getFCXsdQtySet() {
        return FCXsdQtySet;
    }

    public void setFCXsdQtySet(Double FCXsdQtySet) {
        this.FCXsdQtySet = FCXsdQtySet;
    }

    public String getFTPdtStaSet() {
        return FTPdtStaSet;
    }

    public void setFTPdtStaSet(String FTPdtStaSet) {
        this.FTPdtStaSet = FTPdtStaSet;
    }

    public String getFTXsdRmk() {
        return FTXsdRmk;
    }

    public void setFTXsdRmk(String FTXsdRmk) {
        this.FTXsdRmk = FTXsdRmk;
    }

    /**
     * Returns the stored text as is; a caller needing a date must parse it and handle null, since
     * the field starts null.
     */
    public String getFDLastUpdOn() {
        return FDLastUpdOn;
    }

    public void setFDLastUpdOn(String FDLastUpdOn) {
        this.FDLastUpdOn = FDLastUpdOn;
    }

    public String getFTLastUpdBy() {
        return FTLastUpdBy;
    }

    public void setFTLastUpdBy(String FTLastUpdBy) {
        this.FTLastUpdBy = FTLastUpdBy;
    }

    public String getFDCreateOn() {
        return FDCreateOn;
    }

    public void setFDCreateOn(String FDCreateOn) {
        this.FDCreateOn = FDCreateOn;
    }

    public String getFTCreateBy() {
        return FTCreateBy;
    }

    public void setFTCreateBy(String FTCreateBy) {
        this.FTCreateBy = FTCreateBy;
    } 
}
