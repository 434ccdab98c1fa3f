/*
 * When C32License reports that it has finished, this swaps a new C33ActiveLicense fragment into
 * the container. That fragment's finish listener hides the register container and, after 2000 ms,
 * starts C01AppMain and calls finishAffinity.
 */
package com.jalvarel.adapos5mobile.activity

import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import com.jalvarel.adapos5mobile.R

class C33ActiveLicenseOnCreateOCallbackHandleOnBackPressedOC32LicenseClosure1x1(private val license: C33ActiveLicense) : C32License.C32LicenseLitener {
    override fun onFinish(pbSuccess: Boolean) {
        license.fragmentManager!!.beginTransaction().let {
            // Finish listener: hide the register container, then restart the main activity
            val oClickLicenseFinish =
                C33ActiveLicense(object : C33ActiveLicense.C33Listener {
                    // The listener uses the outer license's view, context and activity rather than
                    // those of the new fragment, so the outer fragment must still be attached when
                    // it fires.
                    override fun onFinish() {
                        val oLayFramentRegister = license.view!!.findViewById<FrameLayout>(R.id.ofl01RegisContentContainer)
                        oLayFramentRegister!!.visibility = View.GONE
                        Handler().postDelayed({
                            val intent = Intent(license.context, C01AppMain::class.java)
                            license.startActivity(intent)
                            ActivityCompat.finishAffinity(license.activity!!)
                        }, 2000)
                    }
                })

            // replace removes the fragment currently in the container, and the back-stack entry
            // lets Back restore it.
            it.replace(2131362521, oClickLicenseFinish).addToBackStack(null)
            it.commit()
        }
    }
}
