/*
 * Runs the automatic shift change behind a non-cancelable progress dialog. nC_CheckShift 0 closes
 * the current shift through C07ShiftClose and CProcessCloseShift and then opens a new one dated
 * today. 2 only opens a shift, and any other value does no shift work. Progress advances in fixed
 * steps with short sleeps, and at the end 'MainMenu' is posted on CBusProvider and the dialog is
 * dismissed.
 */
package com.jalvarel.adapos5mobile.controller.shift

import android.content.Context
import android.os.AsyncTask

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C06OpenShift
import com.jalvarel.adapos5mobile.activity.C07ShiftClose.C07ShiftClose
import com.jalvarel.adapos5mobile.dialog.CDlgProgress
import com.jalvarel.adapos5mobile.utilities.CBusProvider
import com.jalvarel.adapos5mobile.utilities.CCS
import com.jalvarel.adapos5mobile.utilities.CSP

class CAutoShift(val oC_Context : Context, val nC_CheckShift : Int) : AsyncTask<Void, Void, Void>() {
    lateinit var oC_DialogProgress : CDlgProgress
    val oC_CSP = CSP()
    val oC_OpenShift = C06OpenShift()
    val oC_CloseShift = C07ShiftClose()
    val oC_ProcessClose = CProcessCloseShift()
    /**
     * The dialog is built and shown here, on the main thread, before doInBackground updates it.
     */
    override fun onPreExecute() {
        super.onPreExecute()
        C_PRCxProgress()
    }
    
    override fun doInBackground(vararg params: Void?): Void? {

        when(nC_CheckShift) {
            0    -> {C_PRCxCloseAndOpen()}
            2    -> {C_PRCxFirstOpen()}
        }

        return null
    }

    override fun onPostExecute(result: Void?) {
        super.onPostExecute(result)
        CBusProvider.getInstance().post("MainMenu")
        oC_DialogProgress.dismiss()
    }

    //Process
    private fun C_PRCxProgress() {
        oC_DialogProgress = CDlgProgress(oC_Context)
        with(oC_DialogProgress) {
            this.settTitle(oC_Context.getString(R.string.tcnTitleAuto))
            this.settMessage(oC_Context.getString(R.string.tcnPleaseWait))
            this.setnC_Max(100)
            this.C_SETxIndeterminate(false)
            this.setCancelable(false)
        }
        oC_DialogProgress.show()
    }

    /**
     * Adds pnVal to the dialog's progress, then sleeps for pcDelay seconds, so 0.5 gives 500 ms.
     * Four steps of 25 in C_PRCxCloseAndOpen, or two of 50 in C_PRCxFirstOpen, reach the maximum
     * of 100.
     */
    private fun C_UPDxProgressPer(pnVal: Int, pcDelay: Double) {
        oC_DialogProgress.setnC_ProgressVal(
                oC_DialogProgress.getnC_ProgressVal() + pnVal
        )
        Thread.sleep((pcDelay*1000).toLong())
    }

    private fun C_PRCxCloseAndOpen() {

        // A failed close step is logged there, and no new shift is opened.
        try {
            oC_CloseShift.C_PRCxTranferTmp()
        } catch (oEx: Exception) {
            // Returning here skips every later step and progress update; onPostExecute still posts
            // 'MainMenu' and dismisses the dialog.
            return
        }
        C_UPDxProgressPer(25, 0.5)

        oC_CloseShift.C_PRCxSendMsgFixBill()
        C_UPDxProgressPer(25, 0.5)

        oC_ProcessClose.C_DELxClearHoldBill()
        oC_ProcessClose.C_SAVxSumRcv()
        C_UPDxProgressPer(25, 0.5)

        val tDate = oC_CSP.C_GETtDateNowToString(CCS().tCS_FDateDay)
        oC_OpenShift.C_PRCxOpenShift(tDate)
        C_UPDxProgressPer(25, 0.5)

    }

    //ยังไม่เปิดกะแรก
    private fun C_PRCxFirstOpen() {
        val tDate = oC_CSP.C_GETtDateNowToString(CCS().tCS_FDateDay)
        C_UPDxProgressPer(50, 1.0)

        oC_OpenShift.C_PRCxOpenShift(tDate)
        C_UPDxProgressPer(50, 1.0)
    }

}
