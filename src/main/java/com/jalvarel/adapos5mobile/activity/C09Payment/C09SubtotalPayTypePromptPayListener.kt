/*
 * Receives a finished PromptPay response and records it in shared static state. It sets the
 * C09Subtotal refresh flag, copies transactionId and ADA_Trans_ID into the CPayment reference
 * fields, and clears the CPayment bank code.
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

import com.jalvarel.adapos5mobile.controller.sale.CPayment
import com.jalvarel.adapos5mobile.model.payment.promptpay.CPromptPayBaseRes

class C09SubtotalPayTypePromptPayListener : C09PormptPay.C09PPListener {
    override fun onFinish(oRes: CPromptPayBaseRes) {
        C09Subtotal.bC_PPRefresh = true
        CPayment.tC_XrcRef1 = oRes.transactionId
        CPayment.tC_XrcRef2 = oRes.ADA_Trans_ID
        CPayment.tC_BnkCode = ""
    }
}
