/*
 * Singleton () -> Unit callback that posts the string "Sale" on the shared bus each time it is
 * invoked.
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

import com.jalvarel.adapos5mobile.utilities.CBusProvider

object C09SubtotalPostSale : () -> Unit {
    override fun invoke() {
        CBusProvider.getInstance().post("Sale")
    }
}
