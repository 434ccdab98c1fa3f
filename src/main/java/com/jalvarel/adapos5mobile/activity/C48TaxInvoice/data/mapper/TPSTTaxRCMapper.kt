/*
 * Converts receipt records between three shapes: the downloaded response item, the stored
 * CmlTPSTTaxRC and the domain TPSTSalRC. Each mapper is an extension function that copies fields
 * positionally into the target constructor, so no state is shared and the calls can run in any
 * order.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.data.mapper

import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.domain.TPSTSalRC
import com.jalvarel.adapos5mobile.model.TaxInvoice.CmlTPSTTaxRC
import com.jalvarel.adapos5mobile.model.TaxInvoice.remote.response.CTaxDownloadResponse

/**
 * Arguments follow the TPSTSalRC constructor order exactly, and reordering its parameters would
 * silently swap same-typed values. The final argument, which the CmlTPSTTaxRC mapper passes as
 * null, is omitted here.
 */
fun CTaxDownloadResponse.RoItem.CTPSTTaxRC.toTPSTSalRC(): TPSTSalRC {

    return TPSTSalRC(this.rtBchCode,this.rtXshDocNo,
        this.rnXrcSeqNo,this.rtRcvCode,this.rtRcvName,
        this.rtXrcRefNo1,this.rtXrcRefNo2,
        this.rdXrcRefDate,this.rtXrcRefDesc,
        this.rtBnkCode,this.rtRteCode,
        this.rcXrcRteFac,
        this.rcXrcFrmLeftAmt,
        this.rcXrcUsrPayAmt,this.rcXrcDep,
        this.rcXrcNet,this.rcXrcChg,
        this.rtXrcRmk,this.rtPhwCode,
        this.rtXrcRetDocRef,this.rtXrcStaPayOffline,
        this.rdLastUpdOn,this.rtLastUpdBy,
        this.rdCreateOn,this.rtCreateBy)
}

fun CmlTPSTTaxRC.toTPSTSalRC(): TPSTSalRC {

    return TPSTSalRC(FTBchCode,FTXshDocNo,
        FNXrcSeqNo,FTRcvCode,FTRcvName,
        FTXrcRefNo1,FTXrcRefNo2,
        FDXrcRefDate,FTXrcRefDesc,
        FTBnkCode,FTRteCode,
        FCXrcRteFac,
        FCXrcFrmLeftAmt,
        FCXrcUsrPayAmt, FCXrcDep,
        FCXrcNet, FCXrcChg,
        FTXrcRmk,FTPhwCode,
        FTXrcRetDocRef,FTXrcStaPayOffline,
        FDLastUpdOn, FTLastUpdBy,
        FDCreateOn,FTCreateBy,null)
}

fun CTaxDownloadResponse.RoItem.CTPSTTaxRC.toCmlTPSTTaxRC(): CmlTPSTTaxRC {
    // Optional text fields that are null become empty strings, so a missing rtXrcRefNo1 is stored
    // as "" instead of null, while key, amount and audit fields pass through unchanged.
    val rc = CmlTPSTTaxRC(this.rtBchCode,this.rtXshDocNo,
        this.rnXrcSeqNo,this.rtRcvCode,
        this.rtRcvName,
        this.rtXrcRefNo1 ?: "",this.rtXrcRefNo2 ?: "",
        this.rdXrcRefDate ?: "",this.rtXrcRefDesc ?: "",
        this.rtBnkCode ?: "",this.rtRteCode ?: "",
        this.rcXrcRteFac,this.rcXrcFrmLeftAmt,
        this.rcXrcUsrPayAmt,this.rcXrcDep,
        this.rcXrcNet,this.rcXrcChg,
        this.rtXrcRmk ?: "",this.rtPhwCode ?: "",
        this.rtXrcRetDocRef ?: "",this.rtXrcStaPayOffline ?: "",
        this.rdLastUpdOn,this.rtLastUpdBy,
        this.rdCreateOn,this.rtCreateBy)

    return rc
}
