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

class CCusVRecyPdt : RecyclerView, C08Item_Adapter.cmlClickItem,
    CSale.cmlResultStock, C43PdtWeight.CmlPdtWeightListeners {
    private var listener: CCusVPdtListener? = null

    interface CCusVPdtListener {
        fun onAdjust(pcPdtPrice: Double)
        fun onPreview(ocGetitem: cmlPdt_Scan, tcTextimage: String)
        fun onInterchange(paoInterChange: ArrayList<CResultCheckStock>?)
        fun onAddPdt(pbSta: Boolean)
        fun onSearch(pbSta: Boolean)
        fun onPdtWeight(poPdtScale: cmlTCNMPdtScaleTmp, poPdt: cmlPdt_Scan)
        fun onUpdateCart(pnCart: Double, pcValue: Double, ocGetitem: cmlPdt_Scan)
    }

    var aoC_List = arrayListOf<cmlPdt_Scan>()
    val aoGetSN = arrayListOf<cmlSalDTSN>()

    var oC_CSale = CSale()

    var oC_AdaAccDB = CVB.oVB_AdaDB

    var oC_CSP = CSP()

    var nC_Offset = 0

    var nC_CheckChangePrice = 0

    var nC_Cart = 0.00

    var cC_Total = 0.00

    var nC_Grid = 1

    var bC_MultiItem = false

    var b_CQRAdd = false

    var nC_Position = -1

    var bC_ReturnItem = false

    var bC_HasError: Boolean = false

    var nCountError: Int = 0

    var bC_Option = false

    var tC_PdtGroup = ""

    lateinit var oC_DTItem: cmlPdt2SalDT
    lateinit var oC_PdtScan: cmlPdt_Scan
    var nCountDataSN: Int = 0

    var oC_GetItem: cmlPdt_Scan? = null
    var aoGetTPSTPdtPrice = arrayListOf<TPSTPdtPrice>()
    var cPrice = 0.00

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

    private fun init(poCon: Context, attrs: AttributeSet?, defStyle: Int) {
        this.setBackground(resources.getDrawable(R.drawable.bg_border_item_sale))
        C_CLRxClearCart()

    }

    fun setCustomListener(poCusListener: CCusVPdtListener) {
        listener = poCusListener
    }

    override fun C_GETxPdtItem(poPdt: cmlPdt_Scan) {
        CLog.C_WRIxLog(
            javaClass, 1,
            "C_GETxPdtItem select pdt ${poPdt.FTBarCode}"
        )

        oC_GetItem = poPdt
        // Document type "1" always checks the clicked product. Any other type checks it only when
        // the refund mode is 4 and otherwise shows a message.
        when (CVB.tVB_DocType) {
            "1" -> {
                C_CHKxPdtByClicked(poPdt)
                // The posted runnable is empty, so this schedules nothing that changes state.
                Handler().postDelayed(
                    {
                    }, 300
                )
            }
            else -> {
                if (CVB.nVB_Refun != null && CVB.nVB_Refun!! == 4) {
                    C_CHKxPdtByClicked(poPdt)
                    Handler().postDelayed({ }, 300)
                } else {
                    C_ALTxMSG(context.getString(R.string.tcnfromreturn))
                }
            }
        }
    }

    override fun C_GETxClickItemImg(poPdt: cmlPdt_Scan, tcTextimage: String) {
        this@CCusVRecyPdt.listener?.onPreview(poPdt, tcTextimage)
    }

    override fun C_GETxResStockNotEnough(poItem: cmlResChkStockObject) {
        // This reads oC_PdtScan, which is lateinit, so it throws if no product has been scanned
        // yet.
        C_ALTxMSGError(context.getString(R.string.t08pdtnotenought)+" "+poItem.roItem.rcStkQty + " "+oC_PdtScan.FTPunName,"")
    }

    override fun C_GETxResStockNotEnoughList(paoItem: ArrayList<cmlReqChkStock_raItem>) {
        TODO("Not yet implemented")
    }

    override fun C_GETxResStockSetOnline(pbStock: Boolean?) {
        // A null pbStock throws here. True adds the scanned product to the sale, and false reports
        // zero stock.
        if (pbStock!!) {
            C_SETxSalDTItem(oC_PdtScan)
        } else {
            C_ALTxMSGError(context.getString(R.string.t08pdtnotenought)+" 0"+" UNI","")
        }
    }

    override fun C_GETxResFilterOnline(paoInterChange: ArrayList<CResultCheckStock>?) {
        // The error is shown only when the first result's material quantity is exactly the text
        // "0.0". Null or empty results are still passed to the listener.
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
     * This clears the shared product list and then redraws the cart, so every newly constructed
     * view starts with an empty cart.
     */
    fun C_CLRxClearCart() {
        CVB.aoVB_Pdt.clear()
        C_ADDxPdt2Cart()
    }

    /**
     * This keeps the group filter and searches with empty text. C_SCHxPdtSearch does the reverse,
     * clearing the group and searching by text.
     */
    fun C_SCHxPdtGup(poStr: String) {
        tC_PdtGroup = poStr
        if (poStr == "") {
        }
        C_CHKxPdtByText("")

    }

    fun C_SETxCallReturnItem() {
        // This runs only for an insert made without a click in return case 3. It then empties the
        // shared stock, code, cart and product lists before rebuilding them from
        // CVB.aoVB_ItemRefer.
        if (CVB.bVB_InsWithNoClick && C11ReturnBillPdt.nC_Case == 3) {
            CVB.aoVB_ItemStcok.clear()
            CVB.aoVB_PdtCode.clear()
            CVB.aoVB_Cart.clear()
            CVB.aoVB_Pdt.clear()
            bC_ReturnItem = true
            // The latch starts at 1 and is counted down on this same thread just before await, so
            // await returns at once and never waits for anything started in the loop.
            val latch = CountDownLatch(1)
            // One instance is shared by every loop pass and its fields are overwritten each time,
            // so C_SETxSalDTItem receives the same object for every referenced item.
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
                // Modes "2" and "3" look the product up in TPSMPdt first. If the product is
                // missing, it is skipped and bC_HasError is set. Other modes add every item
                // without a lookup.
                if (CVB.tVB_WahStaChkStk == "2" || CVB.tVB_WahStaChkStk == "3") {

                    // Quotes in the product code are doubled so the code stays inside the SQL literal
                    val tSQL = """
                    SELECT FTPdtCode,FTPdtStkControl FROM TPSMPdt WHERE FTPdtCode = '${oItem.FTPdtCode?.replace("'", "''")}'
                """.trimIndent()
                    val cCursor = oC_AdaAccDB.get(tSQL)
                    if (cCursor.count > 0) {
                        cCursor.moveToFirst()
                        // A stock-control value of "2" on any item turns on the global
                        // CVB.bVB_StkControl. Nothing in this loop turns it off again.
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
            latch.countDown()
            latch.await()
            if (bC_HasError || CVB.nVB_ErrorFromRetrive > 0) {
                bC_ReturnItem = false
                bC_HasError = false
                bC_ReturnItem = false
            }
            // Both flags and the no-click switch are reset on every path, so the next return
            // starts clean whether or not an error was recorded.
            bC_HasError = false
            bC_ReturnItem = false

            CVB.bVB_InsWithNoClick = false
            // The reference list is emptied after use, so a second call does nothing until new
            // items are placed in it.
            CVB.aoVB_ItemRefer.clear()

        }
    }

    fun C_CHKxItemRefer() {
        if (CVB.aoVB_ItemRefer.size > 0) {
            for (oItem: cmlPdt_Scan in CVB.aoVB_ItemRefer) {

                // Each code is handed over through the static CScanBarCode.tCResult and not as an
                // argument, so the codes are processed one at a time in list order.
                CScanBarCode.tCResult = oItem.FTPdtCode
                C_CHKxPdtCodeString("")
            }
        }
    }

    fun C_SCHxPdtSearch(poStr: String) {
        tC_PdtGroup = ""
        C_CHKxPdtByText(poStr)
    }

}
