/*
 * Converts discount and charge header rows between a remote tax response item, a sync record, the
 * domain TPSTSalHDDis and the CmlTPSTTaxHDDis tax model. Each conversion is a plain field copy
 * with no shared state.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.data.mapper

import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.domain.TPSTSalHDDis
import com.jalvarel.adapos5mobile.model.TaxInvoice.CmlTPSTTaxHDDis
import com.jalvarel.adapos5mobile.model.TaxInvoice.remote.response.CSTaxResponse
import com.jalvarel.adapos5mobile.model.sync.cmlGetSalHDDis

/**
 * All eleven domain fields are filled from their response counterparts with no default or
 * conversion applied.
 */
fun CSTaxResponse.RoItem.AoTPSTSalHDDi.toTPSTSalHDDis() =
    TPSTSalHDDis(
        FTBchCode   = rtBchCode,
        FTXshDocNo  = rtXshDocNo,
        FDXhdDateIns = rdXhdDateIns,
        FTXhdRefCode = rtXhdRefCode,
        FTXhdDisChgTxt  = rtXhdDisChgTxt,
        FTXhdDisChgType = rtXhdDisChgType,
        FCXhdTotalAfDisChg = rcXhdTotalAfDisChg,
        FCXhdDisChg     = rcXhdDisChg,
        FCXhdAmt        = rcXhdAmt,
        FTDisCode       = rtDisCode,
        FTRsnCode       = rtRsnCode
    )

fun cmlGetSalHDDis.toTPSTSalHDDis() =
    TPSTSalHDDis(
        FTBchCode   = FTBchCode,
        FTXshDocNo  = FTXshDocNo,
        FDXhdDateIns = FDXhdDateIns,
        FTXhdRefCode = FTXhdRefCode,
        FTXhdDisChgTxt = FTXhdDisChgTxt,
        FTXhdDisChgType = FTXhdDisChgType,
        FCXhdTotalAfDisChg = FCXhdTotalAfDisChg,
        FCXhdDisChg = FCXhdDisChg,
        FCXhdAmt = FCXhdAmt,
        FTDisCode = FTDisCode,
        FTRsnCode = FTRsnCode,
    )

/**
 * Only the discount text, discount type and reference code get a "" fallback. The three amounts
 * and the insert date pass through unchanged. FTDisCode and FTRsnCode are not passed, so they do
 * not reach the tax model through this path.
 */
fun TPSTSalHDDis.toCmlTPSTTaxHDDis() =
    CmlTPSTTaxHDDis(
        FTBchCode = FTBchCode,
        FTXshDocNo = FTXshDocNo,
        FDXhdDateIns = FDXhdDateIns,
        FTXhdDisChgTxt = FTXhdDisChgTxt ?: "",
        FTXhdDisChgType = FTXhdDisChgType ?: "",
        FCXhdTotalAfDisChg = FCXhdTotalAfDisChg,
        FCXhdDisChg = FCXhdDisChg,
        FCXhdAmt = FCXhdAmt,
        FTXhdRefCode = FTXhdRefCode ?: "",
    )
