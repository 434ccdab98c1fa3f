/*
 * Drives OTP box 6, the last box in the row, so onTextChanged moves no focus. It only re-runs the
 * six-box check when box 6 holds one character, and that is normally the edit that completes the
 * code. afterTextChanged, called next for the same edit, moves focus back to box 5 once box 6 is
 * empty and re-runs the check.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText

// Watches OTP box 6 (the last one): moves focus back on deletion and enables confirm only when all six boxes are filled.
class C08ReDeemOtpBox6Watcher : TextWatcher {
    /**
     * This is the watched box. Box 5 is its only focus target, and the others are read by the fill
     * check.
     */
    private val oet08otpnumber6: EditText
    private val oet08otpnumber1: EditText
    private val oet08otpnumber2: EditText
    private val oet08otpnumber3: EditText
    private val oet08otpnumber4: EditText
    private val oet08otpnumber5: EditText
    private val ocm08otpconfirm: Button

    /**
     * The parameters are the watched box, then boxes 1 to 5, then the button, with no next box
     * because none exists.
     */
    constructor(
        oet08otpnumber6: EditText,
        oet08otpnumber1: EditText,
        oet08otpnumber2: EditText,
        oet08otpnumber3: EditText,
        oet08otpnumber4: EditText,
        oet08otpnumber5: EditText,
        ocm08otpconfirm: Button
    ) {
        this.oet08otpnumber6 = oet08otpnumber6
        this.oet08otpnumber1 = oet08otpnumber1
        this.oet08otpnumber2 = oet08otpnumber2
        this.oet08otpnumber3 = oet08otpnumber3
        this.oet08otpnumber4 = oet08otpnumber4
        this.oet08otpnumber5 = oet08otpnumber5
        this.ocm08otpconfirm = ocm08otpconfirm
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Example: with boxes 1 to 5 already filled, typing 8 into box 6 gives length 1, the check
        // finds no empty box, and confirm becomes enabled and clickable.
        if (oet08otpnumber6.text.toString().isNotEmpty() && oet08otpnumber6.text.toString().length == 1) {
            if (TextUtils.isEmpty(oet08otpnumber1.text.toString()) ||
                TextUtils.isEmpty(oet08otpnumber2.text.toString()) ||
                TextUtils.isEmpty(oet08otpnumber3.text.toString()) ||
                TextUtils.isEmpty(oet08otpnumber4.text.toString()) ||
                TextUtils.isEmpty(oet08otpnumber5.text.toString()) ||
                TextUtils.isEmpty(oet08otpnumber6.text.toString())
            ) {
                // An empty box anywhere keeps confirm disabled, with the disabled colour.
                ocm08otpconfirm.isEnabled = false
                ocm08otpconfirm.isClickable = false
                ocm08otpconfirm.setBackgroundColor(Color.parseColor("#808080"))
            } else {
                ocm08otpconfirm.setBackgroundColor(Color.parseColor("#00897b"))
                ocm08otpconfirm.isEnabled = true
                ocm08otpconfirm.isClickable = true
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable) {
        // Deleting the last digit empties box 6, so focus returns to box 5, and confirm is
        // disabled because box 6 is checked.
        if (oet08otpnumber6.text.toString().isEmpty()) {
            oet08otpnumber5.requestFocus()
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
                ocm08otpconfirm.setBackgroundColor(Color.parseColor("#00897b"))
                ocm08otpconfirm.isEnabled = true
                ocm08otpconfirm.isClickable = true
            }
        }
    }
}
