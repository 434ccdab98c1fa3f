package com.jalvarel.adapos5mobile.activity.C09Payment

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Editable
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.dialog.CDlgDebitOtp
import com.jalvarel.adapos5mobile.controller.dialog.CWalletOtpAsyncTask
import com.jalvarel.adapos5mobile.controller.sale.CPayment
import com.jalvarel.adapos5mobile.model.CmlInquire
import com.jalvarel.adapos5mobile.model.CmlPayment
import com.jalvarel.adapos5mobile.model.cmlGetProfile
import com.jalvarel.adapos5mobile.model.payment.CTFNMRcv_Edc
import com.jalvarel.adapos5mobile.model.storedebit.CmlCardInfo
import com.jalvarel.adapos5mobile.model.storedebit.CmlPay_VoidTxn
import com.jalvarel.adapos5mobile.model.storedebit.cmlRaCardType
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CScanBarCode
import com.jalvarel.adapos5mobile.utilities.CVB
import com.google.zxing.integration.android.IntentIntegrator
import org.json.JSONArray
import org.json.JSONObject
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

// Fragment for store-debit card payment: runs the card payment, void, inquiry and profile lookups
// through background tasks, reads card data from a scanned QR code and looks up receivable records.
class C09SDCard(private val pcValue: Double, private val isVoid: Boolean) : Fragment(), CDlgDebitOtp.C_RESxWalletOtp, CWalletOtpAsyncTask.C_RESxWalletOtpAsyncTaskInf, View.OnClickListener {

    private var oC_CAdaDB: CAdaAccDB? = null
    private var oC_CSP: CSP? = null
    private lateinit var listener: C09SDCardListener
    private var oC_TFNRcv_Edc: CTFNMRcv_Edc? = null
    private var tC_BarCode = ""
    private var tC_CrdCode = ""

    interface C09SDCardListener {
        fun onFinish(ptResCode: String)
    }

    @SuppressLint("SetTextI18n")
    internal fun C_GETxProfile(tStr: String): cmlGetProfile {

        // The customer ID is placed into the JSON body as is, so it must not contain characters
        // that need JSON escaping.
        val pcStrSQL: String = """
            {
              "customer_id": "$tStr"
            }
        """.trimIndent()

        // The result starts as an empty profile, so a caller gets a non-null object even if the
        // callback never stores a result.
        val pcRes = AtomicReference<cmlGetProfile?>()
        pcRes.set(cmlGetProfile())

        val latch = AtomicReference<CountDownLatch?>()
        latch.set(CountDownLatch(1))
        // The task's callback is expected to store the result and release the latch. await() then
        // blocks the calling thread until that happens.
        try {
            CAsyncSDGetProfile(pcStrSQL, C09SDCardCGETxProfileClosure(pcRes, latch), context!!).execute()
        } catch (e: Exception) {
            oC_CSP!!.C_WRIoLog4J(C09SDCard::class.java, 0).info("C_GETxProfile :" + e.message)
        }
        latch.get()!!.await()
        return pcRes.get()!!
    }

    /**
     * Sends a payment of pcValue in the current sale currency. The created field is the current
     * time in epoch milliseconds.
     */
    private fun C_PRCxPayment(tStr: String): CmlPayment {
        val currentmilli = Calendar.getInstance().timeInMillis
        val pcStrSQL: String = """
            {
            "customer_id": "$tStr",
           "ftxshdocno": "${CVB.tVB_SaleDocNo}",
            "transaction_type": 1,
            "amount": $pcValue,
            "currency": "${CVB.tVB_RteCode}",
            "created":  $currentmilli,
            "source_type": "Card",
            "comment": ""
            
            }
        """.trimIndent()

        val pcRes = AtomicReference<CmlPayment?>()
        pcRes.set(CmlPayment())

        val latch = AtomicReference<CountDownLatch?>()
        latch.set(CountDownLatch(1))

        // Unlike the inquiry and void calls, a failure to start the task here is not caught and
        // propagates to the caller.
        CAsyncSDPayment(pcStrSQL, C09SDCardCPRCxPaymentClosure(pcRes, latch), context!!).execute()

        latch.get()!!.await()

        return pcRes.get()!!
    }
    private fun C_SETxSetTimerLoop(pnTimerMillis : Long) {
        // The timer is kept through setCountDownTimer so it can be reached later. The payment
        // timer below is started without being kept.
        val countDownTimer = C09SDCardCSETxSetTimerLoopClosure(pnTimerMillis, this).start()
        setCountDownTimer(countDownTimer)
    }
    private fun C_SETxSetTimerPayment(pnTimerMillis : Long) {
        C09SDCardCSETxSetTimerPaymentClosure(pnTimerMillis, this).start()
    }
    /**
     * Inquires about the referenced document (tVB_RefDocNo), which is the original sale being
     * voided. C_PRCxInquiry queries the current sale document instead.
     */
    private fun C_PRCxInquiryVoid() : CmlInquire {

        val pcStrSQL: String = """
            {
           "ftxshdocno": "${CVB.tVB_RefDocNo}"
            }
        """.trimIndent()

        val pcRes = AtomicReference<CmlInquire?>()
        pcRes.set(CmlInquire())

        val latch = AtomicReference<CountDownLatch?>()
        latch.set(CountDownLatch(1))
        try {
            CAsyncSDInquiry(pcStrSQL, C09SDCardCPRCxInquiryVoidClosure(pcRes, latch), context!!).execute()
        } catch (e: Exception) {
        }

        latch.get()!!.await()

        return pcRes.get()!!
    }
    private fun C_PRCxInquiry() : CmlInquire {

        val pcStrSQL: String = """
            {
           "ftxshdocno": "${CVB.tVB_SaleDocNo}"
            }
        """.trimIndent()
        val pcRes = AtomicReference<CmlInquire?>()
        pcRes.set(CmlInquire())

        val latch = AtomicReference<CountDownLatch?>()
        latch.set(CountDownLatch(1))
        try {
            CAsyncSDInquiry(pcStrSQL, C09SDCardCPRCxInquiryClosure(pcRes, latch), context!!).execute()
        } catch (e: Exception) {
        }

        latch.get()!!.await()

        return pcRes.get()!!
    }
    private fun C_PRCxVoid() : CmlPayment {


        // For a void, ftxshdocno carries the referenced original document and ftxshrefdocno
        // carries the current document.
        val pcStrSQL: String = """
            {"ftxshdocno": "${CVB.tVB_RefDocNo}", 
            "ftxshrefdocno": "${CVB.tVB_SaleDocNo}" 
             }
        """.trimIndent()
        val pcRes = AtomicReference<CmlPayment?>()
        pcRes.set(CmlPayment())

        val latch = AtomicReference<CountDownLatch?>()
        latch.set(CountDownLatch(1))
        try {
            CAsyncSDVoid(pcStrSQL, C09SDCardCPRCxVoidClosure(pcRes, latch), context!!).execute()
        } catch (e : Exception) {
        }

        latch.get()!!.await()


        return pcRes.get()!!
    }
    /**
     * Voids each card line in turn. Each line is counted down once, so await() returns as soon as
     * the loop ends. With an empty list, the latch starts at zero and onFinish reports the rtCode
     * of a default CmlPay_VoidTxn.
     */
    fun C_PRCxVoidTxn(paoCardVoid: ArrayList<cmlRaCardType>) {
        try {
            var rtCode : String
            var oCmlResPayment : CmlPay_VoidTxn? = CmlPay_VoidTxn()
            val latch = CountDownLatch(paoCardVoid.size)
            // The paid total is rebuilt from zero using only successful lines. For example, lines
            // of 100 and 50 that both succeed give 150.
            CVB.cVB_AmtPay = 0.00
            for (loCrdType in paoCardVoid){
                val loC09StoreDebit = C09StoreDebit()
                oCmlResPayment = loC09StoreDebit.C_GETxGetPay(loCrdType.rtCrdName,loCrdType.rcCrdValue.toDouble(),0.0,0.0,
                    isVoid,loCrdType.rtCrdTxnCode!!)
                if (oCmlResPayment != null){

                    val pobjItems = JSONObject(oCmlResPayment.rtData.toString())
                    val raItem = JSONArray(pobjItems.getString("raItem"))
                    rtCode = oCmlResPayment.rtCode
                    when {
                        // Result codes "1" and "001" both mean the request succeeded. Whether this
                        // line was processed is decided by rtStaPrc in the first raItem entry.
                        rtCode == "1" || rtCode == "001" -> {
                            if (raItem.getJSONObject(0).getString("rtStaPrc") == "1" ) {
                                CPayment.TC_XrcRef1 = raItem.getJSONObject(0).getString("rtCrdCode")
                                CPayment.TC_XrcRef2 = raItem.getJSONObject(0).getString("rtTxnID")
                                CVB.cVB_AmtPay += loCrdType.rcCrdValue.toDouble()
                                // The card amount is the user pay amount plus the voided value.
                                // For example, 20 + 100 gives 120.
                                CVB.oVB_CrdInfo.rcCardAmt = loCrdType.FCXrcUsrPayAmt.toFloat() + loCrdType.rcCrdValue
                                CPayment().C_PRCxPaymentStoreDebit()
                            }else{
                                CPayment.TC_XrcRef1 = "Fail"
                                // rtStaPrc "5" is reported with the t09sdb_isvoid message and
                                // clears the card info. Any other non-"1" status only marks the
                                // line as Fail.
                                if (raItem.getJSONObject(0).getString("rtStaPrc") == "5"){
                                    listener.onFinish(oCmlResPayment.rtCode)
                                    C_ALTxMSGError(getString(R.string.t09sdb_isvoid),"")
                                    CPayment.TC_XrcRef2 = oCmlResPayment.rtCode + " : " + oCmlResPayment.rtDesc
                                    CVB.oVB_CrdInfo = null
                                }
                            }
                        }
                        else -> {
                            listener.onFinish(oCmlResPayment.rtCode)
                            C_ALTxMSGError(oCmlResPayment.rtCode,oCmlResPayment.rtDesc)
                            CPayment.TC_XrcRef1 = "Fail"
                            CPayment.TC_XrcRef2 = oCmlResPayment.rtCode + " : " + oCmlResPayment.rtDesc
                            CVB.oVB_CrdInfo = null

                        }
                    }

                }else{

                    CPayment.TC_XrcRef1 = "Fail"
                    CPayment.TC_XrcRef2 = "No Data"
                    CVB.oVB_CrdInfo = null

                }
                // TC_XrcRef1/2 are shared static fields, so after the loop they hold the last
                // line's outcome. Remarks are cleared only when that outcome is not Fail.
                if (CPayment.TC_XrcRef1 != "Fail"){
                    CPayment.TC_XrcRmk = ""
                    CPayment.TC_XrcRefDesc = ""
                }
                latch.countDown()
            }
            latch.await()
            // Waits two seconds after the last line before reporting and leaving the screen.
            Thread.sleep(2000)
            // Reports the result code of the last processed line only.
            listener.onFinish(oCmlResPayment!!.rtCode)
            // Leaves this fragment once the result has been reported.
            fragmentManager!!.popBackStack()

        } catch (e : Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Returns null both when no active receivable matches and when the query throws, so callers
     * cannot tell the two cases apart.
     */
    @SuppressLint("Recycle")
    fun C_GETaTFNMRcv(ptRcvCode :String): List<CTFNMRcv_Edc>? {
        return try {
            var poCTFNMRcv : MutableList<CTFNMRcv_Edc> = arrayListOf()
            // The language filter is part of the LEFT JOIN condition, not the WHERE clause. A
            // receivable without a name in this language is still returned, and its name then
            // falls back to any language's row.
            var pcStrLangRcv = "   AND RCVL.FNLngID = ${CVB.nVB_Language}"
            // Single quotes are doubled so the code cannot break out of the SQL literal
            var pcStrRcvWhere = "AND RCV.FTRcvCode='${ptRcvCode.replace("'", "''")}'"
            poCTFNMRcv =  oC_CAdaDB!!.getAll(CTFNMRcv_Edc::class.java,"SELECT RCV.FTRcvCode, RCV.FTFmtCode, IFNULL(RCVL.FTRcvName,\n" +
                    " (\n" +
                    "  SELECT FTRcvName \n" +
                    "  FROM TFNMRcv_L \n" +
                    "  WHERE FTRcvCode = RCV.FTRcvCode Limit 1 \n" +
                    "  )) AS FTRcvName,IFNULL(EDC.FTSedFmt,'') AS FTSedFmt,\n"+
                    "  IFNULL(EDC.FTSedCode,'') AS FTSedCode\n" +
                    " FROM TFNMRcv RCV\n" +
                    "   LEFT JOIN TFNMRcv_L RCVL ON RCV.FTRcvCode = RCVL.FTRcvCode\n" +
                    pcStrLangRcv +"\n" +
                    "   LEFT JOIN (SELECT SED.FTSedFmt,SED.FTSedCode,EDC.FTEdcCode FROM TSysEdc SED \n"+
                    "               LEFT JOIN TFNMEdc EDC ON EDC.FTSedCode = SED.FTSedCode) EDC\n"+
                    "   ON RCV.FTRcvRefEdc = EDC.FTEdcCode \n"+
                    "WHERE RCV.FTRcvStaUse = '1' \n" + pcStrRcvWhere+"\n\n") as MutableList<CTFNMRcv_Edc>

            if (poCTFNMRcv.size > 0) {
                poCTFNMRcv
            }else{
                null
            }
        }catch (e :Exception) {
            Log.d("MJ","C_GETaTFNMRcv: " + e.message)
            null
        }
    }


    @SuppressLint("SetTextI18n", "InflateParams", "UseRequireInsteadOfGet")
    override fun onActivityResult(prequestCode: Int, presultCode: Int, pdata: Intent?) {
        super.onActivityResult(prequestCode, presultCode, pdata)
        val poVB_QR = IntentIntegrator.parseActivityResult(prequestCode, presultCode, pdata)
        // parseActivityResult returns null for results that are not from the scanner, and those
        // are passed on to the base class.
        if (poVB_QR != null) {
            // Contents are null when the scan is cancelled, and in that case nothing changes.
            if (poVB_QR.contents != null) {
                CScanBarCode.tCResult = poVB_QR.contents
                tC_BarCode = CScanBarCode.tCResult
                C_PRCxSplitLineQR(tC_BarCode)
            }
        } else {
            super.onActivityResult(prequestCode, presultCode, pdata)
        }
    }
    private fun C_SCNxBarCode() {
        CScanBarCode().C_SCNxQRFromFragment(this)
    }

    @SuppressLint("ResourceAsColor")
    private fun C_PRCxSplitLineQR(ptQr:String) {
        oC_TFNRcv_Edc?.run {
            var pnNumberCode = -1
            val paoSed = this.FTSedFmt.split(";")
            val paoQRcode = ptQr.split(";").toTypedArray()
            if (paoSed.size == paoQRcode.size) {
                paoSed.forEachIndexed { index, s ->
                    when(s.uppercase(Locale.ROOT)) {
                        "CardId".uppercase(Locale.ROOT) -> pnNumberCode = index
                        "AgencyCode" -> null
                    }
                }
            // A QR with a different field count, or with no CardId field, is reported as
            // malformed.
            if (pnNumberCode > -1) {
                tC_CrdCode = paoQRcode[pnNumberCode]
                Log.d("MJ",paoQRcode[pnNumberCode])
               requireView().let {
                       it.findViewById<EditText>(R.id.oet09storedebit_no).text = tC_CrdCode.toEditable()
                       var poResCrdInfo = CmlCardInfo()
                       // Both countDown calls run on this thread before await(), so await()
                       // returns immediately.
                       val latch = CountDownLatch(2)
                       try {
                           // If the lookup throws, the empty CmlCardInfo is kept, and its rtCode
                           // then takes the "800"/null or else branch below.
                           poResCrdInfo = C_GETxGetCardinfo(tC_CrdCode)
                           latch.countDown()
                       } catch (e: Exception) {
                           latch.countDown()
                       }
                       when (poResCrdInfo.rtCode) {
                           "1", "01", "001" -> {
                               C_SETxCrdInfo(poResCrdInfo)
                           }
                           "800", null -> {
                               C_ALTxMSGError(getString(R.string.t09sdb_notfound),"")
                           }
                           else -> {
                               C_ALTxMSGError(getString(R.string.wcnError), poResCrdInfo.rtCode + " " + poResCrdInfo.rtDesc)
                           }
                       }
                       latch.countDown()
                       latch.await()
               }
            } else  C_ALTxMSGErrorVoid(getString(R.string.t02TitleF),getString(R.string.t06qrmalformat))
            }
        }
    }
    private fun String.toEditable(): Editable =  Editable.Factory.getInstance().newEditable(this)

    override fun onClick(p0: View?) {

    }

}
