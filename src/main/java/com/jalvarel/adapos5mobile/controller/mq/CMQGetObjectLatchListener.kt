/*
 * Receives an API response, converts it with CMQGetObject into poModel, stores it in a shared
 * AtomicReference, then counts down a shared latch so the waiting thread can read it.
 */
package com.jalvarel.adapos5mobile.controller.mq

import com.jalvarel.adapos5mobile.controller.CAsyncConnectToApi
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

class CMQGetObjectLatchListener(private val oItem: AtomicReference<Any?>, private val outer: CMQGetObject,
                                      private val poModel: Class<*>, private val oCountDown: AtomicReference<Any?>
): CAsyncConnectToApi.CConnectApiListener {
    override fun DataResponse(ptJson: String?) {
        try {
            // A null response stores null. The item is set before countDown, so a thread released
            // by the latch sees it.
            oItem.set(ptJson?.let { outer.C_GEToGetObject(it,poModel) })
            (oCountDown.get() as CountDownLatch).countDown()
        }catch(e : Exception) {
        }
    }
}
