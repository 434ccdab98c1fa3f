package com.jalvarel.adapos5mobile.activity.C03MainMenu

import androidx.activity.OnBackPressedCallback

/**
 * Consumes back presses so that they do nothing.
 */
internal class BackPressDisabledCallback : OnBackPressedCallback(true) {
    /**
     * Registered as enabled, so it swallows every back press while active.
     */
    override fun handleOnBackPressed() {
        // Do nothing
    }
}
