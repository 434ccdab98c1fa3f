/*
 * Converts a document header among four shapes: the remote response item, the CTPSTSalHD model,
 * the CmlTPSTTaxHD model and the TPSTSalHD domain object. The domain object sits in the middle of
 * every path: the response and CTPSTSalHD map into it, and it maps out to the response, CTPSTSalHD
 * and CmlTPSTTaxHD. The functions are stateless extension functions, so they share nothing and can
 * be called in any order. The rate factor is an Int in the domain object and a Double on every
 * other side, so each pass through the domain drops its fraction. Null handling differs by
 * function: the response mapper keeps nulls, the CTPSTSalHD mapper zeroes missing numbers, and the
 * CmlTPSTTaxHD mapper fills every field.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.data.mapper

import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.domain.TPSTSalHD
import com.jalvarel.adapos5mobile.model.CTPSTSalHD
import com.jalvarel.adapos5mobile.model.TaxInvoice.CmlTPSTTaxHD
import com.jalvarel.adapos5mobile.model.TaxInvoice.remote.response.CSTaxResponse

/**
 * Maps the remote tax response header to the domain model. Every field passes through as given,
 * apart from the rate factor's conversion and the reason code below.
 */
fun CSTaxResponse.RoItem.AoTPSTSalHD.toTPSTSalHD(): TPSTSalHD {
    // Kotlin's Double.toInt() truncates toward zero, so a response rate factor of 1.75 arrives as
    // 1 and -0.5 as 0. NaN becomes 0, values beyond the Int range clamp to Int.MAX_VALUE or
    // Int.MIN_VALUE, and a null factor stays null. Every other field is copied with no fallback,
    // so whatever the response holds, null or not, reaches the domain object unchanged.
    return TPSTSalHD(
        FTBchCode = this.rtBchCode,
        FTXshDocNo = this.rtXshDocNo,
        FTShpCode = this.rtShpCode,
        FNXshDocType = this.rnXshDocType,
        FDXshDocDate = this.rdXshDocDate,
        FTXshCshOrCrd = this.rtXshCshOrCrd,
        FTXshVATInOrEx = this.rtXshVATInOrEx,
        FTDptCode = this.rtDptCode,
        FTWahCode = this.rtWahCode,
        FTPosCode = this.rtPosCode,
        FTShfCode = this.rtShfCode,
        FNSdtSeqNo = this.rnSdtSeqNo,
        FTUsrCode = this.rtUsrCode,
        FTSpnCode = this.rtSpnCode,
        FTXshApvCode = this.rtXshApvCode,
        FTCstCode = this.rtCstCode,
        FTXshDocVatFull = this.rtXshDocVatFull,
        FTXshRefExt = this.rtXshRefExt,
        FDXshRefExtDate = this.rdXshRefExtDate,
        FTXshRefInt = this.rtXshRefInt,
        FDXshRefIntDate = this.rdXshRefIntDate,
        FTXshRefAE = this.rtXshRefAE,
        FNXshDocPrint = this.rnXshDocPrint,
        FTRteCode = this.rtRteCode,
        FCXshRteFac = this.rcXshRteFac?.toInt(),
        FCXshTotal = this.rcXshTotal,
        FCXshTotalNV = this.rcXshTotalNV,
        FCXshTotalNoDis = this.rcXshTotalNoDis,
        FCXshTotalB4DisChgV = this.rcXshTotalB4DisChgV,
        FCXshTotalB4DisChgNV = this.rcXshTotalB4DisChgNV,
        FTXshDisChgTxt = this.rtXshDisChgTxt,
        FCXshDis = this.rcXshDis,
        FCXshChg = this.rcXshChg,
        FCXshTotalAfDisChgV = this.rcXshTotalAfDisChgV,
        FCXshTotalAfDisChgNV = this.rcXshTotalAfDisChgNV,
        FCXshRefAEAmt = this.rcXshRefAEAmt,
        FCXshAmtV = this.rcXshAmtV,
        FCXshAmtNV = this.rcXshAmtNV,
        FCXshVat = this.rcXshVat,
        FCXshVatable = this.rcXshVatable,
        FTXshWpCode = this.rtXshWpCode,
        FCXshWpTax = this.rcXshWpTax,
        FCXshGrand = this.rcXshGrand,
        FCXshRnd = this.rcXshRnd,
        FTXshGndText = this.rtXshGndText,
        FCXshPaid = this.rcXshPaid,
        FCXshLeft = this.rcXshLeft,
        FTXshRmk = this.rtXshRmk,
        FTXshStaRefund = this.rtXshStaRefund,
        FTXshStaDoc = this.rtXshStaDoc,
        FTXshStaApv = this.rtXshStaApv,
        FTXshStaPrcStk = this.rtXshStaPrcStk,
        FTXshStaPaid = this.rtXshStaPaid,
        FNXshStaDocAct = this.rnXshStaDocAct,
        FNXshStaRef = this.rnXshStaRef,
        FDLastUpdOn = this.rdLastUpdOn,
        FTLastUpdBy = this.rtLastUpdBy,
        FDCreateOn = this.rdCreateOn,
        FTCreateBy = this.rtCreateBy,
        FTRsnCode = ""
    )
}

/**
 * Maps the domain model back to the response shape. The rate factor comes back as a whole-valued
 * double, so a round trip loses its fraction. The reason code is not carried over.
 */
fun TPSTSalHD.toAoTPSTSalHD(): CSTaxResponse.RoItem.AoTPSTSalHD {
    // Only the document date and document number get a fallback: a null in either becomes an empty
    // string. rtAgnCode and rtBchName are always written as empty strings, and the first mapper
    // never reads them, so whatever a response held there is gone after a trip through the domain
    // model. For example, a factor of 1.75 in a response comes back as 1.0 after toTPSTSalHD
    // followed by this function.
    return CSTaxResponse.RoItem.AoTPSTSalHD(
        rcXshAmtNV = this.FCXshAmtNV,
        rcXshAmtV = this.FCXshAmtV,
        rcXshChg = this.FCXshChg,
        rcXshDis = this.FCXshDis,
        rcXshGrand = this.FCXshGrand,
        rcXshLeft = this.FCXshLeft,
        rcXshPaid = this.FCXshPaid,
        rcXshRefAEAmt = this.FCXshRefAEAmt,
        rcXshRnd = this.FCXshRnd,
        rcXshRteFac = this.FCXshRteFac?.toDouble(),
        rcXshTotal = this.FCXshTotal,
        rcXshTotalAfDisChgNV = this.FCXshTotalAfDisChgNV,
        rcXshTotalAfDisChgV = this.FCXshTotalAfDisChgV,
        rcXshTotalB4DisChgNV = this.FCXshTotalB4DisChgNV,
        rcXshTotalB4DisChgV = this.FCXshTotalB4DisChgV,
        rcXshTotalNV = this.FCXshTotalNV,
        rcXshTotalNoDis = this.FCXshTotalNoDis,
        rcXshVat = this.FCXshVat,
        rcXshVatable = this.FCXshVatable,
        rcXshWpTax = this.FCXshWpTax,
        rdCreateOn = this.FDCreateOn,
        rdLastUpdOn = this.FDLastUpdOn,
        rdXshDocDate = this.FDXshDocDate ?: "",
        rdXshRefExtDate = this.FDXshRefExtDate,
        rdXshRefIntDate = this.FDXshRefIntDate,
        rnSdtSeqNo = this.FNSdtSeqNo,
        rnXshDocPrint = this.FNXshDocPrint,
        rnXshDocType = this.FNXshDocType,
        rnXshStaDocAct = this.FNXshStaDocAct,
        rnXshStaRef = this.FNXshStaRef,
        rtAgnCode = "",
        rtBchCode = this.FTBchCode,
        rtBchName = "",
        rtCreateBy = this.FTCreateBy,
        rtCstCode = this.FTCstCode,
        rtDptCode = this.FTDptCode,
        rtLastUpdBy = this.FTLastUpdBy,
        rtPosCode = this.FTPosCode,
        rtRteCode = this.FTRteCode,
        rtShfCode = this.FTShfCode,
        rtShpCode = this.FTShpCode,
        rtSpnCode = this.FTSpnCode,
        rtUsrCode = this.FTUsrCode,
        rtWahCode = this.FTWahCode,
        rtXshApvCode = this.FTXshApvCode,
        rtXshCshOrCrd = this.FTXshCshOrCrd,
        rtXshDisChgTxt = this.FTXshDisChgTxt,
        rtXshDocNo = this.FTXshDocNo ?: "",
        rtXshDocVatFull = this.FTXshDocVatFull,
        rtXshGndText = this.FTXshGndText,
        rtXshRefAE = this.FTXshRefAE,
        rtXshRefExt = this.FTXshRefExt,
        rtXshRefInt = this.FTXshRefInt,
        rtXshRmk = this.FTXshRmk,
        rtXshStaApv = this.FTXshStaApv,
        rtXshStaDoc = this.FTXshStaDoc,
        rtXshStaPaid = this.FTXshStaPaid,
        rtXshStaPrcStk = this.FTXshStaPrcStk,
        rtXshStaRefund = this.FTXshStaRefund,
        rtXshVATInOrEx = this.FTXshVATInOrEx,
        rtXshWpCode = this.FTXshWpCode
    )
}

/**
 * Builds the domain object from the CTPSTSalHD model and, unlike the response mapper, replaces
 * nulls in number fields: Int fields become 0 and Double amounts become 0.0, so a missing total
 * and a zero total look the same afterwards. The rate factor is truncated to Int and then
 * defaulted, so 2.9 gives 2 and null gives 0. Text and date fields are copied with no fallback and
 * may stay null.
 */
fun CTPSTSalHD.toTPSTSalHD(): TPSTSalHD {
    // The reason code is never taken from the source; it is always an empty string. As a result,
    // toCmlTPSTTaxHD emits an empty reason code for any header built here unless the field is
    // changed first.
    return TPSTSalHD(
        FTBchCode = this.FTBchCode,
        FTXshDocNo = this.FTXshDocNo,
        FTShpCode = this.FTShpCode,
        FNXshDocType = this.FNXshDocType ?: 0,
        FDXshDocDate = this.FDXshDocDate,
        FTXshCshOrCrd = this.FTXshCshOrCrd,
        FTXshVATInOrEx = this.FTXshVATInOrEx,
        FTDptCode = this.FTDptCode,
        FTWahCode = this.FTWahCode,
        FTPosCode = this.FTPosCode,
        FTShfCode = this.FTShfCode,
        FNSdtSeqNo = this.FNSdtSeqNo ?: 0,
        FTUsrCode = this.FTUsrCode,
        FTSpnCode = this.FTSpnCode,
        FTXshApvCode = this.FTXshApvCode,
        FTCstCode = this.FTCstCode,
        FTXshDocVatFull = this.FTXshDocVatFull,
        FTXshRefExt = this.FTXshRefExt,
        FDXshRefExtDate = this.FDXshRefExtDate,
        FTXshRefInt = this.FTXshRefInt,
        FDXshRefIntDate = this.FDXshRefIntDate,
        FTXshRefAE = this.FTXshRefAE,
        FNXshDocPrint = this.FNXshDocPrint ?: 0,
        FTRteCode = this.FTRteCode,
        FCXshRteFac = this.FCXshRteFac?.toInt() ?: 0,
        FCXshTotal = this.FCXshTotal ?: 0.0,
        FCXshTotalNV = this.FCXshTotalNV ?: 0.0,
        FCXshTotalNoDis = this.FCXshTotalNoDis ?: 0.0,
        FCXshTotalB4DisChgV = this.FCXshTotalB4DisChgV ?: 0.0,
        FCXshTotalB4DisChgNV = this.FCXshTotalB4DisChgNV ?: 0.0,
        FTXshDisChgTxt = this.FTXshDisChgTxt,
        FCXshDis = this.FCXshDis ?: 0.0,
        FCXshChg = this.FCXshChg ?: 0.0,
        FCXshTotalAfDisChgV = this.FCXshTotalAfDisChgV ?: 0.0,
        FCXshTotalAfDisChgNV = this.FCXshTotalAfDisChgNV ?: 0.0,
        FCXshRefAEAmt = this.FCXshRefAEAmt ?: 0.0,
        FCXshAmtV = this.FCXshAmtV ?: 0.0,
        FCXshAmtNV = this.FCXshAmtNV ?: 0.0,
        FCXshVat = this.FCXshVat ?: 0.0,
        FCXshVatable = this.FCXshVatable ?: 0.0,
        FTXshWpCode = this.FTXshWpCode,
        FCXshWpTax = this.FCXshWpTax ?: 0.0,
        FCXshGrand = this.FCXshGrand ?: 0.0,
        FCXshRnd = this.FCXshRnd ?: 0.0,
        FTXshGndText = this.FTXshGndText,
        FCXshPaid = this.FCXshPaid ?: 0.0,
        FCXshLeft = this.FCXshLeft ?: 0.0,
        FTXshRmk = this.FTXshRmk,
        FTXshStaRefund = this.FTXshStaRefund,
        FTXshStaDoc = this.FTXshStaDoc,
        FTXshStaApv = this.FTXshStaApv,
        FTXshStaPrcStk = this.FTXshStaPrcStk,
        FTXshStaPaid = this.FTXshStaPaid,
        FNXshStaDocAct = this.FNXshStaDocAct ?: 0,
        FNXshStaRef = this.FNXshStaRef ?: 0,
        FDLastUpdOn = this.FDLastUpdOn,
        FTLastUpdBy = this.FTLastUpdBy,
        FDCreateOn = this.FDCreateOn,
        FTCreateBy = this.FTCreateBy,
        FTRsnCode = ""
    )
}

/**
 * Copies the domain object field by field into a fresh CTPSTSalHD with no defaults, so nulls in
 * the domain object are written through as nulls. FTRsnCode is never assigned, so the result keeps
 * whatever value CTPSTSalHD() starts with. Going from CTPSTSalHD to the domain object and back
 * therefore turns null amounts into 0.0 and drops the rate factor's fraction, so 2.9 returns as
 * 2.0.
 */
fun TPSTSalHD.toCTPSTSalHD(): CTPSTSalHD {
    // Inside apply, this is the new CTPSTSalHD, so a bare name on the right would read the
    // target's own property. The this@toCTPSTSalHD label makes each right-hand side read the
    // receiver domain object instead. Without the label, each field would be assigned its own
    // current value rather than the domain value.
    return CTPSTSalHD().apply {
        FTBchCode = this@toCTPSTSalHD.FTBchCode
        FTXshDocNo = this@toCTPSTSalHD.FTXshDocNo
        FTShpCode = this@toCTPSTSalHD.FTShpCode
        FNXshDocType = this@toCTPSTSalHD.FNXshDocType
        FDXshDocDate = this@toCTPSTSalHD.FDXshDocDate
        FTXshCshOrCrd = this@toCTPSTSalHD.FTXshCshOrCrd
        FTXshVATInOrEx = this@toCTPSTSalHD.FTXshVATInOrEx
        FTDptCode = this@toCTPSTSalHD.FTDptCode
        FTWahCode = this@toCTPSTSalHD.FTWahCode
        FTPosCode = this@toCTPSTSalHD.FTPosCode
        FTShfCode = this@toCTPSTSalHD.FTShfCode
        FNSdtSeqNo = this@toCTPSTSalHD.FNSdtSeqNo
        FTUsrCode = this@toCTPSTSalHD.FTUsrCode
        FTSpnCode = this@toCTPSTSalHD.FTSpnCode
        FTXshApvCode = this@toCTPSTSalHD.FTXshApvCode
        FTCstCode = this@toCTPSTSalHD.FTCstCode
        FTXshDocVatFull = this@toCTPSTSalHD.FTXshDocVatFull
        FTXshRefExt = this@toCTPSTSalHD.FTXshRefExt
        FDXshRefExtDate = this@toCTPSTSalHD.FDXshRefExtDate
        FTXshRefInt = this@toCTPSTSalHD.FTXshRefInt
        FDXshRefIntDate = this@toCTPSTSalHD.FDXshRefIntDate
        FTXshRefAE = this@toCTPSTSalHD.FTXshRefAE
        FNXshDocPrint = this@toCTPSTSalHD.FNXshDocPrint
        FTRteCode = this@toCTPSTSalHD.FTRteCode
        // Widening Int to Double is exact, so 3 becomes 3.0; any fraction was already lost when
        // the domain object was built.
        FCXshRteFac = this@toCTPSTSalHD.FCXshRteFac?.toDouble()
        FCXshTotal = this@toCTPSTSalHD.FCXshTotal
        FCXshTotalNV = this@toCTPSTSalHD.FCXshTotalNV
        FCXshTotalNoDis = this@toCTPSTSalHD.FCXshTotalNoDis
        FCXshTotalB4DisChgV = this@toCTPSTSalHD.FCXshTotalB4DisChgV
        FCXshTotalB4DisChgNV = this@toCTPSTSalHD.FCXshTotalB4DisChgNV
        FTXshDisChgTxt = this@toCTPSTSalHD.FTXshDisChgTxt
        FCXshDis = this@toCTPSTSalHD.FCXshDis
        FCXshChg = this@toCTPSTSalHD.FCXshChg
        FCXshTotalAfDisChgV = this@toCTPSTSalHD.FCXshTotalAfDisChgV
        FCXshTotalAfDisChgNV = this@toCTPSTSalHD.FCXshTotalAfDisChgNV
        FCXshRefAEAmt = this@toCTPSTSalHD.FCXshRefAEAmt
        FCXshAmtV = this@toCTPSTSalHD.FCXshAmtV
        FCXshAmtNV = this@toCTPSTSalHD.FCXshAmtNV
        FCXshVat = this@toCTPSTSalHD.FCXshVat
        FCXshVatable = this@toCTPSTSalHD.FCXshVatable
        FTXshWpCode = this@toCTPSTSalHD.FTXshWpCode
        FCXshWpTax = this@toCTPSTSalHD.FCXshWpTax
        FCXshGrand = this@toCTPSTSalHD.FCXshGrand
        FCXshRnd = this@toCTPSTSalHD.FCXshRnd
        FTXshGndText = this@toCTPSTSalHD.FTXshGndText
        FCXshPaid = this@toCTPSTSalHD.FCXshPaid
        FCXshLeft = this@toCTPSTSalHD.FCXshLeft
        FTXshRmk = this@toCTPSTSalHD.FTXshRmk
        FTXshStaRefund = this@toCTPSTSalHD.FTXshStaRefund
        FTXshStaDoc = this@toCTPSTSalHD.FTXshStaDoc
        FTXshStaApv = this@toCTPSTSalHD.FTXshStaApv
        FTXshStaPrcStk = this@toCTPSTSalHD.FTXshStaPrcStk
        FTXshStaPaid = this@toCTPSTSalHD.FTXshStaPaid
        FNXshStaDocAct = this@toCTPSTSalHD.FNXshStaDocAct
        FNXshStaRef = this@toCTPSTSalHD.FNXshStaRef
        FDLastUpdOn = this@toCTPSTSalHD.FDLastUpdOn
        FTLastUpdBy = this@toCTPSTSalHD.FTLastUpdBy
        FDCreateOn = this@toCTPSTSalHD.FDCreateOn
        FTCreateBy = this@toCTPSTSalHD.FTCreateBy
    }
}
/**
 * Produces the CmlTPSTTaxHD model with no nulls: every text or date field falls back to an empty
 * string, Int fields fall back to 0 and Double amounts fall back to 0.0. It is the only mapper
 * here that copies the reason code out of the domain object. Headers built by either toTPSTSalHD
 * function carry an empty reason code, so a non-empty one reaches this output only when the domain
 * object got it some other way.
 */
fun TPSTSalHD.toCmlTPSTTaxHD(): CmlTPSTTaxHD {
    // The rate factor is widened from Int to Double before the fallback is applied, so a domain
    // factor of 4 becomes 4.0 and a null one becomes 0.0.
    return CmlTPSTTaxHD(
        FTBchCode = this.FTBchCode ?: "",
        FTXshDocNo = this.FTXshDocNo ?: "",
        FTShpCode = this.FTShpCode ?: "",
        FNXshDocType = this.FNXshDocType ?: 0,
        FDXshDocDate = this.FDXshDocDate ?: "",
        FTXshCshOrCrd = this.FTXshCshOrCrd ?: "",
        FTXshVATInOrEx = this.FTXshVATInOrEx ?: "",
        FTDptCode = this.FTDptCode ?: "",
        FTWahCode = this.FTWahCode ?: "",
        FTPosCode = this.FTPosCode ?: "",
        FTShfCode = this.FTShfCode ?: "",
        FNSdtSeqNo = this.FNSdtSeqNo ?: 0,
        FTUsrCode = this.FTUsrCode ?: "",
        FTSpnCode = this.FTSpnCode ?: "",
        FTXshApvCode = this.FTXshApvCode ?: "",
        FTCstCode = this.FTCstCode ?: "",
        FTXshDocVatFull = this.FTXshDocVatFull ?: "",
        FTXshRefExt = this.FTXshRefExt ?: "",
        FDXshRefExtDate = this.FDXshRefExtDate ?: "",
        FTXshRefInt = this.FTXshRefInt ?: "",
        FDXshRefIntDate = this.FDXshRefIntDate ?: "",
        FTXshRefAE = this.FTXshRefAE ?: "",
        FNXshDocPrint = this.FNXshDocPrint ?: 0,
        FTRteCode = this.FTRteCode ?: "",
        FCXshRteFac = this.FCXshRteFac?.toDouble() ?: 0.0,
        FCXshTotal = this.FCXshTotal ?: 0.0,
        FCXshTotalNV = this.FCXshTotalNV ?: 0.0,
        FCXshTotalNoDis = this.FCXshTotalNoDis ?: 0.0,
        FCXshTotalB4DisChgV = this.FCXshTotalB4DisChgV ?: 0.0,
        FCXshTotalB4DisChgNV = this.FCXshTotalB4DisChgNV ?: 0.0,
        FTXshDisChgTxt = this.FTXshDisChgTxt ?: "",
        FCXshDis = this.FCXshDis ?: 0.0,
        FCXshChg = this.FCXshChg ?: 0.0,
        FCXshTotalAfDisChgV = this.FCXshTotalAfDisChgV ?: 0.0,
        FCXshTotalAfDisChgNV = this.FCXshTotalAfDisChgNV ?: 0.0,
        FCXshRefAEAmt = this.FCXshRefAEAmt ?: 0.0,
        FCXshAmtV = this.FCXshAmtV ?: 0.0,
        FCXshAmtNV = this.FCXshAmtNV ?: 0.0,
        FCXshVat = this.FCXshVat ?: 0.0,
        FCXshVatable = this.FCXshVatable ?: 0.0,
        FTXshWpCode = this.FTXshWpCode ?: "",
        FCXshWpTax = this.FCXshWpTax ?: 0.0,
        FCXshGrand = this.FCXshGrand ?: 0.0,
        FCXshRnd = this.FCXshRnd ?: 0.0,
        FTXshGndText = this.FTXshGndText ?: "",
        FCXshPaid = this.FCXshPaid ?: 0.0,
        FCXshLeft = this.FCXshLeft ?: 0.0,
        FTXshRmk = this.FTXshRmk ?: "",
        FTXshStaRefund = this.FTXshStaRefund ?: "",
        FTXshStaDoc = this.FTXshStaDoc ?: "",
        FTXshStaApv = this.FTXshStaApv ?: "",
        FTXshStaPrcStk = this.FTXshStaPrcStk ?: "",
        FTXshStaPaid = this.FTXshStaPaid ?: "",
        FNXshStaDocAct = this.FNXshStaDocAct ?: 0,
        FNXshStaRef = this.FNXshStaRef ?: 0,
        FDLastUpdOn = this.FDLastUpdOn ?: "",
        FTLastUpdBy = this.FTLastUpdBy ?: "",
        FDCreateOn = this.FDCreateOn ?: "",
        FTCreateBy = this.FTCreateBy ?: "",
        FTRsnCode = this.FTRsnCode ?: ""
    )
}
