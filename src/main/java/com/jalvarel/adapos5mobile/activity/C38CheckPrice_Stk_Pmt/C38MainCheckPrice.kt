/*
 * Looks up a product by barcode or product code, shows its code, name, group and image in a
 * header, and fills one of three fragment pages: sale prices, promotions or stock. A search starts
 * from the Search button, the Enter key or a barcode scan result. C_GETxPdt resolves the input
 * into tC_Pdt, then C_PRCxSearchOnOrOff loads data in one of two modes: Offline reads only the
 * local database, while Online also posts to the server on a background thread. The loaded lists
 * aoC_SalePrice, aoC_Promotion and aoC_PdtStock are shared fields that C_SETxPageChange reads
 * whenever it builds a page, so it has to run after the loaders. The quick-action menu switches
 * the search mode and empties those lists.
 */
package com.jalvarel.adapos5mobile.activity.C38CheckPrice_Stk_Pmt

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.CCheckCamera
import com.jalvarel.adapos5mobile.controller.quickaction.CActionItem
import com.jalvarel.adapos5mobile.controller.quickaction.CQuickAction
import com.jalvarel.adapos5mobile.model.CheckPrice.cmlApiCheckPdt
import com.jalvarel.adapos5mobile.model.CheckPrice.cmlApiCheckPdt_Result
import com.jalvarel.adapos5mobile.model.CheckPrice.cmlApiPdtPromotion
import com.jalvarel.adapos5mobile.model.CheckPrice.cmlApiPdtStock
import com.jalvarel.adapos5mobile.model.CheckPrice.cmlSalePrice
import com.jalvarel.adapos5mobile.model.CheckPrice.cmlSalePrice_pdt
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Scan
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CScanBarCode
import com.jalvarel.adapos5mobile.utilities.CVB
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.Gson
import com.google.zxing.integration.android.IntentIntegrator

import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

import org.json.JSONObject

/**
 * The activity is its own click listener for the header buttons and the three tabs, and its own
 * listener for the quick-action menu; the spinner selection callbacks do nothing.
 */
class C38MainCheckPrice : AppCompatActivity(), View.OnClickListener, CQuickAction.OnActionItemClickListener, AdapterView.OnItemSelectedListener {
    /**
     * Rows of the products that matched the last lookup; only C_GETxPdt assigns this field, and
     * the first row supplies tC_Pdt and the header texts.
     */
    private lateinit var aoC_SalePrice_pdt: ArrayList<cmlSalePrice_pdt>
    /**
     * Parsed roItem of the last online response, written on the worker thread in
     * C_PRCaSalePriceOnline.
     */
    private lateinit var oC_ApiResult: cmlApiCheckPdt_Result
    lateinit var oQuickAction: CQuickAction
    /**
     * Starts as Online; only the quick-action menu changes it, and C_PRCxSearchOnOrOff reads it to
     * choose the loading path.
     */
    var oC_FlagSerach = EFlagSearch.Online
    /**
     * Read by searches and by the menu to choose which page to rebuild; tab clicks pass their page
     * straight to C_SETxPageChange and do not store it here.
     */
    var oC_CurrentPage = ENamePage.Price

    var oC_Http = CHttpConnection()

    /**
     * Product code of the first row of the last successful lookup; it stays empty until then, and
     * C_PRCxSearchOnOrOff does nothing while it is empty.
     */
    var tC_Pdt: String = ""
    /**
     * Holds a count of 1; C_PRCxSearchOnOrOff counts it down and then awaits it, so once the count
     * reaches zero every later await returns at once.
     */
    var oCountDownLatch: CountDownLatch = CountDownLatch(1)
    /**
     * The three result lists start empty and are replaced, not appended to, by each loader; the
     * pages receive whichever list is current when C_SETxPageChange runs.
     */
    private var aoC_PdtStock = ArrayList<cmlApiPdtStock>()
    private var aoC_SalePrice = ArrayList<cmlSalePrice>()
    private var aoC_Promotion = ArrayList<cmlApiPdtPromotion>()
    private lateinit var aoC_GetPdt: ArrayList<cmlPdt_Scan>

    /**
     * Each value maps to one fragment class in C_SETxPageChange: C38SalePrice, C38PdtPromotion or
     * C38PdtStock.
     */
    enum class ENamePage {
        Price, Promotion, Stock
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    /**
     * Selects the loading path: local database only, or local database plus the server call.
     */
    enum class EFlagSearch {
        Online, Offline
    }

    /**
     * Sends the system Back action through the header Back button, so both ways of going back end
     * up in finish().
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.w38checkstock_price)

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // สำหรับการ Back ของมือถือ
                try {
                    // performClick runs onClick with the oib38Back id, which finishes the
                    // activity.
                    findViewById<ImageButton>(R.id.oib38Back).performClick()
                } catch (e: Exception) {
                    Log.d("test", "handleOnBackPressed: $e")
                }
            }
        }
        this.onBackPressedDispatcher.addCallback(
            this, // LifecycleOwner
            callback
        )

        // This has to follow setContentView, because the setup looks up every header view by id.
        C_SETxInitial()

        // Focus starts in the search field, so typed input or an Enter key goes straight to the
        // search.
        findViewById<EditText>(R.id.otvCNHead).requestFocus()
    }

    override fun onClick(poView: View?) {
        when (poView?.id) {
            R.id.oib38Back -> {
                finish()
            }
            R.id.otv38saleprice -> C_SETxPageChange(ENamePage.Price)
            R.id.otv38promotion -> C_SETxPageChange(ENamePage.Promotion)
            R.id.otv38stock -> C_SETxPageChange(ENamePage.Stock)
            R.id.oibCNScan -> C_SCNxBarCode()
            R.id.oibCNSearch -> {
                // The lookup must come first: it sets tC_Pdt, and C_PRCxSearchOnOrOff then loads
                // data for that code.
                C_GETxPdt(findViewById<EditText>(R.id.otvCNHead).text.toString().trim())

                C_PRCxSearchOnOrOff()

                // The field is cleared after each search, so the next input does not add to the
                // previous code.
                findViewById<EditText>(R.id.otvCNHead).text.clear()
            }
            R.id.oibCNMenu -> oQuickAction.show(poView)
        }
    }

    /**
     * All three lists are emptied and the current page is rebuilt before the mode changes, so the
     * page shows no data until the next search. Action ids 1 and 2 match the items built in
     * C_SETxQuickMenu.
     */
    override fun onItemClick(source: CQuickAction?, pos: Int, actionId: Int) {
        aoC_PdtStock = ArrayList()
        aoC_SalePrice = ArrayList()
        aoC_Promotion = ArrayList()

        C_SETxPageChange(oC_CurrentPage)
        // here we can filter which action item was clicked with pos or actionId parameter
        when (actionId) {
            1 -> {
                oC_FlagSerach = EFlagSearch.Online
                // C_SETxPageChange passes this label text to the fragments, and the Stock page
                // compares it with "Offline".
                findViewById<TextView>(R.id.otv38searchstatus).text = "Online"
                findViewById<TextView>(R.id.otv38searchstatus).setTextColor(
                    getColor(
                        R.color.green300
                    )
                )
            }

            2 -> {
                oC_FlagSerach = EFlagSearch.Offline
                findViewById<TextView>(R.id.otv38searchstatus).text = "Offline"
                findViewById<TextView>(R.id.otv38searchstatus).setTextColor(getColor(R.color.coral))
            }
        }
    }

    /**
     * IntentIntegrator returns null when the request was not its scan; null contents mean the scan
     * produced no text. A scanned code follows the same two steps as the Search button.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val result =
            IntentIntegrator.parseActivityResult(requestCode, resultCode, data)//get data from QR iamge
        if (result != null) {
            if (result.contents != null) {
                C_GETxPdt(result.contents.toString().trim())
                C_PRCxSearchOnOrOff()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Sets the header icons and listeners, builds the mode menu and the Enter handling, hides the
     * mode label, shows the starting page, and hides the scan controls when the camera check
     * fails.
     */
    fun C_SETxInitial() {

        findViewById<ImageButton>(R.id.oibCNScan).setImageResource(R.drawable.pcn_camera_32)
        findViewById<ImageButton>(R.id.oibCNSearch).setImageResource(R.drawable.pcn_search_32)
        findViewById<ImageButton>(R.id.oibCNVerticalRule).setImageResource(R.drawable.pcn_vertical_rule)

        findViewById<ImageButton>(R.id.oib38Back).setOnClickListener(this)
        findViewById<TextView>(R.id.otv38saleprice).setOnClickListener(this)
        findViewById<TextView>(R.id.otv38promotion).setOnClickListener(this)
        findViewById<TextView>(R.id.otv38stock).setOnClickListener(this)
        findViewById<ImageButton>(R.id.oibCNMenu).setOnClickListener(this)
        findViewById<ImageButton>(R.id.oibCNSearch).setOnClickListener(this)
        findViewById<ImageButton>(R.id.oibCNScan).setOnClickListener(this)
        C_SETxQuickMenu()

        // Every key release is consumed; Enter also triggers the search
        findViewById<EditText>(R.id.otvCNHead).setOnKeyListener { _, keyCode, event ->
            when (event.action) {
                // Only key-up events are consumed; key-down returns false, so the EditText still
                // inserts the typed characters.
                KeyEvent.ACTION_UP -> {
                    when (keyCode) {
                        KeyEvent.KEYCODE_ENTER -> {
                            try {
                                findViewById<ImageButton>(R.id.oibCNSearch).performClick()
                            } catch (e: Exception) {
                                e.message?.let { Log.e("Fail", it) }
                            }
                        }
                    }
                    true
                }
                else -> {
                    false
                }
            }
        }
        // The label is hidden, but its text is still read by C_SETxPageChange and passed to the
        // pages.
        findViewById<TextView>(R.id.otv38searchstatus).visibility = View.GONE
        C_SETxPageChange(oC_CurrentPage)
        // When the camera check returns false, the scan button and its separator disappear and
        // only typed search remains.
        if (!CCheckCamera().C_CCRbCheckCamera(this, this)) {
            findViewById<ImageButton>(R.id.oibCNScan).visibility = View.GONE
            findViewById<ImageButton>(R.id.oibCNVerticalRule).visibility = View.GONE
        }
    }

    /**
     * Builds a new fragment for the requested page on every call and swaps it into
     * ofl38FrameContent. Price shows the search controls and the other pages show a title instead;
     * the active tab is drawn at full opacity and the others at half. For Price, a non-empty
     * paoPdtPrice takes precedence, so a call such as C_SETxPageChange(ENamePage.Price) with no
     * list falls back to aoC_SalePrice. Any exception is printed and the old fragment stays in
     * place.
     */
    fun C_SETxPageChange(
        poPage: ENamePage,
        paoPdtPrice: ArrayList<cmlSalePrice>? = null
    ) {
        val oTransaction = supportFragmentManager.beginTransaction()
        val nContainerID = R.id.ofl38FrameContent
        val oPage: Fragment?

        try {
            when (poPage) {
                ENamePage.Price -> {
                    C_SETxEnableHead()
                    findViewById<TextView>(R.id.otv38saleprice).alpha = 1F
                    findViewById<TextView>(R.id.otv38promotion).alpha = 0.5F
                    findViewById<TextView>(R.id.otv38stock).alpha = 0.5F
                    oPage = C38SalePrice(
                        if (paoPdtPrice != null && paoPdtPrice.isNotEmpty()) paoPdtPrice else aoC_SalePrice,
                        findViewById<TextView>(R.id.otv38searchstatus).text.toString()
                    )
                }

                ENamePage.Promotion -> {
                    C_SETxDisableHead()
                    findViewById<TextView>(R.id.otvCNTitleName)
                        .setText((resources.getString(R.string.t08pro_motion)))
                    findViewById<TextView>(R.id.otv38saleprice).alpha = 0.5F
                    findViewById<TextView>(R.id.otv38promotion).alpha = 1F
                    findViewById<TextView>(R.id.otv38stock).alpha = 0.5F
                    oPage = C38PdtPromotion(
                        aoC_Promotion,
                        findViewById<TextView>(R.id.otv38searchstatus).text.toString()
                    )
                }

                ENamePage.Stock -> {
                    C_SETxDisableHead()
                    findViewById<TextView>(R.id.otvCNTitleName)
                        .setText(resources.getString(R.string.t08stock))
                    findViewById<TextView>(R.id.otv38saleprice).alpha = 0.5F
                    findViewById<TextView>(R.id.otv38promotion).alpha = 0.5F
                    findViewById<TextView>(R.id.otv38stock).alpha = 1F
                    // In Offline mode the alert appears, but the Stock page is still built from
                    // whatever aoC_PdtStock currently holds.
                    if (findViewById<TextView>(R.id.otv38searchstatus).text == "Offline") C_ALTxMSG(
                        "ตรวจสอบสต๊อกสินค้าออนไลน์เท่านั้น", "แจ้งเตือน"
                    )
                    if (aoC_SalePrice_pdt.isNotEmpty()) {
                        oPage = C38PdtStock(aoC_PdtStock)
                    } else {
                        oPage = C38PdtStock(aoC_PdtStock)
                    }
                }
            }

            // Every branch assigns oPage. Each change adds a back-stack entry, but the Back key
            // finishes the activity through the callback in onCreate, so it does not pop these
            // entries.
            oTransaction.replace(nContainerID, oPage!!)
            oTransaction.addToBackStack(null)
            oTransaction.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The item ids 1 and 2 are the actionId values that onItemClick switches on to set the Online
     * or Offline mode.
     */
    fun C_SETxQuickMenu() {
        oQuickAction = CQuickAction(this, 1)

        // set listener for action item clicked
        oQuickAction.setOnActionItemClickListener(this)

        // create our action item's
        val item1 = CActionItem(1, "Online")
        val item2 = CActionItem(2, "Offline")

        // add action items into QuickAction
        oQuickAction.addActionItem(item1)
        oQuickAction.addActionItem(item2)
    }

    /**
     * Loads the local sale-price rows for one code and replaces aoC_SalePrice with them. In Online
     * mode this runs on the worker thread started by C_PRCaSalePriceOnline.
     */
    fun C_GETaPriceLocal(
        ptPdtCode: String
    ) {
        val oOdm = CVB.oVB_AdaDB
        val nLangEdit = CVB.nVB_Language
        val tAgnCode = CVB.tVB_AgnCode
        val tBchCode = CVB.tVB_BchCode

        // Joins each barcode to its pack size and price rows; the code may match either the
        // barcode or the product code. The CASE turns FTPghStaAdj codes 1 to 5 into labels. A
        // document-type '1' row is kept only when its FTPghDocNo is the largest for the same
        // product, unit and price list: with documents 0001 and 0002, only the 0002 row passes.
        // Every type '2' row passes, because its subquery finds the row itself. Branch-specific
        // rows must have an empty agency and branch, or ones equal to the current agency and
        // branch.
        val aoItem = oOdm.getAll(
            cmlSalePrice::class.java,
            """
            SELECT 
                PDT.FTPdtCode,
                PDTL.FTPdtName,
                BAR.FTBarCode,
                COALESCE(PUN.FTPunName, '') AS FTPunName,
                PKS.FCPdtUnitFact,
                P4PDT.FTPghDocType,
                CASE P4PDT.FTPghStaAdj
                    WHEN '1' THEN 'ราคาใหม่'
                    WHEN '2' THEN 'ปรับลด %'
                    WHEN '3' THEN 'ปรับลดมูลค่า'
                    WHEN '4' THEN 'ปรับเพิ่ม %'
                    WHEN '5' THEN 'ปรับเพิ่มมูลค่า'
                END AS FTPghStaAdj,
                P4PDT.FCPgdPriceRet,
                COALESCE(PRIL.FTPplName, '') AS FTPplName,
                CASE 
                    WHEN P4PDT.FTPghDocType = '1' THEN P4PDT.FDPghDStart
                    ELSE P4PDT.FDPghDStart
                END AS FDPghDStart,
                CASE 
                    WHEN P4PDT.FTPghDocType = '1' THEN P4PDT.FDPghDStop
                    ELSE P4PDT.FDPghDStop
                END AS FDPghDStop,
                P4PDT.FTPghDocNo
            FROM 
                TCNMPdtBar BAR
            INNER JOIN 
                TCNMPdt PDT ON BAR.FTPdtCode = PDT.FTPdtCode AND PDT.FTPdtCode = '$ptPdtCode'
            LEFT JOIN 
                TCNMPdt_L PDTL ON PDT.FTPdtCode = PDTL.FTPdtCode AND PDTL.FNLngID = '$nLangEdit' AND PDTL.FTPdtCode = '$ptPdtCode'
            LEFT JOIN 
                TCNMPdtUnit_L PUN ON BAR.FTPunCode = PUN.FTPunCode AND PUN.FNLngID = '$nLangEdit' 
            INNER JOIN 
                TCNMPdtPackSize PKS ON BAR.FTPdtCode = PKS.FTPdtCode AND BAR.FTPunCode = PKS.FTPunCode  AND PKS.FTPdtCode = '$ptPdtCode'
            LEFT JOIN 
                TCNMPdtSpcBch SPC ON PDT.FTPdtCode = SPC.FTPdtCode
            INNER JOIN 
                TCNTPdtPrice4PDT P4PDT ON PKS.FTPdtCode = P4PDT.FTPdtCode AND PKS.FTPunCode = P4PDT.FTPunCode AND P4PDT.FTPdtCode = '$ptPdtCode'
            LEFT JOIN 
                TCNMPdtPriList_L PRIL ON P4PDT.FTPplCode = PRIL.FTPplCode AND PRIL.FNLngID = '$nLangEdit'
            WHERE 
                (BAR.FTBarCode = '$ptPdtCode' OR PDT.FTPdtCode = '$ptPdtCode')
            AND 
                (
                    EXISTS (
                        SELECT 
                            FTPdtCode, FTPunCode, FTPplCode, MAX(FTPghDocNo) AS FTPghDocNo
                        FROM 
                            TCNTPdtPrice4PDT
                        WHERE 
                            FTPghDocType = '1' AND P4PDT.FTPdtCode = FTPdtCode AND P4PDT.FTPunCode = FTPunCode AND P4PDT.FTPplCode = FTPplCode
                        GROUP BY 
                            FTPdtCode, FTPunCode, FTPplCode
                        HAVING 
                            P4PDT.FTPghDocNo = MAX(FTPghDocNo)
                    )
                    OR 
                    EXISTS (
                        SELECT 
                            FTPghDocNo
                        FROM 
                            TCNTPdtPrice4PDT
                        WHERE 
                            FTPghDocType = '2' AND P4PDT.FTPdtCode = FTPdtCode AND P4PDT.FTPunCode = FTPunCode  AND P4PDT.FTPplCode = FTPplCode AND P4PDT.FTPghDocNo = FTPghDocNo
                    )
                )
            AND 
                (COALESCE(SPC.FTAgnCode, '') = '' OR COALESCE(SPC.FTAgnCode, '') = '$tAgnCode' )
            AND 
                (COALESCE(SPC.FTBchCode, '') = '' OR COALESCE(SPC.FTBchCode, '') = '$tBchCode' )
            ORDER BY 
                PDT.FTPdtCode,
                BAR.FTBarCode,
                PRIL.FTPplName,
                P4PDT.FDPghDStart
            """.trimIndent()
        )

        aoC_SalePrice = aoItem
    }

    /**
     * Returns at once and does the work on a worker thread. The worker reloads local prices and
     * promotions for tC_Pdt, then posts the request built here and takes the stock list from the
     * reply. Finally it rebuilds the current page on the main thread.
     */
    fun C_PRCaSalePriceOnline(ptPdtCodeSearch: String) {
        // A new single-thread executor on each call keeps the database and network work off the
        // main thread.
        val oExecutorService = Executors.newSingleThreadExecutor()
        // Fragment transactions and dialogs have to run on the main thread, so the results are
        // handed back through a main-looper Handler.
        val oHandler = Handler(Looper.getMainLooper())
        var tJsonSalePrice = ""
        val oMapper = ObjectMapper()
        val tUrl = CVB.tVB_API2Master + "/Check/CheckProduct"
        val oPdt = cmlApiCheckPdt().apply {
            ptAgnCode = CVB.tVB_AgnCode
            ptBchCode = CVB.tVB_BchCode
            ptMerCode = CVB.tVB_MerCode
            ptShpCode = CVB.tVB_ShpCode
            ptPdtCode = ptPdtCodeSearch
        }

        try {
            tJsonSalePrice = Gson().toJson(oPdt)
            oExecutorService.execute {
                C_GETaPriceLocal(tC_Pdt)
                C_GETxPromotionLocal(tC_Pdt)

                // A null reply counts as a failed connection and leads to the alert posted below.
                val tResult = oC_Http.C_CALtPostJsonFromUrlHttps(tUrl, tJsonSalePrice)
                if (tResult != null) {
                    try {
                        val jObj = JSONObject(tResult)
                        // The roItem value, taken as a string, is mapped by Jackson. Stock is
                        // replaced only when the reply also carries prices; otherwise aoC_PdtStock
                        // keeps its earlier contents.
                        oC_ApiResult = oMapper.readValue(
                            jObj.getString("roItem"), cmlApiCheckPdt_Result::class.java
                        )
                        if (!oC_ApiResult.aoPdtPrice.isNullOrEmpty()) {
                            aoC_PdtStock = oC_ApiResult.aoPdtStk
                        }
                    } catch (e: Exception) {
                        // On a parse error, the stock list is emptied and the error is logged.
                        aoC_PdtStock = ArrayList()
                        CLog.C_WRIxLog(this.javaClass, 3, "C_SETxInitial $e")
                    }
                }
                // This runs after the worker has finished its writes, so the rebuilt page sees the
                // new lists; a reply that is not null but fails to parse shows no alert.
                oHandler.post {
                    if (tResult == null) {
                        C_ALTxMSG("ไม่สามารถเชื่อมต่อเซิฟเวอร์ได้")
                    }
                    C_SETxPageChange(oC_CurrentPage)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Collects the distinct promotion headers whose promotion row refers to the given code, with
     * names in the current language. The start and stop dates are formatted by strftime as
     * year/month/day, and each row is copied into a new model object.
     */
    fun C_GETxPromotionLocal(ptPdtCodeSearch: String) {
        val oVB_AdaDb = CVB.oVB_AdaDB
        val nGlb_LangEdit = CVB.nVB_Language

        val oMdlPdtPmt =
            oVB_AdaDb.getAll(
                cmlApiPdtPromotion::class.java,
                """
                SELECT DISTINCT PMT.FTPmhDocNo AS FTPmhDocNo, PMTHD_L.FTPmhName AS FTPmhName, 
                strftime("%Y/%m/%d", PMTHD.FDPmhDStart) AS FDPmhDStart,
                strftime("%Y/%m/%d", PMTHD.FDPmhDStop) AS FDPmhDStop
                FROM TPMTPmt  PMT 
                INNER JOIN TCNTPdtPmtHD PMTHD   ON PMT.FTPmhDocNo = PMTHD.FTPmhDocNo
                INNER JOIN TCNTPdtPmtHD_L PMTHD_L   ON PMTHD.FTPmhDocNo = PMTHD_L.FTPmhDocNo
                WHERE PMT.FTPmdRefCode = '$ptPdtCodeSearch' AND PMTHD_L.FNLngID ='$nGlb_LangEdit'
            """.trimIndent()
            )
        // When no promotion rows match, aoC_Promotion is left empty.
        aoC_Promotion = arrayListOf()
        if (oMdlPdtPmt.size > 0) {
            for (item in oMdlPdtPmt) {
                val oMdlPmtHD = cmlApiPdtPromotion()
                oMdlPmtHD.FTPmhDocNo = item.FTPmhDocNo
                oMdlPmtHD.FTPmhName = item.FTPmhName
                oMdlPmtHD.FDPmhDStart = item.FDPmhDStart
                oMdlPmtHD.FDPmhDStop = item.FDPmhDStop

                aoC_Promotion.add(oMdlPmtHD)
            }
        }
    }

    /**
     * Offline loads synchronously and rebuilds the page here; Online hands off to the worker,
     * which rebuilds the page when it is done. Nothing happens until a lookup has set tC_Pdt.
     */
    fun C_PRCxSearchOnOrOff() {
        try {
            if (tC_Pdt.isNotEmpty()) {
                when (oC_FlagSerach) {
                    EFlagSearch.Offline -> {
                        C_GETaPriceLocal(tC_Pdt)
                        C_GETxPromotionLocal(tC_Pdt)
                        C_SETxPageChange(oC_CurrentPage)
                    }

                    EFlagSearch.Online ->
                        C_PRCaSalePriceOnline(tC_Pdt)
                }

                // On the first search the count drops from 1 to 0, so await returns at once; later
                // calls find it already at zero and do not block the main thread.
                oCountDownLatch.countDown()
                oCountDownLatch.await()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Finds the product by barcode or code, with its group name in the current language. On a
     * match it fills the header from the first row, sets tC_Pdt and shows the product image. With
     * no match it shows an alert and leaves tC_Pdt unchanged.
     */
    private fun C_GETxPdt(ptSearchPdt: String = "") {
        val oOdm = CVB.oVB_AdaDB
        val nLangEdit = CVB.nVB_Language
        // Escape quotes so the search text stays inside the SQL literals
        val tSearchPdt = ptSearchPdt.replace("'", "''")

        aoC_SalePrice_pdt = oOdm.getAll<cmlSalePrice_pdt>(
            cmlSalePrice_pdt::class.java,
            """
            SELECT 
            TPSMPdt.FTPdtName,
            TPSMPdt.FTPdtCode,
            IFNULL(TCNMPdtGrp_L.FTPgpName,'') AS FTPgpName
            FROM 
            TPSMPdt
            JOIN 
            TCNMPdt ON TPSMPdt.FTPdtCode = TCNMPdt.FTPdtCode
            LEFT JOIN  
            TCNMPdtGrp_L ON TCNMPdt.FTPgpChain = TCNMPdtGrp_L.FTPgpChain AND FNLngID = '$nLangEdit'
            WHERE 
            TPSMPdt.FTBarCode = '$tSearchPdt' OR TPSMPdt.FTPdtCode = '$tSearchPdt';
                    """.trimIndent()
        )

        if (aoC_SalePrice_pdt.size > 0) {
            val aoPmt = ArrayList<String>()
            // Later loading uses the product code, not the typed barcode, because the price and
            // promotion queries filter on it.
            tC_Pdt = aoC_SalePrice_pdt[0].FTPdtCode
            findViewById<TextView>(R.id.otv38pdtcodev).text =
                aoC_SalePrice_pdt.get(0).FTPdtCode.toString()
            findViewById<TextView>(R.id.otv38pdtnamev).text =
                aoC_SalePrice_pdt.get(0).FTPdtName.toString()
            findViewById<TextView>(R.id.otv38pgpnamev).text =
                aoC_SalePrice_pdt.get(0).FTPgpName.toString()

            // One group name is collected per matched row, and an ArrayAdapter is built from them.
            for (item in aoC_SalePrice_pdt) {
                aoPmt.add(item.FTPgpName)
            }

            val adapterPmt = ArrayAdapter(
                this.baseContext,
                android.R.layout.simple_spinner_dropdown_item,
                aoPmt
            )

            adapterPmt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

            //display image
            var tImage = C_GETxgGetSingleValueString(
                """
                SELECT FTImgObj  FROM TCNMImgPdt WHERE FTImgRefID='${aoC_SalePrice_pdt.get(0).FTPdtCode}'AND  FTImgTable='TCNMPdt'
            """.trimIndent()
            )
            // Takes the last path segment and its first ';'-separated part. For example,
            // "p/x/#FF0000;a" becomes "#FF0000", which is used as a background colour; an empty
            // result goes to the file branch.
            val aoPrintImg = SplitFileName(tImage).split(";")
            val File =
                "/Jalvarel/AdaImage/Product/${aoC_SalePrice_pdt.get(0).FTPdtCode}.png"

            if (aoPrintImg[0].startsWith("#")) {
                findViewById<ImageView>(R.id.oiv38pdtimg)
                    .setBackgroundColor(Color.parseColor(aoPrintImg[0]))
            } else {
                // The image is read from a PNG named after the product code under the public
                // Documents directory.
                val tPath =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).path + File
                val oFile = java.io.File(tPath)
                // The cache key includes the file's last-modified time, so replacing the file at
                // the same path makes Glide load the new image.
                Glide.with(baseContext)
                    .load(oFile)
                    .signature(
                        ObjectKey(
                            File + oFile.lastModified()
                        )
                    )
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            findViewById<ImageView>(R.id.oiv38pdtimg).setImageDrawable(
                                resource
                            )
                        }

                        // A cleared or failed load shows a plain green400 colour instead of an
                        // image.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            findViewById<ImageView>(R.id.oiv38pdtimg)
                                .setImageDrawable(ColorDrawable(baseContext.resources.getColor(R.color.green400)))
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            findViewById<ImageView>(R.id.oiv38pdtimg)
                                .setImageDrawable(ColorDrawable(baseContext.resources.getColor(R.color.green400)))
                        }
                    })
            }
        } else {
            C_ALTxMSG("ไม่พบรหัสสินค้า")
        }
    }

    /**
     * CScanBarCode starts the scan; onActivityResult is where this activity reads the results that
     * IntentIntegrator parses.
     */
    private fun C_SCNxBarCode() {
        CScanBarCode().C_SCNxBCFromActivity(this)
    }

    /**
     * Used by the Promotion and Stock pages. The scan button becomes INVISIBLE and keeps its
     * space, while the other search controls are GONE and the title text shows.
     */
    fun C_SETxDisableHead() {
        findViewById<ImageButton>(R.id.oibCNScan).visibility = View.INVISIBLE
        findViewById<ImageButton>(R.id.oibCNSearch).visibility = View.GONE
        findViewById<ImageButton>(R.id.oibCNMenu).visibility = View.GONE
        findViewById<ImageButton>(R.id.oibCNVerticalRule).visibility = View.GONE
        findViewById<EditText>(R.id.otvCNHead).visibility = View.GONE

        findViewById<TextView>(R.id.otvCNTitleName).visibility = View.VISIBLE
    }

    /**
     * Used by the Price page to bring the search controls back and hide the title; the menu
     * button's visibility is not set here.
     */
    fun C_SETxEnableHead() {
        findViewById<ImageButton>(R.id.oibCNScan).visibility = View.VISIBLE
        findViewById<ImageButton>(R.id.oibCNSearch).visibility = View.VISIBLE
        findViewById<ImageButton>(R.id.oibCNVerticalRule).visibility = View.VISIBLE
        findViewById<EditText>(R.id.otvCNHead).visibility = View.VISIBLE

        findViewById<TextView>(R.id.otvCNTitleName).visibility = View.GONE
    }

    /**
     * Returns the first column of the first row, or an empty string when there is no row or
     * reading fails. The local latch is counted down on both paths, so await returns at once.
     */
    fun C_GETxgGetSingleValueString(ptQuery: String): String {
        val cursor = CVB.oVB_AdaDB.get(ptQuery)
        val oCountDownLatch = CountDownLatch(1)
        var tReturn: String = ""
        try {
            cursor.moveToFirst()
            tReturn = cursor.getString(0)

            oCountDownLatch.countDown()
        } catch (e: Exception) {
            tReturn = ""
            Log.d("test", "C_GETxgGetSingleValueString: $e ")
            oCountDownLatch.countDown()
        }
        oCountDownLatch.await()
        return tReturn
    }

    /**
     * Shows a dialog that cannot be dismissed by tapping outside it, with a custom title view; the
     * title defaults to the wcnError string. The message is also logged, and the accept button
     * closes the dialog.
     */
    private fun C_ALTxMSG(
        ptMsg: String,
        ptHeader: String = this.getString(R.string.wcnError)
    ) {
        val oDialog = AlertDialog.Builder(this)
        // Inflate the custom title layout
        val customTitleView: View =
            LayoutInflater.from(this).inflate(R.layout.wcn_custom_title, null)
        val titleTextView: TextView = customTitleView.findViewById(R.id.otvTitle)
        titleTextView.text = ptHeader
        oDialog.setCustomTitle(customTitleView)

        oDialog.setMessage(ptMsg)
        CLog.C_WRIxLog(javaClass, 1, "C_ALTxMSG $ptHeader $ptMsg")
        oDialog.setCancelable(false)
        oDialog.setPositiveButton(this.getString(R.string.wcnAccept)) { dialog, _ ->
            dialog.cancel()
        }
        val dialog = oDialog.create()
        dialog.show()
    }

    /**
     * Returns the part after the last '/', or the whole string when there is none: "img/p/001.png"
     * gives "001.png".
     */
    private fun SplitFileName(ptFileName: String): String {
        val tFileName = ptFileName.split("/")
        return tFileName[tFileName.size - 1]
    }

}
