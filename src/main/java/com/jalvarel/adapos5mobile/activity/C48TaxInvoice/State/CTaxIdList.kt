/*
 * Holds one tax ID entry's ID, name, phone, fax, branch and two address lines as text, plus a
 * bSelect flag that starts false.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State

data class CTaxIdList(
    var tTaxID: String = "",
    var tTaxName: String = "",
    var tTaxTel: String = "",
    var tTaxFax: String = "",
    var tTaxBranch: String = "",
    var tTaxAddress: String = "",
    var tTaxAddress2: String = "",
    var bSelect: Boolean = false
)
