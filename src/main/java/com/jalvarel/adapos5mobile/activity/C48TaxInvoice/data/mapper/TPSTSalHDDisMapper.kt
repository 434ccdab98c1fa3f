package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.data.mapper

import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.domain.TPSTSalHDDis
import com.jalvarel.adapos5mobile.model.TaxInvoice.CmlTPSTTaxHDDis
import com.jalvarel.adapos5mobile.model.TaxInvoice.remote.response.CSTaxResponse
import com.jalvarel.adapos5mobile.model.sync.cmlGetSalHDDis

/**
 * Copies the remote discount row field for field with no defaults, so any null in the response
 * stays null in the domain record.
 */
fun CSTaxResponse.RoItem.AoTPSTSalHDDi.toTPSTSalHDDis() =
    TPSTSalHDDis(
        fTBchCode   = rtBchCode,
        fTXshDocNo  = rtXshDocNo,
        fDXhdDateIns = rdXhdDateIns,
        fTXhdRefCode = rtXhdRefCode,
        fTXhdDisChgTxt  = rtXhdDisChgTxt,
        fTXhdDisChgType = rtXhdDisChgType,
        fCXhdTotalAfDisChg = rcXhdTotalAfDisChg,
        fCXhdDisChg     = rcXhdDisChg,
        fCXhdAmt        = rcXhdAmt,
        fTDisCode       = rtDisCode,
        fTRsnCode       = rtRsnCode
    )

/**
 * The sync row maps one to one onto the same domain fields as the remote row.
 */
fun cmlGetSalHDDis.toTPSTSalHDDis() =
    TPSTSalHDDis(
        fTBchCode   = FTBchCode,
        fTXshDocNo  = FTXshDocNo,
        fDXhdDateIns = FDXhdDateIns,
        fTXhdRefCode = FTXhdRefCode,
        fTXhdDisChgTxt = FTXhdDisChgTxt,
        fTXhdDisChgType = FTXhdDisChgType,
        fCXhdTotalAfDisChg = FCXhdTotalAfDisChg,
        fCXhdDisChg = FCXhdDisChg,
        fCXhdAmt = FCXhdAmt,
        fTDisCode = FTDisCode,
        fTRsnCode = FTRsnCode,
    )

/**
 * Only text fields fall back to "". The insert date and the three amounts pass through unchanged.
 * Discount and reason codes are not carried into the tax model.
 */
fun TPSTSalHDDis.toCmlTPSTTaxHDDis() =
    CmlTPSTTaxHDDis(
        fTBchCode = fTBchCode,
        fTXshDocNo = fTXshDocNo,
        fDXhdDateIns = fDXhdDateIns,
        fTXhdDisChgTxt = fTXhdDisChgTxt ?: "",
        fTXhdDisChgType = fTXhdDisChgType ?: "",
        fCXhdTotalAfDisChg = fCXhdTotalAfDisChg,
        fCXhdDisChg = fCXhdDisChg,
        fCXhdAmt = fCXhdAmt,
        fTXhdRefCode = fTXhdRefCode ?: "",
    )
