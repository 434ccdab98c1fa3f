/*
 * Converts rows that hold a receive code, bank, rate and payment amounts for a sale document. The
 * shapes are a remote tax response item, the CTPSTSalRC model, the domain TPSTSalRC and the
 * CmlTPSTTaxRC tax model. All three functions copy field by field without shared state. They
 * differ in how they treat the sequence number, the reason code and nulls.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.data.mapper

import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.domain.TPSTSalRC
import com.jalvarel.adapos5mobile.model.CTPSTSalRC
import com.jalvarel.adapos5mobile.model.TaxInvoice.CmlTPSTTaxRC
import com.jalvarel.adapos5mobile.model.TaxInvoice.remote.response.CSTaxResponse

/**
 * Unlike the CTPSTSalRC mapper, this one does not pass FTRsnCode, and it copies the sequence
 * number with no fallback.
 */
fun CSTaxResponse.RoItem.AoTPSTSalRC.toTPSTSalRC() =
    TPSTSalRC(
        FTBchCode = rtBchCode,
        FTXshDocNo = rtXshDocNo,
        FNXrcSeqNo = rnXrcSeqNo,
        FTRcvCode = rtRcvCode,
        FTRcvName = rtRcvName,
        FTXrcRefNo1 = rtXrcRefNo1,
        FTXrcRefNo2 = rtXrcRefNo2,
        FDXrcRefDate = rdXrcRefDate,
        FTXrcRefDesc = rtXrcRefDesc,
        FTBnkCode = rtBnkCode,
        FTRteCode = rtRteCode,
        FCXrcRteFac = rcXrcRteFac,
        FCXrcFrmLeftAmt = rcXrcFrmLeftAmt,
        FCXrcUsrPayAmt = rcXrcUsrPayAmt,
        FCXrcDep = rcXrcDep,
        FCXrcNet = rcXrcNet,
        FCXrcChg = rcXrcChg,
        FTXrcRmk = rtXrcRmk,
        FTPhwCode = rtPhwCode,
        FTXrcRetDocRef = rtXrcRetDocRef,
        FTXrcStaPayOffline = rtXrcStaPayOffline,
        FDLastUpdOn = rdLastUpdOn,
        FTLastUpdBy = rtLastUpdBy,
        FDCreateOn = rdCreateOn,
        FTCreateBy = rtCreateBy
    )

/**
 * A null FNXrcSeqNo becomes 0, so a row without a sequence number still yields a domain object.
 * Several such rows would all end up with sequence 0.
 */
fun CTPSTSalRC.toTPSTSalRC() =
    TPSTSalRC(
        FTBchCode = FTBchCode,
        FTXshDocNo = FTXshDocNo,
        FNXrcSeqNo = FNXrcSeqNo ?: 0,
        FTRcvCode = FTRcvCode,
        FTRcvName = FTRcvName,
        FTXrcRefNo1 = FTXrcRefNo1,
        FTXrcRefNo2 = FTXrcRefNo2,
        FDXrcRefDate = FDXrcRefDate,
        FTXrcRefDesc = FTXrcRefDesc,
        FTBnkCode = FTBnkCode,
        FTRteCode = FTRteCode,
        FCXrcRteFac = FCXrcRteFac,
        FCXrcFrmLeftAmt = FCXrcFrmLeftAmt,
        FCXrcUsrPayAmt = FCXrcUsrPayAmt,
        FCXrcDep = FCXrcDep,
        FCXrcNet = FCXrcNet,
        FCXrcChg = FCXrcChg,
        FTXrcRmk = FTXrcRmk,
        FTPhwCode = FTPhwCode,
        FTXrcRetDocRef = FTXrcRetDocRef,
        FTXrcStaPayOffline = FTXrcStaPayOffline,
        FDLastUpdOn = FDLastUpdOn,
        FTLastUpdBy = FTLastUpdBy,
        FDCreateOn = FDCreateOn,
        FTCreateBy = FTCreateBy,
        FTRsnCode = FTRsnCode,
    )

/**
 * Every nullable text field falls back to "" and every amount falls back to 0.0. For example, a
 * null FCXrcNet reaches the tax model as 0.0 and can no longer be told apart from a real zero.
 * FTLastUpdBy and FTCreateBy are copied without a fallback, and FTRsnCode is not passed.
 */
fun TPSTSalRC.toCmlTPSTTaxRC() =
    CmlTPSTTaxRC(
        FTBchCode = FTBchCode,
        FTXshDocNo = FTXshDocNo,
        FNXrcSeqNo = FNXrcSeqNo,
        FTRcvCode = FTRcvCode ?: "",
        FTRcvName = FTRcvName ?: "",
        FTXrcRefNo1 = FTXrcRefNo1 ?: "",
        FTXrcRefNo2 = FTXrcRefNo2 ?: "",
        FDXrcRefDate = FDXrcRefDate ?: "",
        FTXrcRefDesc = FTXrcRefDesc ?: "",
        FTBnkCode = FTBnkCode ?: "",
        FTRteCode = FTRteCode ?: "",
        FCXrcRteFac = FCXrcRteFac ?: 0.0,
        FCXrcFrmLeftAmt = FCXrcFrmLeftAmt ?: 0.0,
        FCXrcUsrPayAmt = FCXrcUsrPayAmt ?: 0.0,
        FCXrcDep = FCXrcDep ?: 0.0,
        FCXrcNet = FCXrcNet ?: 0.0,
        FCXrcChg = FCXrcChg ?: 0.0,
        FTXrcRmk = FTXrcRmk ?: "",
        FTPhwCode = FTPhwCode ?: "",
        FTXrcRetDocRef = FTXrcRetDocRef ?: "",
        FTXrcStaPayOffline = FTXrcStaPayOffline ?: "",
        FDLastUpdOn = FDLastUpdOn ?: "",
        FTLastUpdBy = FTLastUpdBy,
        FDCreateOn = FDCreateOn ?: "",
        FTCreateBy = FTCreateBy,
    )
