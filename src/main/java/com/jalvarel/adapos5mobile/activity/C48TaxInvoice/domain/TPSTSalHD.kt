package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.domain

import java.io.Serializable

/**
 * Every field is nullable with a default, so an instance can be built from any subset of columns;
 * absent text reads as "" and absent numbers as 0 or 0.0, so a missing value cannot be told from a
 * real empty or zero unless null is passed explicitly. Field names keep their column spelling, so
 * renaming one changes any name-based mapping to and from this class. FCXshRteFac is Int while the
 * other FC amounts are Double, so a fractional rate factor cannot be held.
 */
data class TPSTSalHD (
        val FTBchCode: String? = "",
        val FTXshDocNo: String? = "",
        val FTShpCode: String? = "",
        val FNXshDocType: Int? = 0,
        val FDXshDocDate: String? = "",
        val FTXshCshOrCrd: String? = "",					// cash or credit
        val FTXshVATInOrEx: String? = "",					// in or ex
        val FTDptCode: String? = "",
        val FTWahCode: String? = "",
        val FTPosCode: String? = "",
        val FTShfCode: String? = "",
        val FNSdtSeqNo: Int? = 0,
        val FTUsrCode: String? = "",
        val FTSpnCode: String? = "",
        val FTXshApvCode: String? = "",
        val FTCstCode: String? = "",
        val FTXshDocVatFull: String? = "",
        val FTXshRefExt: String? = "",
        val FDXshRefExtDate: String? = "",
        val FTXshRefInt: String? = "",
        val FDXshRefIntDate: String? = "",
        val FTXshRefAE: String? = "",
        val FNXshDocPrint: Int? = 0,
        val FTRteCode: String? = "",
        val FCXshRteFac: Int? = 0,
        val FCXshTotal: Double? = 0.0,
        val FCXshTotalNV: Double? = 0.0,
        val FCXshTotalNoDis: Double? = 0.0,
        val FCXshTotalB4DisChgV: Double? = 0.0,
        val FCXshTotalB4DisChgNV: Double? = 0.0,
        val FTXshDisChgTxt: String? = "",
        val FCXshDis: Double? = 0.0,
        val FCXshChg: Double? = 0.0,
        val FCXshTotalAfDisChgV: Double? = 0.0,
        val FCXshTotalAfDisChgNV: Double? = 0.0,
        val FCXshRefAEAmt: Double? = 0.0,
        val FCXshAmtV: Double? = 0.0,
        val FCXshAmtNV: Double? = 0.0,
        val FCXshVat: Double? = 0.0,
        val FCXshVatable: Double? = 0.0,
        val FTXshWpCode: String? = "",
        val FCXshWpTax: Double? = 0.0,
        val FCXshGrand: Double? = 0.0,
        val FCXshRnd: Double? = 0.0,
        val FTXshGndText: String? = "",
        val FCXshPaid: Double? = 0.0,
        val FCXshLeft: Double? = 0.0,
        val FTXshRmk: String? = "",
        val FTXshStaRefund: String? = "",
        val FTXshStaDoc: String? = "",
        val FTXshStaApv: String? = "",
        val FTXshStaPrcStk: String? = "",
        val FTXshStaPaid: String? = "",
        val FNXshStaDocAct: Int? = 0,
        val FNXshStaRef: Int? = 0,
        val FDLastUpdOn: String? = "",
        val FTLastUpdBy: String? = "",
        val FDCreateOn: String? = "",
        val FTCreateBy: String? = "",
        val FTRsnCode: String? = "",
        val FTPosRef: String? = null,
        val FTXshDocNoRef: String? = null,
        val FTXshDocExtBch: String? = null,
        val FCXshRefANAmt: Int? = null,
        val FCXshTotalB4VatInOrEx: String? = null,
        val FTXshStaDelMQ: String? = null,
        val FDXshDueDate: String? = null,
        val FTXshTnfID: String? = null
) : Serializable
