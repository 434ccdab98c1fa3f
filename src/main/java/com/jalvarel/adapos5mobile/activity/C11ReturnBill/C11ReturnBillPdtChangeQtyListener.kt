/*
 * Receives the quantity that the C08ChangeQTY dialog confirms and applies it to the matching item
 * in C11ReturnBillPdt.aoFilter, rebuilding its amount, or shows an error when it exceeds the
 * returnable quantity.
 */
package com.jalvarel.adapos5mobile.activity.C11ReturnBill

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C08Sale.C08ChangeQTY
import com.jalvarel.adapos5mobile.model.cmlShowReferitems
import com.jalvarel.adapos5mobile.utilities.CVB

class C11ReturnBillPdtChangeQtyListener(
    private val pnPositionSelect: cmlShowReferitems,
    private val pdt: C11ReturnBillPdt
) : C08ChangeQTY.cmlChangeQtyListener {
    override fun C_GETxLastQty(pcQty: Double, pcDisChg: Double) {
        // Matches by ==, so the item must equal the entry the dialog was opened for; when nothing
        // matches, nothing happens.
        val olist = C11ReturnBillPdt.aoFilter.firstOrNull {it == pnPositionSelect }
        if (olist != null) {
            // Refund mode 4 skips the returnable quantity limit
            if(CVB.nVB_Refun == 4 || pcQty<= olist.otbTitleQtyRfn) {
                olist.otbTitleQty = pcQty
                olist.otbTitleAmount = pcQty * olist.otbTitleSetPrice
            } else {
                pdt.C_ALTxMSGError(pdt.getString(R.string.t11_error_exceed_returnable_qty))
            }
        }
    }
}
