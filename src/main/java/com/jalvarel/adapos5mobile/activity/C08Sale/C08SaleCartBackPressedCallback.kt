/*
 * While C08Sale_Cart.bC_Processing is true, a back press posts "Sale" on the CBusProvider bus;
 * otherwise this enabled callback consumes it without action.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import androidx.activity.OnBackPressedCallback

import com.jalvarel.adapos5mobile.utilities.CBusProvider

class C08SaleCartBackPressedCallback internal constructor() : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (C08Sale_Cart.bC_Processing) {
            CBusProvider.getInstance().post("Sale")
        }
    }
}
