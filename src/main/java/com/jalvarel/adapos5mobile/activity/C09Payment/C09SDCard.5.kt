package com.jalvarel.adapos5mobile.activity.C09Payment

import android.app.AlertDialog
import android.app.Dialog
import android.database.Cursor
import android.database.DatabaseUtils
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.dialog.CDlgDebitOtp
import com.jalvarel.adapos5mobile.controller.dialog.CWalletOtpAsyncTask
import com.jalvarel.adapos5mobile.controller.sale.CPayment
import com.jalvarel.adapos5mobile.model.storedebit.CmlCardInfo
import com.jalvarel.adapos5mobile.model.storedebit.CmlPay_VoidTxn
import com.jalvarel.adapos5mobile.model.storedebit.cmlRaCardType
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import java.util.ArrayList
import java.util.concurrent.CountDownLatch
import org.json.JSONArray
import org.json.JSONObject

class C09SDCard(
    private val pcValue: Double,
    private val isVoid: Boolean,
    private var listener: C09SDCardListener
) : Fragment() , CDlgDebitOtp.C_RESxWalletOtp, CWalletOtpAsyncTask.C_RESxWalletOtpAsyncTaskInf,
    View.OnClickListener {

    private var cC_CrdAmt:Double= 0.0

    private var oC_CSP = CSP()

    // Reports the result code of a payment transaction
    interface C09SDCardListener {
        fun onFinish(ptResCode: String)
    }

    private var nC_TimeOutQuery = 0

    private fun C_SETxSetTimerVoid(pnTimerMillis: Long) {
        // The tick interval is nC_TimeOutQuery, which stays 0 here; onTick is empty, so only
        // onFinish matters.
        object : CountDownTimer(pnTimerMillis, nC_TimeOutQuery.toLong()) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // With no current document a new bill is opened first; both branches then show the
                // remark screen.
                if (CVB.tVB_DocNo == null || CVB.tVB_DocNo.isEmpty()) {
                    (activity as C00MainMenu).C_PASxNewBill(CVB.tVB_PosCode,CVB.tVB_DocNo)
                    CVB.bVB_FacPayment = true
                    CVB.tVB_RefDocNo = ""

                    val remPay = C04RemarkPay.newInstance("","","",null,"",false, false)
                    val transaction = requireFragmentManager().beginTransaction()
                    transaction.replace(R.id.ofl01Content, remPay).addToBackStack(null)
                    transaction.commit()
                }else {
                    val remPay = C04RemarkPay.newInstance("","","",null,"",false, false)
                    val transaction = requireFragmentManager().beginTransaction()
                    transaction.replace(R.id.ofl01Content, remPay).addToBackStack(null)
                    transaction.commit()
                }
            }
        }.start()
    }

    private fun C_SETxSetTimer(pnTimerMillis: Long) {
        object : CountDownTimer(pnTimerMillis, nC_TimeOutQuery.toLong()) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // Without a document the main menu replaces this screen with no back stack entry;
                // with one the check screen is pushed so back returns here.
                if (CVB.tVB_DocNo == null || CVB.tVB_DocNo.isEmpty()) {
                    (activity as C00MainMenu).C_PASxNewBill(CVB.tVB_PosCode,CVB.tVB_DocNo)
                    CVB.bVB_FacPayment = true

                    val fragmentManager = fragmentManager!!
                    val fragmentTransaction = fragmentManager.beginTransaction()
                    val main = C00MainMenu(CVB.oVB_Context)
                    fragmentTransaction.replace(R.id.ofl01Content, main, "findThisFragment").commit()
                }else {

                    CVB.bVB_FacPayment = true
                    val cFrag = C06Check()
                    val transaction = requireFragmentManager().beginTransaction()
                    transaction.replace(R.id.ofl01Content, cFrag).addToBackStack(null)
                    transaction.commit()
                }
            }
        }.start()
    }

    /**
     * Runs the store debit payment and records the outcome in CPayment's shared fields: TC_XrcRef1
     * is either the card code or "Fail", and only a non-"Fail" result also copies holder ID and
     * card name.
     */
    private fun C_PRCxPayTxn(){
        try {
            val C_StoreDebit = C09StoreDebit()
            val oNoCard:String = requireView().findViewById<EditText>(R.id.oet09storedebit_no).text.toString()
            // Throws on an empty or non-numeric amount, which sends control into the catch branch
            // and its receipt lookup.
            val cAmt:Double = requireView().findViewById<EditText>(R.id.oet08debitcrd_pay).text.toString().toDouble()
            val oPayCh:CmlPay_VoidTxn? = C_StoreDebit.C_GETxGetPay(oNoCard,cAmt,0.0,CVB.oVB_CrdInfo.rcCardAmt.toDouble(),isVoid)
            if(oPayCh != null) {
                val oResDatarcvRaturn: JSONObject = JSONObject(oPayCh!!.rtData.toString())
                val oResraItemAll: JSONArray = JSONArray(oResDatarcvRaturn.getString("raItem"))
                when (oPayCh!!.rtCode) {
                    "1", "001" -> {
                        // The listener is told the code before rtStaPrc is checked, so a "1"/"001"
                        // reply still reports success even when the item itself turns out "Fail".
                        listener.onFinish(oPayCh!!.rtCode)
                        // Only the first raItem entry is read; an empty array throws here and
                        // lands in the catch branch.
                        if (oResraItemAll.getJSONObject(0).getString("rtStaPrc") == "1") {
                            CPayment.TC_XrcRef1 = oResraItemAll.getJSONObject(0).getString("rtCrdCode")
                            CPayment.TC_XrcRef2 = oResraItemAll.getJSONObject(0).getString("rtTxnID")
                            CVB.cVB_AmtPay = oC_CSP.C_SETcNumberFormat(requireView().findViewById<EditText>(R.id.oet08debitcrd_pay).text)
                        } else {
                            CPayment.TC_XrcRef1 = "Fail"
                        }
                        val fragmentManager = fragmentManager!!
                        // Leaves this screen only on the success codes; on any other code the user
                        // stays here behind the error dialog.
                        fragmentManager.popBackStack()
                    }
                    else -> {
                        listener.onFinish(oPayCh!!.rtCode)
                        C_ALTxMSGError(oPayCh!!.rtCode,oPayCh!!.rtDesc)
                        CPayment.TC_XrcRef1 = "Fail"
                        CPayment.TC_XrcRef2 = oPayCh!!.rtCode + " : " + oPayCh!!.rtDesc
                    }
                }
            }else{
                CPayment.TC_XrcRef1 = "Fail"
                CPayment.TC_XrcRef2 = "No Data"
            }
            if (CPayment.TC_XrcRef1 != "Fail") {
                CPayment.TC_XrcRmk = CVB.oVB_CrdInfo.rtCrdHolderID
                CPayment.TC_XrcRefDesc = CVB.oVB_CrdInfo.rtCrdName
            }
        }catch (e:Exception){
            // Look for an earlier receipt of this document to pay against its reference
            val tRefDocNo: String = DatabaseUtils.sqlEscapeString("${CVB.tVB_RefDocNo}")
            // All three sources are unioned because the reference document may still sit in either
            // temp table or already be posted; the escaped document number is reused in every
            // branch and the outer filter.
            val oCrsQrySaler: Cursor = CVB.oVB_AdaDB.get(("\n" +
                    "                \n" +
                    "                   SELECT RC.FTXrcRefNo1,RC.FTXrcRefNo2,RC.FCXrcNet,RC.FTXshDocNo\n" +
                    "             FROM( \n" +
                    "                 SELECT FTXrcRefNo1,FTXrcRefNo2,FCXrcNet,FTXshDocNo\n" +
                    "                 FROM TPSTSalRCTmp \n" +
                    "                 WHERE FTXshDocNo = $tRefDocNo \n" +
                    "                 UNION\n" +
                    "\n" +
                    "                  SELECT FTXrcRefNo1,FTXrcRefNo2,FCXrcNet,FTXshDocNo\n" +
                    "                 FROM TPSTSalRC\n" +
                    "                 WHERE FTXshDocNo = $tRefDocNo \n" +
                    "                 UNION\n" +
                    "\n" +
                    "                  SELECT FTXrcRefNo1,FTXrcRefNo2,FCXrcNet,FTXshDocNo\n" +
                    "                 FROM ${CVB.tVB_TmpSalRC}\n" +
                    "                 WHERE FTXshDocNo = $tRefDocNo \n" +
                    "             ) RC WHERE RC.FTXshDocNo = $tRefDocNo\n" +
                    "        ").trimIndent())
            // moveToFirst is needed before getString; the count check below decides whether that
            // row is read.
            oCrsQrySaler.moveToFirst()

            var oPayCh:CmlPay_VoidTxn? = null
            // The receipt lookup only steers the retry: when a prior receipt exists, the pay call
            // is forced into void mode with that receipt's FTXrcRefNo2 as the reference, whatever
            // isVoid says; otherwise the original call is simply repeated.
            if(oCrsQrySaler.count>0) {
                val C_StoreDebit = C09StoreDebit()
                val oNoCard:String = requireView().findViewById<EditText>(R.id.oet09storedebit_no).text.toString()
                val cAmt:Double = requireView().findViewById<EditText>(R.id.oet08debitcrd_pay).text.toString().toDouble()

                oPayCh = C_StoreDebit.C_GETxGetPay(oNoCard, cAmt, 0.0, CVB.oVB_CrdInfo.rcCardAmt.toDouble(), true, oCrsQrySaler.getString(oCrsQrySaler.getColumnIndex("FTXrcRefNo2")))

            }else{
                val C_StoreDebit = C09StoreDebit()
                val oNoCard:String = requireView().findViewById<EditText>(R.id.oet09storedebit_no).text.toString()
                val cAmt:Double = requireView().findViewById<EditText>(R.id.oet08debitcrd_pay).text.toString().toDouble()
                oPayCh = C_StoreDebit.C_GETxGetPay(oNoCard,cAmt,0.0,CVB.oVB_CrdInfo.rcCardAmt.toDouble(),isVoid)
            }
            if(oPayCh != null) {
                val oResDatarcvRaturn: JSONObject = JSONObject(oPayCh!!.rtData.toString())
                val oResraItemAll: JSONArray = JSONArray(oResDatarcvRaturn.getString("raItem"))
                when (oPayCh!!.rtCode) {
                    "1", "001" -> {
                        listener.onFinish(oPayCh!!.rtCode)

                        if (oResraItemAll.getJSONObject(0).getString("rtStaPrc") == "1") {
                            CPayment.TC_XrcRef1 = oResraItemAll.getJSONObject(0).getString("rtCrdCode")
                            CPayment.TC_XrcRef2 = oResraItemAll.getJSONObject(0).getString("rtTxnID")
                            CVB.cVB_AmtPay = oC_CSP.C_SETcNumberFormat(requireView().findViewById<EditText>(R.id.oet08debitcrd_pay).text)
                        } else {
                            CPayment.TC_XrcRef1 = "Fail"
                        }
                        val fragmentManager = fragmentManager!!
                        fragmentManager.popBackStack()
                    }
                    else -> {
                        listener.onFinish(oPayCh!!.rtCode)
                        C_ALTxMSGError(oPayCh!!.rtCode,oPayCh!!.rtDesc)
                        CPayment.TC_XrcRef1 = "Fail"
                        CPayment.TC_XrcRef2 = oPayCh!!.rtCode + " : " + oPayCh!!.rtDesc
                    }
                }
            }else{
                CPayment.TC_XrcRef1 = "Fail"
            }
            if (CPayment.TC_XrcRef1 != "Fail") {
                CPayment.TC_XrcRmk = CVB.oVB_CrdInfo.rtCrdHolderID
                CPayment.TC_XrcRefDesc = CVB.oVB_CrdInfo.rtCrdName
            }
        }
    }
    private fun C_GETxGetCardinfo(tStr:String): CmlCardInfo? {
        Log.i("sdfdsf",tStr)
        val tUrl = "${CVB.tVB_API2FNWallet}/Card/CardInfo"
        var tPayload: String = """
            {
              "CardNo": "$tStr",
              "Lang": ${CVB.nVB_Language}
            }
        """.trimIndent()
        // Starts as an empty CmlCardInfo, so the caller sees null only when the response itself
        // was null.
        var oResCardInfo: CmlCardInfo? = CmlCardInfo()

        // A latch of one lets the caller wait for the single onResponse callback; the callback
        // must always count down, including on a null response, or the caller waits forever.
        val latch = CountDownLatch(1)
        val listener = object : CAsyncSDgetCardinfo.CSDCardinfoListener {
            override fun onResponse(response: ArrayList<CmlCardInfo>?) {
                // Handle the response

                if (response != null) {
                    // Only the first card of the list is kept; an empty non-null list throws here
                    // before countDown, leaving the wait unreleased.
                    oResCardInfo = response[0]
                } else {
                    oResCardInfo = null
                }
                latch.countDown()
            }
        }
        CAsyncSDgetCardinfo(tUrl, tPayload,  listener, context!!).execute()
        // Block until the card info request has answered
        latch.await()

        return oResCardInfo
    }
    @Throws(InterruptedException::class)
    internal fun C_GETxGetCardinfoEE(tStr:String,dd:Dialog): CmlCardInfo? {
        val tUrl = "${CVB.tVB_API2FNWallet}/Card/CardInfo"
        var tPayload: String = """
            {
              "CardNo": "$tStr",
              "Lang": ${CVB.nVB_Language}
            }
        """.trimIndent()

        // Both dialogs are closed before the request starts, so they are gone even if the lookup
        // fails.
        oDialogPanal.dismiss()
        dd.dismiss()

        var oResCardInfo: CmlCardInfo? = CmlCardInfo()

        val latch = CountDownLatch(1)
        val listener = object : CAsyncSDgetCardinfo.CSDCardinfoListener {
            override fun onResponse(response: ArrayList<CmlCardInfo>?) {
                // Handle the response

                if (response != null) {
                    oResCardInfo= response[0]
                } else {
                    oResCardInfo = null
                }
                latch.countDown()
            }
        }
        CAsyncSDgetCardinfo(tUrl, tPayload,  listener, context!!).execute()
        // Block until the card info request has answered
        latch.await()

        return oResCardInfo
    }
    /**
     * Copies the card into CVB.oVB_CrdInfo before the expiry check, so an expired card still
     * replaces the shared card info even though the fields are not filled.
     */
    internal fun C_SETxCrdInfo(poResCrdInfo: CmlCardInfo?) {
        if (poResCrdInfo != null) {
            CVB.oVB_CrdInfo = poResCrdInfo
            if (C_CHKbExpire()) {
                requireView().findViewById<EditText>(R.id.oet08debitcrd_name).setText(toEditable(poResCrdInfo.rtCrdName))
                requireView().findViewById<EditText>(R.id.oet08debitcrd_type).setText(toEditable(poResCrdInfo.rtCtyName))
                requireView().findViewById<EditText>(R.id.oet08debitcrd_exp).setText(toEditable(poResCrdInfo.rdCrdExpireDate.replace("T"," ")))
                // Balance shown is the raw card amount; the remainder after this sale is computed
                // separately below.
                requireView().findViewById<TextView>(R.id.otvCNHeadDetail).text = "${oC_CSP.C_SETtNumberFormat(poResCrdInfo.rcCardAmt)}"
                cC_CrdAmt = CVB.oVB_CrdInfo.rcCardAmt.toDouble()
                if(C_GETaRcvLine()) {
                    disableEditText(requireView().findViewById<EditText>(R.id.oet08debitcrd_name))
                    disableEditText(requireView().findViewById<EditText>(R.id.oet08debitcrd_type))
                    disableEditText(requireView().findViewById<EditText>(R.id.oet08debitcrd_exp))
                    disableEditText(requireView().findViewById<EditText>(R.id.oet09storedebit_no))
                    // Either dialog may be uninitialised or already closed, so failures here are
                    // swallowed to let the fields finish updating.
                    try {
                        oDialogPanal.dismiss()
                        oDialogOTP.dismiss()
                    }catch (e:Exception){}



                }
                // A balance below the sale value shows the insufficient funds text instead of a
                // negative remainder; for example 80 against 100. Otherwise 150 against 100 shows
                // 50.
                if (poResCrdInfo.rcCardAmt < pcValue) {
                    requireView().findViewById<TextView>(R.id.otv09debit_totalamt).text = "ยอดเงินไม่เพียงพอ"
                } else {
                    requireView().findViewById<TextView>(R.id.otv09debit_totalamt).text = "${oC_CSP.C_SETtNumberFormat(poResCrdInfo.rcCardAmt.toDouble() - pcValue)}"
                }
                // The cast assumes raCardType is an ArrayList; any other list type throws here.
                C_SHWxCardHis(CVB.oVB_CrdInfo.raCardType as ArrayList<cmlRaCardType>)
                C_SETxAfterPay()
            }
        }
    }

    internal fun C_ALTxMSGError(ptStatusCode:String,ptDescription:String){
        val oDlgExit = AlertDialog.Builder(requireContext())
        val inflater = LayoutInflater.from(requireContext())
        val view = inflater.inflate(R.layout.wcn_custom_title, null)
        val tvTitle = view.findViewById<TextView>(R.id.oTv_btnWcnDelItem_Title)
        tvTitle.text =getString(R.string.wcnalertmsg)

        oDlgExit.setCustomTitle(view)
        CLog.C_WRIxLog(javaClass, 3,"C_ALTxMSGError $ptStatusCode $ptDescription")
        oDlgExit.setMessage("$ptStatusCode\n$ptDescription")

        oDlgExit.setCancelable(false)
        oDlgExit.setPositiveButton(getString(R.string.wcnAccept)) { dialog, _ ->
            dialog.cancel()
            try {
                // Dismissing the error schedules a twenty minute loop timer (1,200,000 ms); any
                // failure to start it is ignored so the dialog still closes.
                C_SETxSetTimerLoop(1200000)
            }catch (e:Exception){}
        }

        val ad = oDlgExit.create()
        ad.show()
    }
    internal fun C_ALTxMSGErrorVoid(ptStatusCode:String,ptDescription:String){
        val oDlgExit = AlertDialog.Builder(requireContext())
        val inflater = LayoutInflater.from(requireContext())
        val view = inflater.inflate(R.layout.wcn_custom_title, null)
        val tvTitle = view.findViewById<TextView>(R.id.oTv_btnWcnDelItem_Title)
        tvTitle.text =getString(R.string.wcnalertmsg)

        oDlgExit.setCustomTitle(view)
        CLog.C_WRIxLog(javaClass, 3,"C_ALTxMSGError $ptStatusCode $ptDescription")
        oDlgExit.setMessage("$ptStatusCode\n$ptDescription")

        oDlgExit.setCancelable(false)
        oDlgExit.setPositiveButton(getString(R.string.wcnAccept)) { dialog, _ ->
            CVB.bVB_FacPayment = true
            val cFrag = C09Subtotal()
            val transaction = fragmentManager!!.beginTransaction()
            transaction.replace(R.id.ofl01Content, cFrag).addToBackStack(null)
            transaction.commit()
            dialog.dismiss()
            dialog.cancel()
            try {
                C_SETxSetTimerLoop(1200000)
            }catch (e:Exception){}
        }

        val ad = oDlgExit.create()
        ad.show()
    }

}
