package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.data.mapper

import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.domain.TPSTSalHD
import com.jalvarel.adapos5mobile.model.TaxInvoice.CmlTPSTTaxHD
import com.jalvarel.adapos5mobile.model.TaxInvoice.CmlTPSTTaxHDDocRef
import com.jalvarel.adapos5mobile.model.TaxInvoice.remote.response.CTaxDownloadResponse

/**
 * Maps a downloaded tax header straight to the sale-header domain type. The rate factor and
 * rounding amount are cut to Int with toInt(), which drops any fraction toward zero, so a factor
 * of 1.5 becomes 1 and a rounding of -0.25 becomes 0. The last argument is always an empty string.
 */
fun CTaxDownloadResponse.RoItem.CTPSTTaxHD.toTPSTSalHD() : TPSTSalHD {
    return TPSTSalHD(
        this.rtBchCode,
        this.rtXshDocNo,
        this.rtShpCode,
        this.rnXshDocType,
        this.rdXshDocDate,
        this.rtXshCshOrCrd,
        this.rtXshVATInOrEx,
        this.rtDptCode,
        this.rtWahCode,
        this.rtPosCode,
        this.rtShfCode,
        this.rnSdtSeqNo,
        this.rtUsrCode,
        this.rtSpnCode,
        this.rtXshApvCode,
        this.rtCstCode,
        this.rtXshDocVatFull,
        this.rtXshRefExt,
        this.rdXshRefExtDate,
        this.rtXshRefInt,
        this.rdXshRefIntDate,
        this.rtXshRefAE,
        this.rnXshDocPrint,
        this.rtRteCode,
        this.rcXshRteFac.toInt(),
        this.rcXshTotal,
        this.rcXshTotalNV,
        this.rcXshTotalNoDis,
        this.rcXshTotalB4DisChgV,
        this.rcXshTotalB4DisChgNV,
        this.rtXshDisChgTxt,
        this.rcXshDis,
        this.rcXshChg,
        this.rcXshTotalAfDisChgV,
        this.rcXshTotalAfDisChgNV,
        this.rcXshRefAEAmt,
        this.rcXshAmtV,
        this.rcXshAmtNV,
        this.rcXshVat,
        this.rcXshVatable,
        this.rtXshWpCode,
        this.rcXshWpTax,
        this.rcXshGrand,
        this.rcXshRnd.toInt(),
        this.rtXshGndText,
        this.rcXshPaid,
        this.rcXshLeft,
        this.rtXshRmk,
        this.rtXshStaRefund,
        this.rtXshStaDoc,
        this.rtXshStaApv,
        this.rtXshStaPrcStk,
        this.rtXshStaPaid,
        this.rnXshStaDocAct,
        this.rnXshStaRef,
        this.rdLastUpdOn,
        this.rtLastUpdBy,
        this.rdCreateOn,
        this.rtCreateBy,
        ""
    )
}

/**
 * Same field order as the download mapper, but the local record carries no reference status, so
 * that slot is always null here. The rate factor and rounding are still cut to Int, losing any
 * fraction.
 */
fun CmlTPSTTaxHD.toTPSTSalHD() : TPSTSalHD {
    return TPSTSalHD(
        this.fTBchCode,
        this.fTXshDocNo,
        this.fTShpCode,
        this.fNXshDocType,
        this.fDXshDocDate,
        this.fTXshCshOrCrd,
        this.fTXshVATInOrEx,
        this.fTDptCode,
        this.fTWahCode,
        this.fTPosCode,
        this.fTShfCode,
        this.fNSdtSeqNo,
        this.fTUsrCode,
        this.fTSpnCode,
        this.fTXshApvCode,
        this.fTCstCode,
        this.fTXshDocVatFull,
        this.fTXshRefExt,
        this.fDXshRefExtDate,
        this.fTXshRefInt,
        this.fDXshRefIntDate,
        this.fTXshRefAE,
        this.fNXshDocPrint,
        this.fTRteCode,
        this.fCXshRteFac.toInt(),
        this.fCXshTotal,
        this.fCXshTotalNV,
        this.fCXshTotalNoDis,
        this.fCXshTotalB4DisChgV,
        this.fCXshTotalB4DisChgNV,
        this.fTXshDisChgTxt,
        this.fCXshDis,
        this.fCXshChg,
        this.fCXshTotalAfDisChgV,
        this.fCXshTotalAfDisChgNV,
        this.fCXshRefAEAmt,
        this.fCXshAmtV,
        this.fCXshAmtNV,
        this.fCXshVat,
        this.fCXshVatable,
        this.fTXshWpCode,
        this.fCXshWpTax,
        this.fCXshGrand,
        this.fCXshRnd.toInt(),
        this.fTXshGndText,
        this.fCXshPaid,
        this.fCXshLeft,
        this.fTXshRmk,
        this.fTXshStaRefund,
        this.fTXshStaDoc,
        this.fTXshStaApv,
        this.fTXshStaPrcStk,
        this.fTXshStaPaid,
        this.fNXshStaDocAct,
        null,
        this.fDLastUpdOn,
        this.fTLastUpdBy,
        this.fDCreateOn,
        this.fTCreateBy,
        ""
    )
}

/**
 * Fills nullable download fields with defaults so the local record gets no nulls: empty string for
 * warehouse, user, salesperson and the two reference dates, 0.0 for the AE reference amount and
 * withholding tax. Other fields pass through unchanged, and rate factor and rounding stay
 * unconverted here, unlike the TPSTSalHD mappers.
 */
fun CTaxDownloadResponse.RoItem.CTPSTTaxHD.toCmlTPSTTaxHD() : CmlTPSTTaxHD {
    return CmlTPSTTaxHD(
        this.rtBchCode,
        this.rtXshDocNo,
        this.rtShpCode,
        this.rnXshDocType,
        this.rdXshDocDate,
        this.rtXshCshOrCrd,
        this.rtXshVATInOrEx,
        this.rtDptCode,
        this.rtWahCode?: "",
        this.rtPosCode,
        this.rtShfCode,
        this.rnSdtSeqNo,
        this.rtUsrCode?: "",
        this.rtSpnCode?: "",
        this.rtXshApvCode,
        this.rtCstCode,
        this.rtXshDocVatFull,
        this.rtXshRefExt,
        this.rdXshRefExtDate?: "",
        this.rtXshRefInt,
        this.rdXshRefIntDate?: "",
        this.rtXshRefAE,
        this.rnXshDocPrint,
        this.rtRteCode,
        this.rcXshRteFac,
        this.rcXshTotal,
        this.rcXshTotalNV,
        this.rcXshTotalNoDis,
        this.rcXshTotalB4DisChgV,
        this.rcXshTotalB4DisChgNV,
        this.rtXshDisChgTxt,
        this.rcXshDis,
        this.rcXshChg,
        this.rcXshTotalAfDisChgV,
        this.rcXshTotalAfDisChgNV,
        this.rcXshRefAEAmt?: 0.0,
        this.rcXshAmtV,
        this.rcXshAmtNV,
        this.rcXshVat,
        this.rcXshVatable,
        this.rtXshWpCode,
        this.rcXshWpTax?: 0.0,
        this.rcXshGrand,
        this.rcXshRnd,
        this.rtXshGndText,
        this.rcXshPaid,
        this.rcXshLeft,
        this.rtXshRmk,
        this.rtXshStaRefund,
        this.rtXshStaDoc,
        this.rtXshStaApv,
        this.rtXshStaPrcStk,
        this.rtXshStaPaid,
        this.rnXshStaDocAct,
        this.rnXshStaRef,
        this.rdLastUpdOn,
        this.rtLastUpdBy,
        this.rdCreateOn,
        this.rtCreateBy,
        ""
    )
}

/**
 * Copies the six reference fields one to one, in constructor order. No defaults are applied, so
 * nulls in the response pass through as they are.
 */
fun CTaxDownloadResponse.RoItem.CTPSTTaxHDDocRef.toCmlTPSTTaxHDDocRef() : CmlTPSTTaxHDDocRef {
    return CmlTPSTTaxHDDocRef(
        this.rtBchCode,
        this.rtXshDocNo,
        this.rtXshRefDocNo,
        this.rtXshRefType,
        this.rtXshRefKey,
        this.rdXshRefDocDate,
    )
}
