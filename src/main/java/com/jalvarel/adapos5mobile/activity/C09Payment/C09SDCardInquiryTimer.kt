/*
 * Polls a C09SDCard payment during a countdown: each tick shows the timeout panel, and on some
 * ticks it runs the owner's AWS inquiry and shows the next attempt as nC_TimeCount/nC_TotalTime.
 * It shares bC_Timer, bC_TimerStatus and nC_TimeCount with the owner, and onFinish sets them back
 * for the next run.
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

import android.os.CountDownTimer
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.jalvarel.adapos5mobile.R

class C09SDCardInquiryTimer(
    millisInFuture: Long,
    private val owner: C09SDCard,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        // When the owner clears bC_Timer, the next tick cancels the timer; CountDownTimer.cancel()
        // skips onFinish, so the counter and status are not reset here.
        if (owner.bC_Timer) {
            try {
                owner.view!!.findViewById<RelativeLayout>(R.id.orl08timeout).visibility = View.VISIBLE
                if (owner.nC_TimeCount == 1) {
                    owner.view!!.findViewById<TextView>(R.id.otv09msg3).text = "กรุณารอสักครู่\nระบบกำลังทำการ ${owner.nC_TimeCount}/${owner.nC_TotalTime}\nตรวจสอบการทำรายการ"
                    owner.nC_TimeCount++
                }
                // An inquiry runs when the whole seconds left divide evenly by the interval in
                // seconds; with nC_TimeOutQuery 5000 that is at 60, 55, 50 seconds left.
                if ((millisUntilFinished / 1000).toInt() % (owner.nC_TimeOutQuery / 1000) == 0) {
                    // ค้นหาการชำระเงินจาก AWS
                    owner.C_PRCxInquiryAWS()
                    owner.view!!.findViewById<TextView>(R.id.otv09msg3).text = "กรุณารอสักครู่\nระบบกำลังทำการ ${owner.nC_TimeCount}/${owner.nC_TotalTime}\nตรวจสอบการทำรายการ"
                    owner.nC_TimeCount++
                }
            } catch (e: Exception) {
            }
            // Set false on every tick, even if an exception above was swallowed.
            owner.bC_TimerStatus = false
        } else {
            cancel()
        }
    }

    override fun onFinish() {
        try {
            // The failure alert appears only when nCheckDialog is 0; the reset below runs either
            // way.
            if (owner.nCheckDialog == 0) {
                owner.C_ALTxMSGErrorVoid("การทำรายการรับชำระเงินไม่สำเร็จ\nกรุณาติดต่อผู้ดูแลระบบ", "")
            }
            cancel()
            owner.nC_TimeCount = 1
            owner.bC_TimerStatus = true
            owner.view!!.findViewById<RelativeLayout>(R.id.orl08timeout).visibility = View.GONE
        } catch (e: Exception) {
        }
    }
}
