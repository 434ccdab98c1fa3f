/*
 * Receives the PromptPay result for one row of a subtotal's payment list. Like the other PromptPay
 * listeners, it raises the refresh flag, stores both transaction IDs in CPayment and clears the
 * bank code. It also sets a boolean shared by reference with its creator, and copies the row's
 * cancel permission into CVB.
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

import com.jalvarel.adapos5mobile.controller.sale.CPayment
import com.jalvarel.adapos5mobile.model.payment.promptpay.CPromptPayBaseRes
import com.jalvarel.adapos5mobile.utilities.CVB

import kotlin.jvm.internal.Ref

class C09SubtotalPromptPayItemListener(
    private val bCheckEnd: Ref.BooleanRef,
    private val subtotal: C09Subtotal,
    private val pnPos: Int
) : C09PormptPay.C09PPListener {
    override fun onFinish(oRes: CPromptPayBaseRes) {
        C09Subtotal.bC_PPRefresh = true
        CPayment.tC_XrcRef1 = oRes.transactionId
        CPayment.tC_XrcRef2 = oRes.ADA_Trans_ID
        CPayment.tC_BnkCode = ""
        // bCheckEnd is a Ref.BooleanRef, so the creator that passed it in sees this true value
        // after the callback runs.
        bCheckEnd.element = true
        try {
            // If pnPos is outside aoC_PaymentMore, the exception is swallowed and tVB_StaAlwCancel
            // keeps its earlier value. The flags above are set before this line, so they are set
            // either way.
            CVB.tVB_StaAlwCancel =
                subtotal.aoC_PaymentMore[pnPos].FTAppStaAlwCancel
        } catch (err: Exception) {
        }
    }
}
