/*
 * Holds a list of CReasonList entries in a mutable data class that starts empty.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State

data class C48CreditNoteReasonState(
    var aoReasonList : List<CReasonList> = emptyList()
)
