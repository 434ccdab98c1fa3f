/*
 * Downloads product master data in the background while a non-cancelable progress dialog is shown,
 * then reports a Boolean result to the cmlSendoRes listener. The constructor builds the download
 * URL from the current timestamp and the branch, agent and warehouse codes held in CVB.
 * doInBackground first fetches the product row count and then, if it is positive, posts one JSON
 * request for the first page and passes a successful reply to CDownloadMaster and CPrepareData.
 * onPostExecute delivers the result and closes the dialog, and CVB also collects success and
 * failure counters.
 */
package com.jalvarel.adapos5mobile.activity.C36AddProduct

import android.content.Context
import android.os.AsyncTask
import android.os.Handler
import android.util.Log

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C19Regis.C19Regis_Selling_Point
import com.jalvarel.adapos5mobile.controller.downloadmaster.CDownloadMaster
import com.jalvarel.adapos5mobile.controller.startapp.CPrepareData
import com.jalvarel.adapos5mobile.dialog.CDlgProgress
import com.jalvarel.adapos5mobile.model.CReqHeader
import com.jalvarel.adapos5mobile.model.cmlDownloadPdt
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.google.gson.Gson

import java.util.concurrent.CountDownLatch

import org.json.JSONObject

/**
 * Takes the listener that receives the final Boolean and the Context used for the dialog and
 * string resources.
 */
class CDownloadPdt(poListenner : cmlSendoRes,poCon : Context) :AsyncTask<Void, Boolean, Boolean>() {
    var oListenner: cmlSendoRes
    var  oHttpCon      = CHttpConnection()
    var oC_PrepareData = CPrepareData()
    var tDatenow        : String?
    var tUrl            : String
    var nC_TaskIndexRun = 0
        private set
    var oC_Con          : Context = poCon
    val  oC_DlgProgress = CDlgProgress(oC_Con)
    val  oC_Handler     = Handler()
    val  nC_TaskSelectAll = 1
    var nLoopPage       = 0
    val oC_HttpCon      = CHttpConnection()
    val aoReqHeader     = ArrayList<CReqHeader>()
    val oReqHD          = CReqHeader()
    val oGson           = Gson()
    val oItem           = cmlDownloadPdt()
    var bSyncFail       = false
    var nPdtTotal       = -1
    var nCount          = 1
    val oCSP            = CSP()
    /**
     * Starts at 2, so each await below returns only after both countDown calls on that path have
     * run.
     */
    var oCountDownLatch = CountDownLatch(2)

    init {
        this.oListenner      = poListenner
        this.tDatenow        = oCSP.C_GETtDateNowToString("yyyy-MM-dd HH:mm:ss")
        // Built once at construction, so pdDate carries the construction time even if the task
        // runs later.
        this.tUrl            = CVB.tVB_API2Master+ "/Product/Item/Download" + "?pdDate=" + tDatenow + "&ptBchCode=" + CVB.tVB_BchCode + "&ptAgnCode=" + CVB.tVB_AgnCode+"&ptWahCode="+CVB.tVB_WahCode
    }

    override fun onPreExecute() {
        super.onPreExecute()
        oC_DlgProgress.setCancelable(false)
        oC_DlgProgress.settTitle(oC_Con.getString(R.string.tCNDownload))
        oC_DlgProgress.settMessage(oC_Con.getString(R.string.tcnProduct))
        oC_DlgProgress.setnC_ProgressVal(0)
        oC_DlgProgress.setnC_Max(100)
        oC_DlgProgress.show()
    }

    override fun doInBackground(vararg params: Void?): Boolean {
        try{
            if (CVB.tVB_WahStaChkStk =="2"){
                tUrl += "&ptWahCode" + "=" + CVB.tVB_WahCode
            }
            val tDateNow         = oCSP.C_GETtDateNowToString("yyyy-MM-dd")
            // Asks for the number of product rows since midnight today; a negative count leads to
            // the failure branch, and zero leads to success without a POST.
            nPdtTotal            = C_PRCnCallApiGetPdtRow(tDateNow+" 00:00:00")!!
            if (CVB.tVB_WahStaChkStk == "2") {
                oItem.ptWahCode = CVB.tVB_WahCode
            }
            oReqHD.tField        = "X-Api-Key"
            oReqHD.tValue        = "YOUR_API_KEY"
            aoReqHeader.add(oReqHD)
            oItem.ptBchCode      = CVB.tVB_BchCode
            oItem.ptAgnCode      = CVB.tVB_AgnCode
            oItem.pdDate         = tDateNow
            oItem.ptPosCode      = CVB.tVB_PosCode
            oItem.ptShpCode      = CVB.tVB_ShpCode
            oHttpCon.C_CALtGETJsonFromUrlHttps(tUrl)
            oCountDownLatch.countDown()
            if (nPdtTotal > 0) {
                // The page count rounds up: 250 rows with nVB_PdtRow 100 gives 3, and 40 rows
                // gives 1.
                val nTotal       = Math.ceil(nPdtTotal.toDouble() / CVB.nVB_PdtRow).toInt()
                nLoopPage        = nTotal
                val nCnt         = nCount
                // nCnt is copied into a val so the posted lambda shows a fixed value; the Handler
                // runs it on the looper of the thread that constructed this task.
                oC_Handler.post {
                    oC_DlgProgress.settC_Message("[" + nC_TaskIndexRun + "/" + nC_TaskSelectAll + "]" + " \t" + "สินค้า" + "..........." + nCnt + "/" + nTotal)
                }
                // Caps the first request at one page: 250 rows gives pnRow 100, and 40 rows gives
                // pnRow 40.
                if(nPdtTotal > CVB.nVB_PdtRow ){
                    oItem.pnRow      = CVB.nVB_PdtRow
                }else{
                    oItem.pnRow      = nPdtTotal
                }
                oItem.pnStartRow = 0
                val tRequest         = oGson.toJson(oItem)
                val tReq             = oC_HttpCon.C_CALtPostJsonFromUrlHttps(tUrl,tRequest,aoReqHeader)
                val json = JSONObject(tReq)
                // The codes "001", "1" and "800" count as success; any other code returns false
                // without storing data.
                when(json.getString("rtCode")) {
                    "001", "1", "800" -> {
                        oC_DlgProgress.setnC_ProgressVal(50)
                        CDownloadMaster().C_CALbProcDownload("TCNMPdt", json)
                        oC_PrepareData.C_PRCxPreparePdt()
                        if (CVB.tVB_WahStaChkStk == "2") {
                            C19Regis_Selling_Point().C_PRCxSyncValus("2")
                        }

                        oCountDownLatch.countDown()
                        // Both countDown calls on this path have run by now, so await returns
                        // without blocking.
                        oCountDownLatch.await()

                        oC_DlgProgress.setnC_ProgressVal(100)
                        return true
                    }
                    else -> {
                        oCountDownLatch.countDown()
                        oCountDownLatch.await()
                        return false
                    }
                }


            }else if (nPdtTotal == 0) {
                // An empty product list counts as a successful download in the global counter.
                CVB.nVB_DownloadSuccess++
                return true
            } else {
                // A negative row count is recorded as a failed download and ends in the final
                // return false.
                CVB.nVB_DownloadFailed++
            }
        }catch (e: Exception) {
            oCountDownLatch.countDown()
            oCountDownLatch.countDown()
            oCountDownLatch.await()
            oC_DlgProgress.dismiss()
            Log.d("Failed", "Download PDT FROM Notification: $e")
            return false
        }
        return false
    }

    override fun onPostExecute(result: Boolean?) {
        super.onPostExecute(result)
        // Passes the result to the listener before the dialog is dismissed.
        oListenner.C_GETxRespone(result!!)
        oC_DlgProgress.dismiss()
    }

    interface cmlSendoRes {
        fun C_GETxRespone( pbSuccess : Boolean)
    }
}
