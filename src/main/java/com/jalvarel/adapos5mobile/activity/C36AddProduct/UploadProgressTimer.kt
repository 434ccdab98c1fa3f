/*
 * Waits 300000 ms (five minutes) and ignores every tick. If the progress dialog is still showing
 * when time runs out, it logs, starts the product download with the page's aoDataRes, dismisses
 * the dialog and re-enables the upload button.
 */
package com.jalvarel.adapos5mobile.activity.C36AddProduct

import android.os.CountDownTimer
import android.widget.Button

import com.jalvarel.adapos5mobile.R

class UploadProgressTimer(private val page: C36APSummaryPage) : CountDownTimer(300000, 1000) {
    override fun onTick(millisUntilFinished: Long) = Unit

    override fun onFinish() {
        if (page.oC_DialogProgress!!.isShowing) {
            page.oC_CSP.C_WRIoLog4J(C36APSummaryPage::class.java, 0).info("Start Download Product")
            page.C_PRCxDownloadPdt(page.aoDataRes)
            page.oC_DialogProgress!!.dismiss()
            page.view!!.findViewById<Button>(R.id.ocm36uploaddata).isEnabled = true
        }
    }
}
