package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.data.mapper

import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.domain.TPSTSalRC
import com.jalvarel.adapos5mobile.model.CTPSTSalRC
import com.jalvarel.adapos5mobile.model.TaxInvoice.CmlTPSTTaxRC
import com.jalvarel.adapos5mobile.model.TaxInvoice.remote.response.CSTaxResponse

/**
 * Copies the remote receipt row as is. The reason code is not set here, unlike in the local mapper
 * below.
 */
fun CSTaxResponse.RoItem.AoTPSTSalRC.toTPSTSalRC() =
    TPSTSalRC(
        fTBchCode = rtBchCode,
        fTXshDocNo = rtXshDocNo,
        fNXrcSeqNo = rnXrcSeqNo,
        fTRcvCode = rtRcvCode,
        fTRcvName = rtRcvName,
        fTXrcRefNo1 = rtXrcRefNo1,
        fTXrcRefNo2 = rtXrcRefNo2,
        fDXrcRefDate = rdXrcRefDate,
        fTXrcRefDesc = rtXrcRefDesc,
        fTBnkCode = rtBnkCode,
        fTRteCode = rtRteCode,
        fCXrcRteFac = rcXrcRteFac,
        fCXrcFrmLeftAmt = rcXrcFrmLeftAmt,
        fCXrcUsrPayAmt = rcXrcUsrPayAmt,
        fCXrcDep = rcXrcDep,
        fCXrcNet = rcXrcNet,
        fCXrcChg = rcXrcChg,
        fTXrcRmk = rtXrcRmk,
        fTPhwCode = rtPhwCode,
        fTXrcRetDocRef = rtXrcRetDocRef,
        fTXrcStaPayOffline = rtXrcStaPayOffline,
        fDLastUpdOn = rdLastUpdOn,
        fTLastUpdBy = rtLastUpdBy,
        fDCreateOn = rdCreateOn,
        fTCreateBy = rtCreateBy
    )

/**
 * A missing sequence number becomes 0. Every other field, including the reason code, passes
 * through unchanged.
 */
fun CTPSTSalRC.toTPSTSalRC() =
    TPSTSalRC(
        fTBchCode = FTBchCode,
        fTXshDocNo = FTXshDocNo,
        fNXrcSeqNo = FNXrcSeqNo ?: 0,
        fTRcvCode = FTRcvCode,
        fTRcvName = FTRcvName,
        fTXrcRefNo1 = FTXrcRefNo1,
        fTXrcRefNo2 = FTXrcRefNo2,
        fDXrcRefDate = FDXrcRefDate,
        fTXrcRefDesc = FTXrcRefDesc,
        fTBnkCode = FTBnkCode,
        fTRteCode = FTRteCode,
        fCXrcRteFac = FCXrcRteFac,
        fCXrcFrmLeftAmt = FCXrcFrmLeftAmt,
        fCXrcUsrPayAmt = FCXrcUsrPayAmt,
        fCXrcDep = FCXrcDep,
        fCXrcNet = FCXrcNet,
        fCXrcChg = FCXrcChg,
        fTXrcRmk = FTXrcRmk,
        fTPhwCode = FTPhwCode,
        fTXrcRetDocRef = FTXrcRetDocRef,
        fTXrcStaPayOffline = FTXrcStaPayOffline,
        fDLastUpdOn = FDLastUpdOn,
        fTLastUpdBy = FTLastUpdBy,
        fDCreateOn = FDCreateOn,
        fTCreateBy = FTCreateBy,
        fTRsnCode = FTRsnCode,
    )

/**
 * Every text and date field becomes "" and every amount becomes 0.0 when null. For example, a null
 * change amount becomes 0.0. fTLastUpdBy and fTCreateBy have no fallback and pass through as they
 * are. The reason code is not carried into the tax model.
 */
fun TPSTSalRC.toCmlTPSTTaxRC() =
    CmlTPSTTaxRC(
        fTBchCode = fTBchCode,
        fTXshDocNo = fTXshDocNo,
        fNXrcSeqNo = fNXrcSeqNo,
        fTRcvCode = fTRcvCode ?: "",
        fTRcvName = fTRcvName ?: "",
        fTXrcRefNo1 = fTXrcRefNo1 ?: "",
        fTXrcRefNo2 = fTXrcRefNo2 ?: "",
        fDXrcRefDate = fDXrcRefDate ?: "",
        fTXrcRefDesc = fTXrcRefDesc ?: "",
        fTBnkCode = fTBnkCode ?: "",
        fTRteCode = fTRteCode ?: "",
        fCXrcRteFac = fCXrcRteFac ?: 0.0,
        fCXrcFrmLeftAmt = fCXrcFrmLeftAmt ?: 0.0,
        fCXrcUsrPayAmt = fCXrcUsrPayAmt ?: 0.0,
        fCXrcDep = fCXrcDep ?: 0.0,
        fCXrcNet = fCXrcNet ?: 0.0,
        fCXrcChg = fCXrcChg ?: 0.0,
        fTXrcRmk = fTXrcRmk ?: "",
        fTPhwCode = fTPhwCode ?: "",
        fTXrcRetDocRef = fTXrcRetDocRef ?: "",
        fTXrcStaPayOffline = fTXrcStaPayOffline ?: "",
        fDLastUpdOn = fDLastUpdOn ?: "",
        fTLastUpdBy = fTLastUpdBy,
        fDCreateOn = fDCreateOn ?: "",
        fTCreateBy = fTCreateBy,
    )
