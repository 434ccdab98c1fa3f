/*
 * Downloads the product touch-group table as JSON over HTTPS on a background thread behind a
 * non-cancellable progress dialog. Responses with an accepted code go to CDownloadMaster under the
 * table name TCNMPdtTouchGrp, and then the price preparation step runs. onPostExecute hands the
 * boolean outcome to the listener before closing the dialog.
 */
package com.jalvarel.adapos5mobile.activity.C36AddProduct

import android.content.Context
import android.os.AsyncTask
import android.util.Log

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.downloadmaster.CDownloadMaster
import com.jalvarel.adapos5mobile.controller.startapp.CPrepareData
import com.jalvarel.adapos5mobile.dialog.CDlgProgress
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB

import java.util.concurrent.CountDownLatch

import org.json.JSONObject

class CDownloadToughGroup(poListenner: cmlSendoRes, poCon:Context) : AsyncTask<Void, Boolean, Boolean>() {
    val oCSP = CSP()

    var oListenner = poListenner

    var oHttpCon = CHttpConnection()

    var oC_PrepareData = CPrepareData()

    /**
     * The latch starts at 2, and every path counts down twice before await, so await never blocks.
     * Keep both calls on any new path.
     */
    var oCountDownLatch = CountDownLatch(2)

    /**
     * This is the current time with no day subtracted. The URL below sends it with the agency code
     * only and carries no branch code.
     */
    var tDatenow = oCSP.C_GETtDateNowToString("yyyy-MM-dd HH:mm:ss")

    var tUrl = CVB.tVB_API2Master + "/Product/TouchGrp/Download?pdDate=" + tDatenow + "&ptAgnCode=" + CVB.tVB_AgnCode

    //##loading##//
    var oC_Con = poCon
    val oC_DlgProgress = CDlgProgress(oC_Con)
    //##loading##//


    override fun onPreExecute() {
        super.onPreExecute()
        oC_DlgProgress.setCancelable(false)
        oC_DlgProgress.settTitle(oC_Con.getString(R.string.tCNDownload))
        oC_DlgProgress.settMessage(oC_Con.getString(R.string.tcntouchgroup))
        oC_DlgProgress.setnC_ProgressVal(0)
        oC_DlgProgress.setnC_Max(100)
        oC_DlgProgress.show()
    }

    override fun doInBackground(vararg params: Void?): Boolean {
        return try {
            val tRespond = oHttpCon.C_CALtGETJsonFromUrlHttps(tUrl)
            oCountDownLatch.countDown()

            val oObjectRespond = JSONObject(tRespond)
            // Only the rtCode values 001, 1 and 800 are accepted. Any other value returns false
            // without storing the response.
            if (oObjectRespond.getString("rtCode") == "001" || oObjectRespond.getString("rtCode") == "1" || oObjectRespond.getString("rtCode") == "800") {
                oC_DlgProgress.setnC_ProgressVal(50)
                CDownloadMaster().C_CALbProcDownload("TCNMPdtTouchGrp", oObjectRespond)
                oC_PrepareData.C_PRCxPreparePdtPrice()
                oCountDownLatch.countDown()
                oCountDownLatch.await()
                oC_DlgProgress.setnC_ProgressVal(100)
                return true
            } else {
                oCountDownLatch.countDown()
                oCountDownLatch.await()
                false
            }
        } catch (e: Exception) {
            // Extra countDown calls at zero do nothing, so two calls clear the latch no matter
            // where the exception was thrown.
            oCountDownLatch.countDown()
            oCountDownLatch.countDown()
            oCountDownLatch.await()
            oC_DlgProgress.dismiss()
            Log.d("Failed", "Download PRICE FROM : " + e)
            false
        }
    }

    override fun onPostExecute(result: Boolean?) {
        super.onPostExecute(result)
        // The listener is called before the dialog is dismissed. result is non-null because every
        // path returns a Boolean.
        oListenner.C_GETxRespone(result!!)
        oC_DlgProgress.dismiss()
    }

    interface cmlSendoRes {
        fun C_GETxRespone(pbSuccess: Boolean)
    }


}
