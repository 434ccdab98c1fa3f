/*
 * Drives OTP box 3 of the six-box row. onTextChanged hands focus to box 4 once box 3 holds a
 * single character. afterTextChanged, which Android calls next for the same edit, sends focus back
 * to box 2 once box 3 is empty. Either way the confirm button is then re-evaluated, and it is
 * disabled with the disabled colour while any box is empty and enabled with the enabled colour
 * when all six hold text.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText

// Watches OTP box 3: moves focus on input/deletion and enables confirm only when all six boxes are filled.
class C08ReDeemOtpBox3Watcher : TextWatcher {
    /**
     * This is the watched box. Box 4 receives focus forward, box 2 receives it backward, and boxes
     * 1, 5 and 6 matter only to the fill check.
     */
    private val oet08otpnumber3: EditText
    private val oet08otpnumber4: EditText
    private val oet08otpnumber1: EditText
    private val oet08otpnumber2: EditText
    private val oet08otpnumber5: EditText
    private val oet08otpnumber6: EditText
    private val ocm08otpconfirm: Button

    /**
     * The parameter order is watched box, next box, then the rest. Callers must follow it, or
     * focus will move to the wrong field.
     */
    constructor(
        oet08otpnumber3: EditText,
        oet08otpnumber4: EditText,
        oet08otpnumber1: EditText,
        oet08otpnumber2: EditText,
        oet08otpnumber5: EditText,
        oet08otpnumber6: EditText,
        ocm08otpconfirm: Button
    ) {
        this.oet08otpnumber3 = oet08otpnumber3
        this.oet08otpnumber4 = oet08otpnumber4
        this.oet08otpnumber1 = oet08otpnumber1
        this.oet08otpnumber2 = oet08otpnumber2
        this.oet08otpnumber5 = oet08otpnumber5
        this.oet08otpnumber6 = oet08otpnumber6
        this.ocm08otpconfirm = ocm08otpconfirm
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Only a length of exactly one triggers the move. Example: typing 4 into an empty box 3
        // gives length 1, so focus goes to box 4 and its cursor is shown.
        if (oet08otpnumber3.text.toString().length == 1) {
            oet08otpnumber3.clearFocus()
            oet08otpnumber4.requestFocus()
            oet08otpnumber4.isCursorVisible = true
            if (TextUtils.isEmpty(oet08otpnumber1.text.toString()) ||
                TextUtils.isEmpty(oet08otpnumber2.text.toString()) ||
                TextUtils.isEmpty(oet08otpnumber3.text.toString()) ||
                TextUtils.isEmpty(oet08otpnumber4.text.toString()) ||
                TextUtils.isEmpty(oet08otpnumber5.text.toString()) ||
                TextUtils.isEmpty(oet08otpnumber6.text.toString())
            ) {
                // A single empty box among the six is enough to keep confirm off.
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
        // On deletion box 3 becomes empty, so focus goes back to box 2, and the check below always
        // disables confirm because box 3 is itself checked.
        if (oet08otpnumber3.text.toString().isEmpty()) {
            oet08otpnumber2.requestFocus()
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
