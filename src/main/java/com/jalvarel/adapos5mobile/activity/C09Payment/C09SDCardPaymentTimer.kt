/*
 * Runs the waiting screen while a payment is being confirmed. On each one-second tick while
 * owner.bC_Timer is set, it shows the timeout overlay and, at fixed intervals, calls
 * owner.C_PRCxInquiryAWS and updates the progress text built from nC_TimeCount and nC_TotalTime.
 * onFinish makes one last inquiry, resets the counter to 1, sets bC_TimerStatus true and hides the
 * overlay.
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

import android.os.CountDownTimer
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.jalvarel.adapos5mobile.R

public class C09SDCardPaymentTimer(millisInFuture: Long, private val owner: C09SDCard) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        if(owner.bC_Timer){
            try {
                owner.view!!.findViewById<RelativeLayout>(R.id.orl08timeout).visibility =View.VISIBLE
                if(owner.nC_TimeCount == 1){
                    owner.view!!.findViewById<TextView>(R.id.otv09msg3).text = "กรุณารอสักครู่\nระบบกำลังทำการ ${owner.nC_TimeCount}/${owner.nC_TotalTime}\nตรวจสอบการทำรายการ"
                    owner.nC_TimeCount++
                }
                val timeInSeconds = ((millisUntilFinished)/1000).toInt()
                // The remaining whole seconds must be a multiple of nC_TimeOutQuery in seconds.
                // For example, with 5000 ms, a tick at 30000 ms left queries (30 % 5 == 0) and one
                // at 29000 ms does not; a value under 1000 divides by zero, which the catch
                // absorbs.
                if(timeInSeconds%(owner.nC_TimeOutQuery / 1000) == 0){
                    owner.C_PRCxInquiryAWS()
                    owner.view!!.findViewById<TextView>(R.id.otv09msg3).text = "กรุณารอสักครู่\nระบบกำลังทำการ ${owner.nC_TimeCount}/${owner.nC_TotalTime}\nตรวจสอบการทำรายการ"
                    owner.nC_TimeCount++
                }
            }catch (e:Exception){

            }
            owner.bC_TimerStatus = false
        }
        else {
            owner.bC_TimerStatus = false
        }
    }
    override fun onFinish() {
        owner.C_PRCxInquiryAWS()
        cancel()
        owner.nC_TimeCount = 1
        owner.bC_TimerStatus = true
        owner.view!!.findViewById<RelativeLayout>(R.id.orl08timeout).visibility =View.GONE
    }
}
