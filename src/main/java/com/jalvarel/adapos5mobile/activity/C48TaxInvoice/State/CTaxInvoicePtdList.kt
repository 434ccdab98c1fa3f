/*
 * Holds one tax invoice product line; amounts are text, while quantity and the tax figures are
 * Double values that default to 0.0.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State

import java.io.Serializable

/**
 * Every property has a default, so a no-argument instance works; Serializable lets it be written
 * with Java serialization.
 */
data class CTaxInvoicePtdList(
    var tNo   : String = "",
    var tDocNo : String = "",
    var tBarCode : String = "",
    var tPdtName : String = "",
    var tUnit : String = "",
    var tQty : Double = 0.0,
    var tPrice : String = "",
    var tDisCha : String = "",
    var tTotal : String = "",
    var tTotalDisCha : String = "",

    var tVat : String = "",
    var tVatable : String = "",
    var tSumTotal : String = "",

    var nTherelsTax : Double = 0.0,

    var nTaxExemption: Double = 0.0,

    var nVatRate: Double = 0.0,

) : Serializable
