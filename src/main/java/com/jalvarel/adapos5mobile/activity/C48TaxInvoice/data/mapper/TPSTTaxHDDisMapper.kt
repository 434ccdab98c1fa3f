package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.data.mapper

import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.domain.TPSTSalHDDis
import com.jalvarel.adapos5mobile.model.TaxInvoice.CmlTPSTTaxHDDis
import com.jalvarel.adapos5mobile.model.TaxInvoice.remote.response.CTaxDownloadResponse

/**
 * The branch code and the second-to-last argument are always empty here. The reason code comes
 * from the response, so a sale discount built this way keeps its reason.
 */
fun CTaxDownloadResponse.RoItem.CTPSTTaxHDDis.toTPSTSalHDDis() : TPSTSalHDDis {
    return TPSTSalHDDis(
        "",
        this.rtXshDocNo,
        this.rdXhdDateIns,
        this.rtXhdRefCode,
        this.rtXhdDisChgTxt,
        this.rtXhdDisChgType,
        this.rcXhdTotalAfDisChg,
        this.rcXhdDisChg,
        this.rcXhdAmt,
        "",
        this.rtRsnCode
    )
}

/**
 * The local record has no reason code, so the last argument is always empty. The branch code,
 * which the download mapper leaves blank, is kept.
 */
fun CmlTPSTTaxHDDis.toTPSTSalHDDis() : TPSTSalHDDis {
    return TPSTSalHDDis(
        this.FTBchCode,
        this.FTXshDocNo,
        this.FDXhdDateIns,
        this.FTXhdRefCode,
        this.FTXhdDisChgTxt,
        this.FTXhdDisChgType,
        this.FCXhdTotalAfDisChg,
        this.FCXhdDisChg,
        this.FCXhdAmt,
        "",
        ""
    )
}

/**
 * Arguments are positional, and the branch code goes first and the reference code last. This is
 * the reverse of the TPSTSalHDDis order, so any change to either constructor must be checked
 * against this order.
 */
fun CTaxDownloadResponse.RoItem.CTPSTTaxHDDis.toCmlTPSTTaxHDDis() : CmlTPSTTaxHDDis {
    return CmlTPSTTaxHDDis(
        this.rtBchCode ?: "",
        this.rtXshDocNo,
        this.rdXhdDateIns,
        this.rtXhdDisChgTxt,
        this.rtXhdDisChgType,
        this.rcXhdTotalAfDisChg,
        this.rcXhdDisChg,
        this.rcXhdAmt,
        this.rtXhdRefCode,
    )
}
