/*
 * Runs the waiting screen while a void is being confirmed, with a caller-chosen tick interval.
 * While owner.bC_Timer is set, each tick shows the timeout overlay, and at multiples of
 * nC_TimeOutQuery it updates the progress text and calls owner.C_PRCxInquiryVoidAWS. If the time
 * runs out with nCheckDialog at 0, it shows a failure dialog, then resets the counter, sets
 * bC_TimerStatus and hides the overlay.
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

import android.os.CountDownTimer
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.jalvarel.adapos5mobile.R

public class C09SDCardVoidTimer(millisInFuture: Long, private val owner: C09SDCard, countDownInterval: Long) : CountDownTimer(millisInFuture,countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        if(owner.bC_Timer){
            try {
                owner.view!!.findViewById<RelativeLayout>(R.id.orl08timeout).visibility =View.VISIBLE
                // The counter is not advanced here, so the first query below shows and uses the
                // same count of 1.
                if(owner.nC_TimeCount == 1){
                    owner.view!!.findViewById<TextView>(R.id.otv09msg3).text = "กรุณารอสักครู่\nระบบกำลังทำการ ${owner.nC_TimeCount}/${owner.nC_TotalTime}\nตรวจสอบการทำรายการ"
                }
                val timeInSeconds = ((millisUntilFinished)/1000).toInt()
                // The text is written before the inquiry and the counter advances after it, so
                // each query shows its own number.
                if(timeInSeconds%(owner.nC_TimeOutQuery / 1000) == 0){
                    owner.view!!.findViewById<TextView>(R.id.otv09msg3).text = "กรุณารอสักครู่\nระบบกำลังทำการ ${owner.nC_TimeCount}/${owner.nC_TotalTime}\nตรวจสอบการทำรายการ"
                    owner.C_PRCxInquiryVoidAWS()
                    owner.nC_TimeCount++
                }
            }catch (e:Exception){

            }
            owner.bC_TimerStatus = false
        }
        else {
            // Clearing bC_Timer stops the countdown at the next tick, and onFinish is not called.
            cancel()
        }
    }
    override fun onFinish() {
        try {
            // The dialog appears only while nCheckDialog is 0.
            if(owner.nCheckDialog == 0) {
                owner.C_ALTxMSGErrorVoid(
                    "การทำรายการรับชำระเงินไม่สำเร็จ" +
                            "\nกรุณาติดต่อผู้ดูแลระบบ", ""
                )
            }
            cancel()
            owner.nC_TimeCount = 1
            owner.bC_TimerStatus = true
            owner.view!!.findViewById<RelativeLayout>(R.id.orl08timeout).visibility =View.GONE
        }catch (e:Exception){

        }
    }
}
