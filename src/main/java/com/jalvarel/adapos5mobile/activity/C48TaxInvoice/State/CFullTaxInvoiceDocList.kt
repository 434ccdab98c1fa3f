/*
 * Pairs a document number with its total, both as text, and is Serializable.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State

import java.io.Serializable

data class CFullTaxInvoiceDocList(
    var tDocNo: String = "",
    var tTotal: String = ""
) : Serializable
