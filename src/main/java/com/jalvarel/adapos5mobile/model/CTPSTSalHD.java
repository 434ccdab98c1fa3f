/*
 * Holds the header of a sale document as public fields, each tagged with an @IColumn name equal to
 * the field name under the TPSTSalHD table. Only FTXshRefTax, FTAppCode and FTChnCode carry
 * @JsonProperty names. Jackson picks up the other public fields under their Java names, so
 * FCXshGrand appears as "FCXshGrand" while FTAppCode appears as "rtAppCode". FTXshDocNo is the
 * column name that the detail and payment classes also carry.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name = "TPSTSalHD")
public class CTPSTSalHD implements Serializable {
    /**
     * Kept at 1 so older serialized headers still load, with any new fields left null.
     */
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTXshDocNo")
    public String FTXshDocNo;
    /**
     * The date is stored as a string, and no format is enforced here.
     */
    @IColumn(name = "FDXshDocDate")
    public String FDXshDocDate;
    /**
     * Integer codes like this one start as null; the class defines none of their values.
     */
    @IColumn(name = "FNXshDocType")
    public Integer FNXshDocType;
    @IColumn(name = "FTBchCode")
    public String FTBchCode;
    @IColumn(name = "FTXshRefInt")
    public String FTXshRefInt;
    @IColumn(name = "FDXshRefIntDate")
    public String FDXshRefIntDate;
    @IColumn(name = "FTXshRefExt")
    public String FTXshRefExt;
    @IColumn(name = "FDXshRefExtDate")
    public String FDXshRefExtDate;
    @IColumn(name = "FTXshRefAE")
    public String FTXshRefAE;
    @IColumn(name = "FNXshStaRef")
    public Integer FNXshStaRef;
    /**
     * FTShfCode and FNSdtSeqNo reuse the column names found in CTPSTShiftDT and CTPSTShiftEvent.
     */
    @IColumn(name = "FTShfCode")
    public String FTShfCode;
    @IColumn(name = "FNSdtSeqNo")
    public Integer FNSdtSeqNo;
    @IColumn(name = "FTPosCode")
    public String FTPosCode;
    @IColumn(name = "FTWahCode")
    public String FTWahCode;
    @IColumn(name = "FTShpCode")
    public String FTShpCode;
    @IColumn(name = "FTUsrCode")
    public String FTUsrCode;
    @IColumn(name = "FTSpnCode")
    public String FTSpnCode;
    @IColumn(name = "FTXshApvCode")
    public String FTXshApvCode;
    @IColumn(name = "FTDptCode")
    public String FTDptCode;
    @IColumn(name = "FTCstCode")
    public String FTCstCode;
    /**
     * Because this field has an explicit JSON name, renaming it leaves the JSON key unchanged.
     * Renaming an unannotated neighbour changes its key.
     */
    @IColumn(name = "FTXshRefTax")
    @JsonProperty("rtXshRefTax")
    public String FTXshRefTax;
    @IColumn(name = "FTRteCode")
    public String FTRteCode;
    @IColumn(name = "FCXshRteFac")
    public Double FCXshRteFac;
    @IColumn(name = "FTXshRmk")
    public String FTXshRmk;
    @IColumn(name = "FTXshWpCode")
    public String FTXshWpCode;
    @IColumn(name = "FCXshWpTax")
    public Double FCXshWpTax;
    @IColumn(name = "FCXshVat")
    public Double FCXshVat;
    @IColumn(name = "FCXshVatable")
    public Double FCXshVatable;
    @IColumn(name = "FTXshCshOrCrd")
    public String FTXshCshOrCrd;
    @IColumn(name = "FNXshDocPrint")
    public Integer FNXshDocPrint;
    @IColumn(name = "FTXshGndText")
    public String FTXshGndText;
    /**
     * The amount fields are independent Doubles. The class derives none from another, so whatever
     * fills them must keep totals, discounts, paid and left values consistent.
     */
    @IColumn(name = "FCXshTotalNoDis")
    public Double FCXshTotalNoDis;
    @IColumn(name = "FCXshTotal")
    public Double FCXshTotal;
    @IColumn(name = "FTXshDisChgTxt")
    public String FTXshDisChgTxt;
    @IColumn(name = "FCXshDis")
    public Double FCXshDis;
    @IColumn(name = "FCXshChg")
    public Double FCXshChg;
    @IColumn(name = "FCXshTotalAfDisChgV")
    public Double FCXshTotalAfDisChgV;
    @IColumn(name = "FCXshRefAEAmt")
    public Double FCXshRefAEAmt;
    @IColumn(name = "FCXshAmtV")
    public Double FCXshAmtV;
    @IColumn(name = "FCXshRnd")
    public Double FCXshRnd;
    @IColumn(name = "FCXshGrand")
    public Double FCXshGrand;
    @IColumn(name = "FTXshVATInOrEx")
    public String FTXshVATInOrEx;
    @IColumn(name = "FCXshTotalB4DisChgNV")
    public Double FCXshTotalB4DisChgNV;
    @IColumn(name = "FCXshTotalB4DisChgV")
    public Double FCXshTotalB4DisChgV;
    @IColumn(name = "FCXshTotalAfDisChgNV")
    public Double FCXshTotalAfDisChgNV;
    @IColumn(name = "FCXshTotalNV")
    public Double FCXshTotalNV;
    @IColumn(name = "FTXshDocVatFull")
    public String FTXshDocVatFull;
    @IColumn(name = "FCXshAmtNV")
    public Double FCXshAmtNV;
    @IColumn(name = "FTXshStaApv")
    public String FTXshStaApv;
    @IColumn(name = "FTXshStaPrcStk")
    public String FTXshStaPrcStk;
    @IColumn(name = "FCXshPaid")
    public Double FCXshPaid;
    @IColumn(name = "FCXshLeft")
    public Double FCXshLeft;
    @IColumn(name = "FTXshStaRefund")
    public String FTXshStaRefund;
    @IColumn(name = "FNXshStaDocAct")
    public Integer FNXshStaDocAct;
    @IColumn(name = "FTXshStaDoc")
    public String FTXshStaDoc;
    @IColumn(name = "FTXshStaPrcDoc")
    public String FTXshStaPrcDoc;
    @IColumn(name = "FTXshStaETax")
    public String FTXshStaETax;
    @IColumn(name = "FTXshStaDelMQ")
    public String FTXshStaDelMQ;
    @IColumn(name = "FTXshStaPaid")
    public String FTXshStaPaid;
    /**
     * The JSON name "rtAppCode" equals the one on CTSysApp.FTAppCode, so the same key fills both
     * classes.
     */
    @IColumn(name = "FTAppCode")
    @JsonProperty("rtAppCode")
    public String FTAppCode;
    @IColumn(name = "FTXshAppVer")
    public String FTXshAppVer;

    @IColumn(name = "FTChnCode")
    @JsonProperty("rtChnCode")
    public String FTChnCode;
    @IColumn(name = "FTXshETaxStatus")
    public String FTXshETaxStatus;
    /**
     * The audit timestamps are unparsed strings, the same as in the other classes.
     */
    @IColumn(name = "FDCreateOn")
    public String FDCreateOn;
    @IColumn(name = "FTCreateBy")
    public String FTCreateBy;
    @IColumn(name = "FDLastUpdOn")
    public String FDLastUpdOn;
    @IColumn(name = "FTLastUpdBy")
    public String FTLastUpdBy;
}
