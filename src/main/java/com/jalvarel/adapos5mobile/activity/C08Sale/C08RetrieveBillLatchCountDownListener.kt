/*
 * Counts down the latch held in the AtomicReference when a retrieve-bill sale finishes, releasing
 * any thread waiting on it.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

class C08RetrieveBillLatchCountDownListener internal constructor(private val oCountDownLatch: AtomicReference<CountDownLatch?>):
        C08RetrieveBill.CSaleListener{
    override fun onFinish() {
        oCountDownLatch.get()!!.countDown()
    }
}
