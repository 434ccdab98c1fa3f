/*
 * Holds one mutable record whose only required values are FTBchCode, FTXshDocNo, FNXrcSeqNo,
 * FTLastUpdBy and FTCreateBy; every other field defaults to null, with dates kept as Strings.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.domain

import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy use every constructor field, and Serializable lets
 * instances pass through Java serialization.
 */
data class TPSTSalRC(
    var FTBchCode: String,
    var FTXshDocNo: String,
    var FNXrcSeqNo: Int,
    var FTRcvCode: String? = null,
    var FTRcvName: String? = null,
    var FTXrcRefNo1: String? = null,
    var FTXrcRefNo2: String? = null,
    var FDXrcRefDate: String? = null,
    var FTXrcRefDesc: String? = null,
    var FTBnkCode: String? = null,
    var FTRteCode: String? = null,
    var FCXrcRteFac: Double? = null,
    var FCXrcFrmLeftAmt: Double? = null,
    var FCXrcUsrPayAmt: Double? = null,
    var FCXrcDep: Double? = null,
    var FCXrcNet: Double? = null,
    var FCXrcChg: Double? = null,
    var FTXrcRmk: String? = null,
    var FTPhwCode: String? = null,
    var FTXrcRetDocRef: String? = null,
    var FTXrcStaPayOffline: String? = null,
    var FDLastUpdOn: String? = null,
    var FTLastUpdBy: String,
    var FDCreateOn: String? = null,
    var FTCreateBy: String,
    var FTRsnCode: String? = null
) : Serializable
