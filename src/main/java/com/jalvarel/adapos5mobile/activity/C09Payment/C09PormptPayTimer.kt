/*
 * Counts down once per second for the prompt-pay screen, showing the remaining seconds on the scan
 * label and, when enabled, on the customer display. `pay.bC_Timer` is shared state: once it is
 * false, the next tick cancels the timer and `onFinish` does nothing. When the countdown finishes,
 * the timer shows a fixed text and sets `bC_Tick` and `bC_ChekResponseApi` on `pay`. It then
 * disconnects `pay.conn` and swaps the offline fragment into its container.
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.startapp.C01SplashScreen
import com.jalvarel.adapos5mobile.utilities.CVB

import java.util.concurrent.TimeUnit

class C09PormptPayTimer  (timer : Long ,
                                   private  val pay :C09PormptPay)  : CountDownTimer(timer,1000) {

    /**
     * `toSeconds` truncates, so 9500 ms left shows as "09s" followed by two spaces.
     */
    override fun onTick(millisUntilFinished: Long) {
        if(pay.bC_Timer) {
            pay.requireView().findViewById<TextView>(R.id.otv09time_scan)
                .setText(
                    String.format(
                        "%02ds",
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                    ) + " " + " "
                )
            // Errors from the customer display are caught and printed so that they do not
            // interrupt the countdown.
            try{
                if(CVB.bVB_AlwShwCstScreen){
                    C01SplashScreen.oC_CstDisplay.C_UPDxQRPromptpaytime(
                        String.format(
                            "%02ds",
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                        ) + " " + " ")
                }
            }catch (e :Exception){
                e.printStackTrace()
            }

        }else{
            cancel()
        }

    }

    override fun onFinish() {
        if(!pay.bC_Timer) return
        pay.requireView().findViewById<TextView>(R.id.otv09time_scan).setText("หมดเวลา")
        pay.bC_Tick = true
        // `runCatching` keeps a failing disconnect from stopping the switch to the offline view.
        runCatching { pay.conn.disconnect() }
        pay.bC_ChekResponseApi = true
        // `activity!!` and `fragmentManager!!` throw if the fragment is no longer attached when
        // the timer finishes.
        pay.activity!!.runOnUiThread {
            pay.requireView().findViewById<FrameLayout>(R.id.ofl09OfflineContainer).visibility = View.VISIBLE
            pay.fragmentManager!!.beginTransaction().replace(
                R.id.ofl09OfflineContainer, C09PromptPayOffline()
            ).commit()
        }
    }


}
