/*
 * Drives OTP box 2 of a six-box entry row. On each edit Android calls onTextChanged and then
 * afterTextChanged. The first moves focus forward to box 3 once box 2 holds one character. The
 * second moves focus back to box 1 once box 2 is empty. After either move the same six-box check
 * runs, and it enables the confirm button with the enabled colour only when no box is empty.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText

// Watches OTP box 2: moves focus on input/deletion and enables confirm only when all six boxes are filled.
class C08ReDeemOtpBox2Watcher : TextWatcher {
    /**
     * This is the box the watcher is attached to. Box 3 (next) and box 1 (previous) are the focus
     * targets, and the other boxes are only read by the fill check.
     */
    private val oet08otpnumber2: EditText
    private val oet08otpnumber3: EditText
    private val oet08otpnumber1: EditText
    private val oet08otpnumber4: EditText
    private val oet08otpnumber5: EditText
    private val oet08otpnumber6: EditText
    private val ocm08otpconfirm: Button

    /**
     * The parameters run watched box, next box, then the rest, not in numeric order. A caller
     * passing boxes 1 to 6 in order would send focus to the wrong fields.
     */
    constructor(
        oet08otpnumber2: EditText,
        oet08otpnumber3: EditText,
        oet08otpnumber1: EditText,
        oet08otpnumber4: EditText,
        oet08otpnumber5: EditText,
        oet08otpnumber6: EditText,
        ocm08otpconfirm: Button
    ) {
        this.oet08otpnumber2 = oet08otpnumber2
        this.oet08otpnumber3 = oet08otpnumber3
        this.oet08otpnumber1 = oet08otpnumber1
        this.oet08otpnumber4 = oet08otpnumber4
        this.oet08otpnumber5 = oet08otpnumber5
        this.oet08otpnumber6 = oet08otpnumber6
        this.ocm08otpconfirm = ocm08otpconfirm
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // This runs only when box 2 holds exactly one character, so an empty box or longer text
        // does nothing here. Example: with boxes 1 and 3 to 6 filled, typing 7 into box 2 gives
        // length 1, focus jumps to box 3, and the check finds no empty box, so confirm is enabled.
        if ((oet08otpnumber2.text.toString()).length == 1) {
            oet08otpnumber2.clearFocus()
            oet08otpnumber3.requestFocus()
            oet08otpnumber3.isCursorVisible = true
            if (TextUtils.isEmpty(oet08otpnumber1.text.toString()) ||
                TextUtils.isEmpty(oet08otpnumber2.text.toString()) ||
                TextUtils.isEmpty(oet08otpnumber3.text.toString()) ||
                TextUtils.isEmpty(oet08otpnumber4.text.toString()) ||
                TextUtils.isEmpty(oet08otpnumber5.text.toString()) ||
                TextUtils.isEmpty(oet08otpnumber6.text.toString())
            ) {
                // An empty box turns off both the enabled and clickable flags and applies the
                // disabled colour.
                ocm08otpconfirm.isEnabled = false
                ocm08otpconfirm.isClickable = false
                ocm08otpconfirm.setBackgroundColor(Color.parseColor("#808080"))
            } else {
                ocm08otpconfirm.isEnabled = true
                ocm08otpconfirm.isClickable = true
                ocm08otpconfirm.setBackgroundColor(Color.parseColor("#00897b"))
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable) {
        // This runs after onTextChanged for the same edit. Deleting the digit leaves box 2 empty,
        // so focus returns to box 1, and confirm ends up disabled because box 2 is one of the six
        // boxes checked.
        if ((oet08otpnumber2.text.toString()).isEmpty()) {
            oet08otpnumber1.requestFocus()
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
        }
    }
}
