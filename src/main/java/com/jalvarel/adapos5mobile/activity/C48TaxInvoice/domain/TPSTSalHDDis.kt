/*
 * Holds one record of string codes and three Double amounts, and implements Serializable so it can
 * be passed as a serialized value.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.domain

import java.io.Serializable

/**
 * The three nullable strings default to null and the amounts default to 0.0; the other five
 * strings are required, and two of them follow the defaulted amounts, so callers that skip any
 * default must pass those two as named arguments.
 */
data class TPSTSalHDDis(
    var FTBchCode: String,
    var FTXshDocNo: String,
    var FDXhdDateIns: String,
    var FTXhdRefCode: String? = null,
    var FTXhdDisChgTxt: String? = null,
    var FTXhdDisChgType: String? = null,
    var FCXhdTotalAfDisChg: Double = 0.0,
    var FCXhdDisChg: Double = 0.0,
    var FCXhdAmt: Double = 0.0,
    var FTDisCode: String,
    var FTRsnCode: String,
) : Serializable
