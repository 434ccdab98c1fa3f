package com.jalvarel.adapos5mobile.activity.C09Payment

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.dialog.CDlgDebitOtp
import com.jalvarel.adapos5mobile.controller.dialog.CWalletOtpAsyncTask
import com.jalvarel.adapos5mobile.controller.sale.CPayment
import com.jalvarel.adapos5mobile.model.CmlInquire
import com.jalvarel.adapos5mobile.model.CmlPayment
import com.jalvarel.adapos5mobile.model.cmlGetProfile
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import java.util.concurrent.CountDownLatch

class C09SDCard : Fragment(),
    CDlgDebitOtp.C_RESxWalletOtp,
    CWalletOtpAsyncTask.C_RESxWalletOtpAsyncTaskInf,
    View.OnClickListener {

    //Main
    interface C09SDCardListener { //callback list
        fun onFinish(ptResCode: String)
    }

    private var listener: C09SDCardListener? = null

    //Timer
    private var bC_FacSta: Boolean = false
    private var bC_TimerStatus: Boolean = true
    private var nC_TimeOut: Int = 60
    private var nC_TimeCount: Int = -1

    //Default Variable
    private lateinit var oC_CAdaDB: CAdaAccDB
    private lateinit var oC_CSP: CSP
    /**
     * Read while the fragment is being constructed, before any arguments can be attached, so this
     * is 0.0 unless a subclass supplies them earlier; every balance shown below is the raw balance
     * minus this value.
     */
    private val pcValue: Double = arguments?.getString("key_Value")?.toDouble() ?: 0.0

    //Dialog
    private var nCheckDialog: Int = 0

    //AWS
    private fun C_PRCxPaymantAWS() {
        try {
            view!!.findViewById<RelativeLayout>(R.id.orl08timeout).visibility = View.VISIBLE
        } catch (loEx: Exception) {
        }
        var oC_Profile = cmlGetProfile()
        var loC_Payment = CmlPayment()
        val loC_Inquire = CmlInquire()
        val tC_StoInq: CountDownLatch = CountDownLatch(1)

        //Profile
        try {
            // If the lookup or any field update throws, the catch leaves the fresh default profile
            // in place and its code decides the branch below.
            oC_Profile = C_GETxProfile(view!!.findViewById<EditText>(R.id.oet09storedebit_no).text.toString())
            tC_StoInq.countDown()
            view!!.findViewById<EditText>(R.id.oet08debitcrd_name).setText("N/A")
            view!!.findViewById<EditText>(R.id.oet08debitcrd_type).setText("N/A")
            view!!.findViewById<EditText>(R.id.oet08debitcrd_exp).setText("N/A")
        } catch (loEx: Exception) {
            tC_StoInq.countDown()
        }

        //get response
        when (oC_Profile.code) {
            "100" -> {
                CVB.tVB_CstCode = oC_Profile.data.customer_id

                // ถ้า Profile is ได้
                //เริ่มตัดจ่าย
                val tCustomerId = oC_Profile.data.customer_id

                //Payment Api
                loC_Payment = C_PRCxPayment(tCustomerId)
                when (loC_Payment.code) { //Payment
                    "100" -> {
                        // A code of 100 with any other detail is not treated as paid; the status
                        // is confirmed through the inquiry API instead.
                        if (loC_Payment.detail.trim() == "Success") {
                            CVB.tVB_Status = "2"
                            nCheckDialog = 1

                            view!!.findViewById<TextView>(R.id.otv09debit_totalamt).text = oC_CSP.C_SETtNumberFormat((oC_Profile.data.balance.toDouble() - pcValue))
                            val lC_InqueryUpdate = StringBuilder()
                            //update Customer Code To TmpHD
                            lC_InqueryUpdate.clear()
                            lC_InqueryUpdate.append("UPDATE  ${CVB.tVB_TmpSalHD} SET").append("\n")
                            lC_InqueryUpdate.append("FTCstCode = ?").append("\n")
                            lC_InqueryUpdate.append("WHERE FTBchCode = ? AND FTXshDocNo = ?").append("\n")
                            // Only the doc type is put into the SQL text, made safe by the Int
                            // conversion; the customer, branch and doc number go in as bound
                            // arguments.
                            lC_InqueryUpdate.append("AND FNXshDocType = ${CVB.tVB_DocType.toInt()}")

                            // Writes the customer id returned by the profile into the temp sale
                            // header row of this branch, document and type.
                            oC_CAdaDB.oSqliteDB.execSQL(lC_InqueryUpdate.toString(), arrayOf<Any?>(CVB.tVB_CstCode, CVB.tVB_BchCode, CVB.tVB_SaleDocNo))

                            // Clearing this flag marks the payment as closed, so a later inquiry
                            // returning 202 shows an error instead of repeating this completion.
                            CVB.bVB_FacPayment = false

                            // Bank references are reset so the next payment starts with empty
                            // values.
                            CPayment.tC_XrcRef1 = ""
                            CPayment.tC_XrcRef2 = ""
                            CPayment.tC_BnkCode = ""

                            // Tells the subtotal page to reload its payment list when it is shown.
                            C09Subtotal.bC_PPRefresh = true

                            // The paid amount comes from what the user typed in the pay field, not
                            // from the amount the server returned.
                            CVB.cVB_AmtPay = oC_CSP.C_SETcNumberFormat(view!!.findViewById<EditText>(R.id.oet08debitcrd_pay).text)
                            CVB.cVB_Amount = CVB.cVB_AmtPay
                            //sent status
                            listener!!.onFinish(loC_Payment.code)
                            // The callback fires at once, and the switch to subtotal is delayed
                            // 3000 ms on the main looper so the result stays visible first.
                            Handler(Looper.getMainLooper()).postDelayed({
                                val oC_Page = C09Subtotal()
                                fragmentManager!!.beginTransaction()
                                    .replace(R.id.ofl01Content, oC_Page)
                                    .addToBackStack(null).commit()
                            }, 3000)

                        } else {
                            C_PRCxInquiryAWS()
                        }
                    }
                    "800" -> {
                        CVB.tVB_Status = "2"
                        C_ALTxMSGError("[ADVWS]", "Response Code:" + loC_Payment.code + "\n" + "Response Msg:" + loC_Payment.detail)
                        view!!.findViewById<RelativeLayout>(R.id.orl08timeout).visibility = View.GONE
                    }
                    null -> {
                        CVB.tVB_Status = "2"
                        C_ALTxMSGError("[ADVWS]", "Response Code:" + loC_Payment.code + "\n" + "Response Msg:" + loC_Payment.detail)
                        view!!.findViewById<RelativeLayout>(R.id.orl08timeout).visibility = View.GONE
                    }
                    "9000" -> {
                        CVB.tVB_Status = "2"
                        // Code 9000 neither fails nor succeeds here: it inquires once and then
                        // arms the payment timer, but only while the timer flag is still on.
                        if (bC_TimerStatus) {
                            C_PRCxInquiryAWS()
                            C_SETxSetTimerPayment(nC_TimeOut.toLong())
                        }
                    }
                    else -> {
                        CVB.tVB_Status = "2"
                        C_ALTxMSGError("[ADVWS]", "Response Code:" + loC_Payment.code + "\n" + "Response Msg:" + loC_Payment.detail)
                        view!!.findViewById<RelativeLayout>(R.id.orl08timeout).visibility = View.GONE
                    }
                }

                // Runs after every payment outcome, overwriting the amount set on success; with
                // balance 500.00 and pcValue 0.0 the label shows 500.00.
                view!!.findViewById<TextView>(R.id.otv09debit_totalamt).text = oC_CSP.C_SETtNumberFormat((oC_Profile.data.balance.toDouble() - pcValue))
            }

            "800" , null -> {
                C_ALTxMSGError("[ADVWS]", "Response Code:" + oC_Profile.code + "\n" + "Response Msg:" + oC_Profile.detail)
            }
            else -> {
                // Any unknown profile code leaves this screen before the error is shown; codes 800
                // and null stay on the screen.
                fragmentManager!!.popBackStack()
                C_ALTxMSGError("[ADVWS]", "Response Code:" + oC_Profile.code + "\n" + "Response Msg:" + oC_Profile.detail)
            }
        }
        tC_StoInq.countDown()
        // The latch starts at 1 and is counted down once in the profile step and again here, so
        // await() returns at once and never blocks the calling thread.
        tC_StoInq.await()
    }
    //AWS VOID
    private fun C_PRCxVoidAWS() {
        var loC_Payment = CmlPayment()
        //Visible Timeout
        view!!.findViewById<RelativeLayout>(R.id.orl08timeout).visibility = View.VISIBLE

        //Void Api
        loC_Payment = C_PRCxVoid()
        // Reset before the API result so that on success the total below is exactly the voided
        // amount; for example 0.0 + 120.0 gives 120.0.
        CVB.cVB_AmtPay = 0.0
        //สถานะ loC_Payment.code
        when (loC_Payment.code) {
            "100" -> {
                nCheckDialog = 1
                if (loC_Payment.detail.trim() == "Success") {
                    // Setting the count to 1 stops any running countdown from handling a result
                    // that has already been recorded.
                    nC_TimeCount = 1

                    val lC_QryTmpSal = StringBuilder()
                    //update Customer Code To TmpHD
                    lC_QryTmpSal.clear()
                    lC_QryTmpSal.append("UPDATE  ${CVB.tVB_TmpSalHD} SET").append("\n")
                    lC_QryTmpSal.append("FTCstCode = ?").append("\n")
                    lC_QryTmpSal.append("WHERE FTBchCode = ? AND FTXshDocNo = ?").append("\n")
                    lC_QryTmpSal.append("AND FNXshDocType = ${CVB.tVB_DocType.toInt()}")

                    oC_CAdaDB.oSqliteDB.execSQL(lC_QryTmpSal.toString(), arrayOf<Any?>(CVB.tVB_CstCode, CVB.tVB_BchCode, CVB.tVB_SaleDocNo))

                    CVB.bVB_FacPayment = false

                    CPayment.tC_XrcRef1 = ""
                    CPayment.tC_XrcRef2 = ""
                    CPayment.tC_BnkCode = ""

                    C09Subtotal.bC_PPRefresh = true

                    CVB.cVB_AmtPay = CVB.cVB_AmtPay + loC_Payment.data.amount
                    // Records the store debit using the voided amount just stored in cVB_AmtPay,
                    // so that line must stay before this call.
                    CPayment().C_PRCxPaymentStoreDebitAWS()

                    //sent status
                    listener!!.onFinish(loC_Payment.code)

                    // The shown total and withdrawal are cleared only after the listener has been
                    // told the void finished.
                    CVB.cVB_TotalShw = 0.0
                    CVB.cVB_Withdrawal = 0.0

                    val oC_Page = C09Subtotal()
                    fragmentManager!!.beginTransaction()
                        .replace(R.id.ofl01Content, oC_Page)
                        .addToBackStack(null).commit()
                    view!!.findViewById<RelativeLayout>(R.id.orl08timeout).visibility = View.GONE
                } else {
                    C_PRCxInquiryVoidAWS()
                }
            }
            "800", null, "9000" -> {
                // Code 800, a null code and code 9000 all retry the void through the timer, with
                // no error shown; when the timer flag is off nothing happens.
                if (bC_TimerStatus) {
                    C_SETxSetTimerVoid(nC_TimeOut.toLong())
                }
            }
            else -> {
                // Any other code closes this screen first and then shows the error.
                fragmentManager!!.popBackStack()
                C_ALTxMSGError("[ADVWS]", "Response Code:" + loC_Payment.code + "\n" + "Response Msg:" + loC_Payment.detail)
            }
        }
    }

    //Aws Manage
    fun C_PRCxInquiryAWS() {
        var loC_Inquire = CmlInquire()
        //Inquiry Api
        loC_Inquire = C_PRCxInquiry()
        view!!.findViewById<RelativeLayout>(R.id.orl08timeout).visibility = View.VISIBLE
        // A null code falls to else and shows the same error as 800.
        when (loC_Inquire.code) {
            "100" -> {
                bC_FacSta = false
                //set latestCheckInq
                CVB.tVB_CstCode = loC_Inquire.data.customer_id

                //เช็คสถานะ
                if (loC_Inquire.data.status.equals("Settled")) {    // If Status Success
                    nC_TimeCount = 1
                    nCheckDialog = 1
                    val lC_InqueryUpdate = StringBuilder()
                    //update Customer Code To TmpHD
                    lC_InqueryUpdate.clear()
                    lC_InqueryUpdate.append("UPDATE  ${CVB.tVB_TmpSalHD} SET").append("\n")
                    lC_InqueryUpdate.append("FTCstCode = ?").append("\n")
                    lC_InqueryUpdate.append("WHERE FTBchCode = ? AND FTXshDocNo = ?").append("\n")
                    lC_InqueryUpdate.append("AND FNXshDocType = ${CVB.tVB_DocType.toInt()}")

                    oC_CAdaDB.oSqliteDB.execSQL(lC_InqueryUpdate.toString(), arrayOf<Any?>(CVB.tVB_CstCode, CVB.tVB_BchCode, CVB.tVB_SaleDocNo))

                    CVB.bVB_FacPayment = false

                    CPayment.tC_XrcRef1 = ""
                    CPayment.tC_XrcRef2 = ""
                    CPayment.tC_BnkCode = ""
                    C09Subtotal.bC_PPRefresh = true

                    CVB.cVB_AmtPay = oC_CSP.C_SETcNumberFormat(view!!.findViewById<EditText>(R.id.oet08debitcrd_pay).text)

                    //callBack
                    listener!!.onFinish(loC_Inquire.code)
                    // Blocks the calling thread for 2000 ms between the callback and the page
                    // switch; on the main thread the UI freezes for that time.
                    Thread.sleep(2000)
                    val oC_Page = C09Subtotal()
                    fragmentManager!!.beginTransaction().replace(R.id.ofl01Content, oC_Page).addToBackStack(null).commit()
                } else {
                    bC_FacSta = false
                    view!!.findViewById<RelativeLayout>(R.id.orl08timeout).visibility = View.VISIBLE
                    if (bC_TimerStatus) {
                        C_SETxSetTimer(nC_TimeOut.toLong())
                    }
                }
            }
            "202" -> {
                // Code 202 completes the sale only while a payment is still open; once a
                // completion has cleared the flag it shows an error.
                if (CVB.bVB_FacPayment == true) {
                    val lC_InqueryUpdate = StringBuilder()
                    //update Customer Code To TmpHD
                    lC_InqueryUpdate.clear()
                    lC_InqueryUpdate.append("UPDATE  ${CVB.tVB_TmpSalHD} SET").append("\n")
                    lC_InqueryUpdate.append("FTCstCode = ?").append("\n")
                    lC_InqueryUpdate.append("WHERE FTBchCode = ? AND FTXshDocNo = ?").append("\n")
                    lC_InqueryUpdate.append("AND FNXshDocType = ${CVB.tVB_DocType.toInt()}")

                    oC_CAdaDB.oSqliteDB.execSQL(lC_InqueryUpdate.toString(), arrayOf<Any?>(CVB.tVB_CstCode, CVB.tVB_BchCode, CVB.tVB_SaleDocNo))

                    CVB.bVB_FacPayment = false

                    CPayment.tC_XrcRef1 = ""
                    CPayment.tC_XrcRef2 = ""
                    CPayment.tC_BnkCode = ""
                    C09Subtotal.bC_PPRefresh = true

                    CVB.cVB_AmtPay = oC_CSP.C_SETcNumberFormat(view!!.findViewById<EditText>(R.id.oet08debitcrd_pay).text)
                    listener!!.onFinish(loC_Inquire.code)
                    // Same 2000 ms block as the settled branch before showing subtotal.
                    Thread.sleep(2000)
                    val oC_Page = C09Subtotal()
                    fragmentManager!!.beginTransaction().replace(R.id.ofl01Content, oC_Page).addToBackStack(null).commit()
                } else {
                    C_ALTxMSGErrorVoid("[ADVWS]", "Response Code:" + loC_Inquire.code + "\n" + "Response Msg:" + loC_Inquire.detail)
                    view!!.findViewById<RelativeLayout>(R.id.orl08timeout).visibility = View.GONE
                }
            }
            "800" -> {
                C_ALTxMSGErrorVoid("[ADVWS]", "Response Code:" + loC_Inquire.code + "\n" + "Response Msg:" + loC_Inquire.detail)
                view!!.findViewById<RelativeLayout>(R.id.orl08timeout).visibility = View.GONE
            }
            else -> {
                C_ALTxMSGErrorVoid("[ADVWS]", "Response Code:" + loC_Inquire.code + "\n" + "Response Msg:" + loC_Inquire.detail)
                view!!.findViewById<RelativeLayout>(R.id.orl08timeout).visibility = View.GONE
            }
        }
    }

    fun C_PRCxInquiryVoidAWS() {
        var loC_Inquire = CmlInquire()
        //Inquiry Void Api
        loC_Inquire = C_PRCxInquiryVoid()
        view!!.findViewById<RelativeLayout>(R.id.orl08timeout).visibility = View.VISIBLE
        // Cleared before the result so the amount added later is the only amount.
        CVB.cVB_AmtPay = 0.0

        //สถานะ loC_Inquire.code
        when (loC_Inquire.code) {
            "100" -> {
                bC_FacSta = false
                // The overlay is hidden first, and shown again below if the status is not yet
                // Voided.
                view!!.findViewById<RelativeLayout>(R.id.orl08timeout).visibility = View.GONE
                CVB.tVB_CstCode = loC_Inquire.data.customer_id

                //เช็คสถานะ
                if (loC_Inquire.data.status.equals("Voided")) { // If Status Success
                    nCheckDialog = 1
                    nC_TimeCount = 1

                    val lC_InqueryUpdate = StringBuilder()
                    //update Customer Code To TmpHD
                    lC_InqueryUpdate.clear()
                    lC_InqueryUpdate.append("UPDATE  ${CVB.tVB_TmpSalHD} SET").append("\n")
                    lC_InqueryUpdate.append("FTCstCode = ?").append("\n")
                    lC_InqueryUpdate.append("WHERE FTBchCode = ? AND FTXshDocNo = ?").append("\n")
                    lC_InqueryUpdate.append("AND FNXshDocType = ${CVB.tVB_DocType.toInt()}")

                    oC_CAdaDB.oSqliteDB.execSQL(lC_InqueryUpdate.toString(), arrayOf<Any?>(CVB.tVB_CstCode, CVB.tVB_BchCode, CVB.tVB_SaleDocNo))

                    CVB.bVB_FacPayment = false

                    CPayment.tC_XrcRef1 = ""
                    CPayment.tC_XrcRef2 = ""
                    CPayment.tC_BnkCode = ""
                    C09Subtotal.bC_PPRefresh = true

                    // Starting from 0.0 set above, this holds exactly the voided amount when the
                    // store debit below records it.
                    CVB.cVB_AmtPay = CVB.cVB_AmtPay + loC_Inquire.data.amount
                    CPayment().C_PRCxPaymentStoreDebitAWS()

                    //callBack
                    listener!!.onFinish(loC_Inquire.code)

                    CVB.cVB_TotalShw = 0.0
                    CVB.cVB_Withdrawal = 0.0

                    val oC_Page = C09Subtotal()
                    fragmentManager!!.beginTransaction().replace(R.id.ofl01Content, oC_Page).addToBackStack(null).commit()
                } else {
                    view!!.findViewById<RelativeLayout>(R.id.orl08timeout).visibility = View.VISIBLE
                    if (bC_TimerStatus) {
                        C_SETxSetTimerVoid(nC_TimeOut.toLong())
                    }
                }
            }
            "800" , null -> {
                C_ALTxMSGErrorVoid("[ADVWS]", "Response Code:" + loC_Inquire.code + "\n" + "Response Msg:" + loC_Inquire.detail)
                view!!.findViewById<RelativeLayout>(R.id.orl08timeout).visibility = View.GONE
            }
            else -> {
                C_ALTxMSGErrorVoid("[ADVWS]", "Response Code:" + loC_Inquire.code + "\n" + "Response Msg:" + loC_Inquire.detail)
                view!!.findViewById<RelativeLayout>(R.id.orl08timeout).visibility = View.GONE
            }
        }
    }

}
