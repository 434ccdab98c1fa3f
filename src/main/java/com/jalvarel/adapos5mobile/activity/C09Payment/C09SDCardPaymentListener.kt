/*
 * Passes the C09SDCard.CAsyncSDPayment payment response into a shared AtomicReference and releases
 * the latch held in the second reference.
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

import com.jalvarel.adapos5mobile.model.CmlPayment
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

class C09SDCardPaymentListener (private val oItem: AtomicReference<CmlPayment?>, private val oCD: AtomicReference<CountDownLatch?>):
    C09SDCard.CAsyncSDPayment.CSDPaymentListeners {
    // Hands the response to the caller and releases its latch
    override fun DataResponse(poReturnItem: CmlPayment) {
        oItem.set(poReturnItem)
        // The item is set before the count-down so a woken waiter reads it; a latch left null
        // throws via !!.
        oCD.get()!!.countDown()
    }
}
