/*
 * Takes the result of C09SDCard's async void, stores it in the shared AtomicReference, then
 * releases the latch a waiting caller holds. oCD must hold a latch before DataResponse runs.
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

import com.jalvarel.adapos5mobile.model.CmlPayment

import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

class C09SDCardVoidListener(
    private val oItem: AtomicReference<CmlPayment?>,
    private val oCD: AtomicReference<CountDownLatch?>
) : C09SDCard.CAsyncSDVoid.CSDVoidListeners {

    override fun DataResponse(poReturnItem: CmlPayment) {
        oItem.set(poReturnItem)
        oCD.get()!!.countDown()
    }
}
