/*
 * Runs a product search as an AsyncTask. It POSTs ptJson to ptUrl, parses the reply into
 * CmlSearchPdt with Gson, and when the reply code is "001" writes each returned image record into
 * the local database. The parsed result is held in oRes between the background and post-execute
 * phases. On the UI thread a non-cancelable progress dialog is shown before the work and dismissed
 * after the result is given to the C33SearchPdtListener.
 */
package com.jalvarel.adapos5mobile.activity.C33AddProduct

import android.app.ProgressDialog
import android.content.Context
import android.os.AsyncTask
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.downloadmaster.CSyncTCNMIMGTouchgroup
import com.jalvarel.adapos5mobile.controller.downloadmaster.CSyncTCNMImgPdt
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlSearchPdt
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.jalvarel.adapos5mobile.utilities.CVB
import com.google.gson.GsonBuilder

class CAsyncSearchPdt :AsyncTask<Void,String,Void>{
    val ptUrl : String
    val ptJson : String
    /**
     * Written in doInBackground and read in onPostExecute. It stays null when the reply parses to
     * null.
     */
    var oRes: CmlSearchPdt? =null
    var poCon : Context
    var oContext : Context
    /**
     * Read from CVB.oVB_AdaDB when the task is created and passed to the image sync calls; its
     * type allows null.
     */
    var oC_AdaAccDB : CAdaAccDB? = CVB.oVB_AdaDB
    var progressdialog : ProgressDialog
    constructor(
        ptUrl:String,
        ptJson:String,
        listener: C33SearchPdtListener,
        poCon : Context
    ) {
        this.ptUrl=ptUrl
        this.ptJson = ptJson
        this.listener=listener
        this.poCon = poCon
        this.oContext = poCon
        // The dialog is built in the constructor, so poCon must be a context that can show a
        // dialog, such as an Activity.
        progressdialog = ProgressDialog(oContext)
    }
    interface C33SearchPdtListener{
        fun C_GETaSearchPdt(poCstLic: CmlSearchPdt?)
    }

    var listener : C33SearchPdtListener

    override fun onPreExecute() {
        super.onPreExecute()
        progressdialog.setMessage("Please Wait....")
        // Not cancelable, so the user cannot dismiss the dialog while the request is still
        // running.
        progressdialog.setCancelable(false)
        progressdialog.show()
    }

    override fun doInBackground(vararg params: Void?): Void? {
        val poCHttpConnection = CHttpConnection()
        val poResCsType = poCHttpConnection.C_CALtPostJsonFromUrlHttps(ptUrl,ptJson,10)
        // These progress strings reach onProgressUpdate, which does nothing with them beyond
        // calling super.
        publishProgress("25")
        val  poGson = GsonBuilder().serializeNulls().create()
        publishProgress("50")
        try {
            val poSearchPdt = poGson.fromJson(poResCsType,CmlSearchPdt::class.java)
            // Only a reply with rtCode "001" triggers the image sync; any other parsed reply is
            // still passed to the listener unchanged.
            if (poSearchPdt != null && poSearchPdt.rtCode == "001"){
                for(i in poSearchPdt.roItem.raPdtImgInfo){
                    // Each image record is routed by its fTImgTable value to the touch-group or
                    // product image sync; records for any other table are skipped.
                    if (i.fTImgTable == "TCNMPdtTouchGrp"){
                        CSyncTCNMIMGTouchgroup.C_CALbSyncLocalAddPdt(oC_AdaAccDB,i)
                    }else if (i.fTImgTable == "TCNMPdt"){
                        CSyncTCNMImgPdt.C_CALbSyncLocalAddPdt(oC_AdaAccDB,i)
                    }
                }
            }
            oRes = poSearchPdt
        }catch (e: Exception){
            TODO("Not yet implemented")
        }
        publishProgress("75")
        publishProgress("100")
        return null
    }

    override fun onProgressUpdate(vararg values: String?) {
        super.onProgressUpdate(*values)

    }

    /**
     * Runs on the UI thread after doInBackground. The listener gets oRes, which may be null,
     * before the progress dialog is dismissed.
     */
    override fun onPostExecute(result: Void?) {
        super.onPostExecute(result)
        listener.C_GETaSearchPdt(oRes)
        progressdialog.dismiss()
    }
}
