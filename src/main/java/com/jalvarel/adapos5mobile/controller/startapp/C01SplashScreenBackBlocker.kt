/*
 * Enabled back-press callback that does nothing, so back presses are ignored.
 */
package com.jalvarel.adapos5mobile.controller.startapp

import androidx.activity.OnBackPressedCallback

class C01SplashScreenBackBlocker: OnBackPressedCallback(true) {
	override fun handleOnBackPressed() {
		// Back presses are swallowed
	}
}
