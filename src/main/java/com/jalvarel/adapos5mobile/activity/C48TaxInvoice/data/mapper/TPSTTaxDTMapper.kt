/*
 * Maps tax document line items between the download response, the stored model CmlTPSTTaxDT and
 * the domain TPSTSalDT. These carry product, unit, VAT, price, quantity, discount, withholding,
 * cost and status fields. Two mappers feed the domain object by named arguments, one from the
 * response and one from a stored row. The third turns a response item into a stored row for
 * saving, passing values by position and replacing nulls in several text fields with empty
 * strings. A line can therefore reach the domain either directly from the response or by way of a
 * saved row.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.data.mapper

import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.domain.TPSTSalDT
import com.jalvarel.adapos5mobile.model.TaxInvoice.CmlTPSTTaxDT
import com.jalvarel.adapos5mobile.model.TaxInvoice.remote.response.CTaxDownloadResponse

/**
 * Copies every field by name and replaces no nulls, unlike toCmlTPSTTaxDT. So a domain line built
 * straight from the response can hold null where a line read back from a row saved through
 * toCmlTPSTTaxDT holds an empty string.
 */
internal fun CTaxDownloadResponse.RoItem.CTPSTTaxDT.toTPSTSalDT(): TPSTSalDT {
    return TPSTSalDT(
        FTBchCode = this.rtBchCode,
        FTXshDocNo = this.rtXshDocNo,
        FNXsdSeqNo = this.rnXsdSeqNo,
        FTPdtCode = this.rtPdtCode,
        FTXsdPdtName = this.rtXsdPdtName,
        FTPunCode = this.rtPunCode,
        FTPunName = this.rtPunName,
        FCXsdFactor = this.rcXsdFactor,
        FTXsdBarCode = this.rtXsdBarCode,
        FTSrnCode = this.rtSrnCode,
        FTXsdVatType = this.rtXsdVatType,
        FTVatCode = this.rtVatCode,
        FTPplCode = this.rtPplCode,
        FCXsdVatRate = this.rcXsdVatRate,
        FTXsdSaleType = this.rtXsdSaleType,
        FCXsdSalePrice = this.rcXsdSalePrice,
        FCXsdQty = this.rcXsdQty,
        FCXsdQtyAll = this.rcXsdQtyAll,
        FCXsdSetPrice = this.rcXsdSetPrice,
        FCXsdAmtB4DisChg = this.rcXsdAmtB4DisChg,
        FTXsdDisChgTxt = this.rtXsdDisChgTxt,
        FCXsdDis = this.rcXsdDis,
        FCXsdChg = this.rcXsdChg,
        FCXsdNet = this.rcXsdNet,
        FCXsdNetAfHD = this.rcXsdNetAfHD,
        FCXsdVat = this.rcXsdVat,
        FCXsdVatable = this.rcXsdVatable,
        FCXsdWhtAmt = this.rcXsdWhtAmt,
        FTXsdWhtCode = this.rtXsdWhtCode,
        FCXsdWhtRate = this.rcXsdWhtRate,
        FCXsdCostIn = this.rcXsdCostIn,
        FCXsdCostEx = this.rcXsdCostEx,
        FTXsdStaPdt = this.rtXsdStaPdt,
        FCXsdQtyLef = this.rcXsdQtyLef,
        FCXsdQtyRfn = this.rcXsdQtyRfn,
        FTXsdStaPrcStk = this.rtXsdStaPrcStk,
        FTXsdStaAlwDis = this.rtXsdStaAlwDis,
        FNXsdPdtLevel = this.rnXsdPdtLevel,
        FTXsdPdtParent = this.rtXsdPdtParent,
        FCXsdQtySet = this.rcXsdQtySet,
        FTPdtStaSet = this.rtPdtStaSet,
        FTXsdRmk = this.rtXsdRmk,
        FDLastUpdOn = this.rdLastUpdOn,
        FTLastUpdBy = this.rtLastUpdBy,
        FDCreateOn = this.rdCreateOn,
        FTCreateBy = this.rtCreateBy
    )
}

/**
 * Copies each stored column by name with no conversion. Any empty string written on save, for
 * example a remark that was null in the response, reaches the domain object as an empty string
 * rather than null.
 */
internal fun CmlTPSTTaxDT.toTPSTSalDT(): TPSTSalDT {
    return TPSTSalDT(
        FTBchCode = this.FTBchCode,
        FTXshDocNo = this.FTXshDocNo,
        FNXsdSeqNo = this.FNXsdSeqNo,
        FTPdtCode = this.FTPdtCode,
        FTXsdPdtName = this.FTXsdPdtName,
        FTPunCode = this.FTPunCode,
        FTPunName = this.FTPunName,
        FCXsdFactor = this.FCXsdFactor,
        FTXsdBarCode = this.FTXsdBarCode,
        FTSrnCode = this.FTSrnCode,
        FTXsdVatType = this.FTXsdVatType,
        FTVatCode = this.FTVatCode,
        FTPplCode = this.FTPplCode,
        FCXsdVatRate = this.FCXsdVatRate,
        FTXsdSaleType = this.FTXsdSaleType,
        FCXsdSalePrice = this.FCXsdSalePrice,
        FCXsdQty = this.FCXsdQty,
        FCXsdQtyAll = this.FCXsdQtyAll,
        FCXsdSetPrice = this.FCXsdSetPrice,
        FCXsdAmtB4DisChg = this.FCXsdAmtB4DisChg,
        FTXsdDisChgTxt = this.FTXsdDisChgTxt,
        FCXsdDis = this.FCXsdDis,
        FCXsdChg = this.FCXsdChg,
        FCXsdNet = this.FCXsdNet,
        FCXsdNetAfHD = this.FCXsdNetAfHD,
        FCXsdVat = this.FCXsdVat,
        FCXsdVatable = this.FCXsdVatable,
        FCXsdWhtAmt = this.FCXsdWhtAmt,
        FTXsdWhtCode = this.FTXsdWhtCode,
        FCXsdWhtRate = this.FCXsdWhtRate,
        FCXsdCostIn = this.FCXsdCostIn,
        FCXsdCostEx = this.FCXsdCostEx,
        FTXsdStaPdt = this.FTXsdStaPdt,
        FCXsdQtyLef = this.FCXsdQtyLef,
        FCXsdQtyRfn = this.FCXsdQtyRfn,
        FTXsdStaPrcStk = this.FTXsdStaPrcStk,
        FTXsdStaAlwDis = this.FTXsdStaAlwDis,
        FNXsdPdtLevel = this.FNXsdPdtLevel,
        FTXsdPdtParent = this.FTXsdPdtParent,
        FCXsdQtySet = this.FCXsdQtySet,
        FTPdtStaSet = this.FTPdtStaSet,
        FTXsdRmk = this.FTXsdRmk,
        FDLastUpdOn = this.FDLastUpdOn,
        FTLastUpdBy = this.FTLastUpdBy,
        FDCreateOn = this.FDCreateOn,
        FTCreateBy = this.FTCreateBy
    )
}

internal fun CTaxDownloadResponse.RoItem.CTPSTTaxDT.toCmlTPSTTaxDT(): CmlTPSTTaxDT{
    // The arguments are positional, so their order must match the CmlTPSTTaxDT constructor, not
    // the named mappers. rtPplCode is passed after rtXsdRmk here rather than after rtVatCode, and
    // the withholding code sits between the withholding amount and rate. Only the withholding
    // code, the product, stock and discount-allowed status fields, the parent, the set status, the
    // remark and the price list code get ?: "". All other fields pass as they are, so the
    // constructor must accept their nullability. For example, a response with rtXsdRmk null saves
    // an empty remark.
    return CmlTPSTTaxDT(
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
        this.rtXsdWhtCode ?: "",
        this.rcXsdWhtRate,
        this.rcXsdCostIn,
        this.rcXsdCostEx,
        this.rtXsdStaPdt ?: "",
        this.rcXsdQtyLef,
        this.rcXsdQtyRfn,
        this.rtXsdStaPrcStk ?: "",
        this.rtXsdStaAlwDis ?: "",

        this.rnXsdPdtLevel,
        this.rtXsdPdtParent ?: "",
        this.rcXsdQtySet,
        this.rtPdtStaSet ?: "",
        this.rtXsdRmk ?: "",
        this.rtPplCode ?: "",
        this.rdLastUpdOn,
        this.rtLastUpdBy,
        this.rdCreateOn,
        this.rtCreateBy
    )
}
