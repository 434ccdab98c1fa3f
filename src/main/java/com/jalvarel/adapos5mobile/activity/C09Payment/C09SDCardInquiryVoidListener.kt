/*
 * Relays an inquiry response from C09SDCard.CAsyncSDInquiry through a shared AtomicReference and
 * counts down the latch held in the second reference.
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

import com.jalvarel.adapos5mobile.model.CmlInquire
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

class C09SDCardInquiryVoidListener (private val oItem: AtomicReference<CmlInquire?>, private val oCD: AtomicReference<CountDownLatch?>):
    C09SDCard.CAsyncSDInquiry.CSDInquiryListeners {
    // Hands the response to the caller and releases its latch
    override fun DataResponse(poReturnItem: CmlInquire) {
        oItem.set(poReturnItem)
        // The order matters: the item is set before the count-down so a released waiter reads it;
        // a null latch throws through !!.
        oCD.get()!!.countDown()
    }
}
