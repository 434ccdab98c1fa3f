/*
 * When the license-activation fragment finishes, hides the registration container. Two seconds
 * later it starts C01AppMain and finishes every activity in the current task's affinity, so Back
 * cannot return to registration.
 */
package com.jalvarel.adapos5mobile.activity

import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.FrameLayout

import androidx.core.app.ActivityCompat

import com.jalvarel.adapos5mobile.R

// Listener รอให้ Fragment เปิดใบอนุญาต (C33ActiveLicense) ทำงานเสร็จ
// แล้วเด้งกลับหน้าหลัก (C01AppMain)
class C32LicenseOnViewCreatedClosure2x1(private val license: C32License) : C33ActiveLicense.C33Listener {

    override fun onFinish() {
        // ซ่อนหน้าจอที่เปิดอยู่
        val container = license.requireView().findViewById<FrameLayout>(R.id.ofl01RegisContentContainer)
        container.visibility = View.GONE

        // รอ 2 วินาที ก่อนย้อนกลับไปหน้าหลัก
        val handler = Handler()
        // Handler() binds to the calling thread's looper. The delayed block dereferences
        // license.activity!!, so it throws if the fragment is detached when the block runs.
        handler.postDelayed({
            val loIntent = Intent(license.context, C01AppMain::class.java)
            license.startActivity(loIntent)
            ActivityCompat.finishAffinity(license.activity!!)
        }, 2000)
    }

}
