/*
 * Holds one record as a flat set of public fields with no logic of its own. Each field carries two
 * names: an IColumn name that matches the Java field name, and a JSON key that Jackson binds
 * through @JsonProperty. That lets the same object be filled from a JSON payload and then handled
 * by column name. Jackson builds it through the implicit no-argument constructor and writes the
 * public fields directly. A new field without @JsonProperty would be bound by its Java name
 * instead of an r-prefixed key.
 */
package com.jalvarel.adapos5mobile.model.sync;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlGetSalHD implements Serializable {
    /**
     * Pinning the UID lets already-serialized instances still be read after a recompile, as long
     * as field changes stay compatible with Java serialization.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Most JSON keys replace the column's leading F with a lowercase r, so FTXshDocNo becomes
     * rtXshDocNo. The exceptions further down keep the column name as the key, so a payload must
     * use exactly the key written on each field.
     */
    @IColumn(name = "FTXshDocNo")
    @JsonProperty("rtXshDocNo")
    public String FTXshDocNo;
    /**
     * Date values stay as the raw String from the payload. Nothing here parses or checks their
     * format, so any text, empty or null, is stored as received.
     */
    @IColumn(name = "FDXshDocDate")
    @JsonProperty("rdXshDocDate")
    public String FDXshDocDate;
    @IColumn(name = "FTXshCshOrCrd")
    @JsonProperty("rtXshCshOrCrd")
    public String FTXshCshOrCrd;
    @IColumn(name = "FTXshVATInOrEx")
    @JsonProperty("rtXshVATInOrEx")
    public String FTXshVATInOrEx;
    @IColumn(name = "FTDptCode")
    @JsonProperty("rtDptCode")
    public String FTDptCode;
    @IColumn(name = "FTWahCode")
    @JsonProperty("rtWahCode")
    public String FTWahCode;
    @IColumn(name = "FTShpCode")
    @JsonProperty("rtShpCode")
    public String FTShpCode;
    @IColumn(name = "FTPosCode")
    @JsonProperty("rtPosCode")
    public String FTPosCode;
    @IColumn(name = "FTShfCode")
    @JsonProperty("rtShfCode")
    public String FTShfCode;
    /**
     * This is an Integer, not an int, so a missing or null JSON value leaves it null. Unboxing it
     * without a check throws a NullPointerException; the same holds for the other FN fields in
     * this class.
     */
    @IColumn(name = "FNXshDocType")
    @JsonProperty("rnXshDocType")
    public Integer FNXshDocType;
    /**
     * This is a primitive double, so an absent key leaves 0.0, and Jackson's default settings also
     * turn a JSON null into 0.0. A real zero and a missing value therefore look the same, for this
     * and every FC field in this class.
     */
    @IColumn(name = "FCXshTotal")
    @JsonProperty("rcXshTotal")
    public double FCXshTotal;
    @IColumn(name = "FCXshTotalNV")
    @JsonProperty("rcXshTotalNV")
    public double FCXshTotalNV;
    @IColumn(name = "FCXshVat")
    @JsonProperty("rcXshVat")
    public double FCXshVat;
    @IColumn(name = "FCXshVatable")
    @JsonProperty("rcXshVatable")
    public double FCXshVatable;
    @IColumn(name = "FCXshGrand")
    @JsonProperty("rcXshGrand")
    public double FCXshGrand;
    @IColumn(name = "FTXshWpCode")
    @JsonProperty("rtXshWpCode")
    public String FTXshWpCode;
    @IColumn(name = "FCXshWpTax")
    @JsonProperty("rcXshWpTax")
    public double FCXshWpTax;
    @IColumn(name = "FTXshGndText")
    @JsonProperty("rtXshGndText")
    public String FTXshGndText;
    @IColumn(name = "FCXshPaid")
    @JsonProperty("rcXshPaid")
    public double FCXshPaid;
    @IColumn(name = "FTUsrCode")
    @JsonProperty("rtUsrCode")
    public String FTUsrCode;
    @IColumn(name = "FTSpnCode")
    @JsonProperty("rtSpnCode")
    public String FTSpnCode;
    @IColumn(name = "FTXshApvCode")
    @JsonProperty("rtXshApvCode")
    public String FTXshApvCode;
    @IColumn(name = "FTCstCode")
    @JsonProperty("rtCstCode")
    public String FTCstCode;
    @IColumn(name = "FNXshDocPrint")
    @JsonProperty("rnXshDocPrint")
    public Integer FNXshDocPrint;
    @IColumn(name = "FTRteCode")
    @JsonProperty("rtRteCode")
    public String FTRteCode;
    @IColumn(name = "FCXshRteFac")
    @JsonProperty("rcXshRteFac")
    public double FCXshRteFac;
    @IColumn(name = "FCXshAmtV")
    @JsonProperty("rcXshAmtV")
    public double FCXshAmtV;
    @IColumn(name = "FCXshAmtNV")
    @JsonProperty("rcXshAmtNV")
    public double FCXshAmtNV;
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
    @IColumn(name = "FCXshRefAEAmt")
    @JsonProperty("rcXshRefAEAmt")
    public double FCXshRefAEAmt;
    @IColumn(name = "FTXshRmk")
    @JsonProperty("rtXshRmk")
    public String FTXshRmk;
    @IColumn(name = "FCXshTotalB4DisChgV")
    @JsonProperty("rcXshTotalB4DisChgV")
    public double FCXshTotalB4DisChgV;
    @IColumn(name = "FCXshTotalB4DisChgNV")
    @JsonProperty("rcXshTotalB4DisChgNV")
    public double FCXshTotalB4DisChgNV;
    @IColumn(name = "FTXshDisChgTxt")
    @JsonProperty("rtXshDisChgTxt")
    public String FTXshDisChgTxt;
    @IColumn(name = "FCXshDis")
    @JsonProperty("rcXshDis")
    public double FCXshDis;
    @IColumn(name = "FCXshChg")
    @JsonProperty("rcXshChg")
    public double FCXshChg;
    @IColumn(name = "FCXshTotalAfDisChgV")
    @JsonProperty("rcXshTotalAfDisChgV")
    public double FCXshTotalAfDisChgV;
    @IColumn(name = "FCXshTotalAfDisChgNV")
    @JsonProperty("rcXshTotalAfDisChgNV")
    public double FCXshTotalAfDisChgNV;
    @IColumn(name = "FCXshRnd")
    @JsonProperty("rcXshRnd")
    public double FCXshRnd;
    @IColumn(name = "FTChnCode")
    @JsonProperty("rtChnCode")
    public String FTChnCode;
    /**
     * The key is FTAppCode itself rather than an r-prefixed form. FTXshRefTax, FTRsnCode,
     * FTXshStaPrcDoc, FTXshETaxStatus, FTXshStaDelMQ, FTXshStaETax and FTXshAppVer do the same.
     */
    @IColumn(name = "FTAppCode")
    @JsonProperty("FTAppCode")
    public String FTAppCode;
    @IColumn(name = "FNSdtSeqNo")
    @JsonProperty("rnSdtSeqNo")
    public Integer FNSdtSeqNo;
    @IColumn(name = "FTXshRefTax")
    @JsonProperty("FTXshRefTax")
    public String FTXshRefTax;
    @IColumn(name = "FTRsnCode")
    @JsonProperty("FTRsnCode")
    public String FTRsnCode;
    @IColumn(name = "FTXshStaPrcDoc")
    @JsonProperty("FTXshStaPrcDoc")
    public String FTXshStaPrcDoc;
    @IColumn(name = "FCXshTotalNoDis")
    @JsonProperty("rcXshTotalNoDis")
    public double FCXshTotalNoDis;
    @IColumn(name = "FCXshLeft")
    @JsonProperty("rcXshLeft")
    public double FCXshLeft;
    @IColumn(name = "FTXshETaxStatus")
    @JsonProperty("FTXshETaxStatus")
    public String FTXshETaxStatus;
    @IColumn(name = "FTXshDocVatFull")
    @JsonProperty("rtXshDocVatFull")
    public String FTXshDocVatFull;
    @IColumn(name = "FTXshStaApv")
    @JsonProperty("rtXshStaApv")
    public String FTXshStaApv;
    @IColumn(name = "FTXshStaPrcStk")
    @JsonProperty("rtXshStaPrcStk")
    public String FTXshStaPrcStk;
    /**
     * FNXshStaDocAct and FNXshStaRef are bound as Integer, while the other Sta fields are String.
     * A JSON string that is not numeric fails to bind here.
     */
    @IColumn(name = "FNXshStaDocAct")
    @JsonProperty("rnXshStaDocAct")
    public Integer FNXshStaDocAct;
    @IColumn(name = "FNXshStaRef")
    @JsonProperty("rnXshStaRef")
    public Integer FNXshStaRef;
    @IColumn(name = "FTXshStaDoc")
    @JsonProperty("rtXshStaDoc")
    public String FTXshStaDoc;
    @IColumn(name = "FTXshStaPaid")
    @JsonProperty("rtXshStaPaid")
    public String FTXshStaPaid;
    @IColumn(name = "FTCreateBy")
    @JsonProperty("rtCreateBy")
    public String FTCreateBy;
    @IColumn(name = "FDCreateOn")
    @JsonProperty("rdCreateOn")
    public String FDCreateOn;
    @IColumn(name = "FTLastUpdBy")
    @JsonProperty("rtLastUpdBy")
    public String FTLastUpdBy;
    /**
     * The JSON key here is rnLastUpdOn, with an n, while the other date keys in this class start
     * with rd. A payload key rdLastUpdOn does not bind to this field.
     */
    @IColumn(name = "FDLastUpdOn")
    @JsonProperty("rnLastUpdOn")
    public String FDLastUpdOn;
    /**
     * FTXshDocNo and FTBchCode use the same column and JSON names as in the other sync classes
     * here. These two are the only fields that all six classes share.
     */
    @IColumn(name = "FTBchCode")
    @JsonProperty("rtBchCode")
    public String FTBchCode;
    @IColumn(name = "FTXshStaDelMQ")
    @JsonProperty("FTXshStaDelMQ")
    public String FTXshStaDelMQ;
    @IColumn(name = "FTXshStaETax")
    @JsonProperty("FTXshStaETax")
    public String FTXshStaETax;
    @IColumn(name = "FTXshAppVer")
    @JsonProperty("FTXshAppVer")
    public String FTXshAppVer;
    @IColumn(name = "FTXshStaRefund")
    @JsonProperty("rtXshStaRefund")
    public String FTXshStaRefund;

}
