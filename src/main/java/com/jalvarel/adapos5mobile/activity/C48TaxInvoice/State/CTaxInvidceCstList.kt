/*
 * Holds one customer row with ID, name, tax ID and phone; bSelect starts false and marks whether
 * the row is chosen.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State

data class CTaxInvidceCstList(
    var tCstID   : String = "",
    var tCstName : String = "",
    var tTaxID : String = "",
    var tPhone : String  = "",
    var bSelect : Boolean = false
)
