/*
 * Drives OTP box 5 of the six-box row. When box 5 holds one character, onTextChanged clears its
 * focus and moves focus to box 6, the last box. When box 5 is emptied, afterTextChanged, which
 * runs after onTextChanged for the same edit, returns focus to box 4. After each move the confirm
 * button is recomputed from all six boxes, so it stays enabled only while none of them is empty.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText

// Watches OTP box 5: moves focus on input/deletion and enables confirm only when all six boxes are filled.
class C08ReDeemOtpBox5Watcher : TextWatcher {
    /**
     * This is the watched box. Box 6 receives focus forward, box 4 receives it backward, and boxes
     * 1 to 3 feed only the fill check.
     */
    private val oet08otpnumber5: EditText
    private val oet08otpnumber6: EditText
    private val oet08otpnumber1: EditText
    private val oet08otpnumber2: EditText
    private val oet08otpnumber3: EditText
    private val oet08otpnumber4: EditText
    private val ocm08otpconfirm: Button

    /**
     * The parameters are the watched box, then the next box, then boxes 1 to 4, then the button.
     * Callers must keep this order for focus to land correctly.
     */
    constructor(
        oet08otpnumber5: EditText,
        oet08otpnumber6: EditText,
        oet08otpnumber1: EditText,
        oet08otpnumber2: EditText,
        oet08otpnumber3: EditText,
        oet08otpnumber4: EditText,
        ocm08otpconfirm: Button
    ) {
        this.oet08otpnumber5 = oet08otpnumber5
        this.oet08otpnumber6 = oet08otpnumber6
        this.oet08otpnumber1 = oet08otpnumber1
        this.oet08otpnumber2 = oet08otpnumber2
        this.oet08otpnumber3 = oet08otpnumber3
        this.oet08otpnumber4 = oet08otpnumber4
        this.ocm08otpconfirm = ocm08otpconfirm
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Both tests together hold only when box 5 has exactly one character, so a longer entry
        // does not move focus. Example: typing 2 into an empty box 5 gives length 1, and focus
        // goes to box 6.
        if (oet08otpnumber5.text.toString().isNotEmpty() && oet08otpnumber5.text.toString().length == 1) {
            oet08otpnumber5.clearFocus()
            oet08otpnumber6.requestFocus()
            oet08otpnumber6.isCursorVisible = true
            if (TextUtils.isEmpty(oet08otpnumber1.text.toString()) ||
                TextUtils.isEmpty(oet08otpnumber2.text.toString()) ||
                TextUtils.isEmpty(oet08otpnumber3.text.toString()) ||
                TextUtils.isEmpty(oet08otpnumber4.text.toString()) ||
                TextUtils.isEmpty(oet08otpnumber5.text.toString()) ||
                TextUtils.isEmpty(oet08otpnumber6.text.toString())
            ) {
                // If any box is empty, confirm loses its enabled and clickable flags and shows the
                // disabled colour.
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
        // Once box 5 is cleared, focus returns to box 4. The following check always disables
        // confirm, since box 5 is one of the boxes tested.
        if (oet08otpnumber5.text.toString().isEmpty()) {
            oet08otpnumber4.requestFocus()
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
