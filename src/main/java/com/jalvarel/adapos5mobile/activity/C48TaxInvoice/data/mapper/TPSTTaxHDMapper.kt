package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.data.mapper

import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.domain.TPSTSalHD
import com.jalvarel.adapos5mobile.model.TaxInvoice.CmlTPSTTaxHD
import com.jalvarel.adapos5mobile.model.TaxInvoice.CmlTPSTTaxHDDocRef
import com.jalvarel.adapos5mobile.model.TaxInvoice.remote.response.CTaxDownloadResponse

/**
 * Maps a downloaded tax header straight to the sale-header domain type. The rate factor is cut to
 * Int with toInt(), which drops any fraction toward zero, so a factor of 1.5 becomes 1. The last
 * argument is always an empty string.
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
 * Same field order as the download mapper, but the local record carries no reference status, so
 * that slot is always null here. The rate factor is still cut to Int, losing any fraction.
 */
fun CmlTPSTTaxHD.toTPSTSalHD() : TPSTSalHD {
    return TPSTSalHD(
        this.FTBchCode,
        this.FTXshDocNo,
        this.FTShpCode,
        this.FNXshDocType,
        this.FDXshDocDate,
        this.FTXshCshOrCrd,
        this.FTXshVATInOrEx,
        this.FTDptCode,
        this.FTWahCode,
        this.FTPosCode,
        this.FTShfCode,
        this.FNSdtSeqNo,
        this.FTUsrCode,
        this.FTSpnCode,
        this.FTXshApvCode,
        this.FTCstCode,
        this.FTXshDocVatFull,
        this.FTXshRefExt,
        this.FDXshRefExtDate,
        this.FTXshRefInt,
        this.FDXshRefIntDate,
        this.FTXshRefAE,
        this.FNXshDocPrint,
        this.FTRteCode,
        this.FCXshRteFac.toInt(),
        this.FCXshTotal,
        this.FCXshTotalNV,
        this.FCXshTotalNoDis,
        this.FCXshTotalB4DisChgV,
        this.FCXshTotalB4DisChgNV,
        this.FTXshDisChgTxt,
        this.FCXshDis,
        this.FCXshChg,
        this.FCXshTotalAfDisChgV,
        this.FCXshTotalAfDisChgNV,
        this.FCXshRefAEAmt,
        this.FCXshAmtV,
        this.FCXshAmtNV,
        this.FCXshVat,
        this.FCXshVatable,
        this.FTXshWpCode,
        this.FCXshWpTax,
        this.FCXshGrand,
        this.FCXshRnd,
        this.FTXshGndText,
        this.FCXshPaid,
        this.FCXshLeft,
        this.FTXshRmk,
        this.FTXshStaRefund,
        this.FTXshStaDoc,
        this.FTXshStaApv,
        this.FTXshStaPrcStk,
        this.FTXshStaPaid,
        this.FNXshStaDocAct,
        null,
        this.FDLastUpdOn,
        this.FTLastUpdBy,
        this.FDCreateOn,
        this.FTCreateBy,
        ""
    )
}

/**
 * Fills nullable download fields with defaults so the local record gets no nulls: empty string for
 * warehouse, user, salesperson and the two reference dates, 0.0 for the AE reference amount and
 * withholding tax. Other fields pass through unchanged, and the rate factor stays unconverted
 * here, unlike the TPSTSalHD mappers.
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
