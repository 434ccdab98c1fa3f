/*
 * Converts discount and charge lines for a sales detail row from two sources, a remote tax
 * response item and a sync record, into the domain TPSTSalDTDis, then from that domain record into
 * CmlTPSTTaxDTDis. The two inbound mappings copy every value as it is, nulls included. Only the
 * outbound mapping replaces nulls, using "", 0 or 0.0.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.data.mapper

import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.domain.TPSTSalDTDis
import com.jalvarel.adapos5mobile.model.TaxInvoice.CmlTPSTTaxDTDis
import com.jalvarel.adapos5mobile.model.TaxInvoice.remote.response.CSTaxResponse
import com.jalvarel.adapos5mobile.model.sync.cmlGetSalDTDis

fun CSTaxResponse.RoItem.AoTPSTSalDTDi.toTPSTSalDTDis(): TPSTSalDTDis {
    return TPSTSalDTDis(
        this.rtBchCode,
        this.rtXshDocNo,
        this.rnXsdSeqNo,
        this.rdXddDateIns,
        this.rtXddRefCode,
        this.rnXddStaDis,
        this.rtXddDisChgTxt,
        this.rtXddDisChgType,
        this.rcXddNet,
        this.rcXddValue,
        this.rtDisCode,
        this.rtRsnCode
    )
}
fun cmlGetSalDTDis.toTPSTSalDTDis(): TPSTSalDTDis {
    return TPSTSalDTDis(
        this.FTBchCode,
        this.FTXshDocNo,
        this.FNXsdSeqNo,
        this.FDXddDateIns,
        this.FTXddRefCode,
        this.FNXddStaDis,
        this.FTXddDisChgTxt,
        this.FTXddDisChgType,
        this.FCXddNet,
        this.FCXddValue,
        this.FTDisCode,
        this.FTRsnCode
    )
}

/**
 * Arguments are positional, and their order differs from the domain's: the date comes before the
 * status, and the reference code and sequence number come last. Only ten of the twelve domain
 * values are passed; the discount and reason codes are not.
 */
fun TPSTSalDTDis.toCmlTPSTTaxDTDis(): CmlTPSTTaxDTDis {
    return CmlTPSTTaxDTDis(
        this.FTBchCode ?: "",
        this.FTXshDocNo ?: "",
        this.FDXddDateIns ?: "",
        this.FNXddStaDis?.toInt() ?: 0,
        this.FTXddDisChgTxt ?: "",
        this.FTXddDisChgType ?: "",
        this.FCXddNet ?: 0.0,
        this.FCXddValue ?: 0.0,
        this.FTXddRefCode ?: "",
        this.FNXsdSeqNo?.toInt() ?: 0
    )
}
