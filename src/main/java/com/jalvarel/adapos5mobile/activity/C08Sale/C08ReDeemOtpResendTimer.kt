/*
 * Runs a five-minute countdown for OTP entry that ticks once a second. On each tick it checks the
 * six OTP digit fields. It enables the confirm button with a teal background only when all six
 * hold text, and otherwise disables it and greys it. It also shows the time text returned by
 * redeem.C_GETxOnTick. When the countdown ends, it clears that label, re-enables the request
 * button and greys the confirm button.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.graphics.Color
import android.os.CountDownTimer
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

/**
 * 300000 ms at a 1000 ms interval gives about 300 ticks.
 */
class C08ReDeemOtpResendTimer (
    private val oet08otpnumber1: EditText,
    private val oet08otpnumber2: EditText,
    private val oet08otpnumber3: EditText,
    private val oet08otpnumber4: EditText,
    private val oet08otpnumber5: EditText,
    private val oet08otpnumber6: EditText,
    private val ocm08otpconfirm : Button,
    private val otv08time: TextView,
    private val redeem: C08ReDeem,
    private val ocm08otp_request: Button
    ) : CountDownTimer(300000, 1000){
        override fun onTick(nMillisUntilFinished: Long) {
            // true while any of the six OTP digit fields is still empty
            val bOtpIncomplete = !(!TextUtils.isEmpty(oet08otpnumber1.text.toString()) &&
                    !TextUtils.isEmpty(oet08otpnumber2.text.toString()) &&
                    !TextUtils.isEmpty(oet08otpnumber3.text.toString()) &&
                    !TextUtils.isEmpty(oet08otpnumber4.text.toString()) &&
                    !TextUtils.isEmpty(oet08otpnumber5.text.toString()) &&
                    !TextUtils.isEmpty(oet08otpnumber6.text.toString()) )


            // The fields are read again on every tick, so finishing the last digit enables confirm
            // within about a second.
            if(bOtpIncomplete == false){
                ocm08otpconfirm.setEnabled(true)
                ocm08otpconfirm.setClickable(true)
                ocm08otpconfirm.setBackgroundColor(Color.parseColor("#00897b"))
            }else{
                ocm08otpconfirm.setEnabled(false)
                ocm08otpconfirm.setClickable(false)
                ocm08otpconfirm.setBackgroundColor(Color.parseColor("#808080"))
            }

            otv08time.text = redeem.C_GETxOnTick(nMillisUntilFinished)
        }

        /**
         * Only the confirm button's colour changes here. Its enabled state stays as the last tick
         * left it.
         */
        override fun onFinish() {
            otv08time.text = ""

            ocm08otp_request.setEnabled(true)
            ocm08otp_request.setClickable(true)

            ocm08otp_request.setBackgroundColor(Color.parseColor("#00897b"))
            ocm08otpconfirm.setBackgroundColor(Color.parseColor("#808080"))

        }
    }
