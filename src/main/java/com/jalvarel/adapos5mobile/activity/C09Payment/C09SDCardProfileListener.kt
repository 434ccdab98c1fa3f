/*
 * Relays a cmlGetProfile result from C09SDCard.CAsyncSDGetProfile into a shared AtomicReference
 * and counts down the latch held in another reference.
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

import com.jalvarel.adapos5mobile.model.cmlGetProfile
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

class C09SDCardProfileListener (private val oItem: AtomicReference<cmlGetProfile?>, private val oCD: AtomicReference<CountDownLatch?>):
    C09SDCard.CAsyncSDGetProfile.CSDCardinfoListeners {
    // Hands the response to the caller and releases its latch
    override fun DataResponse(poReturnItem: cmlGetProfile) {
        oItem.set(poReturnItem)
        // Because the result is stored before the latch drops, a released thread sees it; the
        // latch must be set before the callback fires.
        oCD.get()!!.countDown()
    }
}
