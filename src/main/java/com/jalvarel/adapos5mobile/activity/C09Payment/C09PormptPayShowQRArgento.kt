/*
 * Runs as a coroutine body that shows the QR image held in `tQRImg` on the payment screen and then
 * starts its timer. `tQRImg` must be non-null by then, or `!!` throws.
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

internal class C09PormptPayShowQRArgento(
    private val pay: C09PormptPay,
    private val tQRImg: AtomicReference<String?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // QR Code api
        pay.C_SETxSetQRArgento(tQRImg.get()!!)
        pay.C_SETxSetTimer(10000)
    }
}
