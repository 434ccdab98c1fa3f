/*
 * Gives adding a product on C33AFChooseMenu a single 60-second timeout. When time runs out it
 * closes the progress dialog and shows the not-successful message. The per-second ticks do
 * nothing.
 */
package com.jalvarel.adapos5mobile.activity.C33AddProduct

import android.os.CountDownTimer
import android.util.Log

import com.jalvarel.adapos5mobile.R

class C33AFChooseMenuAddTimeoutTimer(private val menu : C33AFChooseMenu) : CountDownTimer(60000, 1000) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        menu.oC_DialogProgress!!.dismiss()
        try {
            val tcMsgNotSuccess = menu.getString(R.string.tcnaddproductnotsuccess)
            menu.C_ALTxMSG(tcMsgNotSuccess)
        }catch (e : Exception){
            Log.d("test", "onFinish: $e")
        }

    }
}
