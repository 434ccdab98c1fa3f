/*
 * Lists the lines of the open sale document from the temporary sale-detail table and applies one
 * action to the line the user picks: change quantity, void, mark as free, charge or discount by
 * amount or percent, or edit a remark. The action is chosen by a keyboard-option code given to the
 * constructor. onViewCreated calls C_SETxInitial, which wires the buttons and loads the list;
 * tapping a row stores it in oC_CartItem, and the check button dispatches on the code. Results
 * come back through the listener methods from C08ChangeQTY, CSale stock checks and
 * CDiscountChargeCenter. The loaded list lives in CVB.aoVB_Cart and is shared with the search
 * filter and the void lookup.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.CDiscountChargeCenter
import com.jalvarel.adapos5mobile.activity.CVoid.CVoidPdt
import com.jalvarel.adapos5mobile.controller.sale.CSale
import com.jalvarel.adapos5mobile.model.CmlPgpChain
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultCheckStock
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Cart
import com.jalvarel.adapos5mobile.model.Stock.cmlReqChkStock_raItem
import com.jalvarel.adapos5mobile.model.Stock.cmlResChkStockObject
import com.jalvarel.adapos5mobile.model.sync.cmlGetSalDTDis
import com.jalvarel.adapos5mobile.model.sync.cmlGetSalHDDis
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CVB

import java.util.concurrent.CountDownLatch

/**
 * Hosts its own stock, quantity and discount callbacks, so the child screens it opens receive this
 * fragment as their listener and report back into the methods below.
 */
class C08FilterByOption (ptKeyBoardOption:String
                         ,poListener: CmlFBOListener? = null) : Fragment()
                        ,View.OnClickListener, C08ChangeQTY.cmlChangeQtyListener, CSale.cmlResultStock ,
                        CDiscountChargeCenter.CmlDCListener{
    /**
     * Set to 1 by the discount-amount option and 2 by the discount-percent option in C_CHKxPolicy;
     * C_GETxGetData reads it to decide how the returned value is applied. The charge options leave
     * it unchanged.
     */
    var nC_DisType: Int = 0
    /**
     * The row last tapped in the list, set by the adapter callback in C_RCVxRecycleView; while it
     * is null the check and remark-confirm buttons do nothing.
     */
    var oC_CartItem: cmlPdt_Cart?=null
    /**
     * Drives the check-button dispatch in onClick.
     */
    var ptKeyBoardOption=ptKeyBoardOption!!
    var oC_AdaAccDB= CVB.oVB_AdaDB
    private var poListener = poListener
    /**
     * Drives which query C_SETxInitial uses to load the list; it starts with the same code as
     * ptKeyBoardOption.
     */
    var tC_KeyBoardOption=ptKeyBoardOption
    /**
     * Receives the edited item through oC_Pdt, and C_CALxTotal is then called on it to recompute
     * the sale totals.
     */
    var oC08Cart= C08Sale_Cart()
    var oC_Sale=CSale()
    /**
     * Implemented by the caller to receive the product name and its net value after a discount or
     * charge has been returned.
     */
    interface CmlFBOListener{
        fun C_SETxSetData(ptPdtName:String,ntPdtValue:Double)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
       return inflater.inflate(R.layout.w08filteroption,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run here rather than in onCreateView, because C_SETxInitial looks up widgets
        // through view!!, which is only set once onCreateView has returned.
        C_SETxInitial()
    }

    override fun onClick(poView: View) {
        when(poView.id){
            // Remark cancel: closes this screen, then hides the remark panel and clears the text
            // so a later open starts empty.
            R.id.oivCNRmkCcl->{
                fragmentManager!!.popBackStack()
                view!!.findViewById<View>(R.id.ovw08RmkView3).visibility=View.GONE
                view!!.findViewById<EditText>(R.id.oetCNEditRmk).text=toEditable("")
            }
            R.id.oibCNChk->{
                if(oC_CartItem!=null){
                    // The selection is published to CVB.aoVB_CartItem and to the cart helper
                    // before the dispatch, so whichever screen or dialog is opened next works on
                    // the same line.
                    CVB.aoVB_CartItem=oC_CartItem!!
                    oC08Cart.oC_Pdt = oC_CartItem!!
                    when(ptKeyBoardOption){
                        "KB005"->{ //Change Qty
                            C_CHGxChangeQTY()
                        }
                        "KB012"->{
                            C_VDOxVoidPdt(oC_CartItem)
                            // After the void attempt, the status is read again; "4" is the status
                            // every query in this class filters out, so the cleanup below runs
                            // only when the line really became void.
                            if(context != null && CVoidPdt(context!!).C_GETtStaPdt(oC_CartItem!!.FNXsdSeqNo!!.toInt()) == "4"){
                            var tResQry1 = "FROM " + CVB.tVB_TmpSalDT
                            var tResQry2 = "WHERE FTPdtCode = ? AND FTXsdBarCode = ?" +
                                    " AND FTXshDocNo = ? AND FTXsdStaPdt <> '4'"
                            // Looks for other lines in the same document with the same product and
                            // barcode that are still not void.
                            var toSalePdtCursor = oC_AdaAccDB.oSqliteDB.rawQuery("SELECT FNXsdSeqNo\n" +
                                    "$tResQry1\n" +
                                    "$tResQry2\n",
                                    arrayOf<String?>(oC_CartItem!!.FTPdtCode, oC_CartItem!!.FTBarCode, CVB.tVB_SaleDocNo))
                            toSalePdtCursor.moveToFirst()
                            // In each branch, the rows of tVB_TmpSalDTSN whose FNXsdSeqNo equals
                            // the voided line's sequence number are deleted.
                            if(toSalePdtCursor.count > 0){
                                if(CVB.bVB_StkControl == false){
                                    var tSeqNo = toSalePdtCursor.getInt(toSalePdtCursor.getColumnIndex("FNXsdSeqNo"))
                                    oC_AdaAccDB.delete(CVB.tVB_TmpSalDTSN,"FNXsdSeqNo= "+ "${oC_CartItem!!.FNXsdSeqNo}")
                                }else{
                                    oC_AdaAccDB.delete(CVB.tVB_TmpSalDTSN,"FNXsdSeqNo= "+ "${oC_CartItem!!.FNXsdSeqNo}")
                                }
                            }else{
                                oC_AdaAccDB.delete(CVB.tVB_TmpSalDTSN,"FNXsdSeqNo= "+ "${oC_CartItem!!.FNXsdSeqNo}")
                            }
                            }
                        }
                        "KB018"->{
                            // Free item: only asks for confirmation here; the update itself runs
                            // in the dialog's yes handler in C_ALTxMSGFree.
                            C_ALTxMSGFree(getString(R.string.t08freemsg)+"\n"+getString(R.string.t08freemsgdetail))
                        }
                        "KB014"->{
                            // The four charge and discount options differ only in the policy key
                            // and code passed on; C_CHKxPolicy maps the code to the
                            // CDiscountChargeCenter type.
                            C_CHKxPolicy("C_KBDxChgAmt",oC_CartItem!!,"KB014")
                        }
                        "KB015"->{
                            C_CHKxPolicy("C_KBDxChgPer",oC_CartItem!!,"KB015")
                        }
                        "KB016"->{
                            C_CHKxPolicy("C_KBDxDisAmt",oC_CartItem!!,"KB016")
                        }
                        "KB017"->{
                            C_CHKxPolicy("C_KBDxDisPer",oC_CartItem!!,"KB017")
                        }
                        "KB054"->{
                            // Remark: relabels the panel title for a product remark, then shows
                            // the panel pre-filled with the stored remark.
                            var otvCNHead = view!!.findViewById<TextView>(R.id.otvCNTitleRmk)
                            otvCNHead.text = getString(R.string.wcntitleremarkpdt)
                            C_GETxRmkEdit(oC_CartItem!!.FTPdtCode)
                        }
                    }
                }
            }
            R.id.oibCNLeft->{
                // Leaving through the back button sets this shared flag to true; C_CHKxPolicy sets
                // it back to false whenever a charge or discount is started.
                C08Sale_Cart.bC_DisableDisChg = true
                fragmentManager!!.popBackStack()
            }
            // Saves the typed remark for every line of the product before closing and resetting
            // the panel.
            R.id.oivCNRmkCof->{
                if(oC_CartItem!=null){
                    C_SETxRemark(oC_CartItem!!.FTPdtCode)
                    fragmentManager!!.popBackStack()
                    view!!.findViewById<View>(R.id.ovw08RmkView3).visibility=View.GONE
                    view!!.findViewById<EditText>(R.id.oetCNEditRmk).text=toEditable("")
                }
            }
        }
    }

    /**
     * Called by C08ChangeQTY with the new quantity and the line's existing discount or charge.
     * When pcDisChg is positive, the user must first confirm in C_ALTxMSGChangeQTY; otherwise the
     * stock check runs right away.
     */
    override fun C_GETxLastQty(pcQty: Double,pcDisChg: Double) {
        CLog.C_WRIxLog(javaClass,1,"C_GETxLastQty last qty :qty $pcQty, dischg $pcDisChg")
        try {
            if(pcDisChg > 0){
                val tSysCode = getString(R.string.t08cqty)
                C_ALTxMSGChangeQTY(tSysCode, pcQty, pcDisChg)
            }else{
                // Stock-check mode: "3" when an online check endpoint is configured, so any
                // non-empty value selects the online check, and "1" for a local check.
                var tBarCode = if(CVB.tCN_API2CNCheckOnline != "") "3" else  "1" //tBarcode ==  3 checkOnline , tBarcode == 1 checkLocal
                // When stock is enough, the quantity is written to the cart item and totals are
                // recomputed with the second flag true. When it is not, the error is shown only if
                // the warehouse stock-check status is "2".
                if (oC_Sale.C_CHKbCheckStock(ArrayList<CmlPgpChain>(), oC_CartItem!!.FTPdtCode, pcQty, context, this, tBarCode, oC_CartItem!!.FTBarCode,"2", null,"1")) {
                    oC_CartItem!!.FCXsdQty=pcQty
                    oC08Cart.oC_Pdt = oC_CartItem!!
                    oC08Cart.C_CALxTotal(false, true)
                }else{
                    if(CVB.tVB_WahStaChkStk == "2" && context != null) {
                        oC_Sale.C_ALTxMSGError(getString(R.string.wcnNotEnoughsale) + " " + CVB.nVB_MaxStk +" " + oC_CartItem!!.FTPunName,"",context!!)
                    }
                }
                // Reached after both stock outcomes, so the screen closes even when the quantity
                // was refused.
                fragmentManager!!.popBackStack()
            }
        } catch (e: Exception) {
            // Any exception ends up here and is only logged; in that case the back stack is not
            // popped and the screen stays open.
            CLog.C_WRIxLog(javaClass,3,"C_GETxLastQty $e")
            Log.d("Failed","Check Stock : ${e.message}")
        }
    }

    override fun C_GETxResStockNotEnough(poItem: cmlResChkStockObject) {
        // Shows the stock quantity returned by the check, followed by the selected line's unit
        // name.
        C_ALTxMSGError(getString(R.string.t08pdtnotenought)+" "+poItem.roItem.rcStkQty+" "+oC_CartItem!!.FTPunName)
    }

    override fun C_GETxResStockNotEnoughList(paoItem: ArrayList<cmlReqChkStock_raItem>) {
        TODO("Not yet implemented")
    }

    override fun C_GETxResStockSetOnline(pbStock:Boolean?) {
        // pbStock!! throws if the online check reports null. True recomputes totals; false shows
        // the not-enough message with CVB.nVB_MaxStk.
        if(pbStock!!){
            oC08Cart.C_CALxTotal(true)
        }else{
            if(context != null){
                oC_Sale.C_ALTxMSGError(getString(R.string.wcnNotEnoughsale) + " " + CVB.nVB_MaxStk +" " + oC_CartItem!!.FTPunName,"",context!!)
            }
        }
    }

    override fun C_GETxResFilterOnline(paoInterChange: ArrayList<CResultCheckStock>?) {
    }

    /**
     * Called by CDiscountChargeCenter with the applied discount or charge record.
     */
    override fun C_GETxGetData(poData: cmlGetSalDTDis) {
        CLog.C_WRIxLog(javaClass,1,"C_GETxGetData get data ${poData.FTXshDocNo}")
        var tPdtName=oC_CartItem!!.FTPdtName
        // Computed from the net before the item is changed. For example, a net of 100 with
        // FCXddValue 15 passes 85 to the listener.
        var tValue=oC_CartItem!!.FCXsdNet-poData!!.FCXddValue
        // Discount amount or percent (types 1 and 2) writes the value straight into the line's
        // discount and recomputes totals. Any other type, including the charges, goes to
        // C08Discount.C_UPDxUpdateDTDis.
        if(nC_DisType == 1 || nC_DisType == 2){
            oC_CartItem!!.FCXsdDis = poData!!.FCXddValue
            oC08Cart.oC_Pdt = oC_CartItem!!
            oC08Cart.C_CALxTotal(true)
        }else{
            var oC08Discount = C08Discount()
            oC08Discount.C_UPDxUpdateDTDis(poData) //update dt discount
        }
        // Clears the price status that C_CHKxPolicy passed to C_GETcGetAmtAlwDisc.
        CVB.tVB_StaPrice = ""
        if (poListener!=null){
            poListener!!.C_SETxSetData(tPdtName,tValue)
        }
    }

    /**
     * Sets up the shared toolbar for list selection: it shows the search box and the check and
     * search buttons, hides the plain title, and registers this fragment for the clicks.
     */
    fun C_SETxInitial(){
        view!!.findViewById<ImageButton>(R.id.oibCNChk).visibility=View.VISIBLE
        view!!.findViewById<EditText>(R.id.oetCNSearch).hint = getString(R.string.tcnselectlist)
        view!!.findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)
        view!!.findViewById<RecyclerView>(R.id.orv08filteroption).addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        )
        view!!.findViewById<ImageButton>(R.id.oibCNChk).setOnClickListener(this)
        view!!.findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener(this)
        view!!.findViewById<ImageButton>(R.id.oivCNRmkCof).setOnClickListener(this)
        view!!.findViewById<ImageButton>(R.id.oivCNRmkCcl).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.otvCNHead).visibility = View.GONE
        view!!.findViewById<EditText>(R.id.oetCNSearch).visibility = View.VISIBLE
        view!!.findViewById<ImageButton>(R.id.oibCNCenter).visibility = View.VISIBLE
        // The center button filters the loaded list by the search text without requiring Enter.
        view!!.findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener(View.OnClickListener {
            C_SCHxSearchItem(view!!.findViewById<EditText>(R.id.oetCNSearch).text.toString())
        })

        // Only key-up events are handled, and every key-up is consumed by returning true; key-down
        // events pass through.
        view!!.findViewById<EditText>(R.id.oetCNSearch).setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP) {
                try {
                    when (keyCode) {
                        KeyEvent.KEYCODE_ENTER -> {
                            // The Enter key hides the soft keyboard, then searches only when the
                            // otvCNHead text is non-empty.
                            var imm  = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(view!!.findViewById<TextView>(R.id.otvCNHead).windowToken, 0)
                            val tBarOrProCode = view!!.findViewById<TextView>(R.id.otvCNHead).text.toString()
                            if(tBarOrProCode.isNotEmpty()) {
                                C_SCHxSearchItem(view!!.findViewById<EditText>(R.id.oetCNSearch).text.toString()) //search item when pressing enter
                            }
                        }
                        KeyEvent.KEYCODE_BACK -> {
                            activity?.onBackPressed()
                        }
                    }
                } catch (e: Exception) {
                    e.message?.let { Log.e("Fail", it) }
                }
                return@OnKeyListener true
            }
            false
        })

        // KB005 loads every non-void line with the second flag set, and void, remark and free load
        // every non-void line. Any other code, which covers the charge and discount options, loads
        // only lines whose FTXsdStaAlwDis is '1'.
        when(tC_KeyBoardOption){
            "KB005"->{
                C_SETxCartList(false,true)
            }
            "KB012","KB054","KB018"->{
                C_SETxCartList(false)
            }
            else->{
                C_SETxCartList(true)
            }
        }
    }

    /**
     * Builds the list query by hand and replaces CVB.aoVB_Cart with the result.
     */
    fun C_SETxCartList(pbDisChg:Boolean,pbSN:Boolean=false){
        //get pdt code
        var tMyQuery=StringBuilder()
        // The line's own stored name wins over the product master name through IFNULL; the master
        // supplies code, barcode and unit, matched on both barcode and product code.
        tMyQuery.append("SELECT IFNULL(SDT.FTXsdPdtName,PDT.FTPdtName) as FTPdtName,PDT.FTPdtCode as FTPdtCode,PDT.FTBarCode as FTBarCode,")
        tMyQuery.append("\n")
        tMyQuery.append("FNXsdSeqNo,")
        tMyQuery.append("\n")
        tMyQuery.append("FCXsdQty,")
        tMyQuery.append("\n")
        tMyQuery.append("FCXsdFactor,")
        tMyQuery.append("\n")
        tMyQuery.append("FCXsdNet,FCXsdSetPrice,")
        tMyQuery.append("\n")
        tMyQuery.append("FCXsdDis,")
        tMyQuery.append("\n")
        tMyQuery.append("FCXsdChg,PDT.FTPunName as FTPunName")
        tMyQuery.append("\n")
        tMyQuery.append("FROM ${CVB.tVB_TmpSalDT} SDT")
        tMyQuery.append("\n")
        tMyQuery.append("LEFT JOIN TPSMPdt PDT ON SDT.FTXsdBarCode = PDT.FTBarCode AND SDT.FTPdtCode = PDT.FTPdtCode")
        tMyQuery.append("\n")
        //Set Where Condition
        tMyQuery.append("WHERE SDT.FTXshDocNo = '${CVB.tVB_SaleDocNo}' AND FTXsdStaPdt<>'4'")
        tMyQuery.append("\n")
        if(pbDisChg){
            tMyQuery.append("AND FTXsdStaAlwDis='1' ")
        }
        // The global list is cleared and then reassigned, so the search and the void lookup see
        // only the rows of the latest load.
        CVB.aoVB_Cart.clear()
        CVB.aoVB_Cart = oC_AdaAccDB.getAll(cmlPdt_Cart::class.java,tMyQuery.toString())
        // An empty result shows an error, but the empty list is still bound below, so the previous
        // rows disappear.
        if(CVB.aoVB_Cart.size<=0){
            var tSysMessage = getString(R.string.t08_sale_noitem)
            C_ALTxMSGError(tSysMessage)
        }
        C_RCVxRecycleView(CVB.aoVB_Cart)
    }

    fun C_SCHxSearchItem(ptStr: String){
        // A case-insensitive substring match on barcode, product code, name or sequence number. An
        // empty search string matches every row and restores the full list.
        var taoTemp = CVB.aoVB_Cart.filter {
            (it.FTBarCode.contains(ptStr,true)
                    || it.FTPdtCode.contains(ptStr,true)
                    || it.FTPdtName.contains(ptStr,true)
                    || it.FNXsdSeqNo.toString().contains(ptStr,true))
        }
        // Filters the list in memory rather than querying again, so the filter applies only to
        // rows from the last C_SETxCartList call.
        C_RCVxRecycleView(ArrayList<cmlPdt_Cart>(taoTemp))
    }

    /**
     * A new adapter is built on every call. Re-filtering does not clear oC_CartItem, so an earlier
     * selection stays active even if its row is no longer shown.
     */
    fun C_RCVxRecycleView(paoPdtCart:ArrayList<cmlPdt_Cart>){
        view!!.findViewById<RecyclerView>(R.id.orv08filteroption).layoutManager = LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(R.id.orv08filteroption).setHasFixedSize(true)
        view!!.findViewById<RecyclerView>(R.id.orv08filteroption).adapter= C08FilterByOptionAdapter(paoPdtCart,context!!,object:C08FilterByOptionAdapter.cmlGetData{
            override fun C_GETxItemData(oItem: cmlPdt_Cart) {
                oC_CartItem=oItem
            }
        })
    }


    /**
     * Replaces the content frame with the quantity editor; its result comes back through
     * C_GETxLastQty.
     */
    fun C_CHGxChangeQTY(){
        var oC08ChangeQTY= C08ChangeQTY("ChangeQty",oC_CartItem!!,this)
        var fragmentTransaction=fragmentManager!!.beginTransaction()
        fragmentTransaction.replace(R.id.ofl01Content,oC08ChangeQTY)
        fragmentTransaction.commit()
    }

    /**
     * Confirmation used when the line already has a discount or charge. The title is the generic
     * error title and the message is the given text.
     */
    fun C_ALTxMSGChangeQTY(ptStatusCode: String, pcQty: Double, pcDisChg: Double) {
        var oAlertDialogCustome = AlertDialog.Builder(context)
        var oViewDialog = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        var oC_DialogCustTitle = oViewDialog.findViewById<TextView>(R.id.otvDiaTitle)
        oC_DialogCustTitle.text = getString(R.string.wcnError)
        oAlertDialogCustome.setCustomTitle(oViewDialog)
        oAlertDialogCustome.setMessage(ptStatusCode)
        CLog.C_WRIxLog(javaClass,3,"C_ALTxMSGChangeQTY $ptStatusCode")
        oAlertDialogCustome.setCancelable(false)
        oAlertDialogCustome.setPositiveButton(
            getString(R.string.wcnAccept)
        ) { poDialog, pnID ->
            poDialog.cancel()
            var tBarCode = if(CVB.tCN_API2CNCheckOnline != "") "3" else  "1" //tBarcode ==  3 checkOnline , tBarcode == 1 checkLocal
            // Same stock check as in C_GETxLastQty. Here CVB.bVB_FromChangQTY is set to true and
            // passed to C_CALxTotal, and the screen closes only when stock is enough.
            if (oC_Sale.C_CHKbCheckStock(ArrayList<CmlPgpChain>(), oC_CartItem!!.FTPdtCode, pcQty, context, this, tBarCode, oC_CartItem!!.FTBarCode,"2", null,"1")) {
                CVB.bVB_FromChangQTY = true
                oC_CartItem!!.FCXsdQty=pcQty
                oC08Cart.oC_Pdt = oC_CartItem!!
                oC08Cart.C_CALxTotal(true,CVB.bVB_FromChangQTY)
                fragmentManager!!.popBackStack()
            }else{
                if(CVB.tVB_WahStaChkStk == "2" && context != null){
                    C_ALTxMSGError(getString(R.string.wcnNotEnoughsale) + " " + CVB.nVB_MaxStk +" " + oC_CartItem!!.FTPunName)
                }
            }
        }
        // Cancel closes the screen without changing the quantity.
        oAlertDialogCustome.setNegativeButton(
            getString(R.string.wcncancel),
            DialogInterface.OnClickListener { poDialog, i ->
                fragmentManager!!.popBackStack()
                poDialog.cancel()
            }
        )
        var oDialog = oAlertDialogCustome.create()
        oDialog.show()
    }

    /**
     * Voids either the given line or, when called with null, the most recently added line that is
     * not already void.
     */
    fun C_VDOxVoidPdt(poPdt: cmlPdt_Cart? = null){
        val oCSale = CVoidPdt(context!!)
        var tSelectPdt: cmlPdt_Cart? = poPdt

        if(poPdt == null) {
            for(i in CVB.aoVB_Cart.indices.reversed()){ //เริ่มจากรายการสุดท้ายที่เพิ่มไปในตะกร้า
                val nSeqVoid = CVB.aoVB_Cart[i].FNXsdSeqNo!!.toInt() //ดึงลำดับสินค้าในตะกร้าขึ้นมา
                if(oCSale.C_GETtStaPdt(nSeqVoid) != "4"){ //ตรวจสอบสถานะ void ของสินค้า
                    tSelectPdt = CVB.aoVB_Cart[i] //ได้สินค้าที่ต้องการ void
                    break
                }
            }
        }
        // Only a line with a positive quantity reaches C_PRCxVoidItem; a quantity of zero or below
        // gets the can't-void message.
        CLog.C_WRIxLog(javaClass,1,"C_VDOxVoidPdt Void pdt ${tSelectPdt?.FTBarCode}")

        //condition qty = 0
        if(tSelectPdt!!.FCXsdQty > 0){
            if(oCSale.C_PRCxVoidItem(tSelectPdt!!.FNXsdSeqNo!!.toInt())) {
                // After a successful void, every entry with the same product code is removed from
                // CVB.aoVB_Pdt, and the void flag is set before the screen closes.
                CVB.aoVB_Pdt.removeIf { it.FTPdtCode == tSelectPdt!!.FTPdtCode }
                CVB.bVB_FromVoid = true
                fragmentManager!!.popBackStack()
            }else{
                if (context != null) {
                    val tSysMessage = getString(R.string.t08cnvoid) //can't void
                    C_ALTxMSGError(tSysMessage)
                }
            }
        }else{
            if (context != null) {
                val tSysMessage = getString(R.string.t08cnvoid) //can't void
                C_ALTxMSGError(tSysMessage)
            }
        }

    }

    /** check policy for discount charge
     *  @param ptKeyBoradCode key of discount charge
     *  @param poPdtitem product cart item
     *  @param ptSysCode type of discount charge
     */
    fun C_CHKxPolicy(ptKeyBoradCode:String,poPdtitem:cmlPdt_Cart,ptSysCode:String){
        //ยกเลิกการ chk policy กรณีเพิ่ม pdt ใหม่
        C08Sale_Cart.bC_DisableDisChg = false
        //Check policy discount
        var oDiscount = C08Discount()
        // Two gates come first: the policy for this key and line must pass, and the allowed amount
        // for the line must be above zero. If either fails, the not-allowed message is shown
        // instead.
        if(oDiscount.C_CHKbkDiscPolicy(ptKeyBoradCode,1,poPdtitem!!.FNXsdSeqNo!!.toInt())){
            if(oDiscount.C_GETcGetAmtAlwDisc(1,CVB.tVB_StaPrice!!,poPdtitem!!.FNXsdSeqNo!!.toInt()) > 0){
                // Each option adds the charge or discount screen over the content frame, passing
                // its type, the allowed amount and the line sequence number; the result comes back
                // through C_GETxGetData.
                when(ptSysCode){
                    "KB014"->{
                        //Charge Amount
                        var oCDiscountChargeCenter= CDiscountChargeCenter(CDiscountChargeCenter.CmlDCType.CHARGE_VALUE, oDiscount.C_GETcGetAmtAlwDisc(1,CVB.tVB_StaPrice!!,poPdtitem!!.FNXsdSeqNo!!.toInt()),poPdtitem!!.FNXsdSeqNo!!.toInt(),1,"",8,context!!,this)
                        var fragmentTransaction=fragmentManager!!.beginTransaction()
                        fragmentTransaction.add(R.id.ofl01Content,oCDiscountChargeCenter)
                        fragmentTransaction.commit()
                    }
                    "KB015"->{
                        //Charge %
                        var oCDiscountChargeCenter= CDiscountChargeCenter(CDiscountChargeCenter.CmlDCType.CHARGE_PERCENT, oDiscount.C_GETcGetAmtAlwDisc(1,CVB.tVB_StaPrice!!,poPdtitem!!.FNXsdSeqNo!!.toInt()),poPdtitem!!.FNXsdSeqNo!!.toInt(),1,"",8,context!!,this)
                        var fragmentTransaction=fragmentManager!!.beginTransaction()
                        fragmentTransaction.add(R.id.ofl01Content,oCDiscountChargeCenter)
                        fragmentTransaction.commit()
                    }
                    "KB016"->{
                        //Discount Amount
                        nC_DisType = 1
                        var oCDiscountChargeCenter= CDiscountChargeCenter(CDiscountChargeCenter.CmlDCType.DISCOUNT_VALUE, oDiscount.C_GETcGetAmtAlwDisc(1,CVB.tVB_StaPrice!!,poPdtitem!!.FNXsdSeqNo!!.toInt()),poPdtitem!!.FNXsdSeqNo!!.toInt(),1,"",8,context!!,this)
                        var fragmentTransaction=fragmentManager!!.beginTransaction()
                        fragmentTransaction.add(R.id.ofl01Content,oCDiscountChargeCenter)
                        fragmentTransaction.commit()
                    }
                    "KB017"->{
                        //Discount %
                        nC_DisType = 2
                        var oCDiscountChargeCenter= CDiscountChargeCenter(CDiscountChargeCenter.CmlDCType.DISCOUNT_PERCENT, oDiscount.C_GETcGetAmtAlwDisc(1,CVB.tVB_StaPrice!!,poPdtitem!!.FNXsdSeqNo!!.toInt()),poPdtitem!!.FNXsdSeqNo!!.toInt(),1,"",8,context!!,this)
                        var fragmentTransaction=fragmentManager!!.beginTransaction()
                        fragmentTransaction.add(R.id.ofl01Content,oCDiscountChargeCenter)
                        fragmentTransaction.commit()
                    }
                }
            }else{
                var tSysMessage = getString(R.string.tcnnoallowdis) //not allow
                C_ALTxMSGError(tSysMessage)
            }
        }else{
            var tSysMessage = getString(R.string.tcnnoallowdis) //not allow
            C_ALTxMSGError(tSysMessage)
        }
    }

    /**
     * Writes the remark to every line of the document that has this product code, not only the
     * selected sequence number.
     */
    fun C_SETxRemark(ptPdtCode:String) {
        var tSql =
            """
            UPDATE ${CVB.tVB_TmpSalDT}
            SET FTXsdRmk = ?
            WHERE FTXshDocNo = ? AND FTPdtCode = ?
        """.trimIndent()
        val tRmk = view!!.findViewById<EditText>(R.id.oetCNEditRmk).text.toString()

        // A failed update is only logged, and the caller still closes the screen.
        try {
            // values are bound as parameters so quotes in the remark cannot alter the statement
            oC_AdaAccDB.oSqliteDB.execSQL(tSql, arrayOf<Any?>(tRmk, CVB.tVB_SaleDocNo, ptPdtCode))
        } catch (e: Exception) {
            Log.d("test", "C_SETxRemark: $e")
        }
    }

   /**
    * Fills the remark editor with the stored remark for the product in this document.
    */
   fun C_GETxOldRmk(ptPdtCode:String){
        var tRmkText:String?
        var tSql = """
             SELECT FTXsdRmk FROM ${CVB.tVB_TmpSalDT}
             WHERE FTXshDocNo = ? AND FTPdtCode = ?
         """.trimIndent()

        val oSqliteCursor = oC_AdaAccDB.oSqliteDB.rawQuery(tSql, arrayOf<String?>(CVB.tVB_SaleDocNo, ptPdtCode))
        tRmkText = ""

        // When several lines match, the last row read wins. With no rows the text stays empty, and
        // a null column also ends up as an empty editor.
        while (oSqliteCursor.moveToNext()) {
            tRmkText = oSqliteCursor.getString(oSqliteCursor.getColumnIndex("FTXsdRmk"))
        }

        if(tRmkText != null){
            view!!.findViewById<EditText>(R.id.oetCNEditRmk).text = toEditable(tRmkText)
        }else{
            view!!.findViewById<EditText>(R.id.oetCNEditRmk).text = toEditable("")
        }
    }


    /**
     * Shows the remark panel before filling it, so the user sees the stored text to edit.
     */
    fun C_GETxRmkEdit(ptPdtCode:String){
        view!!.findViewById<View>(R.id.ovw08RmkView3).visibility = View.VISIBLE
        //function get old remark
        C_GETxOldRmk(ptPdtCode)
    }

    /**
     * Non-cancelable error dialog with a single accept button that only dismisses it.
     */
    fun C_ALTxMSGError(ptDescription:String){
        var oAlertDialogCustome= AlertDialog.Builder(context)
        var oViewDialog = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        var oC_DialogCustTitle=oViewDialog.findViewById<TextView>(R.id.otvDiaTitle)
        oC_DialogCustTitle.text = getString(R.string.wcnError)
        oAlertDialogCustome.setCustomTitle(oViewDialog)
        oAlertDialogCustome.setMessage(ptDescription)
        CLog.C_WRIxLog(javaClass,3,"C_ALTxMSGError $ptDescription")
        oAlertDialogCustome.setCancelable(false)
        oAlertDialogCustome.setPositiveButton(getString(R.string.wcnAccept),
            DialogInterface.OnClickListener { poDialogInterface, i ->
                poDialogInterface.cancel()
            })
        var oDialog=oAlertDialogCustome.create()
        oDialog.show()
    }

    /**
     * Free-item confirmation. The yes label is on the negative button and the no label on the
     * positive one.
     */
    fun C_ALTxMSGFree(ptMsg:String){
        var oAlertDialogCustome= AlertDialog.Builder(context)
        var oViewDialog = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        var oC_DialogCustTitle=oViewDialog.findViewById<TextView>(R.id.otvDiaTitle)
        oC_DialogCustTitle.text = getText(R.string.t08freetitle)
        oAlertDialogCustome.setCustomTitle(oViewDialog)
        oAlertDialogCustome.setMessage(ptMsg)
        CLog.C_WRIxLog(javaClass,1,"C_ALTxMSGFree free $ptMsg")
        oAlertDialogCustome.setCancelable(false)
        oAlertDialogCustome.setNegativeButton(getString(R.string.tnamet19yes),
            DialogInterface.OnClickListener { poDialogInterface, i ->
                var countDownLatch = CountDownLatch(1)
                // Marks the line free in the temporary detail table, then recalculates VAT through
                // a new CSale.
                try{
                    var oFreeItem = C08FreeItem(context!!)
                    oFreeItem.C_UPDxUpdateTempDT(oC_CartItem!!,context!!)

                    //Calculate Vat
                    var oCCalVat = CSale()
                    oCCalVat.C_UPDxVat_Vatable()
                    countDownLatch.countDown()
                }catch (e: Exception){
                    countDownLatch.countDown()
                }
                // countDown is called on both the success and the exception path, and the work
                // above runs on this same thread, so await returns at once. After a failure the
                // totals are still recomputed and the screen still closes.
                countDownLatch.await()

                oC08Cart.C_CALxTotal(false)
                fragmentManager!!.popBackStack()
            })
        oAlertDialogCustome.setPositiveButton(getString(R.string.tnamet19No),
            DialogInterface.OnClickListener { poDialogInterface, i ->
                poDialogInterface.cancel()
            })
        var oDialog=oAlertDialogCustome.create()
        oDialog.show()
    }

    /**
     * Wraps a string for assignment to EditText.text, which expects an Editable.
     */
    fun toEditable(text:String): Editable = Editable.Factory.getInstance().newEditable(text)


    override fun C_GETxGetDisBill(poData: cmlGetSalHDDis) {

    }
}
