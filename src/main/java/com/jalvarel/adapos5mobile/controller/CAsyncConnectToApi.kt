package com.jalvarel.adapos5mobile.controller

import android.os.AsyncTask
import android.util.Log

import com.jalvarel.adapos5mobile.utilities.CHttpConnection

/**
 * Runs one HTTPS POST of ptJson to ptUrl off the main thread and hands the reply to the listener,
 * or null when there is none.
 */
class CAsyncConnectToApi : AsyncTask<Void, Void, Void> {
    val ptUrl : String
    val ptJson : String
    var listener : CConnectApiListener

    constructor(ptUrl: String, ptJson: String, listener: CConnectApiListener){
        this.ptUrl = ptUrl
        this.ptJson = ptJson
        this.listener = listener
    }

    override fun doInBackground(vararg params: Void?): Void? {
        try {
            var poJsonStr: String? = CHttpConnection().C_CALtPostJsonFromUrlHttps(ptUrl, ptJson)
            if(poJsonStr == null){
                Log.d("test service", "C_REQoGenQRPromptPayService: can not connect service. no object")
            }else if(poJsonStr == ""){
                Log.d("test service", "C_REQoGenQRPromptPayService: can not connect service. no value")
            }
            // Null and empty replies are logged and passed on as null, so the listener hears of a
            // failed call too; it is called from the background thread.
            if(poJsonStr != null && poJsonStr != ""){
                listener.DataResponse(poJsonStr)
            }else{
                listener.DataResponse(null)
            }
        }catch (e : Exception){
            // Any exception, including one thrown by the listener, is logged and swallowed.
            Log.d("testf", "doInBackground: Some error from async in C11 : $e")
        }
        return null
    }
     interface CConnectApiListener {
        fun DataResponse(ptJson: String?)
    }
}
