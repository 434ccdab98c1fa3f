/*
 * Pairs a VAT rate with its total, both as text, and can be written with Java serialization.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State

import java.io.Serializable

data class CVatPdtList(
    var tVatRate: String = "",
    var tVatTotel: String = ""
) : Serializable
