/*
 * Downloads the product price table as JSON over HTTPS on a background thread while a
 * non-cancellable progress dialog is shown. Responses with an accepted code go to CDownloadMaster
 * under the table name TCNTPdtPrice4PDT, and then the price preparation step runs. onPostExecute
 * passes the boolean outcome to the listener, then closes the dialog.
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

class CDownloadPrice(poListenner: cmlSendoRes, poCon:Context) : AsyncTask<Void, Boolean, Boolean>() {
    val oCSP = CSP()

    var oListenner = poListenner

    var oHttpCon = CHttpConnection()

    var oC_PrepareData = CPrepareData()

    /**
     * Starts at 2, and each path below calls countDown twice before await, so await returns at
     * once. A new path with fewer calls would leave the background thread waiting forever.
     */
    var oCountDownLatch = CountDownLatch(2)

    /**
     * This is the current time minus one day in the given pattern, and it becomes the pdDate query
     * value.
     */
    var tDatenow = oCSP.C_GETtDateNowMinusDay("yyyy-MM-dd HH:mm:ss", 1)

    /**
     * The URL is built once at construction, so the agency and branch codes held in CVB at that
     * moment are the ones sent.
     */
    var tUrl = CVB.tVB_API2Master + "/PdtPrice/Price4Pdt/Download?pdDate=" + tDatenow + "&ptAgnCode=" + CVB.tVB_AgnCode + "&ptBchCode=" + CVB.tVB_BchCode

    //##loading##//
    var oC_Con = poCon
    val oC_DlgProgress = CDlgProgress(oC_Con)
    //##loading##//


    override fun onPreExecute() {
        super.onPreExecute()
        oC_DlgProgress.setCancelable(false)
        oC_DlgProgress.settTitle(oC_Con.getString(R.string.tCNDownload))
        oC_DlgProgress.settMessage(oC_Con.getString(R.string.tcnprice))
        oC_DlgProgress.setnC_ProgressVal(0)
        oC_DlgProgress.setnC_Max(100)
        oC_DlgProgress.show()
        oCSP.C_WRIoLog4J(C36APSummaryPage::class.java, 0).info("Start Download Price")
    }

    override fun doInBackground(vararg params: Void?): Boolean {
        return try {
            val tRespond = oHttpCon.C_CALtGETJsonFromUrlHttps(tUrl)
            oCSP.C_WRIoLog4J(C36APSummaryPage::class.java, 0).info("Start API Price Respond")
            oCountDownLatch.countDown()

            val oObjectRespond = JSONObject(tRespond)
            // Only rtCode 001, 1 or 800 counts as success. Any other code returns false and stores
            // nothing.
            if (oObjectRespond.getString("rtCode") == "001" || oObjectRespond.getString("rtCode") == "1" || oObjectRespond.getString("rtCode") == "800") {
                oC_DlgProgress.setnC_ProgressVal(50)
                CDownloadMaster().C_CALbProcDownload("TCNTPdtPrice4PDT", oObjectRespond)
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
            // A countDown at zero has no effect, so these two calls reach zero whether the
            // exception came before or after the first countDown.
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
        // doInBackground returns a non-null Boolean on every path, so the !! holds.
        oListenner.C_GETxRespone(result!!)
        oC_DlgProgress.dismiss()
    }

    interface cmlSendoRes {
        fun C_GETxRespone(pbSuccess: Boolean)
    }


}
