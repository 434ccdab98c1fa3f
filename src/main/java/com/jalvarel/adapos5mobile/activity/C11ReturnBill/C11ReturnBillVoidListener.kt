/*
 * Receives the result of C11ReturnBill's asynchronous void. It stores the returned payment first
 * and then releases the latch, so a thread waiting on it finds the item already set.
 */
package com.jalvarel.adapos5mobile.activity.C11ReturnBill

import com.jalvarel.adapos5mobile.model.CmlPayment

import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

class C11ReturnBillVoidListener internal constructor(
    private val oItem: AtomicReference<CmlPayment?>,
    private val oCD: AtomicReference<CountDownLatch?>
) : C11ReturnBill.CAsyncSDVoid.CSDVoidListeners {
    override fun DataResponse(poReturnItem: CmlPayment) {
        oItem.set(poReturnItem)
        oCD.get()!!.countDown()
    }
}
