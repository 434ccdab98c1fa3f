/*
 * Holds one TARTSoHD header record as a plain data object. Gson reads and writes each field under
 * its @SerializedName key, and @ITable and @IColumn name the table and the column that each scalar
 * field maps to. Four child lists (paDT, paDTDis, paHDDis, paHDCst) travel in JSON but carry no
 * column annotation. The fields are public and also have getters and setters that only store and
 * return values. Nothing validates input, derives one amount from another or needs calls in a set
 * order, so callers must keep totals and statuses consistent themselves.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Column names equal the field names, while each JSON key is the field name with an "rt" prefix,
 * so renaming a Java field leaves the JSON keys unchanged.
 */
@ITable(name = "TARTSoHD")
public class cmlTARTSoHD implements Serializable {
    /**
     * Kept fixed so that Java serialization does not derive a new identifier from the class shape.
     * Instances written before a field was added still deserialize, with the new field left null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * FTBchCode and FTXshDocNo appear under the same names in cmlTARTSoHDDis, so header and
     * header-discount records can be matched on this pair of values.
     */
    @IColumn(name = "FTBchCode")
    @SerializedName("rtFTBchCode")
    public String FTBchCode;

    @IColumn(name = "FTXshDocNo")
    @SerializedName("rtFTXshDocNo")
    public String FTXshDocNo;

    @IColumn(name = "FTShpCode")
    @SerializedName("rtFTShpCode")
    public String FTShpCode;

    /**
     * Numeric fields use Integer and Double rather than primitives, so a key missing from the JSON
     * leaves them null instead of 0.
     */
    @IColumn(name = "FNXshDocType")
    @SerializedName("rtFNXshDocType")
    public Integer FNXshDocType;

    /**
     * Dates are held as String with no parsing, so whatever text arrives is stored and sent back
     * unchanged. Comparing two of them compares text, not time.
     */
    @IColumn(name = "FDXshDocDate")
    @SerializedName("rtFDXshDocDate")
    public String FDXshDocDate;

    @IColumn(name = "FTXshCshOrCrd")
    @SerializedName("rtFTXshCshOrCrd")
    public String FTXshCshOrCrd;

    @IColumn(name = "FTXshVATInOrEx")
    @SerializedName("rtFTXshVATInOrEx")
    public String FTXshVATInOrEx;

    @IColumn(name = "FTDptCode")
    @SerializedName("rtFTDptCode")
    public String FTDptCode;

    @IColumn(name = "FTWahCode")
    @SerializedName("rtFTWahCode")
    public String FTWahCode;

    @IColumn(name = "FTPosCode")
    @SerializedName("rtFTPosCode")
    public String FTPosCode;

    @IColumn(name = "FTShfCode")
    @SerializedName("rtFTShfCode")
    public String FTShfCode;

    @IColumn(name = "FNSdtSeqNo")
    @SerializedName("rtFNSdtSeqNo")
    public Integer FNSdtSeqNo;

    @IColumn(name = "FTUsrCode")
    @SerializedName("rtFTUsrCode")
    public String FTUsrCode;

    @IColumn(name = "FTSpnCode")
    @SerializedName("rtFTSpnCode")
    public String FTSpnCode;

    @IColumn(name = "FTXshApvCode")
    @SerializedName("rtFTXshApvCode")
    public String FTXshApvCode;

    @IColumn(name = "FTCstCode")
    @SerializedName("rtFTCstCode")
    public String FTCstCode;

    @IColumn(name = "FTXshDocVatFull")
    @SerializedName("rtFTXshDocVatFull")
    public String FTXshDocVatFull;

    @IColumn(name = "FTXshRefExt")
    @SerializedName("rtFTXshRefExt")
    public String FTXshRefExt;

    @IColumn(name = "FDXshRefExtDate")
    @SerializedName("rtFDXshRefExtDate")
    public String FDXshRefExtDate;

    @IColumn(name = "FTXshRefInt")
    @SerializedName("rtFTXshRefInt")
    public String FTXshRefInt;

    @IColumn(name = "FDXshRefIntDate")
    @SerializedName("rtFDXshRefIntDate")
    public String FDXshRefIntDate;

    @IColumn(name = "FTXshRefAE")
    @SerializedName("rtFTXshRefAE")
    public String FTXshRefAE;

    @IColumn(name = "FNXshDocPrint")
    @SerializedName("rtFNXshDocPrint")
    public Integer FNXshDocPrint;

    @IColumn(name = "FTRteCode")
    @SerializedName("rtFTRteCode")
    public String FTRteCode;

    /**
     * Stored as given; nothing in this class applies FCXshRteFac to any amount.
     */
    @IColumn(name = "FCXshRteFac")
    @SerializedName("rtFCXshRteFac")
    public Double FCXshRteFac;

    /**
     * The amount fields below are independent values, and setting one never updates another. For
     * example, setFCXshDis(10.0) on a header whose FCXshTotal is 100.0 leaves FCXshTotalAfDisChgV
     * and FCXshGrand at whatever they held before.
     */
    @IColumn(name = "FCXshTotal")
    @SerializedName("rtFCXshTotal")
    public Double FCXshTotal;

    @IColumn(name = "FCXshTotalNV")
    @SerializedName("rtFCXshTotalNV")
    public Double FCXshTotalNV;

    @IColumn(name = "FCXshTotalNoDis")
    @SerializedName("rtFCXshTotalNoDis")
    public Double FCXshTotalNoDis;

    @IColumn(name = "FCXshTotalB4DisChgV")
    @SerializedName("rtFCXshTotalB4DisChgV")
    public Double FCXshTotalB4DisChgV;

    @IColumn(name = "FCXshTotalB4DisChgNV")
    @SerializedName("rtFCXshTotalB4DisChgNV")
    public Double FCXshTotalB4DisChgNV;

    /**
     * FTXshDisChgTxt is free text kept beside the numeric FCXshDis and FCXshChg; nothing here
     * parses it or checks it against them.
     */
    @IColumn(name = "FTXshDisChgTxt")
    @SerializedName("rtFTXshDisChgTxt")
    public String FTXshDisChgTxt;

    @IColumn(name = "FCXshDis")
    @SerializedName("rtFCXshDis")
    public Double FCXshDis;

    @IColumn(name = "FCXshChg")
    @SerializedName("rtFCXshChg")
    public Double FCXshChg;

    @IColumn(name = "FCXshTotalAfDisChgV")
    @SerializedName("rtFCXshTotalAfDisChgV")
    public Double FCXshTotalAfDisChgV;

    @IColumn(name = "FCXshTotalAfDisChgNV")
    @SerializedName("rtFCXshTotalAfDisChgNV")
    public Double FCXshTotalAfDisChgNV;

    @IColumn(name = "FCXshRefAEAmt")
    @SerializedName("rtFCXshRefAEAmt")
    public Double FCXshRefAEAmt;


    /**
     * FCXshAmtV and FCXshAmtNV, like the other V and NV pairs, are stored separately, and no code
     * here keeps their sum equal to any total.
     */
    @IColumn(name = "FCXshAmtV")
    @SerializedName("rtFCXshAmtV")
    public Double FCXshAmtV;

    @IColumn(name = "FCXshAmtNV")
    @SerializedName("rtFCXshAmtNV")
    public Double FCXshAmtNV;

    @IColumn(name = "FCXshVat")
    @SerializedName("rtFCXshVat")
    public Double FCXshVat;

    @IColumn(name = "FCXshVatable")
    @SerializedName("rtFCXshVatable")
    public Double FCXshVatable;

    /**
     * FTXshWpCode is a code string and FCXshWpTax an amount; this class does not link one to the
     * other.
     */
    @IColumn(name = "FTXshWpCode")
    @SerializedName("rtFTXshWpCode")
    public String FTXshWpCode;

    @IColumn(name = "FCXshWpTax")
    @SerializedName("rtFCXshWpTax")
    public Double FCXshWpTax;

    /**
     * FCXshGrand, FCXshRnd and FTXshGndText are three separate values. The text is not generated
     * from the number, so both must be set to match.
     */
    @IColumn(name = "FCXshGrand")
    @SerializedName("rtFCXshGrand")
    public Double FCXshGrand;

    @IColumn(name = "FCXshRnd")
    @SerializedName("rtFCXshRnd")
    public Double FCXshRnd;

    @IColumn(name = "FTXshGndText")
    @SerializedName("rtFTXshGndText")
    public String FTXshGndText;

    /**
     * FCXshLeft is not computed from FCXshGrand minus FCXshPaid. setFCXshPaid(60.0) on a grand
     * total of 100.0 leaves FCXshLeft unchanged until it is also set to 40.0.
     */
    @IColumn(name = "FCXshPaid")
    @SerializedName("rtFCXshPaid")
    public Double FCXshPaid;

    @IColumn(name = "FCXshLeft")
    @SerializedName("rtFCXshLeft")
    public Double FCXshLeft;

    @IColumn(name = "FTXshRmk")
    @SerializedName("rtFTXshRmk")
    public String FTXshRmk;

    /**
     * The Sta string fields are stored as given, and any value is accepted, including null or
     * empty.
     */
    @IColumn(name = "FTXshStaRefund")
    @SerializedName("rtFTXshStaRefund")
    public String FTXshStaRefund;

    @IColumn(name = "FTXshStaDoc")
    @SerializedName("rtFTXshStaDoc")
    public String FTXshStaDoc;

    @IColumn(name = "FTXshStaApv")
    @SerializedName("rtFTXshStaApv")
    public String FTXshStaApv;

    @IColumn(name = "FTXshStaPrcDoc")
    @SerializedName("rtFTXshStaPrcDoc")
    public String FTXshStaPrcDoc;

    @IColumn(name = "FTXshStaPaid")
    @SerializedName("rtFTXshStaPaid")
    public String FTXshStaPaid;

    /**
     * These two status fields are Integer but their getters and setters use int. They can be null
     * after Gson fills them, yet the setter can never set them to null.
     */
    @IColumn(name = "FNXshStaDocAct")
    @SerializedName("rtFNXshStaDocAct")
    public Integer FNXshStaDocAct;

    @IColumn(name = "FNXshStaRef")
    @SerializedName("rtFNXshStaRef")
    public Integer FNXshStaRef;

    /**
     * Audit fields are not stamped automatically; they hold only what JSON or a setter puts in.
     */
    @IColumn(name = "FDLastUpdOn")
    @SerializedName("rtFDLastUpdOn")
    public String FDLastUpdOn;

    @IColumn(name = "FTLastUpdBy")
    @SerializedName("rtFTLastUpdBy")
    public String FTLastUpdBy;

    @IColumn(name = "FDCreateOn")
    @SerializedName("rtFDCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FTCreateBy")
    @SerializedName("rtFTCreateBy")
    public String FTCreateBy;

    @SerializedName("raTARTSoDT")
    private ArrayList<cmlTARTSoDT> paDT;

    /**
     * Java serialization of a header also serializes each of these lists, so every element type
     * must itself be Serializable for writeObject to succeed.
     */
    @SerializedName("raTARTSoDTDis")
    private ArrayList<cmlTARTSoDTDis> paDTDis;

    @SerializedName("raTARTSoHDDis")
    private ArrayList<cmlTARTSoHDDis> paHDDis;

    /**
     * paHDCst holds cmlTARTSdHDCst elements under the JSON key raTARTSoHDCst.
     */
    @SerializedName("raTARTSoHDCst")
    private ArrayList<cmlTARTSdHDCst> paHDCst;

    /**
     * Setter for FTCreateBy; its matching getter is the last method in the class.
     */
    public void setFTCreateBy(String value) {
        FTCreateBy = value;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this header. Returns null when no detail list was set or received.
     */
    public ArrayList<cmlTARTSoDT> getPaDT() {
        return this.paDT;
    }

    /**
     * Despite the HD in its name, this stores the list in paDT, the detail list that getPaDT
     * returns. The list is kept by reference, so later changes made by the caller show through.
     */
    public void setPaHD(ArrayList<cmlTARTSoDT> list) {
        this.paDT = list;
    }

    public ArrayList<cmlTARTSoDTDis> getPaDTDis() {
        return this.paDTDis;
    }

    public void setPaDTDis(ArrayList<cmlTARTSoDTDis> list) {
        this.paDTDis = list;
    }

    /**
     * Replaces paHDDis by reference. Passing null clears it, and Gson's default settings then
     * leave the key out of the output.
     */
    public void setPaHDDis(ArrayList<cmlTARTSoHDDis> list) {
        this.paHDDis = list;
    }

    public ArrayList<cmlTARTSoHDDis> getPaHDDis() {
        return this.paHDDis;
    }

    public void setPaHDCst(ArrayList<cmlTARTSdHDCst> list) {
        this.paHDCst = list;
    }

    public ArrayList<cmlTARTSdHDCst> getPaHDCst() {
        return this.paHDCst;
    }

    public String getFTBchCode() {
        return this.FTBchCode;
    }

    public void setFTBchCode(String value) {
        this.FTBchCode = value;
    }

    public String getFTXshDocNo() {
        return this.FTXshDocNo;
    }

    public void setFTXshDocNo(String value) {
        this.FTXshDocNo = value;
    }

    public String getFTShpCode() {
        return this.FTShpCode;
    }

    public void setFTShpCode(String value) {
        this.FTShpCode = value;
    }

    /**
     * May return null, since the field is Integer and nothing gives it a default.
     */
    public Integer getFNXshDocType() {
        return this.FNXshDocType;
    }

    public void setFNXshDocType(Integer value) {
        this.FNXshDocType = value;
    }

    public String getFDXshDocDate() {
        return this.FDXshDocDate;
    }

    public void setFDXshDocDate(String value) {
        this.FDXshDocDate = value;
    }

    public String getFTXshCshOrCrd() {
        return this.FTXshCshOrCrd;
    }

    public void setFTXshCshOrCrd(String value) {
        this.FTXshCshOrCrd = value;
    }

    public String getFTXshVATInOrEx() {
        return this.FTXshVATInOrEx;
    }

    public void setFTXshVATInOrEx(String value) {
        this.FTXshVATInOrEx = value;
    }

    public String getFTDptCode() {
        return this.FTDptCode;
    }

    public void setFTDptCode(String value) {
        this.FTDptCode = value;
    }

    public String getFTWahCode() {
        return this.FTWahCode;
    }

    public void setFTWahCode(String value) {
        this.FTWahCode = value;
    }

    public String getFTPosCode() {
        return this.FTPosCode;
    }

    public void setFTPosCode(String value) {
        this.FTPosCode = value;
    }

    public String getFTShfCode() {
        return this.FTShfCode;
    }

    public void setFTShfCode(String value) {
        this.FTShfCode = value;
    }

    /**
     * Unboxes the Integer field into int, so calling this while FNSdtSeqNo is null throws
     * NullPointerException. Set the field or check it first.
     */
    public int getFNSdtSeqNo() {
        return this.FNSdtSeqNo;
    }

    /**
     * Accepts null, which getFNSdtSeqNo cannot then return without throwing.
     */
    public void setFNSdtSeqNo(Integer value) {
        this.FNSdtSeqNo = value;
    }

    public String getFTUsrCode() {
        return this.FTUsrCode;
    }

    public void setFTUsrCode(String value) {
        this.FTUsrCode = value;
    }

    public String getFTSpnCode() {
        return this.FTSpnCode;
    }

    public void setFTSpnCode(String value) {
        this.FTSpnCode = value;
    }

    public String getFTXshApvCode() {
        return this.FTXshApvCode;
    }

    public void setFTXshApvCode(String value) {
        this.FTXshApvCode = value;
    }

    public String getFTCstCode() {
        return this.FTCstCode;
    }

    public void setFTCstCode(String value) {
        this.FTCstCode = value;
    }

    public String getFTXshDocVatFull() {
        return this.FTXshDocVatFull;
    }

    public void setFTXshDocVatFull(String value) {
        this.FTXshDocVatFull = value;
    }

    public String getFTXshRefExt() {
        return this.FTXshRefExt;
    }

    public void setFTXshRefExt(String value) {
        this.FTXshRefExt = value;
    }

    public String getFDXshRefExtDate() {
        return this.FDXshRefExtDate;
    }

    public void setFDXshRefExtDate(String value) {
        this.FDXshRefExtDate = value;
    }

    public String getFTXshRefInt() {
        return this.FTXshRefInt;
    }

    public void setFTXshRefInt(String value) {
        this.FTXshRefInt = value;
    }

    public String getFDXshRefIntDate() {
        return this.FDXshRefIntDate;
    }

    public void setFDXshRefIntDate(String value) {
        this.FDXshRefIntDate = value;
    }

    public String getFTXshRefAE() {
        return this.FTXshRefAE;
    }

    public void setFTXshRefAE(String value) {
        this.FTXshRefAE = value;
    }

    public Integer getFNXshDocPrint() {
        return this.FNXshDocPrint;
    }

    public void setFNXshDocPrint(Integer value) {
        this.FNXshDocPrint = value;
    }

    public String getFTRteCode() {
        return this.FTRteCode;
    }

    public void setFTRteCode(String value) {
        this.FTRteCode = value;
    }

    public Double getFCXshRteFac() {
        return this.FCXshRteFac;
    }

    public void setFCXshRteFac(Double value) {
        this.FCXshRteFac = value;
    }

    /**
     * Double getters such as this one return null when the value was never set or received.
     * Unboxing the result into double without a check throws NullPointerException.
     */
    public Double getFCXshTotal() {
        return this.FCXshTotal;
    }

    public void setFCXshTotal(Double value) {
        this.FCXshTotal = value;
    }

    public Double getFCXshTotalNV() {
        return this.FCXshTotalNV;
    }

    public void setFCXshTotalNV(Double value) {
        this.FCXshTotalNV = value;
    }

    public Double getFCXshTotalNoDis() {
        return this.FCXshTotalNoDis;
    }

    public void setFCXshTotalNoDis(Double value) {
        this.FCXshTotalNoDis = value;
    }

    public Double getFCXshTotalB4DisChgV() {
        return this.FCXshTotalB4DisChgV;
    }

    public void setFCXshTotalB4DisChgV(Double value) {
        this.FCXshTotalB4DisChgV = value;
    }

    public Double getFCXshTotalB4DisChgNV() {
        return this.FCXshTotalB4DisChgNV;
    }

    public void setFCXshTotalB4DisChgNV(Double value) {
        this.FCXshTotalB4DisChgNV = value;
    }

    public String getFTXshDisChgTxt() {
        return this.FTXshDisChgTxt;
    }

    public void setFTXshDisChgTxt(String value) {
        this.FTXshDisChgTxt = value;
    }

    public Double getFCXshDis() {
        return this.FCXshDis;
    }

    public void setFCXshDis(Double value) {
        this.FCXshDis = value;
    }

    public Double getFCXshChg() {
        return this.FCXshChg;
    }

    public void setFCXshChg(Double value) {
        this.FCXshChg = value;
    }

    public Double getFCXshTotalAfDisChgV() {
        return this.FCXshTotalAfDisChgV;
    }

    public void setFCXshTotalAfDisChgV(Double value) {
        this.FCXshTotalAfDisChgV = value;
    }

    public Double getFCXshTotalAfDisChgNV() {
        return this.FCXshTotalAfDisChgNV;
    }

    public void setFCXshTotalAfDisChgNV(Double value) {
        this.FCXshTotalAfDisChgNV = value;
    }

    public Double getFCXshRefAEAmt() {
        return this.FCXshRefAEAmt;
    }

    public void setFCXshRefAEAmt(Double value) {
        this.FCXshRefAEAmt = value;
    }

    public Double getFCXshAmtV() {
        return this.FCXshAmtV;
    }

    public void setFCXshAmtV(Double value) {
        this.FCXshAmtV = value;
    }

    public Double getFCXshAmtNV() {
        return this.FCXshAmtNV;
    }

    public void setFCXshAmtNV(Double value) {
        this.FCXshAmtNV = value;
    }

    public Double getFCXshVat() {
        return this.FCXshVat;
    }

    public void setFCXshVat(Double value) {
        this.FCXshVat = value;
    }

    public Double getFCXshVatable() {
        return this.FCXshVatable;
    }

    public void setFCXshVatable(Double value) {
        this.FCXshVatable = value;
    }

    public String getFTXshWpCode() {
        return this.FTXshWpCode;
    }

    public void setFTXshWpCode(String value) {
        this.FTXshWpCode = value;
    }

    public Double getFCXshWpTax() {
        return this.FCXshWpTax;
    }

    public void setFCXshWpTax(Double value) {
        this.FCXshWpTax = value;
    }

    public Double getFCXshGrand() {
        return this.FCXshGrand;
    }

    public void setFCXshGrand(Double value) {
        this.FCXshGrand = value;
    }

    public Double getFCXshRnd() {
        return this.FCXshRnd;
    }

    public void setFCXshRnd(Double value) {
        this.FCXshRnd = value;
    }

    public String getFTXshGndText() {
        return this.FTXshGndText;
    }

    public void setFTXshGndText(String value) {
        this.FTXshGndText = value;
    }

    public Double getFCXshPaid() {
        return this.FCXshPaid;
    }

    public void setFCXshPaid(Double value) {
        this.FCXshPaid = value;
    }

    public Double getFCXshLeft() {
        return this.FCXshLeft;
    }

    public void setFCXshLeft(Double value) {
        this.FCXshLeft = value;
    }

    public String getFTXshRmk() {
        return this.FTXshRmk;
    }

    public void setFTXshRmk(String value) {
        this.FTXshRmk = value;
    }

    public String getFTXshStaRefund() {
        return this.FTXshStaRefund;
    }

    public void setFTXshStaRefund(String value) {
        this.FTXshStaRefund = value;
    }

    public String getFTXshStaDoc() {
        return this.FTXshStaDoc;
    }

    public void setFTXshStaDoc(String value) {
        this.FTXshStaDoc = value;
    }

    public String getFTXshStaApv() {
        return this.FTXshStaApv;
    }

    public void setFTXshStaApv(String value) {
        this.FTXshStaApv = value;
    }

    public String getFTXshStaPrcDoc() {
        return this.FTXshStaPrcDoc;
    }

    public void setFTXshStaPrcDoc(String value) {
        this.FTXshStaPrcDoc = value;
    }

    public String getFTXshStaPaid() {
        return this.FTXshStaPaid;
    }

    public void setFTXshStaPaid(String value) {
        this.FTXshStaPaid = value;
    }

    /**
     * Returns int from the Integer field, so a null FNXshStaDocAct makes this throw
     * NullPointerException.
     */
    public int getFNXshStaDocAct() {
        return this.FNXshStaDocAct;
    }

    /**
     * Takes an int, so the value is autoboxed and this setter cannot store null.
     */
    public void setFNXshStaDocAct(int value) {
        this.FNXshStaDocAct = value;
    }

    /**
     * Same unboxing rule as getFNXshStaDocAct: a null FNXshStaRef throws here.
     */
    public int getFNXshStaRef() {
        return this.FNXshStaRef;
    }

    public void setFNXshStaRef(int value) {
        this.FNXshStaRef = value;
    }

    public String getFDLastUpdOn() {
        return this.FDLastUpdOn;
    }

    public void setFDLastUpdOn(String value) {
        this.FDLastUpdOn = value;
    }

    public String getFTLastUpdBy() {
        return this.FTLastUpdBy;
    }

    public void setFTLastUpdBy(String value) {
        this.FTLastUpdBy = value;
    }

    public String getFDCreateOn() {
        return this.FDCreateOn;
    }

    public void setFDCreateOn(String value) {
        this.FDCreateOn = value;
    }

    /**
     * Getter for FTCreateBy, whose setter is declared first among the accessors.
     */
    public String getFTCreateBy() {
        return this.FTCreateBy;
    }
}
