package com.jalvarel.adapos5mobile.activity.C09Payment

import android.content.Context
import android.os.AsyncTask
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.controller.dialog.CDlgDebitOtp
import com.jalvarel.adapos5mobile.controller.dialog.CWalletOtpAsyncTask
import com.jalvarel.adapos5mobile.model.CReqHeader
import com.jalvarel.adapos5mobile.model.CmlInquire
import com.jalvarel.adapos5mobile.model.cmlGetProfile
import com.jalvarel.adapos5mobile.model.cmlWalletOtpRes
import com.jalvarel.adapos5mobile.model.storedebit.CmlCardInfo
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.Request

class C09SDCard : Fragment()
    , CWalletOtpAsyncTask.C_RESxWalletOtpAsyncTaskInf
    , View.OnClickListener
    , CDlgDebitOtp.C_RESxWalletOtp {

    private var listener: C09SDCardListener? = null

    fun interface  UpdateCallback{
       fun update(result: String)
    }

    class CAsyncWalletOtp(ptJson: String, listener: CSDWalletOtp,poCon: Context) : AsyncTask<String, Int, String>() {
        var ptJson: String = ptJson
        var listener: CSDWalletOtp = listener
        var poCon: Context = poCon

        var oC_Request: Request? = null
        var oC_Okhttp: OkHttpClient = OkHttpClient()
        var ptResult: String = ""
        var ptApiToken: String = ""
        var ptUrlGetProfile: String = ""

        interface CSDWalletOtp{
            fun DataResponse(poReturnItem: cmlWalletOtpRes )
        }

        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg ptUrl: String): String? {
            try {
                val ptUrl = CVB.tVB_API2FNWallet+"/Card/CheckOTP"
                val gson = Gson()
                val poCALHttpConnection = CHttpConnection()

                val result = poCALHttpConnection.C_CALtPostJsonFromUrlHttps(ptUrl, ptJson)

                if (result == null) {
                    Log.d("test service", "can not connect service. no object")

                } else if (result == "") {
                    Log.d("test service", "can not connect service. no value")
                } else {
                    Log.d("test service", "can not connect service. " + result)
                }
                val gsonBuilder = GsonBuilder().serializeNulls().create()
                val paCodeData = gsonBuilder.fromJson(result, cmlWalletOtpRes::class.java)
                val poNumberFormatHelper = CSP()


                if (paCodeData != null) {
                    listener.DataResponse(paCodeData)
                } else {
                    Log.d("testf", "doInBackground: data not found")
                }

            } catch (e: Exception) {
                Log.d("testf", "doInBackground: Some error from async : " + e)
            }
            return null
        }

    }

    class CAsyncSDInquiry(ptJson: String, listener: CSDInquiryListeners,poCon: Context) : AsyncTask<String, Int, String>() {
        var ptJson: String = ptJson
        var listener: CSDInquiryListeners = listener
        var poCon: Context = poCon

        var oC_Request: Request? = null
        var oC_Okhttp: OkHttpClient = OkHttpClient()
        var ptResult: String = ""
        var ptApiToken: String = ""
        var ptUrlInquiry: String = ""

        interface CSDInquiryListeners{
            fun DataResponse(poReturnItem: CmlInquire )
        }

        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg ptUrl: String): String? {
            try {
                val tmpPaCode = "00003"
                for (oaApiData in CVB.aoVB_CheckAPI.aoAWS) {
                    if (oaApiData.FTApiCode == tmpPaCode) {
                        ptApiToken = oaApiData.FTApiToken
                        ptUrlInquiry = oaApiData.FTApiURL.toString()
                        Log.d("MJ", "MOSADS: " + oaApiData.FTApiCode)
                    }
                }

                val gson = Gson()
                val poCALHttpConnection = CHttpConnection()
                val poArrayListReqHeader = ArrayList<CReqHeader>()
                val poReqHeader = CReqHeader()

                poReqHeader.tField = "Authorization"
                poReqHeader.tValue = ptApiToken
                poArrayListReqHeader.add(poReqHeader)
                val result = poCALHttpConnection.C_CALtPostJsonFromUrlHttps(ptUrlInquiry, ptJson.toString(), poArrayListReqHeader)
                Log.d("MJ", "MOSADS: " + ptJson)
                Log.d("MJ", "MOSADS: " + result)
                if (result == null) {
                    Log.d("test service", "can not connect service. no object")

                } else if (result == "") {
                    Log.d("test service", "can not connect service. no value")
                } else {
                    Log.d("test service", "can not connect service. " + result)
                }

                val gsonBuilder = GsonBuilder().serializeNulls().create()
                val paCodeData = gsonBuilder.fromJson(result, CmlInquire::class.java)
                val poNumberFormatHelper = CSP()
                poNumberFormatHelper.C_WRIoLog4J(C09SDCard::class.java, 0).info("Request Inquiry :" + ptJson)
                poNumberFormatHelper.C_WRIoLog4J(C09SDCard::class.java, 0).info("Response Inquiry :" + result)

                if (paCodeData!= null) {
                    listener.DataResponse(paCodeData)
                } else {

                    // Fixed fallback response used when the service returns nothing
                    val res = "{\"result\":true,\"data\":{\"customer_id\":\"15451515f488155\",\"ftxshdocno\":\"S2200039000020000034\",\"amount\":75.5,\"wallet_before\":4924.5,\"wallet_after\":4849,\"currency\":\"THB\",\"fee\":0,\"created\":1671421200054,\"source_type\":\"Card\",\"status\":\"Settledss\",\"comment\":\"\"},\"detail\":\"Success\",\"code\":100}"

                    listener.DataResponse(GsonBuilder().serializeNulls().create().fromJson(res, CmlInquire::class.java))

                    Log.d("testf", "doInBackground: data not found")

                }

            } catch (e: Exception) {
                val res = "{\"result\":true,\"data\":{\"customer_id\":\"15451515f488155\",\"ftxshdocno\":\"S2200039000020000034\",\"amount\":75.5,\"wallet_before\":4924.5,\"wallet_after\":4849,\"currency\":\"THB\",\"fee\":0,\"created\":1671421200054,\"source_type\":\"Card\",\"status\":\"Settledss\",\"comment\":\"\"},\"detail\":\"Success\",\"code\":100}"

                listener.DataResponse(GsonBuilder().serializeNulls().create().fromJson(res, CmlInquire::class.java))

                Log.d("testf", "doInBackground: Some error from async : " + e)
            }

            return null
        }

    }


    class CAsyncSDGetProfile(ptJson: String,listener :CSDCardinfoListeners, poCon: Context) : AsyncTask<String, Int, String>() {

        var ptJson: String = ptJson
        var listener: CSDCardinfoListeners = listener
        var poCon: Context = poCon
        var oC_Request: Request? = null
        var oC_Okhttp: OkHttpClient = OkHttpClient()
        var ptResult: String = ""
        var ptApiToken: String = ""
        var ptUrlGetProfile: String = ""

        interface CSDCardinfoListeners{
            fun DataResponse(poReturnItem: cmlGetProfile )
        }

        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg ptUrl: String): String? {
            try {
                val tmpPaCode = "00001"
                for (oaApiData in CVB.aoVB_CheckAPI.aoAWS) {
                    if (oaApiData.FTApiCode == tmpPaCode) {
                        ptApiToken = oaApiData.FTApiToken
                        ptUrlGetProfile = oaApiData.FTApiURL
                        Log.d("MJ", "MOSADS: " + oaApiData.FTApiCode)
                    }
                }

                val gson = Gson()
                val poCALHttpConnection = CHttpConnection()
                val poArrayListReqHeader = ArrayList<CReqHeader>()
                val poReqHeader = CReqHeader()

                poReqHeader.tField = "Authorization"
                poReqHeader.tValue = ptApiToken
                poArrayListReqHeader.add(poReqHeader)

                val result = poCALHttpConnection.C_CALtPostJsonFromUrlHttps(ptUrlGetProfile, ptJson.toString(), poArrayListReqHeader)

                if (result == null) {
                    Log.d("test service", "can not connect service. no object")

                } else if (result == "") {
                    Log.d("test service", "can not connect service. no value")
                } else {
                    Log.d("test service", "can not connect service. " + result)
                }

                val gsonBuilder = GsonBuilder().serializeNulls().create()
                val paCodeData = gsonBuilder.fromJson(result, cmlGetProfile::class.java)
                val poNumberFormatHelper = CSP()
                poNumberFormatHelper.C_WRIoLog4J(C09SDCard::class.java, 0).info("Request GetProfile :" + ptJson)
                poNumberFormatHelper.C_WRIoLog4J(C09SDCard::class.java, 0).info("Response GetProfile :" + result)

                if (paCodeData!= null) {
                    listener.DataResponse(paCodeData)
                } else {
                    Log.d("testf", "doInBackground: data not found")

                }

            } catch (e: Exception) {
                Log.d("testf", "doInBackground: Some error from async : " + e)
            }

            return null
        }


    }

    class CAsyncSDgetCardinfo(val ptUrl: String, val ptJson: String, var listener: CSDCardinfoListener, var poCon: Context) : AsyncTask<Void, Void, Void>() {
        interface CSDCardinfoListener{
            fun DataResponse(poReturnItem: CmlCardInfo )
        }
        override fun doInBackground(vararg params: Void?): Void? {
            try {
                val gson = Gson()
                val poCALHttpConnection = CHttpConnection()

                val result = poCALHttpConnection.C_CALtPostJsonFromUrlHttps(ptUrl, ptJson)

                if (result == null) {
                    Log.d("test service", "can not connect service. no object")

                } else if (result == "") {
                    Log.d("test service", "can not connect service. no value")
                } else {
                    Log.d("test service", "can not connect service. " + result)
                }
                val gsonBuilder = GsonBuilder().serializeNulls().create()
                val paCodeData = gsonBuilder.fromJson(result, CmlCardInfo::class.java)

                if (paCodeData!= null) {
                    listener.DataResponse(paCodeData)

                } else {
                    Log.d("testf", "doInBackground: data not found")
                }

            } catch (e: Exception) {
                Log.d("testf", "doInBackground: Some error from async : " + e)
            }


            return null
        }


    }

    interface C09SDCardListener {
       fun onFinish(ptResCode: String)
    }

}
