/*
 * Carries the C09SDCard.CAsyncSDgetCardinfo card-info response into a shared AtomicReference and
 * signals a latch held in a second reference.
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

import com.jalvarel.adapos5mobile.model.storedebit.CmlCardInfo
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

class C09SDCardCardInfoListener (private val oItem: AtomicReference<CmlCardInfo?>, private val oCD: AtomicReference<CountDownLatch?>):
    C09SDCard.CAsyncSDgetCardinfo.CSDCardinfoListener {
    // Hands the response to the caller and releases its latch
    override fun DataResponse(poReturnItem: CmlCardInfo) {
        oItem.set(poReturnItem)
        // The latch must be placed in oCD before the callback fires, because !! throws on null;
        // the item is set first so a released waiter sees it.
        oCD.get()!!.countDown()
    }
}
