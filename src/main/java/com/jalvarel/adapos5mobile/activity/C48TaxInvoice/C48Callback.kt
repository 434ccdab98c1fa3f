/*
 * Callback interface whose methods all have empty default bodies, so an implementer overrides only
 * the ones it needs. The methods carry cancel-tax data, a reason, a customer, a tax ID or a tax
 * search selection to whoever implements it.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice

import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.C48CancelTaxState
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.CReasonList
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.CSTaxIDList
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.CTaxIdList
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.CTaxInvidceCstList
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.SearchType

interface C48Callback {
    fun C_SETxDataCancelTax(poData: C48CancelTaxState) {}
    fun C_GETxRsn(poRsn: CReasonList) {}
    fun C_GETxSelectCustomer(poCustomer: CTaxInvidceCstList) {}
    fun C_GETxSelectTaxID(poTaxID: CTaxIdList){}
    /**
     * Passes the selected search item along with the search mode, a numeric search type and a
     * document type string.
     */
    fun C_GETxSelectSearchTax(poSTax: CSTaxIDList, peChkSearch: SearchType, pnSearchType: Int, pnDocType: String){}
}
