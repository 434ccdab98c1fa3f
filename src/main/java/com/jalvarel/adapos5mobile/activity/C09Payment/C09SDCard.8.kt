package com.jalvarel.adapos5mobile.activity.C09Payment

import android.content.Context
import android.database.Cursor
import android.os.AsyncTask
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.dialog.CDlgDebitOtp
import com.jalvarel.adapos5mobile.controller.dialog.CWalletOtpAsyncTask
import com.jalvarel.adapos5mobile.model.CReqHeader
import com.jalvarel.adapos5mobile.model.CmlPayment
import com.jalvarel.adapos5mobile.model.cmlWalletOtpRes
import com.jalvarel.adapos5mobile.model.payment.wallet.Line.cmlWalletOtpReq
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.CountDownLatch
import okhttp3.OkHttpClient
import okhttp3.Request

class C09SDCard : Fragment(), CDlgDebitOtp.C_RESxWalletOtp,
    CWalletOtpAsyncTask.C_RESxWalletOtpAsyncTaskInf, View.OnClickListener {

    private lateinit var oC_CAdaDB    : CAdaAccDB
    private lateinit var ptRcvCode    : String
    private          var listener     : C09SDCardListener? = null

    private var oC_DlgOtp: CDlgDebitOtp? = null
    private var tC_CrdCode:String? = null

    enum class EPaymentType { NULL, ALIPAY, WECHAT, MPAY }

    private fun C_SCNxByText(){

        enableEditText(requireView().findViewById<EditText>(R.id.oet09storedebit_no))
        requireView().findViewById<EditText>(R.id.oet09storedebit_no).setOnKeyListener(View.OnKeyListener { view, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP) {
                when (keyCode) {
                    KeyEvent.KEYCODE_ENTER -> {
                        try {

                            val inputmanager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            inputmanager.hideSoftInputFromWindow(
                                requireView().findViewById<EditText>(R.id.oet09storedebit_no).windowToken,
                                0
                            )

                            if(requireView().findViewById<EditText>(R.id.oet09storedebit_no).text.toString().length == 0){

                            }else{
                                    try {
                                        C_PRCxSplitLineQR(requireView().findViewById<EditText>(R.id.oet09storedebit_no).text.toString().trim())
                                    } catch (oEx: Exception) {

                                    }
                            }

                        }catch (oEx : Exception){
                            oEx.message?.let { Log.e("Fail", it) }
                        }


                        true
                    }
                    KeyEvent.KEYCODE_BACK -> {
                        try{
                            val fm = fragmentManager
                            fm!!.popBackStack()
                        }catch (oEx : Exception){
                            oEx.message?.let { Log.e("Fail", it) }
                        }


                        true

                    }

                    else -> true
                }
            } else false

        })
    }

    @Throws(InterruptedException::class)
    fun C_GETxWalletOtp(ptCrdCode: String, ptOTP: String):cmlWalletOtpRes{
        val oData = cmlWalletOtpReq()
        oData.tCrdCode = ptCrdCode
        oData.tOTP = ptOTP

        var jsonString:String =
            """
            {
              "ptCrdCode": "$ptCrdCode",
                "ptCstLineID": "",
               "ptOAID": "",
                "ptAgnCode": "${CVB.tVB_AgnCode}",
               "ptOTP": "$ptOTP"
            }
        """.trimIndent()

        var ptResult: cmlWalletOtpRes = cmlWalletOtpRes()
        val latch = CountDownLatch(1)
        val callback = object : CAsyncWalletOtp.CSDWalletOtp{
            override fun DataResponse(poWalletOtpRes: cmlWalletOtpRes) {
                ptResult=poWalletOtpRes
                latch.countDown()
            }

        }
        val callAsyncTask = CAsyncWalletOtp(jsonString,callback,context!!)
        callAsyncTask.execute()
        // Wait for the countdown latch to reach zero
        latch.await()

        // Return the value assigned by the callback
        return ptResult

    }

    override fun C_RESxDialogWalletOtp(poWalletOtpRes: cmlWalletOtpRes,ptCrdCode:String){
        var ptCode : String?
        var tTitle: String
        var tDetail: String

        try {
            ptCode = poWalletOtpRes.tCode

            when(ptCode){
                "1" ->{
                    if(oC_DlgOtp!!.isShowing){
                        oC_DlgOtp!!.dismiss()
                    }
                    tC_CrdCode = ptCrdCode
                    C_GETxGetCardinfo(ptCrdCode)
                }
                "722" ->{
                    tTitle = "${getString(R.string.t06cardnotfound)}"
                    tDetail  = "${getString(R.string.t02MsgDebitNotFound)}"
                    C_ALTxMSGError(tTitle,tDetail)
                }
                "723" ->{
                    tTitle = "${getString(R.string.t06otpincorrect)}"
                    tDetail  = "${getString(R.string.t02MsgDebitNotFound)}"
                    C_ALTxMSGError(tTitle,tDetail)
                }
                "800" ->{
                    tTitle = "${getString(R.string.t06cardnotfound)}"
                    tDetail  = "${getString(R.string.t02MsgDebitNotFound)}"
                    C_ALTxMSGError(tTitle,tDetail)
                }
            }
        }catch (e:Exception){
            Log.d("ZPD C_RESxWalletChk:", e.message!!)
        }
    }

    override fun C_RESxWalletOtp(poWalletOtpRes: cmlWalletOtpRes?) {
        when (poWalletOtpRes!!.tCode){
            "200" ->{
                C_GETxGetCardinfo(poWalletOtpRes.tDesc)
            }
        }
    }

    private fun disableEditText(oEditText: EditText) {
        oEditText.isFocusable = false
        oEditText.isEnabled = false
        oEditText.isCursorVisible = false
        oEditText.keyListener = null
    }

    private fun enableEditText(oEditText: EditText) {
        oEditText.isFocusable = true
        oEditText.isEnabled = true
        oEditText.isCursorVisible = true
    }

    fun C_GETaRcvLine(): Boolean {
        val oRcvLine = ArrayList<Any?>()
        val oHeader = ArrayList<Any?>()
        try {
            val ptCondition: String =
                "WHERE FTRcvCode = '$ptRcvCode' AND IFNULL(FTRcvRefEdc, '')  <> '' "
            val oCursor = oC_CAdaDB.get(
                "SELECT FTRcvCode,FTRcvRefEdc FROM TFNMRcv \n$ptCondition\n"
            )
            oCursor.moveToFirst()
            if (oCursor.count > 0) {
                return true
            }
        } catch (e: Exception) {
        }
        return false
    }

    fun C_CHKbPayStoreDebit():Boolean {
        var ptSQL : String? = ""
        var ptResult = false
        var oC_Cursor: Cursor? = null

        ptSQL = "SELECT count(*) as FNCount from ${CVB.tVB_TmpSalRC} RC INNER JOIN TFNMRcv RCV on RCV.FTRcvCode=RC.FTRcvCode where RCV.FTFmtCode='011' and RC.FTXshDocNo='${CVB.tVB_SaleDocNo}'"
        oC_Cursor = oC_CAdaDB.get("$ptSQL\n")
        oC_Cursor.moveToFirst()
        ptResult = oC_Cursor.getInt(oC_Cursor.getColumnIndex("FNCount")) > 0
        return ptResult
    }

    fun C_CHKbPayStoreDebitSalRC():Boolean {
        var ptSQL : String? = ""
        var ptResult = false
        var oC_Cursor: Cursor? = null

        ptSQL = "SELECT count(*) as FNCount from TPSTSalRC RC INNER JOIN TFNMRcv RCV on RCV.FTRcvCode=RC.FTRcvCode where RCV.FTFmtCode='011' and RC.FTXshDocNo='${CVB.tVB_RefDocNo}'"
        oC_Cursor = oC_CAdaDB.get("$ptSQL\n")
        oC_Cursor.moveToFirst()
        ptResult = oC_Cursor.getInt(oC_Cursor.getColumnIndex("FNCount")) > 0
        return ptResult
    }

    class CAsyncSDPayment(var ptJson : String,
                           var  listener: CSDPaymentListeners
    ,           var poCon: Context  ) : AsyncTask<String, Int, String>() {
        var oC_Request: Request? = null

        var oC_Okhttp = OkHttpClient()
        var ptResult = ""
        var ptApiToken = ""
        var ptUrlPayment = ""

        override fun onPreExecute() {
            super.onPreExecute()
        }

        interface CSDPaymentListeners {
            fun DataResponse(poReturnItem : CmlPayment)
        }

        override fun doInBackground(vararg ptUrl: String?): String? {
            try {

                for(poItem in CVB.aoVB_CheckAPI.aoAWS){
                    when (poItem.FTApiCode){
                        "00002" ->{
                            ptApiToken = poItem.FTApiToken
                            ptUrlPayment = poItem.FTApiURL.toString()
                        }
                    }
                }

                val ogson = Gson()
                val oC_HttpConnec =  CHttpConnection()
                var oC_param = mutableListOf<CReqHeader>()
                val oC_Header = CReqHeader()
                oC_Header.tField = "Authorization"
                oC_Header.tValue = ptApiToken
                oC_param.add(oC_Header)
                var resp: String? = oC_HttpConnec.C_CALtPostJsonFromUrlHttps("${ptUrlPayment}","${ptJson}", oC_param)
                if (resp == null) {
                    Log.d("test service", "can not connect service. no object")
                } else if (resp == "") {
                    Log.d("test service", "can not connect service. no value")
                } else {
                    Log.d("test service", "can not connect service. $resp")
                }

                var oC_AlogJson = CSP()
                oC_AlogJson.C_WRIoLog4J(C09SDCard::class.java,0).info("Request Payment :" + ptJson)
                oC_AlogJson.C_WRIoLog4J(C09SDCard::class.java, 0).info("Response Payment :" + resp)

                var gson = GsonBuilder().serializeNulls().create()
                var oReturnItem = gson.fromJson(resp, CmlPayment::class.java)

                if(oReturnItem != null){
                    listener!!.DataResponse(oReturnItem)
                }else{
                    Log.d("testf","doInBackground: data not found")
                }

            } catch (e: Exception) {
                Log.d("testf","doInBackground: Some error from async : $e")
            }
            return null
        }
    }

        class CAsyncSDVoid(var ptJson : String,
                           var  listener: CSDVoidListeners
                           ,           var poCon: Context  ) : AsyncTask<String, Int, String>() {
            var oC_Request: Request? = null

            var oC_Okhttp = OkHttpClient()
            var ptResult = ""
            var ptApiToken = ""
            var ptUrlVoid = ""

            override fun onPreExecute() {
                super.onPreExecute()
            }

            interface CSDVoidListeners {
                fun DataResponse(poReturnItem : CmlPayment)
            }

            override fun doInBackground(vararg ptUrl: String?): String? {
                try {

                    for(poItem in CVB.aoVB_CheckAPI.aoAWS){
                        when (poItem.FTApiCode){
                            "00004" ->{
                                ptApiToken = poItem.FTApiToken
                                ptUrlVoid = poItem.FTApiURL.toString()
                            }
                        }
                    }

                    val ogson = Gson()
                    val oC_HttpConnec =  CHttpConnection()
                    var oC_param = mutableListOf<CReqHeader>()
                    val oC_Header = CReqHeader()
                    oC_Header.tField = "Authorization"
                    oC_Header.tValue = ptApiToken
                    oC_param.add(oC_Header)
                    var resp: String? = oC_HttpConnec.C_CALtPostJsonFromUrlHttps("${ptUrlVoid}","${ptJson}", oC_param)
                    if (resp == null) {
                        Log.d("test service", "can not connect service. no object")
                    } else if (resp == "") {
                        Log.d("test service", "can not connect service. no value")
                    } else {
                        Log.d("test service", "can not connect service. $resp")
                    }

                    var gson = GsonBuilder().serializeNulls().create()
                    var oReturnItem = gson.fromJson(resp, CmlPayment::class.java)
                    var oC_AlogJson = CSP()
                    oC_AlogJson.C_WRIoLog4J(C09SDCard::class.java,0).info("Request Void :" + ptJson)
                    oC_AlogJson.C_WRIoLog4J(C09SDCard::class.java, 0).info("Response Void :" + resp)
                    if(oReturnItem != null){

                        listener!!.DataResponse(oReturnItem)

                    }else{
                        Log.d("testf","doInBackground: data not found")
                    }

                } catch (e: Exception) {
                    var resp = "{\"result\":false,\"data\":{\"ftxshdocno\":\"S2200039000020000034\",\"amount\":75.5,\"customer_id\":\"15451515f488155\",\"currency\":\"THB\",\"fee\":0,\"created\":1671421200054,\"source_type\":\"Card\",\"comment\":\"\"},\"detail\":\"Failed\",\"code\":9000}"

                    var gson = GsonBuilder().serializeNulls().create()
                    var oReturnItem = gson.fromJson(resp, CmlPayment::class.java)
                    listener!!.DataResponse(oReturnItem)
                    Log.d("testf","doInBackground: Some error from async : $e")
                }
                return null
            }
        }

}
