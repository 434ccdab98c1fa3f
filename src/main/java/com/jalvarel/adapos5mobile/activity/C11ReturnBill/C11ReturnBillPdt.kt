/*
 * Lists the lines of a referenced sale bill so the user can pick what to return, then passes the
 * picked lines to the sale controller. The companion nC_Case chooses how rows load: case 2 reads
 * remaining quantities plus redeem and promotion references through C_GETxData, and case 3 reads
 * every bill line through C_GETxitems. aoItems keeps the loaded rows. aoFilter, shared through the
 * companion, holds the rows on screen, narrowed by search and marked through pCheck (1 checked, 2
 * unchecked) by the check-all box and the adapter callbacks. The next button turns checked rows
 * into CVB.aoVB_ItemRefer and calls C_PRCbInsReferBill. It then either fills the temp refund table
 * and opens the reason screen, or posts "Sale" on the bus.
 */
package com.jalvarel.adapos5mobile.activity.C11ReturnBill

import android.app.AlertDialog
import android.database.DatabaseUtils
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C08Sale.C08ChangeQTY
import com.jalvarel.adapos5mobile.activity.C11ReturnBill.C11ReturnBill.Companion.tC_Ref_TblSalDT
import com.jalvarel.adapos5mobile.activity.C11ReturnBill.C11ReturnBill.Companion.tC_Ref_TblSalDTDis
import com.jalvarel.adapos5mobile.activity.C11ReturnBill.C11ReturnBill.Companion.tC_Ref_TblSalPD
import com.jalvarel.adapos5mobile.activity.C11ReturnBill.C11ReturnBill.Companion.tC_Ref_TblSalRC
import com.jalvarel.adapos5mobile.activity.C11ReturnBill.C11ReturnBill.Companion.tC_Ref_TblSalRD
import com.jalvarel.adapos5mobile.controller.sale.CSale
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Scan
import com.jalvarel.adapos5mobile.model.cmlShowRefer
import com.jalvarel.adapos5mobile.model.cmlShowReferitems
import com.jalvarel.adapos5mobile.utilities.CBusProvider
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CVB
import kotlinx.android.synthetic.main.w11_return_bill_pdt_adapter.*
import java.util.concurrent.CountDownLatch

class C11ReturnBillPdt : Fragment(), C11ReturnBillPdtAdapter.CmlReturnBillPdt {

    /**
     * Full result of the last load; search always filters from this list, so rows hidden by a
     * search come back when the key is cleared.
     */
    var aoItems = arrayListOf<cmlShowReferitems>()
    /**
     * Database handle read from CVB once, when the fragment is constructed.
     */
    var oC_AdaDB = CVB.oVB_AdaDB

    /**
     * Set to 1 by C_GETxData whether or not a redeem payment is found.
     */
    var nC_ChkPayRedeem = 0

    /**
     * Stays false until the first onResume. While the fragment sits on the back stack behind the
     * change-quantity screen, the instance and this field survive. When its view is rebuilt,
     * C_SETxCase therefore skips reloading case 2 data and keeps the edited quantities.
     */
    var bC_ChangeQty = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.w11_return_bill_pdt_adapter,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        C_SETxInitial()
        C_SETxCase()
    }

    override fun onResume() {
        super.onResume()
        // onViewCreated has already run by now, so the first load still happens. Setting the flag
        // here only affects later view rebuilds.
        bC_ChangeQty = true
        // Rebuilds the list from the shared aoFilter, so quantities changed on the change-quantity
        // screen show up on return.
        C_RCVxRecycleView(aoFilter)
    }

    fun C_SETxInitial(){
        //Edit Text
        oibCNLeft.setImageResource(R.drawable.pcn_back_32)
        oetCNSearch.hint = getString(R.string.t11selectproduct)
        //Image Button
        oibCNLeft.setOnClickListener {
            // Leaving the screen drops every pending selection, the shown rows and the full-refund
            // flag, so a later visit starts empty.
            fragmentManager!!.popBackStack()
            CVB.aoVB_ItemRefer.clear()  //Cancel Select Item to Refer
            aoFilter.clear()
            CVB.bVB_RefundFullBil = false
        }
        oibCNCenter.setOnClickListener {
            val tSearch = oetCNSearch.text.toString()
            C_SCHxSearch()
        }
        //Key listener
        oetCNSearch.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP) {
                when(keyCode) {
                    KeyEvent.KEYCODE_ENTER -> {
                        try {
                            C_SCHxSearch()
                        }catch (e : Exception){
                            e.message?.let { Log.e("Fail", it) }
                        }
                        true
                    }
                    KeyEvent.KEYCODE_BACK -> {
                        try {
                            activity?.onBackPressed()
                            CVB.aoVB_ItemRefer.clear()  //Cancel Select Item to Refer
                            aoFilter.clear()
                            CVB.bVB_RefundFullBil = false
                        }catch (e : Exception){
                            e.message?.let { Log.e("Fail", it) }
                        }
                        true
                    }
                    else -> { true }
                }
            }
            else {
                false
            }
        }
        //Check Box
        ock11CheckAll.setOnClickListener {
            // Rows are changed in place, so the list is rebuilt to show the new check marks and
            // quantities.
            C_CHKxCheckAll(ock11CheckAll.isChecked)
            C_RCVxRecycleView(aoFilter)
        }
        //Next
        oibCNChk.setOnClickListener {
            val bIsFullRefund = CVB.bVB_RefundFullBil // if CVB.bVB_RefundFullBil = true is full refund
            val oC_Sale = CSale()
            val oLatch = CountDownLatch(1)
            // Starts a fresh list each time, so earlier presses cannot leave items behind.
            CVB.aoVB_ItemRefer = arrayListOf()
            if (aoFilter.size > 0){ //There is list item
                // Check item to refer
                val aoItemCheck = aoFilter.filter { it.pCheck == 1 }
                if (aoItemCheck.size <= 0){
                    //ไม่พบรายการสินค้าที่เลือก
                    val tMsg = getString(R.string.t11_prompt_select_product_for_return)
                    C_ALTxMSGError(tMsg)
                    return@setOnClickListener
                }
                aoItemCheck.forEach{
                    // Looks the product up in the master table by code and barcode. The row's
                    // current return quantity is embedded as a literal, so it comes back as
                    // otbTitleQty.
                    val tSQL = """
                            SELECT 0 AS otbTitleSeqNo,FTPdtCode AS otbTitlePdtCode,FTPdtName AS otbTitlePdtName,
                            FTPunName AS otbTitleUnit,FCPdtPrice AS otbTitleSetPrice,${it.otbTitleQty} AS otbTitleQty,0 AS otbTitleQtyRfn,
                            0 AS otbTitleAmount,FCPdtUnitFact AS otbTitleFactor,FTBarCode AS otbTitleBarcode,'' AS otbTitleRedeem, '' AS otbTitlePmt,
                            0 AS CheckSelect ,FTPunCode,FTPdtStaAlwDis AS FTXsdStaAlwDis,FCPdtPrice AS FCXsdSetPrice,FTPdtSaleType AS FTXsdSaleType,FTPdtStkControl,
                            FTVatCode,FCPdtVatRate
                            FROM TPSMPdt WHERE FTPdtCode = ${C_SQLtQuote(it.otbTitlePdtCode)} AND FTBarCode = ${C_SQLtQuote(it.otbTitleBarcode)}
                        """.trimIndent()
                    val aoList = oC_AdaDB.getAll(cmlShowRefer::class.java, tSQL)
                    // A product missing from the master table adds nothing and only raises
                    // CVB.nVB_ErrorFromRetrive.
                    if (aoList.size > 0) {
                        val aoLst = arrayListOf<cmlPdt_Scan>()
                        aoList.forEach { item ->
                            val oItem = cmlPdt_Scan()
                            // Stock-controlled products ("1") take name, unit, sale type, factor
                            // and VAT from the master row; other products keep the values from the
                            // bill line. In both branches the price comes from the selected row's
                            // FCXsdSetPrice.
                            if(item.FTPdtStkControl == "1") {
                                oItem.FTPdtCode         = item.otbTitlePdtCode
                                oItem.FTBarCode         = item.otbTitleBarcode
                                oItem.FTPdtName         = item.otbTitlePdtName
                                oItem.FTPunName         = item.otbTitleUnit
                                oItem.FTPunCode         = item.FTPunCode
                                oItem.FTPdtSaleType     = item.FTXsdSaleType
                                oItem.FTPdtStaAlwDis    = item.FTXsdStaAlwDis
                                oItem.FCPdtPrice        = it.FCXsdSetPrice
                                oItem.FCPdtUnitFact     = item.otbTitleFactor
                                // This is the selected row's quantity, routed through the SQL
                                // literal above.
                                oItem.cQty              = item.otbTitleQty
                                oItem.FTVatCode = item.FTVatCode
                                oItem.FCPdtVatRate = item.FCPdtVatRate
                            }else{
                                oItem.FTPdtCode         = it.otbTitlePdtCode
                                oItem.FTBarCode         = it.otbTitleBarcode
                                oItem.FTPdtName         = it.otbTitlePdtName
                                oItem.FTPunName         = it.otbTitleUnit
                                oItem.FTPunCode         = it.FTPunCode
                                oItem.FTPdtSaleType     = it.FTXsdSaleType
                                oItem.FTPdtStaAlwDis    = it.FTXsdStaAlwDis
                                oItem.FCPdtPrice        = it.FCXsdSetPrice
                                oItem.FCPdtUnitFact     = it.otbTitleFactor
                                oItem.cQty              = it.otbTitleQty
                                oItem.FTVatCode = it.FTVatCode
                                oItem.FCPdtVatRate = it.FCXsdVatRate
                            }
                            oItem.let { it1 -> aoLst.add(it1) }
                        }
                        Log.d("test", "C_SETxInitial: size return " + aoLst.size)
                        aoLst.forEach {
                            CVB.aoVB_ItemRefer.add(it)
                        }
                        aoLst.clear()
                    }else{
                        CVB.nVB_ErrorFromRetrive++
                    }
                }
                CVB.bVB_InsWithNoClick = true
                // API type 3 sends "3"; any other type sends "1".
                val nRefundISO = when (CVB.nVB_ApiType) { 3 -> "3" else -> "1" }
                oC_Sale.C_PRCbInsReferBill(nRefundISO)
                oLatch.countDown()
                oLatch.await()

                // Outside case 3, the checked rows are written to the temp refund table before the
                // reason screen opens, so that screen sees this selection.
                if (nC_Case != 3) {
                    C_INSxAddSaleRef()
                    //Go to reason screen for refund with refer
                    val oFragment = C11ReturnBillReason(true)
                    val oFragTrans = fragmentManager?.beginTransaction()
                    oFragTrans?.replace(R.id.ofl01Content, oFragment)?.commit()
                }else{
                    // In case 3 no temp rows are written; the "Sale" event is posted on the bus
                    // instead.
                    CBusProvider.getInstance().post("Sale")
                }
            }
            else{
                // With no rows on screen, no items are built and the controller is called with the
                // emptied aoVB_ItemRefer.
                val nRefundISO = when (CVB.nVB_ApiType) { 3 -> "3" else -> "1" }
                oC_Sale.C_PRCbInsReferBill(nRefundISO)
                oLatch.countDown()
                oLatch.await()
                if (nC_Case != 3) {
                    C_INSxAddSaleRef()
                    //Go to reason screen for refund with refer
                    val oFragment = C11ReturnBillReason(true)
                    val oFragTrans = fragmentManager?.beginTransaction()
                    oFragTrans?.replace(R.id.ofl01Content, oFragment)?.commit()
                }else{
                    CBusProvider.getInstance().post("Sale")
                }
            }
        }
    }
    
    fun C_CHKxCheckAll(poBoolCheck : Boolean){
        // On an empty list nothing changes, including CVB.bVB_RefundFullBil.
        if(aoFilter.size > 0){
            with(aoFilter) {
                for (nIndex in 0 until size){
                    if(poBoolCheck){
                        aoFilter[nIndex].pCheck = 1
                        // Checking all also resets each row's quantity to its full returnable
                        // amount, so a quantity lowered earlier is lost.
                        aoFilter[nIndex].otbTitleQty = aoFilter[nIndex].otbTitleQtyRfn
                        CVB.bVB_RefundFullBil = true
                    }else{
                        aoFilter[nIndex].pCheck = 2
                        CVB.bVB_RefundFullBil = false

                    }
                }
            }
        }
    }

    fun C_SETxCase() {
        // Any other case value loads nothing and leaves the list as it is.
        when(nC_Case){
            2 -> {
                // Skipped when returning from the change-quantity screen, so the edited aoFilter
                // rows are not overwritten.
                if (!bC_ChangeQty) {
                    C_GETxData()
                }
            }
            3 ->{
                C_GETxitems()
            }
        }
    }

    fun C_GETxData() {
        // Lines with FTXsdStaPdt '4' are always left out for this bill.
        val WHERE_STATIC = "WHERE DT.FTXshDocNo = ${C_SQLtQuote(CVB.tVB_RefDocNo)} AND DT.FTXsdStaPdt <> '4'"
        // Refund mode 4 offers the original sold quantity; every other mode offers the quantity
        // still left (FCXsdQtyLef). Both the shown quantity and the returnable cap take the same
        // value.
        val tRefundQty = if(CVB.nVB_Refun != 4){
            """ FCXsdQtyLef AS otbTitleQty,FCXsdQtyLef AS otbTitleQtyRfn, """
        }else{
            """ FCXsdQty AS otbTitleQty,FCXsdQty AS otbTitleQtyRfn, """
        }
        // Each group_concat subquery joins all matching codes of the line into one comma-separated
        // string; IFNULL turns a line with none into ''.
        val WHERE_DYNAMIC = tRefundQty + """
            FCXsdAmtB4DisChg AS otbTitleAmount,FCXsdFactor AS otbTitleFactor,FTXsdBarCode AS otbTitleBarcode,
            
            IFNULL((SELECT group_concat(FTXrdRefCode) AS FTXrdRefCode FROM $tC_Ref_TblSalDTDis DTTmp
            INNER JOIN $tC_Ref_TblSalRD RDTmp ON DTTmp.FTXshDocNo=RDTmp.FTXshDocNo AND DTTmp.FTXddRefCode=RDTmp.FTXrdRefCode
            WHERE DTTmp.FTXshDocNo = DT.FTXshDocNo AND DTTmp.FNXsdSeqNo=DT.FNXsdSeqNo),'') AS otbTitleRedeem,
            
            IFNULL ((SELECT group_concat(FTPmhDocNo) AS FTPmhDocNo FROM $tC_Ref_TblSalPD WHERE FTXshDocNo = DT.FTXshDocNo AND FNXsdSeqNo = DT.FNXsdSeqNo),'') AS otbTitlePmt,
            
            IFNULL ((SELECT group_concat(FTXpdGetType) AS FTXpdGetType FROM $tC_Ref_TblSalPD WHERE FTXshDocNo = DT.FTXshDocNo AND FNXsdSeqNo = DT.FNXsdSeqNo),'') AS otbTitlePmtGetType,
            
            0 as CheckSelect ,'' AS FTPunCode,'' AS FTXsdStaAlwDis,
            '' AS FCXsdSetPrice,'' AS FTXsdSaleType,DT.FTVatCode AS FTVatCode,DT.FCXsdVatRate AS FCXsdVatRate"""
        val SQL = """
            SELECT FNXsdSeqNo AS otbTitleSeqNo,FTPdtCode AS otbTitlePdtCode,FTXsdPdtName AS otbTitlePdtName,FTPunName AS otbTitleUnit,FCXsdSetPrice AS otbTitleSetPrice,$WHERE_DYNAMIC
            FROM $tC_Ref_TblSalDT DT  $WHERE_STATIC
        """.trimIndent()
        aoItems = oC_AdaDB.getAll(cmlShowReferitems::class.java,"$SQL ORDER BY DT.FNXsdSeqNo")
        if(CVB.nVB_Refun != null && CVB.nVB_Refun == 3){// Refund only item
            // Only in refund mode 3 are rows with nothing left to return dropped. In other modes
            // aoFilter is set to the whole loaded list.
            aoFilter = aoItems.filter { it.otbTitleQtyRfn > 0.0  } as ArrayList<cmlShowReferitems>
        }else{
            aoFilter = aoItems
        }
        C_RCVxRecycleView(aoFilter)

        //Check Order Pay for redeem
        val tSQL = """
            SELECT COUNT(TSRC.FTRcvCode) AS FTRcvCode FROM $tC_Ref_TblSalRC TSRC
            INNER JOIN TFNMRcv TRCV ON TSRC.FTRcvCode = TRCV.FTRcvCode AND TRCV.FTRcvStaUse = '1' AND(TRCV.FTFmtCode = '022' OR TRCV.FTFmtCode = '023' OR TRCV.FTFmtCode = '011')
            WHERE TSRC.FTXshDocNo = ${C_SQLtQuote(CVB.tVB_RefDocNo)}
        """.trimIndent()
        // Counts the bill's receipt lines whose receive type is in use and has one of the three
        // listed format codes.
        val oCursor = oC_AdaDB.get(tSQL)
        var nCountRedeem = 0
        if (oCursor.count > 0) {
            oCursor.moveToFirst()
            nCountRedeem = oCursor.getInt(oCursor.getColumnIndex("FTRcvCode"))
        }

        // When such a receipt exists, check-all is locked off and every row is pre-selected, so
        // the rows cannot be picked one by one through check-all.
        if (nCountRedeem > 0) {
            nC_ChkPayRedeem = 1
            // true only in refund mode 1; this is the same in both branches.
            bC_Choose = if(CVB.nVB_Refun == 1) true else false

            ock11CheckAll.isChecked = false
            ock11CheckAll.isEnabled = false
            ock11CheckAll.isClickable = false
            aoFilter.forEach {
                it.pCheck = 1
            }
            C_RCVxRecycleView(aoFilter)
        } else {

            nC_ChkPayRedeem = 1
            bC_Choose = if(CVB.nVB_Refun == 1) true else false
        }
    }

    fun C_SCHxSearch(){
        // The search result may be a subset, so the check-all box is cleared rather than left
        // claiming every row.
        ock11CheckAll.isChecked = false
        val tKey = oetCNSearch.text.toString()
        // Matches code or name, ignoring case, against the full aoItems. An empty key matches
        // every row. Rows are the same objects, so their check marks carry over.
        aoFilter = aoItems.filter { it.otbTitlePdtCode.contains(tKey, true) || it.otbTitlePdtName.contains(tKey,true) } as ArrayList<cmlShowReferitems>
        CLog.C_WRIxLog(this.javaClass, 1, "C_SCHxSearch Item size ${aoFilter.size}")
        C_RCVxRecycleView(aoFilter)
    }

    fun C_GETxitems(){
        // Unlike C_GETxData, this keeps every line of the bill, uses the original quantity for
        // both quantity fields and takes the net amount.
        val tSQL = """            
            SELECT FNXsdSeqNo AS otbTitleSeqNo,FTPdtCode AS otbTitlePdtCode,FTXsdPdtName AS otbTitlePdtName,
            FTPunName AS otbTitleUnit,FCXsdSetPrice AS otbTitleSetPrice,FCXsdQty AS otbTitleQty,FCXsdQty AS otbTitleQtyRfn,
            FCXsdNet AS otbTitleAmount,FCXsdFactor AS otbTitleFactor,FTXsdBarCode AS otbTitleBarcode,'' AS otbTitleRedeem, '' AS otbTitlePmt,
            0 as CheckSelect ,FTPunCode,FTXsdStaAlwDis,FCXsdSetPrice,FTXsdSaleType,'' AS otbTitlePmtGetType,FTVatCode,FCXsdVatRate
            FROM $tC_Ref_TblSalDT
            WHERE FTXshDocNo = ${C_SQLtQuote(CVB.tVB_RefDocNo)}
            ORDER BY FNXsdSeqNo
        """.trimIndent()

        // On a failed query the error is logged and aoItems and aoFilter keep their previous
        // contents.
        try {
            aoItems = oC_AdaDB.getAll(cmlShowReferitems::class.java, tSQL)
            aoFilter = aoItems
            C_RCVxRecycleView(aoFilter)
            CLog.C_WRIxLog(this.javaClass, 1, "C_GETxitems Item size ${aoFilter.size}")
        }catch (e : Exception){
            CLog.C_WRIxLog(this.javaClass, 3, "C_GETxitems $e")
            Log.d("Failed", "C_GETxitems: $e")
        }
    }

    private fun C_SQLtQuote(pvValue: Any?): String {
        // Quotes the value and doubles inner single quotes, e.g. AB'C becomes 'AB''C'. A null
        // becomes the quoted text null.
        return DatabaseUtils.sqlEscapeString(pvValue.toString())
    }

    private fun C_INSxAddSaleRef() {
        // The temp table is emptied first, so it holds only this run's selection.
        val DELETE = """DELETE FROM ${CVB.tVB_TmpSalRefund}"""
        oC_AdaDB.oSqliteDB.execSQL(DELETE)
        var i = 1
        for (index in aoFilter) {
            // Only checked items are inserted
            if (index.pCheck != 1) {
                continue
            }else {
                val INSERT = """
                    INSERT INTO ${CVB.tVB_TmpSalRefund}(FNXsdSeqNo, FNXsdSeqNoOld, FCXsdQty ,FCXsdQtyRfn)
                    VALUES ($i, ${index.otbTitleSeqNo}, ${index.otbTitleQty}, ${index.otbTitleQtyRfn})
                """.trimIndent()
                oC_AdaDB.oSqliteDB.execSQL(INSERT)
                i++
            }
        }
    }

    private fun C_RCVxRecycleView(paoList: ArrayList<cmlShowReferitems>) {
        var tCaseIntent = ""
        // The adapter receives "REFER" only in case 3, and an empty string otherwise.
        if( nC_Case == 3 ){
            tCaseIntent = "REFER"
        }
        orv11item.layoutManager = LinearLayoutManager(context)
        // Builds a new adapter over the given list each time; context!! requires the fragment to
        // be attached.
        orv11item.adapter = C11ReturnBillPdtAdapter(paoList, context!!, this,
        fragmentManager, tCaseIntent)
        orv11item.setHasFixedSize(true)
    }

    override fun onCheckList(poSelect: cmlShowReferitems, pbCheck: Boolean) {

        if (aoFilter.size > 0) {
            with(aoFilter) {
                for (nIndex in 0 until size){
                    // Every row with the same product code and barcode changes together, so
                    // duplicate lines of one product are checked or unchecked as a group.
                    if(aoFilter.get(nIndex).otbTitlePdtCode == poSelect.otbTitlePdtCode&&
                        aoFilter.get(nIndex).otbTitleBarcode == poSelect.otbTitleBarcode){
                        if(pbCheck == true){
                            aoFilter.get(nIndex).pCheck = 1
                        }else{
                            aoFilter.get(nIndex).pCheck = 2
                        }
                    }
                }
            }
            var nCountItem: Int = 0
            var dCountQty: Double = 0.0
            var dCountRfnQty: Double = 0.0
            with(aoFilter) {
                for (item in this) {
                    // Checked rows add one and unchecked rows subtract one, so the count equals
                    // the list size only when every row is checked. For example, 3 rows with 2
                    // checked and 1 unchecked give 2 − 1 = 1, not 3.
                    when (item.pCheck) {
                        1 -> {
                            nCountItem++
                            dCountQty += item.otbTitleQty
                            dCountRfnQty += item.otbTitleQtyRfn
                        }
                        2 -> {
                            nCountItem--
                        }
                    }
                }
            }
            // Check-all turns on only if every shown row is checked, the summed quantities exactly
            // equal the summed returnable amounts, and no search has narrowed the list.
            ock11CheckAll.isChecked = nCountItem == aoFilter.size && dCountQty == dCountRfnQty && aoItems.size == aoFilter.size
            CVB.bVB_RefundFullBil = ock11CheckAll.isChecked
            // RecyclerView throws if notified while computing layout, so a refresh during layout
            // or scrolling is skipped.
            if (orv11item.isComputingLayout == false && orv11item.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                orv11item.adapter?.notifyDataSetChanged()
            }
        }
    }
    override fun onChangeQTY(pnPositionSelect: cmlShowReferitems, pbCheckChangeQTY: Boolean) {
        // Nothing happens when the flag is false.
        if(pbCheckChangeQTY == true){
            // The listener gets the row and this fragment, so the new quantity is written back
            // into the shared row.
            val oChangeQty = C08ChangeQTY("ChangeQty", null, C11ReturnBillPdtChangeQtyListener(pnPositionSelect, this), pnPositionSelect)
            val oFragmentTran = fragmentManager!!.beginTransaction()
            oFragmentTran.replace(R.id.ofl01Content,oChangeQty)
            // Added to the back stack so that going back returns here, where onResume redraws the
            // list.
            oFragmentTran.addToBackStack(null)
            oFragmentTran.commit()
        }
    }

    fun C_ALTxMSGError(ptDescription: String) {
        val oBuilder = AlertDialog.Builder(context)
        val oInflater = LayoutInflater.from(context)
        val oView = oInflater.inflate(R.layout.wcn_custom_title, null)
        oView.findViewById<TextView>(R.id.otvCNAlertTitle).text = getString(R.string.wcnalertmsg)
        oBuilder.setCustomTitle(oView)
        oBuilder.setMessage(ptDescription)
        CLog.C_WRIxLog(this.javaClass, 1, "C_ALTxMSGError $ptDescription")

        // Tapping outside or the accept button just closes the dialog; nothing else follows.
        oBuilder.setCancelable(true)
        oBuilder.setPositiveButton(
                getString(R.string.wcnAccept)
        ) { di, which -> di.cancel() }

        val oDialog = oBuilder.create()
        oDialog.show()
    }

    companion object{
        /**
         * Set outside this class; chooses the load path, the adapter mode and what the next button
         * does.
         */
        var nC_Case : Int = 0
        /**
         * Lives in the companion, so the shown rows and their check marks outlast a rebuilt view
         * and are visible to other code through this class.
         */
        var aoFilter = arrayListOf<cmlShowReferitems>()
        /**
         * Set by C_GETxData to true only when CVB.nVB_Refun is 1.
         */
        var bC_Choose : Boolean = false
    }

}
