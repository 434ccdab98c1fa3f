/*
 * Holds customer search fields, the matching customers and a loading flag; each field starts empty
 * or false.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State

data class C48TaxSearchCustomerState (
    var tCstPhoneNo: String = "",
    var tCstId: String = "",
    var tCstName: String = "",
    var tCstCode: String = "",
    var tCstMemID: String = "",
    var tCstTaxID : String = "",
    var aoCstList: List<CTaxInvidceCstList> = listOf(),
    var bLoading: Boolean = false
)
