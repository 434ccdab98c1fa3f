/*
 * Finishes licensing by hiding the registration container. After a 2000 ms delay it starts
 * C01AppMain and calls finishAffinity, which closes this activity and the ones below it that share
 * its affinity, so Back cannot return here.
 */
package com.jalvarel.adapos5mobile.activity

import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import com.jalvarel.adapos5mobile.R

class C33ActiveLicenseOnClickOC32LicenseOnFinishClosure1x1(private val license: C33ActiveLicense) : C33ActiveLicense.C33Listener {
    override fun onFinish() {
        val oLayFramentRegister = license.view!!.findViewById<FrameLayout>(R.id.ofl01RegisContentContainer)
        oLayFramentRegister!!.visibility = View.GONE
        Handler().postDelayed({
            val intent = Intent(license.context, C01AppMain::class.java)
            license.startActivity(intent)
            ActivityCompat.finishAffinity(license.activity!!)
        }, 2000)
    }
}
