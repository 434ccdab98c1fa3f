/*
 * Runs the payment step of a sale around the shared amount due in CVB.cVB_TotalShw. Payment types
 * come from CRcv, filtered by a licence window, and each tap goes through C_GETxPayType. That
 * method either handles the payment here or hands it to another screen or to a bus event. A screen
 * that takes the payment itself sets bC_PPRefresh and pops back, and the recreated view then calls
 * C_PRCxPaymentRefresh to record it and lower the due. When nothing is left, C_PRCxEndBill closes
 * the bill through CPayment and starts a chain of printer callbacks: the master slip, then each
 * copy, then the change dialog and the reset for a new bill.
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

import android.app.AlertDialog
import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C41Installment.C41Credit_Card
import com.jalvarel.adapos5mobile.activity.CPaymentReason
import com.jalvarel.adapos5mobile.controller.mq.CMQAsyncSendMsg
import com.jalvarel.adapos5mobile.controller.printer.CPrinter
import com.jalvarel.adapos5mobile.controller.printer.CPrinterBill
import com.jalvarel.adapos5mobile.controller.sale.CPayment
import com.jalvarel.adapos5mobile.controller.sale.CRcv
import com.jalvarel.adapos5mobile.databinding.W09subtotalBinding
import com.jalvarel.adapos5mobile.model.CRabbitMQConnection
import com.jalvarel.adapos5mobile.model.CmlListBanknote
import com.jalvarel.adapos5mobile.model.CmlPrinterObj
import com.jalvarel.adapos5mobile.model.CmlReson
import com.jalvarel.adapos5mobile.model.Sale.cmlTmpTotalList
import com.jalvarel.adapos5mobile.model.cmlPreparePdtPremium
import com.jalvarel.adapos5mobile.model.cmlPreparePdtPremiumData
import com.jalvarel.adapos5mobile.model.cmlSendCancelCpn
import com.jalvarel.adapos5mobile.model.payment.CTFNMRcv
import com.jalvarel.adapos5mobile.utilities.CBusProvider
import com.jalvarel.adapos5mobile.utilities.CEncrypt
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import kotlin.math.abs

// Subtotal screen: shows the amount due, takes payments by payment type until the bill is paid,
// then ends the bill and prints it.
class C09Subtotal : Fragment(), View.OnClickListener, C09Payment_Adapter.cmlClickPayment,
    C09Banknote_Adapter.cmlItemClick, CPaymentReason.cmlRsnListener {

    /**
     * These live in the companion object, so a payment screen can set them without a reference to
     * this fragment, and they keep their values across new instances and views.
     */
    companion object {
        // Set by a payment screen before it comes back here, so the payment it took is recorded
        var bC_PPRefresh = false
        var bC_Resumed = false
    }

    /**
     * Captured once when the fragment is built. If CVB.oVB_AdaDB is later replaced, as
     * ADB.C_DISoDB does, this field still points to the earlier handle.
     */
    var oC_AdaAccDB = CVB.oVB_AdaDB
    var oC_CSP = CSP()
    var oC_Binding: W09subtotalBinding? = null
    /**
     * Format codes of the payments taken while this instance lives, in order. The same list object
     * is given to C09Payment_Adapter.
     */
    var aoC_PayTypePosition = ArrayList<String>()
    /**
     * The licensed payment types, rebuilt by C_SETxPayType. onClick searches this list for code
     * "001".
     */
    var aoC_PaymentMore = ArrayList<CTFNMRcv>()
    /**
     * Lines of TmpTotalList. C_GETxSalRc replaces this list on each reload instead of updating it.
     */
    var aoC_TotalList = ArrayList<cmlTmpTotalList>()
    var cC_TmpBnk = 0.0
    var bC_CheckClickFirstTime = false
    var bC_ShwPmt = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        oC_Binding = W09subtotalBinding.inflate(inflater, container, false)
        // The binding is non-null only between onCreateView and onDestroyView, so the !! uses
        // elsewhere depend on being called while the view exists.
        return oC_Binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is tied to viewLifecycleOwner, so it is removed with each view, and a
        // recreated view registers exactly one new callback.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                C_BACKxIntent()
            }
        })
        view.findViewById<TextView>(R.id.otvCNHead)?.text = getString(R.string.t09bill)
        view.findViewById<ImageButton>(R.id.oibCNback)?.setOnClickListener(this)
        oC_Binding!!.oibCNCenterButton.setOnClickListener(this)

        // A bill with no payment yet starts from the cart total
        if (C_GETnCountRc() == 0 || CVB.cVB_Amount == null) {
            // C_CALxTotalShow refreshes CVB.cVB_TotalShw, which is then copied into cVB_Amount.
            // When payments are already recorded and an amount is set, the current due is kept
            // instead.
            oC_CSP.C_CALxTotalShow()
            CVB.cVB_Amount = CVB.cVB_TotalShw
        }
        C_SETxPayType()
        C_SETxBanknote()
        C_GETxSalRc()
        C_SETxTotal()
        // The flag is cleared before the refresh, so a payment is recorded once even if this view
        // is created again.
        if (bC_PPRefresh) {
            bC_PPRefresh = false
            C_PRCxPaymentRefresh()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view be freed while the fragment waits on the back
        // stack.
        oC_Binding = null
    }

    override fun onClick(poView: View?) {
        when (poView?.id) {
            R.id.oibCNback -> C_BACKxIntent()
            R.id.oibCNCenterButton -> {
                // The check button pays the typed amount in cash
                val oCash = aoC_PaymentMore.firstOrNull { it.FTFmtCode == "001" }
                // When no licensed type has code "001", the button does nothing.
                if (oCash != null) C_GETxPayType(oCash, "001")
            }
        }
    }

    fun C_BACKxIntent() {
        // In tablet mode the sale screen is reached through the bus event "Sale" rather than the
        // back stack.
        if (CVB.bVB_TabletMode) {
            CBusProvider.getInstance().post("Sale")
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    // Payment types of the POS whose licence period includes today
    fun C_SETxPayType() {
        // Dates are zero-padded yyyy-MM-dd strings, so the plain string comparisons below order
        // them the same way as the dates.
        val tDateNow = oC_CSP.C_GETtDateNowToString("yyyy-MM-dd")
        aoC_PaymentMore.clear()
        for (oRcv in CRcv().C_GETaTFNMRcv() ?: ArrayList()) {
            try {
                // The decrypted licence is split on ';', and fields 2 and 3 are compared as the
                // first and last valid day. A string with fewer than four fields throws, the catch
                // logs it, and that type is skipped. When two rows share an FTRcvCode, only the
                // first is kept.
                val atLic = CEncrypt("2").C_PWDtASE128Decrypt(oRcv.FTLicStartFinish).split(";")
                if (atLic[2] <= tDateNow && atLic[3] >= tDateNow && aoC_PaymentMore.none { it.FTRcvCode == oRcv.FTRcvCode }) {
                    aoC_PaymentMore.add(oRcv)
                }
            } catch (e: Exception) {
                CLog.C_WRIxLog(javaClass, 3, "C_SETxPayType $e")
            }
        }
        // If the layout has no such RecyclerView, the list is filled but never shown.
        val orvPayType = requireView().findViewById<RecyclerView>(R.id.orv09paytype) ?: return
        orvPayType.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        orvPayType.adapter = C09Payment_Adapter(aoC_PaymentMore, this, requireContext(), aoC_PayTypePosition)
    }

    fun C_SETxBanknote() {
        // Banknotes are joined to their rate and sorted by amount, smallest first. A note whose
        // rate has no row with FTRteStaLocal '1' is left out.
        val aoBanknote = oC_AdaAccDB.getAll(CmlListBanknote::class.java, """
            SELECT BNT.FTBntCode, BNT.FCBntRateAmt, BNT.FTRteCode, RTE.FCRteRate
            FROM TFNMBankNote BNT
            INNER JOIN TFNMRate RTE ON RTE.FTRteCode = BNT.FTRteCode AND RTE.FTRteStaLocal = '1'
            ORDER BY BNT.FCBntRateAmt
        """.trimIndent())
        // Three buttons per row.
        oC_Binding!!.orv09banknote.layoutManager = GridLayoutManager(requireContext(), 3)
        oC_Binding!!.orv09banknote.adapter = C09Banknote_Adapter(aoBanknote, this, requireContext())
    }

    // Payment and promotion lines of the bill (TmpTotalList)
    fun C_GETxSalRc() {
        // Re-queried on every call and given a new adapter, so lines inserted since the last call
        // appear.
        aoC_TotalList = oC_AdaAccDB.getAll(cmlTmpTotalList::class.java, "SELECT FTName, FNSeqNo, FCValue FROM TmpTotalList ORDER BY FNSeqNo")
        oC_Binding?.let {
            it.orv09rcList.layoutManager = LinearLayoutManager(requireContext())
            it.orv09rcList.adapter = C09Rcv_Adapter(aoC_TotalList, requireContext())
        }
    }

    fun C_SETxTotal() {
        // The due is shown both in the body and in the header detail. Clearing the typed amount
        // makes the next payment default to the whole due.
        val tDue = oC_CSP.C_SETtNumberFormat(CVB.cVB_TotalShw)
        oC_Binding?.let {
            it.otv09pay.text = tDue
            it.oet09pay.setText("")
            it.root.findViewById<TextView>(R.id.otvCNHeadDetail)?.text = tDue
        }
    }

    fun C_GETnCountRc(): Int {
        // COUNT(*) always returns one row, so moveToFirst needs no check. The table name comes
        // from CVB.tVB_TmpSalRC, and only the rows of the current branch and document are counted.
        val oCursor = oC_AdaAccDB.oSqliteDB.rawQuery("SELECT COUNT(*) FROM ${CVB.tVB_TmpSalRC} WHERE FTBchCode = ? AND FTXshDocNo = ?", arrayOf(CVB.tVB_BchCode, CVB.tVB_SaleDocNo))
        oCursor.moveToFirst()
        val nCount = oCursor.getInt(0)
        oCursor.close()
        return nCount
    }

    // The typed amount, or the whole amount due when nothing is typed
    fun C_GETcPayAmount(): Double {
        val tPay = oC_Binding?.oet09pay?.text.toString()
        // When the binding is gone, the safe-call chain yields null and toString gives "null",
        // which is treated like a blank entry. For example, a typed "250" gives 250.0, while a
        // blank field with 730.5 due gives 730.5.
        return if (tPay.isBlank() || tPay == "null") CVB.cVB_TotalShw else oC_CSP.C_SETcNumberFormat(tPay)
    }

    override fun C_GETxItem(poItem: CmlListBanknote) {
        // Each banknote tap adds to what is typed. For example, "100" followed by the 500 note
        // becomes 600 after formatting, and an empty field counts as 0.
        val cPay = oC_CSP.C_SETcNumberFormat(oC_Binding!!.oet09pay.text.toString().ifBlank { "0" }) + poItem.FCBntRateAmt
        oC_Binding!!.oet09pay.setText(oC_CSP.C_SETtNumberFormat(cPay))
    }

    override fun GETxRsn(poRsn: CmlReson) {
        // Stores the reason picked in CPaymentReason. C_GETxPayType clears this code first, so a
        // reason from an earlier payment is not carried over.
        CPayment.tC_RsnCode = poRsn.FTRsnCode.toString()
    }

    override fun C_GETxPayType(poItem: CTFNMRcv, ptCode: String) {
        // The chosen type goes into CPayment's shared fields first, so that the screens opened
        // below and C_PRCxPaymentRefresh can find it.
        CPayment.C_SEToTFNMRcv(poItem)
        CPayment.tC_RcvCode = poItem.FTRcvCode
        CPayment.tC_FmtCode = ptCode
        CPayment.tC_RsnCode = ""
        val cPay = C_GETcPayAmount()
        if (poItem.FTRcvStaReason == "1") {
            // From here CPaymentReason takes over the rest of the payment, and no code branch
            // below runs.
            C_SETxFragment(CPaymentReason(this, requireContext(), cPay, poItem.FTRcvCode, ptCode, poItem.FTAppStaPayLast ?: ""))
            return
        }
        // A code not listed does nothing beyond setting the CPayment fields above.
        when (ptCode) {
            "001" -> C_PRCxPayCash(poItem, cPay)
            "002" -> {
                // The amount is kept for the credit card screen. C_PRCxPaymentRefresh later caps
                // it at the due.
                CVB.cVB_AmtPayCredit = cPay
                CBusProvider.getInstance().post("CreditCardPay")
            }
            "006" -> CBusProvider.getInstance().post("CreditNote")
            "009" -> C_SETxFragment(C41Credit_Card())
            "011" -> C_SETxFragment(C09SDCard(cPay, CVB.tVB_SaleDocNo.startsWith("R"), C09SubtotalSDCardListener(poItem), poItem.FTRcvName ?: "", poItem.FTRcvCode))
            "013" -> C_SETxFragment(C09PormptPay(C09SubtotalPromptPayListener(), poItem.FTRcvCode))
        }
    }

    fun C_SETxFragment(poFragment: Fragment) {
        // replace destroys this view. Going back pops the transaction, builds a new view and runs
        // onViewCreated again, which is where bC_PPRefresh is handled.
        parentFragmentManager.beginTransaction().replace(R.id.ofl01Content, poFragment).addToBackStack(null).commit()
    }

    fun C_PRCxPayCash(poItem: CTFNMRcv, pcPay: Double) {
        // A zero or negative amount is ignored without any message.
        if (pcPay <= 0.0) return
        val oPayment = CPayment()
        // Paying at least the due ends the bill. For example, with 500 due, a payment of 1000 is
        // recorded whole and C_PRCxEndBill runs.
        if (pcPay >= CVB.cVB_TotalShw) {
            oPayment.C_ADDxItemCash(pcPay, poItem.FTRcvCode)
            C_PRCxEndBill()
        } else if (poItem.FTAppStaPayLast == "1") {
            // Part payment: CPayment lowers the amount due
            oPayment.C_ADDxItemCashOption(pcPay, poItem.FTRcvCode)
            // After the part payment, its line is added, its format code is noted, and the list
            // and due are redrawn.
            C_INSxTotalList(poItem.FTRcvName, pcPay)
            aoC_PayTypePosition.add(poItem.FTFmtCode)
            C_GETxSalRc()
            C_SETxTotal()
        } else {
            // A short payment with a type that doesn't allow part payment gets an alert, and
            // nothing is recorded.
            C_ALTxMSG("จ่ายไม่ครบจำนวน")
        }
    }

    // Records the payment a payment screen took before it came back (bC_PPRefresh)
    fun C_PRCxPaymentRefresh() {
        // With no stored payment type there is nothing to record.
        val oRcv = CPayment.C_GEToTFNMRcv() ?: return
        val oPayment = CPayment()
        // The default is the whole due, so codes "009" and "013" count as paying it all.
        var cPaid = CVB.cVB_TotalShw
        when (oRcv.FTFmtCode) {
            "002" -> {
                oPayment.C_PRCxPaymentCreditCard()
                // For example, with 100 due, a card amount of 40 records 40 and 60 remains, while
                // 150 is capped to 100 and ends the bill.
                cPaid = minOf(CVB.cVB_AmtPayCredit, CVB.cVB_TotalShw)
            }
            "009" -> oPayment.C_PRCxPaymentCreditCardInstallment()
            "013" -> oPayment.C_PRCxPaymentPrompay()
            "011" -> {
                // When the card screen left "Fail" in tC_XrcRef1, nothing is recorded and the due
                // stays as it was.
                if (CPayment.tC_XrcRef1 == "Fail") return
                // A return (void) was recorded by the card screen itself
                if (!CVB.tVB_SaleDocNo.startsWith("R")) {
                    // A non-empty aoAWS list selects the AWS variant of the store debit recording.
                    if (CVB.aoVB_CheckAPI.aoAWS.size > 0) oPayment.C_PRCxPaymentStoreDebitAWS() else oPayment.C_PRCxPaymentStoreDebit()
                }
                cPaid = CVB.cVB_AmtPay
            }
            // C09Pay_Cn records its rows and list lines itself
            "006" -> cPaid = CVB.cVB_AmtPay
            else -> return
        }
        if (oRcv.FTFmtCode != "006") C_INSxTotalList(oRcv.FTRcvName, oC_CSP.C_SETcNumberFormat(cPaid))
        // Clearing the stored type keeps a later view creation from recording the same payment
        // twice.
        CPayment.oTFNMRcv = null
        // For example, 100 due with 130 paid gives -30, which ends the bill, and C_PRCxPrint later
        // shows 30 as change.
        CVB.cVB_Amount = oC_CSP.C_SETcNumberFormat(CVB.cVB_TotalShw - cPaid)
        if (CVB.cVB_Amount <= 0.0) {
            C_PRCxEndBill()
        } else {
            // TotalShw and TotalCal are both lowered by the paid amount, so they stay in step for
            // the next payment.
            CVB.cVB_TotalShw = CVB.cVB_Amount
            CVB.cVB_TotalCal = oC_CSP.C_SETcNumberFormat(CVB.cVB_TotalCal - cPaid)
            aoC_PayTypePosition.add(oRcv.FTFmtCode)
            C_GETxSalRc()
            C_SETxTotal()
        }
    }

    // The bill is paid: close it, then print it
    fun C_PRCxEndBill() {
        // Runs first so the bill closes with non-null premium data.
        C_GETxPreparePdtPremium()
        try {
            C_DELxTotalList()
            val oPayment = CPayment()
            oPayment.C_CALxLoadSalDoc(CVB.tVB_SaleDocNo)
            // On any exception the error text is shown, and the method returns before the stock
            // list is cleared and before printing.
            oPayment.C_PRCxEndBill(false)
        } catch (e: Exception) {
            CLog.C_WRIxLog(javaClass, 3, "C_PRCxEndBill $e")
            C_ALTxMSG(e.toString())
            return
        }
        CVB.aoVB_ItemStcok.clear()
        C_PRTxPrintSummery()
    }

    fun C_PRTxPrintSummery() {
        val aoPrint: ArrayList<CmlPrinterObj> = arrayListOf()
        // The master slip is prepared only when nVB_PrnSlipMaster is above 0; otherwise CPrinter
        // gets an empty list. get() waits for the background task, so this line returns only once
        // the slip lines exist.
        if (CVB.nVB_PrnSlipMaster > 0) {
            aoPrint.addAll(C_AsyncPreparePrint(activity, context).execute().get())
        }
        // The copies start only from this printer's onFinish, so each print waits for the one
        // before it.
        CPrinter().C_PRCxPrinter(getString(R.string.t09bill), requireContext(), requireActivity(), aoPrint, object : CPrinter.CPListener {
            override fun onFinish() {
                C_PRCxPrint(CVB.nVB_PrnSlipCopy)
            }
        })
    }

    // One copy per call, then the change and the end of the bill
    fun C_PRCxPrint(pnRemain: Int) {
        // For example, with 2 copies: the first copy prints, its onFinish calls this method with
        // 1, the second copy prints, and the call with 0 runs the final branch.
        if (pnRemain > 0) {
            CVB.bVB_PrnCopy = true
            val aoPrint = CPrinterBill(activity, context).C_SETxPrepareData() ?: arrayListOf()
            CPrinter().C_PRCxPrinter(getString(R.string.t09bill), requireContext(), requireActivity(), aoPrint, object : CPrinter.CPListener {
                override fun onFinish() {
                    C_PRCxPrint(pnRemain - 1)
                }
            })
        } else {
            CVB.bVB_PrnCopy = false
            // A negative amount means overpaid. For example, -20.0 is stored as 20.00 in
            // cVB_Withdrawal and shown as change.
            if (CVB.cVB_Amount < 0.0) {
                CVB.cVB_Withdrawal = oC_CSP.C_SETcNumberFormat(abs(CVB.cVB_Amount))
                AlertDialog.Builder(requireContext())
                    .setTitle(getString(R.string.t09Change))
                    .setMessage(oC_CSP.C_SETtNumberFormat(CVB.cVB_Withdrawal))
                    .setPositiveButton(getString(R.string.wcnAccept)) { oDialog, _ -> oDialog.cancel() }
                    .show()
            }
            // Runs after the change dialog is opened, whether or not there was change, and marks
            // the next sale as a new bill.
            CVB.bVB_NewBill = true
            CPayment().C_PRCxEndBillClearData(true)
        }
    }

    fun C_ALTxMSG(ptMsg: String) {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.wcnError))
            .setMessage(ptMsg)
            .setPositiveButton(getString(R.string.wcnAccept)) { oDialog, _ -> oDialog.cancel() }
            .show()
    }

    fun C_INSxTotalList(ptName: String, pcValue: Double) {
        // Each call adds one line. Lines stay until C_DELxTotalList runs inside C_PRCxEndBill.
        oC_AdaAccDB.oSqliteDB.execSQL("INSERT INTO TmpTotalList(FTName,FNSeqNo,FCValue) VALUES (?, NULL, ?)", arrayOf<Any?>(ptName, pcValue.toString()))
    }

    fun C_DELxTotalList() {
        oC_AdaAccDB.oSqliteDB.execSQL("DELETE FROM TmpTotalList")
    }

    // Takes back the promotion discounts (FNXddStaDis 0) that C09Promotion prorated onto the items
    fun C_DELDisData() {
        val tDT = CVB.tVB_TmpSalDT
        val aoArgs = arrayOf<Any?>(CVB.tVB_BchCode, CVB.tVB_SaleDocNo)
        // For each item row, the sum of its FNXddStaDis '0' discount rows is added back to
        // FCXsdNetAfHD, with rows of FTXddDisChgType '3' counted as negative. For example, a 10
        // discount and a type-3 row of 4 raise the net by 6. IFNULL gives 0 to items with no such
        // rows.
        oC_AdaAccDB.oSqliteDB.execSQL("""
            UPDATE $tDT SET FCXsdNetAfHD = FCXsdNetAfHD + IFNULL((
                SELECT SUM(CASE WHEN DIS.FTXddDisChgType = '3' THEN -DIS.FCXddValue ELSE DIS.FCXddValue END)
                FROM ${CVB.tVB_TmpSalDTDis} DIS
                WHERE DIS.FTBchCode = $tDT.FTBchCode AND DIS.FTXshDocNo = $tDT.FTXshDocNo
                AND DIS.FNXsdSeqNo = $tDT.FNXsdSeqNo AND DIS.FNXddStaDis = '0'), 0)
            WHERE FTBchCode = ? AND FTXshDocNo = ?
        """.trimIndent(), aoArgs)
        // The delete comes after the update because the update reads these same rows.
        oC_AdaAccDB.oSqliteDB.execSQL("DELETE FROM ${CVB.tVB_TmpSalDTDis} WHERE FNXddStaDis = '0' AND FTBchCode = ? AND FTXshDocNo = ?", aoArgs)
    }

    // No premium booking source here: the bill prints an empty freebies list
    fun C_GETxPreparePdtPremium(): cmlPreparePdtPremium {
        // Missing parts are filled in, so callers can read the booking list without null checks.
        // The shared object itself is returned, not a copy.
        if (CVB.aoVB_PreparePdtPremium.cmlPreparePdtPremiumData == null) {
            CVB.aoVB_PreparePdtPremium.cmlPreparePdtPremiumData = cmlPreparePdtPremiumData()
        }
        if (CVB.aoVB_PreparePdtPremium.cmlPreparePdtPremiumData.cmlBookingPrcDT == null) {
            CVB.aoVB_PreparePdtPremium.cmlPreparePdtPremiumData.cmlBookingPrcDT = ArrayList()
        }
        return CVB.aoVB_PreparePdtPremium
    }

    // Releases the coupons used on a bill; coupons checked at HQ are cancelled there too
    fun C_PRCbCancelCoupon(ptDocNo: String): Boolean {
        // Any exception yields false, possibly before the status update has run.
        return try {
            val oCursor = oC_AdaAccDB.oSqliteDB.rawQuery("""
                SELECT CPT.FTCptStaChkHQ AS FTCptStaChkHQ
                FROM TFNTCouponDTHis HIS
                INNER JOIN TFNTCouponHD HD ON HD.FTCphDocNo = HIS.FTCphDocNo
                INNER JOIN TFNMCouponType CPT ON CPT.FTCptCode = HD.FTCptCode
                WHERE HIS.FTCpbFrmSalRef = ? AND HIS.FTCpbStaBook = '1'
            """.trimIndent(), arrayOf(ptDocNo))
            var bHQ = false
            while (oCursor.moveToNext()) {
                // One matching coupon is enough, and a single message covers the whole bill
                // however many coupons match.
                if (oCursor.getString(0) == "1" || oCursor.getString(0) == "2") bHQ = true
            }
            oCursor.close()
            if (bHQ) {
                val oCancel = cmlSendCancelCpn()
                oCancel.ptCpbFrmBch = CVB.tVB_BchCode
                oCancel.ptCpbFrmPos = CVB.tVB_PosCode
                oCancel.ptCpbFrmSaleRef = ptDocNo
                val oMQ = CRabbitMQConnection()
                oMQ.tQueue = "FN_PayReqCoupon"
                oMQ.tUser = CVB.tVB_2RabbitMQUsr
                oMQ.tPass = CVB.tVB_2RabbitMQPwd
                oMQ.tHostIP = CVB.tVB_2RabbitMQSrv
                oMQ.tVirtualHost = CVB.tVB_2RabbitMQVHost
                // execute queues the send in the background and doesn't wait, so a true result
                // means the local update ran, not that the message arrived.
                CMQAsyncSendMsg(oMQ, Gson().toJson(oCancel)).execute()
            }
            // Every coupon of this bill still booked as '1' becomes '2', whether or not it was
            // checked at HQ.
            oC_AdaAccDB.oSqliteDB.execSQL("UPDATE TFNTCouponDTHis SET FTCpbStaBook = '2' WHERE FTCpbFrmSalRef = ? AND FTCpbStaBook = '1'", arrayOf<Any?>(ptDocNo))
            true
        } catch (e: Exception) {
            CLog.C_WRIxLog(javaClass, 3, "C_PRCbCancelCoupon $e")
            false
        }
    }

    // Prepares the bill slip off the main thread
    class C_AsyncPreparePrint(private val poActivity: FragmentActivity?, private val poContext: Context?) :
        AsyncTask<Void, Void, ArrayList<CmlPrinterObj>>() {
        /**
         * A null result from CPrinterBill becomes an empty list, so the caller always gets a list.
         */
        override fun doInBackground(vararg params: Void?): ArrayList<CmlPrinterObj> {
            return CPrinterBill(poActivity, poContext).C_SETxPrepareData() ?: arrayListOf()
        }
    }
}
