/*
 * Invoking this singleton callback posts the plain string "Sale" on the event bus from
 * CBusProvider.getInstance().
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

import com.jalvarel.adapos5mobile.utilities.CBusProvider

object C09SubtotalPayTypePostSale : () -> Unit {
    override fun invoke() {
        CBusProvider.getInstance().post("Sale")
    }
}
