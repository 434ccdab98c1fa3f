/*
 * Lists products from the local database in a RecyclerView and turns product clicks, typed
 * searches and scanned barcodes, including scale barcodes that carry a price or weight, into lines
 * of the temporary sale-detail table for the current document. Clicks and single search hits pass
 * through C_CHKxPgpChain, which picks a price prompt, a direct add or a stock check through CSale
 * before C_SETxSalDTItem writes the line; scale barcodes with a set price use
 * C_SETxSalDTItemWeight. After each write C_UPDxUpdateArrayPdt reloads CVB.aoVB_Pdt and
 * C_ADDxPdt2Cart reports totals to the listener. Price list, warehouse, document number, search
 * type and modes come from shared CVB fields, which must be set before these calls.
 */
package com.jalvarel.adapos5mobile.utilities.custom

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C08Sale.C08Item_Adapter
import com.jalvarel.adapos5mobile.activity.C11ReturnBill.C11ReturnBillPdt
import com.jalvarel.adapos5mobile.activity.C43PdtWeight.C43PdtWeight
import com.jalvarel.adapos5mobile.controller.sale.CSale
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultCheckStock
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt2SalDT
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Scan
import com.jalvarel.adapos5mobile.model.Stock.cmlReqChkStock_raItem
import com.jalvarel.adapos5mobile.model.Stock.cmlResChkStockObject
import com.jalvarel.adapos5mobile.model.TPSTPdtPrice
import com.jalvarel.adapos5mobile.model.cmlSalDTSN
import com.jalvarel.adapos5mobile.model.pdt.cmlTCNMPdtScaleTmp
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CScanBarCode
import com.jalvarel.adapos5mobile.utilities.CVB
import java.util.concurrent.CountDownLatch
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.CTPSMPdt
import android.annotation.SuppressLint
import com.jalvarel.adapos5mobile.model.CmlPgpChain
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.jalvarel.adapos5mobile.controller.pdt.CPdt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvarel.adapos5mobile.activity.C08Sale.C08Sale
import android.database.Cursor
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Cart
import com.jalvarel.adapos5mobile.model.cmlItemPdtStock
import com.jalvarel.adapos5mobile.model.cmlcheckstk
import android.app.AlertDialog
import android.text.Editable
import android.view.LayoutInflater
import kotlinx.android.synthetic.main.wcn_custom_title.view.*
import android.app.Dialog
import android.text.TextWatcher
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import java.util.ArrayList
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.Toast
import com.jalvarel.adapos5mobile.activity.C44ChangeUser.C44Login_Pwd
import android.view.View
import com.jalvarel.adapos5mobile.activity.C08Sale.C08Sale_SN_Adapter

/*
 * Product list view for the sale screen. Looks up products by code or name,
 * checks stock and price, and adds the chosen product to the sale.
 */
@Suppress("DEPRECATION")
@SuppressLint("ViewConstructor")
class CCusVRecyPdt : RecyclerView, C08Item_Adapter.cmlClickItem,
    CSale.cmlResultStock, C43PdtWeight.CmlPdtWeightListeners {
    /**
     * Host callbacks, null until setCustomListener is called. Every use in this class goes through
     * a ?. call except the sale-type "2" branch of C_CHKxSaleType, which uses !! and so needs the
     * listener set.
     */
    private var listener: CCusVPdtListener? = null

    /**
     * Events sent to the hosting screen: onUpdateCart after every cart reload with total quantity,
     * formatted total and the last product; onAdjust with the current price when a sale-type 2
     * product needs a price; onPdtWeight for type 4; onSearch(true) when the list switches to the
     * single-column tablet layout; onAddPdt(false) when an error dialog is accepted; onInterchange
     * with online filter results; onPreview when a product image is tapped.
     */
    interface CCusVPdtListener {
        fun onAdjust(pcPdtPrice: Double)
        fun onPreview(ocGetitem: cmlPdt_Scan, tcTextimage: String)
        fun onInterchange(paoInterChange: ArrayList<CResultCheckStock>?)
        fun onAddPdt(pbSta: Boolean)
        fun onSearch(pbSta: Boolean)
        fun onPdtWeight(poPdtScale: cmlTCNMPdtScaleTmp, poPdt: cmlPdt_Scan)
        fun onUpdateCart(pnCart: Double, pcValue: Double, ocGetitem: cmlPdt_Scan)
    }

    /**
     * Rows behind the product adapter. C_SETxListPdt replaces this list and builds a new adapter
     * over it; the bottom-scroll listener appends later pages to the same list and then calls
     * updateData so the adapter shows them.
     */
    var aoC_List = arrayListOf<cmlPdt_Scan>()
    /**
     * Serial numbers gathered for one product while a serial dialog is open. It is cleared when
     * C_SETxSalDTItemWeight opens its dialog and when the serial dialog is cancelled or saved, and
     * it is refilled from the table by C_GETxListDTSN.
     */
    val aoGetSN = arrayListOf<cmlSalDTSN>()

    /**
     * Stock checks and sale-detail inserts go through this object; this view is passed to
     * C_CHKbCheckStock as the CSale.cmlResultStock callback that receives the stock results.
     */
    var oC_CSale = CSale()

    /**
     * Read once when the view is created, so a later change of CVB.oVB_AdaDB is not seen by this
     * view.
     */
    var oC_AdaAccDB = CVB.oVB_AdaDB

    /**
     * Used here for number formatting, the role check and error logging.
     */
    var oC_CSP = CSP()

    /**
     * Row offset of the next page in C_GETxPdt. It is reset to 0 only when C_SETxListPdt loads the
     * default list, and grows by CVB.nVB_Offset times CVB.nVB_Grid on each bottom-scroll.
     */
    var nC_Offset = 0

    /**
     * 1 means the next sale-type 2 product is added without asking for a price. C_FRMxAdjustPrice
     * sets it before re-entering C_CHKxPgpChain; a failed stock check and the no-check stock mode
     * also set it, and a successful insert sets it back to 0.
     */
    var nC_CheckChangePrice = 0

    /**
     * Total quantity of all cart lines, rebuilt from zero in C_ADDxPdt2Cart; a Double because
     * weighed lines carry fractions.
     */
    var nC_Cart = 0.00

    /**
     * Sum of FCXsdNet over all cart lines, rebuilt together with nC_Cart.
     */
    var cC_Total = 0.00

    /**
     * Column count for the serial-number lists built in C_SETxListDTSN; the product list takes its
     * columns from CVB.nVB_Grid instead.
     */
    var nC_Grid = 1

    /**
     * Set when a search or scan yields several products or runs under a group filter; nothing in
     * this class sets it back to false.
     */
    var bC_MultiItem = false

    /**
     * Marks that a single scan or search hit is being added; C_UPDxUpdateArrayPdt clears it after
     * reloading the cart. During return-item replay the search path leaves it false.
     */
    var b_CQRAdd = false

    var nC_Position = -1

    /**
     * True only while C_SETxCallReturnItem replays items. It makes C_ALTxMSG and C_ALTxMSGError
     * set bC_HasError instead of showing a dialog, and switches the type 2 search in C_GETxPdtScan
     * and C_GETxPdtScans to exact matches.
     */
    var bC_ReturnItem = false

    /**
     * Set when an error message was suppressed during return-item replay, or when a replayed
     * product is missing from TPSMPdt; the replay clears it when it ends.
     */
    var bC_HasError: Boolean = false

    var nCountError: Int = 0

    /**
     * When true, accepting the zero-price prompt as a permitted user opens no serial dialog.
     */
    var bC_Option = false

    /**
     * Group code added as an FTTcgCode filter by C_GETxPdtScan only; C_SCHxPdtGup sets it and
     * C_SCHxPdtSearch empties it. The other queries read C08Sale.tC_PdtGroup instead.
     */
    var tC_PdtGroup = ""

    /**
     * Sale-detail row built by the last C_SETxSalDTItem or C_SETxSalDTItemWeight call. The serial
     * dialog's save reads its code and barcode for the stock check, so one of those must have run
     * first, or the lateinit access throws.
     */
    lateinit var oC_DTItem: cmlPdt2SalDT
    /**
     * Product currently being added, stored by C_CHKxPgpChain. The stock callbacks,
     * C_FRMxAdjustPrice and the type "2" price request read it, so they rely on C_CHKxPgpChain
     * having run.
     */
    lateinit var oC_PdtScan: cmlPdt_Scan
    /**
     * Number of serial rows found for the line by the last C_GETxListDTSN; the serial save
     * subtracts it from the stored quantity before adding the new serial count.
     */
    var nCountDataSN: Int = 0

    /**
     * Last product clicked or written to the sale; C_ADDxPdt2Cart hands it to onUpdateCart with
     * !!.
     */
    var oC_GetItem: cmlPdt_Scan? = null
    /**
     * Type 2 price rows loaded by C_CHKxPdtByText for an exact barcode under doc type "1".
     * C_GETxPdtScans uses them to overwrite list prices of rows with the same product code,
     * whichever search filled them.
     */
    var aoGetTPSTPdtPrice = arrayListOf<TPSTPdtPrice>()
    /**
     * Price of the last row in that load. It is assigned only in C_CHKxPdtByText, and when
     * non-zero it replaces the price of a single search or scan hit, so a value from one text
     * search stays in effect for later hits.
     */
    var cPrice = 0.00

    /**
     * All three constructors end in init, which sets the border background and empties the cart.
     */
    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs, defStyle)
    }

    /**
     * Runs during construction, before setCustomListener can have been called. C_CLRxClearCart
     * therefore reaches onUpdateCart through a null listener, and the ?. call skips the call
     * together with its oC_GetItem!! argument, which is still null here.
     */
    private fun init(poCon: Context, attrs: AttributeSet?, defStyle: Int) {
        this.setBackground(resources.getDrawable(R.drawable.bg_border_item_sale))
        C_CLRxClearCart()

    }

    fun setCustomListener(poCusListener: CCusVPdtListener) {
        listener = poCusListener
    }

    /**
     * Adapter click on a product. The item is stored in oC_GetItem and then checked for price.
     * Under doc type "1" and in refund mode 4 the check runs; in any other mode the return-form
     * message is shown and nothing is added.
     */
    override fun C_GETxPdtItem(poPdt: cmlPdt_Scan) {
        CLog.C_WRIxLog(
            javaClass, 1,
            "C_GETxPdtItem select pdt ${poPdt.FTBarCode}"
        )

        oC_GetItem = poPdt
        when (CVB.tVB_DocType) {
            "1" -> {
                C_CHKxPdtByClicked(poPdt)
                Handler().postDelayed(
                    {
                    }, 300
                )
            }
            else -> {
                // A null nVB_Refun fails the first test, so the !! after it never sees null.
                if (CVB.nVB_Refun != null && CVB.nVB_Refun!! == 4) {
                    C_CHKxPdtByClicked(poPdt)
                    Handler().postDelayed({ }, 300)
                } else {
                    C_ALTxMSG(context.getString(R.string.tcnfromreturn))
                }
            }
        }
    }

    /**
     * Image taps only preview the product; nothing is added to the sale.
     */
    override fun C_GETxClickItemImg(poPdt: cmlPdt_Scan, tcTextimage: String) {
        this@CCusVRecyPdt.listener?.onPreview(poPdt, tcTextimage)
    }

    /**
     * CSale reports too little stock: the message joins the not-enough text, the stock quantity
     * rcStkQty and the unit name of oC_PdtScan.
     */
    override fun C_GETxResStockNotEnough(poItem: cmlResChkStockObject) {
        C_ALTxMSGError(context.getString(R.string.t08pdtnotenought)+" "+poItem.roItem.rcStkQty + " "+oC_PdtScan.FTPunName,"")
    }

    override fun C_GETxResStockNotEnoughList(paoItem: ArrayList<cmlReqChkStock_raItem>) {
        TODO("Not yet implemented")
    }

    /**
     * Online stock answer for oC_PdtScan: true writes it to the sale, false shows a message with
     * quantity 0. The argument must not be null, because !! throws on null.
     */
    override fun C_GETxResStockSetOnline(pbStock: Boolean?) {
        if (pbStock!!) {
            C_SETxSalDTItem(oC_PdtScan)
        } else {
            C_ALTxMSGError(context.getString(R.string.t08pdtnotenought)+" 0"+" UNI","")
        }
    }

    /**
     * The chain error appears only when the list has rows and the first row's tMatQty is exactly
     * the text "0.0"; an empty or null list and any other value, such as "0", go to onInterchange
     * unchanged.
     */
    override fun C_GETxResFilterOnline(paoInterChange: ArrayList<CResultCheckStock>?) {
        if (paoInterChange != null && paoInterChange.isNotEmpty() && paoInterChange[0].tMatQty == "0.0") {
            C_ALTxMSG(
                context.getString(R.string.t08chainerror),
                context.getString(R.string.wcnalertmsg)
            )
        } else {
            listener?.onInterchange(paoInterChange)
        }
    }

    /**
     * Empties the shared cart list first, so C_ADDxPdt2Cart reports quantity 0 and a total of 0.
     */
    fun C_CLRxClearCart() {
        CVB.aoVB_Pdt.clear()
        C_ADDxPdt2Cart()
    }

    /**
     * Sets the group filter and runs the text search with empty text, so the LIKE checks in the
     * searches match every product with a non-null value and only the group narrows the result.
     */
    fun C_SCHxPdtGup(poStr: String) {
        tC_PdtGroup = poStr
        if (poStr == "") {
        }
        C_CHKxPdtByText("")

    }

    /**
     * Adds every item in CVB.aoVB_ItemRefer to the sale without user clicks. It runs only when
     * CVB.bVB_InsWithNoClick is set and C11ReturnBillPdt.nC_Case is 3. The stock, code, cart and
     * product lists are emptied first, so the stock test in C_SETxSalDTItem finds no limits, and
     * bC_ReturnItem keeps failures from opening dialogs.
     */
    fun C_SETxCallReturnItem() {
        if (CVB.bVB_InsWithNoClick && C11ReturnBillPdt.nC_Case == 3) {
            CVB.aoVB_ItemStcok.clear()
            CVB.aoVB_PdtCode.clear()
            CVB.aoVB_Cart.clear()
            CVB.aoVB_Pdt.clear()
            bC_ReturnItem = true
            val latch = CountDownLatch(1)
            // One cmlPdt_Scan is reused: each pass overwrites its fields before the write, so once
            // the loop ends oC_GetItem points at this object holding the last item's values.
            val oPdtScan = cmlPdt_Scan()
            for (oItem: cmlPdt_Scan in CVB.aoVB_ItemRefer) {
                oPdtScan.apply {
                    FTPdtCode = oItem.FTPdtCode
                    FTBarCode = oItem.FTBarCode
                    FTPdtName = oItem.FTPdtName
                    FTPunName = oItem.FTPunName
                    FTPunCode = oItem.FTPunCode
                    FTPdtSaleType = oItem.FTPdtSaleType
                    FTPdtStaAlwDis = oItem.FTPdtStaAlwDis
                    FCPdtPrice = oItem.FCPdtPrice
                    FCPdtUnitFact = oItem.FCPdtUnitFact
                    cQty = oItem.cQty
                }
                // In stock modes 2 and 3 the product must exist in TPSMPdt. A missing product sets
                // bC_HasError and is skipped; a stock-control value of "2" sets
                // CVB.bVB_StkControl, which makes C_SETxSalDTItem insert a new line rather than
                // add to an existing one, and that insert clears it.
                if (CVB.tVB_WahStaChkStk == "2" || CVB.tVB_WahStaChkStk == "3") {

                    // Quotes in the product code are doubled so the code stays inside the SQL literal
                    val tSQL = """
                    SELECT FTPdtCode,FTPdtStkControl FROM TPSMPdt WHERE FTPdtCode = '${oItem.FTPdtCode?.replace("'", "''")}'
                """.trimIndent()
                    val cCursor = oC_AdaAccDB.get(tSQL)
                    if (cCursor.count > 0) {
                        cCursor.moveToFirst()
                        if (cCursor.getString(cCursor.getColumnIndex("FTPdtStkControl")) == "2") {
                            CVB.bVB_StkControl = true
                        }
                        C_SETxSalDTItem(oPdtScan)
                    } else {
                        bC_HasError = true
                    }
                    cCursor.close()
                } else {
                    C_SETxSalDTItem(oPdtScan)
                }

            }
            // The latch is counted down just before await, so await returns immediately.
            latch.countDown()
            latch.await()
            if (bC_HasError || CVB.nVB_ErrorFromRetrive > 0) {
                bC_ReturnItem = false
                bC_HasError = false
                bC_ReturnItem = false
            }
            // Both flags end false whether or not an error was recorded; CVB.nVB_ErrorFromRetrive
            // is read above but not reset here.
            bC_HasError = false
            bC_ReturnItem = false

            // Clearing the trigger flag and the reference list means a second call does nothing
            // until both are set again.
            CVB.bVB_InsWithNoClick = false
            CVB.aoVB_ItemRefer.clear()

        }
    }

    /**
     * Sends each referenced product code through the scan path by writing it into
     * CScanBarCode.tCResult, the field C_CHKxPdtCodeString reads. pnData is passed empty, so
     * search types 1 to 4 build a LIKE '%%' pattern that matches any non-null value.
     */
    fun C_CHKxItemRefer() {
        if (CVB.aoVB_ItemRefer.size > 0) {
            for (oItem: cmlPdt_Scan in CVB.aoVB_ItemRefer) {

                CScanBarCode.tCResult = oItem.FTPdtCode
                C_CHKxPdtCodeString("")
            }
        }
    }

    /**
     * Free-text search; the group filter is cleared first, so the result is not limited to the
     * last chosen group.
     */
    fun C_SCHxPdtSearch(poStr: String) {
        tC_PdtGroup = ""
        C_CHKxPdtByText(poStr)
    }

    /**
     * Chooses the price list, then checks that the text matches any product before running the
     * priced search with type 2. Under doc type "1" it also loads type 2 price rows for an exact
     * barcode into aoGetTPSTPdtPrice and cPrice. Refund mode 4 runs only the existence check;
     * other modes do nothing.
     */
    fun C_CHKxPdtByText(ptPdtCode: String) {

        // Price list priority: customer group, then channel, then branch, then the AD group. If
        // all four are empty, CVB.tVB_PplCode keeps its previous value.
        if(!CVB.tVB_PriceGroupCst.isNullOrEmpty()){
            CVB.tVB_PplCode = CVB.tVB_PriceGroupCst
        }else if(!CVB.oVB_Channel.FTPplCode.isNullOrEmpty()){
            CVB.tVB_PplCode = CVB.oVB_Channel.FTPplCode
        }else if(!CVB.tVB_PriceGroupBch.isNullOrEmpty()){
            CVB.tVB_PplCode = CVB.tVB_PriceGroupBch
        }else if(!CVB.tVB_PriceGroupAD.isNullOrEmpty()){
            CVB.tVB_PplCode = CVB.tVB_PriceGroupAD
        }

        // quotes doubled so the typed text cannot break out of the SQL literals
        val tSafeCode = ptPdtCode.replace("'", "''")

        CLog.C_WRIxLog(this::class.java, 1, "C_CHKxPdtByText text search $ptPdtCode")
        if (CVB.tVB_DocType =="1") {

            // This price load filters on CVB.tVB_PriceGroupCst directly rather than on the
            // CVB.tVB_PplCode chosen above, and only on exact barcodes, so a partial text finds no
            // price rows.
            val aoListPri3 = "SELECT TPSTPdtPrice.FTPdtCode , TPSTPdtPrice.FTPunCode, TPSTPdtPrice.FTPriType, TPSTPdtPrice.FTPplCode , TPSTPdtPrice.FCPdtPrice,TPSMPdt.FTBarCode\n" +
                    "    FROM TPSTPdtPrice JOIN TPSMPdt \n" +
                    "    WHERE  TPSTPdtPrice.FTPdtCode = TPSMPdt.FTPdtCode AND TPSMPdt.FTBarCode = '" + tSafeCode + "' AND TPSTPdtPrice.FTPplCode = '${if(CVB.tVB_PriceGroupCst.isNullOrEmpty()){""}else{CVB.tVB_PriceGroupCst}}'" +
                    "AND TPSTPdtPrice.FTPriType = '2'"

            aoGetTPSTPdtPrice = oC_AdaAccDB.getAll(TPSTPdtPrice::class.java, aoListPri3) as ArrayList<TPSTPdtPrice>

            // With several rows cPrice ends as the last row's price; with none it keeps the value
            // from an earlier call.
            for (item in aoGetTPSTPdtPrice!!) {
                cPrice = item.FCPdtPrice.toDouble()
            }

            // Existence check: up to 10 products whose code, name or barcode contains the trimmed
            // text. Only the row count is used, and C_GETxPdtScan receives the original untrimmed
            // text.
            val ptBarcode = "SELECT * FROM TPSMPdt WHERE FTPdtCode LIKE '%${tSafeCode.trim()}%' OR FTPdtName LIKE '%${tSafeCode.trim()}%' OR FTBarCode LIKE '%${tSafeCode.trim()}%' LIMIT 10"
            val aoGetPdt : ArrayList<CTPSMPdt> = ArrayList()
            aoGetPdt.addAll(oC_AdaAccDB.getAll(CTPSMPdt::class.java,ptBarcode) as ArrayList<CTPSMPdt>)
            if (aoGetPdt.size > 0 ) C_GETxPdtScan(ptPdtCode, 2)
            else C_ALTxMSG(context.getString(R.string.wcnnotfound) + "\n$ptPdtCode")
            aoGetPdt.clear()

        }else if (CVB.nVB_Refun == 4) {
            // Refund mode 4 runs the same existence check without loading any price rows.
            val ptBarcode = "SELECT * FROM TPSMPdt WHERE FTPdtCode LIKE '%${tSafeCode.trim()}%' OR FTPdtName LIKE '%${tSafeCode.trim()}%' OR FTBarCode LIKE '%${tSafeCode.trim()}%' LIMIT 10"
            val aoGetPdt : ArrayList<CTPSMPdt> = ArrayList()
            aoGetPdt.addAll(oC_AdaAccDB.getAll(CTPSMPdt::class.java,ptBarcode) as ArrayList<CTPSMPdt>)
            if (aoGetPdt.size > 0 ) C_GETxPdtScan(ptPdtCode, 2)
            else C_ALTxMSG(context.getString(R.string.wcnnotfound) + "\n$ptPdtCode")
            aoGetPdt.clear()
        }
    }

    // checks the clicked product's price before passing it on to the sale
    fun C_CHKxPdtByClicked(ptPdt: cmlPdt_Scan) {

        // quotes doubled so the product values cannot break out of the SQL literals
        val tPdtCode = "${ptPdt.FTPdtCode}".replace("'", "''")
        val tBarCode = "${ptPdt.FTBarCode}".replace("'", "''")
        val tPplCode = "${CVB.tVB_PplCode}".replace("'", "''")

        // Fallback lookup by code and barcode alone, used when the product has no price row in the
        // current price list.
        val ptBarcode = "SELECT * FROM TPSMPdt WHERE FTPdtCode = '${tPdtCode}' AND FTBarCode = '${tBarCode}' LIMIT 1"

        // The WHERE on PR.FTPplCode drops the rows the LEFT JOIN keeps without a price, so a
        // product with no row for this price list returns nothing here and the fallback query
        // runs.
        val saleQta = """
            SELECT * 
            FROM TPSMPdt 
            LEFT JOIN 
                TPSTPdtPrice PR ON TPSMPdt.FTPdtCode = PR.FTPdtCode
            WHERE TPSMPdt.FTPdtCode = '${tPdtCode}' 
            AND TPSMPdt.FTBarCode = '${tBarCode}' 
            AND PR.FTPplCode = '${tPplCode}'
            LIMIT 1
        """.trimIndent()

        val aoGetPdt = arrayListOf<CTPSMPdt>()
        aoGetPdt.addAll(oC_AdaAccDB.getAll(CTPSMPdt::class.java, saleQta) as ArrayList<CTPSMPdt>)
        if(aoGetPdt.isEmpty()){
            aoGetPdt.addAll(oC_AdaAccDB.getAll(CTPSMPdt::class.java, ptBarcode) as ArrayList<CTPSMPdt>)
        }

        // Only the first row is judged. A positive FCPdtPrice goes to C_CHKxPgpChain with
        // CVB.cVB_Multiple as quantity, and the multiplier is reset to 1 afterwards; a price that
        // is not positive asks for confirmation when CVB.nVB_AlwSalePriZero is 1 and otherwise
        // does nothing. No row at all shows the not-found message.
        if (aoGetPdt.size > 0) {
            if(aoGetPdt[0].FCPdtPrice > 0.0){
                C_CHKxPgpChain(ptPdt, CVB.cVB_Multiple)
                CVB.cVB_Multiple = 1.0
            }else if(CVB.nVB_AlwSalePriZero == 1){
                C_ALTxMSGT("\nสินค้ารายการนี้ ราคาขาย เท่ากับศูนย์ คุณยืนยันที่จะขายสินค้าด้วยราคาศูนย์บาทหรือไม่", ptPdt)
            }
        } else C_ALTxMSG(context.getString(R.string.wcnnotfound))
    }

    /**
     * Receives the price typed for a sale-type 2 product. Setting nC_CheckChangePrice first makes
     * C_CHKxPgpChain add the product instead of asking for a price again; the quantity passed is
     * 1.0, though stock mode "1" takes CVB.cVB_Multiple instead.
     */
    fun C_FRMxAdjustPrice(pcResult: Double) {
        nC_CheckChangePrice = 1
        oC_PdtScan.FCPdtPrice = pcResult
        C_CHKxPgpChain(oC_PdtScan, 1.0)
    }

    /**
     * Copies a CTPSMPdt row field by field into a new cmlPdt_Scan and writes it to the sale. Rows
     * with a null or empty product code are skipped without any message.
     */
    fun C_RESxItem2Cart(poItem: CTPSMPdt){
        CLog.C_WRIxLog(this::class.java, 1, "C_SETxItem2Cart ${poItem.FTBarCode}")
        if (poItem.FTPdtCode.isNullOrEmpty() == false) {
            val poPdt_Scan = cmlPdt_Scan()
            poPdt_Scan.FTPdtCode      = poItem.FTPdtCode
            poPdt_Scan.FTBarCode      = poItem.FTBarCode
            poPdt_Scan.FTPdtName      = poItem.FTPdtName
            poPdt_Scan.FTPunName      = poItem.FTPunName
            poPdt_Scan.FTPunCode      = poItem.FTPunCode
            poPdt_Scan.FTPdtSaleType  = poItem.FTPdtSaleType
            poPdt_Scan.FTPdtStaAlwDis = poItem.FTPdtStaAlwDis
            poPdt_Scan.FCPdtPrice     = poItem.FCPdtPrice
            poPdt_Scan.FCPdtUnitFact  = poItem.FCPdtUnitFact
            C_SETxSalDTItem(poPdt_Scan)
        }
    }

    /**
     * Runs the full priced product query and acts on the row count. pnType 1 matches code or
     * barcode exactly; pnType 2 matches barcode or name as substrings or code exactly, and all
     * three exactly while return items are replayed. Without a group filter one hit is added
     * through C_CHKxPgpChain after the cPrice override, and several only set bC_MultiItem. With a
     * group filter, type 2 lists the rows and type 1 only sets the flag.
     */
    @SuppressLint("Recycle")
    fun C_GETxPdtScan(ptPdt: String, pnType: Int) {
        val tCmd = StringBuilder()
        // Quotes doubled so the text stays inside the SQL string literal
        val tPdt = ptPdt.replace("'", "''")

        tCmd.appendLine("SELECT DISTINCT PDT.FTPdtCode AS FTPdtCode,")
        tCmd.appendLine(" FTBarCode AS FTBarCode,")
        tCmd.appendLine(" FTPdtName AS FTPdtName,")
        tCmd.appendLine(" PDT.FTPunCode AS FTPunCode,")
        tCmd.appendLine(" FTPunName AS FTPunName,")
        tCmd.appendLine(" FCPdtUnitFact AS FCPdtUnitFact,")
        // Price precedence in this CASE: a type 2 row for the price list (PriOff) adjusts the base
        // price; else a type 1 row (GrpPri); else ChnPriOff, ChnPri, BchPriOff and BchPri in that
        // order; else CmpPriOff, a type 2 row with no price-list code; else the product's own
        // FCPdtPrice.
        tCmd.appendLine(" (CASE WHEN IFNULL(PriOff.FTPdtCode,'') != '' THEN")
        // FTPriStaAdj modes, for base price 200 and row value 10: '1' gives 10, '2' takes 10
        // percent off for 180, '3' takes 10 off for 190 and never goes below 0, '4' adds 10
        // percent for 220, '5' adds 10 for 210. Any other mode has no WHEN, so the price comes out
        // NULL.
        tCmd.appendLine("  CASE PriOff.FTPriStaAdj ")
        tCmd.appendLine("   WHEN '1' THEN PriOff.FCPdtPrice")
        tCmd.appendLine("   WHEN '2' THEN PDT.FCPdtPrice - ((PDT.FCPdtPrice*PriOff.FCPdtPrice)/100)")
        tCmd.appendLine("   WHEN '3' THEN CASE WHEN (PDT.FCPdtPrice - PriOff.FCPdtPrice) < 0 THEN 0 ELSE (PDT.FCPdtPrice - PriOff.FCPdtPrice) END")
        tCmd.appendLine("   WHEN '4' THEN PDT.FCPdtPrice + ((PDT.FCPdtPrice*PriOff.FCPdtPrice)/100)")
        tCmd.appendLine("   WHEN '5' THEN PDT.FCPdtPrice + PriOff.FCPdtPrice")
        tCmd.appendLine("  END")
        tCmd.appendLine(" ELSE")
        tCmd.appendLine("  CASE WHEN IFNULL(GrpPri.FTPdtCode,'') != '' THEN GrpPri.FCPdtPrice")
        tCmd.appendLine("  ELSE")
        tCmd.appendLine("   CASE WHEN IFNULL(ChnPriOff.FTPdtCode,'') != '' THEN")
        tCmd.appendLine("    CASE ChnPriOff.FTPriStaAdj ")
        tCmd.appendLine("     WHEN '1' THEN ChnPriOff.FCPdtPrice")
        tCmd.appendLine("     WHEN '2' THEN PDT.FCPdtPrice - ((PDT.FCPdtPrice*ChnPriOff.FCPdtPrice)/100)")
        tCmd.appendLine("     WHEN '3' THEN CASE WHEN (PDT.FCPdtPrice - ChnPriOff.FCPdtPrice) < 0 THEN 0 ELSE (PDT.FCPdtPrice - ChnPriOff.FCPdtPrice) END")
        tCmd.appendLine("     WHEN '4' THEN PDT.FCPdtPrice + ((PDT.FCPdtPrice*ChnPriOff.FCPdtPrice)/100)")
        tCmd.appendLine("     WHEN '5' THEN PDT.FCPdtPrice + ChnPriOff.FCPdtPrice")
        tCmd.appendLine("    END")
        tCmd.appendLine("   ELSE")
        tCmd.appendLine("    CASE WHEN IFNULL(ChnPri.FTPdtCode,'') != '' THEN ChnPri.FCPdtPrice")
        tCmd.appendLine("    ELSE")
        tCmd.appendLine("     CASE WHEN IFNULL(BchPriOff.FTPdtCode,'') != '' THEN")
        tCmd.appendLine("      CASE BchPriOff.FTPriStaAdj ")
        tCmd.appendLine("       WHEN '1' THEN BchPriOff.FCPdtPrice")
        tCmd.appendLine("       WHEN '2' THEN PDT.FCPdtPrice - ((PDT.FCPdtPrice*BchPriOff.FCPdtPrice)/100)")
        tCmd.appendLine("       WHEN '3' THEN CASE WHEN (PDT.FCPdtPrice - BchPriOff.FCPdtPrice) < 0 THEN 0 ELSE (PDT.FCPdtPrice - BchPriOff.FCPdtPrice) END")
        tCmd.appendLine("       WHEN '4' THEN PDT.FCPdtPrice + ((PDT.FCPdtPrice*BchPriOff.FCPdtPrice)/100)")
        tCmd.appendLine("       WHEN '5' THEN PDT.FCPdtPrice + BchPriOff.FCPdtPrice")
        tCmd.appendLine("      END")
        tCmd.appendLine("     ELSE")
        tCmd.appendLine("      CASE WHEN IFNULL(BchPri.FTPdtCode,'') != '' THEN BchPri.FCPdtPrice")
        tCmd.appendLine("      ELSE")
        tCmd.appendLine("       CASE WHEN IFNULL(CmpPriOff.FTPdtCode,'') != '' THEN")
        tCmd.appendLine("        CASE CmpPriOff.FTPriStaAdj ")
        tCmd.appendLine("         WHEN '1' THEN CmpPriOff.FCPdtPrice")
        tCmd.appendLine("         WHEN '2' THEN PDT.FCPdtPrice - ((PDT.FCPdtPrice*CmpPriOff.FCPdtPrice)/100)")
        tCmd.appendLine("         WHEN '3' THEN CASE WHEN (PDT.FCPdtPrice - CmpPriOff.FCPdtPrice) < 0 THEN 0 ELSE (PDT.FCPdtPrice - CmpPriOff.FCPdtPrice) END")
        tCmd.appendLine("         WHEN '4' THEN PDT.FCPdtPrice + ((PDT.FCPdtPrice*CmpPriOff.FCPdtPrice)/100)")
        tCmd.appendLine("         WHEN '5' THEN PDT.FCPdtPrice + CmpPriOff.FCPdtPrice")
        tCmd.appendLine("        END")
        tCmd.appendLine("       ELSE")
        tCmd.appendLine("        PDT.FCPdtPrice")
        tCmd.appendLine("       END")
        tCmd.appendLine("      END")
        tCmd.appendLine("     END")
        tCmd.appendLine("    END")
        tCmd.appendLine("   END")
        tCmd.appendLine("  END")
        tCmd.appendLine(" END) AS FCPdtPrice,")
        // Constant columns fill cmlPdt_Scan fields no table supplies: quantity starts at 0 and the
        // picture path is blank.
        tCmd.appendLine(" 0 nRowCount,")
        tCmd.appendLine(" '' AS tPicPath,")
        tCmd.appendLine(" FTPdtSaleType AS FTPdtSaleType,")
        tCmd.appendLine(" FTPdtStaAlwDis AS FTPdtStaAlwDis,")
        tCmd.appendLine(" 0 AS cQty,FTVatCode,FCPdtVatRate")
        tCmd.appendLine("FROM TPSMPdt PDT")
        // Every price join also requires the price row's unit to equal the product's unit, so a
        // price set for a different unit is ignored.
        tCmd.appendLine("LEFT JOIN  TPSTPdtPrice GrpPri ON PDT.FTPdtCode = GrpPri.FTPdtCode AND GrpPri.FTPriType = '1'")
        tCmd.appendLine(" AND PDT.FTPunCode = GrpPri.FTPunCode AND (IFNULL(GrpPri.FTPplCode,'') = '" + CVB.tVB_PplCode + "')")
        tCmd.appendLine(" LEFT JOIN  TPSTPdtPrice PriOff ON PDT.FTPdtCode = PriOff.FTPdtCode")
        tCmd.appendLine("  AND PDT.FTPunCode = PriOff.FTPunCode AND (IFNULL(PriOff.FTPplCode,'') = '" + CVB.tVB_PplCode + "') AND PriOff.FTPriType = '2'")
        tCmd.appendLine(" LEFT JOIN TPSTPdtStkBal BAL ON BAL.FTPdtCode=PDT.FTPdtCode AND BAL.FTWahCode='" + CVB.tVB_WahCode + "'")
        tCmd.appendLine(" LEFT JOIN  TPSTPdtPrice BchPri ON PDT.FTPdtCode = BchPri.FTPdtCode")
        tCmd.appendLine("  AND PDT.FTPunCode = BchPri.FTPunCode AND (IFNULL(BchPri.FTPplCode,'') = '" + CVB.tVB_PplCode + "') AND BchPri.FTPriType = '1'")
        tCmd.appendLine(" LEFT JOIN  TPSTPdtPrice BchPriOff ON PDT.FTPdtCode = BchPriOff.FTPdtCode")
        tCmd.appendLine("  AND PDT.FTPunCode = BchPriOff.FTPunCode AND (IFNULL(BchPriOff.FTPplCode,'') = '" + CVB.tVB_PplCode + "') AND BchPriOff.FTPriType = '2'")
        tCmd.appendLine(" LEFT JOIN  TPSTPdtPrice ChnPri ON PDT.FTPdtCode = ChnPri.FTPdtCode")
        tCmd.appendLine("  AND PDT.FTPunCode = ChnPri.FTPunCode AND (IFNULL(ChnPri.FTPplCode,'') = '" + CVB.tVB_PplCode + "') AND ChnPri.FTPriType = '1'")
        tCmd.appendLine(" LEFT JOIN  TPSTPdtPrice ChnPriOff ON PDT.FTPdtCode = ChnPriOff.FTPdtCode")
        tCmd.appendLine("  AND PDT.FTPunCode = ChnPriOff.FTPunCode AND (IFNULL(ChnPriOff.FTPplCode,'') = '" + CVB.tVB_PplCode + "') AND ChnPriOff.FTPriType = '2'")
        tCmd.appendLine(" LEFT JOIN  TPSTPdtPrice CmpPriOff ON PDT.FTPdtCode = CmpPriOff.FTPdtCode")
        // CmpPriOff ignores the current price list and takes type 2 rows that have no price-list
        // code.
        tCmd.appendLine("  AND PDT.FTPunCode = CmpPriOff.FTPunCode AND (IFNULL(CmpPriOff.FTPplCode,'') = '') AND CmpPriOff.FTPriType = '2'")

        // pnType 1 is the scan match and 2 the search match; the group filter and LIMIT below are
        // appended after either WHERE, which is why the group filter starts with AND.
        if (pnType == 1) {
            tCmd.appendLine("WHERE (PDT.FTBarCode = '$tPdt' OR PDT.FTPdtCode = '$tPdt')")
        } else if (pnType == 2){
             if (!bC_ReturnItem){ tCmd.appendLine("WHERE (PDT.FTBarCode LIKE '%$tPdt%'  OR PDT.FTPdtName LIKE '%$tPdt%' OR PDT.FTPdtCode = '$tPdt')") }
             else { tCmd.appendLine("WHERE (PDT.FTBarCode = '$tPdt'  OR PDT.FTPdtName = '$tPdt' OR PDT.FTPdtCode = '$tPdt')") }

        }

        if (!tC_PdtGroup.isNullOrEmpty()) tCmd.appendLine("AND FTTcgCode = '$tC_PdtGroup'  ")
        // At most CVB.nVB_BrwTopWin rows come back.
        tCmd.appendLine(" LIMIT " + CVB.nVB_BrwTopWin)

        val aoPdtScan = oC_AdaAccDB.getAll(cmlPdt_Scan::class.java, tCmd.toString()) as ArrayList<cmlPdt_Scan>

        // Scan result: a single hit without a group filter is added at once with CVB.cVB_Multiple
        // as quantity, which is then reset to 1.
        if (pnType == 1) { //SCAN
            if (aoPdtScan.size > 0 && tC_PdtGroup.isNullOrEmpty()) {
                if (aoPdtScan.size == 1) {
                    if (cPrice != 0.0) {
                        aoPdtScan[0].FCPdtPrice = cPrice
                    }
                    b_CQRAdd = true
                    C_CHKxPgpChain(aoPdtScan[0], CVB.cVB_Multiple)
                    CVB.cVB_Multiple = 1.0
                    tCmd.clear()
                    return
                } else {
                    // Match each product against the loaded price records
                    for (nI in aoPdtScan.indices) {
                        for (oItemPdtPrice in aoGetTPSTPdtPrice) {
                            if (aoPdtScan[nI].FTPdtCode == oItemPdtPrice.FTPdtCode) {
                                val nPriType = Integer.parseInt(oItemPdtPrice.FTPriType)
                                when (nPriType) {
                                    1 -> {
                                    }
                                    2 -> {
                                        if (oItemPdtPrice.FTPdtCode.isNotEmpty()) {
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Several scan hits are neither listed nor added here; only bC_MultiItem is
                    // set.
                    bC_MultiItem = true
                    tCmd.clear()
                    return
                }
            }
            // With a group filter, scan results are not added or listed; only the flag is set.
            if (!tC_PdtGroup.isNullOrEmpty()) {
                bC_MultiItem = true
            }
        } else { //Search
            // Search result: the same single-hit rule as the scan, but b_CQRAdd stays false while
            // return items are replayed.
            if (aoPdtScan.size > 0 && tC_PdtGroup.isNullOrEmpty()) {
                if (aoPdtScan.size == 1) {
                    b_CQRAdd = !bC_ReturnItem
                    if (cPrice != 0.0) {
                        aoPdtScan[0].FCPdtPrice = cPrice
                    }
                    C_CHKxPgpChain(aoPdtScan[0], CVB.cVB_Multiple)
                    CVB.cVB_Multiple = 1.0
                    tCmd.clear()
                    return
                } else {
                    bC_MultiItem = true
                    tCmd.clear()
                    return

                }
            }
            // With a group filter the rows are listed; an empty result makes C_SETxListPdt show
            // the default first page instead.
            if (!tC_PdtGroup.isNullOrEmpty()) {
                C_SETxListPdt(aoPdtScan)
                bC_MultiItem = true
            }
        }

        tCmd.clear()
    }

    /**
     * Decides how a chosen product enters the sale. It stores the product with pcQty in
     * oC_PdtScan, then: sale type "2" asks for a price unless one was just entered; stock-control
     * "2" adds at once; otherwise stock mode "1" adds without a check, and modes "2" and "3" ask
     * CSale first. Any other stock mode adds nothing. Exceptions in the stock branch are logged.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    private fun C_CHKxPgpChain(poPdt : cmlPdt_Scan , pcQty : Double) {
        oC_PdtScan = poPdt
        oC_PdtScan.cQty = pcQty
        val tBarCode = poPdt.FTBarCode

        // The product's FTPgpChain values from TCNMPdt are passed on to the stock check.
        val tSQLGetPgpChain = "SELECT TCNMPdt.FTPgpChain FROM TCNMPdt INNER JOIN TPSMPdt on TCNMPdt.FTPdtCode = TPSMPdt.FTPdtCode where TPSMPdt.FTPdtCode = '${poPdt.FTPdtCode}'"

        // Stock control is looked up by barcode; with no matching row the value stays empty and
        // the stock-mode branch below runs.
        val tPdtStkControl = """
            SELECT FTPdtStkControl FROM TPSMPdt WHERE FTBarCode = '$tBarCode'
        """.trimIndent()

        val oCursor = oC_AdaAccDB.get(tPdtStkControl)
        var tJsonPdtStkControl = ""

        if (oCursor.count > 0) {
            oCursor.moveToFirst()
            tJsonPdtStkControl = oCursor.getString(oCursor.getColumnIndex("FTPdtStkControl"))
        }
        oCursor.close()

        if (poPdt.FTPdtSaleType == "2"){ //ถ้าเป็นสินค้าชั่งน้ำหนัก
            // nC_CheckChangePrice 1 means a price was just entered, so the product is written with
            // that price instead of asking again.
            if (nC_CheckChangePrice != 1) {
                C_CHKxSaleType("2")
            } else {
                C_SETxSalDTItem(poPdt)
            }

        }else if (tJsonPdtStkControl == "2") { //ถ้าไม่ควบคุมสต็อก
            CVB.bVB_StkControl = true
            C_SETxSalDTItem(poPdt)
        }else {
            try {
                // Status "3" when an online check address is configured, otherwise "1"; CSale
                // receives it as the check mode.
                val nStaVatInOut = if (!CVB.tCN_API2CNCheckOnline.equals("")) {"3"} else {"1"}

                val aoCursor: ArrayList<CmlPgpChain>
                aoCursor = oC_AdaAccDB.getAll(CmlPgpChain::class.java , tSQLGetPgpChain ) as ArrayList<CmlPgpChain>
                when(CVB.tVB_WahStaChkStk){
                    "1" -> { // add without a stock check
                        // This mode takes the quantity from CVB.cVB_Multiple rather than pcQty,
                        // and leaves nC_CheckChangePrice at 1, so the next sale-type 2 product is
                        // also added without a price prompt.
                        poPdt.cQty  = CVB.cVB_Multiple
                        C_SETxSalDTItem(poPdt)
                        nC_CheckChangePrice = 1
                        return
                    }

                    "2", "3" -> { // check stock before adding
                        // A true result writes the product with pcQty and resets the price flag;
                        // false writes nothing here and sets nC_CheckChangePrice to 1.
                        if (oC_CSale.C_CHKbCheckStock(aoCursor, poPdt.FTPdtCode, pcQty, context, this, nStaVatInOut, tBarCode, "1", null ) ) { //ที่มาจาก 1 คือ การสแกนสินค้า
                            poPdt.cQty = pcQty
                            C_SETxSalDTItem(poPdt)
                            nC_CheckChangePrice = 0
                        } else {
                            nC_CheckChangePrice = 1
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception from the chain query or the stock check is only logged.
                oC_CSP.C_WRIoLog4J(this.javaClass,1)
            }
        }
    }

    // ==================================== End Object & Variable ======================================

    // Resolves a scanned code: scale barcodes carry product code, price and weight;
    // otherwise the product is looked up by the current search type.
    fun C_CHKxPdtCodeString(pnData: String) {
        // Scale formats are tried against the trimmed scanner text first. A format whose bar
        // length matches yields a product code, price and weight cut from fixed positions; the
        // embedded values go into the product and into CVB.cVB_SetPrice, cVB_PdtPrice and
        // cVB_PdtQty, which the weighted insert reads later. Without formats the code is searched
        // by CVB.nVB_SearchType.
        var cmlPdt_ScalePrice  = cmlTCNMPdtScaleTmp()
        var oaPdtScanCheck     = ArrayList<cmlPdt_Scan>()
        var tC_UpperBarCode = CScanBarCode.tCResult.trim().toString()

        var oPdt = CPdt()
        // An empty format list means a plain barcode, handled by the else branch at the end.
        var ptPdtScale = oPdt.C_GETaFmtPdtScale(CScanBarCode.tCResult)
        if(ptPdtScale.size > 0){
            try {
                ptPdtScale.forEach {
                    // A format applies only with a non-empty match string and an FNPdsLenBar equal
                    // to the trimmed code's length. When several apply, oaPdtScanCheck holds the
                    // result of the last one that ran its lookup.
                    if(it.FTPdsMatchStr.isNullOrEmpty() == false){
                        if(it.FNPdsLenBar == CScanBarCode.tCResult.trim().toString().length){
                            var tC_Barcode : String = if(it.FTPdsStaChkDigit == "1"){
                                CScanBarCode.tCResult.trim().toString()
                            }else {
                                CScanBarCode.tCResult.trim().toString()
                            }
                            // The product code is FNPdsLenPdt characters from the 1-based
                            // FNPdsPdtStart, as the price and weight fields below. A barcode
                            // shorter than that throws, and the outer catch only logs it.
                            var pdtCode     = tC_Barcode.substring(it.FNPdsPdtStart!! - 1,(it.FNPdsPdtStart!! + it.FNPdsLenPdt!!) - 1)
                            // Price field: FNPdsLenPri characters from FNPdsPriStart, with the
                            // last FNPdsPriDec characters as decimals. For "01250" and 2 decimals
                            // the replace removes "50", leaving "012", and ".50" is added back,
                            // giving "012.50", which parses as 12.5. A length of 0 leaves the
                            // price empty.
                            var pdtPrice    = if(it.FNPdsLenPri == 0){
                                ""
                            }else{
                                tC_Barcode.substring(it.FNPdsPriStart!! - 1,(it.FNPdsPriStart!! + it.FNPdsLenPri!!) - 1).trim().toString().replace(tC_Barcode.substring(it.FNPdsPriStart!! - 1,(it.FNPdsPriStart!! + it.FNPdsLenPri!!) - 1).trim().toString().substring(tC_Barcode.substring(it.FNPdsPriStart!! - 1,(it.FNPdsPriStart!! + it.FNPdsLenPri!!) - 1).length - it.FNPdsPriDec!!),"") + "." + tC_Barcode.substring(it.FNPdsPriStart!! - 1,(it.FNPdsPriStart!! + it.FNPdsLenPri!!) - 1).trim().toString().substring(tC_Barcode.substring(it.FNPdsPriStart!! - 1,(it.FNPdsPriStart!! + it.FNPdsLenPri!!) - 1).length - it.FNPdsPriDec!!)
                            }
                            // Weight field, split the same way with FNPdsWeightStart and
                            // FNPdsWeightDec: "01234" with 3 decimals gives "01.234", a weight of
                            // 1.234. A length of 0 leaves it empty.
                            var qty         = if(it.FNPdsLenWeight == 0){
                                ""
                            }else{
                                tC_Barcode.substring(it.FNPdsWeightStart!! - 1,(it.FNPdsWeightStart!! + it.FNPdsLenWeight!!) - 1).trim().toString().replace(tC_Barcode.substring(it.FNPdsWeightStart!! - 1,(it.FNPdsWeightStart!! + it.FNPdsLenWeight!!) - 1).trim().toString().substring(tC_Barcode.substring(it.FNPdsWeightStart!! - 1,(it.FNPdsWeightStart!! + it.FNPdsLenWeight!!) - 1).length - it.FNPdsWeightDec!!),"") + "." + tC_Barcode.substring(it.FNPdsWeightStart!! - 1,(it.FNPdsWeightStart!! + it.FNPdsLenWeight!!) - 1).trim().toString().substring(tC_Barcode.substring(it.FNPdsWeightStart!! - 1,(it.FNPdsWeightStart!! + it.FNPdsLenWeight!!) - 1).length - it.FNPdsWeightDec!!)
                            }
                            // Only the first product found for the extracted code receives the
                            // values below.
                            oaPdtScanCheck  = C_GETaPdtScan(pdtCode)
                            if(oaPdtScanCheck.size > 0){
                                if(it.FNPdsLenPri != 0){
                                    // Price and weight both present: the unit price is price
                                    // divided by weight, and the weight becomes the quantity. For
                                    // 12.50 and 0.500 that is 25.0 per unit at quantity 0.5;
                                    // cVB_SetPrice takes the unit price and cVB_PdtPrice is
                                    // zeroed. A zero weight does not throw, since Double division
                                    // yields Infinity or NaN.
                                    if(qty != "" ){
                                        oaPdtScanCheck[0].FCPdtPrice = pdtPrice.toDouble() / qty.toDouble()
                                        oaPdtScanCheck[0].cQty       = qty.toDouble()
                                        CVB.cVB_PdtPrice = 0.00
                                        CVB.cVB_SetPrice = pdtPrice.toDouble() / qty.toDouble()
                                        CVB.cVB_PdtQty   = qty.toDouble()
                                    }else{
                                        if(oaPdtScanCheck[0].FCPdtPrice > 0.00){
                                            oaPdtScanCheck[0].cQty = 1.00
                                            CVB.cVB_PdtPrice = 0.00
                                            CVB.cVB_SetPrice = pdtPrice.toDouble()
                                            CVB.cVB_PdtQty   = 1.00
                                        }else{
                                            oaPdtScanCheck[0].cQty = 1.00
                                            CVB.cVB_PdtPrice = 0.00
                                            CVB.cVB_SetPrice = pdtPrice.toDouble()
                                            CVB.cVB_PdtQty   = 1.00
                                        }
                                    }
                                }else{
                                    // Weight without price keeps the product's own price: when it
                                    // is positive it becomes both cVB_PdtPrice and cVB_SetPrice,
                                    // otherwise both are 0. With an empty weight field the CVB
                                    // values are left unchanged.
                                    if(qty != "" ){
                                        if(oaPdtScanCheck[0].FCPdtPrice > 0.00){
                                            oaPdtScanCheck[0].cQty = qty.toDouble()
                                            CVB.cVB_PdtPrice = oaPdtScanCheck[0].FCPdtPrice
                                            CVB.cVB_SetPrice = oaPdtScanCheck[0].FCPdtPrice
                                            CVB.cVB_PdtQty   = qty.toDouble()
                                        }else{
                                            oaPdtScanCheck[0].cQty = qty.toDouble()
                                            CVB.cVB_PdtPrice = 0.00
                                            CVB.cVB_SetPrice = 0.00
                                            CVB.cVB_PdtQty   = qty.toDouble()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Sale type "4" opens the weight screen; any other type is written with the
                // weighted insert when CVB.cVB_SetPrice is positive, or asks for zero-price
                // confirmation when that is allowed. Otherwise nothing happens.
                if(oaPdtScanCheck.size > 0){
                    if(oaPdtScanCheck[0].FTPdtSaleType != "4"){
                        if(CVB.cVB_SetPrice!! > 0.00) {
                            C_SETxSalDTItemWeight(oaPdtScanCheck[0])
                        }else{
                            if(CVB.nVB_AlwSalePriZero == 1) {
                                C_ALTxMSGT("\nสินค้ารายการนี้ ราคาขาย เท่ากับศูนย์ คุณยืนยันที่จะขายสินค้าด้วยราคาศูนย์บาทหรือไม่", oaPdtScanCheck[0])
                            }
                        }
                    }else{
                        //Weight
                        val fragmentManager = (context as FragmentActivity).supportFragmentManager
                        // The weight screen replaces the content area and joins the back stack;
                        // this view is passed as its listener, whose C_CALxPdtWeights writes the
                        // weighed product.
                        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
                        var oaScan = C_GETaPdtScanNo(CScanBarCode.tCResult.trim().toString())
                        var list = C_GETaPdtScanNo(CScanBarCode.tCResult.trim().toString())
                        // A weight read from the barcode replaces CVB.cVB_Weight; otherwise the
                        // previous weight stays.
                        CVB.cVB_Weight = if(CVB.cVB_PdtQty!! > 0.00 ) {
                            CVB.cVB_PdtQty!!
                        } else {
                            CVB.cVB_Weight
                        }
                        // list[0] needs at least one product matching the scanned code; with none,
                        // the index exception reaches the catch below and is only logged.
                        var oC_Fragment : Fragment = C43PdtWeight(list[0],this as C43PdtWeight.CmlPdtWeightListeners)
                        transaction.replace(R.id.ofl01Content, oC_Fragment)
                        transaction.addToBackStack(null)
                        transaction.commit()
                    }
                }
            } catch (oEx: Exception) {
                oC_CSP.C_WRIoLog4J(javaClass,1)
            }
        }else{
            // Plain barcodes are handled only under doc type "1" and refund mode 4. Under doc type
            // "1" CVB.nVB_SearchType picks the query: 0 exact scanner barcode, 1 to 3 a substring
            // of pnData in code, name or barcode, 4 a substring of the price text.
            if(CVB.tVB_DocType == "1"){
                // Case SearchType
                var pdt = ""
                when(CVB.nVB_SearchType) {
                    0  -> pdt = "SELECT * FROM TPSMPdt WHERE FTBarCode = '" + CScanBarCode.tCResult.replace("'", "''") + "'"
                    1  -> pdt = "SELECT * FROM TPSMPdt WHERE FTPdtCode LIKE '%" + pnData.replace("'", "''") + "%'"
                    2  -> pdt = "SELECT * FROM TPSMPdt WHERE FTPdtName LIKE '%" + pnData.replace("'", "''") + "%'"
                    3  -> pdt = "SELECT * FROM TPSMPdt WHERE FTBarCode LIKE '%" + pnData.replace("'", "''") + "%'"
                    4  -> pdt = "SELECT * FROM TPSMPdt WHERE FCPdtPrice LIKE '%" + pnData.replace("'", "''") + "%'"
                }
                var oaPdt: ArrayList<CTPSMPdt> = ArrayList<CTPSMPdt>()
                oaPdt = oC_AdaAccDB.getAll(CTPSMPdt::class.java, pdt)
                // Only the first row's sale type decides. A type other than "4" runs
                // C_GETxPdtScans with pnType 1, passing the scanner text for search type 0 and
                // pnData for the others.
                if(oaPdt.isEmpty() == false){
                    if (oaPdt[0].FTPdtSaleType != "4") {
                        // Product Normal
                        Log.i("asdasasd","112")
                        C_GETxPdtScans(if (CVB.nVB_SearchType == 0) CScanBarCode.tCResult.trim() else pnData, 1)
                    } else {
                        //Weight
                        val fragmentManager = (context as FragmentActivity).supportFragmentManager
                        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
                        var oaScan = C_GETaPdtScanNo(CScanBarCode.tCResult.trim().toString())
                        var list = C_GETaPdtScanNo(CScanBarCode.tCResult.trim().toString())
                        // list[0] needs at least one product matching the scanned code, and this
                        // branch has no catch around it.
                        var oC_Fragment : Fragment = C43PdtWeight(list[0],this as C43PdtWeight.CmlPdtWeightListeners)
                        transaction.replace(R.id.ofl01Content, oC_Fragment)
                        transaction.addToBackStack(null)
                        transaction.commit()
                    }
                } else {
                    C_ALTxMSG(context!!.getString(R.string.wcnnotfound))
                }
            }else {
                // Refund mode 4 looks up the exact scanner barcode, runs C_GETxPdtScans with the
                // found barcode, then applies C_CHKxSaleType with the row's sale type. Type "3"
                // returns at once there because no scale format is passed.
                if(CVB.nVB_Refun == 4){
                    //Refun Sales
                    var pdt = "SELECT * FROM TPSMPdt WHERE FTBarCode = '" + CScanBarCode.tCResult.replace("'", "''") + "'"
                    var oaPdt: ArrayList<CTPSMPdt> = ArrayList<CTPSMPdt>()
                    oaPdt = oC_AdaAccDB.getAll(CTPSMPdt::class.java, pdt)
                    if (oaPdt.isEmpty() == false) {
                        C_GETxPdtScans(oaPdt[0].FTBarCode, 1)
                        if (oaPdt.size > 0) {
                            C_CHKxSaleType(oaPdt[0].FTPdtSaleType)
                        }
                    } else {
                        C_ALTxMSG(context!!.getString(R.string.wcnnotfound))
                    }
                }
            }
        }
    }

    /**
     * Fills the product list. A null or empty argument loads the first page of the default query,
     * resets nC_Offset and sets CVB.bVB_Check so the next bottom-scroll also pages with empty
     * text; otherwise the given rows are shown as they are. The layout is a grid of CVB.nVB_Grid
     * columns, or a single-column list when CVB.bVB_Mode and CVB.bVB_TabletMode are both set.
     */
    fun C_SETxListPdt(paoPdt: ArrayList<cmlPdt_Scan>?) {
        CLog.C_WRIxLog(javaClass, 1, "C_SETxListPdt array item ${paoPdt?.size ?: 0}")
        aoC_List.clear()
        aoC_List = if ("".isNotEmpty()) {
            C_GETxPdt("")
        } else if (paoPdt.isNullOrEmpty()) {
            CVB.bVB_Check = true
            nC_Offset =0
            C_GETxPdt("")
        } else {
            paoPdt
        }

        val oSigLatch = CountDownLatch(1)
        var oAdapter: C08Item_Adapter? = null
        if (aoC_List.size > -1) {
            // The grid adapter is built first and replaced by the list adapter in tablet list
            // mode; only the last one built is attached.
            layoutManager = GridLayoutManager(context, CVB.nVB_Grid, LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
            oAdapter = C08Item_Adapter(
                aoC_List,
                this,
                -1,
                context!!,
                true
            )
            // set table model
            if (CVB.bVB_Mode && CVB.bVB_TabletMode) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                setHasFixedSize(true)
                oAdapter = C08Item_Adapter(
                    aoC_List,
                    this,
                    -1,
                    context!!,
                    false
                )

                // onSearch(true) is sent only in the single-column tablet layout.
                listener?.onSearch(true)
            }
            adapter = oAdapter
            // one paging listener: the one an earlier list set added goes first
            clearOnScrollListeners()
            addOnScrollListener(object : OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }

                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Loads the next page when scrolling stops and the list cannot move further
                    // down. After a fresh default load (CVB.bVB_Check) the flag and the scanner
                    // text are cleared and empty text is used; otherwise the trimmed scanner text
                    // filters the page when it is not blank.
                    if (!recyclerView.canScrollVertically(1)) {
                        // The offset steps by CVB.nVB_Offset times the grid width: with 10 and 3
                        // it goes 0, 30, 60. C_GETxPdt reads CVB.nVB_LimitToShowItem rows from
                        // that offset.
                        nC_Offset += CVB.nVB_Offset * CVB.nVB_Grid
                        val aoNextPdt = if (CVB.bVB_Check) {
                            CVB.bVB_Check = false
                            CScanBarCode.tCResult = null
                            C_GETxPdt("")
                        } else if (!CScanBarCode.tCResult.isNullOrBlank()) {
                            C_GETxPdt(CScanBarCode.tCResult.trim())
                        } else {
                            C_GETxPdt("")
                        }
                        // An empty page changes nothing in the list, but the offset has already
                        // advanced, so each later bottom-scroll asks from a higher offset.
                        if (aoNextPdt.size > 0) {
                            for (oPdt in aoNextPdt) {
                                aoC_List.add(oPdt)
                            }
                            (adapter as C08Item_Adapter).updateData()
                            CLog.C_WRIxLog(javaClass, 1, "onScrollStateChanged pdt display ${aoC_List.size}")
                        }
                    }
                }
            })
        }
        // The latch is counted down right before await, so await returns at once.
        oSigLatch.countDown()
        oSigLatch.await()
    }

    /**
     * Product lookup with a simpler price: the type 2 row, else the type 1 row, for the current
     * price list and unit, else the product's own price, else 0. pnType 1 filters by
     * CVB.nVB_SearchType, pnType 2 as in C_GETxPdtScan; the group filter is C08Sale.tC_PdtGroup.
     * The first row's price picks the path: positive prices are added or listed by count, others
     * go to the set-price insert, the zero-price prompt or the list.
     */
    private fun C_GETxPdtScans(ptPdt: String, pnType : Int) {
        val tSQL: StringBuilder = StringBuilder()
        tSQL.append("SELECT DISTINCT PDT.FTPdtCode AS FTPdtCode,")
        tSQL.append("\n")
        tSQL.append("FTBarCode,")
        tSQL.append("\n")
        tSQL.append("FTPdtName,")
        tSQL.append("\n")
        tSQL.append("PDT.FTPunCode,")
        tSQL.append("\n")
        tSQL.append("FTPunName,")
        tSQL.append("\n")
        tSQL.append("FCPdtUnitFact,")
        tSQL.append("\n")
        // ORDER BY FTPriType DESC lets a type 2 row beat a type 1 row, and the scalar subquery
        // takes the first row: type 1 at 100 and type 2 at 90 give 90. No row falls back to the
        // product price, and a NULL product price to 0.
        tSQL.append("""
            IFNULL((SELECT GrpPri.FCPdtPrice AS FCPdtPrice
			FROM TPSTPdtPrice GrpPri 
			WHERE GrpPri.FTPdtCode = PDT.FTPdtCode 
			AND PDT.FTPunCode = GrpPri.FTPunCode AND (IFNULL(GrpPri.FTPplCode,'') = '${CVB.tVB_PplCode}')
			ORDER BY GrpPri.FTPriType DESC), IFNULL(PDT.FCPdtPrice,0)) AS FCPdtPrice,
        """.trimIndent())
        tSQL.append("\n")
        tSQL.append("0 nRowCount, '' AS tPicPath,")
        tSQL.append("\n")
        tSQL.append("FTPdtStaAlwDis,")
        tSQL.append("\n")
        tSQL.append("FTPdtSaleType,")
        tSQL.append("\n")
        tSQL.append("0 cQty,")
        tSQL.append("\n")
        tSQL.append("FTVatCode,FCPdtVatRate")
        tSQL.append("\n")
        tSQL.append("FROM TPSMPdt PDT")
        tSQL.append("\n")
        tSQL.append(" LEFT JOIN TPSTPdtStkBal BAL ON BAL.FTPdtCode=PDT.FTPdtCode AND BAL.FTWahCode='${CVB.tVB_WahCode}'")
        tSQL.append("\n")
        // quotes doubled so the search text stays inside its SQL literal
        val tPdtEsc = ptPdt.replace("'", "''")
        // Search type 0 matches barcode or product code exactly; types 1 to 4 match a substring of
        // code, name, barcode or price.
        if (pnType == 1)
        {
            when(CVB.nVB_SearchType)
            {
                0->{
                    tSQL.append("WHERE (PDT.FTBarCode = '$tPdtEsc' OR PDT.FTPdtCode = '$tPdtEsc')")
                    tSQL.append("\n")
                }
                1->{
                    tSQL.append("WHERE (PDT.FTPdtCode LIKE '%$tPdtEsc%' )")
                    tSQL.append("\n")
                }
                2->{
                    tSQL.append("WHERE (PDT.FTPdtName LIKE '%$tPdtEsc%' )")
                    tSQL.append("\n")
                }
                3->{
                    tSQL.append("WHERE (PDT.FTBarCode LIKE '%$tPdtEsc%' )")
                    tSQL.append("\n")

                }
                4->{
                    tSQL.append("WHERE (PDT.FCPdtPrice LIKE '%$tPdtEsc%' )")
                    tSQL.append("\n")
                }
            }
        }
        else if (pnType == 2)
        {
            if (!bC_ReturnItem)
            {
                tSQL.append("WHERE (PDT.FTBarCode LIKE '%" + tPdtEsc + "%'  OR PDT.FTPdtName LIKE '%" + tPdtEsc + "%' OR PDT.FTPdtCode = '" + tPdtEsc + "')")
                tSQL.append("\n")
            }
            else
            {
                tSQL.append("WHERE (PDT.FTBarCode = '" + tPdtEsc + "'  OR PDT.FTPdtName = '" + tPdtEsc + "' OR PDT.FTPdtCode = '" + tPdtEsc + "')")
                tSQL.append("\n")
            }
        }

        // The group filter starts with AND, so it needs one of the WHERE clauses above.
        when(C08Sale.tC_PdtGroup?.isNotEmpty())
        {
            true->{
                tSQL.append("AND FTTcgCode = '" + C08Sale.tC_PdtGroup + "'  ")
                tSQL.append("\n")
            }
            else -> {}
        }

        tSQL.append("LIMIT " + CVB.nVB_BrwTopWin)
        tSQL.append("\n")
        val aoTPdtScans = oC_AdaAccDB.getAll(cmlPdt_Scan::class.java, tSQL.toString())

        // Only the first row's price decides the path, even when later rows have other prices.
        if ((aoTPdtScans.size > 0)  && (aoTPdtScans.get(0).FCPdtPrice > 0.0))
        {
            if (pnType == 1)
            {
                if (aoTPdtScans.size > 0)
                {
                    if (C08Sale.tC_PdtGroup.isNullOrEmpty())
                    {
                        // Only search type 0 with exactly one hit adds directly, using cPrice when
                        // it is non-zero. Any other count or type lists the rows after copying
                        // type 2 prices from aoGetTPSTPdtPrice onto rows with the same product
                        // code.
                        if (aoTPdtScans.size == 1 && CVB.nVB_SearchType == 0)
                        {
                            if (cPrice != 0.0)
                            {
                                aoTPdtScans[0].FCPdtPrice = cPrice
                            }
                            // CVB.cVB_Multiple is passed as the quantity and is not reset on this
                            // path.
                            C_CHKxPgpChain(aoTPdtScans[0], CVB.cVB_Multiple)
                            tSQL.clear()

                            return
                        }
                        else
                        {
                            aoTPdtScans.forEachIndexed { _, it ->
                                aoGetTPSTPdtPrice.forEach { itPdt ->
                                    if (it.FTPdtCode == itPdt.FTPdtCode) {
                                        when (itPdt.FTPriType.toInt()) {
                                            1 -> {
                                            }
                                            2 -> {
                                                if(itPdt.FTPdtCode.isNotEmpty() == true) {
                                                    it.FCPdtPrice = itPdt.FCPdtPrice.toDouble()
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            C_SETxListPdt(aoTPdtScans)
                            bC_MultiItem = true
                            tSQL.clear()

                            return
                        }
                    }
                }
                // With a group filter, scan results are listed rather than added.
                if (C08Sale.tC_PdtGroup?.isNotEmpty() == true) {
                    C_SETxListPdt(aoTPdtScans)
                    bC_MultiItem = true
                }
            }
            else
            {
                if (aoTPdtScans.size > 0)
                {
                    if (C08Sale.tC_PdtGroup.isNullOrEmpty())
                    {
                        // A single search hit is written to the sale and also shown in the list;
                        // b_CQRAdd stays false during return replay.
                        if (aoTPdtScans.size == 1)
                        {
                            b_CQRAdd = !bC_ReturnItem
                            if (cPrice != 0.0)
                            {
                                aoTPdtScans[0].FCPdtPrice = cPrice
                            }
                            C_CHKxPgpChain(aoTPdtScans[0], CVB.cVB_Multiple)
                            C_SETxListPdt(aoTPdtScans)
                            tSQL.clear()

                            return
                        }
                        else
                        {

                            C_SETxListPdt(aoTPdtScans)
                            bC_MultiItem = true
                            tSQL.clear()
                            return
                        }
                    }
                }

                if (C08Sale.tC_PdtGroup?.isNotEmpty() == true) {
                    C_SETxListPdt(aoTPdtScans)
                    bC_MultiItem = true
                }
            }
        }
        else
        {

            // Handling for an unpriced first row, or no row. A configured set price sends the row to
            // the weight sale. Otherwise, when zero-price sales are allowed and the search is exact,
            // the user is asked to confirm. In every other case the rows are listed after the type
            // 2 price override.
            if (aoTPdtScans.size > 0 && CVB.cVB_SetPrice > 0.0)
            {
                C_SETxSalDTItemWeight(aoTPdtScans[0])
            }
            else if (aoTPdtScans.size > 0 && CVB.nVB_AlwSalePriZero == 1 && CVB.nVB_SearchType == 0 )
            {
                val tText = "\n" + "สินค้ารายการนี้ ราคาขาย เท่ากับศูนย์ คุณยืนยันที่จะขายสินค้าด้วยราคาศูนย์บาทหรือไม่"
                C_ALTxMSGT(tText, aoTPdtScans[0])
            }
            else
            {
                aoTPdtScans.forEachIndexed { _, it ->
                    aoGetTPSTPdtPrice.forEach { itPdt ->
                        if (it.FTPdtCode == itPdt.FTPdtCode) {
                            when (itPdt.FTPriType.toInt()) {
                                1 -> {
                                }
                                2 -> {
                                    if(itPdt.FTPdtCode.isNotEmpty() == true) {
                                        it.FCPdtPrice = itPdt.FCPdtPrice.toDouble()
                                    }
                                }
                            }
                        }
                    }
                }
                C_SETxListPdt(aoTPdtScans)
                bC_MultiItem = true
            }
        }

        tSQL.clear()
    }

    /**
     * Builds one page of the product list with the same price precedence as C_GETxPdtScan. Text
     * matches name or barcode as a substring, the group comes from C08Sale.tC_PdtGroup, and the
     * page holds CVB.nVB_LimitToShowItem rows from nC_Offset. Every call sets
     * CVB.bVB_ProviderCheck.
     */
    private fun C_GETxPdt(ptSearchPdt: String): ArrayList<cmlPdt_Scan> {
        CVB.bVB_ProviderCheck = true
        val loRes = StringBuilder()
        var loResult= ArrayList<cmlPdt_Scan>()
        loRes.append("SELECT DISTINCT PDT.FTPdtCode AS FTPdtCode,")
            .append("\n").append(" FTBarCode AS FTBarCode,")
            .append("\n").append(" FTPdtName AS FTPdtName,")
            .append("\n").append(" PDT.FTPunCode AS FTPunCode,")
            .append("\n").append(" FTPunName AS FTPunName,")
            .append("\n").append(" FCPdtUnitFact AS FCPdtUnitFact,")
            .append("\n").append(" (CASE WHEN IFNULL(PriOff.FTPdtCode,'') != '' THEN")
            .append("\n").append("  CASE PriOff.FTPriStaAdj ")
            .append("\n").append("   WHEN '1' THEN PriOff.FCPdtPrice")
            .append("\n").append("   WHEN '2' THEN PDT.FCPdtPrice - ((PDT.FCPdtPrice*PriOff.FCPdtPrice)/100)")
            .append("\n").append("   WHEN '3' THEN CASE WHEN (PDT.FCPdtPrice - PriOff.FCPdtPrice) < 0 THEN 0 ELSE (PDT.FCPdtPrice - PriOff.FCPdtPrice) END")
            .append("\n").append("   WHEN '4' THEN PDT.FCPdtPrice + ((PDT.FCPdtPrice*PriOff.FCPdtPrice)/100)")
            .append("\n").append("   WHEN '5' THEN PDT.FCPdtPrice + PriOff.FCPdtPrice")
            .append("\n").append("  END")
            .append("\n").append(" ELSE")
            .append("\n").append("  CASE WHEN IFNULL(GrpPri.FTPdtCode,'') != '' THEN GrpPri.FCPdtPrice")
            .append("\n").append("  ELSE")
            .append("\n").append("   CASE WHEN IFNULL(ChnPriOff.FTPdtCode,'') != '' THEN")
            .append("\n").append("    CASE ChnPriOff.FTPriStaAdj ")
            .append("\n").append("     WHEN '1' THEN ChnPriOff.FCPdtPrice")
            .append("\n").append("     WHEN '2' THEN PDT.FCPdtPrice - ((PDT.FCPdtPrice*ChnPriOff.FCPdtPrice)/100)")
            .append("\n").append("     WHEN '3' THEN CASE WHEN (PDT.FCPdtPrice - ChnPriOff.FCPdtPrice) < 0 THEN 0 ELSE (PDT.FCPdtPrice - ChnPriOff.FCPdtPrice) END")
            .append("\n").append("     WHEN '4' THEN PDT.FCPdtPrice + ((PDT.FCPdtPrice*ChnPriOff.FCPdtPrice)/100)")
            .append("\n").append("     WHEN '5' THEN PDT.FCPdtPrice + ChnPriOff.FCPdtPrice")
            .append("\n").append("    END")
            .append("\n").append("   ELSE")
            .append("\n").append("    CASE WHEN IFNULL(ChnPri.FTPdtCode,'') != '' THEN ChnPri.FCPdtPrice")
            .append("\n").append("    ELSE")
            .append("\n").append("     CASE WHEN IFNULL(BchPriOff.FTPdtCode,'') != '' THEN")
            .append("\n").append("      CASE BchPriOff.FTPriStaAdj ")
            .append("\n").append("       WHEN '1' THEN BchPriOff.FCPdtPrice")
            .append("\n").append("       WHEN '2' THEN PDT.FCPdtPrice - ((PDT.FCPdtPrice*BchPriOff.FCPdtPrice)/100)")
            .append("\n").append("       WHEN '3' THEN CASE WHEN (PDT.FCPdtPrice - BchPriOff.FCPdtPrice) < 0 THEN 0 ELSE (PDT.FCPdtPrice - BchPriOff.FCPdtPrice) END")
            .append("\n").append("       WHEN '4' THEN PDT.FCPdtPrice + ((PDT.FCPdtPrice*BchPriOff.FCPdtPrice)/100)")
            .append("\n").append("       WHEN '5' THEN PDT.FCPdtPrice + BchPriOff.FCPdtPrice")
            .append("\n").append("      END")
            .append("\n").append("     ELSE")
            .append("\n").append("      CASE WHEN IFNULL(BchPri.FTPdtCode,'') != '' THEN BchPri.FCPdtPrice")
            .append("\n").append("      ELSE")
            .append("\n").append("       CASE WHEN IFNULL(CmpPriOff.FTPdtCode,'') != '' THEN")
            .append("\n").append("        CASE CmpPriOff.FTPriStaAdj ")
            .append("\n").append("         WHEN '1' THEN CmpPriOff.FCPdtPrice")
            .append("\n").append("         WHEN '2' THEN PDT.FCPdtPrice - ((PDT.FCPdtPrice*CmpPriOff.FCPdtPrice)/100)")
            .append("\n").append("         WHEN '3' THEN CASE WHEN (PDT.FCPdtPrice - CmpPriOff.FCPdtPrice) < 0 THEN 0 ELSE (PDT.FCPdtPrice - CmpPriOff.FCPdtPrice) END")
            .append("\n").append("         WHEN '4' THEN PDT.FCPdtPrice + ((PDT.FCPdtPrice*CmpPriOff.FCPdtPrice)/100)")
            .append("\n").append("         WHEN '5' THEN PDT.FCPdtPrice + CmpPriOff.FCPdtPrice")
            .append("\n").append("        END")
            .append("\n").append("       ELSE")
            .append("\n").append("        PDT.FCPdtPrice")
            .append("\n").append("       END")
            .append("\n").append("      END")
            .append("\n").append("     END")
            .append("\n").append("    END")
            .append("\n").append("   END")
            .append("\n").append("  END")
            .append("\n").append(" END) AS FCPdtPrice,")
            .append("\n").append(" 0 nRowCount,")
            .append("\n").append(" '' AS tPicPath,")
            .append("\n").append(" FTPdtSaleType AS FTPdtSaleType,")
            .append("\n").append(" FTPdtStaAlwDis AS FTPdtStaAlwDis,")
            .append("\n").append(" 0 AS cQty,FTVatCode,FCPdtVatRate")
            .append("\n").append("FROM TPSMPdt PDT")
            .append("\n").append("LEFT JOIN  TPSTPdtPrice GrpPri ON PDT.FTPdtCode = GrpPri.FTPdtCode AND GrpPri.FTPriType = '1'")
            .append("\n").append(" AND PDT.FTPunCode = GrpPri.FTPunCode AND (IFNULL(GrpPri.FTPplCode,'') = '"+ CVB.tVB_PplCode+"')")
            .append("\n").append(" LEFT JOIN  TPSTPdtPrice PriOff ON PDT.FTPdtCode = PriOff.FTPdtCode")
            .append("\n").append("  AND PDT.FTPunCode = PriOff.FTPunCode AND (IFNULL(PriOff.FTPplCode,'') = '"+ CVB.tVB_PplCode+"') AND PriOff.FTPriType = '2'")
            .append("\n").append(" LEFT JOIN TPSTPdtStkBal BAL ON BAL.FTPdtCode=PDT.FTPdtCode AND BAL.FTWahCode='"+CVB.tVB_WahCode+"'")
            .append("\n").append(" LEFT JOIN  TPSTPdtPrice BchPri ON PDT.FTPdtCode = BchPri.FTPdtCode")
            .append("\n").append("  AND PDT.FTPunCode = BchPri.FTPunCode AND (IFNULL(BchPri.FTPplCode,'') = '"+ CVB.tVB_PplCode+"') AND BchPri.FTPriType = '1'")
            .append("\n").append(" LEFT JOIN  TPSTPdtPrice BchPriOff ON PDT.FTPdtCode = BchPriOff.FTPdtCode")
            .append("\n").append("  AND PDT.FTPunCode = BchPriOff.FTPunCode AND (IFNULL(BchPriOff.FTPplCode,'') = '"+ CVB.tVB_PplCode+"') AND BchPriOff.FTPriType = '2'")
            .append("\n").append(" LEFT JOIN  TPSTPdtPrice ChnPri ON PDT.FTPdtCode = ChnPri.FTPdtCode")
            .append("\n").append("  AND PDT.FTPunCode = ChnPri.FTPunCode AND (IFNULL(ChnPri.FTPplCode,'') = '"+ CVB.tVB_PplCode+"') AND ChnPri.FTPriType = '1'")
            .append("\n").append(" LEFT JOIN  TPSTPdtPrice ChnPriOff ON PDT.FTPdtCode = ChnPriOff.FTPdtCode")
            .append("\n").append("  AND PDT.FTPunCode = ChnPriOff.FTPunCode AND (IFNULL(ChnPriOff.FTPplCode,'') = '"+ CVB.tVB_PplCode+"') AND ChnPriOff.FTPriType = '2'")
            .append("\n").append(" LEFT JOIN  TPSTPdtPrice CmpPriOff ON PDT.FTPdtCode = CmpPriOff.FTPdtCode")
            .append("\n").append("  AND PDT.FTPunCode = CmpPriOff.FTPunCode AND (IFNULL(CmpPriOff.FTPplCode,'') = '"+""+"') AND CmpPriOff.FTPriType = '2'")
            .append("\n")
        // In stock-check mode "2" the query keeps only rows with FCStkQty > 0 in the warehouse's
        // stock balance, or not under stock control. Any filters after that must start with AND,
        // because that branch has already written the WHERE.
        if (CVB.tVB_WahStaChkStk != "2") {
            // Without a group the WHERE is only written when there is search text, so empty text
            // lists every product; with a group it is always written.
            if (C08Sale.tC_PdtGroup.isNullOrEmpty()){
                if (ptSearchPdt.isNotEmpty()) {
                    loRes.append("WHERE (FTPdtName LIKE '%" + ptSearchPdt.replace("'", "''") + "%' OR FTBarCode LIKE '%"+ptSearchPdt.replace("'", "''")+"%')")
                        .append("\n")
                }
            } else {
                loRes.append("WHERE FTTcgCode = '"+ C08Sale.tC_PdtGroup +"' ")
                    .append("\n")
                if (ptSearchPdt.isNotEmpty()) {
                    loRes.append("AND (FTPdtName LIKE '%" + ptSearchPdt.replace("'", "''") + "%' OR FTBarCode LIKE '%"+ptSearchPdt.replace("'", "''")+"%')")
                        .append("\n")
                }
            }
        } else if (CVB.tVB_WahStaChkStk == "2") {
            // Only products with stock in the warehouse, or not under stock control
            loRes.append("WHERE (BAL.FCStkQty > 0 OR PDT.FTPdtStkControl != '1') ")
                .append("\n")
            if (C08Sale.tC_PdtGroup.isNullOrEmpty()){
                if (ptSearchPdt.isNotEmpty()) {
                    loRes.append("AND (FTPdtName LIKE '%" + ptSearchPdt.replace("'", "''") + "%' OR FTBarCode LIKE '%"+ptSearchPdt.replace("'", "''")+"%')")
                        .append("\n")
                }
            } else {
                loRes.append("AND FTTcgCode = '"+ C08Sale.tC_PdtGroup +"' ")
                    .append("\n")
                if (ptSearchPdt.isNotEmpty()) {
                    loRes.append("AND (FTPdtName LIKE '%" + ptSearchPdt.replace("'", "''") + "%' OR FTBarCode LIKE '%"+ptSearchPdt.replace("'", "''")+"%')")
                        .append("\n")
                }
            }
        } else {
            if (C08Sale.tC_PdtGroup.isNullOrEmpty()){
                if (ptSearchPdt.isNotEmpty()) {
                    loRes.append("WHERE (FTPdtName LIKE '%" + ptSearchPdt.replace("'", "''") + "%' OR FTBarCode LIKE '%"+ptSearchPdt.replace("'", "''")+"%')")
                        .append("\n")
                }
            } else {
                loRes.append("WHERE FTTcgCode = '"+ C08Sale.tC_PdtGroup +"' ")
                    .append("\n")
                if (ptSearchPdt.isNotEmpty()) {
                    loRes.append("AND (FTPdtName LIKE '%" + ptSearchPdt.replace("'", "''") + "%' OR FTBarCode LIKE '%"+ptSearchPdt.replace("'", "''")+"%')")
                        .append("\n")
                }
            }
        }
        // For example LIMIT 20 OFFSET 40 returns rows 41 to 60 of the result.
        loRes.append("LIMIT "+CVB.nVB_LimitToShowItem+"  OFFSET "+nC_Offset)
            .append("\n")
        val toGetItem = oC_AdaAccDB.getAll(cmlPdt_Scan::class.java, loRes.toString())
        CLog.C_WRIxLog(this.javaClass, 1, "C_GETxPdt query item "+toGetItem.size)
        loResult  = toGetItem as ArrayList<cmlPdt_Scan>
        loRes.clear()
        return loResult
    }

    /**
     * Writes one product to the temporary sale-detail table of the current document. It first
     * refuses the product when CVB.aoVB_ItemStcok limits it and the cart already holds too much.
     * An existing line with the same code and barcode and a status other than "4" has its quantity
     * raised, unless CVB.bVB_StkControl asks for a new line. Then the cart is reloaded and totals
     * are reported. Exceptions are logged and the cart is not reloaded.
     */
    fun C_SETxSalDTItem(poPdt_Scan: cmlPdt_Scan) {
        var oSumStockAndCart = cmlcheckstk()
        val loRes = StringBuilder()
        try {
            // The cart quantity for this product is summed only when the product appears in
            // CVB.aoVB_ItemStcok; each FCXsdQty is cut to an Int, so 2.5 counts as 2.
            for (stkItem: cmlItemPdtStock in CVB.aoVB_ItemStcok!!) {
                for (cartItem: cmlPdt_Cart in CVB.aoVB_Pdt) {
                    if (stkItem.tPdtCode == cartItem.FTPdtCode && cartItem.FTPdtCode == poPdt_Scan.FTPdtCode) {
                        if (oSumStockAndCart.FTPdtCode.isNullOrEmpty())
                            oSumStockAndCart.FTPdtCode = cartItem.FTPdtCode
                        oSumStockAndCart.FNCurStk = oSumStockAndCart.FNCurStk + cartItem.FCXsdQty.toInt()
                    }
                }
            }
            // Refuse the item when the cart quantity plus the new quantity exceeds the stock
            for (stk: cmlItemPdtStock in CVB.aoVB_ItemStcok!!) {
                if (stk.tPdtCode == oSumStockAndCart.FTPdtCode) {
                    if (stk.tPdtStock.toDouble() < (oSumStockAndCart.FNCurStk.toDouble() + poPdt_Scan.cQty.toDouble())) {
                        C_ALTxMSG(context!!.getString(R.string.t08pdtnotenought)+ " 0 UNI")
                        return
                    }
                }
            }
            oC_DTItem = cmlPdt2SalDT()
            oC_DTItem.FTPdtCode = poPdt_Scan.FTPdtCode
            oC_DTItem.FTPdtName = poPdt_Scan.FTPdtName
            oC_DTItem.FTBarCode = poPdt_Scan.FTBarCode
            oC_DTItem.FTPunCode = poPdt_Scan.FTPunCode
            oC_DTItem.FTPunName = poPdt_Scan.FTPunName
            oC_DTItem.FCPdtUnitFact = poPdt_Scan.FCPdtUnitFact
            oC_DTItem.FCPdtPrice = poPdt_Scan.FCPdtPrice
            oC_DTItem.FTVatCode = poPdt_Scan.FTVatCode
            oC_DTItem.FCXsdVatRate = poPdt_Scan.FCPdtVatRate
            // The next sequence number is the document's line count plus 1: three lines give 4.
            // COUNT always returns a row, and the number is used only when a new line is inserted.
            var seqno = 1
            // Counted down once after the count query and once in either branch, so the later
            // await does not block.
            var latch = CountDownLatch(2)
            loRes.append("SELECT COUNT(FNXsdSeqNo)")
                .append("\n")
                .append("FROM "+CVB.tVB_TmpSalDT)
                .append("\n")
                .append("WHERE FTXshDocNo = '"+CVB.tVB_SaleDocNo+"'")
                .append("\n")
            val item: Cursor = oC_AdaAccDB.get(loRes.toString())
            item.moveToFirst()
            if (item.count > 0) {
                seqno = item.getInt(item.getColumnIndex("COUNT(FNXsdSeqNo)")) + 1
            }
            latch.countDown()
            var tQuery = StringBuilder()
            tQuery.append("SELECT FCXsdQty,FNXsdSeqNo")
            .append("\n")
                .append("FROM "+CVB.tVB_TmpSalDT)
                .append("\n")
                .append("WHERE FTPdtCode = ? AND FTXsdBarCode = ? AND FTXshDocNo = ? AND FTXsdStaPdt <> '4'")
                .append("\n")

            // This lookup binds code, barcode and document number as arguments instead of writing
            // them into the SQL text.
            val cursorItem = oC_AdaAccDB.oSqliteDB.rawQuery(
                tQuery.toString(),
                arrayOf(
                    poPdt_Scan.FTPdtCode.toString(),
                    poPdt_Scan.FTBarCode.toString(),
                    CVB.tVB_SaleDocNo.toString()
                )
            )
            cursorItem.moveToFirst()
            // CVB.bVB_StkControl forces a new line even when a matching one exists.
            if (cursorItem.count > 0 && !CVB.bVB_StkControl) {
                val nQty = cursorItem.getDouble(cursorItem.getColumnIndex("FCXsdQty")) + poPdt_Scan.cQty.toDouble()
                val fnSeqNo = cursorItem.getInt(cursorItem.getColumnIndex("FNXsdSeqNo"))

                // Merging example: stored 2 plus new 1.5 gives 3.5. The line's discount rows are
                // deleted first, then quantity, unit-factor quantity, amounts and net are
                // recomputed from FCXsdSetPrice, with discount and charge set to 0.
                loRes.clear()
                loRes.append("DELETE FROM "+ CVB.tVB_TmpSalDTDis+" WHERE  FTBchCode = '"+CVB.tVB_BchCode+"'")
                    .append("\n")
                loRes.append("AND FTXshDocNo = '"+CVB.tVB_SaleDocNo+"'")
                    .append("\n")
                loRes.append("AND FNXsdSeqNo = "+fnSeqNo)
                oC_AdaAccDB.oSqliteDB.execSQL(loRes.toString())
                loRes.clear()

                loRes.append("UPDATE "+CVB.tVB_TmpSalDT)
                    .append("\n")
                    .append("SET FCXsdQty ="+nQty)
                    .append("\n")
                    .append(",FCXsdQtyAll = FCXsdFactor*"+nQty)
                    .append("\n")
                    .append(",FCXsdAmtB4DisChg = FCXsdSetPrice*"+nQty)
                    .append("\n")
                    .append(",FCXsdDis = 0.00")
                    .append("\n")
                    .append(",FCXsdChg = 0.00")
                    .append("\n")
                    .append(",FCXsdNet = FCXsdSetPrice*"+nQty)
                    .append("\n")
                    .append(",FCXsdNetAfHD = FCXsdSetPrice *"+nQty)
                    .append("\n")
                    .append(",FCXsdQtyLef="+nQty)
                    .append("\n")
                    .append("WHERE FTBchCode ='"+CVB.tVB_BchCode+"'")
                    .append("\n")
                    .append("AND FTXshDocNo ='"+CVB.tVB_SaleDocNo+"'")
                    .append("\n")
                    .append("AND FNXsdSeqNo ="+fnSeqNo)
                oC_AdaAccDB.oSqliteDB.execSQL(loRes.toString())
                latch.countDown()
            } else {
                // A new line takes the product's own quantity; after the insert the stock-control
                // and price-change flags are cleared for the next product.
                oC_DTItem.FCXsdQty = poPdt_Scan.cQty.toDouble()
                oC_CSale.C_INSxSalDT(oC_DTItem, seqno, "1")
                CVB.bVB_StkControl = false
                nC_CheckChangePrice = 0
                latch.countDown()
            }
            latch.await()
            // oC_GetItem is set before the reload so onUpdateCart reports this product.
            oC_GetItem = poPdt_Scan
            C_UPDxUpdateArrayPdt()
            cursorItem.close()
            tQuery.clear()
        } catch (ex: Exception) {
            CLog.C_WRIxLog(this.javaClass, 3, "C_SETxSalDTItem "+ex)
            ex.printStackTrace()
        }
    }

    /**
     * Reloads CVB.aoVB_Pdt from every line of the current document and recomputes totals. The
     * line's own FTXsdPdtName wins over the master name; lines whose code and barcode have no
     * TPSMPdt row still load, with the master columns null.
     */
    private fun C_UPDxUpdateArrayPdt() {
        val tSqlQry = StringBuilder()
        tSqlQry.append(
            "SELECT IFNULL(SDT.FTXsdPdtName,PDT.FTPdtName) as FTPdtName,PDT.FTPdtCode,PDT.FTBarCode,")
        tSqlQry.appendLine()
        tSqlQry.append("FNXsdSeqNo,")
        tSqlQry.appendLine()
        tSqlQry.append("FCXsdQty,")
        tSqlQry.appendLine()
        tSqlQry.append("FCXsdFactor,")
        tSqlQry.appendLine()
        tSqlQry.append("FCXsdNet,FCXsdSetPrice,")
        tSqlQry.appendLine()
        tSqlQry.append("FCXsdDis,")
        tSqlQry.appendLine()
        tSqlQry.append("FCXsdChg,PDT.FTPunName as FTPunName")
        tSqlQry.appendLine()
        tSqlQry.append("FROM " + CVB.tVB_TmpSalDT + " SDT")
        tSqlQry.appendLine()
        tSqlQry.append("LEFT JOIN "+"TPSMPdt PDT ON SDT.FTXsdBarCode = PDT.FTBarCode AND SDT.FTPdtCode = PDT.FTPdtCode")
        tSqlQry.appendLine()
        tSqlQry.append("WHERE SDT.FTXshDocNo = '" + CVB.tVB_SaleDocNo + "'")
        tSqlQry.appendLine()
        // The old list object is emptied before the property is pointed at the new list from
        // getAll, so any holder of the old list sees it empty.
        CVB.aoVB_Pdt.clear()
        CVB.aoVB_Pdt = oC_AdaAccDB.getAll(cmlPdt_Cart::class.java, tSqlQry.toString() )
        if(b_CQRAdd){
            b_CQRAdd = false

        }
        C_ADDxPdt2Cart()
        tSqlQry.clear()
    }

    /**
     * Sums quantity and net over all cart lines: lines of (2, 50.0) and (1.5, 30.0) give 3.5 and
     * 80.0. The total passes through C_SETcNumberFormat into CVB.cVB_TotalCal and is reported with
     * the last product. An empty cart gives quantity 0 and a total of 0 before formatting.
     */
    fun C_ADDxPdt2Cart() {
        nC_Cart = 0.0
        cC_Total = 0.0
        if (CVB.aoVB_Pdt.size > 0) {
            for (item in CVB.aoVB_Pdt) {
                nC_Cart += item.FCXsdQty
                cC_Total+= item.FCXsdNet
            }
        }
        CVB.cVB_TotalCal = oC_CSP.C_SETcNumberFormat(cC_Total.orZero())
        CLog.C_WRIxLog(javaClass,1, "C_ADDxPdt2Cart cart size $nC_Cart")
        // With a listener attached, oC_GetItem must already be set, because !! throws on null.
        listener?.onUpdateCart(nC_Cart,CVB.cVB_TotalCal,oC_GetItem!!)
    }

    /**
     * Acts on a sale type. "2" asks the host for a price, passing oC_PdtScan's current price, and
     * needs the listener set. "3" reads price and weight from a scale barcode into poPdt's cNet
     * and cQty but adds nothing to the sale. "4" hands scale data and product to onPdtWeight and
     * needs both non-null. Other types do nothing.
     */
    private fun C_CHKxSaleType(ptSaleType: String,poPdtScale : cmlTCNMPdtScaleTmp? = null,poPdt : cmlPdt_Scan? = null) {
        when (ptSaleType) {
            "2" -> {
                listener!!.onAdjust(oC_PdtScan.FCPdtPrice)
            }

            "3" -> {
                // Scale barcode: price and weight are read from fixed positions of the scanned code
                poPdtScale?: return
                val tBarcode = CScanBarCode.tCResult.trim()
                // Besides a missing format, it returns without change when the format has no match
                // string or its bar length differs from the trimmed scanner text.
                if (poPdtScale.FTPdsMatchStr.isNullOrEmpty()) return
                if (poPdtScale.FNPdsLenBar == null || poPdtScale.FNPdsLenBar != tBarcode.length ) return
                // With FTPdsStaChkDigit "1", the text taken between the computed positions must
                // parse as an integer; otherwise toInt throws to the caller.
                if(poPdtScale.FTPdsStaChkDigit == "1"){
                    val tCheckDigit = poPdtScale.FNPdsLenPdt + poPdtScale.FNPdsLenPri + poPdtScale.FNPdsLenWeight
                    val tCheckDigitPos = tCheckDigit - 1
                    val tCheckDigitCalc = poPdtScale.FNPdsLenBar - tCheckDigit
                    val tCheckDigitStr = tBarcode.substring(tCheckDigitPos,tCheckDigitCalc)
                    // throws if the check digit part is not numeric
                    tCheckDigitStr.toInt()
                }
                // When a price field exists, cNet takes the embedded price; with no weight field
                // the quantity becomes cNet divided by the product price, so 12.5 at a price of
                // 25.0 gives 0.5.
                if(poPdtScale.FNPdsLenPri > 0) {
                    val tMoneyStr = (poPdtScale.FNPdsPriStart - 1).run { tBarcode.substring(this, poPdtScale.FNPdsLenPri) }
                    val tMoneyLen = tMoneyStr.length
                    val tMoneyIntegral = tMoneyStr.substring(0, tMoneyLen - poPdtScale.FNPdsPriDec )
                    val tMoneyDecimal = tMoneyStr.substring(tMoneyLen - poPdtScale.FNPdsPriDec + 1, poPdtScale.FNPdsPriDec)
                    val tPrice = "$tMoneyIntegral.$tMoneyDecimal"
                    poPdt?.cNet = tPrice.toDouble()
                    if(poPdtScale.FNPdsLenWeight > 0)
                    {
                        val tWeightStr = (poPdtScale.FNPdsWeightStart - 1).run { tBarcode.substring(this, poPdtScale.FNPdsLenWeight) }
                        val tLen = tWeightStr.length
                        val tIntegral = tWeightStr.substring(0, tLen - poPdtScale.FNPdsWeightDec )
                        val tDecimal = tWeightStr.substring(tLen - poPdtScale.FNPdsWeightDec + 1, poPdtScale.FNPdsWeightDec)
                        val tWeight = "$tIntegral.$tDecimal"
                        poPdt?.cQty = tWeight.toDouble()
                    }else{
                        poPdt?.cQty = (poPdt?.cNet?.div(poPdt.FCPdtPrice))!!
                    }
                }
                // A weight field sets cQty again and makes cNet the product price times the
                // weight, replacing the embedded price read above: price 25.0 and weight 0.5 give
                // 12.5.
                if(poPdtScale.FNPdsLenWeight > 0) {
                    val tWeightStr = (poPdtScale.FNPdsWeightStart - 1).run { tBarcode.substring(this, poPdtScale.FNPdsLenWeight) }
                    val tLen = tWeightStr.length
                    val tIntegral = tWeightStr.substring(0, tLen - poPdtScale.FNPdsWeightDec )
                    val tDecimal = tWeightStr.substring(tLen - poPdtScale.FNPdsWeightDec + 1, poPdtScale.FNPdsWeightDec)
                    val tWeight = "$tIntegral.$tDecimal"
                    poPdt?.cQty = tWeight.toDouble()
                    poPdt?.cNet = poPdt?.FCPdtPrice!! * poPdt.cQty!!
                }
            }
            "4" ->{
                listener?.onPdtWeight(poPdtScale!!,poPdt!!)
            }
        }
    }

    private fun String.toEditable(): Editable =  Editable.Factory.getInstance().newEditable(this)

    /**
     * A null total counts as 0 before formatting.
     */
    private fun Double?.orZero(): Double {
        return this ?: 0.0
    }

    private fun C_SETxLoading(pbSta : Boolean = true) {
        listener?.onAddPdt(pbSta)
    }

    /**
     * Shows a non-cancelable error dialog with a custom title; accepting closes it and calls
     * onAddPdt(false). While return items are replayed no dialog appears and only bC_HasError is
     * set.
     */
    private fun C_ALTxMSG(ptMsg: String, ptHeader: String = context.getString(R.string.wcnError)) {
        if(!bC_ReturnItem) {
            val builder = AlertDialog.Builder(context)
            val inflater = LayoutInflater.from(context)
            val title = inflater.inflate(R.layout.wcn_custom_title, null)
            title.title_name.text = ptHeader
            builder.setCustomTitle(title)
            builder.setMessage(ptMsg)
            CLog.C_WRIxLog(this.javaClass, 1, "C_ALTxMSG $ptHeader $ptMsg")
            builder.setCancelable(false)
            builder.setPositiveButton(context.getString(R.string.wcnAccept)) { dialog, _ ->
                C_SETxLoading(false)
                dialog.cancel()
            }
            val alert = builder.create()
            alert.show()
        }
        else{
            bC_HasError = true
        }
    }

    /**
     * Same as C_ALTxMSG with a fixed error title, code and description on two lines, and logging
     * at level 3.
     */
    private fun C_ALTxMSGError(ptStatusCode: String,ptDescription: String) {
        if(!bC_ReturnItem) {
            val builder = AlertDialog.Builder(context)
            val inflater = LayoutInflater.from(context)
            val title = inflater.inflate(R.layout.wcn_custom_title, null)
            title.title_name.text = context.getString(R.string.wcnError)
            builder.setCustomTitle(title)
            CLog.C_WRIxLog(this.javaClass, 3, "C_ALTxMSGError $ptStatusCode $ptDescription")
            builder.setMessage("$ptStatusCode\n$ptDescription")
            builder.setCancelable(false)
            builder.setPositiveButton(context.getString(R.string.wcnAccept)) { dialog, _ ->
                C_SETxLoading(false)
                dialog.cancel()
            }
            val alert = builder.create()
            alert.show()
        }
        else{
            bC_HasError = true
        }
    }

    /**
     * Exact code-or-barcode lookup with the list price of the current price list; it skips the
     * stock join, and its first row feeds the weight screen.
     */
    private fun C_GETaPdtScanNo(ptPdt: String): ArrayList<cmlPdt_Scan>{
        // quotes doubled so the code stays a single SQL literal
        val tPdt = ptPdt.replace("'", "''")
        val tSqlQry =  StringBuilder()
        tSqlQry.append("SELECT DISTINCT PDT.FTPdtCode AS FTPdtCode,")
        tSqlQry.appendLine()
        tSqlQry.append("FTBarCode,")
        tSqlQry.appendLine()
        tSqlQry.append("FTPdtName,")
        tSqlQry.appendLine()
        tSqlQry.append("PDT.FTPunCode,")
        tSqlQry.appendLine()
        tSqlQry.append("FTPunName,")
        tSqlQry.appendLine()
        tSqlQry.append("FCPdtUnitFact,")
        tSqlQry.appendLine()
        tSqlQry.append(("""
            IFNULL((SELECT GrpPri.FCPdtPrice AS FCPdtPrice
			FROM TPSTPdtPrice GrpPri 
			WHERE GrpPri.FTPdtCode = PDT.FTPdtCode 
			AND PDT.FTPunCode = GrpPri.FTPunCode AND (IFNULL(GrpPri.FTPplCode,'') = '${CVB.tVB_PplCode}')
			ORDER BY GrpPri.FTPriType DESC), IFNULL(PDT.FCPdtPrice,0)) AS FCPdtPrice,
        """).trimIndent())
        tSqlQry.appendLine()
        tSqlQry.append("0 nRowCount, '' AS tPicPath,")
        tSqlQry.appendLine()
        tSqlQry.append("FTPdtStaAlwDis,")
        tSqlQry.appendLine()
        tSqlQry.append("FTPdtSaleType,")
        tSqlQry.appendLine()
        tSqlQry.append("0 cQty,")
        tSqlQry.appendLine()
        tSqlQry.append("FTVatCode,FCPdtVatRate")
        tSqlQry.appendLine()
        tSqlQry.append("FROM "+"TPSMPdt PDT")
        tSqlQry.appendLine()
        tSqlQry.append("WHERE (PDT.FTBarCode = '$tPdt' OR PDT.FTPdtCode = '$tPdt')")
        tSqlQry.appendLine()
        if(!C08Sale.tC_PdtGroup.isNullOrEmpty()){
            tSqlQry.append("AND FTTcgCode = '${C08Sale.tC_PdtGroup}'  ")
            tSqlQry.appendLine()
        }
        tSqlQry.append("LIMIT ${CVB.nVB_BrwTopWin}")
        tSqlQry.appendLine()
        val aoPdt: ArrayList<cmlPdt_Scan> = oC_AdaAccDB.getAll(cmlPdt_Scan::class.java,tSqlQry.toString())
        tSqlQry.clear()
        return aoPdt
    }

    /**
     * Exact code-or-barcode lookup with the same price rule plus the warehouse stock join; used
     * for the product code cut out of a scale barcode.
     */
    private fun C_GETaPdtScan(ptPdt: String?): ArrayList<cmlPdt_Scan> {
        val tPdt = ptPdt?.replace("'", "''")
        val tSql = StringBuilder()
        tSql.append("SELECT DISTINCT PDT.FTPdtCode AS FTPdtCode,")
        tSql.append("\n").append("FTBarCode,").append("\n")
        tSql.append("FTPdtName,").append("\n").append("PDT.FTPunCode,")
        tSql.append("\n").append("FTPunName,").append("\n").append("FCPdtUnitFact,")
        tSql.append("\n")

        tSql.append(
            """
            IFNULL((SELECT GrpPri.FCPdtPrice AS FCPdtPrice
			FROM TPSTPdtPrice GrpPri 
			WHERE GrpPri.FTPdtCode = PDT.FTPdtCode 
			AND PDT.FTPunCode = GrpPri.FTPunCode AND (IFNULL(GrpPri.FTPplCode,'') = '${CVB.tVB_PplCode}')
			ORDER BY GrpPri.FTPriType DESC), IFNULL(PDT.FCPdtPrice,0)) AS FCPdtPrice,
        """.trimIndent()
        )

        tSql.append("\n")
        tSql.append("0 nRowCount, '' AS tPicPath,").append("\n")
        tSql.append("FTPdtStaAlwDis,")
        tSql.append("\n").append("FTPdtSaleType,").append("\n").append("0 cQty,")
        tSql.append("\n").append("FTVatCode,FCPdtVatRate")
        tSql.append("\n")
        tSql.append("FROM TPSMPdt PDT")
        tSql.append("\n")
        tSql.append(" LEFT JOIN TPSTPdtStkBal BAL ON BAL.FTPdtCode=PDT.FTPdtCode AND BAL.FTWahCode='"+CVB.tVB_WahCode+"'")
        tSql.append("\n")
        tSql.append("WHERE (PDT.FTBarCode = '" + tPdt + "' OR PDT.FTPdtCode = '" + tPdt + "')")
        tSql.append("\n")
        if (!C08Sale.tC_PdtGroup.isNullOrEmpty()) {
            tSql.append("AND FTTcgCode = '" + C08Sale.tC_PdtGroup + "'  ")
            tSql.append("\n")
        }

        tSql.append("LIMIT " + CVB.nVB_BrwTopWin)
        tSql.append("\n")

        return this.oC_AdaAccDB.getAll(cmlPdt_Scan::class.java, tSql.toString())
    }

    /**
     * Switches between list and grid by CVB.bVB_Mode alone, while C_SETxListPdt also requires
     * CVB.bVB_TabletMode for the list form. The current adapter is kept.
     */
    fun C_SETxGridOrList() {
        if (CVB.bVB_Mode) {
            this.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            this.setHasFixedSize(true)
        } else {
            this.layoutManager = GridLayoutManager(context, CVB.nVB_Grid, LinearLayoutManager.VERTICAL, false)
            this.setHasFixedSize(true)
        }
    }

    /**
     * C_SETxSalDTItemWeight :: รายการที่ต้องใส่น้ำหนัก
     * โดยเอาข้อมูลใน Array มาเรียกใช้
     */
    fun C_SETxSalDTItemWeight(poPdt_Scan: cmlPdt_Scan) {
        // Writes a product that may carry a weight or set price from a barcode. Serial-tracked
        // products open a serial dialog instead. Others merge into an existing line, adding
        // CVB.cVB_PdtQty when CVB.cVB_SetPrice is positive or CVB.cVB_Multiple otherwise, or
        // insert a new line; then the cart is reloaded.
        var nFNXsdSeqNo = 1
        var cQty : Double
        var tSQL = StringBuilder()
        try {

            // The new item counts as one unit in the stock test whatever its weight: stock 5 and
            // cart 5 give 5 < 6, so the method returns with no message.
            val oCheckStock = cmlcheckstk()
            //-------------------------------- เช็คสต๊อค ---------------------------------------------------//
            for (oAddResult in CVB.aoVB_ItemStcok) {
                for (oResult in CVB.aoVB_Pdt) {
                    if (oAddResult.tPdtCode == oResult.FTPdtCode) {
                        if (oResult.FTPdtCode == poPdt_Scan.FTPdtCode) {
                            if (oCheckStock.FTPdtCode.isNullOrEmpty()) {
                                oCheckStock.FTPdtCode = oResult.FTPdtCode
                            }
                            oCheckStock.FNCurStk += oResult.FCXsdQty.toInt()
                        }
                    }
                }
            }
            for (oChkResult in CVB.aoVB_ItemStcok) {
                if (oChkResult.tPdtCode == oCheckStock.FTPdtCode) {
                    if (oChkResult.tPdtStock.toInt() < (oCheckStock.FNCurStk + 1)) {
                        // สินค้าเกินค่าสต๊อค
                        return
                    }
                }
            }

            // รหัสสินค้า
            oC_DTItem = cmlPdt2SalDT()
            oC_DTItem.FTPdtCode = poPdt_Scan.FTPdtCode                         // รหัสสินค้า
            oC_DTItem.FTPdtName = poPdt_Scan.FTPdtName                        // ชื่อสินค้า
            oC_DTItem.FTBarCode = poPdt_Scan.FTBarCode                        // Barcode
            oC_DTItem.FTPunCode = poPdt_Scan.FTPunCode                        // รหัสหน่วย
            oC_DTItem.FTPunName = poPdt_Scan.FTPunName                        // ชื่อหน่วย
            oC_DTItem.FCPdtUnitFact = poPdt_Scan.FCPdtUnitFact                // อัตราส่วน
            oC_DTItem.FCPdtPrice = poPdt_Scan.FCPdtPrice                      // ราคาขาย
            oC_DTItem.FTVatCode = poPdt_Scan.FTVatCode
            oC_DTItem.FCXsdVatRate = poPdt_Scan.FCPdtVatRate
            // -------------- เช็คชั่น SN -----------------------------------------------------
            val tChkSN = "SELECT * FROM TPSMPdt  where TPSMPdt.FTPdtCode = '"+poPdt_Scan.FTPdtCode+"' and TPSMPdt.FTPdtSetOrSN='3' "
            val oCheck = oC_AdaAccDB.get(tChkSN)
            // Products with FTPdtSetOrSN '3' take this branch. It writes no sale line: the confirm
            // button only reads a sequence number from TPSTSalDT and closes the dialog.
            if(oCheck.count > 0){
                val oSeril = Dialog(context!!, R.style.FullScreenDialogWithStatusBarColorAccent)
                oSeril.requestWindowFeature(Window.FEATURE_NO_TITLE)
                oSeril.setContentView(R.layout.w08_dialog_sn)

                val otv08sn_barcode : TextView = oSeril.findViewById(R.id.otv08sn_barcode)
                val otv08sn_pdname : TextView = oSeril.findViewById(R.id.otv08sn_pdname)
                val oiv08SNBack : ImageButton = oSeril.findViewById(R.id.oiv08SNBack)
                val oet08SNserial : EditText = oSeril.findViewById(R.id.oet08SNserial)
                val oiv08SNCof : ImageButton = oSeril.findViewById(R.id.oiv08SNCof)
                val otv08sn_unit : TextView = oSeril.findViewById(R.id.otv08sn_unit)
                val otv08sn_ptdcode: TextView = oSeril.findViewById(R.id.otv08sn_ptdcode)
                val orv08sn : RecyclerView = oSeril.findViewById(R.id.orv08sn)
                val oiv08SNDowload : ImageButton = oSeril.findViewById(R.id.oiv08SNDowload)
                oet08SNserial.requestFocus()
                //มันเอาไว้กด  Back
                oiv08SNBack.setOnClickListener {
                    oSeril.dismiss();
                }

                otv08sn_ptdcode.text = oC_DTItem.FTPdtCode
                otv08sn_barcode.text = oC_DTItem.FTBarCode
                otv08sn_pdname.text = oC_DTItem.FTPdtName
                otv08sn_unit.text = oC_DTItem.FTPunName

                // จัดกลางจอ และปิด blur ด้านหลัง
                val oWindow = oSeril.window!!
                val oWlp = oWindow.attributes
                oWlp.gravity = Gravity.CENTER
                oWlp.flags = oWlp.flags and WindowManager.LayoutParams.FLAG_BLUR_BEHIND.inv()
                oWindow.attributes = oWlp
                oSeril.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                oSeril.window?.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
                oSeril.show()

                // The list is emptied, then filled with the serials already stored for the
                // product's line.
                aoGetSN.clear()
                this.C_GETxListDTSN(orv08sn,poPdt_Scan)

                val oChckedSerial = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        // สแกน SN จบบรรทัดแล้ว ให้ล้างช่องกรอกและรีเฟรชรายการ SN
                        if (s != null && s.endsWith("\n") && oSeril.isShowing) {
                            oet08SNserial.setText("")
                            this@CCusVRecyPdt.C_GETxListDTSN(orv08sn, poPdt_Scan)
                        }
                    }
                }
                oet08SNserial.addTextChangedListener(oChckedSerial)

                //ปุ่มดาว์น
                oiv08SNDowload.setOnClickListener {
                    // Refreshes the serial list only when the input has text, clearing the input
                    // first.
                    if (oet08SNserial.text.isNotEmpty() && oSeril.isShowing) {
                        oet08SNserial.setText("")
                        this.C_GETxListDTSN(orv08sn, poPdt_Scan)
                    }
                }
                // ปุ่มถูกติ๊ก
                oiv08SNCof.setOnClickListener {
                    tSQL = StringBuilder()
                    tSQL.append("SELECT FNXsdSeqNo FROM TPSTSalDT WHERE FTXsdBarCode = '${poPdt_Scan.FTBarCode}' ")
                    val oColor = oC_AdaAccDB.get(tSQL.toString())
                    if(oColor.count > 0 ){
                        oColor.moveToFirst()
                        nFNXsdSeqNo = oColor.getInt(0)
                    }
                    oColor.close()
                    tSQL.clear()
                    oSeril.dismiss()
                }
                oCheck.close()
                tSQL.clear()
            }else {
                // Same sequence rule as C_SETxSalDTItem: line count plus 1, used only for a new
                // line. The latch is counted down once here and once in either branch.
                val oCountDownlatch = CountDownLatch(2)
                tSQL.append("SELECT COUNT(FNXsdSeqNo)").append("\n")
                tSQL.append("FROM " + CVB.tVB_TmpSalDT).append("\n")
                tSQL.append("WHERE FTXshDocNo = '" + CVB.tVB_SaleDocNo + "'").append("\n")
                val oDTCurser = oC_AdaAccDB.get(tSQL.toString())
                oDTCurser.moveToFirst()
                if (oDTCurser.count > 0) {
                    nFNXsdSeqNo = oDTCurser.getInt(oDTCurser.getColumnIndex("COUNT(FNXsdSeqNo)")) + 1 // FNXsdSeqNo= ตำแหน่งที่ใส่ของใน Array
                }
                oCountDownlatch.countDown()
                tSQL = StringBuilder()
                tSQL.append("SELECT FCXsdQty,FNXsdSeqNo").append("\n")
                tSQL.append("FROM " + CVB.tVB_TmpSalDT).append("\n")
                tSQL.append("WHERE FTPdtCode = '" + poPdt_Scan.FTPdtCode + "' AND FTXsdBarCode='" + poPdt_Scan.FTBarCode + "' AND FTXshDocNo = '" + CVB.tVB_SaleDocNo + "' AND FTXsdStaPdt <> '4'").append("\n")
                val oDTCurser2 = oC_AdaAccDB.get(tSQL.toString())
                oDTCurser2.moveToFirst()
                if (oDTCurser2.count > 0 && !CVB.bVB_StkControl) {
                    // Merge example: stored 1.0 with a set price and barcode weight 0.75 gives
                    // 1.75; without a set price and a multiplier of 2 it gives 3.0.
                    cQty =
                        if (CVB.cVB_SetPrice > 0) (oDTCurser2.getDouble(oDTCurser2.getColumnIndex("FCXsdQty"))
                                + CVB.cVB_PdtQty) else (oDTCurser2.getDouble(
                            oDTCurser2.getColumnIndex("FCXsdQty")
                        )
                                + CVB.cVB_Multiple)
                    nFNXsdSeqNo = oDTCurser2.getInt(oDTCurser2.getColumnIndex("FNXsdSeqNo"))
                    //----------- ลบข้อมูลในตาราง ลดทั้งหมด ---------------------------------------//
                    tSQL.clear()
                    tSQL.append("DELETE FROM " + CVB.tVB_TmpSalDTDis + " WHERE  FTBchCode = '" + CVB.tVB_BchCode + "'").append("\n")
                    tSQL.append("AND FTXshDocNo = '" + CVB.tVB_SaleDocNo + "'").append("\n")
                    tSQL.append("AND FNXsdSeqNo = " + nFNXsdSeqNo)
                    oC_AdaAccDB.oSqliteDB.execSQL(tSQL.toString())
                    tSQL.clear()
                    // Amounts are recomputed from FCXsdSetPrice times the new quantity, with
                    // discount and charge set to 0.
                    tSQL.append("UPDATE " + CVB.tVB_TmpSalDT).append("\n")
                    tSQL.append("SET FCXsdQty =$cQty").append("\n")
                    tSQL.append(",FCXsdQtyAll = FCXsdFactor*$cQty").append("\n")
                    tSQL.append(",FCXsdAmtB4DisChg = FCXsdSetPrice*$cQty").append("\n")
                    tSQL.append(",FCXsdDis = 0.00").append("\n")
                    tSQL.append(",FCXsdChg = 0.00").append("\n")
                    tSQL.append(",FCXsdNet = FCXsdSetPrice*$cQty").append("\n")
                    tSQL.append(",FCXsdNetAfHD = FCXsdSetPrice *$cQty").append("\n")
                    tSQL.append(",FCXsdQtyLef=$cQty").append("\n")
                    tSQL.append("WHERE FTBchCode ='" + CVB.tVB_BchCode + "'").append("\n")
                    tSQL.append("AND FTXshDocNo ='" + CVB.tVB_SaleDocNo + "'").append("\n")
                    tSQL.append("AND FNXsdSeqNo =" + nFNXsdSeqNo)
                    oC_AdaAccDB.oSqliteDB.execSQL(tSQL.toString())
                    oCountDownlatch.countDown()
                    CVB.cVB_Multiple = 1.0
                    aoGetSN.clear()
                    oDTCurser2.close()
                    tSQL.clear()
                } else {
                    // เช็คชั่นpoPdt_Scan.cQty ถ้ามากกว่า0 ให้เอาจำนวนที่สแกน
                    if (poPdt_Scan.cQty > 0) {
                        oC_DTItem.FCXsdQty = poPdt_Scan.cQty // พิเศษ
                    } else {
                        if (!(oC_DTItem.FCXsdQty > 0)) {
                            oC_DTItem.FCXsdQty = 1.toDouble() // พิเศษ
                        }
                    }
                    // A positive set price or product price uses the weighted insert; otherwise
                    // the plain insert runs with a quantity of at least 1.
                    if (CVB.cVB_SetPrice > 0 || oC_DTItem.FCPdtPrice > 0) {
                        oC_CSale.C_INSxSalDTWeight(oC_DTItem, nFNXsdSeqNo, "1")
                    } else {
                        if (!(oC_DTItem.FCXsdQty > 0)) {
                            oC_DTItem.FCXsdQty = 1.0 // <<---------------จำนวน
                        }
                        oC_CSale.C_INSxSalDT(oC_DTItem, nFNXsdSeqNo, "1")
                    }
                    CVB.bVB_StkControl = false
                    nC_CheckChangePrice = 0
                    oCountDownlatch.countDown()
                    CVB.cVB_Multiple = 1.0
                    aoGetSN.clear()
                }
                //---------------------- อัพเดทข้อมูลบิล ----------------------------//
                oCountDownlatch.await()
                // oC_GetItem is set before the reload so the host sees this product.
                oC_GetItem = poPdt_Scan
                this.C_UPDxUpdateArrayPdt()
                //---------------------- อัพเดทข้อมูลบิล ----------------------------//
            }
            tSQL.clear()
        } catch (e: Exception) {
            CLog.C_WRIxLog(this::class.java,3,"C_SETxSalDTItem $e")
            e.printStackTrace()
        }
    }

    /**
     * Dialog for entering the serial numbers of one product. It preloads a serial passed in
     * tTextSN, stores the line's factor in CVB.dVB_Qty, and on save checks stock for as many units
     * as there are serials, then updates or inserts the sale line with that count and rewrites the
     * serial rows for its sequence number.
     */
    fun C_SETxSalDTItemSN(poPdt_Scan: cmlPdt_Scan){
        val oDialogSN          = Dialog(context, R.style.AppTheme)
        val oDialogView        = LayoutInflater.from(context).inflate(R.layout.dialog_sn , null)
        val orvDialog_sn       = oDialogView.findViewById<RecyclerView>(R.id.orvDialog_sn)
        val orvDialog_sn_adapter =  C08Sale_SN_Adapter(aoGetSN, context)
        val oGridLayout        = GridLayoutManager(context, 1)
        val oBtn_Scan          = oDialogView.findViewById<ImageButton>(R.id.btnScan)
        val oBtn_Diolog_Add    = oDialogView.findViewById<ImageButton>(R.id.oBtn_Diolog_Add)
        val oBtn_Diolog_Cancel = oDialogView.findViewById<ImageButton>(R.id.oBtn_Diolog_Cancel)
        val oBtn_Diolog_Save   = oDialogView.findViewById<ImageButton>(R.id.oBtn_Diolog_Save)
        val oet08SN            = oDialogView.findViewById<EditText>(R.id.oet08SN)
        var oQuery = StringBuilder()
        var oCursor:Cursor
        // nSeq starts from the product's FNSeqNo; it becomes 0 when the document has no lines and
        // is recomputed on save.
        var nSeq = poPdt_Scan.FNSeqNo

        var nCountDT = 0

        oDialogSN.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The second setContentView replaces this one, so the dialog shows oDialogView, the view
        // whose buttons and list are wired below.
        oDialogSN.setContentView(
            LayoutInflater.from(context).inflate(R.layout.dialog_sn ,null)
            ,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        )
        oDialogSN.setContentView(oDialogView)
        orvDialog_sn.layoutManager = oGridLayout
        orvDialog_sn.adapter       = orvDialog_sn_adapter

        // A serial passed in tTextSN goes to the top of the list with return flag "1" and is
        // cleared on the product so it is not added twice.
        if (poPdt_Scan.tTextSN != "" ){
            oet08SN.setText("")
            aoGetSN.add(0,cmlSalDTSN().apply {
                this.FNXsdSeqNo = poPdt_Scan.FNSeqNo
                this.FTBchCode = CVB.tVB_BchCode
                this.FTPdtBatchID= ""
                this.FTPdtSerial = poPdt_Scan.tTextSN
                this.FTXsdStaRet = "1"
                this.FTXshDocNo = CVB.tVB_SaleDocNo
                this.FNSNFlag = 1
            })
            C_SETxListDTSN(aoGetSN,orvDialog_sn)
            poPdt_Scan.tTextSN = ""
        }

        oQuery.append("SELECT FCXsdFactor").append("\n")
        oQuery.append("FROM "+CVB.tVB_TmpSalDT).append("\n")
        oQuery.append("WHERE FNXsdSeqNo ="+poPdt_Scan.FNSeqNo)
        oCursor = oC_AdaAccDB.get(oQuery.toString())
        oCursor.moveToFirst()

        // When the line exists, its FCXsdFactor becomes CVB.dVB_Qty; when the document has no
        // lines at all, nSeq becomes 0.
        if (oCursor.count > 0){
            var nFactor = oCursor.getInt(oCursor.getColumnIndex("FCXsdFactor"))
            CVB.dVB_Qty = nFactor.toDouble()
            setToDelete(oCursor)
        }else{
            nCountDT = oC_AdaAccDB.numOfRows(CVB.tVB_TmpSalDT)
            if (nCountDT == 0)nSeq = 0
        }
        oQuery.clear()

        // Cancel drops the gathered serials without writing anything.
        oBtn_Diolog_Cancel.setOnClickListener {
            aoGetSN.clear()
            oDialogSN.dismiss()
        }

        // The scan button only sets CVB.tVB_GetScan to "SN".
        oBtn_Scan.setOnClickListener {
            CVB.tVB_GetScan = "SN"
        }

        // Rejects a serial already in the list or already saved for this document, otherwise adds it to the list
        oBtn_Diolog_Add.setOnClickListener {

            // A serial already in the list is rejected with an error and a toast.
            if (aoGetSN.count { it.FTPdtSerial == oet08SN.text.toString() } > 0){
                oet08SN.error = context.getText(R.string.t08sn_dialog_sn_error)
                Toast.makeText(context, R.string.t08sn_dialog_sn_error, Toast.LENGTH_SHORT).show()
                oet08SN.setText(oet08SN.text.toString().replace("\\\\s+","").trim())
            }else{

                // A serial already saved for this document is rejected too, and an input that is
                // empty after trimming is rejected with the title message.
                val oQuerySN = StringBuilder()
                oQuerySN.append("SELECT FNXsdSeqNo")
                oQuerySN.append("\n")
                oQuerySN.append(" FROM "+CVB.tVB_TmpSalDTSN+" where FTPdtSerial = '"+oet08SN.text.toString().replace("'","''")+"' and FTXshDocNo = '"+CVB.tVB_SaleDocNo+"' ")
                oQuerySN.append("\n")
                val oCursorSN = oC_AdaAccDB.get(oQuerySN.toString())
                oCursorSN.moveToFirst()

                if (oCursorSN.count > 0){
                    oet08SN.error = context.getText(R.string.t08sn_dialog_sn_error)
                    Toast.makeText(context, R.string.t08sn_dialog_sn_error, Toast.LENGTH_SHORT).show()
                }else if (TextUtils.isEmpty(oet08SN.text.toString().replace("\\\\s+","").trim())){
                    oet08SN.error = context.getText(R.string.t08sn_dialog_titel)
                    Toast.makeText(context, R.string.t08sn_dialog_titel, Toast.LENGTH_SHORT).show()
                }else{

                    val oQueryDT = StringBuilder()
                    oQueryDT.append("SELECT FNXsdSeqNo ,FCXsdDis")
                    oQueryDT.append("\n")
                    oQueryDT.append("FROM "+CVB.tVB_TmpSalDT)
                    oQueryDT.append("\n")
                    oQueryDT.append("WHERE FTPdtCode = ? AND FTXsdBarCode= ? AND FTXshDocNo = ? AND FTXsdStaPdt <> '4'")
                    oQueryDT.append("\n")
                    val oCursorDT = oC_AdaAccDB.oSqliteDB.rawQuery(
                        oQueryDT.toString(),
                        arrayOf(poPdt_Scan.FTPdtCode.toString(), poPdt_Scan.FTBarCode.toString(), CVB.tVB_SaleDocNo.toString())
                    )
                    oQueryDT.clear()
                    oCursorDT.moveToFirst()

                    // With a matching line, a discount on it asks for confirmation through
                    // C_ALTxMSGChangeQTY first; otherwise the serial is added with that line's
                    // sequence number and return flag "1". Without a line, or with
                    // CVB.bVB_StkControl set, it gets nSeq and a blank return flag.
                    if (oCursorDT.count > 0 && !CVB.bVB_StkControl){

                        val nDis = oCursorDT.getInt(oCursorDT.getColumnIndex("FCXsdDis"))
                        val nSeqNo = oCursorDT.getInt(oCursorDT.getColumnIndex("FNXsdSeqNo"))

                        if (nDis > 0){
                            C_ALTxMSGChangeQTY(context.getString(R.string.t08cqty), nSeqNo, oet08SN, orvDialog_sn)
                        }else{
                            aoGetSN.add(cmlSalDTSN().apply {
                                this.FNXsdSeqNo = nSeqNo
                                this.FTBchCode = CVB.tVB_BchCode
                                this.FTPdtBatchID= ""
                                this.FTPdtSerial = oet08SN.text.toString().replace("\\\\s+","").trim()
                                this.FTXsdStaRet = "1"
                                this.FTXshDocNo = CVB.tVB_SaleDocNo
                                this.FNSNFlag = 1
                            })
                            C_SETxListDTSN(aoGetSN,orvDialog_sn)
                            oet08SN.setText("".replace("\\\\s+","").trim())
                        }
                    }else{
                        aoGetSN.add(cmlSalDTSN().apply {
                            this.FNXsdSeqNo = nSeq
                            this.FTBchCode = CVB.tVB_BchCode
                            this.FTPdtBatchID= ""
                            this.FTPdtSerial = oet08SN.text.toString().replace("\\\\s+","").trim()
                            this.FTXsdStaRet = ""
                            this.FTXshDocNo = CVB.tVB_SaleDocNo
                            this.FNSNFlag = 1
                        })
                        C_SETxListDTSN(aoGetSN,orvDialog_sn)
                        oet08SN.setText("".replace("\\\\s+","").trim())
                    }
                    oQueryDT.clear()
                }
                oDialogSN.show()
                oQuerySN.clear()
            }
        }

        oBtn_Diolog_Save.setOnClickListener {

            // Save does nothing while the list is empty.
            if (aoGetSN.size > 0){

                var tCNCheckStatus = if(!CVB.tCN_API2CNCheckOnline.equals("")){
                    "3"
                }else{
                    "1"
                }

                // Stock is checked for as many units as there are serials, using oC_DTItem's code
                // and barcode, so oC_DTItem must belong to this product.
                if (oC_CSale.C_CHKbCheckStock(
                        null,
                        oC_DTItem.FTPdtCode,
                        aoGetSN.size.toDouble(),
                        context,
                        this,
                        tCNCheckStatus,
                        oC_DTItem.FTBarCode,"1",null
                )){

                    // Counted down once after the count query and once in either branch, so the
                    // await below does not block.
                    val nWork = CountDownLatch(2)

                    oQuery.append("SELECT COUNT(FNXsdSeqNo)").append("\n")
                    oQuery.append("FROM "+CVB.tVB_TmpSalDT).append("\n")
                    oQuery.append("WHERE FTXshDocNo = '"+CVB.tVB_SaleDocNo+"'").append("\n")
                    var oCursorSave = oC_AdaAccDB.get(oQuery.toString())
                    oCursorSave.moveToFirst()

                    if (oCursorSave.count > 0){
                        nSeq = oCursorSave.getInt(oCursorSave.getColumnIndex("COUNT(FNXsdSeqNo)"))+1
                    }

                    nWork.countDown()
                    oQuery = StringBuilder()

                    oQuery.append("SELECT FCXsdQty,FNXsdSeqNo").append("\n")
                    oQuery.append("FROM "+CVB.tVB_TmpSalDT).append("\n")
                    oQuery.append("WHERE FTPdtCode = ? AND FTXsdBarCode= ? AND FTXshDocNo = ? AND FTXsdStaPdt <> '4'").append("\n")
                    oCursorSave = oC_AdaAccDB.oSqliteDB.rawQuery(
                        oQuery.toString(),
                        arrayOf(poPdt_Scan.FTPdtCode.toString(), poPdt_Scan.FTBarCode.toString(), CVB.tVB_SaleDocNo.toString())
                    )
                    oCursorSave.moveToFirst()

                    if (oCursorSave.count > 0 && !CVB.bVB_StkControl){

                        // New quantity is the stored quantity minus the serials loaded earlier
                        // plus the current list: stored 3, 2 loaded, 4 listed gives 5.
                        var nFactor = (oCursorSave.getDouble(oCursorSave.getColumnIndex("FCXsdQty"))- nCountDataSN) + aoGetSN.size
                        val nSeqNo = oCursorSave.getInt(oCursorSave.getColumnIndex("FNXsdSeqNo"))

                        val oQueryUpd = StringBuilder()

                        oQueryUpd.append("DELETE FROM "+ CVB.tVB_TmpSalDTDis + " WHERE  FTBchCode = '" + CVB.tVB_BchCode + "'").append("\n")
                        oQueryUpd.append("AND FTXshDocNo = '" + CVB.tVB_SaleDocNo + "'").append("\n")
                        oQueryUpd.append("AND FNXsdSeqNo = $nSeqNo")
                        oC_AdaAccDB.oSqliteDB.execSQL(oQueryUpd.toString())

                        oQueryUpd.clear()
                        oQueryUpd.append("UPDATE "+CVB.tVB_TmpSalDT).append("\n")
                        oQueryUpd.append("SET FCXsdQty =$nFactor").append("\n")
                        oQueryUpd.append(",FCXsdQtyAll = FCXsdFactor*$nFactor").append("\n")
                        oQueryUpd.append(",FCXsdAmtB4DisChg = FCXsdSetPrice*$nFactor").append("\n")
                        oQueryUpd.append(",FCXsdDis = 0.00").append("\n")
                        oQueryUpd.append(",FCXsdChg = 0.00").append("\n")
                        oQueryUpd.append(",FCXsdNet = FCXsdSetPrice*$nFactor").append("\n")
                        oQueryUpd.append(",FCXsdNetAfHD = FCXsdSetPrice *$nFactor").append("\n")
                        oQueryUpd.append(",FCXsdQtyLef=$nFactor").append("\n")

                        oQueryUpd.append("WHERE FTBchCode ='"+CVB.tVB_BchCode+"'").append("\n")
                        oQueryUpd.append("AND FTXshDocNo ='"+CVB.tVB_SaleDocNo+"'").append("\n")
                        oQueryUpd.append("AND FNXsdSeqNo ="+nSeqNo)

                        oC_AdaAccDB.oSqliteDB.execSQL(oQueryUpd.toString())

                        nWork.countDown()
                        CVB.cVB_Multiple = 1.0

                        oQueryUpd.clear()

                        // All serial rows of the line are deleted, then every listed serial is
                        // inserted; after the last one the product list reloads, the list empties
                        // and the dialog closes.
                        oC_AdaAccDB.delete(CVB.tVB_TmpSalDTSN,"FNXsdSeqNo= "+nSeqNo)

                        for(i in 1..aoGetSN.size){

                            oC_CSale.C_INSxSalDTNS(aoGetSN[i-1],nSeqNo)

                            if (aoGetSN.size == i){
                                C_SETxListPdt(null)
                                aoGetSN.clear()
                                oDialogSN.dismiss()
                                CVB.cVB_Multiple = 1.0
                            }
                        }
                    }else{

                        // No matching line: a new one is inserted at nSeq with the serial count as
                        // quantity, then read back to find its sequence number for the serial
                        // rows.
                        oQuery.clear()

                        oC_DTItem.FCXsdQty = aoGetSN.size.toDouble()

                        oC_CSale.C_INSxSalDT(oC_DTItem, nSeq ,"1")

                        CVB.bVB_StkControl = false
                        nC_CheckChangePrice = 0

                        nWork.countDown()
                        // CVB.cVB_Multiple holds the serial count until the serial rows are
                        // written, where it is reset to 1.
                        CVB.cVB_Multiple = aoGetSN.size.toDouble()

                        oQuery = StringBuilder()

                        oQuery.append("SELECT FCXsdQty,FNXsdSeqNo").append("\n")
                        oQuery.append("FROM "+CVB.tVB_TmpSalDT).append("\n")
                        oQuery.append("WHERE FTPdtCode = ? AND FTXsdBarCode= ? AND FTXshDocNo = ? AND FTXsdStaPdt <> '4'").append("\n")
                        oCursorSave = oC_AdaAccDB.oSqliteDB.rawQuery(
                            oQuery.toString(),
                            arrayOf(poPdt_Scan.FTPdtCode.toString(), poPdt_Scan.FTBarCode.toString(), CVB.tVB_SaleDocNo.toString())
                        )
                        oCursorSave.moveToFirst()

                        if (oCursorSave.count > 0 && !CVB.bVB_StkControl){

                            var nSeqNo = oCursorSave.getInt(oCursorSave.getColumnIndex("FNXsdSeqNo"))
                            oC_AdaAccDB.delete(CVB.tVB_TmpSalDTSN,"FNXsdSeqNo= "+nSeqNo)

                            for(i in 1..aoGetSN.size){

                                oC_CSale.C_INSxSalDTNS(aoGetSN[i-1],nSeqNo)

                                if (aoGetSN.size == i){
                                    C_SETxListPdt(null)
                                    aoGetSN.clear()
                                    oDialogSN.dismiss()
                                    CVB.cVB_Multiple = 1.0
                                }
                            }
                        }
                    }

                    nWork.await()
                    // The cart is reloaded after either path.
                    C_UPDxUpdateArrayPdt()
                }

            }
        }
        oDialogSN.show()
        oDialogSN.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    // The factor row has been read; its cursor is done with.
    private fun setToDelete(poCursor: Cursor) {
        poCursor.close()
    }

    /**
     * Asks whether to sell at zero price. On accept, a user without role function KB058 and
     * without CVB.bVB_UsrRolSta is sent to the password screen with the product kept in
     * CVB.oVB_TmpPdt and CVB.tVB_SysCode set; with no roles loaded that always happens. A
     * permitted user gets the serial dialog unless bC_Option is set. The negative button only
     * closes the dialog.
     */
    fun C_ALTxMSGT(ptMsg: String, poData: cmlPdt_Scan){

        val builder         = AlertDialog.Builder(context)
        val inflater        = LayoutInflater.from(context)
        val viewTitle       = inflater.inflate(R.layout.wcn_custom_title, null)
        val title           = viewTitle.findViewById<TextView>(R.id.WCNtvTitle)

        title.text = context.getString(R.string.wcnalertmsg)
        builder.setCustomTitle(viewTitle)
        builder.setMessage(ptMsg)
        // Unlike the error dialogs, this one can be cancelled with the back key.
        builder.setCancelable(true)
        builder.setPositiveButton(context.getString(R.string.wcnAccept)) { dialog, _->
            if (CVB.tVB_RolCode.size > 0){
                var tCheckFun = oC_CSP.C_CHKbUserRoleFunc("KB058" , CVB.tVB_RolCode[0])

                if (!tCheckFun && CVB.bVB_UsrRolSta != true){

                    CVB.tVB_SysCode = "KB058"
                    CVB.oVB_TmpPdt = poData
                    dialog.dismiss()
                    val fm = (context as FragmentActivity).supportFragmentManager
                    val sampleDialog = C44Login_Pwd()

                    val fragmentTransaction = fm.beginTransaction()
                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.replace(R.id.ofl01Content, sampleDialog)
                    fragmentTransaction.commit()

                }else{
                    if (!bC_Option){
                        C_SETxSalDTItemSN(poData)
                    }
                }
            }else{
                CVB.tVB_SysCode = "KB058"
                CVB.oVB_TmpPdt = poData
                dialog.dismiss()
                val fm = (context as FragmentActivity).supportFragmentManager
                val sampleDialog = C44Login_Pwd()

                val fragmentTransaction = fm.beginTransaction()
                fragmentTransaction.addToBackStack(null)
                fragmentTransaction.replace(R.id.ofl01Content, sampleDialog)
                fragmentTransaction.commit()
            }
        }
        builder.setNegativeButton(context.getString(R.string.tvoid)){dialog, _->
            dialog.dismiss()
        }
        val alert = builder.create()
        alert.show()
    }

    // Loads the serial-number rows of the scanned item in the current sale into orv08sn.
    private fun C_GETxListDTSN(orv08sn: RecyclerView, poPdt_Scan: cmlPdt_Scan) {
        // Finds this product's line in the current document with a status other than "4", loads
        // its serial rows into aoGetSN and stores their number in nCountDataSN. With no line, or
        // CVB.bVB_StkControl set, both are left as they were; with a line but no serials,
        // nCountDataSN becomes 0 and aoGetSN is untouched. Exceptions are ignored.
        try {
            val oSql = StringBuilder()
            oSql.append("SELECT FNXsdSeqNo")
            oSql.append("\n")
            oSql.append("FROM " + CVB.tVB_TmpSalDT)
            oSql.append("\n")
            oSql.append("WHERE FTPdtCode = '" + poPdt_Scan.FTPdtCode?.replace("'", "''") + "' AND FTXsdBarCode='" + poPdt_Scan.FTBarCode?.replace("'", "''")
                    + "' AND FTXshDocNo = '" + CVB.tVB_SaleDocNo + "' AND FTXsdStaPdt <> '4'")
            oSql.append("\n")
            val oCursor: Cursor = oC_AdaAccDB.get(oSql.toString())
            oCursor.moveToFirst()
            if (oCursor.count > 0 && !CVB.bVB_StkControl) {
                val nSeqNo = oCursor.getInt(oCursor.getColumnIndex("FNXsdSeqNo"))
                val tSql = " FROM " + CVB.tVB_TmpSalDTSN + " where FNXsdSeqNo=" + nSeqNo + "  "
                val oCursorSN: Cursor = oC_AdaAccDB.get("SELECT * \n$tSql\n")
                oCursorSN.moveToFirst()
                nCountDataSN = oCursorSN.count
                if (oCursorSN.count > 0) {
                    aoGetSN.clear()
                    val nCount = oCursorSN.count
                    for (nRow in 1..nCount) {
                        oCursorSN.moveToPosition(nRow - 1)
                        val oSDTSN = cmlSalDTSN()
                        oSDTSN.FNXsdSeqNo = oCursorSN.getInt(oCursorSN.getColumnIndex("FNXsdSeqNo"))
                        oSDTSN.FTBchCode = oCursorSN.getString(oCursorSN.getColumnIndex("FTBchCode"))
                        oSDTSN.FTPdtBatchID = oCursorSN.getString(oCursorSN.getColumnIndex("FTPdtBatchID"))
                        oSDTSN.FTPdtSerial = oCursorSN.getString(oCursorSN.getColumnIndex("FTPdtSerial"))
                        oSDTSN.FTXsdStaRet = oCursorSN.getString(oCursorSN.getColumnIndex("FTXsdStaRet"))
                        oSDTSN.FTXshDocNo = oCursorSN.getString(oCursorSN.getColumnIndex("FTXshDocNo"))
                        oSDTSN.FNSNFlag = 1
                        aoGetSN.add(oSDTSN)
                        // The adapter is rebuilt after every row, so the final rebuild shows the
                        // whole list.
                        C_SETxListDTSN(aoGetSN, orv08sn)
                    }
                }
            }
            oCursor.close()
            oSql.clear()
        } catch (e: Exception) {
        }
    }

    /**
     * Warns that the line has a discount. Accepting adds the typed serial with the given sequence
     * number and return flag "1"; cancelling only clears the input. The discount rows themselves
     * are deleted when the serial save updates the line.
     */
    fun C_ALTxMSGChangeQTY(
        ptStatusCode: String,
        nSeqNo: Int,
        oet08SN: EditText,
        orv08sn: RecyclerView
    ){

        var tTile = context.getString(R.string.wcnError)
        val oBuild = AlertDialog.Builder(context)
        val oView: View = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        val oTxtView: TextView = oView.findViewById(R.id.wcnTvTile)

        oTxtView.text = tTile
        oBuild.setCustomTitle(oView)
        oBuild.setMessage(ptStatusCode)
        CLog.C_WRIxLog(
            CCusVRecyPdt::class.java,
            3,"C_ALTxMSGChangeQTY $ptStatusCode"
        )
        oBuild.setCancelable(false)

        tTile = context.getString(R.string.wcnAccept)
        oBuild.setPositiveButton(tTile) { dialog, _ ->
            dialog.cancel()

            val oSDTSN = cmlSalDTSN()
            oSDTSN.FNXsdSeqNo = nSeqNo
            oSDTSN.FTBchCode = CVB.tVB_BchCode
            oSDTSN.FTPdtBatchID = ""
            oSDTSN.FTPdtSerial = oet08SN.text.toString().replace("\\\\s+", "").trim()
            oSDTSN.FTXsdStaRet = "1"
            oSDTSN.FTXshDocNo = CVB.tVB_SaleDocNo
            oSDTSN.FNSNFlag = 1
            aoGetSN.add(oSDTSN)

            C_SETxListDTSN(aoGetSN,orv08sn)
            oet08SN.setText("".replace("\\\\s+", "").trim())
        }
        tTile = context.getString(R.string.wcncancel)
        oBuild.setNegativeButton(tTile) { dialog, _ ->
            oet08SN.setText("".replace("\\\\s+", "").trim())
            dialog.cancel()
        }

        val oDia = oBuild.create()
        oDia.show()
    }

    internal fun C_SETxListDTSN(paoPdt: ArrayList<cmlSalDTSN>,orv08sn: RecyclerView){
        val oContext = context
        // A new layout manager and adapter are set on every call, with nC_Grid columns; each call
        // also adds one more scroll listener whose callback is empty.
        orv08sn.layoutManager  = GridLayoutManager(oContext, nC_Grid)
        val oAdap = C08Sale_SN_Adapter(paoPdt,oContext,false)
        orv08sn.adapter     = oAdap
        orv08sn.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView,dx: Int,dy: Int) {

            }
        })

    }

    /**
     * Accepting replaces the content area with the password screen without adding it to the back
     * stack, unlike C_ALTxMSGT.
     */
    fun C_ALTxMSGTAuthS(ptMsg: String) {
        var tTile = context.getString(R.string.wcnalertmsg)
        val oBuild = AlertDialog.Builder(context)
        val oView: View =
            LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        val oTxtView: TextView = oView.findViewById(R.id.wcnTvTile)
        oTxtView.setText(tTile)
        oBuild.setCustomTitle(oView)
        oBuild.setMessage(ptMsg)
        oBuild.setCancelable(true)
        tTile = context.getString(R.string.wcnAccept)
        oBuild.setPositiveButton(
            tTile
        ) { _, _ ->
            val oContext = context
            val transaction = (oContext as FragmentActivity).supportFragmentManager.beginTransaction()
            val oCreateAuthen = C44Login_Pwd()
            transaction.replace(R.id.ofl01Content, oCreateAuthen)
            transaction.commit()
        }
        val oDialog = oBuild.create()
        oDialog.show()
    }

    /**
     * Information dialog; accepting only closes it.
     */
    fun C_ALTxSETTAuthS(ptMsg: String) {
        var tTile = context.getString(R.string.wcnalertmsg)
        val oBuild = AlertDialog.Builder(context)
        val oView: View =
            LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        val oTxtView: TextView = oView.findViewById(R.id.wcnTvTile)
        oTxtView.setText(tTile)
        oBuild.setCustomTitle(oView)
        oBuild.setMessage(ptMsg)
        oBuild.setCancelable(true)
        tTile = context.getString(R.string.wcnAccept)
        oBuild.setPositiveButton(
            tTile
        ) { _, _ -> }
        val oDialog = oBuild.create()
        oDialog.show()
    }

    /**
     * Weight screen callback: the weighed product goes through the weighted insert, including its
     * stock and serial checks.
     */
    override fun C_CALxPdtWeights(poData: cmlPdt_Scan) {
        C_SETxSalDTItemWeight(poData)
    }

}
