/*
 * Fetches JSON over HTTPS from ptUrl on a background thread and parses it with Gson into a
 * CmlPacketLicense. A progress dialog is created in onPreExecute before any progress is published,
 * so onProgressUpdate and onPostExecute can rely on it. The result goes to the listener on the
 * main thread, and then the dialog is closed.
 */
package com.jalvarel.adapos5mobile.activity

import android.content.Context
import android.os.AsyncTask

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.dialog.CDlgProgress
import com.jalvarel.adapos5mobile.model.Packet.CmlPacketLicense
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.google.gson.Gson

class CAsyncGetPacket(ptUrl: String, listener: CGetPacketLitener, poCon : Context) : AsyncTask<Void, String, Void>() {
    val ptUrl = ptUrl;
    var listener = listener
    var poCon = poCon
    var oC_DialogProgress : CDlgProgress? = null

    /**
     * Written in doInBackground and read in onPostExecute, so the listener receives whatever Gson
     * produced, which may be null.
     */
    var oRes : CmlPacketLicense? = null
    var oContext : Context = poCon

    interface CGetPacketLitener{
        fun C_GEToPacket(oItem : CmlPacketLicense?)
    }
    override fun onPreExecute() {
        super.onPreExecute()
        oC_DialogProgress = CDlgProgress(oContext);
        oC_DialogProgress!!.settTitle(oContext.getString(R.string.t33check))
        oC_DialogProgress!!.settMessage(oContext.getString(R.string.t33loadbus))
        oC_DialogProgress!!.setnC_Max(100)
        oC_DialogProgress!!.C_SETxIndeterminate(false)
        oC_DialogProgress!!.setCancelable(false)
        oC_DialogProgress!!.show()
    }
    override fun doInBackground(vararg params: Void?): Void? {
        var oGson = Gson();
        // The progress values are fixed steps of 25, 50, 75 and 100 at each stage rather than
        // measured.
        publishProgress("25");
        var oHttpConnection = CHttpConnection()
        publishProgress("50");
        var tJson = oHttpConnection.C_CALtGETJsonFromUrlHttps(ptUrl);
        publishProgress("75");
        oRes  = oGson.fromJson(tJson, CmlPacketLicense::class.java)
        publishProgress("100");
        return null;
    }
    override fun onProgressUpdate(vararg values: String?) {
        super.onProgressUpdate(*values)
        //set Percentage into progress dialog
        val strPercentage = values.get(0)
        // Only the first value is used, and it must be numeric text for toInt to succeed.
        oC_DialogProgress!!.setnC_ProgressVal(strPercentage!!.toInt())
    }
    override fun onPostExecute(result: Void?) {
        super.onPostExecute(result)
        // The listener runs before the dialog is dismissed.
        listener.C_GEToPacket(oRes)
        oC_DialogProgress!!.dismiss()
    }
}
