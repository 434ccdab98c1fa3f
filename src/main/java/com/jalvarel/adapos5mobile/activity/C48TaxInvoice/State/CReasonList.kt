/*
 * Holds a user code and reason text, with a selection flag that starts false.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State

data class CReasonList (
    var tUserCode: String,
    var tReason: String,
    var bSelect: Boolean = false
)
