/*
 * Holds one record as a flat set of public fields that Jackson reads from and writes to JSON, each
 * field also tagged with a column name through IColumn. Every field has two names: the column
 * name, which equals the field name, and the JSON key from @JsonProperty, which turns the leading
 * F into r and lowers the next letter (FTXshDocNo is read from rtXshDocNo, FCXshVat from
 * rcXshVat). There are no methods, setters or checks, so whatever the JSON holds is stored exactly
 * as given. Serializable lets instances go through Java serialization.
 */
package com.jalvarel.adapos5mobile.model.sync;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlGetTaxHD implements Serializable {

    /**
     * Fixed at 1, so adding or removing fields still lets Java deserialize streams written
     * earlier, while changing a field's type (for example String to Integer) makes those old
     * streams fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Keeps a public no-argument constructor, which Jackson uses by default to create the object
     * before setting the annotated fields one by one.
     */
    public cmlGetTaxHD() {
        super();
    }

    /**
     * FTXshDocNo and FTBchCode are the only two fields that cmlGetTaxHD, cmlGetTaxHDAddress,
     * cmlGetTaxHDCst, cmlGetTaxHDDis, cmlGetTaxHDDocRef and cmlGetTaxRC all carry.
     */
    @IColumn(name = "FTXshDocNo")
    @JsonProperty("rtXshDocNo")
    public String FTXshDocNo;

    /**
     * Boxed Integer: a missing JSON key leaves it null rather than 0, and unboxing that null into
     * an int throws NullPointerException.
     */
    @IColumn(name = "FNXshDocType")
    @JsonProperty("rnXshDocType")
    public Integer FNXshDocType;

    @IColumn(name = "FTBchCode")
    @JsonProperty("rtBchCode")
    public String FTBchCode;

    /**
     * Dates are plain String: no parsing or format check happens here, so the text the JSON
     * carries is kept unchanged.
     */
    @IColumn(name = "FDXshDocDate")
    @JsonProperty("rdXshDocDate")
    public String FDXshDocDate;

    @IColumn(name = "FNXshDocPrint")
    @JsonProperty("rnXshDocPrint")
    public Integer FNXshDocPrint;

    @IColumn(name = "FTCstCode")
    @JsonProperty("rtCstCode")
    public String FTCstCode;

    @IColumn(name = "FTXshVATInOrEx")
    @JsonProperty("rtXshVATInOrEx")
    public String FTXshVATInOrEx;

    @IColumn(name = "FTUsrCode")
    @JsonProperty("rtUsrCode")
    public String FTUsrCode;

    @IColumn(name = "FTXshApvCode")
    @JsonProperty("rtXshApvCode")
    public String FTXshApvCode;

    @IColumn(name = "FTDptCode")
    @JsonProperty("rtDptCode")
    public String FTDptCode;

    @IColumn(name = "FTWahCode")
    @JsonProperty("rtWahCode")
    public String FTWahCode;

    @IColumn(name = "FTXshRefInt")
    @JsonProperty("rtXshRefInt")
    public String FTXshRefInt;

    @IColumn(name = "FDXshRefIntDate")
    @JsonProperty("rdXshRefIntDate")
    public String FDXshRefIntDate;

    @IColumn(name = "FTXshRefExt")
    @JsonProperty("rtXshRefExt")
    public String FTXshRefExt;

    @IColumn(name = "FDXshRefExtDate")
    @JsonProperty("rdXshRefExtDate")
    public String FDXshRefExtDate;

    @IColumn(name = "FTXshRefAE")
    @JsonProperty("rtXshRefAE")
    public String FTXshRefAE;

    @IColumn(name = "FTXshRefTax")
    @JsonProperty("rtXshRefTax")
    public String FTXshRefTax;

    @IColumn(name = "FTXshDocVatFull")
    @JsonProperty("rtXshDocVatFull")
    public String FTXshDocVatFull;

    @IColumn(name = "FTSpnCode")
    @JsonProperty("rtSpnCode")
    public String FTSpnCode;

    @IColumn(name = "FTXshCshOrCrd")
    @JsonProperty("rtXshCshOrCrd")
    public String FTXshCshOrCrd;

    @IColumn(name = "FTXshGndText")
    @JsonProperty("rtXshGndText")
    public String FTXshGndText;

    /**
     * FC fields are primitive double: an absent JSON key leaves 0.0, and under Jackson's default
     * settings a JSON null also becomes 0.0, so a zero amount and a missing one look the same.
     */
    @IColumn(name = "FCXshVat")
    @JsonProperty("rcXshVat")
    public double FCXshVat;

    @IColumn(name = "FCXshVatable")
    @JsonProperty("rcXshVatable")
    public double FCXshVatable;

    @IColumn(name = "FNXshStaDocAct")
    @JsonProperty("rnXshStaDocAct")
    public Integer FNXshStaDocAct;

    @IColumn(name = "FNXshStaRef")
    @JsonProperty("rnXshStaRef")
    public Integer FNXshStaRef;

    @IColumn(name = "FTXshStaDoc")
    @JsonProperty("rtXshStaDoc")
    public String FTXshStaDoc;

    @IColumn(name = "FTXshStaApv")
    @JsonProperty("rtXshStaApv")
    public String FTXshStaApv;

    @IColumn(name = "FTXshStaPrcStk")
    @JsonProperty("rtXshStaPrcStk")
    public String FTXshStaPrcStk;

    @IColumn(name = "FTXshStaPaid")
    @JsonProperty("rtXshStaPaid")
    public String FTXshStaPaid;

    @IColumn(name = "FCXshTotal")
    @JsonProperty("rcXshTotal")
    public double FCXshTotal;

    @IColumn(name = "FCXshTotalNoDis")
    @JsonProperty("rcXshTotalNoDis")
    public double FCXshTotalNoDis;

    @IColumn(name = "FCXshTotalB4DisChgV")
    @JsonProperty("rcXshTotalB4DisChgV")
    public double FCXshTotalB4DisChgV;

    @IColumn(name = "FCXshTotalB4DisChgNV")
    @JsonProperty("rcXshTotalB4DisChgNV")
    public double FCXshTotalB4DisChgNV;

    @IColumn(name = "FCXshTotalAfDisChgV")
    @JsonProperty("rcXshTotalAfDisChgV")
    public double FCXshTotalAfDisChgV;

    @IColumn(name = "FCXshTotalAfDisChgNV")
    @JsonProperty("rcXshTotalAfDisChgNV")
    public double FCXshTotalAfDisChgNV;

    @IColumn(name = "FCXshAmtV")
    @JsonProperty("rcXshAmtV")
    public double FCXshAmtV;

    @IColumn(name = "FCXshAmtNV")
    @JsonProperty("rcXshAmtNV")
    public double FCXshAmtNV;

    @IColumn(name = "FCXshWpTax")
    @JsonProperty("rcXshWpTax")
    public double FCXshWpTax;

    @IColumn(name = "FCXshGrand")
    @JsonProperty("rcXshGrand")
    public double FCXshGrand;

    @IColumn(name = "FCXshRnd")
    @JsonProperty("rcXshRnd")
    public double FCXshRnd;

    @IColumn(name = "FCXshPaid")
    @JsonProperty("rcXshPaid")
    public double FCXshPaid;

    @IColumn(name = "FCXshLeft")
    @JsonProperty("rcXshLeft")
    public double FCXshLeft;

    @IColumn(name = "FTXshRmk")
    @JsonProperty("rtXshRmk")
    public String FTXshRmk;

    @IColumn(name = "FTPosCode")
    @JsonProperty("rtPosCode")
    public String FTPosCode;

    @IColumn(name = "FNSdtSeqNo")
    @JsonProperty("rnSdtSeqNo")
    public Integer FNSdtSeqNo;

    @IColumn(name = "FTShfCode")
    @JsonProperty("rtShfCode")
    public String FTShfCode;

    @IColumn(name = "FTRteCode")
    @JsonProperty("rtRteCode")
    public String FTRteCode;

    /**
     * A missing rate factor reads as 0.0, not 1, so an amount multiplied by it comes out as 0.
     */
    @IColumn(name = "FCXshRteFac")
    @JsonProperty("rcXshRteFac")
    public double FCXshRteFac;

    @IColumn(name = "FTCreateBy")
    @JsonProperty("rtCreateBy")
    public String FTCreateBy;

    @IColumn(name = "FDCreateOn")
    @JsonProperty("rdCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FTLastUpdBy")
    @JsonProperty("rtLastUpdBy")
    public String FTLastUpdBy;

    @IColumn(name = "FDLastUpdOn")
    @JsonProperty("rdLastUpdOn")
    public String FDLastUpdOn;

    @IColumn(name = "FTXshStaETax")
    @JsonProperty("rtXshStaETax")
    public String FTXshStaETax;

    @IColumn(name = "FTXshETaxStatus")
    @JsonProperty("rtXshETaxStatus")
    public String FTXshETaxStatus;

    @IColumn(name = "FCXshRefAEAmt")
    @JsonProperty("rcXshRefAEAmt")
    public double FCXshRefAEAmt;

    @IColumn(name = "FCXshTotalNV")
    @JsonProperty("rcXshTotalNV")
    public double FCXshTotalNV;

    @IColumn(name = "FCXshChg")
    @JsonProperty("rcXshChg")
    public double FCXshChg;

    @IColumn(name = "FCXshDis")
    @JsonProperty("rcXshDis")
    public double FCXshDis;

    @IColumn(name = "FCXshLeftCN")
    @JsonProperty("rcXshLeftCN")
    public double FCXshLeftCN;

    @IColumn(name = "FCXshLeftDN")
    @JsonProperty("rcXshLeftDN")
    public double FCXshLeftDN;

    /**
     * Free text; the numeric charge and discount amounts are held separately in FCXshChg and
     * FCXshDis.
     */
    @IColumn(name = "FTXshDisChgTxt")
    @JsonProperty("rtXshDisChgTxt")
    public String FTXshDisChgTxt;

    @IColumn(name = "FTXshStaRefund")
    @JsonProperty("rtXshStaRefund")
    public String FTXshStaRefund;

    @IColumn(name = "FTRsnCode")
    @JsonProperty("rtRsnCode")
    public String FTRsnCode;

    @IColumn(name = "FTShpCode")
    @JsonProperty("rtShpCode")
    public String FTShpCode;

    /**
     * Like every String field here it has no default value, so it stays null when its JSON key is
     * absent.
     */
    @IColumn(name = "FTXshWpCode")
    @JsonProperty("rtXshWpCode")
    public String FTXshWpCode;
}
