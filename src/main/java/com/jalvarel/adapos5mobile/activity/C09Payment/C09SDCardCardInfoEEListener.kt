/*
 * Passes the card-info result from C09SDCard.CAsyncSDgetCardinfo to whichever thread shares the
 * two AtomicReferences passed in.
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

import com.jalvarel.adapos5mobile.model.storedebit.CmlCardInfo
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

class C09SDCardCardInfoEEListener (private val oItem: AtomicReference<CmlCardInfo?>, private val oCD: AtomicReference<CountDownLatch?>):
    C09SDCard.CAsyncSDgetCardinfo.CSDCardinfoListener {
    // Hands the response to the caller and releases its latch
    override fun DataResponse(poReturnItem: CmlCardInfo) {
        oItem.set(poReturnItem)
        // The item is stored before the count-down, so a thread released by the latch reads it; a
        // null latch reference throws here.
        oCD.get()!!.countDown()
    }
}
