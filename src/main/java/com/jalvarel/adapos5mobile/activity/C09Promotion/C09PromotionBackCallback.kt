/*
 * Enabled from creation, this callback turns every back press into a "Sale" event posted on the
 * CBusProvider bus.
 */
package com.jalvarel.adapos5mobile.activity.C09Promotion

import androidx.activity.OnBackPressedCallback

import com.jalvarel.adapos5mobile.utilities.CBusProvider

class C09PromotionBackCallback internal constructor() : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        CBusProvider.getInstance().post("Sale")
    }
}
