/*
 * Drives focus and the confirm button from the first of six OTP digit boxes: typing one character
 * there moves focus to box 2, and emptying it keeps focus on box 1. On either path the confirm
 * button is enabled, made clickable and given one background color only when all six boxes are
 * non-empty; otherwise it is disabled, made unclickable and given another color. The branch is
 * chosen by box 1's current text alone, whatever edit triggered the callback.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText

class C08ReDeemOtpBox1Watcher(
                                  private val oet08otpnumber1: EditText,
                                  private val oet08otpnumber2: EditText,
                                  private val oet08otpnumber3: EditText,
                                  private val oet08otpnumber4: EditText,
                                  private val oet08otpnumber5: EditText,
                                  private val oet08otpnumber6: EditText,
                                  private val ocm08otpconfirm: Button):
    TextWatcher

{
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        // Exactly one character counts as a typed digit; a longer pasted string leaves focus and
        // the button as they were.
        if(oet08otpnumber1.text.toString().length == 1){
            oet08otpnumber1.clearFocus()
            oet08otpnumber2.requestFocus()
            oet08otpnumber2.setCursorVisible(true);
            // All six boxes are checked because later digits may already be filled when box 1 is
            // retyped.
            if (!TextUtils.isEmpty(oet08otpnumber1.text.toString()) && !TextUtils.isEmpty(oet08otpnumber2.text.toString()) && !TextUtils.isEmpty(oet08otpnumber3.text.toString()) && !TextUtils.isEmpty(oet08otpnumber4.text.toString()) && !TextUtils.isEmpty(oet08otpnumber5.text.toString()) && !TextUtils.isEmpty(oet08otpnumber6.text.toString())) {
                ocm08otpconfirm.isEnabled = true
                ocm08otpconfirm.isClickable = true
                ocm08otpconfirm.setBackgroundColor(Color.parseColor("#00897b"))
            }else {
                ocm08otpconfirm.isEnabled = false
                ocm08otpconfirm.isClickable = false
                ocm08otpconfirm.setBackgroundColor(Color.parseColor("#808080"))
            }
        }
    }

    override fun afterTextChanged(s: Editable) {


            // Runs after every edit of box 1, and only acts once the box has been cleared.
            if (oet08otpnumber1.text.toString().length == 0) {
                oet08otpnumber1.requestFocus()

                // On this path box 1 is empty, so this test always fails and the button always
                // ends up disabled.
                if (!TextUtils.isEmpty(oet08otpnumber1.text.toString()) && !TextUtils.isEmpty(oet08otpnumber2.text.toString()) && !TextUtils.isEmpty(oet08otpnumber3.text.toString()) && !TextUtils.isEmpty(oet08otpnumber4.text.toString()) && !TextUtils.isEmpty(oet08otpnumber5.text.toString()) && !TextUtils.isEmpty(oet08otpnumber6.text.toString())) {
                    ocm08otpconfirm.isEnabled = true
                    ocm08otpconfirm.isClickable = true
                    ocm08otpconfirm.setBackgroundColor(Color.parseColor("#00897b"))
                }else {
                    ocm08otpconfirm.isEnabled = false
                    ocm08otpconfirm.isClickable = false
                    ocm08otpconfirm.setBackgroundColor(Color.parseColor("#808080"))
                }
            }

    }

    // Nothing is done before a change, because both decisions read the boxes' text after the edit.
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

}
