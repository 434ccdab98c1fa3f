/*
 * Holds the taxpayer number being searched, its matching results and a loading flag.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State

data class C48TaxIDState(
    // เลขที่ผู้เสียภาษี
    var tTaxSearch: String = "",
    var aoTaxIdList : List<CTaxIdList> = listOf(),
    var bLoading: Boolean = false
)
