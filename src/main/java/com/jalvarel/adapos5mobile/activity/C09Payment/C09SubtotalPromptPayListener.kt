/*
 * On a PromptPay result, sets C09Subtotal.bC_PPRefresh and fills CPayment's two transaction
 * references from the response. It also resets the bank code to an empty string.
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

import com.jalvarel.adapos5mobile.controller.sale.CPayment
import com.jalvarel.adapos5mobile.model.payment.promptpay.CPromptPayBaseRes

class C09SubtotalPromptPayListener : C09PormptPay.C09PPListener {
    override fun onFinish(oRes: CPromptPayBaseRes) {
        C09Subtotal.bC_PPRefresh = true
        CPayment.tC_XrcRef1 = oRes.transactionId
        CPayment.tC_XrcRef2 = oRes.ADA_Trans_ID
        CPayment.tC_BnkCode = ""
    }
}
