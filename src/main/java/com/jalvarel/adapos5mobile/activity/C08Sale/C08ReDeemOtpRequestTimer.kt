/*
 * Runs as a CountDownTimer of 300000 ms with a 1000 ms interval, so onTick fires about once a
 * second until onFinish. Each tick gives the request button the disabled colour, repeats the
 * six-box fill check for confirm, and shows text that reDeem builds from the milliseconds left.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.graphics.Color
import android.os.CountDownTimer
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

// Five-minute OTP countdown ticking every second; re-enables the request button when it runs out.
class C08ReDeemOtpRequestTimer(
    private val ocm08otp_request: Button,
    private val oet08otpnumber1: EditText,
    private val oet08otpnumber2: EditText,
    private val oet08otpnumber3: EditText,
    private val oet08otpnumber4: EditText,
    private val oet08otpnumber5: EditText,
    private val oet08otpnumber6: EditText,
    private val ocm08otpconfirm: Button,
    private val otv08time: TextView,
    private val reDeem: C08ReDeem
) : CountDownTimer(300000L, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        // Only the background is set here. In this class the request button's enabled and
        // clickable flags change only in onFinish.
        ocm08otp_request.setBackgroundColor(Color.parseColor("#808080"))
        // Repeating the fill check every tick keeps confirm matched to the boxes even when no edit
        // occurs.
        if (TextUtils.isEmpty(oet08otpnumber1.text.toString()) ||
            TextUtils.isEmpty(oet08otpnumber2.text.toString()) ||
            TextUtils.isEmpty(oet08otpnumber3.text.toString()) ||
            TextUtils.isEmpty(oet08otpnumber4.text.toString()) ||
            TextUtils.isEmpty(oet08otpnumber5.text.toString()) ||
            TextUtils.isEmpty(oet08otpnumber6.text.toString())
        ) {
            ocm08otpconfirm.isEnabled = false
            ocm08otpconfirm.isClickable = false
            ocm08otpconfirm.setBackgroundColor(Color.parseColor("#808080"))
        } else {
            ocm08otpconfirm.isEnabled = true
            ocm08otpconfirm.isClickable = true
            ocm08otpconfirm.setBackgroundColor(Color.parseColor("#00897b"))
        }
        // Example: with 120000 ms left, 120000 is passed to C_GETxOnTick and its result is shown
        // as is.
        otv08time.text = reDeem.C_GETxOnTick(millisUntilFinished)
    }

    override fun onFinish() {
        // This clears the time text and makes the request button usable again. Confirm only gets
        // the disabled colour here, and its flags stay as the last check set them.
        otv08time.text = ""
        ocm08otp_request.isEnabled = true
        ocm08otp_request.isClickable = true
        ocm08otp_request.setBackgroundColor(Color.parseColor("#00897b"))
        ocm08otpconfirm.setBackgroundColor(Color.parseColor("#808080"))
    }
}
