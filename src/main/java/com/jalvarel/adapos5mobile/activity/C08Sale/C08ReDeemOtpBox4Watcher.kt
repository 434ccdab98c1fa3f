/*
 * Drives OTP box 4 of the six-box row. Typing one character into box 4 makes onTextChanged move
 * focus to box 5. Emptying box 4 makes afterTextChanged, which follows onTextChanged for each
 * edit, move focus back to box 3. Both paths finish with the shared six-box check. That check
 * leaves confirm enabled and in the enabled colour only when every box holds text.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText

// Watches OTP box 4: moves focus on input/deletion and enables confirm only when all six boxes are filled.
class C08ReDeemOtpBox4Watcher : TextWatcher {
    /**
     * This is the box watched here. Box 5 is the forward focus target, box 3 is the backward one,
     * and boxes 1, 2 and 6 are read only by the fill check.
     */
    private val oet08otpnumber4: EditText
    private val oet08otpnumber5: EditText
    private val oet08otpnumber1: EditText
    private val oet08otpnumber2: EditText
    private val oet08otpnumber3: EditText
    private val oet08otpnumber6: EditText
    private val ocm08otpconfirm: Button

    /**
     * The watched box comes first and the next box second, followed by the others. This order
     * differs from one watcher class to another.
     */
    constructor(
        oet08otpnumber4: EditText,
        oet08otpnumber5: EditText,
        oet08otpnumber1: EditText,
        oet08otpnumber2: EditText,
        oet08otpnumber3: EditText,
        oet08otpnumber6: EditText,
        ocm08otpconfirm: Button
    ) {
        this.oet08otpnumber4 = oet08otpnumber4
        this.oet08otpnumber5 = oet08otpnumber5
        this.oet08otpnumber1 = oet08otpnumber1
        this.oet08otpnumber2 = oet08otpnumber2
        this.oet08otpnumber3 = oet08otpnumber3
        this.oet08otpnumber6 = oet08otpnumber6
        this.ocm08otpconfirm = ocm08otpconfirm
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Example: with boxes 1 to 3 and 5 to 6 filled, entering 9 into box 4 gives length 1, so
        // focus moves to box 5 and the check enables confirm.
        if (oet08otpnumber4.text.toString().length == 1) {
            oet08otpnumber4.clearFocus()
            oet08otpnumber5.requestFocus()
            oet08otpnumber5.isCursorVisible = true
            if (TextUtils.isEmpty(oet08otpnumber1.text.toString()) ||
                TextUtils.isEmpty(oet08otpnumber2.text.toString()) ||
                TextUtils.isEmpty(oet08otpnumber3.text.toString()) ||
                TextUtils.isEmpty(oet08otpnumber4.text.toString()) ||
                TextUtils.isEmpty(oet08otpnumber5.text.toString()) ||
                TextUtils.isEmpty(oet08otpnumber6.text.toString())
            ) {
                // Any empty box leaves confirm disabled and unclickable, with the disabled colour.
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
        // Clearing box 4 sends focus back to box 3. Because box 4 is now empty, the check below
        // takes its disabling branch.
        if (oet08otpnumber4.text.toString().isEmpty()) {
            oet08otpnumber3.requestFocus()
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
