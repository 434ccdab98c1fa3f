/*
 * Converts tax document discount rows between three shapes: the downloaded response item, the
 * stored model CmlTPSTTaxDTDis and the domain TPSTSalDTDis. Both domain mappers copy fields by
 * name. The discount and reason codes reach the domain object only on the response path.
 * toCmlTPSTTaxDTDis builds a new stored-model object from an existing one, passing its values by
 * position.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.data.mapper

import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.domain.TPSTSalDTDis
import com.jalvarel.adapos5mobile.model.TaxInvoice.CmlTPSTTaxDTDis
import com.jalvarel.adapos5mobile.model.TaxInvoice.remote.response.CTaxDownloadResponse

/**
 * Copies all twelve fields one to one with no defaults or null handling, so the discount and
 * reason codes carry whatever the response held.
 */
internal fun CTaxDownloadResponse.RoItem.CTPSTTaxDTDis.toTPSTSalDTDis(): TPSTSalDTDis {
    return TPSTSalDTDis(
        FTBchCode = rtBchCode,
        FTXshDocNo = rtXshDocNo,
        FNXsdSeqNo = rnXsdSeqNo,
        FDXddDateIns = rdXddDateIns,
        FTXddRefCode = rtXddRefCode,
        FNXddStaDis = rnXddStaDis,
        FTXddDisChgTxt = rtXddDisChgTxt,
        FTXddDisChgType = rtXddDisChgType,
        FCXddNet = rcXddNet,
        FCXddValue = rcXddValue,
        FTDisCode = rtDisCode,
        FTRsnCode = rtRsnCode
    )
}

/**
 * Fields missing from the stored row are filled with fixed values: empty discount and reason
 * codes. The sequence number is taken from the stored row.
 */
internal fun CmlTPSTTaxDTDis.toTPSTSalDTDis(): TPSTSalDTDis {
    return TPSTSalDTDis(
        FTBchCode = FTBchCode,
        FTXshDocNo = FTXshDocNo,
        FNXsdSeqNo = FNXsdSeqNo,
        FDXddDateIns = FDXddDateIns,
        FTXddRefCode = FTXddRefCode,
        FNXddStaDis = FNXddStaDis,
        FTXddDisChgTxt = FTXddDisChgTxt,
        FTXddDisChgType = FTXddDisChgType,
        FCXddNet = FCXddNet,
        FCXddValue = FCXddValue,
        FTDisCode = "",
        FTRsnCode = ""
    )
}

internal fun CmlTPSTTaxDTDis.toCmlTPSTTaxDTDis() : CmlTPSTTaxDTDis{
    // The arguments are positional and must follow the CmlTPSTTaxDTDis constructor order. Here the
    // date comes before the status, and the reference code and sequence number come last. Moving
    // same-typed arguments would swap values without any compile error.
    return CmlTPSTTaxDTDis(
        this.FTBchCode,
        this.FTXshDocNo,
        this.FDXddDateIns,
        this.FNXddStaDis,
        this.FTXddDisChgTxt,
        this.FTXddDisChgType,
        this.FCXddNet,
        this.FCXddValue,
        this.FTXddRefCode,
        this.FNXsdSeqNo
    )
}
