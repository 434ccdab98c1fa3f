/*
 * Lets tab content show or hide the host's tab bar and relabel its second tab.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice

interface C48Listener {
    fun visibleTab(isVisible : Boolean)
    fun setTextTab(pnTaxType : Int)
}
