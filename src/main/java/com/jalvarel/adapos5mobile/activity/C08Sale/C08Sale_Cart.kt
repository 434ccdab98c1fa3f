/*
 * Shows the current sale's cart, lets the cashier open function-key options, and drives checkout:
 * the displayed total is compared with the small-bill amount, a stock check chosen by the
 * warehouse setting runs, and promotions are then calculated in the background before the
 * promotion or subtotal screen opens. Cart rows are read from the temporary sale-detail table into
 * the shared CVB.aoVB_Cart list, while global CVB fields carry the document number, customer,
 * flags and API settings between screens. The nested AsyncTask prepares promotion data, runs the
 * price-group and discount passes, and writes the results into the temporary promotion table. It
 * then summarises the document and navigates. In onViewCreated, C_SETxInitial must run before
 * C_SETxCartList, and C_APIaCheck before any online stock check, because the list needs its layout
 * manager and the filter-query check reads atC_APIDetail[1].
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.app.AlertDialog
import android.graphics.Color
import android.os.AsyncTask
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C09Payment.C09Subtotal
import com.jalvarel.adapos5mobile.activity.C09Promotion.C09Promotion
import com.jalvarel.adapos5mobile.activity.C44ChangeUser.C44Login_Pwd
import com.jalvarel.adapos5mobile.controller.CCalculatePromotion
import com.jalvarel.adapos5mobile.controller.CDownloadKeyborad
import com.jalvarel.adapos5mobile.controller.CPreparePromotion
import com.jalvarel.adapos5mobile.controller.quickaction.CActionItem
import com.jalvarel.adapos5mobile.controller.quickaction.CQuickAction
import com.jalvarel.adapos5mobile.controller.sale.CPayment
import com.jalvarel.adapos5mobile.controller.sale.CSale
import com.jalvarel.adapos5mobile.model.CmlQuotaresult
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultCheckStock
import com.jalvarel.adapos5mobile.model.Sale.cmlGetPmtSug
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Cart
import com.jalvarel.adapos5mobile.model.Sale.cmlPromotion
import com.jalvarel.adapos5mobile.model.Sale.cmlSuggest
import com.jalvarel.adapos5mobile.model.Stock.cmlReqChkStock
import com.jalvarel.adapos5mobile.model.Stock.cmlReqChkStock_raItem
import com.jalvarel.adapos5mobile.model.Stock.cmlResChkStockObject
import com.jalvarel.adapos5mobile.model.cmlCheckApiType
import com.jalvarel.adapos5mobile.model.cmlCheckSubtotal
import com.jalvarel.adapos5mobile.model.cmlDownloadKeyBoard
import com.jalvarel.adapos5mobile.model.cmlResponeCheckstkall
import com.jalvarel.adapos5mobile.utilities.CBusProvider
import com.jalvarel.adapos5mobile.utilities.CCheckAPI
import com.jalvarel.adapos5mobile.utilities.CEncrypt
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.google.gson.GsonBuilder

import java.text.DecimalFormat
import java.util.concurrent.CountDownLatch

import ru.nikartm.support.ImageBadgeView

class C08Sale_Cart :Fragment(), View.OnClickListener, CQuickAction.OnActionItemClickListener, CQuickAction.OnDismissListener,
    CSale.cmlResultStock {
    /**
     * Shared database wrapper from CVB; getAll maps query rows into model objects and oSqliteDB
     * runs raw SQL statements.
     */
    var oC_AdaAccDB = CVB.oVB_AdaDB
    var oC_CSP = CSP()
    var oC_Sale = CSale()
    /**
     * Cart line being edited; onResume reloads it from CVB.aoVB_CartItem, and C_CALxTotal writes
     * its quantity back to the sale tables and to CVB.aoVB_Pdt.
     */
    var oC_Pdt: cmlPdt_Cart = cmlPdt_Cart()
    /**
     * Filled by C_APIaCheck from the first matching API entry; C_CHKbSubTotalCheckStock uses
     * element 1 as the base URL, so the list needs at least two elements before that check runs.
     */
    var atC_APIDetail: ArrayList<String> = ArrayList()
    /**
     * Shared by every instance and by the nested task: nC_Click is reset to -1 on resume and on
     * popup dismiss, bC_DisableDisChg is set true on resume, and bC_Processing is cleared when
     * checkout starts and set again once the promotion task finishes.
     */
    companion object {
        var nC_Click = -1
        var bC_DisableDisChg = true
        var bC_Processing = true
    }
    /**
     * Function-key rows loaded by C_DWNxKeyBoard; the popup position pnPos in onItemClick and the
     * enable index in C_DWNxKeyBoard both index this list.
     */
    var aoFucnDt: ArrayList<cmlDownloadKeyBoard> = ArrayList()
    var cC_Qty = 1.0
    var nC_ItemClickPosition = -1
    var nC_Position = -1
    /**
     * Function keys are loaded into the popup only while this is not "4".
     */
    var tSta = ""
    var nC_DisType = 0
    /**
     * Sum of FCXsdNet over the cart, set by C_SETxCartList and copied to CVB.cVB_TotalCal by
     * C_CALxTotal.
     */
    var cC_Total: Double = 0.toDouble()
    /**
     * onItemClick acts only while this is 0.
     */
    var cC_SelectMenu = 0
    /**
     * Created in C_DWNxKeyBoard, which runs in onViewCreated before the total label can be clicked
     * to show it.
     */
    lateinit var oC_PdtFuncMenu: CQuickAction
    interface C08SCListener {
        fun C_SETxChangePrice(ptPdtCode: String, pnSta: Int, pnValue: Double)
    }
    /**
     * Runs the promotion calculation off the main thread and navigates when it is done. Execute it
     * with the owning fragment as the first argument, because doInBackground keeps that fragment
     * in oC_FragmentMng for the transaction in onPostExecute. With pbEditQuota false, detail rows
     * are prepared and the passes are chosen from the promotion table. With true, TTmpPD and
     * TTmpPmtExc are cleared and the passes run directly.
     */
    class CAsyncCalPmt(pbEditQuota: Boolean, poProgressBar: ProgressBar) : AsyncTask<Fragment, Void, Void>() {
        val oC_AdaDB = CVB.oVB_AdaDB
        lateinit var oC_PmtSug: cmlGetPmtSug
        var oC_Progress: ProgressBar = poProgressBar
        var bC_EditQuota: Boolean = false
        var oC_CSP = CSP()
        /**
         * Results of the last C_PRCoCalPmt call that returned data; they stay null if every call
         * fails or none runs.
         */
        var aoC_Pmt: ArrayList<cmlPromotion>? = null
        var aoC_Sug: ArrayList<cmlSuggest>? = null
        /**
         * Price-group pass flag; a new instance starts false, so the edit-quota path in
         * doInBackground runs only pass "2" unless this is set before execute.
         */
        var bC_CalPmtPrice: Boolean = false
        lateinit var oC_FragmentMng: Fragment
        init {
            bC_EditQuota = pbEditQuota
        }
        /**
         * Runs on the main thread before doInBackground, so the progress bar is visible for the
         * whole calculation.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            oC_Progress.visibility = View.VISIBLE
            oC_CSP.C_WRIxLogToFileTime("Start Async CalPmt")
        }
        /**
         * Runs on a worker thread, so all promotion queries and table writes below stay off the
         * main thread.
         */
        override fun doInBackground(vararg poFragment: Fragment?): Void? {
            oC_FragmentMng = poFragment[0]!!
            // Document type "9" skips all promotion work, and both result lists then stay null for
            // onPostExecute.
            if (CVB.tVB_DocType.equals("9")) return null
            if (!bC_EditQuota) {
                // Normal path: prepare promotion rows from this document's temporary detail table,
                // then choose and run the passes.
                val promptmp = CPreparePromotion()
                promptmp.C_PRCxPrepareDT(
                    CVB.tVB_TmpSalDT,
                    CVB.tVB_SaleDocNo
                )
                C_ChkxPmtPriGrp()
            } else {
                // Quota edit path: earlier promotion results are cleared before recalculating.
                oC_AdaDB.oSqliteDB.execSQL("DELETE FROM TTmpPD")
                oC_AdaDB.oSqliteDB.execSQL("DELETE FROM TTmpPmtExc")
                // Pass "1" covers price-group promotions; only when it returns no promotions does
                // the code fall back to the discount pass "2", and only if discount promotions
                // exist.
                if (bC_CalPmtPrice) {
                    C_PRCoCalPmt("1")
                    if (aoC_Pmt!!.size <= 0) {
                        bC_CalPmtPrice = false
                        if (CVB.bVB_PmtDis) {
                            C_PRCoCalPmt("2")
                            aoC_Pmt?.let {
                                C_PRCbINSPmtPD(it)
                            }
                        }
                    }
                } else {
                    C_PRCoCalPmt("2")
                    aoC_Pmt?.let {
                        C_PRCbINSPmtPD(it)
                    }
                }
            }
            return null
        }
        /**
         * Runs on the main thread. Reloads the sale document, writes its summary to the header and
         * refreshes the before-discount totals in CVB. It then opens C09Promotion when any
         * promotion or suggestion was found and C09Subtotal otherwise. Only the subtotal
         * transaction is added to the back stack.
         */
        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            try {
                oC_Progress.visibility = View.GONE
                val payment = CPayment()
                payment.C_CALxLoadSalDoc(CVB.tVB_SaleDocNo)
                payment.C_PRCxSummarry2HD()
                // C_GETxB4DisChg reads only CVB and the database, so a fresh instance without a
                // view can run it.
                C08Sale_Cart().C_GETxB4DisChg()
                if (!CVB.tVB_DocType.equals("9"))
                    C09Subtotal().C_DELxTotalList()
                // The subtotal branch needs both lists non-null and empty. If either is null, the
                // comparison is false and the !! in the promotion branch throws. Control then
                // reaches the catch block, which opens C09Subtotal; this is the path taken after
                // the document-type "9" early return.
                if ((aoC_Pmt?.size == 0) && (aoC_Sug?.size == 0)) {
                    val subtotal = C09Subtotal()
                    oC_FragmentMng.fragmentManager?.let {
                        it.beginTransaction().replace(R.id.ofl01Content, subtotal)
                            .addToBackStack(null)
                            .commit()
                    }
                } else {
                    val promotion = C09Promotion(aoC_Pmt!!, aoC_Sug!!)
                    oC_FragmentMng.fragmentManager?.let {
                        it.beginTransaction().replace(R.id.ofl01Content, promotion)
                            .commit()
                    }
                }
                // Restores the flag that onClick cleared when checkout began.
                bC_Processing = true
            } catch (e: Exception) {
                e.printStackTrace()
                val subtotal = C09Subtotal()
                oC_FragmentMng.fragmentManager?.let {
                    it.beginTransaction().replace(R.id.ofl01Content, subtotal)
                        .addToBackStack(null)
                        .addToBackStack(null)
                        .commit()
                }
                bC_Processing = true
            }
        }
        /**
         * Sets CVB.bVB_PmtDis and CVB.bVB_PmtPriGrp from the promotion table. C_PRCxCoPmt then
         * starts with the price-group pass when any get-type '4' promotion exists, or with the
         * discount pass when only other types exist. With no promotions at all, nothing is
         * calculated and both lists stay null.
         */
        fun C_ChkxPmtPriGrp() {
            C_PRCxPdtPmt()
            if (CVB.bVB_PmtPriGrp) {
                bC_CalPmtPrice = true
                C_PRCxCoPmt()
            } else if (CVB.bVB_PmtDis) {
                bC_CalPmtPrice = false
                C_PRCxCoPmt()
            }
        }
        //Procedure for calculate promotion part
        fun C_PRCxCoPmt() {
            // The discount pass is always preceded by C_DATxUpdateQuotaPmt, which trims
            // quota-limited promotions to the current balances. If pass "1" leaves the list null,
            // the !! throws and the exception is only printed, so no later pass runs.
            try {
                if (bC_CalPmtPrice) {
                    C_PRCoCalPmt("1")
                    if (aoC_Pmt!!.size <= 0) {
                        bC_CalPmtPrice = false
                        C_DATxUpdateQuotaPmt()
                        if (CVB.bVB_PmtDis) {
                            C_PRCoCalPmt("2")
                            aoC_Pmt?.let {
                                C_PRCbINSPmtPD(it)
                            }
                        }
                    }
                } else {
                    C_DATxUpdateQuotaPmt()
                    C_PRCoCalPmt("2")
                    aoC_Pmt?.let {
                        C_PRCbINSPmtPD(it)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Asks CCalculatePromotion for promotions by branch, document, member and price list;
         * ptStaPmtPrice selects the pass. The fields are replaced only on a non-null result, so a
         * null result keeps the values from an earlier pass.
         */
        fun C_PRCoCalPmt(ptStaPmtPrice: String) {
            try {
                val call_prm = CCalculatePromotion(
                    CVB.tVB_BchCode,
                    CVB.tVB_SaleDocNo,
                    CVB.tVB_MemberCode,
                    CVB.tVB_PplCode,
                    ptStaPmtPrice,
                    "SKC"
                )
                val getPmtSug: cmlGetPmtSug? = call_prm.PRCoStartQuery()
                getPmtSug?.let {
                    oC_PmtSug = it
                    aoC_Pmt = it.aoPmt
                    aoC_Sug = it.aoSug
                }
            } catch (e: Exception) {
                oC_CSP.C_WRIoLog4J(javaClass, 1)
            }
        }
        /**
         * Two COUNT queries on TPMTPmt: rows with FTPgtStaGetType '4' set the price-group flag,
         * and any other type sets the discount flag. Example: three rows of types '1', '4' and '4'
         * make both flags true. On error, the flags keep their previous values.
         */
        fun C_PRCxPdtPmt() {
            try {
                val oDtc =
                    oC_AdaDB.get("SELECT COUNT(FTPgtStaGetType) AS FTPgtStaGetType FROM TPMTPmt WHERE FTPgtStaGetType != '4'")
                oDtc.moveToFirst()
                CVB.bVB_PmtDis =
                    (oDtc.getInt(oDtc.getColumnIndex("FTPgtStaGetType")) > 0)
                val oDtp =
                    oC_AdaDB.get("SELECT COUNT(FTPgtStaGetType) AS FTPgtStaGetType FROM TPMTPmt WHERE FTPgtStaGetType = '4'")
                oDtp.moveToFirst()
                CVB.bVB_PmtPriGrp =
                    (oDtp.getInt(oDtp.getColumnIndex("FTPgtStaGetType")) > 0)
            } catch (e: Exception) {
                oC_CSP.C_WRIoLog4J(javaClass, 1)
            }
        }

        /**
         * Replaces this document's rows in the temporary promotion table: rows for the branch and
         * document of the first promotion are deleted, then one row is inserted per promotion. An
         * empty list changes nothing, so any old rows remain.
         */
        fun C_PRCbINSPmtPD(paoPmt: ArrayList<cmlPromotion>) {
            if (paoPmt.size > 0) {
                val tQuery =
                    ("\n                DELETE FROM ${CVB.tVB_TmpSalPD}" +
                            "\n                WHERE FTBchCode = ?" +
                            "\n                AND FTXshDocNo = ?\n            ")
                        .trimIndent()
                // Deletion uses only the first element's branch and document, so all promotions in
                // the list are taken to share them.
                oC_AdaDB.oSqliteDB.execSQL(tQuery, arrayOf<Any?>(paoPmt[0].FTBchCode, paoPmt[0].FTXshDocNo))

                var row = ""
                for (cPmt in paoPmt) {
                    // row holds the formatted point value and carries over to the next promotion
                    // when the text is empty.
                    val tv_score: String = cPmt.FCXpdPoint.toString()
                    if (tv_score.isNotEmpty()) {
                        row = oC_CSP.C_SETtNumberFormat(cPmt.FCXpdPoint)
                    }

                    // The statement has twenty-five columns and twenty-five placeholders; the
                    // argument array below is positional and must follow the same order.
                    val query =
                        ("\n                    INSERT INTO ${CVB.tVB_TmpSalPD}" +
                                "\n                        (FTBchCode ,FTXshDocNo ,FTPmhDocNo ,FNXsdSeqNo" +
                                "\n                        ,FTPmdGrpName,FTPdtCode,FTPunCode,FCXsdQty" +
                                "\n                        ,FCXsdQtyAll,FCXsdSetPrice ,FCXsdNet ,FCXpdGetQtyDiv " +
                                "\n                        ,FTXpdGetType,FCXpdGetValue,FCXpdDis,FCXpdPerDisAvg " +
                                "\n                        ,FCXpdDisAvg,FCXpdPoint,FTXpdStaRcv,FTPplCode,FTXpdCpnText,FTCpdBarCpn" +
                                "\n                        ,FTSplCode,FDXpdPntStart,FDXpdPntExpired)   --*Dev 65-01-19" +
                                "\n                        VALUES (?,?,?,?" +
                                "\n                        ,?,?,?,?" +
                                "\n                        ,?,?,?,?" +
                                "\n                        ,?,?,?" +
                                ",?" +
                                "\n                        ,?,?,?,?" +
                                "\n                        ,?,?" +
                                "\n                        ,?,?,?)  --*Dev 65-01-19" +
                                "\n                ").trimIndent()
                    oC_AdaDB.oSqliteDB.execSQL(
                        query,
                        arrayOf<Any?>(
                            cPmt.FTBchCode, cPmt.FTXshDocNo, cPmt.FTPmhCode, cPmt.FNSdtSeqNo,
                            cPmt.FTPmdGrpName, cPmt.FTPdtCode, cPmt.FTPunCode, cPmt.FCXsdQty,
                            cPmt.FCXsdQtyAll, cPmt.FCXsdSetPrice, cPmt.FCXsdNet, cPmt.FCXpdGetQtyDiv,
                            cPmt.FTXpdGetType, cPmt.FCXpdGetValue, cPmt.FCXpdDis,
                            cPmt.FCXdtPerDisAvg,
                            cPmt.FCXdtDisAvg, row, cPmt.FTXpdStaRcv, cPmt.FTPplCode,
                            cPmt.FTPgtCpnText, cPmt.FTCpdBarCpn,
                            cPmt.FTSplCode, cPmt.FDXpdPntStart, cPmt.FDXpdPntExpired
                        )
                    )

                }

            }
        }
        /**
         * Limits quota-checked promotions in TPMTPmtTmp to the quotas in CVB.aoVB_Quota. Every
         * quota-checked row is first marked with FCPbyMaxValue -1. Each quota with a positive
         * balance then sets max = min * balance and FTPmhStaLimitCst '1' on rows whose
         * FTPmdRefCode matches its material number. Rows still at -1 are deleted. Example: min 2
         * with balance 3 gives max 6.
         */
        fun C_DATxUpdateQuotaPmt() {
            var Query =
                "UPDATE TPMTPmtTmp" +
                        "\nSET FCPbyMaxValue = -1" +
                        "\nWHERE FTPmhStaChkQuota = '1'"
            oC_AdaDB.oSqliteDB.execSQL(Query)
            if (CVB.aoVB_Quota != null && CVB.aoVB_Quota.size > 0) {
                for (quotaunit: CmlQuotaresult in CVB.aoVB_Quota) {
                    // Quotas with a zero or negative balance are skipped, so their promotions stay
                    // at -1 and are deleted below, as are promotions with no quota entry.
                    if (oC_CSP.C_SETcNumberFormat(quotaunit.tQtyBal) > 0) {
                        Query =
                            ("\n                    UPDATE TPMTPmtTmp" +
                                    "\n                    SET FCPbyMaxValue = FCPbyMinValue * CAST(" +
                                    "?" + " AS Double)" +
                                    "\n                    ,FTPmhStaLimitCst = '1'" +
                                    "\n                    WHERE FTPmhStaChkQuota = '1'" +
                                    "\n                    AND FTPmdRefCode = ?" +
                                    "\n                ").trimIndent()
                        // The balance is bound as text and cast to Double by SQLite inside the
                        // statement.
                        oC_AdaDB.oSqliteDB.execSQL(Query, arrayOf<Any?>(quotaunit.tQtyBal, quotaunit.tMatNo))
                    }
                }
            }
            Query =
                "DELETE FROM TPMTPmtTmp" +
                        "\nWHERE FTPmhStaChkQuota = '1'" +
                        "\nAND FCPbyMaxValue = -1 ;"
            oC_AdaDB.oSqliteDB.execSQL(Query)
        }

        /**
         * Throws UninitializedPropertyAccessException if no calculation has returned a result yet,
         * because oC_PmtSug is lateinit.
         */
        fun C_GEToPmtSug(): cmlGetPmtSug {
            return oC_PmtSug
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val oCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back presses are ignored on this screen
            }
        }
        // The callback is tied to this fragment's lifecycle, so back is blocked only while the
        // fragment is started, and the callback is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, oCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.w08sale_cart, container,false)
    }
    /**
     * Order matters: C_SETxInitial sets the list's layout manager before C_SETxCartList attaches
     * the adapter, C_DWNxKeyBoard creates the popup the total label opens, and C_APIaCheck("1")
     * fills atC_APIDetail for the online stock check.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvPdt = view.findViewById<View>(R.id.orv08cart_item) as RecyclerView
        C_SETxInitial()
        C_DWNxKeyBoard()
        C_SETxCartList()
        C_APIaCheck("1")
        // Clears discount data held by C09Subtotal unless its bC_PPRefresh flag is set.
        if (!C09Subtotal.bC_PPRefresh)
            C09Subtotal().C_DELDisData()
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.oivCNBillCcl).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.oivCNBillCof).setOnClickListener(this)
        // Sets the print-slip flags from the current role.
        C_CHKxPreview()
    }

    /**
     * Runs on first show and on every return from another screen. It reloads the edited item and
     * the cart and recalculates totals unless returning from a quantity change. It rebuilds the
     * view after a void, reloads the function keys, redraws customer details and resumes a
     * function key that needed a password. Any exception is only logged.
     */
    override fun onResume() {
        super.onResume()
        try {
            bC_DisableDisChg = true
            oC_Pdt = CVB.aoVB_CartItem
            C_SETxCartList()
            nC_Click = -1
            requireView().findViewById<RecyclerView>(R.id.orv08cart_item).adapter?.notifyDataSetChanged()
            // When CVB.bVB_FromChangQTY is set, this refresh is skipped; otherwise
            // C_CALxTotal(true) runs no SQL and only copies cC_Total to CVB.cVB_TotalCal and syncs
            // CVB.aoVB_Pdt quantities.
            if (!CVB.bVB_FromChangQTY) {
                C_CALxTotal(true)
            }
            // Detaching and reattaching rebuilds this fragment's view, which reruns onViewCreated;
            // clearing the flag makes this happen once per void.
            if (CVB.bVB_FromVoid) {
                getFragmentManager()!!.beginTransaction().detach(this).attach(this).commit()
                CVB.bVB_FromVoid = false
            }
            C_DWNxKeyBoard()
            // Customer display: a member code adds a "* " prefix and colour, and document type "9"
            // shows the document number in red. Points are formatted with toDec using
            // CVB.tVB_ADecPntShow. C_SETxInitial draws the same state when the view is created.
            if (!CVB.tVB_CstName.equals("")) {
                if(!CVB.tVB_MemberCode.isNullOrEmpty()){
                    if(!CVB.tVB_DocType.equals("9")){
                        requireView().findViewById<TextView>(R.id.otv08customername).text =
                            "* " + CVB.tVB_CstName.toString()
                        requireView().findViewById<TextView>(R.id.otv08customername)
                            .setTextColor(Color.parseColor("#49cfd1"))

                        requireView().findViewById<TextView>(R.id.otv08pointnum).text =
                            oC_CSP.C_SETcNumberFormat(CVB.nVB_CstPoint.toString())
                                .toDec(CVB.tVB_ADecPntShow!!.toInt()).toString()
                    }else{
                        requireView().findViewById<TextView>(R.id.otv08customername).text =
                            "* " + CVB.tVB_CstName.toString()
                        requireView().findViewById<TextView>(R.id.otv08customername)
                            .setTextColor(Color.parseColor("#49cfd1"))
                        requireView().findViewById<TextView>(R.id.otv08saledocno)
                            .setTextColor(Color.parseColor("#FF0000"))
                        requireView().findViewById<TextView>(R.id.otv08pointnum).text =
                            oC_CSP.C_SETcNumberFormat(CVB.nVB_CstPoint.toString())
                                .toDec(CVB.tVB_ADecPntShow!!.toInt()).toString()
                    }
                }else{
                    if(!CVB.tVB_DocType.equals("9")){
                        requireView().findViewById<TextView>(R.id.otv08customername).text =
                            CVB.tVB_CstName.toString()
                        requireView().findViewById<TextView>(R.id.otv08pointnum).text =
                            oC_CSP.C_SETcNumberFormat(CVB.nVB_CstPoint.toString())
                                .toDec(CVB.tVB_ADecPntShow!!.toInt()).toString()
                    }else{

                        requireView().findViewById<TextView>(R.id.otv08saledocno)
                            .setTextColor(Color.parseColor("#FF0000"))
                        requireView().findViewById<TextView>(R.id.otv08customername).text =
                            CVB.tVB_CstName.toString()
                        requireView().findViewById<TextView>(R.id.otv08pointnum).text =
                            oC_CSP.C_SETcNumberFormat(CVB.nVB_CstPoint.toString())
                                .toDec(CVB.tVB_ADecPntShow!!.toInt()).toString()
                    }
                }

            } else {
                if(CVB.tVB_DocType.equals("9"))
                    requireView().findViewById<TextView>(R.id.otv08saledocno).setTextColor(Color.parseColor("#FF0000"))
            }
            // Set after a password login for a function key the role could not use;
            // CVB.tVB_SysCode, stored in onItemClick, names the key to run now.
            if (CVB.bVB_PwdCheck) {
                CVB.bVB_PwdCheck = false
                C_SETxItemSelect(CVB.tVB_SysCode)
            }
        }catch (e:Exception){
            Log.d("test","resume ${e}")
        }
    }

    /**
     * Runs with onDestroyView, so C_PRCxCloseDB is called twice when the fragment is finally
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.d("************","Destroy C08Sale_Cart")
        oC_Sale.C_PRCxCloseDB()
    }

    /**
     * Also runs on each view teardown, including a replace that keeps this fragment on the back
     * stack, so C_PRCxCloseDB runs whenever the cart view goes away, not only on final destroy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        Log.d("************","Destroy View C08Sale_Cart")
        oC_Sale.C_PRCxCloseDB()
    }

    override fun onClick(poView: View?) {
        when (poView?.id) {
            // Shows the function-key popup built by C_DWNxKeyBoard.
            R.id.otv08total -> {
                oC_PdtFuncMenu.show(poView)
            }
            R.id.oivCNBillCcl -> {
                requireView().findViewById<View>(R.id.ovw08holdbill).visibility = View.GONE
            }
            R.id.oivCNBillCof -> {
                val tHead = requireView().findViewById<TextView>(R.id.otvCNTitle).text.toString()
                if(tHead == getString(R.string.t08freetitle)){

                }
            }
            R.id.oibCNCenter -> {
                // Posts "Sale" on the shared event bus; the reaction depends on its subscribers.
                CBusProvider.getInstance().post("Sale")
            }
            // Checkout compares the displayed total with CVB.cVB_AmtSmallBill. Above it, a stock
            // check chosen by CVB.tVB_WahStaChkStk runs, and CAsyncCalPmt starts on success. Equal
            // to it, the cashier is warned if the cart has quantity and told payment is impossible
            // if not. Below it, payment is refused. Example: a total of 50 with a small bill of
            // 100 shows the cannot-pay error.
            R.id.oibCNback -> {
                val relativeLayout = requireView().findViewById<RelativeLayout>(R.id.orl08sale_cart)
                // The layout is made clickable again at the end of this handler, before the
                // background task finishes.
                relativeLayout.isClickable = false

                bC_Processing = false

                if (oC_CSP.C_SETcNumberFormat(
                        requireView().findViewById<TextView>(R.id.otv08total_value).text
                    ) > oC_CSP.C_SETcNumberFormat(CVB.cVB_AmtSmallBill)) {
                    // "1" skips stock checks, "3" uses the online check picked by
                    // C_CHKbTypeAPIChkStock, and "2" checks local stock; any other value starts
                    // nothing.
                    if (CVB.tVB_WahStaChkStk != "1") {
                        if (CVB.tVB_WahStaChkStk == "3") {
                            // AscynLoad AsynCalPmt
                            if (C_CHKbTypeAPIChkStock()) {
                                CAsyncCalPmt(
                                    false,
                                    requireView().findViewById(R.id.c08loading)
                                ).execute(this)
                            }
                        } else if (CVB.tVB_WahStaChkStk == "2") {
                            if (C_CHKbStkLocalAll())
                                CAsyncCalPmt(
                                    false,
                                    requireView().findViewById(R.id.c08loading)
                                ).execute(this)
                        }
                    } else {
                        // AscynLoad AsynCalPmt
                        CAsyncCalPmt(
                            false,
                            requireView().findViewById(R.id.c08loading)
                        ).execute(this)
                    }
                } else if (oC_CSP.C_SETcNumberFormat(requireView().findViewById<TextView>(R.id.otv08total_value).text) == oC_CSP.C_SETcNumberFormat(
                        CVB.cVB_AmtSmallBill
                    )
                ) {
                    // Sums quantities from CVB.aoVB_Pdt rather than the database cart; a positive
                    // sum lets the warning dialog continue to checkout on accept.
                    var cSumQty = 0.0
                    for (oQtyValue in CVB.aoVB_Pdt)
                        cSumQty += oQtyValue.FCXsdQty
                    if (cSumQty > 0) {
                        val msg = getString(R.string.tlowsmallbill)
                        C_ALTxMSGNext(msg)
                    } else {
                        val msg = getString(R.string.t08cannotpay)
                        C_ALTxMSGError(msg)
                    }
                } else {
                    val msg = getString(R.string.t08cannotpay)
                    C_ALTxMSGError(msg)
                }
                requireView().findViewById<RelativeLayout>(R.id.orl08sale_cart).isClickable = true
            }
        }
    }

    /**
     * Handles a function-key choice from the popup; pnPos indexes aoFucnDt. If the role allows the
     * key, C08FilterByOption opens, but discount keys KB014 to KB017 first need at least one
     * discountable cart row. If the role does not allow it, the key is stored in CVB and the
     * password login screen opens, and onResume later calls C_SETxItemSelect.
     */
    override fun onItemClick(poSource: CQuickAction?, pnPos: Int, pnActionId: Int) {
        try {
            if (cC_SelectMenu == 0) {
                val option = C08FilterByOption(aoFucnDt[pnPos].FTSysCode)
                if(C_GETbCHKUserRole(aoFucnDt[pnPos].FTSysCode)){
                    if(aoFucnDt[pnPos].FTSysCode in setOf("KB014","KB015","KB016","KB017")){
                        // Discount keys reload the cart with only rows that allow discounts
                        // (FTXsdStaAlwDis '1') and are not status '4', and C08FilterByOption works
                        // on that narrowed list.
                        val cQueryDT =
                            "FROM ${CVB.tVB_TmpSalDT} SDT"
                        val cQueryWhere =
                            "WHERE SDT.FTXshDocNo = '${CVB.tVB_SaleDocNo}' AND FTXsdStaPdt<>'4'"
                        CVB.aoVB_Cart.clear()
                        CVB.aoVB_Cart = oC_AdaAccDB.getAll(
                            cmlPdt_Cart::class.java, "SELECT IFNULL(SDT.FTXsdPdtName,PDT.FTPdtName) as FTPdtName,PDT.FTPdtCode,PDT.FTBarCode,\n" +
                            "FNXsdSeqNo,\n" +
                            "FCXsdQty,\n" +
                            "FCXsdFactor,\n" +
                            "FCXsdNet,FCXsdSetPrice,\n" +
                            "FCXsdDis,\n" +
                            "FCXsdChg,PDT.FTPunName as FTPunName\n" +
                            "${cQueryDT}\n" +
                            "LEFT JOIN TPSMPdt PDT ON SDT.FTXsdBarCode = PDT.FTBarCode AND SDT.FTPdtCode = PDT.FTPdtCode\n" +
                            "${cQueryWhere}\n" +
                            "AND FTXsdStaAlwDis='1' "
                        )
                        if (CVB.aoVB_Cart.size > 0) {
                            val transaction = fragmentManager!!.beginTransaction()
                            transaction.replace(R.id.ofl01Content, option)
                            transaction.addToBackStack(null)
                            transaction.commit()
                        } else {
                            val msg = getString(R.string.t08_sale_no_items_for_discount)
                            C_ALTxMSGError(msg)
                            C_SETxCartList()
                            // With nothing to discount, the cart is reloaded in full and the view
                            // is rebuilt so the list shows every row again.
                            fragmentManager!!.beginTransaction().detach(this).attach(this).commit()
                        }
                    }else {
                        val transaction = fragmentManager!!.beginTransaction()
                        transaction.replace(R.id.ofl01Content, option)
                        transaction.addToBackStack(null)
                        transaction.commit()
                    }
                }else{
                    CVB.tVB_SysCode = aoFucnDt[pnPos].FTSysCode
                    CVB.tVB_FromFragment = "C08Sale"
                    C_SETxFragmentLogin()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks CSP whether the current role CVB.tVB_RolCode may use the key under the SALESTD module.
     */
    fun C_GETbCHKUserRole(t_FTSysCode: String) : Boolean{
        var bCanUse: Boolean = false
        bCanUse = oC_CSP.C_GETbUserRoleFunc(t_FTSysCode , "SALESTD" , CVB.tVB_RolCode)
        return bCanUse
    }

    /**
     * Opens C44Login_Pwd and keeps this fragment on the back stack so the cashier returns here.
     */
    fun C_SETxFragmentLogin(){
        val option = C44Login_Pwd()
        val transaction = fragmentManager!!.beginTransaction()
        transaction.replace(R.id.ofl01Content, option)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Same key handling as onItemClick without the role check, called from onResume after the
     * password login.
     */
    fun C_SETxItemSelect(tSysCode: String) {
        val option = C08FilterByOption(tSysCode)
        if(tSysCode in setOf("KB014","KB015","KB016","KB017")){
            val cQueryDT = "FROM ${CVB.tVB_TmpSalDT} SDT"
            val cQueryWhere = "WHERE SDT.FTXshDocNo = '${CVB.tVB_SaleDocNo}' AND FTXsdStaPdt<>'4'"
            CVB.aoVB_Cart.clear()
            CVB.aoVB_Cart = oC_AdaAccDB.getAll(
                cmlPdt_Cart::class.java, "SELECT IFNULL(SDT.FTXsdPdtName,PDT.FTPdtName) as FTPdtName,PDT.FTPdtCode,PDT.FTBarCode,\n" +
                "FNXsdSeqNo,\n" +
                "FCXsdQty,\n" +
                "FCXsdFactor,\n" +
                "FCXsdNet,FCXsdSetPrice,\n" +
                "FCXsdDis,\n" +
                "FCXsdChg,PDT.FTPunName as FTPunName\n" +
                "${cQueryDT}\n" +
                "LEFT JOIN TPSMPdt PDT ON SDT.FTXsdBarCode = PDT.FTBarCode AND SDT.FTPdtCode = PDT.FTPdtCode\n" +
                "${cQueryWhere}\n" +
                "AND FTXsdStaAlwDis='1' "
            )
            if (CVB.aoVB_Cart.size > 0) {
                val transaction = fragmentManager!!.beginTransaction()
                transaction.replace(R.id.ofl01Content, option)
                transaction.addToBackStack(null)
                transaction.commit()
            } else {
                val msg = getString(R.string.t08_sale_no_items_for_discount)
                C_ALTxMSGError(msg)
                C_SETxCartList()
                val transaction = fragmentManager!!.beginTransaction()
                transaction.detach(this).attach(this).commit()
            }
        }else {
            val transaction = fragmentManager!!.beginTransaction()
            transaction.replace(R.id.ofl01Content, option)
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    override fun C_GETxResStockSetOnline(pbStock: Boolean?) {
        TODO("Not yet implemented")
    }

    /**
     * Lists each short product code on its own line after the not-enough message.
     */
    override fun C_GETxResStockNotEnoughList(paoItem: ArrayList<cmlReqChkStock_raItem>) {
        var msg: String = ""
        for (items in paoItem) {
            msg = msg + "\n " + items.rtPdtCode
        }
        msg = getString(R.string.t08pdtnotenoughtlist) + msg
        C_ALTxMSGError(msg)
    }

    override fun C_GETxResFilterOnline(paoInterChange: ArrayList<CResultCheckStock>?) {
        TODO("Not yet implemented")
    }

    override fun C_GETxResStockNotEnough(poItem: cmlResChkStockObject) {
        TODO("Not yet implemented")
    }

    /**
     * Sets the header, buttons and listeners, fills in the document number and customer details,
     * and prepares the list's divider, layout manager and fixed size. It must run once per view
     * before C_SETxCartList; running it twice on one view would add a second divider decoration.
     */
    fun C_SETxInitial() {
        requireView().findViewById<TextView>(R.id.otvCNHead).text =
            getText(R.string.t08selectlist)
        requireView().findViewById<ImageButton>(R.id.oibCNback).setImageResource(R.drawable.pcn_back_32)
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setImageResource(R.drawable.pcn_more)
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).visibility = View.VISIBLE
        requireView().findViewById<ImageButton>(R.id.oibCNback).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.otv08total).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.ocl08fun_right).setOnClickListener(this)
        requireView().findViewById<ImageBadgeView>(R.id.oiv08cart).setImageResource(R.drawable.pnc_right)
        requireView().findViewById<ImageView>(R.id.oiv08icontcg).visibility = View.GONE

        requireView().findViewById<TextView>(R.id.otv08saledocno).text = CVB.tVB_SaleDocNo
        if (!CVB.tVB_CstName.equals("")) {
            if(!CVB.tVB_MemberCode.isNullOrEmpty()){
                if(!CVB.tVB_DocType.equals("9")){
                    requireView().findViewById<TextView>(R.id.otv08customername).text =
                        "* " + CVB.tVB_CstName.toString()
                    requireView().findViewById<TextView>(R.id.otv08customername)
                        .setTextColor(Color.parseColor("#49cfd1"))
                    requireView().findViewById<TextView>(R.id.otv08pointnum).text =
                        oC_CSP.C_SETcNumberFormat(CVB.nVB_CstPoint.toString())
                            .toDec(CVB.tVB_ADecPntShow!!.toInt()).toString()

                }else{
                    requireView().findViewById<TextView>(R.id.otv08customername).text =
                        "* " + CVB.tVB_CstName.toString()
                    requireView().findViewById<TextView>(R.id.otv08customername)
                        .setTextColor(Color.parseColor("#49cfd1"))
                    requireView().findViewById<TextView>(R.id.otv08saledocno)
                        .setTextColor(Color.parseColor("#FF0000"))
                    requireView().findViewById<TextView>(R.id.otv08pointnum).text =
                        oC_CSP.C_SETcNumberFormat(CVB.nVB_CstPoint.toString())
                            .toDec(CVB.tVB_ADecPntShow!!.toInt()).toString()
                }
            }else{
                if(!CVB.tVB_DocType.equals("9")){
                    requireView().findViewById<TextView>(R.id.otv08customername).text =
                        CVB.tVB_CstName.toString()
                    requireView().findViewById<TextView>(R.id.otv08pointnum).text =
                        oC_CSP.C_SETcNumberFormat(CVB.nVB_CstPoint.toString())
                            .toDec(CVB.tVB_ADecPntShow!!.toInt()).toString()
                }else{
                    requireView().findViewById<TextView>(R.id.otv08saledocno)
                        .setTextColor(Color.parseColor("#FF0000"))
                    requireView().findViewById<TextView>(R.id.otv08customername).text =
                        CVB.tVB_CstName.toString()
                    requireView().findViewById<TextView>(R.id.otv08pointnum).text =
                        oC_CSP.C_SETcNumberFormat(CVB.nVB_CstPoint.toString())
                            .toDec(CVB.tVB_ADecPntShow!!.toInt()).toString()
                }
            }

        } else {
            if(CVB.tVB_DocType.equals("9"))
                requireView().findViewById<TextView>(R.id.otv08saledocno).setTextColor(Color.parseColor("#FF0000"))
        }

        requireView().findViewById<RecyclerView>(R.id.orv08cart_item).addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        )
        requireView().findViewById<RecyclerView>(R.id.orv08cart_item).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.orv08cart_item).setHasFixedSize(true)
    }

    /**
     * Rebuilds CVB.aoVB_Cart from every detail row of the document, joined to TPSMPdt for name,
     * code and unit; the row's own name wins when present. Quantities are truncated to Int before
     * summing, while nets are summed as stored. Example: lines with qty 1.5 and 2 and net 30 and
     * 40 show "(3)" items and a total of 70. An empty cart leaves the labels, cC_Total and the
     * adapter unchanged.
     */
    fun C_SETxCartList() {
        val cQueryDT = "FROM ${CVB.tVB_TmpSalDT} SDT"
        val cQueryWhere = "WHERE SDT.FTXshDocNo = '${CVB.tVB_SaleDocNo}'"
        CVB.aoVB_Cart.clear()
        CVB.aoVB_Cart = oC_AdaAccDB.getAll(
            cmlPdt_Cart::class.java,"SELECT IFNULL(SDT.FTXsdPdtName,PDT.FTPdtName) as FTPdtName,PDT.FTPdtCode,PDT.FTBarCode,\n" +
            "FNXsdSeqNo,\n" +
            "FCXsdQty,\n" +
            "FCXsdFactor,\n" +
            "FCXsdNet,FCXsdSetPrice,\n" +
            "FCXsdDis,\n" +
            "FCXsdChg,PDT.FTPunName as FTPunName\n" +
            "${cQueryDT}\n" +
            "LEFT JOIN TPSMPdt PDT ON SDT.FTXsdBarCode = PDT.FTBarCode AND SDT.FTPdtCode = PDT.FTPdtCode\n" +
            "${cQueryWhere}\n"
        )
        if (CVB.aoVB_Cart.size > 0) {
            var nSumQty = 0
            cC_Total = 0.0
            for (cart in CVB.aoVB_Cart) {
                nSumQty += cart.FCXsdQty.toInt()
                cC_Total += cart.FCXsdNet
            }
            CVB.cVB_TotalCal = oC_CSP.C_SETcNumberFormat(cC_Total)
            requireView().findViewById<TextView>(R.id.otv08total_value).text =
                oC_CSP.C_SETtNumberFormat(cC_Total).toString()
            requireView().findViewById<TextView>(R.id.otv08total_count).text =
                getString(R.string.t09itmvalue) + " (" + nSumQty + ")"
            requireView().findViewById<RecyclerView>(R.id.orv08cart_item).adapter =
                C08Sale_Cart_Adapter(CVB.aoVB_Cart!!, requireContext())
        }
    }
    // Check stock through the online stock API
    private fun C_CHKbSubTotalCheckStock(): Boolean {
        // Groups the document's lines that are not status '4' by product and barcode and queries
        // the online stock service for all products in one request. It counts cart items whose
        // available quantity is below the cart quantity. It returns true when there are no lines,
        // or when the call succeeded, no item is short and the response passes the text test;
        // otherwise it shows an error and returns false.
        var tResult = ""
        var tFunc = ""
        var result = false
        var nCountItemNotEnough: Int = 0
        var cMatCode = ""
        val cSloc = CVB.tVB_WahRefNo
        val oHttps = CHttpConnection()

        val tSQL = """
            SELECT FTBchCode,FTXshDocNo,FTPdtCode, FTXsdBarCode, SUM(IFNULL(FCXsdQty,0)) AS FCXsdQty FROM ${CVB.tVB_TmpSalDT}
            WHERE FTBchCode = '${CVB.tVB_BchCode}' AND FTXshDocNo = '${CVB.tVB_SaleDocNo}'
            AND FTXsdStaPdt <> '4'
            GROUP BY FTBchCode,FTXshDocNo,FTPdtCode, FTXsdBarCode
        """.trimIndent()
        // One row per product and barcode; lines with status '4' are excluded.
        val aoItem = oC_AdaAccDB.getAll(cmlCheckSubtotal::class.java, tSQL)
        if (aoItem.size > 0) {
            for (pos in aoItem.indices) {
                if (pos == 0) {
                    cMatCode = "MatNo eq '${aoItem[pos].FTPdtCode}'"
                } else {
                    cMatCode += " or MatNo eq '${aoItem[pos].FTPdtCode}'"
                }
            }
            // Example: products A and B at storage location W give ?$filter=(MatNo eq 'A' or MatNo
            // eq 'B') and Sloc eq 'W'.
            tFunc = "?\$filter=($cMatCode) and Sloc eq '$cSloc'"
            CLog.C_WRIxLog(
                javaClass, 1, "C_CHKbSubTotalCheckStock url call $tFunc"
            )
            // The request runs on a separate thread while the calling thread waits on the latch,
            // so this method returns only after a response or an error.
            val latch = CountDownLatch(1)
            var bError = false
            val thread = Thread {
                try {
                    tResult = oHttps.C_CALtGETJsonFromUrlHttpsSKC(atC_APIDetail[1] + tFunc)
                    val oResult = GsonBuilder().create().fromJson(
                        tResult, cmlResponeCheckstkall::class.java
                    )
                    if (oResult != null) {
                        if(oResult.d.results != null){
                            val aoItemCheck = oResult.d.results
                            for (searchitem in aoItemCheck){
                                // Compares against CVB.aoVB_Pdt, not the grouped query rows, with
                                // both quantities truncated to Int; for example, stock 2.9 against
                                // a cart quantity of 3 counts as short.
                                for (cartitem in CVB.aoVB_Pdt){
                                    if(searchitem.matNo.equals(cartitem.FTPdtCode)){
                                        if(searchitem.matQty.toInt() < cartitem.FCXsdQty.toInt()){
                                            nCountItemNotEnough++
                                        }
                                    }
                                }
                            }
                        }
                    }
                    latch.countDown()
                } catch (e: Exception) {
                    bError = true
                    latch.countDown()
                }
            }
            thread.start()
            latch.await()
            CLog.C_WRIxLog(
                javaClass,
                1,
                "C_CHKbSubTotalCheckStock response nCountForAlt = $nCountItemNotEnough , tResult = $tResult"
            )
            // tResult is compared with "400" as text, in character order, not as a number.
            if (!bError && tResult.isNotEmpty() && nCountItemNotEnough <= 0 && (tResult.length > 5 || tResult < "400")) {
                result = true
            } else {
                // A short item takes precedence over connection errors in the message, and the
                // counter is reset once it has been reported.
                if (nCountItemNotEnough > 0) {
                    val msg = getString(R.string.wcnsomeitembotenough)
                    nCountItemNotEnough = 0
                    C_ALTxMSGError(msg)
                } else {
                    if (tResult >= "400") {
                        val msg = getString(R.string.wcncannotconect) + "[" + tResult + "]"
                        C_ALTxMSGError(msg)
                    } else {
                        val msg = getString(R.string.wcncannotconect)
                        C_ALTxMSGError(msg)
                    }
                }
            }
        } else
            result = true
        return result
    }

    /**
     * Builds one stock request per stock-controlled product (FTPdtStkControl '1') in the document,
     * carrying the summed quantity and the current branch and warehouse. The requests go to
     * CSale.C_CHKbCheckStock, with this fragment as the listener for short-stock callbacks.
     * Returns true when no product needs checking.
     */
    private fun C_CHKbSubTotalChkStockADA(): Boolean { // Check Stock ADAStream
        var result = false
        val aoChkStkList: ArrayList<cmlReqChkStock> = ArrayList()
        val cQuery = """
            SELECT DT.FTBchCode,DT.FTXshDocNo,DT.FTPdtCode, DT.FTXsdBarCode, SUM(IFNULL(DT.FCXsdQty,0)) AS FCXsdQty FROM ${CVB.tVB_TmpSalDT} DT
            LEFT JOIN TPSMPdt PDT ON DT.FTPdtCode = PDT.FTPdtCode
            WHERE DT.FTBchCode = '${CVB.tVB_BchCode}' AND DT.FTXshDocNo = '${CVB.tVB_SaleDocNo}'
            AND DT.FTXsdStaPdt <> '4'
            AND PDT.FTPdtStkControl = '1'
            GROUP BY DT.FTBchCode,DT.FTXshDocNo,DT.FTPdtCode, DT.FTXsdBarCode
        """.trimIndent()
        val aoItem = oC_AdaAccDB.getAll(cmlCheckSubtotal::class.java, cQuery)
        if (aoItem.size > 0) {
            aoItem.forEach {
                val oReqChkStock = cmlReqChkStock()
                oReqChkStock.ptPdtCode = it.FTPdtCode
                oReqChkStock.ptBchCode = CVB.tVB_BchCode
                oReqChkStock.ptWahCode = CVB.tVB_WahCode
                oReqChkStock.ptWahStaType = CVB.tVB_WahStaType
                oReqChkStock.pcQty = it.FCXsdQty.toDouble()
                aoChkStkList.add(oReqChkStock)
            }
            // Mode is "3" when an online check endpoint is configured and "1" otherwise. The
            // result is true only if the check passes and CVB.tVB_WahStaChkStk is "3", which holds
            // on the checkout paths that call this.
            val rFtWahStaChkStk = if (!CVB.tCN_API2CNCheckOnline.equals("")) "3" else "1"
            //Situation rFtWahStaChkStk = 3 checkonline , rFtWahStaChkStk = 1 check local
            result = (CSale().C_CHKbCheckStock(null, "", 0.0, context, this@C08Sale_Cart, rFtWahStaChkStk,"", "1", aoChkStkList) && CVB.tVB_WahStaChkStk == "3")
        } else {
            return true
        }
        return result
    }

    /**
     * Recreates the popup and, unless the document type is "9" or tSta is "4", fills it from the
     * VS/SALESTD function keys. KB006 is added only when C_CHKbHWDrawer finds a drawer. Action ids
     * start at 1 and rise with each key, skipped ones included.
     */
    private fun C_DWNxKeyBoard() {
        val cKeyBoard = CDownloadKeyborad()
        oC_PdtFuncMenu = CQuickAction(activity, 1)
        oC_PdtFuncMenu.setOnActionItemClickListener(this)
        if(!CVB.tVB_DocType.equals("9") && tSta != "4"){
            aoFucnDt = cKeyBoard.CKeyBoardFunc("VS", "SALESTD", "FUNC", 2) as ArrayList<cmlDownloadKeyBoard>
            if (aoFucnDt != null) {
                var nID = 1
                for (item in aoFucnDt) {
                    val actionItem = CActionItem(nID, item.FTGdtName)
                    if(item.FTSysCode == "KB006"){
                        if(C_CHKbHWDrawer()){
                            oC_PdtFuncMenu.addActionItem(actionItem)
                        }
                    }else{
                        oC_PdtFuncMenu.addActionItem(actionItem)
                    }
                    nID++
                }
            }
        }
        // Each key's FTLicStartFinish text is decrypted and split on ';', and fields 2 and 3 are
        // compared with today's yyyy-MM-dd text. The item at the same index is enabled only when
        // field 2 <= today <= field 3. Text comparison orders these fixed-width dates correctly.
        var i = -1
        for (item in aoFucnDt) {
            i++
            val cLicTxt = CEncrypt("2").C_PWDtASE128Decrypt(item.FTLicStartFinish)
            val lqc_t = cLicTxt.split(";")
            if ((lqc_t[3].compareTo(
                    oC_CSP.C_GETtDateNowToString("yyyy-MM-dd")
                ) >= 0)
                && (lqc_t[2].compareTo(
                    oC_CSP.C_GETtDateNowToString("yyyy-MM-dd")
                ) <= 0)
            )
                oC_PdtFuncMenu.setEnableActionItem(i, true)
            else
                oC_PdtFuncMenu.setEnableActionItem(i, false)
        }
    }

    /**
     * Writes the edited line's quantity back and refreshes totals. pbDisChg false updates the
     * detail row through CSale.C_UPDxSalDT; pbFromCQTY true also deletes the line's discount rows
     * and resets its amounts. Then cC_Total is copied to CVB.cVB_TotalCal, every CVB.aoVB_Pdt item
     * with the line's barcode gets the new quantity, and CVB.bVB_FromChangQTY is cleared. Errors
     * are swallowed.
     */
    fun C_CALxTotal(pbDisChg: Boolean, pbFromCQTY: Boolean = false) {
        try {
            val latch = CountDownLatch(1)
            try {
                if (!pbDisChg) {
                    oC_Sale.C_UPDxSalDT(oC_Pdt.FCXsdQty, oC_Pdt.FTPdtCode, oC_Pdt.FTBarCode)
                }
                // After a quantity change, removing the line's discount rows and recomputing from
                // the set price leaves no discount or charge on it. Example: set price 25, factor
                // 12 and qty 3 give FCXsdQtyAll 36, and 75 for FCXsdNet, FCXsdNetAfHD and
                // FCXsdAmtB4DisChg.
                if (pbFromCQTY) {
                    val oSql = StringBuilder()
                    oSql.append(
                        "DELETE FROM " + CVB.tVB_TmpSalDTDis + " WHERE  FTBchCode = " +
                                "'" + CVB.tVB_BchCode + "'"
                    )
                    oSql.append("\n")
                    oSql.append("AND FTXshDocNo = " + "'" + CVB.tVB_SaleDocNo + "'")
                    oSql.append("\n")
                    oSql.append("AND FNXsdSeqNo = " + oC_Pdt.FNXsdSeqNo)
                    oC_AdaAccDB.oSqliteDB.execSQL(oSql.toString())
                    oSql.clear()

                    oSql.append("UPDATE " + CVB.tVB_TmpSalDT).append("\n")
                        .append("SET FCXsdQty =" + oC_Pdt.FCXsdQty).append("\n")
                        .append(",FCXsdQtyAll = FCXsdFactor*" + oC_Pdt.FCXsdQty).append("\n")
                        .append(",FCXsdAmtB4DisChg = FCXsdSetPrice*" + oC_Pdt.FCXsdQty).append("\n")
                        .append(",FCXsdDis = 0.00").append("\n")
                        .append(",FCXsdChg = 0.00").append("\n")
                        .append(",FCXsdNet = FCXsdSetPrice*" + oC_Pdt.FCXsdQty).append("\n")
                        .append(",FCXsdNetAfHD = FCXsdSetPrice *" + oC_Pdt.FCXsdQty).append("\n")
                        .append(",FCXsdQtyLef=" + oC_Pdt.FCXsdQty).append("\n")
                        .append("WHERE FTBchCode ='" + CVB.tVB_BchCode + "'").append("\n")
                        .append("AND FTXshDocNo ='" + CVB.tVB_SaleDocNo + "'")
                        .append("\n")
                        .append("AND FNXsdSeqNo =" + oC_Pdt.FNXsdSeqNo).append("\n")
                        .append("AND FTXsdBarCode='" + oC_Pdt.FTBarCode + "'")
                    oC_AdaAccDB.oSqliteDB.execSQL(oSql.toString())
                }
                latch.countDown()
            } catch (e: Exception) {
                latch.countDown()
            }
            latch.await()
            // cC_Total comes from the last C_SETxCartList call, so it reflects the cart as it was
            // before this call's SQL updates.
            CVB.cVB_TotalCal = oC_CSP.C_SETcNumberFormat(cC_Total)
            try {
                // Matching is by barcode, so several lines sharing one barcode all receive the
                // edited quantity.
                for  (cartitem in CVB.aoVB_Pdt){
                    if(cartitem.FTBarCode == oC_Pdt.FTBarCode){
                        cartitem.FCXsdQty = oC_Pdt.FCXsdQty
                    }
                }
            } catch (e: Exception) {
            }
            CVB.bVB_FromChangQTY = false
        } catch (e: Exception) {
        }
    }

    /**
     * Shows a cancellable dialog with the error title and the given text, and logs the text.
     */
    private fun C_ALTxMSGError(ptDescription: String) {
        val mBuilder = AlertDialog.Builder(context)
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val dialogLayout: View = inflater.inflate(R.layout.wcn_custom_title, null)
        dialogLayout.findViewById<TextView>(R.id.otvCusAlert).text = getString(R.string.wcnError)
        mBuilder.setCustomTitle(dialogLayout)
        mBuilder.setMessage(ptDescription)
        CLog.C_WRIxLog(javaClass, 3, "C_ALTxMSGError $ptDescription")
        mBuilder.setCancelable(true)
        mBuilder.setPositiveButton(
            getString(R.string.wcnAccept)
        ) { dialog, which -> dialog.cancel() }
        val alert = mBuilder.create()
        alert.show()
    }

    /**
     * Warning dialog whose accept button runs the same stock-check switch as checkout and then
     * starts CAsyncCalPmt; dismissing the dialog starts nothing.
     */
    private fun C_ALTxMSGNext(ptDescription: String) {
        val latch = CountDownLatch(1)
        val mBuilder = AlertDialog.Builder(context)
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val dialogLayout: View = inflater.inflate(R.layout.wcn_custom_title, null)
        dialogLayout.findViewById<TextView>(R.id.otvCusAlert).text = getString(R.string.wcnwaning)
        mBuilder.setCustomTitle(dialogLayout)
        mBuilder.setMessage(ptDescription)
        CLog.C_WRIxLog(javaClass, 1, "C_ALTxMSGNext $ptDescription")
        mBuilder.setCancelable(true)
        mBuilder.setPositiveButton(
            getString(R.string.wcnAccept)
        ) { dialog, which ->
            dialog.cancel()
            // Inside this Kotlin lambda, this is the fragment, which the task keeps for its
            // navigation.
            if (CVB.tVB_WahStaChkStk != "1") {
                if (CVB.tVB_WahStaChkStk == "3") {
                    // AscynLoad AsynCalPmt
                    if (C_CHKbTypeAPIChkStock()) {
                        CAsyncCalPmt(
                            false,
                            requireView().findViewById(R.id.c08loading)
                        ).execute(this)
                    }
                } else if (CVB.tVB_WahStaChkStk == "2") {
                    if (C_CHKbStkLocalAll())
                        CAsyncCalPmt(
                            false,
                            requireView().findViewById(R.id.c08loading)
                        ).execute(this)
                }
            } else {
                // AscynLoad AsynCalPmt
                CAsyncCalPmt(
                    false,
                    requireView().findViewById(R.id.c08loading)
                ).execute(this)
            }
        }
        val alert = mBuilder.create()
        alert.show()
    }

    /**
     * Reads the header's before-discount totals for the document into CVB.cVB_B4DisChgNV and
     * CVB.cVB_B4DisChgV; with no header row, both keep their old values.
     */
    fun C_GETxB4DisChg() {
        val oDbQuery =
            CVB.oVB_AdaDB.get("SELECT FCXshTotalB4DisChgNV,FCXshTotalB4DisChgV\n" +
                    "FROM " + CVB.tVB_TmpSalHD + "\n" +
                    "WHERE FTXshDocNo =" + "'" + CVB.tVB_SaleDocNo + "'")
        if (oDbQuery.count > 0) {
            oDbQuery.moveToFirst()
            CVB.cVB_B4DisChgNV =
                oDbQuery.getString(oDbQuery.getColumnIndex("FCXshTotalB4DisChgNV")).toDouble()
            CVB.cVB_B4DisChgV =
                oDbQuery.getString(oDbQuery.getColumnIndex("FCXshTotalB4DisChgV")).toDouble()
        }
    }

    /**
     * True when TCNMPosHW has a row with hardware code '003' for this branch and POS; a query
     * error counts as no drawer. C_DWNxKeyBoard uses it to decide whether to show the KB006 key.
     */
    fun C_CHKbHWDrawer(): Boolean {
        val tSQL = """
                SELECT FTPhwName FROM TCNMPosHW HW 
                WHERE HW.FTBchCode ='${CVB.tVB_BchCode}' 
                AND HW.FTPosCode = '${CVB.tVB_PosCode}'
                AND HW.FTShwCode = '003'
                
            """.trimIndent()
        var bIsHaveDrawer = true
        try {
            if (oC_AdaAccDB.get(tSQL).count <= 0) {
                bIsHaveDrawer = false
            }
        } catch (e: Exception) {
            bIsHaveDrawer = false
            e.printStackTrace()
        }
        return bIsHaveDrawer
    }
    /**
     * Clears the selected-row marker and redraws the list when the popup closes.
     */
    override fun onDismiss() {
            nC_Click = -1
            requireView().findViewById<RecyclerView>(R.id.orv08cart_item).adapter!!.notifyDataSetChanged()
            Log.d("test", "onDismiss: disssss")
    }

    fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)
    /**
     * Collects API details for the chosen group: "1" searches aoKADS, "2" aoSAP and "3" aoADA. The
     * first entry with API code "00001" and group sequence 1 is converted by
     * CCheckAPI.C_APIaCheckAPIData and appended to atC_APIDetail, then the search stops. With no
     * match, nothing is added.
     */
    fun C_APIaCheck(ptType: String){
        val oApi = CCheckAPI()
        when (ptType) {
            "1" -> {
                for (cA in CVB.aoVB_CheckAPI.aoKADS) {
                    if (cA.FTApiCode == "00001") {
                        if (cA.FNApiGrpSeq != null) {
                            if (cA.FNApiGrpSeq == 1) {
                                val tAdStrTest = cmlCheckApiType(cA.FNApiGrpSeq,cA.FTApiFmtCode,cA.FTApiCode,cA.FTApiURL,cA.FTApiLoginUsr,cA.FTApiLoginPwd,cA.FTApiToken)
                                for(t in oApi.C_APIaCheckAPIData(tAdStrTest))
                                atC_APIDetail.add(t)
                                break
                            }
                        }
                    }
                }
            }
            "2" -> {
                for (cA in CVB.aoVB_CheckAPI.aoSAP) {
                    if (cA.FTApiCode == "00001") {
                        if (cA.FNApiGrpSeq != null) {
                            if (cA.FNApiGrpSeq == 1) {
                                val tAdStrTest = cmlCheckApiType(cA.FNApiGrpSeq,cA.FTApiFmtCode,cA.FTApiCode,cA.FTApiURL,cA.FTApiLoginUsr,cA.FTApiLoginPwd,cA.FTApiToken)
                                for(t in oApi.C_APIaCheckAPIData(tAdStrTest))
                                    atC_APIDetail.add(t)
                                break
                            }
                        }
                    }
                }
            }
            "3" -> {
                for (cA in CVB.aoVB_CheckAPI.aoADA) {
                    if (cA.FTApiCode == "00001") {
                        if (cA.FNApiGrpSeq != null) {
                            if (cA.FNApiGrpSeq == 1) {
                                val tAdStrTest = cmlCheckApiType(cA.FNApiGrpSeq,cA.FTApiFmtCode,cA.FTApiCode,cA.FTApiURL,cA.FTApiLoginUsr,cA.FTApiLoginPwd,cA.FTApiToken)
                                for(t in oApi.C_APIaCheckAPIData(tAdStrTest))
                                    atC_APIDetail.add(t)

                                break
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks the stock check by configuration: with no online endpoint in
     * CVB.tCN_API2CNCheckOnline, the filter-query check C_CHKbSubTotalCheckStock runs; otherwise
     * the ADA check runs.
     */
    fun C_CHKbTypeAPIChkStock():Boolean{
        val rFtWahStaChkStk = if (!CVB.tCN_API2CNCheckOnline.equals("")) "3" else "1"
        if(rFtWahStaChkStk == "1"){
            return C_CHKbSubTotalCheckStock()
        }else if(rFtWahStaChkStk == "3"){
            return C_CHKbSubTotalChkStockADA()
        }
        return false
    }

    /**
     * Local stock check used when CVB.tVB_WahStaChkStk is "2"; document type "9" always passes.
     * Each grouped product's quantity is compared with every CVB.aoVB_ItemStcok entry for that
     * product whose TPSMPdt stock control is not "2". Example: quantity 5 against stock 3 counts
     * one short item, so the error shows and the result is false. Any exception returns true.
     */
    fun C_CHKbStkLocalAll(): Boolean{
        var bResult: Boolean = true
        try {
            if(!CVB.tVB_DocType.equals("9")){
                val cQueryDT = """
                SELECT FTBchCode,FTXshDocNo,FTPdtCode, FTXsdBarCode, SUM(IFNULL(FCXsdQty,0)) AS FCXsdQty FROM ${CVB.tVB_TmpSalDT}
                WHERE FTBchCode = '${CVB.tVB_BchCode}' AND FTXshDocNo = '${CVB.tVB_SaleDocNo}'
                AND FTXsdStaPdt <> '4'
                GROUP BY FTBchCode,FTXshDocNo,FTPdtCode, FTXsdBarCode
            """.trimIndent()
                val oQuery = oC_AdaAccDB.getAll(cmlCheckSubtotal::class.java, cQueryDT)
                var nCountItemNotEnough = 0
                if(oQuery.size > 0){
                    for (dt in oQuery){
                        // C_CHKxStockLocal runs only when CVB.tVB_RefDocNo is set; otherwise the
                        // CVB.aoVB_ItemStcok list is used as it stands.
                        if(!CVB.tVB_RefDocNo.isNullOrEmpty() && CVB.tVB_RefDocNo != ""){
                            oC_Sale.C_CHKxStockLocal(dt.FTPdtCode ,"")
                        }
                        for(s in CVB.aoVB_ItemStcok){
                            val cQueryWhere = "WHERE FTPdtCode = '${s.tPdtCode}'"
                            val oquery = oC_AdaAccDB.get("SELECT FTPdtStkControl\n" +
                                    "FROM TPSMPdt\n" +
                                    "${cQueryWhere}\n")
                            if(oquery.count >0){
                                oquery.moveToFirst()
                                val FTPdtStkControl = oquery.getString(oquery.getColumnIndex("FTPdtStkControl"))
                                if(FTPdtStkControl != "2"){
                                    if(dt.FTPdtCode == s.tPdtCode){
                                        if((dt.FCXsdQty.toDouble() > s.tPdtStock!!.toDouble())){
                                            nCountItemNotEnough++
                                        }
                                    }
                                }
                            }else{
                                // A stock entry with no TPSMPdt row is skipped and only logged.
                                Log.d("Failed", "C_CHKbStkLocalAll: Not Found FTPdtStkControl")
                            }
                        }
                    }
                    if(nCountItemNotEnough > 0){
                        val msg = getString(R.string.wcnsomeitembotenough)
                        C_ALTxMSGError(msg)
                        bResult = false
                    }
                }
            }
        }catch (e:Exception){
            bResult = true
        }
        return bResult
    }

    //คั้น truncate .00
    private fun Double.toDec(nShow: Int) :String {
        // Every nShow value selects the same pattern, so the text has grouping commas and no
        // fraction digits. DecimalFormat rounds half-even, so 1234.5 gives "1,234" and 1235.5
        // gives "1,236".
        val oFormatter = when (nShow) {
            1 -> DecimalFormat("###,###,##0")
            2 -> DecimalFormat("###,###,##0")
            3 -> DecimalFormat("###,###,##0")
            4 -> DecimalFormat("###,###,##0")
            else -> DecimalFormat("###,###,##0")
        }
        return oFormatter.format(this.toDouble())
    }

    /**
     * Turns on both slip-printing flags only when the role may use KB054 under PAYMENT with "PS";
     * otherwise both are turned off.
     */
    private fun C_CHKxPreview(): Unit {
        val bRoleAllowed = oC_CSP.C_GETbUserRoleFunc("KB054", "PAYMENT", CVB.tVB_RolCode , "PS")
        if (bRoleAllowed) {
            CVB.bVB_ShowPrintSlipNoRC = true
            CVB.bVB_PrintSlipNoRC = true
        }else{
            CVB.bVB_ShowPrintSlipNoRC = false
            CVB.bVB_PrintSlipNoRC = false
        }
    }
}
