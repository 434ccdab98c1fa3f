/*
 * Delivers the C09SDCard.CAsyncWalletOtp OTP response to a shared AtomicReference and signals the
 * latch kept in the second reference.
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

import com.jalvarel.adapos5mobile.model.cmlWalletOtpRes
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

class C09SDCardWalletOtpListener (private val oItem: AtomicReference<cmlWalletOtpRes?>, private val oCD: AtomicReference<CountDownLatch?>):
    C09SDCard.CAsyncWalletOtp.CSDWalletOtp {
    // Hands the response to the caller and releases its latch
    override fun DataResponse(poReturnItem: cmlWalletOtpRes) {
        oItem.set(poReturnItem)
        // The count-down follows the set, so a thread awaiting the latch reads the response; a
        // null latch throws here.
        oCD.get()!!.countDown()
    }

}
