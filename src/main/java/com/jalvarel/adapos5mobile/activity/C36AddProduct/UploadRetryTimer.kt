/*
 * Uses the same five-minute wait as the progress timer but writes no log entry. If the dialog is
 * still open at the end, it downloads with aoDataRes, dismisses the dialog and re-enables the
 * upload button.
 */
package com.jalvarel.adapos5mobile.activity.C36AddProduct

import android.os.CountDownTimer
import android.widget.Button

import com.jalvarel.adapos5mobile.R

class UploadRetryTimer(private val page: C36APSummaryPage) : CountDownTimer(300000, 1000) {
    override fun onTick(millisUntilFinished: Long) = Unit

    override fun onFinish() {
        if (page.oC_DialogProgress!!.isShowing) {
            page.C_PRCxDownloadPdt(page.aoDataRes)
            page.oC_DialogProgress!!.dismiss()
            page.view!!.findViewById<Button>(R.id.ocm36uploaddata).isEnabled = true
        }
    }
}
