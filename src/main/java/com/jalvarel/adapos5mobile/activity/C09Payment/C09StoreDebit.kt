/*
 * Sends store-debit card payments, voids and paid-status checks to the wallet API, and hands the
 * parsed reply back synchronously. Each public method builds a JSON request from its arguments and
 * the current sale values held in CVB. It then starts one AsyncTask that posts the request over
 * HTTPS and parses the reply with Gson, and blocks on a CountDownLatch until the task's listener
 * stores the result. Because the caller waits for the background thread, these methods return only
 * after the request finishes or fails. A failure yields an empty model object rather than an
 * exception.
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

import android.os.AsyncTask
import android.util.Log

import com.jalvarel.adapos5mobile.model.storedebit.CmlCheckPayTxn
import com.jalvarel.adapos5mobile.model.storedebit.CmlPay_VoidTxn
import com.jalvarel.adapos5mobile.model.storedebit.cmlRaCardType
import com.jalvarel.adapos5mobile.utilities.CCS
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.util.ArrayList
import java.util.concurrent.CountDownLatch

class C09StoreDebit {

    /**
     * Charges or voids one card amount, choosing the endpoint, body and function name by isVoid.
     * With isVoid false it posts to /Pay/PayTxn with function CardListPayTxnFifo, and pnTxnRef is
     * fixed at the number 0. With isVoid true it posts to /Pay/VoidPayTxn with CardListVoidPayTxn,
     * leaves out the deposit and available fields, and sends ptTxnRef as a quoted string.
     */
    fun C_GETxGetPay(ptCardCode:String,pcValue:Double,pcCrdDepositPdt:Double,pcAvailable:Double,isVoid:Boolean =false, ptTxnRef:String = "") : CmlPay_VoidTxn {
        //paItem fields:
        //	pnLngID	        // language ID
        //	ptCrdCode	        // card code
        //	ptBchCode	        // branch code
        //	ptTxnPosCode	        // POS code
        //	ptTxnDocNoRef	        // sale document number (reference document when voiding)
        //	pcTxnValue	        // paying amount
        //	pcCrdDepositPdt	        // card deposit
        //	pcAvailable	        // available card balance
        //	ptShpCode	        // shop code
        //	pnTxnRef	        // transaction reference, used when voiding
        //	ptUsrCode	        // user code
        var oC_Item = CmlPay_VoidTxn()
        
        var C_API2Url   = CVB.tVB_API2FNWallet + "/Pay/PayTxn"
        // The body is a raw string, so each \" stays a literal backslash and quote. Once
        // interpolated into ptData below, it forms a JSON string whose contents are this escaped
        // JSON: the fragment {\"paItem\":[{ reads as {"paItem":[{ after ptData is decoded.
        var C_DataJson  = """
            {\"paItem\":[{
            \"pnLngID\": ${CVB.nVB_Language},
            \"ptCrdCode\":\"${ptCardCode}\",
            \"ptBchCode\":\"${CVB.tVB_BchCode}\",
            \"ptTxnPosCode\":\"${CVB.tVB_PosCode}\",
            \"ptTxnDocNoRef\":\"${CVB.tVB_SaleDocNo}\",
            \"pcTxnValue\": ${pcValue},
            \"pcCrdDepositPdt\": ${pcCrdDepositPdt},
            \"pcAvailable\": ${pcAvailable},
            \"ptShpCode\":\"${CVB.tVB_ShpCode}\",
            \"pnTxnRef\":0,
            \"ptUsrCode\":\"${CVB.tVB_UsrCode}\"}]}
        """
        if(isVoid){
            C_API2Url = CVB.tVB_API2FNWallet + "/Pay/VoidPayTxn"
            C_DataJson = """
                    {\"paItem\":[{
                        \"ptBchCode\":\"${CVB.tVB_BchCode}\",
                        \"ptCrdCode\":\"${ptCardCode}\",
                        \"ptTxnPosCode\":\"${CVB.tVB_PosCode}\",
                        \"ptTxnDocNoRef\":\"${CVB.tVB_RefDocNo}\",
                        \"pnLngID\":${CVB.nVB_Language},
                        \"pcTxnValue\": ${pcValue},
                        \"ptShpCode\":\"${CVB.tVB_ShpCode}\",
                        \"pnTxnRef\":\"${ptTxnRef}\",
                        \"ptUsrCode\":\"${CVB.tVB_UsrCode}\"}]}
                """
        }
        // ptData carries the body as a quoted JSON string, which parses only because the body's
        // own quotes are escaped.
        var C_JsonReq   =
                """
             {
              "ptFunction": "CardListPayTxnFifo",
              "ptSource": "AdaStoreFront",
              "ptDest": "MQWallet",
              "ptFilter": null,
              "ptData": "${C_DataJson}"
            }
        """.trimIndent()
        if(isVoid){
            C_JsonReq   =
                    """
           {
               "ptFunction":"CardListVoidPayTxn",
               "ptSource":"AdaStoreFront",
               "ptDest":"MQWallet",
               "ptFilter":null,
               "ptData": "${C_DataJson}"
            }
        """.trimIndent()
        }
        
        // The latch starts at one, so the listener's single countDown releases the await. The
        // latch's happens-before guarantee also makes oC_Item, written on the background thread,
        // visible to this thread.
        var oCD = CountDownLatch(1)
        
        // execute() runs doInBackground off the calling thread, and the listener is invoked on
        // that background thread.
        CAsyncSDPay_Void(C_API2Url,C_JsonReq,object :CAsyncSDPay_Void.CSDPay_VoidListener
        {
            override fun DataResponse(poReturnItem: CmlPay_VoidTxn) {
                
                oC_Item =  poReturnItem
                oCD.countDown() // count is now 0, so await() returns
                
            }
            
        }).execute()
        
        // await() returns only after DataResponse runs. The background task calls it with an empty
        // object when the reply is missing, cannot be parsed or the request throws.
        oCD.await()
        return oC_Item
        
    }




    /**
     * Voids several card payments in one CardListVoidPayTxn request, with one paItem entry per
     * card. Each entry takes its ptCrdCode from rtCrdName, its amount from rcCrdValue and its
     * pnTxnRef from rtCrdTxnCode. Branch, POS, reference document, shop, user and language come
     * from CVB and are the same in every entry.
     */
    fun C_GETxGetVoidPay(paoCardVoid: ArrayList<cmlRaCardType>) : CmlPay_VoidTxn{
        
        var oC_Item = CmlPay_VoidTxn()
        
        val C_API2Url   = CVB.tVB_API2FNWallet + "/Pay/VoidPayTxn"
        // In this ordinary string, \\\" yields a backslash plus a quote, which matches the escaped
        // form the raw-string entries use.
        var C_DataJson  = "{\\\"paItem\\\":["

        for (i in paoCardVoid.indices){
            
            C_DataJson += """{
                        \"ptBchCode\":\"${CVB.tVB_BchCode}\",
                        \"ptCrdCode\":\"${paoCardVoid.get(i).rtCrdName}\",
                        \"ptTxnPosCode\":\"${CVB.tVB_PosCode}\",
                        \"ptTxnDocNoRef\":\"${CVB.tVB_RefDocNo}\",
                        \"pnLngID\":${CVB.nVB_Language},
                        \"pcTxnValue\": ${paoCardVoid.get(i).rcCrdValue},
                        \"ptShpCode\":\"${CVB.tVB_ShpCode}\",
                        \"pnTxnRef\":\"${paoCardVoid.get(i).rtCrdTxnCode}\",
                        \"ptUsrCode\":\"${CVB.tVB_UsrCode}\"}
                """
            
            // The separator and closing bracket depend on the index: for three cards, i=0 and i=1
            // append a comma and i=2 appends ]} instead. With an empty list the loop never runs,
            // so ]} is never appended and the body stays at the opening {\"paItem\":[.
            if(i+1 != paoCardVoid.size) {
                C_DataJson += ","
            }
            if((i+1) == paoCardVoid.size){
                C_DataJson += "]}"
            }
        }
            
        
        
        var C_JsonReq   =
            """
           {
               "ptFunction":"CardListVoidPayTxn",
               "ptSource":"AdaStoreFront",
               "ptDest":"MQWallet",
               "ptFilter":null,
               "ptData": "${C_DataJson}"
            }
        """.trimIndent()
        
        var oCD = CountDownLatch(1)
        
        CAsyncSDPay_Void(C_API2Url,C_JsonReq,object :CAsyncSDPay_Void.CSDPay_VoidListener
        {
            override fun DataResponse(poReturnItem: CmlPay_VoidTxn) {
                
                oC_Item =  poReturnItem
                oCD.countDown() // count is now 0, so await() returns
                
            }
            
        }).execute()
        
        // Blocks until the background task reports, as in C_GETxGetPay.
        oCD.await()
        return oC_Item
        
    }



    /**
     * Asks whether the current sale document has been paid, blocking the caller the same way the
     * pay calls do. The document, POS, branch, document type and language are the current sale's.
     */
    fun C_GETxGetCheckPay() : CmlCheckPayTxn{

        var oC_Item = CmlCheckPayTxn()

        val C_API2Url   = CVB.tVB_API2FNWallet + "/Pay/CheckPayTxn"
        // Unlike the pay calls, this body is sent as plain JSON, not wrapped in a ptFunction
        // envelope. pdSysDate is the string CSP returns for the tCS_FDateT format from CCS.
        var C_JsonReq   =
            """
            {
              "ptDocNo": "${CVB.tVB_SaleDocNo}",
              "ptPosCode": "${CVB.tVB_PosCode}",
              "ptBchCode": "${CVB.tVB_BchCode}",
              "ptDocType": "${CVB.tVB_DocType}",
              "pnLngID": ${CVB.nVB_Language},
              "pdSysDate": "${CSP().C_GETtDateNowToString(CCS().tCS_FDateT)}",
              "pnPrevious": 1
            }
        """.trimIndent()

        var oCD = CountDownLatch(1)

        CAsyncSDCheck(C_API2Url,C_JsonReq,object :CAsyncSDCheck.CSDCheckListener
        {
            override fun DataResponse(poReturnItem: CmlCheckPayTxn) {

                oC_Item =  poReturnItem
                oCD.countDown() // count is now 0, so await() returns

            }

        }).execute()

        oCD.await()
        return oC_Item

    }

    /**
     * Posts ptJson to ptUrl and reports a CmlPay_VoidTxn to the listener on every path: the parsed
     * reply, or an empty instance when parsing yields null or anything throws. The C09StoreDebit
     * methods depend on that call to release their latch.
     */
    protected class CAsyncSDPay_Void (val ptUrl: String, val ptJson: String, var listener: CSDPay_VoidListener) : AsyncTask<Void,Void,Void>(){

        interface CSDPay_VoidListener {
            fun DataResponse(poReturnItem: CmlPay_VoidTxn)
        }
        override fun doInBackground(vararg params: Void?): Void? {
            try {
                    val oGson : Gson = Gson()
                    val oCHTTP : CHttpConnection= CHttpConnection()
                    var tResult: String? = String()
                    tResult = oCHTTP.C_CALtPostJsonFromUrlHttps(ptUrl, ptJson)

                    if (tResult == null){
                        Log.d("test service", "can not connect service. no object")
                    }else if (tResult == ""){
                        Log.d("test service", "can not connect service. no value")
                    }else{
                        Log.d("test service", "can not connect service. "+tResult)
                    }


                    val gson = GsonBuilder()
                        .serializeNulls()
                        .create()

                    // Any parse or connection exception is caught below and logged, and the
                    // listener then gets an empty CmlPay_VoidTxn.
                    val data = gson.fromJson(tResult, CmlPay_VoidTxn::class.java)
                    // Gson returns null for a null or empty reply, so a missing body ends up here
                    // rather than in the catch.
                    if(data != null){
                        listener.DataResponse(data)
                    }else{
                        Log.d("testf", "doInBackground: data not found")
                        listener.DataResponse(CmlPay_VoidTxn())
                    }

                } catch (e: Exception) {
                    Log.d("testf", "doInBackground: Some error from async : "+e)
                    listener.DataResponse(CmlPay_VoidTxn())

            }
            return null
        }
    }

    /**
     * Follows the same flow as CAsyncSDPay_Void, but parses the reply as CmlCheckPayTxn for
     * C_GETxGetCheckPay.
     */
    protected class CAsyncSDCheck (val ptUrl: String, val ptJson: String, var listener: CSDCheckListener) : AsyncTask<Void,Void,Void>(){

        interface CSDCheckListener {
            fun DataResponse(poReturnItem: CmlCheckPayTxn)
        }
        override fun doInBackground(vararg params: Void?): Void? {
            try {
                val oGson : Gson = Gson()
                val oCHTTP : CHttpConnection= CHttpConnection()
                var tResult: String? = String()
                tResult = oCHTTP.C_CALtPostJsonFromUrlHttps(ptUrl, ptJson)

                if (tResult == null){
                    Log.d("test service", "can not connect service. no object")
                }else if (tResult == ""){
                    Log.d("test service", "can not connect service. no value")
                }else{
                    Log.d("test service", "can not connect service. "+tResult)
                }


                val gson = GsonBuilder()
                    .serializeNulls()
                    .create()

                val data = gson.fromJson(tResult, CmlCheckPayTxn::class.java)
                if(data != null){
                    listener.DataResponse(data)
                }else{
                    Log.d("testf", "doInBackground: data not found")
                    listener.DataResponse(CmlCheckPayTxn())
                }

            } catch (e: Exception) {
                Log.d("testf", "doInBackground: Some error from async : "+e)
                listener.DataResponse(CmlCheckPayTxn())

            }
            return null
        }
    }
}
