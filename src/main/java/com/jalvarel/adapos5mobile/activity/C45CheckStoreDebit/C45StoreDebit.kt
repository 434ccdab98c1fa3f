/*
 * Sends store-debit wallet pay, void and check requests over HTTPS and returns the parsed replies
 * to callers that wait for them. Each public method builds a JSON payload from the shared CVB
 * session values and wraps it as an escaped string inside an envelope that names the remote
 * function. It then starts an AsyncTask whose doInBackground posts the payload through
 * CHttpConnection and parses the reply with Gson. The caller blocks on a CountDownLatch of one
 * until the task's listener fires, so it reads the result only after the worker thread has set it.
 * C_GETtProfile posts and parses the same way, but returns its result from doInBackground instead
 * of calling a listener.
 */
package com.jalvarel.adapos5mobile.activity.C45CheckStoreDebit

import android.os.AsyncTask
import android.util.Log

import com.jalvarel.adapos5mobile.model.CReqHeader
import com.jalvarel.adapos5mobile.model.CmlPayment
import com.jalvarel.adapos5mobile.model.cmlGetProfile
import com.jalvarel.adapos5mobile.model.storedebit.CmlCheckPayTxn
import com.jalvarel.adapos5mobile.model.storedebit.CmlPay_VoidTxn
import com.jalvarel.adapos5mobile.model.storedebit.cmlRaCardType
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.jalvarel.adapos5mobile.utilities.CVB
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.util.concurrent.CountDownLatch

import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONObject

class C45StoreDebit {

    /**
     * pcCrdDepositPdt and pcAvailable go only into the pay payload. ptTxnRef is used only by the
     * void payload, where it is sent as a quoted string; the pay payload always sends pnTxnRef as
     * 0.
     */
    fun C_GETxGetPay(ptCardCode:String, pcValue: Double, pcCrdDepositPdt: Double, pcAvailable: Double, isVoid:Boolean = false, ptTxnRef:String = ""):CmlPay_VoidTxn{
        // Builds the wallet pay request (or its void when isVoid is set) and waits for the response
        var oC_Item = CmlPay_VoidTxn()
        var ptUrl = CVB.tVB_API2FNWallet + "/Pay/PayTxn"

        if(isVoid) ptUrl = CVB.tVB_API2FNWallet + "/Pay/VoidPayTxn"

        // The inner JSON is written with backslash-escaped quotes so it can sit inside the quoted
        // ptData value of the envelope below, where it arrives as a single string holding this
        // JSON.
        var ptDataJson = "\n" +
                "            {\\\"paItem\\\":[{\n" +
                "            \\\"pnLngID\\\": ${CVB.nVB_Language},\n" +
                "            \\\"ptCrdCode\\\":\\\"${ptCardCode}\\\",\n" +
                "            \\\"ptBchCode\\\":\\\"${CVB.tVB_BchCode}\\\",\n" +
                "            \\\"ptTxnPosCode\\\":\\\"${CVB.tVB_PosCode}\\\",\n" +
                "            \\\"ptTxnDocNoRef\\\":\\\"${CVB.tVB_SaleDocNo}\\\",\n" +
                "            \\\"pcTxnValue\\\": ${pcValue},\n" +
                "            \\\"pcCrdDepositPdt\\\": ${pcCrdDepositPdt},\n" +
                "            \\\"pcAvailable\\\": ${pcAvailable},\n" +
                "            \\\"ptShpCode\\\":\\\"${CVB.tVB_ShpCode}\\\",\n" +
                "            \\\"pnTxnRef\\\":0,\n" +
                "            \\\"ptUsrCode\\\":\\\"${CVB.tVB_UsrCode}\\\"}]}\n" +
                "        "

        if(isVoid) {
            // The void payload refers to tVB_RefDocNo instead of tVB_SaleDocNo and leaves out the
            // deposit and available amounts.
            ptDataJson = "\n" +
                    "                    {\\\"paItem\\\":[{\n" +
                    "                        \\\"ptBchCode\\\":\\\"${CVB.tVB_BchCode}\\\",\n" +
                    "                        \\\"ptCrdCode\\\":\\\"${ptCardCode}\\\",\n" +
                    "                        \\\"ptTxnPosCode\\\":\\\"${CVB.tVB_PosCode}\\\",\n" +
                    "                        \\\"ptTxnDocNoRef\\\":\\\"${CVB.tVB_RefDocNo}\\\",\n" +
                    "                        \\\"pnLngID\\\":${CVB.nVB_Language},\n" +
                    "                        \\\"pcTxnValue\\\": ${pcValue},\n" +
                    "                        \\\"ptShpCode\\\":\\\"${CVB.tVB_ShpCode}\\\",\n" +
                    "                        \\\"pnTxnRef\\\":\\\"${ptTxnRef}\\\",\n" +
                    "                        \\\"ptUsrCode\\\":\\\"${CVB.tVB_UsrCode}\\\"}]}\n" +
                    "                "
        }

        // ptFunction picks the remote operation, and the void branch below swaps only that name.
        // trimIndent removes the common leading indentation and the first and last blank lines.
        var ptData2 = """
             {
              "ptFunction": "CardListPayTxnFifo",
              "ptSource": "AdaStoreFront",
              "ptDest": "MQWallet",
              "ptFilter": null,
              "ptData": "${ptDataJson}"
            }
        """.trimIndent()

        if(isVoid) {
            ptData2 = """
           {
               "ptFunction":"CardListVoidPayTxn",
               "ptSource":"AdaStoreFront",
               "ptDest":"MQWallet",
               "ptFilter":null,
               "ptData": "${ptDataJson}"
            }
        """.trimIndent()
        }

        //Cal Async Post JSON
        val oCPayTxn = CountDownLatch(1)
        // execute returns at once, and the anonymous listener runs later on the task's worker
        // thread.
        CAsyncSDPay_Void(ptUrl, ptData2,object: CAsyncSDPay_Void.CSDPay_VoidListener{
            override fun DataResponse(poReturnItem: CmlPay_VoidTxn) {
                // countDown after this assignment makes the new oC_Item visible to the thread that
                // returns from await.
                oC_Item = poReturnItem
                oCPayTxn.countDown()
            }
        }).execute()
        // await has no timeout, so this returns only after CAsyncSDPay_Void has called the
        // listener. It does that on success, on an unparsable reply and on an exception.
        oCPayTxn.await()
        return  oC_Item
    }

    /**
     * Voids several card transactions in one CardListVoidPayTxn call. Each card's rtCrdName,
     * rcCrdValue and rtCrdTxnCode fill its card code, value and transaction reference, while
     * branch, POS, shop, user and reference document come from CVB.
     */
    fun C_GETxGetVoidPay(paoCardVoid:ArrayList<cmlRaCardType>):CmlPay_VoidTxn{
        var oC_Item = CmlPay_VoidTxn()
        var ptUrl = CVB.tVB_API2FNWallet + "/Pay/VoidPayTxn"

        //INIT VARIABLE
        var ptDataJson = "{\\\"paItem\\\":["
        var nCount = 0
        // Items are joined by counting. With two cards, nCount is 1 after the first, which is not
        // the size, so a comma follows. After the second, nCount is 2, so the array and object are
        // closed with "]}".
        for (aoVoid in paoCardVoid){
            ptDataJson +=  "{\n" +
                    "                        \\\"ptBchCode\\\":\\\"${CVB.tVB_BchCode}\\\",\n" +
                    "                        \\\"ptCrdCode\\\":\\\"${aoVoid.rtCrdName}\\\",\n" +
                    "                        \\\"ptTxnPosCode\\\":\\\"${CVB.tVB_PosCode}\\\",\n" +
                    "                        \\\"ptTxnDocNoRef\\\":\\\"${CVB.tVB_RefDocNo}\\\",\n" +
                    "                        \\\"pnLngID\\\":${CVB.nVB_Language},\n" +
                    "                        \\\"pcTxnValue\\\": ${aoVoid.rcCrdValue},\n" +
                    "                        \\\"ptShpCode\\\":\\\"${CVB.tVB_ShpCode}\\\",\n" +
                    "                        \\\"pnTxnRef\\\":\\\"${aoVoid.rtCrdTxnCode}\\\",\n" +
                    "                        \\\"ptUsrCode\\\":\\\"${CVB.tVB_UsrCode}\\\"}\n" +
                    "                "
            nCount++
            ptDataJson += if (nCount != paoCardVoid.size){
                ","
            } else {
                "]}"
            }
        }

        // This is the same envelope as the single void in C_GETxGetPay, so both reach the same
        // remote function with the same request layout.
        var ptData2 = """
           {
               "ptFunction":"CardListVoidPayTxn",
               "ptSource":"AdaStoreFront",
               "ptDest":"MQWallet",
               "ptFilter":null,
               "ptData": "${ptDataJson}"
            }
        """.trimIndent()

        //Cal Async Post JSON
        val oCPayTxn = CountDownLatch(1)
        CAsyncSDPay_Void(ptUrl, ptData2,object: CAsyncSDPay_Void.CSDPay_VoidListener{
            override fun DataResponse(poReturnItem: CmlPay_VoidTxn) {
                oC_Item = poReturnItem
                oCPayTxn.countDown()
            }
        }).execute()
        oCPayTxn.await()
        return  oC_Item

    }

    /**
     * Posts a check request built from the customer code and sale document number and waits for
     * the call to finish. The listener only releases the latch, so the returned value is the
     * CmlPayment created here.
     */
    fun C_PRCxPayment():CmlPayment{
        val oC_Item = CmlPayment()

        var ptUrl = "https://run.mocky.io/v3/3fb1461d-43b3-4850-896b-f3f84f4a4b98"

        // Only customer_id and ftxshdocno come from CVB; every other field is a fixed literal.
        var ptDataJson = """
            {
              "customer_id": "${CVB.tVB_CN_CstCode}",
              "ftxshdocno": ": ${CVB.tVB_SaleDocNo}: ",
              "ptBchCode": "sample string 3",
              "ptDocType": "sample string 4",
              "pnLngID": 1,
              "pdSysDate": "2021-01-11T09:49:04.4652644+07:00",
              "pnPrevious": 1
            }
        """.trimIndent()

        //Cal Async Post JSON
        val oCPayTxn = CountDownLatch(1)
        CAsyncSDCheck(ptUrl, ptDataJson,object: CAsyncSDCheck.CSDCheckListener{
            override fun DataResponse(poReturnItem: CmlCheckPayTxn) {
                oCPayTxn.countDown()
            }
        }).execute()
        oCPayTxn.await()
        return  oC_Item
    }

    /**
     * Fetches a customer profile. The customer id is taken at construction, and doInBackground
     * returns the parsed profile's toString, or an empty string when nothing was parsed or an
     * exception was thrown.
     */
    protected class C_GETtProfile : AsyncTask<String, Int, String> {

        var oC_Request: Request? = null
        var oC_Okhttp: OkHttpClient = OkHttpClient()

        var ptCustomer = ""
        var ptResult = ""
        var ptApiToken = ""
        var ptUrlGetProfile = ""

        constructor (ptCustomer: String){
            this.ptCustomer= ptCustomer
        }
        //PRE Execute
        override fun onPreExecute() {
            super.onPreExecute()
        }

        //DO IN BACKGROUND
        override fun doInBackground(vararg ptUrl: String): String? {

            try
            {
                // Token and URL come from the aoAWS entry whose FTApiCode matches. If several
                // match, the last one wins; if none match, both stay empty.
                CVB.aoVB_CheckAPI.aoAWS.forEach {
                    if(it.FTApiCode == "00001"){
                        ptApiToken = it.FTApiToken
                        ptUrlGetProfile = it.FTApiURL
                    }
                }
                val oCGson = Gson()

                val oCHttpConnection = CHttpConnection()
                //CONVERT jsonObject

                val oJsonRequest = JSONObject()
                oJsonRequest.put("customer_id", ptCustomer)

                val aoHeader = ArrayList<CReqHeader>()
                val oReqHeader = CReqHeader()
                oReqHeader.tField  = "Authorization"
                // The token is sent as the raw Authorization value, with no scheme prefix added
                // here.
                oReqHeader.tValue = ptApiToken.toString()
                aoHeader.add(oReqHeader)

                // Unlike the pay and check tasks, this call passes the header list to the
                // three-argument overload.
                val ptResponse = oCHttpConnection.C_CALtPostJsonFromUrlHttps(ptUrlGetProfile, oJsonRequest.toString(),aoHeader)


                if(ptResponse == null)
                {
                    Log.d("test service" , "can not connect service. " + "no object")
                }
                else if(ptResponse == "")
                {
                    Log.d("test service" , "can not connect service. " + "no value")
                }
                else
                {
                    Log.d("test service" , "can not connect service. " + ptResponse)
                }

                val gsonBuilder = GsonBuilder()
                // serializeNulls affects only writing JSON, not the fromJson parse below.
                val gson = gsonBuilder.serializeNulls().create()


                // Gson returns null for null or empty input, which leads to the else branch.
                // Malformed JSON throws instead and is caught below.
                val obj = gson.fromJson(ptResponse, cmlGetProfile::class.java)


                if (obj != null) {

                    ptResult = obj.toString()

                } else {
                    Log.d("testf", "doInBackground: data not found")
                }
            }catch (e: Exception){
                Log.d("testf", "doInBackground: Some error from async : ${e}")
            }
            // ptResult keeps its initial empty string on every path except a successful parse.
            return ptResult
        }
    }


    /**
     * Posts ptJson to ptUrl on a worker thread and reports exactly one CmlPay_VoidTxn through the
     * listener. That single call is what the latch in the calling methods relies on.
     */
    protected class CAsyncSDPay_Void(val ptUrl :String, val ptJson: String, var listener: CSDPay_VoidListener) : AsyncTask<Void, Void, Void>() {
        interface CSDPay_VoidListener {
            fun DataResponse(poReturnItem:CmlPay_VoidTxn)
        }
        override fun doInBackground(vararg params: Void?): Void? {
            try
            {
                val oCGson = Gson()

                val oCHttpConnection = CHttpConnection()
                val ptResponse = oCHttpConnection.C_CALtPostJsonFromUrlHttps(ptUrl,ptJson)


                if(ptResponse == null)
                {
                    Log.d("test service" , "can not connect service. " + "no object")
                }
                else if(ptResponse == "")
                {
                    Log.d("test service" , "can not connect service. " + "no value")
                }
                else
                {
                    Log.d("test service" , "can not connect service. " + ptResponse)
                }

                val gsonBuilder = GsonBuilder()
                val gson = gsonBuilder.serializeNulls().create()


                // The reply is read as a CmlPay_VoidTxn whether it answers a pay or a void
                // request.
                val obj = gson.fromJson(ptResponse, CmlPay_VoidTxn::class.java)


                if (obj != null) {

                    listener.DataResponse(obj)

                } else {
                    Log.d("testf", "doInBackground: data not found")
                    // An empty CmlPay_VoidTxn stands for no data, so callers get a non-null object
                    // instead of an error.
                    listener.DataResponse(CmlPay_VoidTxn())
                }
            }catch (e: Exception){
                Log.d("testf", "doInBackground: Some error from async : ${e}")
                // A network or parse exception is also reported as an empty item, which still
                // releases the caller's latch.
                listener.DataResponse(CmlPay_VoidTxn())
            }

            return null
        }
    }

    /**
     * Same post, parse and report flow as CAsyncSDPay_Void, but the reply is parsed as a
     * CmlCheckPayTxn.
     */
    protected class CAsyncSDCheck(val ptUrl :String, val ptJson: String, var listener: CSDCheckListener) : AsyncTask<Void, Void, Void>() {
        interface CSDCheckListener {
            fun DataResponse(poReturnItem: CmlCheckPayTxn)
        }
        override fun doInBackground(vararg params: Void?): Void? {
            try
            {
                val oCGson = Gson()

                val oCHttpConnection = CHttpConnection()
                val ptResponse = oCHttpConnection.C_CALtPostJsonFromUrlHttps(ptUrl,ptJson)


                if(ptResponse == null)
                {
                    Log.d("test service" , "can not connect service. " + "no object")
                }
                else if(ptResponse == "")
                {
                    Log.d("test service" , "can not connect service. " + "no value")
                }
                else
                {
                    Log.d("test service" , "can not connect service. " + ptResponse)
                }

                val gsonBuilder = GsonBuilder()
                val gson = gsonBuilder.serializeNulls().create()


                val obj = gson.fromJson(ptResponse, CmlCheckPayTxn::class.java)


                if (obj != null) {

                    listener.DataResponse(obj)

                } else {
                    Log.d("testf", "doInBackground: data not found")
                    // Both failure paths report an empty CmlCheckPayTxn, so the listener is called
                    // once on every path.
                    listener.DataResponse(CmlCheckPayTxn())
                }
            }catch (e: Exception){
                Log.d("testf", "doInBackground: Some error from async : ${e}")
                listener.DataResponse(CmlCheckPayTxn())
            }

            return null
        }
    }
}
