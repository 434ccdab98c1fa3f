/*
 * Holds one row of the TPSTSalHDTmp table as public fields with no methods, constructors or
 * checks. Each field has two names: its @IColumn name, which matches the field name, and a Gson
 * @SerializedName key in which the leading F becomes r and the next letter is lowercased, so
 * FTBchCode appears in JSON as rtBchCode. No field is derived from another, so callers can set any
 * of them in any order. In this class FT and FD fields are Strings, FN fields are boxed Integers,
 * and FC fields are primitive doubles.
 */
package com.jalvarel.adapos5mobile.model.returns;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The table and column names come from the annotation strings, not from the Java field names.
 * Renaming a field therefore leaves its JSON key and column name unchanged, and editing an
 * annotation string changes which key or column the field is paired with.
 */
@ITable(name = "TPSTSalHDTmp")
public class AoTPSTSalHD implements Serializable {
    /**
     * Java serialization compares this value when it reads a stream back. Keeping it at 1L while
     * adding fields lets older streams still load, with the new fields left at null or 0.0.
     * Removing a field or changing its type can still make reading fail.
     */
    private static final long serialVersionUID = 1L;

    /**
     * FTBchCode and FTXshDocNo appear first in every other row class in this package, so rows from
     * those tables can be matched to a row of this one by these two values.
     */
    @IColumn(name = "FTBchCode")
    @SerializedName("rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTXshDocNo")
    @SerializedName("rtXshDocNo")
    public String FTXshDocNo;

    /**
     * Dates are kept as Strings with no parsing or format check. Whatever text arrives is stored
     * unchanged, and comparing two dates compares characters, not instants.
     */
    @IColumn(name = "FDXshDocDate")
    @SerializedName("rdXshDocDate")
    public String FDXshDocDate;

    /**
     * This is a boxed Integer, so a key missing from the JSON leaves it null. Unboxing it into an
     * int without a null check throws NullPointerException.
     */
    @IColumn(name = "FNXshDocType")
    @SerializedName("rnXshDocType")
    public Integer FNXshDocType;

    @IColumn(name = "FTXshCshOrCrd")
    @SerializedName("rtXshCshOrCrd")
    public String FTXshCshOrCrd;

    @IColumn(name = "FTXshVATInOrEx")
    @SerializedName("rtXshVATInOrEx")
    public String FTXshVATInOrEx;

    @IColumn(name = "FTDptCode")
    @SerializedName("rtDptCode")
    public String FTDptCode;

    @IColumn(name = "FTWahCode")
    @SerializedName("rtWahCode")
    public String FTWahCode;

    @IColumn(name = "FNXshDocPrint")
    @SerializedName("rnXshDocPrint")
    public Integer FNXshDocPrint;

    @IColumn(name = "FTCstCode")
    @SerializedName("rtCstCode")
    public String FTCstCode;

    @IColumn(name = "FNSdtSeqNo")
    @SerializedName("rnSdtSeqNo")
    public Integer FNSdtSeqNo;

    @IColumn(name = "FTPosCode")
    @SerializedName("rtPosCode")
    public String FTPosCode;

    @IColumn(name = "FTShfCode")
    @SerializedName("rtShfCode")
    public String FTShfCode;

    @IColumn(name = "FTSpnCode")
    @SerializedName("rtSpnCode")
    public String FTSpnCode;

    @IColumn(name = "FTRteCode")
    @SerializedName("rtRteCode")
    public String FTRteCode;

    /**
     * This is a primitive double, so Gson leaves it at 0.0 both when the key is missing and when
     * the JSON value is null. A stored 0.0 cannot be told apart from a real zero.
     */
    @IColumn(name = "FCXshRteFac")
    @SerializedName("rcXshRteFac")
    public double FCXshRteFac;

    @IColumn(name = "FTXshStaPaid")
    @SerializedName("rtXshStaPaid")
    public String FTXshStaPaid;

    @IColumn(name = "FTXshStaDoc")
    @SerializedName("rtXshStaDoc")
    public String FTXshStaDoc;

    @IColumn(name = "FTXshStaPrcStk")
    @SerializedName("rtXshStaPrcStk")
    public String FTXshStaPrcStk;

    @IColumn(name = "FTXshStaRefund")
    @SerializedName("rtXshStaRefund")
    public String FTXshStaRefund;

    @IColumn(name = "FNXshStaRef")
    @SerializedName("rnXshStaRef")
    public Integer FNXshStaRef;

    @IColumn(name = "FTUsrCode")
    @SerializedName("rtUsrCode")
    public String FTUsrCode;

    @IColumn(name = "FTXshApvCode")
    @SerializedName("rtXshApvCode")
    public String FTXshApvCode;

    @IColumn(name = "FTXshStaApv")
    @SerializedName("rtXshStaApv")
    public String FTXshStaApv;

    @IColumn(name = "FTXshGndText")
    @SerializedName("rtXshGndText")
    public String FTXshGndText;

    @IColumn(name = "FTXshWpCode")
    @SerializedName("rtXshWpCode")
    public String FTXshWpCode;

    @IColumn(name = "FNXshStaDocAct")
    @SerializedName("rnXshStaDocAct")
    public Integer FNXshStaDocAct;

    @IColumn(name = "FTXshRefInt")
    @SerializedName("rtXshRefInt")
    public String FTXshRefInt;

    @IColumn(name = "FDXshRefIntDate")
    @SerializedName("rdXshRefIntDate")
    public String FDXshRefIntDate;

    @IColumn(name = "FTXshRefExt")
    @SerializedName("rtXshRefExt")
    public String FTXshRefExt;

    @IColumn(name = "FTXshRefAE")
    @SerializedName("rtXshRefAE")
    public String FTXshRefAE;

    @IColumn(name = "FDXshRefExtDate")
    @SerializedName("rdXshRefExtDate")
    public String FDXshRefExtDate;

    /**
     * These double columns hold decimal values in binary floating point, so 0.1 + 0.2 evaluates to
     * 0.30000000000000004. Code that sums them or tests them for equality needs rounding or a
     * tolerance.
     */
    @IColumn(name = "FCXshVatable")
    @SerializedName("rcXshVatable")
    public double FCXshVatable;

    @IColumn(name = "FCXshVat")
    @SerializedName("rcXshVat")
    public double FCXshVat;

    @IColumn(name = "FCXshTotal")
    @SerializedName("rcXshTotal")
    public double FCXshTotal;

    @IColumn(name = "FCXshTotalNV")
    @SerializedName("rcXshTotalNV")
    public double FCXshTotalNV;

    @IColumn(name = "FCXshTotalAfDisChgV")
    @SerializedName("rcXshTotalAfDisChgV")
    public double FCXshTotalAfDisChgV;

    @IColumn(name = "FTXshDisChgTxt")
    @SerializedName("rtXshDisChgTxt")
    public String FTXshDisChgTxt;

    @IColumn(name = "FCXshTotalAfDisChgNV")
    @SerializedName("rcXshTotalAfDisChgNV")
    public double FCXshTotalAfDisChgNV;

    @IColumn(name = "FCXshRefAEAmt")
    @SerializedName("rcXshRefAEAmt")
    public double FCXshRefAEAmt;

    @IColumn(name = "FCXshAmtV")
    @SerializedName("rcXshAmtV")
    public double FCXshAmtV;

    @IColumn(name = "FCXshAmtNV")
    @SerializedName("rcXshAmtNV")
    public double FCXshAmtNV;

    @IColumn(name = "FCXshRnd")
    @SerializedName("rcXshRnd")
    public double FCXshRnd;

    @IColumn(name = "FCXshWpTax")
    @SerializedName("rcXshWpTax")
    public double FCXshWpTax;

    @IColumn(name = "FCXshGrand")
    @SerializedName("rcXshGrand")
    public double FCXshGrand;

    @IColumn(name = "FCXshPaid")
    @SerializedName("rcXshPaid")
    public double FCXshPaid;

    @IColumn(name = "FCXshLeft")
    @SerializedName("rcXshLeft")
    public double FCXshLeft;

    /**
     * The update and create fields are plain Strings that callers must fill; this class sets none
     * of them.
     */
    @IColumn(name = "FDLastUpdOn")
    @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;

    @IColumn(name = "FTLastUpdBy")
    @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;

    @IColumn(name = "FDCreateOn")
    @SerializedName("rdCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FTCreateBy")
    @SerializedName("rtCreateBy")
    public String FTCreateBy;

    @IColumn(name = "FTShpCode")
    @SerializedName("rtShpCode")
    public String FTShpCode;

    @IColumn(name = "FCXshDis")
    @SerializedName("rcXshDis")
    public double FCXshDis;

    @IColumn(name = "FCXshChg")
    @SerializedName("rcXshChg")
    public double FCXshChg;

    @IColumn(name = "FCXshTotalB4DisChgV")
    @SerializedName("rcXshTotalB4DisChgV")
    public double FCXshTotalB4DisChgV;

    @IColumn(name = "FCXshTotalB4DisChgNV")
    @SerializedName("rcXshTotalB4DisChgNV")
    public double FCXshTotalB4DisChgNV;

    @IColumn(name = "FCXshTotalNoDis")
    @SerializedName("rcXshTotalNoDis")
    public double FCXshTotalNoDis;

    @IColumn(name = "FTXshDocVatFull")
    @SerializedName("rtXshDocVatFull")
    public String FTXshDocVatFull;

    @IColumn(name = "FTXshRmk")
    @SerializedName("rtXshRmk")
    public String FTXshRmk;
}
