/*
 * Resolves the unit name of every barcode item to a unit code, one item at a time and in list
 * order. For each item it looks the name up locally. A match is written back into the item;
 * otherwise the name is posted to the server and the new code is read from the local table after
 * CDownloadMaster stores the reply. aoTmpPunCode gains exactly one entry per item, so index i
 * matches aoBarItem[i]. The listener receives that list after the progress dialog is dismissed.
 */
package com.jalvarel.adapos5mobile.activity.C33AddProduct

import android.content.Context
import android.database.Cursor
import android.os.AsyncTask
import android.util.Log

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.downloadmaster.CDownloadMaster
import com.jalvarel.adapos5mobile.dialog.CDlgProgress
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlBarItem
import com.jalvarel.adapos5mobile.model.cmlUploadUnit
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.jalvarel.adapos5mobile.utilities.CVB
import com.google.gson.Gson

import java.util.concurrent.CountDownLatch

import org.json.JSONObject

/**
 * aoBarItem is changed in place when a local match is found, so the caller's list sees the new
 * FTPunCode.
 */
class CAsyncUnitAutoMore (val ptUrl: String, val aoBarItem: ArrayList<CmlBarItem>, var listener: C33UniMore, var poCon: Context, val ptMenu: String) : AsyncTask<Void, String, Boolean>() {
    var oC_DialogProgress: CDlgProgress? = null
    var oC_AdaAccDB = CVB.oVB_AdaDB
    var oContext: Context = poCon
    /**
     * Filled only in doInBackground and read in onPostExecute.
     */
    var aoTmpPunCode  =ArrayList<String>()

    interface C33UniMore {
        fun C_GEToUint(poTmp: ArrayList<String>)
    }

    override fun onPreExecute() {
        super.onPreExecute()

        oC_DialogProgress = CDlgProgress(oContext)
        oC_DialogProgress!!.settTitle(oContext.getString(R.string.t05Download))
        oC_DialogProgress!!.settMessage(ptMenu)
        oC_DialogProgress!!.setnC_Max(100)
        oC_DialogProgress!!.C_SETxIndeterminate(false)
        oC_DialogProgress!!.setCancelable(false)
        oC_DialogProgress!!.show()
    }

    override fun doInBackground(vararg params: Void?): Boolean {
        val nItem = aoBarItem.size
        for(position in 0 until nItem){
            // Doubling quotes keeps a name containing an apostrophe inside the SQL literal.
            val tTmpPunChk = C_GETxgGetSingleValue("SELECT FTPunCode FROM TCNMPdtUnit_L WHERE FTPunName='" + aoBarItem[position].FTPunName?.replace("'", "''") +"'")
            if(tTmpPunChk.isNullOrEmpty()){
                val oAddUnitModel: cmlUploadUnit ?= cmlUploadUnit()
                val gson = Gson()
                oAddUnitModel!!.ptAgnCode = CVB.tVB_AgnCode
                oAddUnitModel.ptPunName = aoBarItem[position].FTPunName.trim()
                oAddUnitModel.pnLngID = CVB.nVB_Language
                oAddUnitModel.ptWhoUpd = CVB.tVB_UsrCode

                val oListUploadUnitItem: ArrayList<cmlUploadUnit?> = ArrayList()
                oListUploadUnitItem.add(oAddUnitModel)

                val json: String = gson.toJson(oListUploadUnitItem)
                val tTmpResult: String?
                val oHttpConnection = CHttpConnection()
                // Progress restarts at 25 for each uploaded unit, so with two new units the bar
                // climbs to 100, drops to 25 and climbs again.
                publishProgress("25")
                tTmpResult = oHttpConnection.C_CALtPostJsonFromUrlHttps(ptUrl,json)
                publishProgress("50")
                try {
                    val oJsonOb = JSONObject(tTmpResult)
                    publishProgress("75")
                    if (oJsonOb.getString("rtCode") == "001" || oJsonOb.getString("rtCode") == "1") {
                        CDownloadMaster().C_CALbProcDownload("TCNMPdtUnit",oJsonOb)
                        publishProgress("90")
                        // Relies on the new unit having the greatest FTPunCode as text.
                        val tTmpTcg: String = C_GETxgGetSingleValue("SELECT FTPunCode FROM TCNMPdtUnit ORDER BY FTPunCode DESC LIMIT 1")
                        Log.d("test", "onFinish: tTmpTcg $tTmpTcg")
                        aoTmpPunCode.add(tTmpTcg)
                        publishProgress("100")
                    }else{
                        // A rejected upload still adds the item's existing FTPunCode, which keeps
                        // the list aligned with aoBarItem.
                        aoTmpPunCode.add(aoBarItem[position].FTPunCode)
                    }
                }catch (e: Exception){
                    // Parse failures, including a null reply, fall back the same way.
                    aoTmpPunCode.add(aoBarItem[position].FTPunCode)
                }
            }else{
                // The local code replaces the item's FTPunCode before it is recorded.
                aoBarItem[position].FTPunCode = tTmpPunChk
                aoTmpPunCode.add(aoBarItem[position].FTPunCode)
            }
        }
        return true
    }

    override fun onProgressUpdate(vararg values: String?) {
        super.onProgressUpdate(*values)
        // values[0] is one of the step strings, parsed for a dialog capped at 100.
        oC_DialogProgress!!.setnC_ProgressVal(values[0]!!.toInt())
    }


    override fun onPostExecute(result: Boolean?) {
        super.onPostExecute(result)
        oC_DialogProgress!!.dismiss()
        // Called on the UI thread after dismissal, with one code per input item.
        listener.C_GEToUint(aoTmpPunCode)
    }


    // Returns the first column of the first row, or "" when there is none.
    private fun C_GETxgGetSingleValue(ptQuery: String): String {
        // A null cursor or an empty result throws inside the try and yields "".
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
