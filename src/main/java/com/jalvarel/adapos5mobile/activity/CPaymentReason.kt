/*
 * Shows a searchable list of payment reasons and, once the user picks one and confirms, records
 * the reason code and moves the payment on according to the format code it was built with. The
 * reasons are read from the local database into aoC_Reson and shown through
 * CPaymentReason_Adapter. The adapter reports a tapped row back through GETxRsn, which keeps it in
 * oRsn. The confirm button then either adds a cash item and may end and print the bill, or swaps
 * this fragment for another payment screen, or posts a bus event. Most of the amounts and codes it
 * reads and writes are shared statics on CVB and CPayment, so values set here are what later
 * screens and the bill-ending calls see.
 */
package com.jalvarel.adapos5mobile.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C09Payment.C09PormptPay
import com.jalvarel.adapos5mobile.activity.C09Payment.C09SDCard
import com.jalvarel.adapos5mobile.activity.C09Payment.C09Subtotal
import com.jalvarel.adapos5mobile.activity.C41Installment.C41Credit_Card
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.printer.CPrinter
import com.jalvarel.adapos5mobile.controller.printer.CPrinterBill
import com.jalvarel.adapos5mobile.controller.sale.CPayment
import com.jalvarel.adapos5mobile.controller.sale.CRcv
import com.jalvarel.adapos5mobile.controller.startapp.C01SplashScreen
import com.jalvarel.adapos5mobile.model.CmlPrinterObj
import com.jalvarel.adapos5mobile.model.CmlReson
import com.jalvarel.adapos5mobile.model.payment.promptpay.CPromptPayBaseRes
import com.jalvarel.adapos5mobile.utilities.CBusProvider
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import java.util.concurrent.CountDownLatch
import kotlin.math.abs

/**
 * pnPay is the amount entered for this payment, ptRcvCode the receive type, ptFmtCode picks the
 * branch taken on confirm, and ptAppStaPayLast ("1" or "2") picks the variant inside most
 * branches; the class also acts as the adapter's row listener.
 */
class CPaymentReason(oRsnListener: cmlRsnListener, private val poCon: Context,private val pnPay : Double,private val ptRcvCode : String,private val  ptFmtCode :String,private val ptAppStaPayLast:String) : Fragment(),
    CPaymentReason_Adapter.cmlRsnListener {

    /**
     * The reason chosen in the list; it stays null until the adapter calls GETxRsn, and confirming
     * while it is null only shows an alert.
     */
    var oRsn: CmlReson? = null
    val oRsnListener : cmlRsnListener
    private val oC_Rcv: CRcv = CRcv()

    init {
        this.oRsnListener = oRsnListener
    }

    /**
     * Full result of C_GETxReason; searches always filter this list, so clearing the search text
     * brings every reason back.
     */
    var aoC_Reson: ArrayList<CmlReson> = ArrayList()
    /**
     * Taken from CVB when the fragment is built, so it is the database that C_INSxTotalList writes
     * to.
     */
    var oC_AdaAccDB = CVB.oVB_AdaDB
    var oC_CSP: CSP = CSP()
    var oC_Payment: CPayment = CPayment()

    /**
     * Implemented by the caller; GETxRsn is called with the chosen reason before any payment
     * branch runs.
     */
    interface cmlRsnListener {
        fun GETxRsn(poRsn: CmlReson)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses a shared list layout that has a search field, left, centre and check buttons, and
        // the reason RecyclerView.
        return inflater.inflate(
            R.layout.w_deposit_and_withdraw__adapter, container, false
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Widgets go first because C_GETxReason ends by setting the adapter on the RecyclerView
        // that this call gives its layout manager.
        C_SETxInitialWidget()
        C_GETxReason()
    }

    /**
     * Lint is suppressed for the deprecated fragmentManager, which every navigation step here
     * uses.
     */
    @SuppressLint("RestrictedApi")
    fun C_SETxInitialWidget() {
        requireView().findViewById<EditText>(R.id.oetCNSearch).hint = getString(R.string.t10reason)
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener {
            fragmentManager!!.popBackStack()

        }
        // Confirm handler, in which all payment routing happens, keyed by ptFmtCode.
        requireView().findViewById<ImageButton>(R.id.oibCNChk).setOnClickListener {
            if(oRsn != null) {
               oRsnListener.GETxRsn(oRsn!!)
                // Cash path: the three-way comparison of CVB.cVB_Amount against pnPay decides
                // whether a cash item is added and whether bCHK lets the bill be closed below.
                if (ptFmtCode == "001") {
                    var bCHK = false
                        // Example: with cVB_Amount 80 and pnPay 100, the reason code is stored, a
                        // cash item of 100 is added and bCHK is set; the equal case does the same.
                        if (CVB.cVB_Amount < pnPay) {
                            try {
                                CPayment.tC_RsnCode = oRsn!!.FTRsnCode.toString()
                            } catch (e: Exception) {
                            }
                            bCHK = true
                            oC_Payment.C_ADDxItemCash(oC_CSP.C_SETcNumberFormat(pnPay),ptRcvCode)

                        } else if (CVB.cVB_Amount == pnPay) {
                            try {
                                CPayment.tC_RsnCode = oRsn!!.FTRsnCode.toString()
                            } catch (e: Exception) {
                            }
                            bCHK = true
                            oC_Payment.C_ADDxItemCash(oC_CSP.C_SETcNumberFormat(pnPay),ptRcvCode)
                        } else if (CVB.cVB_Amount > pnPay) {
                            // With "2" and an amount greater than pnPay, the inner test decides
                            // between adding the cash item and showing the alert.
                            if (ptAppStaPayLast == "2") {
                                try {
                                    CPayment.tC_RsnCode = oRsn!!.FTRsnCode.toString()
                                } catch (e: Exception) {
                                }
                                if (CVB.cVB_Amount < pnPay) {
                                    oC_Payment.C_ADDxItemCash(oC_CSP.C_SETcNumberFormat(pnPay),ptRcvCode)
                                    bCHK = true
                                    try {
                                        CVB.tVB_StaAlwCancel = ptRcvCode
                                    } catch (e: Exception) {
                                    }
                                } else {
                                    C_ALTxMSG("จ่ายไม่ครบจำนวน")
                                }
                            } else if (ptAppStaPayLast == "1") {
                                try {
                                    CPayment.tC_RsnCode = oRsn!!.FTRsnCode.toString()
                                } catch (e: Exception) {
                                }
                                oC_Payment.C_ADDxItemCashOption(oC_CSP.C_SETcNumberFormat(pnPay),ptRcvCode)
                                C09Subtotal().bC_ShwPmt = false
                                val cMFNSRcv = oC_Rcv.C_GETaTFNMRcv(ptRcvCode)
                                C_INSxTotalList(cMFNSRcv.FTRcvName,oC_CSP.C_SETcNumberFormat(pnPay))
                                fragmentManager!!.popBackStack()
                            }
                        }
                    // The bill is ended only when cVB_Amount, read after C_ADDxItemCash has run,
                    // is zero or negative; a positive value leaves the sale open.
                    if (bCHK) {
                        if (CVB.cVB_Amount < 0.0) {
                            val oC_GetPremium = C09Subtotal().C_GETxPreparePdtPremium()

                            // The latch is counted down on both the success and failure paths
                            // before await, so await returns at once; a failure returns from the
                            // click before printing.
                            val oEndBillLatch = CountDownLatch(1)
                            try {
                                C09Subtotal().C_DELxTotalList()
                                oC_Payment.C_CALxLoadSalDoc(CVB.tVB_SaleDocNo)
                                // The sale document is reloaded by number before the bill is
                                // ended, so the end-bill step works on the stored document.
                                oC_Payment.C_PRCxEndBill(false)

                                oEndBillLatch.countDown()
                            } catch (e: Exception) {
                                Log.d("test", "C_GETxPayType: $e")
                                oEndBillLatch.countDown()
                                return@setOnClickListener
                            }
                            oEndBillLatch.await()
                            // Printing starts only after the bill has ended, so the printed data
                            // reflects the closed document.
                            C_PRTxPrintSummery(CPaymentReasonNoAction)
                            C09Subtotal().aoC_PayTypePosition.add(ptFmtCode)

                        } else if (CVB.cVB_Amount == 0.0) {
                            val oC_GetPremium = C09Subtotal().C_GETxPreparePdtPremium()

                            val oEndBillLatch = CountDownLatch(1)
                            try {
                                C09Subtotal().C_DELxTotalList()
                                oC_Payment.C_CALxLoadSalDoc(CVB.tVB_SaleDocNo)
                                oC_Payment.C_PRCxEndBill(false)


                                oEndBillLatch.countDown()

                            } catch (e: Exception) {
                                Log.d("test", "C_GETxPayType: $e")
                                oEndBillLatch.countDown()
                                return@setOnClickListener
                            }
                            oEndBillLatch.await()
                            C_PRTxPrintSummery(CPaymentReasonNoAction)
                            C09Subtotal().aoC_PayTypePosition.add(ptFmtCode)

                        }
                        // Runs for every cash payment that set bCHK, whether or not the bill was
                        // ended, refreshing the subtotal values and clearing the pending stock
                        // items.
                        C09Subtotal().C_GETxSalRc()
                        C09Subtotal().cC_TmpBnk = CVB.cVB_TotalShw
                        C09Subtotal().bC_CheckClickFirstTime = true
                        CVB.aoVB_ItemStcok.clear()
                        try {
                            // Updates the customer display with mode 2 when it is enabled; any
                            // display failure is only logged so the payment is not undone.
                            if (CVB.bVB_AlwShwCstScreen) {
                                C01SplashScreen.oC_CstDisplay.C_UPDxSaleDisplayList(
                                    CVB.cVB_TotalShw,
                                    2
                                )
                            }
                        } catch (e : Exception) {
                                e.printStackTrace()
                        }
                    }
                } else if (ptFmtCode == "013") {
                    // The shown total is copied into cVB_Amount first, so the "2" comparison below
                    // is between the shown total and pnPay.
                    CVB.cVB_Amount = CVB.cVB_TotalShw
                    CPayment.tC_RcvCode = ptRcvCode
                    try {
                        CPayment.tC_RsnCode = oRsn!!.FTRsnCode.toString()
                    } catch (e: Exception) {
                    }

                    if(ptAppStaPayLast == "2") {
                        if (CVB.cVB_Amount <= pnPay) {
                            // The listener stores the two transaction references from the response
                            // and clears the bank code once that screen finishes.
                            val spx: C09PormptPay.C09PPListener =
                                object : C09PormptPay.C09PPListener {
                                    override fun onFinish(oRes: CPromptPayBaseRes) {
                                        C09Subtotal.bC_PPRefresh = true
                                        CPayment.tC_XrcRef1 = oRes.transactionId
                                        CPayment.tC_XrcRef2 = oRes.ADA_Trans_ID
                                        CPayment.tC_BnkCode = ""
                                    }
                                }
                            val oC_PaymentPromptPay: Fragment =
                                C09PormptPay(spx, ptRcvCode)
                            // This fragment is popped before the new one is added, so going back
                            // from the payment screen skips this reason list.
                            fragmentManager!!.popBackStack()

                            fragmentManager!!.beginTransaction()
                                .replace(R.id.ofl01Content, oC_PaymentPromptPay)
                                .addToBackStack(null)
                                .commit()
                        } else {
                            C_ALTxMSG("จ่ายไม่ครบจำนวน")
                        }
                    }else if(ptAppStaPayLast == "1"){
                        try {
                            CPayment.tC_RsnCode = oRsn!!.FTRsnCode.toString()
                        } catch (e: Exception) {
                        }
                        // Variant "1" skips the amount check and also copies the shown total into
                        // cVB_TotalCal before opening the same screen.
                        CVB.cVB_TotalCal = CVB.cVB_TotalShw

                        val spx: C09PormptPay.C09PPListener =
                            object : C09PormptPay.C09PPListener {
                                override fun onFinish(oRes: CPromptPayBaseRes) {
                                    C09Subtotal.bC_PPRefresh = true
                                    CPayment.tC_XrcRef1 = oRes.transactionId
                                    CPayment.tC_XrcRef2 = oRes.ADA_Trans_ID
                                    CPayment.tC_BnkCode = ""
                                }
                            }
                        val oC_PaymentPromptPay: Fragment =
                            C09PormptPay(spx, ptRcvCode)
                        fragmentManager!!.popBackStack()

                        fragmentManager!!.beginTransaction()
                            .replace(R.id.ofl01Content, oC_PaymentPromptPay)
                            .addToBackStack(null)
                            .commit()
                    }
                } else if (ptFmtCode == "011") {
                    CPayment.tC_RcvCode = ptRcvCode
                    try {
                        CPayment.tC_RsnCode = oRsn!!.FTRsnCode.toString()
                    } catch (e: Exception) {
                    }
                    // The amount is read before the new screen is built and passed in as the total
                    // to charge.
                    val pnTotal: Double = CVB.cVB_Amount

                    var pbIsReturn = false
                    // A sale document number that starts with 'R' is passed on as a return; get(0)
                    // needs the number to be non-empty.
                    if (CVB.tVB_SaleDocNo.get(0) == 'R') pbIsReturn = true
                    val spx: C09SDCard.C09SDCardListener = object : C09SDCard.C09SDCardListener {
                        override fun onFinish(ptResCode: String) {
                            Log.d("test finish", "onFinish: with code $ptResCode ")
                            C09Subtotal.bC_PPRefresh = true
                        }

                    }
                    val oC_PaymentSDCard: Fragment =
                        C09SDCard(pnTotal, pbIsReturn, spx, "", ptRcvCode)
                    fragmentManager!!.popBackStack()
                    // load fragment
                    fragmentManager!!.beginTransaction()
                        .replace(R.id.ofl01Content, oC_PaymentSDCard)
                        .addToBackStack(null)
                        .commit()
                } else if (ptFmtCode == "002") { //บัตรเครดิต
                    // The format code is stored on CPayment so the handler of the bus event can
                    // tell which card branch posted it.
                    CPayment.tC_FmtCode = ptFmtCode

                    if(ptAppStaPayLast == "2") {
                        // As in the "009" branch, equality is accepted here too, so an exact
                        // amount also goes on to card payment.
                        if (CVB.cVB_Amount < pnPay || CVB.cVB_Amount == pnPay) {

                            CVB.cVB_Amount = CVB.cVB_TotalShw

                            CPayment.tC_RcvCode = ptRcvCode

                            try {
                                CPayment.tC_RsnCode = oRsn!!.FTRsnCode.toString()
                            } catch (e: Exception) {
                            }
                            // No screen is opened here; the "CreditCardPay" event is posted on the
                            // shared bus and its subscriber carries the payment on.
                            CBusProvider.getInstance().post("CreditCardPay")
                        }else {
                            C_ALTxMSG("จ่ายไม่ครบจำนวน")
                        }
                    }else if(ptAppStaPayLast == "1"){
                        // Variant "1" has no amount check: both amount fields take the shown total
                        // before the event is posted.
                        CVB.cVB_Amount = CVB.cVB_TotalShw
                        CVB.cVB_TotalCal = CVB.cVB_TotalShw
                        CPayment.tC_RcvCode = ptRcvCode
                        try {
                            CPayment.tC_RsnCode = oRsn!!.FTRsnCode.toString()
                        } catch (e: Exception) {
                        }
                        CBusProvider.getInstance().post("CreditCardPay")

                    }
                }else if(ptFmtCode == "009") { //บัตรเครดิต
                    // Same as the "002" branch, except that it opens C41Credit_Card directly
                    // instead of posting a bus event.
                    CPayment.tC_FmtCode = ptFmtCode

                    if(ptAppStaPayLast == "2"){
                        // Only a smaller or equal amount goes on to the installment screen;
                        // larger amounts get the alert.
                        if (CVB.cVB_Amount <= pnPay) {


                            CVB.cVB_Amount = CVB.cVB_TotalShw
                            CPayment.tC_RcvCode = ptRcvCode

                            try {
                                CPayment.tC_RsnCode = oRsn!!.FTRsnCode.toString()
                            } catch (e: Exception) {
                            }

                            // Unlike the other branches, this one does not pop this fragment
                            // first, so going back returns to the reason list.
                            val oC_PaymentWithRate = C41Credit_Card()
                            val oC_FragTransaction = fragmentManager!!.beginTransaction()
                            oC_FragTransaction.replace(R.id.ofl01Content, oC_PaymentWithRate)
                            oC_FragTransaction.addToBackStack(null)
                            oC_FragTransaction.commit()

                        }else {
                            C_ALTxMSG("จ่ายไม่ครบจำนวน")
                        }
                    }else if(ptAppStaPayLast == "1"){
                        CVB.cVB_Amount = CVB.cVB_TotalShw
                        CVB.cVB_TotalCal = CVB.cVB_TotalShw
                        CPayment.tC_RcvCode = ptRcvCode
                        try {
                            CPayment.tC_RsnCode = oRsn!!.FTRsnCode.toString()
                        } catch (e: Exception) {
                        }

                        val oC_PaymentWithRate = C41Credit_Card()
                        val oC_FragTransaction = fragmentManager!!.beginTransaction()
                        oC_FragTransaction.replace(R.id.ofl01Content, oC_PaymentWithRate)
                        oC_FragTransaction.addToBackStack(null)
                        oC_FragTransaction.commit()

                    }
                }
            }else{
                // Confirming with nothing selected only warns and leaves all payment state as it
                // is.
                val tMsg =getString(R.string.tCNSelectRes)
                C_ALTxMSG(tMsg)
            }
        }

        // List setup: vertical dividers, a linear layout and a fixed size, so item changes do not
        // resize the view.
        val divider = DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL)
        requireView().findViewById<RecyclerView>(R.id.orvresondeanddraw).addItemDecoration(divider)
        requireView().findViewById<RecyclerView>(R.id.orvresondeanddraw).setLayoutManager(LinearLayoutManager(this.context))
        requireView().findViewById<RecyclerView>(R.id.orvresondeanddraw).setHasFixedSize(true)

        // Only key-up events are handled, and Back, Enter and every other key are consumed on
        // key-up; key-down returns false so the EditText still receives typing.
        requireView().findViewById<EditText>(R.id.oetCNSearch).setOnKeyListener(View.OnKeyListener { ovTxtSearch, onKeyCode, oEvent ->


            if (oEvent.action == KeyEvent.ACTION_UP) {
                try {

                    when (onKeyCode) {
                        KeyEvent.KEYCODE_BACK -> {
                            activity?.onBackPressed()
                        }
                        KeyEvent.KEYCODE_ENTER -> {
                            // Enter searches the full list, not the list on screen, so each search
                            // starts again from all reasons.
                            C_GETxSearch(aoC_Reson)
                        }
                        else -> return@OnKeyListener true
                    }
                } catch (e: Exception) {
                    if (e.message != null)
                        Log.e("Fail", e.message!!)
                }
                return@OnKeyListener true
            }
            return@OnKeyListener false

        })

        // The centre button runs the same search as Enter.
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener {
            C_GETxSearch(aoC_Reson)
        }

    }

    /**
     * Adapter callback for a tapped row: keeps the reason for the confirm button and enables the
     * centre button.
     */
    override fun GETxRsn(poRsn: CmlReson) {
        this.oRsn = poRsn
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setEnabled(true)
    }

    fun C_GETxReason() {

        val oSql: String

        // Reads reasons of group '015' joined with their localized names; a blank name falls back
        // to the name in nVB_LanguageID, and the language filter uses nVB_Language if TCNMRsn_L
        // has that language, otherwise nVB_LanguageID.
        oSql =
            "SELECT RSNL.FTRsnCode as FTRsnCode, CASE WHEN RSNL.FTRsnName IS NULL OR TRIM(RSNL.FTRsnName) = '' THEN (SELECT FTRsnName FROM TCNMRsn_L WHERE FNLngID = '${CVB.nVB_LanguageID}' AND RSNL.FTRsnCode=TCNMRsn_L.FTRsnCode) ELSE RSNL.FTRsnName END as FTRsnName FROM TCNMRsn RSN INNER JOIN TCNMRsn_L RSNL ON RSN.FTRsnCode = RSNL.FTRsnCode WHERE RSN.FTRsgCode = '015' AND RSNL.FNLngID =IFNULL((SELECT FNLngID FROM TCNMRsn_L WHERE FNLngID = '${CVB.nVB_Language}'), '${CVB.nVB_LanguageID}')"


        try {
            aoC_Reson = CVB.oVB_AdaDB.getAll(CmlReson::class.java, oSql)

            // An empty result shows an alert and leaves the list without an adapter; query errors
            // are only logged.
            if (aoC_Reson.size > 0) {
                C_RCVxRecycleView(aoC_Reson)
            } else {
                val tMsg = getString(R.string.wcnnofoundrsn)
                C_ALTxMSG(tMsg)
            }
        } catch (e: Exception) {
            CLog.C_WRIxLog(javaClass, 3, "C_GETxReason $e")
            Log.d("Failed", "DeWithSelectReason : " + e.message)
        }


    }

    /**
     * A new adapter is built on every call, with -1 as its second argument, so a search rebuilds
     * the list, while oRsn keeps the last choice.
     */
    fun C_RCVxRecycleView(paoList: ArrayList<CmlReson>) {

        val c_adapter =
            CPaymentReason_Adapter(paoList, -1, this, requireContext())
        CLog.C_WRIxLog(javaClass, 1, "C_RCVxRecycleView arr size " + paoList.size)
        requireView().findViewById<RecyclerView>(R.id.orvresondeanddraw).adapter = c_adapter
    }

    private fun C_GETxSearch(aoList: ArrayList<CmlReson>) {

        val tFilterText = requireView().findViewById<EditText>(R.id.oetCNSearch).text.toString()

        // The match is case-insensitive on code or name; empty search text matches every reason,
        // because contains("") is true.
        val filteredList =
            aoList.filter { it.FTRsnCode.contains(tFilterText, true) || it.FTRsnName.contains(tFilterText, true) }
        CLog.C_WRIxLog(javaClass, 1, "C_GETxSearch arr size " + filteredList.size)
        C_RCVxRecycleView(filteredList as ArrayList<CmlReson>)
    }

    /**
     * Shows a cancelable dialog with the error title layout, the given message and an accept
     * button that just closes it, and also logs the message.
     */
    @SuppressLint("RestrictedApi")
    private fun C_ALTxMSG(ptMsg: String) {

        val oC_ALTxMSG = AlertDialog.Builder(this.context)
        val v = LayoutInflater.from(this.context).inflate(R.layout.wcn_custom_title, null)
        v.findViewById<TextView>(R.id.tvTypeMsgAlertOption).text =
            this.getString(R.string.wcnError)
        oC_ALTxMSG.setCustomTitle(v)
        oC_ALTxMSG.setMessage(ptMsg)
        CLog.C_WRIxLog(javaClass, 3, "C_ALTxMSG $ptMsg")
        oC_ALTxMSG.setCancelable(true)
        oC_ALTxMSG.setPositiveButton(this.getString(R.string.wcnAccept)) { dialog, id -> dialog.cancel() }
        oC_ALTxMSG.create().show()
    }

    /**
     * Prints the master slip, then the copies through C_PRCxPrint once the printer reports it has
     * finished. When nVB_PrnSlipMaster is above zero, the print data is prepared with an AsyncTask
     * and get() blocks until it is ready; otherwise an empty list is sent. Errors are only logged.
     */
    fun C_PRTxPrintSummery(action: () -> Unit) {
        try {
            CLog.C_WRIxLog(
                javaClass, 1, "C_PRTxPrintSummery " +
                        "printer master (${CVB.nVB_PrnSlipMaster}), copy(${CVB.nVB_PrnSlipCopy})"
            )
            var crpos = 0
            if (CVB.nVB_PrnSlipMaster > 0) crpos = CVB.nVB_PrnSlipMaster
            val aoAllTmpList: ArrayList<CmlPrinterObj> = arrayListOf()
            if (CVB.nVB_PrnSlipMaster > 0) {
                val oC_ArrAsyncOther =
                    C09Subtotal.C_AsyncPreparePrint(activity, context).execute()
                aoAllTmpList.addAll(oC_ArrAsyncOther.get())
            }

            val oC_Printer = CPrinter()
            oC_Printer.C_PRCxPrinter(
                getString(R.string.t09bill),
                requireContext(),
                requireActivity(),
                aoAllTmpList,
                object : CPrinter.CPListener {
                    override fun onFinish() {
                        // Copies start only after the master print finishes, so the jobs never
                        // overlap.
                        C_PRCxPrint(action, CVB.nVB_PrnSlipCopy)
                        CLog.C_WRIxLog(
                            javaClass, 1, "onFinish end doc " +
                                    CVB.tVB_SaleDocNo
                        )

                    }
                }
            )
        }catch (e : Exception){
            Log.d("Failed","C_PRTxPrintSummery: "+e)
        }
    }

    /**
     * Prints copies one after another: each printer onFinish calls this again with one fewer left.
     * Example: pnRemain 2 prints a copy (1 left), then another (0 left), then the final branch
     * runs. bVB_PrnCopy is true while copies print.
     */
    private fun C_PRCxPrint(action: () -> Unit, pnRemain: Int) {
        var nCopy = pnRemain
        var oC_Print: ArrayList<CmlPrinterObj> = arrayListOf()

        if (nCopy > 0) {
            nCopy -= 1
            CVB.bVB_PrnCopy = true
            var oC_PrnBill = CPrinterBill(activity, context)
            oC_Print = oC_PrnBill.C_SETxPrepareData()!!
            val oC_Printer = CPrinter()
            oC_Printer.C_PRCxPrinter(
                getString(R.string.t09bill),
                requireContext(),
                requireActivity(),
                oC_Print,
                object : CPrinter.CPListener {
                    override fun onFinish() {
                        C_PRCxPrint(action, nCopy)
                    }
                }
            )
        } else {
            CVB.bVB_PrnCopy = false
            // A negative amount is the change due; its absolute value is formatted and passed on,
            // so an amount of -20 is passed as 20.
            if (CVB.cVB_Amount < 0.0) {
                val tMsg = oC_CSP.C_SETtNumberFormat(abs(CVB.cVB_Amount))
                val tTitle = requireContext().getString(R.string.t09Change)
                C_ALTxMSG(tMsg,tTitle)

            }
            // Marks the next sale as a new bill and clears the ended bill's data, which is why
            // this runs only after the last copy has printed.
            CVB.bVB_NewBill = true
            oC_Payment.C_PRCxEndBillClearData(true)
        }

    }
    /**
     * Despite the name, no dialog is shown: the message is parsed back into a number, stored as
     * cVB_Withdrawal, the shown total is zeroed, and the customer display gets the amount with
     * mode 1.
     */
    fun C_ALTxMSG(ptMsg: String, ptTitle: String) {

        CVB.cVB_Withdrawal = ptMsg.toDouble()
        CVB.cVB_TotalShw = 0.0

        try {
            if (CVB.bVB_AlwShwCstScreen) {
                C01SplashScreen.oC_CstDisplay.C_UPDxSaleDisplayList(ptMsg.toDouble(), 1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Adds a row to TmpTotalList with bound parameters; FNSeqNo is written as NULL and the amount
     * is stored as its string form.
     */
    fun C_INSxTotalList(ptName:String,pcValue:Double) {
        val oTagSql = """
            INSERT INTO TmpTotalList(FTName,FNSeqNo,FCValue)
            VALUES (?, NULL, ?)
        """.trimIndent()
        oC_AdaAccDB.oSqliteDB.execSQL(oTagSql, arrayOf<Any?>(ptName, pcValue.toString()))
    }
}
