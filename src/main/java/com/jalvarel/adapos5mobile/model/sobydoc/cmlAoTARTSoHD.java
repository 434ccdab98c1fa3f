/*
 * Describes a header record that carries two mappings at once. Gson binds each field through
 * @SerializedName, while the project's ITable and IColumn annotations attach the name TPSTSalHDTmp
 * to the class and a column name to each field. In every field the column name, the JSON key and
 * the Java name are the same string, so changing one annotation without the other splits the JSON
 * mapping from the column mapping. Unlike the other models in this package, its fields carry no
 * @Expose, so a Gson instance built with excludeFieldsWithoutExposeAnnotation would skip all of
 * them. The aoTARTSoHD list in cmlRoItemSObyDoc is typed with AoTPSTSalHD, not with this class.
 */
package com.jalvarel.adapos5mobile.model.sobydoc;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

/**
 * The table name is a plain string read by whatever processes ITable; nothing here creates or
 * checks the table.
 */
@ITable(name = "TPSTSalHDTmp")
public class cmlAoTARTSoHD {
    @IColumn(name = "rtBchCode")
    @SerializedName("rtBchCode")
    public String rtBchCode;

    @IColumn(name = "rtXshDocNo")
    @SerializedName("rtXshDocNo")
    public String rtXshDocNo;

    @IColumn(name = "rdXshDocDate")
    @SerializedName("rdXshDocDate")
    public String rdXshDocDate;

    /**
     * Integer rather than int, so an absent key or a null column value can be held, and callers
     * must null-check before unboxing.
     */
    @IColumn(name = "rnXshDocType")
    @SerializedName("rnXshDocType")
    public Integer rnXshDocType;

    @IColumn(name = "rtPosCode")
    @SerializedName("rtPosCode")
    public String rtPosCode;

    @IColumn(name = "rtShfCode")
    @SerializedName("rtShfCode")
    public String rtShfCode;

    @IColumn(name = "rnXshDocPrint")
    @SerializedName("rnXshDocPrint")
    public Integer rnXshDocPrint;

    /**
     * Boxed like the other counters, so zero and absent stay distinct as 0 versus null.
     */
    @IColumn(name = "rnSdtSeqNo")
    @SerializedName("rnSdtSeqNo")
    public Integer rnSdtSeqNo;

    @IColumn(name = "rtCstCode")
    @SerializedName("rtCstCode")
    public String rtCstCode;

    @IColumn(name = "rtSpnCode")
    @SerializedName("rtSpnCode")
    public String rtSpnCode;

    @IColumn(name = "rtDptCode")
    @SerializedName("rtDptCode")
    public String rtDptCode;

    @IColumn(name = "rtWahCode")
    @SerializedName("rtWahCode")
    public String rtWahCode;

    @IColumn(name = "rtRteCode")
    @SerializedName("rtRteCode")
    public String rtRteCode;

    /**
     * Floats keep about seven significant digits, so 123456.78 in JSON becomes 123456.78125. Sums
     * of many such fields drift further, which matters when comparing totals such as rcXshGrand
     * against rcXshPaid.
     */
    @IColumn(name = "rcXshRteFac")
    @SerializedName("rcXshRteFac")
    public Float rcXshRteFac;

    @IColumn(name = "rcXshTotalNV")
    @SerializedName("rcXshTotalNV")
    public Float rcXshTotalNV;

    @IColumn(name = "rcXshTotal")
    @SerializedName("rcXshTotal")
    public Float rcXshTotal;

    @IColumn(name = "rtXshDisChgTxt")
    @SerializedName("rtXshDisChgTxt")
    public String rtXshDisChgTxt;

    @IColumn(name = "rcXshVatable")
    @SerializedName("rcXshVatable")
    public Float rcXshVatable;

    @IColumn(name = "rcXshVat")
    @SerializedName("rcXshVat")
    public Float rcXshVat;

    @IColumn(name = "rcXshAmtV")
    @SerializedName("rcXshAmtV")
    public Float rcXshAmtV;

    @IColumn(name = "rcXshAmtNV")
    @SerializedName("rcXshAmtNV")
    public Float rcXshAmtNV;

    @IColumn(name = "rcXshWpTax")
    @SerializedName("rcXshWpTax")
    public Float rcXshWpTax;

    @IColumn(name = "rcXshGrand")
    @SerializedName("rcXshGrand")
    public Float rcXshGrand;

    @IColumn(name = "rcXshRnd")
    @SerializedName("rcXshRnd")
    public Float rcXshRnd;

    @IColumn(name = "rcXshChg")
    @SerializedName("rcXshChg")
    public Float rcXshChg;

    @IColumn(name = "rcXshPaid")
    @SerializedName("rcXshPaid")
    public Float rcXshPaid;

    @IColumn(name = "rcXshLeft")
    @SerializedName("rcXshLeft")
    public Float rcXshLeft;

    @IColumn(name = "rcXshDis")
    @SerializedName("rcXshDis")
    public Float rcXshDis;

    @IColumn(name = "rcXshTotalB4DisChgV")
    @SerializedName("rcXshTotalB4DisChgV")
    public Float rcXshTotalB4DisChgV;

    @IColumn(name = "rcXshTotalNoDis")
    @SerializedName("rcXshTotalNoDis")
    public Float rcXshTotalNoDis;

    @IColumn(name = "rcXshTotalB4DisChgNV")
    @SerializedName("rcXshTotalB4DisChgNV")
    public Float rcXshTotalB4DisChgNV;

    @IColumn(name = "rcXshTotalAfDisChgV")
    @SerializedName("rcXshTotalAfDisChgV")
    public Float rcXshTotalAfDisChgV;

    @IColumn(name = "rcXshTotalAfDisChgNV")
    @SerializedName("rcXshTotalAfDisChgNV")
    public Float rcXshTotalAfDisChgNV;

    /**
     * Kept as raw text with no value set enforced here, so any string the source supplies is
     * stored unchanged.
     */
    @IColumn(name = "rtXshVATInOrEx")
    @SerializedName("rtXshVATInOrEx")
    public String rtXshVATInOrEx;

    @IColumn(name = "rnXshStaDocAct")
    @SerializedName("rnXshStaDocAct")
    public Integer rnXshStaDocAct;

    @IColumn(name = "rnXshStaRef")
    @SerializedName("rnXshStaRef")
    public Integer rnXshStaRef;

    @IColumn(name = "rtCreateBy")
    @SerializedName("rtCreateBy")
    public String rtCreateBy;

    /**
     * Audit stamps are plain strings.
     */
    @IColumn(name = "rdCreateOn")
    @SerializedName("rdCreateOn")
    public String rdCreateOn;

    @IColumn(name = "rtLastUpdBy")
    @SerializedName("rtLastUpdBy")
    public String rtLastUpdBy;

    @IColumn(name = "rdLastUpdOn")
    @SerializedName("rdLastUpdOn")
    public String rdLastUpdOn;

    @IColumn(name = "rtShpCode")
    @SerializedName("rtShpCode")
    public String rtShpCode;

    @IColumn(name = "rtUsrCode")
    @SerializedName("rtUsrCode")
    public String rtUsrCode;

    @IColumn(name = "rtXshDocVatFull")
    @SerializedName("rtXshDocVatFull")
    public String rtXshDocVatFull;

    @IColumn(name = "rtXshCshOrCrd")
    @SerializedName("rtXshCshOrCrd")
    public String rtXshCshOrCrd;

    @IColumn(name = "rtXshRefInt")
    @SerializedName("rtXshRefInt")
    public String rtXshRefInt;

    /**
     * Reference dates, like the audit stamps, are unparsed strings, so ordering or comparing them
     * depends on the text format the source uses.
     */
    @IColumn(name = "rdXshRefIntDate")
    @SerializedName("rdXshRefIntDate")
    public String rdXshRefIntDate;

    @IColumn(name = "rtXshRefExt")
    @SerializedName("rtXshRefExt")
    public String rtXshRefExt;

    @IColumn(name = "rdXshRefExtDate")
    @SerializedName("rdXshRefExtDate")
    public String rdXshRefExtDate;

    @IColumn(name = "rtXshRefAE")
    @SerializedName("rtXshRefAE")
    public String rtXshRefAE;

    /**
     * Boxed Float that is null when absent, so code adding it to rcXshGrand or other totals must
     * handle null first.
     */
    @IColumn(name = "rcXshRefAEAmt")
    @SerializedName("rcXshRefAEAmt")
    public Float rcXshRefAEAmt;

    @IColumn(name = "rtXshGndText")
    @SerializedName("rtXshGndText")
    public String rtXshGndText;

    @IColumn(name = "rtXshRmk")
    @SerializedName("rtXshRmk")
    public String rtXshRmk;

    @IColumn(name = "rtXshStaPrcDoc")
    @SerializedName("rtXshStaPrcDoc")
    public String rtXshStaPrcDoc;

    @IColumn(name = "rtXshStaPaid")
    @SerializedName("rtXshStaPaid")
    public String rtXshStaPaid;

    @IColumn(name = "rtXshStaDoc")
    @SerializedName("rtXshStaDoc")
    public String rtXshStaDoc;

    @IColumn(name = "rtXshApvCode")
    @SerializedName("rtXshApvCode")
    public String rtXshApvCode;

    @IColumn(name = "rtXshStaApv")
    @SerializedName("rtXshStaApv")
    public String rtXshStaApv;

    @IColumn(name = "rtXshStaRefund")
    @SerializedName("rtXshStaRefund")
    public String rtXshStaRefund;

    @IColumn(name = "rtXshWpCode")
    @SerializedName("rtXshWpCode")
    public String rtXshWpCode;

}
