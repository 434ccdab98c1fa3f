/*
 * Resolves a touch-group name to its code on a background thread. It first looks the name up in
 * the local language table, and only when no code is found does it post a one-item JSON list to
 * the server, store the response through CDownloadMaster and read back the highest local code. A
 * progress dialog is built in onPreExecute, advanced by publishProgress during the upload and
 * dismissed in onPostExecute. onPostExecute then hands tTmpTcgCode to the listener; that field is
 * written in doInBackground and read only after it finishes.
 */
package com.jalvarel.adapos5mobile.activity.C33AddProduct

import android.content.Context
import android.database.Cursor
import android.os.AsyncTask
import android.util.Log

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.downloadmaster.CDownloadMaster
import com.jalvarel.adapos5mobile.dialog.CDlgProgress
import com.jalvarel.adapos5mobile.model.cmlUploadTouchGroup
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.google.gson.Gson

import java.util.concurrent.CountDownLatch

import org.json.JSONObject

/**
 * ptMenu becomes the dialog message, and tTcg is the group name to resolve; an empty tTcg skips
 * both lookup and upload.
 */
class CAsyncTcgAutoMore (val ptUrl: String, val tTcg: String, var listener: C33TcgMore, var poCon: Context, val ptMenu: String) : AsyncTask<Void, String, Boolean>() {
    var oC_DialogProgress: CDlgProgress? = null
    var oC_AdaAccDB = CVB.oVB_AdaDB
    var oContext: Context = poCon
    /**
     * Code handed to the listener; it is "" when the server rejects the upload or its reply cannot
     * be parsed.
     */
    var tTmpTcgCode  =""
    /**
     * Code found locally for tTcg; it stays "" when tTcg is empty.
     */
    var tTmpPunChk  =""

    interface C33TcgMore {
        fun C_GEToTcg(poTmp: String)
    }

    override fun onPreExecute() {
        super.onPreExecute()

        // The dialog is created here on the UI thread, and later steps dereference it with !!.
        oC_DialogProgress = CDlgProgress(oContext)
        oC_DialogProgress!!.settTitle(oContext.getString(R.string.t05Download))
        oC_DialogProgress!!.settMessage(ptMenu)
        oC_DialogProgress!!.setnC_Max(100)
        oC_DialogProgress!!.C_SETxIndeterminate(false)
        oC_DialogProgress!!.setCancelable(false)
        oC_DialogProgress!!.show()
    }

    override fun doInBackground(vararg params: Void?): Boolean {
        if(tTcg != ""){
            // Single quotes are doubled, so O'Neil becomes O''Neil inside the SQL literal.
            tTmpPunChk = C_GETxgGetSingleValue("SELECT FTTcgCode FROM TCNMPdtTouchGrp_L WHERE FTTcgName='" + tTcg.replace("'", "''")  +"'")
        }
        // With tTcg empty, this test fails and the else branch passes on "".
        if(tTmpPunChk.isNullOrEmpty() && tTcg != ""){
            val oAddCategoryModel: cmlUploadTouchGroup ?= cmlUploadTouchGroup()
            val gson = Gson()
            val oCSP = CSP()
            val tTmpImg = oCSP.C_CONoImageToBase64("")

            oAddCategoryModel!!.ptAgnCode = CVB.tVB_AgnCode
            oAddCategoryModel.ptTcgName = tTcg.trim()
            oAddCategoryModel.ptTcgRmk = ""
            oAddCategoryModel.pnLngID = CVB.nVB_Language
            oAddCategoryModel.ptTcgImg = tTmpImg
            oAddCategoryModel.ptWhoUpd = CVB.tVB_UsrCode

            val oListUploadGroupItem: ArrayList<cmlUploadTouchGroup?> = ArrayList()
            oListUploadGroupItem.add(oAddCategoryModel)

            // The single record is wrapped in a list, so the JSON body is an array of one object.
            val json: String = gson.toJson(oListUploadGroupItem)
            val tTmpResult: String?
            val oHttpConnection = CHttpConnection()
            publishProgress("25")
            tTmpResult = oHttpConnection.C_CALtPostJsonFromUrlHttps(ptUrl,json)
            publishProgress("50")
            try {
                // A null or non-JSON reply throws here and lands in the catch, leaving the code
                // "".
                val oJsonOb = JSONObject(tTmpResult)
                publishProgress("75")
                // Both "001" and "1" count as success.
                if (oJsonOb.getString("rtCode") == "001" || oJsonOb.getString("rtCode") == "1") {
                    CDownloadMaster().C_CALbProcDownload("TCNMPdtTouchGrp",oJsonOb)
                    publishProgress("90")
                    // The new code is not read from the reply; it is taken as the greatest
                    // FTTcgCode in the table, compared as text.
                    val tTmpTcg: String = C_GETxgGetSingleValue("SELECT FTTcgCode FROM TCNMPdtTouchGrp ORDER BY FTTcgCode DESC LIMIT 1")
                    Log.d("test", "onFinish: tTmpTcg $tTmpTcg")
                    tTmpTcgCode = tTmpTcg
                    publishProgress("100")
                }else{
                    tTmpTcgCode = ""
                }
            }catch (e: Exception){
                tTmpTcgCode = ""
            }

        }else{
            // A local match is reused without any server call, so the dialog stays at 0.
            tTmpTcgCode = tTmpPunChk
        }
        return true
    }

    override fun onProgressUpdate(vararg values: String?) {
        super.onProgressUpdate(*values)
        // Each value is one of the step strings 25–100, parsed to fit the dialog maximum of 100.
        oC_DialogProgress!!.setnC_ProgressVal(values[0]!!.toInt())
    }


    override fun onPostExecute(result: Boolean?) {
        super.onPostExecute(result)
        oC_DialogProgress!!.dismiss()
        listener.C_GEToTcg(tTmpTcgCode)
    }


    // Returns the first column of the first row, or "" when there is none.
    private fun C_GETxgGetSingleValue(ptQuery: String): String {
        // A null cursor or an empty result makes the try throw, and the catch turns that into "".
        val oC_Cursor: Cursor? = oC_AdaAccDB.get(ptQuery)
        val oCountDownLatch = CountDownLatch(1)
        var ptResult: String
        try {
            oC_Cursor!!.moveToFirst()
            ptResult = oC_Cursor.getString(0)
            oCountDownLatch.countDown()
        }catch (ex: Exception){
            ptResult = ""
            Log.d("test", "C_GETxgGetSingleValue: $ex ")
            oCountDownLatch.countDown()
        }
        oCountDownLatch.await()
        return ptResult
    }

}
