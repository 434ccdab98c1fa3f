/*
 * Converts sales detail lines into the domain TPSTSalDT from two sources, a remote tax response
 * item and the local CTPSTSalDT model, then from TPSTSalDT into CmlTPSTTaxDT. Each of the three
 * builds its target from 46 positional arguments, so the argument order must match each
 * constructor exactly; moving one same-typed value would compile but store it in the wrong field.
 * The inbound mappings carry nulls through to the domain record, and most of them are replaced
 * only on the outbound step.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.data.mapper

import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.domain.TPSTSalDT
import com.jalvarel.adapos5mobile.model.CTPSTSalDT
import com.jalvarel.adapos5mobile.model.TaxInvoice.CmlTPSTTaxDT
import com.jalvarel.adapos5mobile.model.TaxInvoice.remote.response.CSTaxResponse

/**
 * The stock-processing status is the only value that gets a fallback here, becoming "" when null;
 * every other value, null included, is copied unchanged.
 */
fun CSTaxResponse.RoItem.AoTPSTSalDT.toTPSTSalDT(): TPSTSalDT {
    return TPSTSalDT(
        this.rtBchCode,
        this.rtXshDocNo,
        this.rnXsdSeqNo,
        this.rtPdtCode,
        this.rtXsdPdtName,
        this.rtPunCode,
        this.rtPunName,
        this.rcXsdFactor,
        this.rtXsdBarCode,
        this.rtSrnCode,
        this.rtXsdVatType,
        this.rtVatCode,
        this.rtPplCode,
        this.rcXsdVatRate,
        this.rtXsdSaleType,
        this.rcXsdSalePrice,
        this.rcXsdQty,
        this.rcXsdQtyAll,
        this.rcXsdSetPrice,
        this.rcXsdAmtB4DisChg,
        this.rtXsdDisChgTxt,
        this.rcXsdDis,
        this.rcXsdChg,
        this.rcXsdNet,
        this.rcXsdNetAfHD,
        this.rcXsdVat,
        this.rcXsdVatable,
        this.rcXsdWhtAmt,
        this.rtXsdWhtCode,
        this.rcXsdWhtRate,
        this.rcXsdCostIn,
        this.rcXsdCostEx,
        this.rtXsdStaPdt,
        this.rcXsdQtyLef,
        this.rcXsdQtyRfn,
        this.rtXsdStaPrcStk ?: "",
        this.rtXsdStaAlwDis,
        this.rnXsdPdtLevel,
        this.rtXsdPdtParent,
        this.rcXsdQtySet,
        this.rtPdtStaSet,
        this.rtXsdRmk,
        this.rdLastUpdOn,
        this.rtLastUpdBy,
        this.rdCreateOn,
        this.rtCreateBy
    )
}
/**
 * Follows the remote mapping field for field, with the same "" fallback for the stock-processing
 * status, so a line from either source gives the same domain shape.
 */
fun CTPSTSalDT.toTPSTSalDT(): TPSTSalDT {
    return TPSTSalDT(
        this.FTBchCode,
        this.FTXshDocNo,
        this.FNXsdSeqNo,
        this.FTPdtCode,
        this.FTXsdPdtName,
        this.FTPunCode,
        this.FTPunName,
        this.FCXsdFactor,
        this.FTXsdBarCode,
        this.FTSrnCode,
        this.FTXsdVatType,
        this.FTVatCode,
        this.FTPplCode,
        this.FCXsdVatRate,
        this.FTXsdSaleType,
        this.FCXsdSalePrice,
        this.FCXsdQty,
        this.FCXsdQtyAll,
        this.FCXsdSetPrice,
        this.FCXsdAmtB4DisChg,
        this.FTXsdDisChgTxt,
        this.FCXsdDis,
        this.FCXsdChg,
        this.FCXsdNet,
        this.FCXsdNetAfHD,
        this.FCXsdVat,
        this.FCXsdVatable,
        this.FCXsdWhtAmt,
        this.FTXsdWhtCode,
        this.FCXsdWhtRate,
        this.FCXsdCostIn,
        this.FCXsdCostEx,
        this.FTXsdStaPdt,
        this.FCXsdQtyLef,
        this.FCXsdQtyRfn,
        this.FTXsdStaPrcStk ?: "",
        this.FTXsdStaAlwDis,
        this.FNXsdPdtLevel,
        this.FTXsdPdtParent,
        this.FCXsdQtySet,
        this.FTPdtStaSet,
        this.FTXsdRmk,
        this.FDLastUpdOn,
        this.FTLastUpdBy,
        this.FDCreateOn,
        this.FTCreateBy
    )
}

/**
 * The price-level code moves from 13th place to 42nd, after the remark, to match this
 * constructor's order. Nullable numbers become 0.0, or 0 for the product level, and optional codes
 * and texts become "". These pass through without a fallback: the branch, document, sequence,
 * product, unit, VAT type, sale type, product status, allow-discount and set-status values, and
 * the four audit fields.
 */
fun TPSTSalDT.toCmlTPSTTaxDT(): CmlTPSTTaxDT {
    return CmlTPSTTaxDT(
        this.FTBchCode,
        this.FTXshDocNo,
        this.FNXsdSeqNo,
        this.FTPdtCode,
        this.FTXsdPdtName,
        this.FTPunCode,
        this.FTPunName,
        this.FCXsdFactor ?: 0.0,
        this.FTXsdBarCode ?: "",
        this.FTSrnCode ?: "",
        this.FTXsdVatType,
        this.FTVatCode ?: "",
        this.FCXsdVatRate ?: 0.0,
        this.FTXsdSaleType,
        this.FCXsdSalePrice ?: 0.0,
        this.FCXsdQty ?: 0.0,
        this.FCXsdQtyAll ?: 0.0,
        this.FCXsdSetPrice ?: 0.0,
        this.FCXsdAmtB4DisChg ?: 0.0,
        this.FTXsdDisChgTxt ?: "",
        this.FCXsdDis ?: 0.0,
        this.FCXsdChg ?: 0.0,
        this.FCXsdNet ?: 0.0,
        this.FCXsdNetAfHD ?: 0.0,
        this.FCXsdVat ?: 0.0,
        this.FCXsdVatable ?: 0.0,
        this.FCXsdWhtAmt ?: 0.0,
        this.FTXsdWhtCode ?: "",
        this.FCXsdWhtRate ?: 0.0,
        this.FCXsdCostIn ?: 0.0,
        this.FCXsdCostEx ?: 0.0,
        this.FTXsdStaPdt,
        this.FCXsdQtyLef ?: 0.0,
        this.FCXsdQtyRfn ?: 0.0,
        this.FTXsdStaPrcStk ?: "",
        this.FTXsdStaAlwDis,
        this.FNXsdPdtLevel ?: 0,
        this.FTXsdPdtParent ?: "",
        this.FCXsdQtySet ?: 0.0,
        this.FTPdtStaSet,
        this.FTXsdRmk ?: "",
        this.FTPplCode ?: "",
        this.FDLastUpdOn,
        this.FTLastUpdBy,
        this.FDCreateOn,
        this.FTCreateBy
    )
}
