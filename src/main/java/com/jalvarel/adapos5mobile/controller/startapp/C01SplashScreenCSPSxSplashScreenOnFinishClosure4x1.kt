/*
 * When the license step finishes, hides the splash screen's content container, then after two
 * seconds opens the main activity and closes every activity in this screen's task affinity.
 */
package com.jalvarel.adapos5mobile.controller.startapp

import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C01AppMain
import com.jalvarel.adapos5mobile.activity.C33ActiveLicense

class C01SplashScreenCSPSxSplashScreenOnFinishClosure4x1(private val screen: C01SplashScreen): C33ActiveLicense.C33Listener {
	override fun onFinish() {
		val layout = screen.findViewById<FrameLayout>(R.id.ofl01RegisContentContainer)!!
		layout.visibility = View.GONE
		val handler = Handler()

		// Handler() uses the calling thread's looper, so the launch runs there; 2000 is
		// milliseconds.
		handler.postDelayed({
			val intent = Intent(screen, C01AppMain::class.java)
			this.screen.startActivity(intent)
			this.screen.finishAffinity()
		}, 2000)
	}

}
