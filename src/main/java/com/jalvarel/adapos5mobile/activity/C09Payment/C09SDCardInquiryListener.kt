/*
 * Relays the C09SDCard.CAsyncSDInquiry inquiry response through a shared AtomicReference, then
 * signals the latch held in the other reference.
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

import com.jalvarel.adapos5mobile.model.CmlInquire
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

class C09SDCardInquiryListener (private val oItem: AtomicReference<CmlInquire?>, private val oCD: AtomicReference<CountDownLatch?>):
    C09SDCard.CAsyncSDInquiry.CSDInquiryListeners {
    // Hands the response to the caller and releases its latch
    override fun DataResponse(poReturnItem: CmlInquire) {
        oItem.set(poReturnItem)
        // Setting the item before counting down lets a thread woken by the latch read the
        // response; a missing latch throws.
        oCD.get()!!.countDown()
    }
}
