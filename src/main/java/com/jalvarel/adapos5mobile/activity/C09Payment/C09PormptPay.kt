/*
 * Runs the PromptPay payment step for the current sale total: it reads receiver-specific settings
 * from the local database, gets a QR code from the configured service, shows it, then waits for
 * the payment result. The settings choose one of two flows. The Argento flow runs in an IO
 * coroutine: it creates a source, requests the QR image, shows it on the main dispatcher, then
 * blocks reading an event stream. The other flow uses two AsyncTasks in a fixed order: CAsyncGenQR
 * fetches and shows the QR and starts a timer, and only then does CAsyncResQR poll the payment
 * status until it succeeds. Shared fields such as bC_Tick, bC_ChekResponseApi and the task handles
 * tie the flows to back navigation, the alert dialog and onDestroy, which stop the work.
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.remote.retrofit.RetrofitArgento
import com.jalvarel.adapos5mobile.controller.startapp.C01SplashScreen
import com.jalvarel.adapos5mobile.model.CReqHeader
import com.jalvarel.adapos5mobile.model.CTFNMRcvSpcConfig
import com.jalvarel.adapos5mobile.model.payment.promptpay.CPromptPayArgentoGenQRReq
import com.jalvarel.adapos5mobile.model.payment.promptpay.CPromptPayArgentoSourceReq
import com.jalvarel.adapos5mobile.model.payment.promptpay.CPromptPayBaseReq
import com.jalvarel.adapos5mobile.model.payment.promptpay.CPromptPayBaseRes
import com.jalvarel.adapos5mobile.model.payment.promptpay.CPromptPayGenQRReq
import com.jalvarel.adapos5mobile.model.payment.promptpay.CPromptPayGenQRRes
import com.jalvarel.adapos5mobile.model.payment.promptpay.CmlHookData
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.SocketException
import java.net.URL
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * listener receives the response once its payment_status is SUCCESS, and ptRcvCode picks the
 * config rows. The nested tasks also build throwaway instances with a null listener, only to reach
 * the two request methods.
 */
class C09PormptPay(
        val listener: C09PPListener?,
        var ptRcvCode: String
    ) : Fragment() {
        /**
         * Read from CVB when the instance is built; onViewCreated runs the config query through
         * it.
         */
        var oCAdaAccDB = CVB.oVB_AdaDB
        /**
         * Assigned only in the non-Argento flow. Being lateinit, cancelling it before assignment
         * throws, which is why every cancel call here sits in a try block.
         */
        lateinit var oC_AsyncTaskCall: AsyncTask<Void?, Void?, Void?>
        /**
         * Assigned each time C_GETxGetResponseApi runs, so after a retry it points to the newest
         * polling task only.
         */
        lateinit var oC_AsyncTaskGet: AsyncTask<Void?, Void?, Void?>
        var oC_CSP = CSP()

        /**
         * Becomes true once the payment succeeded, the user went back, or the alert was accepted;
         * the status callback's error handler restarts polling only while this is still false.
         */
        var bC_ChekResponseApi:Boolean = false;

        /**
         * GenQR endpoint, always ending in ada_genqr once onViewCreated has processed a URLGenQR
         * row; its being non-empty is one of the two start conditions.
         */
        var tC_URL: String = ""
        /**
         * Status query endpoint, always ending in ada_query, built from the URL row.
         */
        var tC_URL_Check: String = ""
        /**
         * Holds the config key name itself (the literal X-Key), not its value, so it becomes the
         * request header name; tC_XValues becomes the header value.
         */
        var tC_XKey: String = ""
        var tC_XValues: String = ""
        /**
         * Overwritten with CVB.cVB_TotalCal in onViewCreated before any request is built.
         */
        var nC_Price: Double = 1.0
        var tC_Prefix: String = ""
        var tC_Suffix: String = ""
        var tC_Mode: String = ""
        var tC_Tag: String = ""
        var tC_MerchantID: String = ""
        var tC_MerchantRef: String = ""
        var tC_BillerID: String = ""
        var aoRcvSpcConfig: ArrayList<CTFNMRcvSpcConfig> = arrayListOf()

        /**
         * Seconds. It is multiplied by 1000 for the timer and sent unchanged as the Argento QR
         * timeout.
         */
        var nC_TimeOut: Int = 0
        /**
         * Seconds between status polls; with 0 the polling loop issues requests back to back
         * without pausing.
         */
        var nC_TimeOutQuery: Int = 0

        /**
         * Evaluated when the instance is constructed, before the init block below reads it.
         */
        val nCount: Int = CVB.tVB_SaleDocNo.length
        var tDocNo4PromptPay: String = ""
        /**
         * Fallback amount used only when cMemberPrice is not above zero; nothing in this class
         * assigns it beyond 0.0.
         */
        var cPdtPrice:Double = 0.0
        var cMemberPrice:Double = 0.0
        var tC_URL_Argento:String = ""

        var tC_URLGenQR_Argento : String = ""
        /**
         * Read by the event-stream loop before each line, by C_SEToPending and by the non-success
         * branch of the status callback. It is also copied into each CAsyncResQR when that task is
         * built.
         */
        var bC_Tick : Boolean = false
        /**
         * Set only when the Provider row is exactly Argento, compared case-sensitively.
         */
        var bC_CheckArgento: Boolean = false

        /**
         * Lateinit so that onDestroy can test isInitialized and disconnect only a stream that was
         * actually opened.
         */
        lateinit var conn : HttpURLConnection
        var oC_JobArgento: Job? = null
        /**
         * Marks the non-Argento flow so that onDestroy knows the two AsyncTasks may exist.
         */
        var bC_GoGenQr: Boolean = false
        /**
         * Cleared on payment success and in onDestroy; this class only writes it.
         */
        var bC_Timer: Boolean = true;
        /**
         * Limits the retry in C_GETxGetResponseApi's outer catch; it is set only after a retry
         * call has returned.
         */
        var bC_ChekResponseApi2:Boolean = false;

    interface C09PPListener {
            /**
             * Called from the polling task's background thread, not the main thread.
             */
            fun onFinish(oRes :CPromptPayBaseRes)
        }

    /**
     * A non-empty document number needs at least 7 characters; a shorter one makes substring throw
     * while the fragment is being constructed. An empty number leaves tDocNo4PromptPay empty.
     */
    init {
        // Document number split before its last 7 characters, e.g. "ABC1234567" -> "ABC-1234567"
        if (nCount > 0) {
            tDocNo4PromptPay = CVB.tVB_SaleDocNo.substring(0, nCount - 7) + "-" + CVB.tVB_SaleDocNo.substring(nCount - 7)
        }
    }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Tied to this fragment's lifecycle, so it is removed automatically when the fragment
            // is destroyed.
            val onBackPressedCallback: OnBackPressedCallback =
                object : OnBackPressedCallback(true /* enabled by default */) {
                    override fun handleOnBackPressed() {
                        // Set before leaving so that an error inside a late status callback does
                        // not start a new polling task.
                        bC_ChekResponseApi=true;
                        fragmentManager?.popBackStack()
                        try {
                            // Throws if no polling task was created yet (Argento flow, or the QR
                            // never arrived); that case is ignored.
                            oC_AsyncTaskGet.cancel(true)
                        } catch (_: Exception) {}
                    }
                }
            requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            return LayoutInflater.from(context).inflate(
                R.layout.w09promptpay, container, false
            )
        }

        /**
         * Sets up the header, shows the total, loads the config rows and starts exactly one of the
         * two flows. Any exception in this chain is only written to the log file, and the screen
         * then stays without a QR code.
         */
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

            try {
                requireView().findViewById<TextView>(R.id.otvCNText)
                    .setTextColor(context!!.getColor(R.color.white))
                requireView().findViewById<TextView>(R.id.otvCNText)
                    .setTextSize(18f)
                // The sale total from CVB; cMemberPrice gets the same value and is what the
                // requests actually send.
                nC_Price= CVB.cVB_TotalCal
                cMemberPrice = nC_Price
                requireView().findViewById<TextView>(R.id.otvCNHead)
                    .setText(getString(R.string.tcnPrompay))

                requireView().findViewById<TextView>(R.id.otvCNText).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.otvCNText).text =
                    oC_CSP.C_SETtNumberFormat(nC_Price.toString())
                requireView().findViewById<ImageButton>(R.id.oibCNLeft).visibility =
                    View.GONE
                // Each scope column (branch, merchant, shop, POS, agency) matches when it is blank
                // or equals the current CVB value, and app code must be PS or blank. The values
                // are placed directly into the SQL text.
                val tSQL = """
                SELECT CON.FTRcvCode, CON.FNRcvSeq, CON.FNSysSeq, CON.FTSysKey,CON.FTSysStaUsrValue,
                CON.FTSysStaUsrRef
                FROM TFNMRcvSpcConfig CON
                JOIN TFNMRcvSpc SPC ON CON.FTRcvCode = SPC.FTRcvCode
                AND CON.FNRcvSeq = SPC.FNRcvSeq
                WHERE CON.FTRcvCode ='$ptRcvCode'
                AND (IFNULL(FTAppCode,'') = 'PS' OR IFNULL(FTAppCode,'') = '')
                 AND (IFNULL(FTBchCode,'') = '' OR IFNULL(FTBchCode,'')='${CVB.tVB_BchCode}')
                        AND (IFNULL(FTMerCode,'') = '' OR IFNULL(FTMerCode,'')='${CVB.tVB_MerCode}')
                        AND (IFNULL(FTShpCode,'') = '' OR IFNULL(FTShpCode,'')='${CVB.tVB_ShpCode}')
                        AND (IFNULL(FTPosCode,'') = '' OR IFNULL(FTPosCode,'')='${CVB.tVB_PosCode}')
                        AND (IFNULL(FTAggCode,'') = '' OR IFNULL(FTAggCode,'')='${CVB.tVB_AgnCode}')
            """.trimIndent()
                aoRcvSpcConfig = oCAdaAccDB.getAll(CTFNMRcvSpcConfig::class.java, tSQL)
                if (aoRcvSpcConfig.isNotEmpty()) {
                    // Rows are applied in the order returned, and the query has no ORDER BY, so
                    // when two rows share a key the last one returned wins.
                    for (oItem in aoRcvSpcConfig) {
                        when (oItem.FTSysKey) {
                            "URL" ->{
                                // The last 9 characters are compared case-insensitively. A value
                                // shorter than 9 characters throws here, the outer catch logs it,
                                // and nothing starts. For example, base/pp becomes
                                // base/pp/ada_query, while base/ADA_QUERY is kept unchanged.
                                val urlText = oItem.FTSysStaUsrValue.substring(oItem.FTSysStaUsrValue.length - 9 , oItem.FTSysStaUsrValue.length)
                                tC_URL_Check =
                                    if (urlText.toLowerCase() == "ada_query") {
                                        oItem.FTSysStaUsrValue
                                    } else {
                                        "${oItem.FTSysStaUsrValue}/ada_query"
                                    }
                                // The unmodified value is kept as the Retrofit base for the
                                // Argento source request.
                                tC_URL_Argento = oItem.FTSysStaUsrValue

                            }
                            "Provider" -> {
                                    if (oItem.FTSysStaUsrValue=="Argento"){
                                        bC_CheckArgento=true
                                    }
                            }
                            "URLGenQR" ->{

                                // Same rule as the URL row: with 9 characters, for example,
                                // base/pp becomes base/pp/ada_genqr.
                                val urlText = oItem.FTSysStaUsrValue.substring(oItem.FTSysStaUsrValue.length - 9 , oItem.FTSysStaUsrValue.length)
                                tC_URL =
                                    if (urlText.toLowerCase() == "ada_genqr") {
                                        oItem.FTSysStaUsrValue
                                    } else {
                                        "${oItem.FTSysStaUsrValue}/ada_genqr"
                                    }
                                // The unmodified value serves as both the Retrofit base and the
                                // full request URL for the Argento QR call.
                                tC_URLGenQR_Argento = oItem.FTSysStaUsrValue
                            }
                            "X-Key" -> {
                                tC_XKey = oItem.FTSysKey
                                tC_XValues = oItem.FTSysStaUsrValue
                            }
                            "Prefix" -> {
                                tC_Prefix = oItem.FTSysStaUsrValue
                            }
                            "Suffix" -> {
                                // The configured value is not used, so tC_Suffix stays empty in
                                // both requests.
                                tC_Suffix = ""
                            }
                            "MerchantRef" -> {
                                tC_MerchantRef = oItem.FTSysStaUsrValue
                            }
                            "Mode" -> {
                                tC_Mode = oItem.FTSysStaUsrValue
                            }
                            "Tag" -> {
                                tC_Tag = oItem.FTSysStaUsrValue
                            }
                            "BillerID" -> {
                                tC_BillerID = oItem.FTSysStaUsrValue
                            }
                            "MerchantID" -> {
                                tC_MerchantID = oItem.FTSysStaUsrValue
                            }
                            "Timeout" -> {

                                    // A non-numeric value throws NumberFormatException, which
                                    // aborts the rest of the setup through the outer catch.
                                    nC_TimeOut=oItem.FTSysStaUsrValue.toInt()

                            }
                            "TimeQuery" -> {
                                    nC_TimeOutQuery=oItem.FTSysStaUsrValue.toInt()

                            }
                        }
                    }
                } else {
                    C_ALTxMSG(getString(R.string.tcnnofoundSpc), getString(R.string.wcnwaning))
                }
                // Requires both a URLGenQR row and an X-Key row, even for the Argento flow, which
                // never sends the X-Key header.
                if (tC_URL != "" && tC_XKey != "") {
                    if (bC_CheckArgento){
                        C_GETxApiArgento()
                    }else{
                        // Set before the request so that onDestroy cancels the tasks even while
                        // the QR is still loading.
                        bC_GoGenQr=true
                        C_GETxGetApiData()
                    }
                } else {
                    C_ALTxMSG(getString(R.string.tcnnofoundSpc), getString(R.string.wcnwaning))
                }

            } catch (ex: Exception) {
                oC_CSP.C_WRIxLogToFile(ex.message)
            }

        }

        /**
         * Stops all work that may still run: the coroutine, the event-stream connection and the
         * AsyncTasks.
         */
        override fun onDestroy() {
            bC_Timer = false
            oC_JobArgento?.cancel()
            // The disconnect runs on a new thread, keeping network teardown off the main thread.
            if (::conn.isInitialized) Thread { try { conn.disconnect() } catch (e: Exception) {} }.start()
            try {
                // Both task fields exist only in the non-Argento flow. oC_AsyncTaskGet may still
                // be uninitialized, and the empty catch absorbs that.
                if(bC_GoGenQr){
                    oC_AsyncTaskCall.cancel(true)
                    oC_AsyncTaskGet.cancel(true)
                }
            }catch (e : Exception){
            }
            super.onDestroy()
        }

        /**
         * Runs the Argento steps in sequence on one IO coroutine: source, QR, display, then the
         * event stream. The coroutine is kept in oC_JobArgento so onDestroy can cancel it.
         */
        private fun C_GETxApiArgento(){
            oC_JobArgento = CoroutineScope(Dispatchers.IO).launch {
                // Any grouping commas from the formatter are stripped, so a formatted 1,250.00 is
                // sent as 1250.00.
                val req = CPromptPayArgentoSourceReq(
                    tAmount = if (cMemberPrice > 0) oC_CSP.C_SETtNumberFormat(cMemberPrice).replace(",","") else oC_CSP.C_SETtNumberFormat(cPdtPrice).replace(",",""),
                    tCurrency = "THB",
                    tDescription = "Sale",
                    tInvoiceNo = tDocNo4PromptPay,
                    tMerchantID = tC_MerchantID,
                    tPaymentChannel = "promptpay"
                )

                var nameResult : String = ""

                val adapter = RetrofitArgento().init(tC_URL_Argento)
                val result = adapter.getApi().C_GETxArgentoSource(req)
                if (result.isSuccessful){
                    // If the call fails, nameResult stays empty. If the body is missing, the
                    // nullable toString yields the text null, and that text is sent as the source
                    // id.
                    nameResult = result.body()?.sourceId.toString()
                }

                // Carries the QR text from this IO coroutine to the main-thread step; it stays
                // empty if the QR call fails.
                val nameQR = AtomicReference<String?>("")
                val req2 = CPromptPayArgentoGenQRReq(
                    tDescription = "Pay QR Code",
                    nQRTimeOut = nC_TimeOut,
                    tSourceId = nameResult
                )
                val adapter2 = RetrofitArgento().init(tC_URLGenQR_Argento)
                val result2 = adapter2.getApi().C_GETxArgentoGetQR( tC_URLGenQR_Argento,req2)
                if (result2.isSuccessful){
                    nameQR.set(result2.body()?.qrImage.toString())
                }
                // Suspends while C09PormptPayShowQRArgento runs on the main dispatcher with this
                // fragment and the QR holder.
                withContext(Dispatchers.Main, C09PormptPayShowQRArgento(this@C09PormptPay, nameQR))
                // Resumes on the IO dispatcher and blocks this coroutine until the stream ends,
                // bC_Tick is set, or a hook payload arrives.
                C_GETxHookAPIArgento()

            }
        }

        /**
         * Decodes base64 QR text and shows it on the QR view and, when enabled, on the customer
         * display.
         */
        fun C_SETxSetQRArgento(ptQRImage: String){
            val oByteArray: ByteArray = Base64.decode(ptQRImage, Base64.DEFAULT)
            // Bytes that do not form an image make decodeByteArray return null, and the method
            // then returns without showing anything.
            val oImage = BitmapFactory.decodeByteArray(oByteArray, 0, oByteArray.size) ?: return

            // The view update is posted to the UI thread, so this method may be called from any
            // thread while the fragment is attached.
            activity!!.runOnUiThread(java.lang.Runnable {
                requireView().findViewById<ImageView>(R.id.oiv09promptpay_qr)
                    .setImageBitmap(Bitmap.createScaledBitmap(oImage, oImage.width, oImage.height, false))
                try {
                    if (CVB.bVB_AlwShwCstScreen){
                        C01SplashScreen.oC_CstDisplay.C_SHWxQRPromptpay(oImage)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })
        }

        // Listens to the server-sent event stream until a hook payload arrives or bC_Tick is set
        private fun C_GETxHookAPIArgento() {
            // The base comes from CVB, not from the receiver config rows.
            val tURL = "${CVB.tVB_API2CNArgento}/api/GetRevive"
            try {
                conn = URL(tURL).openConnection() as HttpURLConnection
                conn.setRequestProperty("Accept", "text/event-stream")
                conn.doInput = true
                conn.connect()
                // No connect or read timeout is set, so readLine can block until the server sends
                // data or closes the stream.
                Log.d("SSE222","timeout ${conn.connectTimeout}")
                val reader = InputStreamReader(conn.inputStream, "UTF-8").buffered()
                while (true) {
                    // bC_Tick is checked only between lines, so a change takes effect after the
                    // next line arrives.
                    if (bC_Tick) break
                    // A null line means the server closed the stream, which ends the loop.
                    val tLine = reader.readLine() ?: break
                    Log.d("SSE222","reader $tLine")
                    try {
                        // Gson returns null for a blank line, so only a line that parses into a
                        // non-null object ends the wait; lines that are not valid JSON are printed
                        // and skipped.
                        val hooking = Gson().fromJson<CmlHookData>(tLine, CmlHookData::class.java)
                        if (hooking != null){
                            Log.d("SSE222","data $hooking")
                            conn.disconnect()
                            break

                        }
                    }catch (ex : JsonSyntaxException){ ex.printStackTrace() }
                }
            }catch (check : java.io.IOException){
            }
        }


        /**
         * Builds the GenQR request from the config fields and starts CAsyncGenQR. Its callback
         * shows the image, starts the timer and only then starts status polling.
         */
        private fun C_GETxGetApiData() {
            val oC_Promppay = CPromptPayGenQRReq()
            // A null context counts as offline too; the alert's accept button then leaves the
            // screen.
            if(!C_ISNbNetworkAvailable(context) ){
                C_ALTxMSG(getString(R.string.tcnerrorqr),getString(R.string.wcnalertmsg))
            }else {
                try {
                    oC_Promppay.tMerchantID = tC_MerchantID
                    oC_Promppay.tInvoiceID = tDocNo4PromptPay

                    oC_Promppay.tMerchantRef = tC_MerchantRef

                    // Same amount rule as in the Argento request: cMemberPrice if above zero, with
                    // commas removed.
                    oC_Promppay.tInvoiceAmt = if (cMemberPrice > 0) oC_CSP.C_SETtNumberFormat(cMemberPrice).replace(
                        ",",""
                    ) else oC_CSP.C_SETtNumberFormat(cPdtPrice).replace(",","")

                    // The QR mode comes from the Tag config row, not from the Mode row.
                    oC_Promppay.tQRMode = tC_Tag

                    oC_Promppay.tPromptPayID = tC_BillerID
                    oC_Promppay.tREF2 = ""
                    oC_Promppay.tSuffix = tC_Suffix
                    // A fresh 14-digit timestamp each time a request is built.
                    oC_Promppay.tInvoiceDate = oC_CSP.C_GETtDateNowToString("yyyyMMddHHmmss")
                    oC_Promppay.tPrefix = tC_Prefix
                    oC_Promppay.tTerminalID = oC_CSP.C_CHKtCheckNull(CVB.tVB_PosCode)
                    oC_Promppay.tBranchID = oC_CSP.C_CHKtCheckNull(CVB.tVB_BchCode)
                    oC_Promppay.tStoreID = oC_CSP.C_CHKtCheckNull(CVB.tVB_CmpCode)
                    oC_Promppay.nWidth = 200
                    oC_Promppay.nHeight = 200
                    // For any other language value, tLanguage keeps whatever default
                    // CPromptPayGenQRReq gives it.
                    when (CVB.nVB_Language) {
                        1 -> {
                            oC_Promppay.tLanguage = "THA"
                        }
                        2 -> {
                            oC_Promppay.tLanguage = "ENG"
                        }
                    }

                    oC_AsyncTaskCall = CAsyncGenQR(
                        oC_Promppay, tC_URL, tC_XKey, tC_XValues,
                        object : CAsyncGenQR.CAsyncGenListener {
                            // Runs on the AsyncTask worker thread, because doInBackground calls it
                            // directly; this is why the view work below is posted to the UI
                            // thread.
                            override fun C_GEToGetData(poReturnData: CPromptPayGenQRRes?) {
                                try {
                                    // A null response throws here; the catch only logs it, and the
                                    // QR is not requested again.
                                    Log.d("test", "C_GEToGetData: " + poReturnData!!.Resp_Code)
                                    val oByteArray: ByteArray =
                                        Base64.decode(poReturnData.QRStrImg, Base64.DEFAULT)
                                    Log.d("DEV22","oByteArray: "+oByteArray.size)
                                    val oImage =
                                        BitmapFactory.decodeByteArray(oByteArray, 0, oByteArray.size) ?: return
                                    Log.d("DEV22","oImage: "+oImage?.byteCount)
                                    Log.d("DEV22","oByteArray: "+null)
                                    activity!!.runOnUiThread(java.lang.Runnable {
                                        requireView().findViewById<ImageView>(R.id.oiv09promptpay_qr)
                                            .setImageBitmap(
                                                Bitmap.createScaledBitmap(
                                                    oImage,
                                                    oImage.width,
                                                    oImage.height,
                                                    false
                                                )
                                            )
                                        try {
                                            if (CVB.bVB_AlwShwCstScreen) {
                                                C01SplashScreen.oC_CstDisplay.C_SHWxQRPromptpay(
                                                    oImage
                                                )
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                        // Converts seconds to milliseconds, for example 120
                                        // becomes 120000.
                                        C_SETxSetTimer(nC_TimeOut.toLong() * 1000)

                                        // Polling starts only after the QR is on screen, and it is
                                        // started from the UI thread.
                                        C_GETxGetResponseApi()
                                    })
                                } catch (e: Exception) {
                                    CLog.C_WRIxLog(
                                        this.javaClass,
                                        3,
                                        "C_GEToGetData $e"
                                    )
                                }

                            }
                        }
                    ).execute()

                } catch (e: Exception) {
                    CLog.C_WRIxLog(this.javaClass, 3, "C_GEToGetApiData $e")
                }
            }
        }

        /**
         * Builds the status request and starts a CAsyncResQR. Its callbacks finish the sale on
         * SUCCESS, show the offline screen when bC_Tick was set, and otherwise restart polling
         * after an error.
         */
        private fun C_GETxGetResponseApi(){
            val oC_Promppay = CPromptPayBaseReq()
            try {
                oC_Promppay.tMerchantID = tC_MerchantID
                oC_Promppay.tInvoiceID = tDocNo4PromptPay
                oC_Promppay.tMerchantRef = tC_MerchantRef

                oC_Promppay.tInvoiceAmt = if (cMemberPrice > 0) oC_CSP.C_SETtNumberFormat(cMemberPrice).replace(
                    ",",""
                ) else oC_CSP.C_SETtNumberFormat(cPdtPrice).replace(",","")
                // Each polling task gets a new timestamp, including tasks started by a retry.
                oC_Promppay.tInvoiceDate = oC_CSP.C_GETtDateNowToString("yyyyMMddHHmmss")
                oC_Promppay.tTerminalID = oC_CSP.C_CHKtCheckNull(CVB.tVB_PosCode)
                oC_Promppay.tBranchID = oC_CSP.C_CHKtCheckNull(CVB.tVB_BchCode)
                oC_Promppay.tStoreID = oC_CSP.C_CHKtCheckNull(CVB.tVB_CmpCode)
                // The request class names this field tPerfix.
                oC_Promppay.tPerfix = tC_Prefix
                oC_Promppay.tSuffix = tC_Suffix
                when (CVB.nVB_Language) {
                    1 -> {
                        oC_Promppay.tLang = "THA"
                    }
                    2 -> {
                        oC_Promppay.tLang = "ENG"
                    }
                    else -> {
                        oC_Promppay.tLang = ""
                    }
                }

                // bC_Tick is passed by value, so the task keeps the flag as it was at this moment;
                // only C_SEToPending reads the live field later.
                oC_AsyncTaskGet = CAsyncResQR(nC_TimeOutQuery,bC_Tick, oC_Promppay, tC_URL_Check, tC_XKey, tC_XValues,
                    object : CAsyncResQR.CAsyncResListener {
                        // Called on the polling task's worker thread with the final result.
                        override fun C_GEToGetData(poReturnData: CPromptPayBaseRes?) {
                            try {
                                // The status is compared in upper case. A null response or a null
                                // status throws into the catch below.
                                if (poReturnData!!.payment_status.toUpperCase() == "SUCCESS") {
                                    bC_Timer = false;
                                    // Both flags are set before the listener runs, so an exception
                                    // in the listener or in the navigation does not trigger a new
                                    // polling task.
                                    bC_ChekResponseApi=true;
                                    listener!!.onFinish(poReturnData)
                                    val oC_Subtotal = C09Subtotal()
                                    // Replaces the main content with C09Subtotal and adds the
                                    // change to the back stack.
                                    fragmentManager!!.beginTransaction()
                                        .replace(R.id.ofl01Content, oC_Subtotal)
                                        .addToBackStack(null)
                                        .commit()
                                    // The loop in doInBackground has already broken after
                                    // delivering this result, so this cancel just marks the task.
                                    oC_AsyncTaskGet.cancel(true)
                                } else {
                                    // The task delivers a non-success result only when its copied
                                    // bC_Tick was true, and the offline screen is shown only then.
                                    if(bC_Tick){
                                        bC_ChekResponseApi=true;
                                        activity!!.runOnUiThread {
                                            requireView().findViewById<FrameLayout>(R.id.ofl09OfflineContainer)
                                                .visibility = View.VISIBLE
                                            val oC_Offline = C09PromptPayOffline()
                                            fragmentManager!!.
                                            beginTransaction()
                                                .replace(R.id.ofl09OfflineContainer, oC_Offline).commit()
                                        }
                                    }
                                }

                            }catch (e:Exception){
                                // Each retry builds a new request and a new task, replacing
                                // oC_AsyncTaskGet.
                                if(bC_ChekResponseApi==false){
                                 try{
                                     C_GETxGetResponseApi()
                                 }catch (e:Exception){
                                     e.printStackTrace()
                                 }

                                }
                            }

                        }

                        override fun C_SEToPending(poReturnData: CPromptPayBaseRes?) {
                            // Reads the fragment's live bC_Tick, so this is where a later timeout
                            // stops the running loop.
                            if (bC_Tick) {
                                oC_AsyncTaskGet.cancel(true)
                                return
                            }
                            // A failed request arrives here as null and only waits for the next
                            // poll.
                            if (poReturnData == null) return
                            activity?.runOnUiThread {
                                val oET = view?.findViewById<EditText>(R.id.oet09log_promptpay)
                                // Shows the current status with !! appended, for example
                                // PENDING!!, in the log field.
                                oET?.text = (poReturnData.payment_status+"!!").toEditable()
                            }
                        }

                    }
                ).execute()
            }catch (e:Exception){
                CLog.C_WRIxLog(this.javaClass, 3, "C_GETxGetResponseApi $e")
                // bC_ChekResponseApi2 is set only after the retry returns, so an exception inside
                // the retried call finds it still false.
                if(bC_ChekResponseApi2==false){
                    try{
                        C_GETxGetResponseApi()
                        bC_ChekResponseApi2=true
                    }catch (e:Exception){
                        e.printStackTrace()
                    }

                }
            }
        }

        /**
         * Starts C09PormptPayTimer with this fragment and the duration in milliseconds.
         */
        fun C_SETxSetTimer(pnTimerMillis: Long) {
            val oTime = C09PormptPayTimer(pnTimerMillis, this)
            oTime.start()
        }


    /**
     * A nested class, not an inner one, so it has no fragment reference; it reaches the request
     * method through a new instance built with a null listener and an empty code.
     */
    class CAsyncGenQR(
            poReq: CPromptPayGenQRReq?, ptURL: String,
             ptHeaderKey: String, ptHeaderValue: String,
            listener: CAsyncGenListener
        ) :
            AsyncTask<Void?, Void?, Void?>() {
            var listener: CAsyncGenListener
            var oC_Promppay: CPromptPayGenQRReq?
            var tURL: String
            var tHeaderKey: String
            var tHeaderValues: String

            interface CAsyncGenListener {
                fun C_GEToGetData(poReturnData: CPromptPayGenQRRes?)
            }

            init {
                oC_Promppay = poReq
                this.listener = listener
                tURL = ptURL
                tHeaderKey = ptHeaderKey
                tHeaderValues = ptHeaderValue
            }

            override fun doInBackground(vararg params: Void?): Void? {
                // The listener runs on this worker thread, and onPostExecute adds nothing after
                // it.
                listener.C_GEToGetData(
                    C09PormptPay(null,"").C_REQoGenQRPromptPayService(oC_Promppay, tURL, tHeaderKey, tHeaderValues)
                )
                return null
            }

            override fun onPostExecute(result: Void?) {
                super.onPostExecute(result)
            }

            override fun onPreExecute() {
            }
        }

        /**
         * Posts the GenQR request as JSON and returns the parsed response, or null on any
         * exception.
         */
        fun C_REQoGenQRPromptPayService(
            poReq: CPromptPayGenQRReq?,
            ptURL: String,
            ptHeaderKey: String,
            ptHeaderValues: String
        ): CPromptPayGenQRRes? {
            val oHttpConnection = CHttpConnection()
            var oGson: Gson? = null
            var oC_GenQR: CPromptPayGenQRRes? = null
            try {
                oGson = Gson()
                val objectMapper = ObjectMapper()
                // Jackson writes the request JSON, and Gson reads the response.
                val tReq = objectMapper.writeValueAsString(poReq)
                val oHeader = CReqHeader()
                oHeader.tField = ptHeaderKey
                oHeader.tValue = ptHeaderValues
                // Sends exactly one extra header, named by ptHeaderKey, for example X-Key, with
                // ptHeaderValues as its value.
                val tRespond = oHttpConnection.C_CALtPostJsonFromUrlHttpsQRcode(
                    ptURL, tReq, listOf(oHeader)
                )
                if (tRespond == null && tRespond == "") {
                    oC_GenQR = null
                } else {
                    // Gson returns null for a null or empty body, so those cases also return null.
                    oC_GenQR = oGson.fromJson(tRespond, CPromptPayGenQRRes::class.java)
                }
            } catch (e: Exception) {
                Log.d("MJ", "C_REQoGenQRPromptPayService: " + e.message)
                oC_GenQR = null
            }
            return oC_GenQR
        }

        /**
         * Polls the status endpoint on its worker thread until it delivers a final result or is
         * cancelled.
         */
        class CAsyncResQR(
            val nC_TimeOutQuery  : Int,
            val bC_Tick : Boolean,
            poReq: CPromptPayBaseReq?,
            ptURL: String,
            ptHeaderKey: String,
            ptHeaderValue: String,
            listener: CAsyncResListener
        ) :
            AsyncTask<Void?, Void?, Void?>() {
            var listener: CAsyncResListener
            var poReq: CPromptPayBaseReq?
            var tURL: String
            var tHeaderKey: String
            var tHeaderValues: String

            interface CAsyncResListener {
                fun C_GEToGetData(poReturnData: CPromptPayBaseRes?)
                fun C_SEToPending(poReturnData: CPromptPayBaseRes?)
            }

            init {
                this.poReq = poReq
                this.listener = listener
                tURL = ptURL
                tHeaderKey = ptHeaderKey
                tHeaderValues = ptHeaderValue
            }

            // Polls the payment status until it succeeds or bC_Tick is set
            override fun doInBackground(vararg params: Void?): Void? {
                try{
                while (!isCancelled) {
                // Each poll builds a new throwaway fragment instance to reach the request method.
                var result = C09PormptPay(null, "").C_REQoResponseQRPromptPayService(poReq, tURL, tHeaderKey, tHeaderValues)
                // Uses the bC_Tick value copied when this task was built, not the fragment's
                // current flag.
                if(result != null && (result.payment_status.toUpperCase()== "SUCCESS" || bC_Tick) ){
                    listener.C_GEToGetData(result)
                    break
                }else{
                    // Sent for every non-final result, including null when the request failed.
                    listener.C_SEToPending(result)
                    // nC_TimeOutQuery of 5 waits 5000 ms. cancel(true) interrupts this sleep, and
                    // the catch then ends the task.
                    Thread.sleep(nC_TimeOutQuery.toLong()*1000)
                    Log.d("DEV22","API: "+1)
                }
                }
                }catch (e:Exception){
                    e.printStackTrace()
                }
                return null
            }
        }

        /**
         * Same steps as C_REQoGenQRPromptPayService, but it parses the reply as CPromptPayBaseRes,
         * and any exception yields null.
         */
        fun C_REQoResponseQRPromptPayService(
            poReq: CPromptPayBaseReq?,
            ptURL: String,
            ptHeaderKey: String,
            ptHeaderValues: String
        ): CPromptPayBaseRes? {
            val oHttpConnection = CHttpConnection()
            var oGson: Gson? = null
            var oC_GenQR: CPromptPayBaseRes? = null
            try {
                oGson = Gson()
                val objectMapper = ObjectMapper()
                val tReq = objectMapper.writeValueAsString(poReq)
                val oHeader = CReqHeader()
                oHeader.tField = ptHeaderKey
                oHeader.tValue = ptHeaderValues
                val tRespond = oHttpConnection.C_CALtPostJsonFromUrlHttpsQRcode(
                    ptURL, tReq, listOf(oHeader)
                )
                if (tRespond == null && tRespond == "") {
                    oC_GenQR = null
                } else {
                    oC_GenQR = oGson.fromJson(tRespond, CPromptPayBaseRes::class.java)
                }
            } catch (ex: java.lang.Exception) {
                oC_GenQR = null
            }
            return oC_GenQR
        }

        /**
         * A member extension, so it is usable only inside this class.
         */
        fun String.toEditable(): Editable {
            return Editable.Factory.getInstance().newEditable(this)
        }

        /**
         * Shows a titled alert whose accept button stops status polling and leaves this screen.
         */
        fun C_ALTxMSG(ptMsg: String, ptTitle: String) {
            val oC_MSG = AlertDialog.Builder(context)
            val oView = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
            val tvTitle = oView.findViewById<TextView>(R.id.otvCOTitle)
            tvTitle.text = ptTitle
            oC_MSG.setCustomTitle(oView)
            oC_MSG.setMessage(ptMsg)
            // Dismissing the dialog with back or an outside tap skips the button handler, so the
            // fragment stays open.
            oC_MSG.setCancelable(true)
            oC_MSG.setPositiveButton(
                ( getString(R.string.wcnAccept)
                )
            ) { dialog, _ ->

                bC_ChekResponseApi=true;
                try{
                    // No task may exist yet; that case is ignored.
                    oC_AsyncTaskGet.cancel(true)
                }catch (_:Exception){

                }

                fragmentManager?.popBackStack()
                dialog.cancel()
            }
            val alert = oC_MSG.create()
            alert.show()
        }

        /**
         * Returns true only for an active network that uses cellular, Wi-Fi or Ethernet on Android
         * Q and later, or for a connected active network before Q.
         */
        fun C_ISNbNetworkAvailable(oContext: Context?): Boolean {
            if (oContext == null) return false
            val cm = oContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Networks on other transports count as unavailable on Q and later.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        return true
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return true
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        return true
                    }
                }
            } else {
                // The older API used below Q, where only isConnected decides the result.
                val activeNetwork = cm.activeNetworkInfo
                if (activeNetwork != null) {
                    return activeNetwork.isConnected
                }
            }
            return false
        }
        override fun onResume() {
            super.onResume()
        }
}
