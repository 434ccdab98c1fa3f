/*
 * Runs one screen of a mobile "transfer in" document. Scanned or typed barcodes are collected as
 * item rows in the local SQLite tables TmpTFITranferHD and TmpTFITranferDT. On view creation it
 * either creates a new header, seeding items from a reference document when one is given, or loads
 * the rows of an existing document number. Each barcode is looked up in the product tables, and
 * then a row is added or its quantity is raised; a quantity dialog can set an exact value instead.
 * Leaving with no item rows prompts to delete the whole document. tC_DocNo, aoListPdt and
 * aoPdtDetial are shared across all of these steps.
 */
package com.jalvarel.adapos5mobile.activity.C39PdtTranfer

import android.app.AlertDialog
import android.content.Intent
import android.database.Cursor
import android.database.DatabaseUtils
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.CCheckCamera
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.PdtTranfer.cmlGetPdtDetial
import com.jalvarel.adapos5mobile.model.PdtTranfer.cmlTboDT
import com.jalvarel.adapos5mobile.model.PdtTranfer.cmlTboHD
import com.jalvarel.adapos5mobile.model.PdtTranfer.cmlTmpTFITranferDT
import com.jalvarel.adapos5mobile.model.PdtTranfer.cmlTmpTFITranferHD
import com.jalvarel.adapos5mobile.utilities.CCS
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CScanBarCode
import com.jalvarel.adapos5mobile.utilities.CVB
import com.google.zxing.integration.android.IntentIntegrator

/**
 * Fragment built with all its inputs in the constructor. An empty ptDocNo means a new document is
 * created. A non-empty ptEditOrView switches the screen to read-only list mode. paoTboDTList and
 * paoTboHD supply the reference document's items and header fields.
 */
class C39ScanPdtTFI(
    poListener: cmlScanPdtListener,
    ptDate: String = "",
    ptDocNo : String = "",
    ptDocRef : String = "",
    ptEditOrView : String = "",
    paoTboDTList : ArrayList<cmlTboDT>?=null,
    paoTboHD : cmlTboHD? = null
): Fragment(),View.OnClickListener,C39FillQTY.cmlChangeQtyListener , C39ScanPdtTFI_Adapter.cmlPdtTfiFuncListener {

    /**
     * Receives C_PRCxPopBackStackFromScan whenever the screen is closed, whether through back, the
     * confirm button or a document deletion.
     */
    var poListener                  : cmlScanPdtListener
    var ptDate                      : String
    val oC_AdaDB                    : CAdaAccDB
    val oC_CSP                      : CSP
    val tC_DocRef                   : String
    var tC_DocNo                    : String
    /**
     * Barcode being processed. It is set from the text box, a scan result or an edit request, and
     * cleared after a new row is inserted.
     */
    var tC_Pdtbar                   : String
    /**
     * Product code belonging to tC_Pdtbar. C_GETxLastQty relies on it still holding the code from
     * the last edit request or lookup.
     */
    var tC_PdtCode                  : String
    /**
     * An empty string selects scan mode; any other value selects view/edit mode in C_SETxInitial
     * and in the back/scan button handling.
     */
    var tC_EditOrView               : String
    var paoTboHD                   : cmlTboHD? = null
    /**
     * Result of the last barcode lookup. The insert branches read element 0 of it, so a lookup
     * must run before a new row is inserted.
     */
    lateinit var aoPdtDetial        : ArrayList<cmlGetPdtDetial>
    /**
     * In-memory copy of the document's item rows. It is replaced wholesale by C_GETxListInDoc and
     * appended to on insert, and must be loaded before C_PRCxINSorUpdDTQty filters it.
     */
    lateinit var aoListPdt          : ArrayList<cmlTmpTFITranferDT>
    /**
     * Items of the reference document. They are copied into TmpTFITranferDT only when a new
     * document is created with a reference.
     */
    var aoC_TboDTList               : ArrayList<cmlTboDT>? = null

    /**
     * Quantity dialog fragment. It starts without a limit and is rebuilt with the item's limit on
     * each edit request.
     */
    private var oC_EditQty          : Fragment

    init {
        this.poListener      = poListener
        this.ptDate          = ptDate
        this.paoTboHD        = paoTboHD
        this.oC_AdaDB        = CVB.oVB_AdaDB
        this.oC_CSP          = CSP()
        this.tC_DocRef = ptDocRef

        this.tC_DocNo        = ptDocNo
        this.tC_Pdtbar       = ""
        this.tC_PdtCode       = ""
        this.aoC_TboDTList     = paoTboDTList
        this.tC_EditOrView   = ptEditOrView

        this.oC_EditQty = C39FillQTY(poQtyListener = this)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.w39scanpdt_tranferin, container, false)
    }

    /**
     * Registers the back handler, then sets up the widgets, and only then creates or loads the
     * document, because creating and loading both write into views that must already be
     * configured.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {

            // Back press only leaves directly when the document has at least one item row; with
            // none, the delete-document dialog decides whether the screen closes.
            val callback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    poListener.C_PRCxPopBackStackFromScan()
                    // Handle the back button event

                    if(!C_CHKbHaveTfiDT()){
                        C_ALTxMSGDeleteDoc("เอกสารที่ยังไม่มีรายการจะไม่ถูกสร้าง",tC_DocNo)
                    }else{
                        poListener.C_PRCxPopBackStackFromScan()
                        getFragmentManager()!!.popBackStack()
                    }

                }
            }
            // Tied to this fragment's lifecycle, so the handler is removed together with the view
            // owner.
            requireActivity().onBackPressedDispatcher.addCallback(this, callback)

            // Any exception during setup is only printed, leaving the screen partly initialised
            // rather than crashing.
            C_SETxInitial()
            C_CHKxNewOrEdit()

        }catch (e:Exception){
            e.printStackTrace()

        }
    }

    /**
     * The confirm button and the back button share the same rule: an empty document asks to be
     * deleted, otherwise the fragment pops itself.
     */
    override fun onClick(poView: View) {
        when (poView.id){
            R.id.oibCNMenu -> {

                if(!C_CHKbHaveTfiDT()){
                    C_ALTxMSGDeleteDoc("เอกสารที่ไม่มีรายการจะไม่ถูกสร้าง",tC_DocNo)
                }else{
                    poListener.C_PRCxPopBackStackFromScan()
                    getFragmentManager()!!.popBackStack()
                }
            }
            R.id.oib39scanback -> {
                if(!C_CHKbHaveTfiDT()) {
                    C_ALTxMSGDeleteDoc("เอกสารที่ไม่มีรายการจะไม่ถูกสร้าง",tC_DocNo)
                }else{
                    poListener.C_PRCxPopBackStackFromScan()
                    getFragmentManager()!!.popBackStack()
                }
            }
            R.id.oibCNScan -> {
                // In view/edit mode this button shows a back icon, so here it closes the screen
                // instead of opening the scanner.
                if (tC_EditOrView == ""){
                    C_SCNxBarCode()
                }else{
                    poListener.C_PRCxPopBackStackFromScan()
                    getFragmentManager()!!.popBackStack()
                }
            }
            R.id.oibCNSearch -> {
                // Typed barcodes take the same path as scanned ones, so both get the same lookup,
                // the reference-quantity check and the increment.
                tC_Pdtbar = requireView().findViewById<EditText>(R.id.otvCNHead).text.toString().trim()
                C_PRCxINSorUpdDTQty()
            }
        }
    }

    /**
     * Receives the result of the scanner started by C_SCNxBarCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        val oResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)


        // A null parse result means the request was not a scanner request, so it is passed on to
        // the base class again.
        if (oResult != null) {
            // Null contents means the scan was cancelled, and nothing is recorded.
            if (oResult.contents != null) {
                tC_Pdtbar = oResult.contents.toString().trim()
                C_PRCxINSorUpdDTQty()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Callback from C39FillQTY. The quantity is written for the barcode and code stored by
     * C_EDTxEditPdtTfi, and the discount argument is ignored.
     */
    override fun C_GETxLastQty(pcQty: Double, pcDisChg: Double) {
        C_INSxTmpTranferINDT(tC_PdtCode,tC_Pdtbar,pcQty)
    }

    /**
     * Items of a document created from a reference cannot be deleted; only the quantity can
     * change.
     */
    override fun C_DELxPdtTfi(ptPdtBar: String) {
        if(tC_DocRef!=""){
            C_ALTxMSGError("ไม่สารมารถลบรายการที่อ้างอิงเอกสารได้")
        }else{
            C_ALTxMSGDeleteItem("ต้องการลบรายการสินค้า",ptPdtBar)

            // The dialog returns at once, so this reload runs before any deletion; the accept
            // handler reloads again after deleting.
            C_GETxListInDoc()
        }

    }

    //Dialog Edit Qty
    override fun C_EDTxEditPdtTfi(ptPdtBar: String, ptPdtCode: String,pcLimit:Double) {
        tC_Pdtbar   = ptPdtBar
        tC_PdtCode  = ptPdtCode
        // A new dialog instance is made each time so that it carries this item's limit.
        oC_EditQty  = C39FillQTY(poQtyListener=this,pcLimit)
        C_SETxEditQty()
    }

    /**
     * Configures the widgets for one of two modes. Scan mode shows the barcode box, camera and
     * search buttons, and wires the click handlers. View/edit mode hides the input and the back
     * button, shows a title, and turns the scan button into a back button.
     */
    fun C_SETxInitial(){
        //Set up Button Scan

        if (tC_EditOrView == "") {
            requireView().findViewById<ImageButton>(R.id.oibCNScan).setImageResource(R.drawable.pcn_camera_32)
            requireView().findViewById<ImageButton>(R.id.oibCNSearch)
                .setImageResource(R.drawable.pcn_search_32)
            requireView().findViewById<ImageButton>(R.id.oibCNVerticalRule)
                .setImageResource(R.drawable.pcn_vertical_rule)

            requireView().findViewById<ImageButton>(R.id.oibCNMenu).setImageResource(R.drawable.pcn_check_32)
            requireView().findViewById<TextView>(R.id.otv39docref).text = tC_DocNo
            //Hide the scan button when there is no usable camera
            if (context?.let { CCheckCamera().C_CCRbCheckCamera(it, this) } == false) {
                requireView().findViewById<ImageButton>(R.id.oibCNScan).visibility = View.GONE
                requireView().findViewById<ImageButton>(R.id.oibCNVerticalRule).visibility =
                    View.GONE
            }
            // The camera check above hides the scan button and its divider when it returns false;
            // the search box still works in that case.
            requireView().findViewById<ImageButton>(R.id.oibCNSearch).setOnClickListener(this)
            requireView().findViewById<ImageButton>(R.id.oibCNScan).setOnClickListener(this)
            requireView().findViewById<ImageButton>(R.id.oibCNMenu).setOnClickListener(this)
            requireView().findViewById<ImageButton>(R.id.oib39scanback).setOnClickListener(this)
        }else{
            //Is View or Edit
            requireView().findViewById<EditText>(R.id.otvCNHead).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.otvCNTitleName).visibility = View.VISIBLE
            requireView().findViewById<ImageButton>(R.id.oib39scanback).visibility = View.GONE

            requireView().findViewById<TextView>(R.id.otvCNTitleName).text = "รายการสินค้า"
            requireView().findViewById<ImageButton>(R.id.oibCNScan).setImageResource(R.drawable.pcn_back)
            requireView().findViewById<ImageButton>(R.id.oibCNScan).setOnClickListener(this)
            requireView().findViewById<TextView>(R.id.otv39docref).text = tC_DocNo
        }

        //Set up Key listener
        requireView().findViewById<EditText>(R.id.otvCNHead).setOnKeyListener{ v: View, keyCode: Int, event: KeyEvent ->
            //If the keyevent is a key-up event on the "enter" button
            if (event.action === KeyEvent.ACTION_UP) {
                when (keyCode) {
                    KeyEvent.KEYCODE_ENTER -> {
                        try {
                            requireView().findViewById<ImageButton>(R.id.oibCNSearch).performClick()
                        }catch (e:Exception){
                            e.message?.let { Log.e("Fail", it) }
                        }
                    }
                }
                // Every key-up event is consumed here, not just Enter. Enter simulates a search
                // click so that a hardware scanner ending its input with Enter submits the
                // barcode.
                true
            } else {
                false
            }

        }

    }

    private fun C_SCNxBarCode (){
        CScanBarCode().C_SCNxBCFromFragment(this)
    }

    /**
     * An empty document number means the screen was opened to start a new document. Otherwise the
     * rows of the existing document are loaded.
     */
    fun C_CHKxNewOrEdit() {
        if (tC_DocNo == "") {
            //New
            C_CRExMobileDoc(tC_DocRef)
        } else {
            //Edit
            C_GETxListInDoc()
        }
    }

    /**
     * The header is inserted first and tC_DocNo set from it, because the reference-detail insert
     * and the list reload both filter by tC_DocNo.
     */
    fun C_CRExMobileDoc(ptDocRef : String = "") {
        var oModelHD = cmlTmpTFITranferHD()
        oModelHD.FTMobileDocNo = C_GENxMobiDocNo()
        oModelHD.FTRefDocNo = ptDocRef
        oModelHD.FTCreateBy = CVB.tVB_UsrCode
        oModelHD.FTLastUpdBy = CVB.tVB_UsrCode
        oModelHD.FDCreateOn = this.oC_CSP.C_GETtDateNowToString(CCS().tCS_FDateTimeNoT)
        oModelHD.FDLastUpdOn = this.oC_CSP.C_GETtDateNowToString(CCS().tCS_FDateTimeNoT)

        // Branch, merchant, shop and warehouse from/to fields are copied from the reference header
        // only when one was passed in. Otherwise they keep the model's defaults.
        if(paoTboHD!=null){
            oModelHD.FTXthBchFrm = paoTboHD!!.FTXthBchFrm
            oModelHD.FTXthBchTo = paoTboHD!!.FTXthBchTo
            oModelHD.FTXthMerchantFrm = paoTboHD!!.FTXthMerchantFrm
            oModelHD.FTXthMerchantTo = paoTboHD!!.FTXthMerchantTo
            oModelHD.FTXthShopFrm = paoTboHD!!.FTXthShopFrm
            oModelHD.FTXthShopTo = paoTboHD!!.FTXthShopTo
            oModelHD.FTXthWhFrm = paoTboHD!!.FTXthWhFrm
            oModelHD.FTXthWhTo = paoTboHD!!.FTXthWhTo
        }

        oC_AdaDB.insert(cmlTmpTFITranferHD::class.java,oModelHD)
        tC_DocNo = oModelHD.FTMobileDocNo
        requireView().findViewById<TextView>(R.id.otv39docref).text = tC_DocNo
        if(ptDocRef!=""){
            //Detial
            C_INSxPdtRefDetial()
        }

        C_GETxListInDoc()
        // Attaches an adapter and layout manager only if the list has none yet; otherwise it just
        // signals a data change.
        if(requireView().findViewById<RecyclerView>(R.id.orv39listpdt).adapter == null){
            requireView().findViewById<RecyclerView>(R.id.orv39listpdt).adapter = C39ScanPdtTFI_Adapter(
            context!!, aoListPdt, this,tC_EditOrView)

            requireView().findViewById<RecyclerView>(R.id.orv39listpdt).layoutManager = LinearLayoutManager(context)
            requireView().findViewById<RecyclerView>(R.id.orv39listpdt).setHasFixedSize(true)
        }else{
            requireView().findViewById<RecyclerView>(R.id.orv39listpdt).adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Sets an absolute quantity. If the barcode already has a row in this document, its FCQty is
     * overwritten, for example 3 becomes pcQty 7. Otherwise a new row is inserted with pcQty,
     * taking its name and unit from aoPdtDetial[0].
     */
    fun C_INSxTmpTranferINDT(ptPdtCode:String,ptPdtBar:String="",pcQty:Double){

        var bHaveDT = C_CHKbHaveTfiDT(ptPdtBar)

        // Existing rows are changed in the database and then the whole list is reloaded, so
        // aoListPdt stays in step with the table.
        if(bHaveDT){
            var tSql = """
                    UPDATE TmpTFITranferDT SET FCQty = ${oC_CSP.C_SETcNumberFormatSaveByOption(pcQty)}
                    WHERE FTMobileDocNo = '$tC_DocNo'
                    AND FTPdtBar = ${DatabaseUtils.sqlEscapeString(ptPdtBar)}
                """.trimIndent()
            oC_AdaDB.oSqliteDB.execSQL(tSql)
            //Refresh list
            C_GETxListInDoc()

        }else{
            // The new-row branch appends to aoListPdt and rebuilds the adapter without
            // tC_EditOrView, then shows the barcode and name as the last scanned item and clears
            // the input.
            var oTmpDT = cmlTmpTFITranferDT()

            oTmpDT.FTMobileDocNo = tC_DocNo
            oTmpDT.FTPdtCode = ptPdtCode
            oTmpDT.FTPdtName = aoPdtDetial[0].FTPdtName
            oTmpDT.FTUnitName = aoPdtDetial[0].FTPunName
            oTmpDT.FTPdtBar = ptPdtBar
            oTmpDT.FCQty = pcQty

            oC_AdaDB.insert(cmlTmpTFITranferDT::class.java,oTmpDT)
            aoListPdt.add(oTmpDT)

            requireView().findViewById<RecyclerView>(R.id.orv39listpdt).adapter = C39ScanPdtTFI_Adapter(
                context!!, aoListPdt, this)

            requireView().findViewById<TextView>(R.id.otv39last_barcode).text = ptPdtBar
            requireView().findViewById<TextView>(R.id.otv39last_pdtname).text = oTmpDT.FTPdtName
            tC_Pdtbar = ""
            requireView().findViewById<EditText>(R.id.otvCNHead).text = "".toEditable()
        }
    }

    /**
     * Same as C_INSxTmpTranferINDT, except that it adds one unit. An existing row goes from FCQty
     * 2 to 3 in SQL, and a new row starts at 1.0.
     */
    fun C_INSxTmpTranferINDTPlus(ptPdtCode:String,ptPdtBar:String=""){

        var bHaveDT = C_CHKbHaveTfiDT(ptPdtBar)

        if(bHaveDT){
            var tSql = """
                    UPDATE TmpTFITranferDT SET FCQty = FCQty+1.0
                    WHERE FTMobileDocNo = '$tC_DocNo'
                    AND FTPdtBar = ${DatabaseUtils.sqlEscapeString(ptPdtBar)}
                """.trimIndent()
            oC_AdaDB.oSqliteDB.execSQL(tSql)
            //Refresh list
            C_GETxListInDoc()
        }else{
            var oTmpDT = cmlTmpTFITranferDT()

            oTmpDT.FTMobileDocNo = tC_DocNo
            oTmpDT.FTPdtCode = ptPdtCode
            oTmpDT.FTPdtName = aoPdtDetial[0].FTPdtName
            oTmpDT.FTUnitName = aoPdtDetial[0].FTPunName
            oTmpDT.FTPdtBar = ptPdtBar
            oTmpDT.FCQty = 1.0

            oC_AdaDB.insert(cmlTmpTFITranferDT::class.java,oTmpDT)
            aoListPdt.add(oTmpDT)

            requireView().findViewById<RecyclerView>(R.id.orv39listpdt).adapter = C39ScanPdtTFI_Adapter(
                context!!, aoListPdt, this)

            requireView().findViewById<TextView>(R.id.otv39last_barcode).text = ptPdtBar
            requireView().findViewById<TextView>(R.id.otv39last_pdtname).text = oTmpDT.FTPdtName

            tC_Pdtbar = ""
            requireView().findViewById<EditText>(R.id.otvCNHead).text = "".toEditable()
        }
    }

    /**
     * True when this document already has a row for the barcode. The barcode is quoted with
     * sqlEscapeString; the document number is inserted as is.
     */
    fun C_CHKbHaveTfiDT(ptPdtBar : String) : Boolean{
        var tSql = """SELECT FTPdtBar FROM TmpTFITranferDT WHERE FTPdtBar = ${DatabaseUtils.sqlEscapeString(ptPdtBar)}
            |AND FTMobileDocNo = '$tC_DocNo'
        """.trimMargin()

        var oCursor = oC_AdaDB.get(tSql)
        oCursor.moveToFirst()

        return oCursor.count > 0
    }

    /**
     * True when the document has any item row at all. This decides whether leaving the screen
     * keeps the document or asks to delete it.
     */
    fun C_CHKbHaveTfiDT() : Boolean{
        var tSql = "SELECT FTPdtBar FROM TmpTFITranferDT WHERE FTMobileDocNo = '$tC_DocNo'"

        var oCursor = oC_AdaDB.get(tSql)
        oCursor.moveToFirst()

        return oCursor.count > 0
    }

    /**
     * Reloads every row of the current document into aoListPdt and replaces the adapter and layout
     * manager, so later edits refer to a fresh list object.
     */
    fun C_GETxListInDoc(){

        var tSqlGetHD = """
            SELECT * FROM TmpTFITranferDT WHERE FTMobileDocNo = '$tC_DocNo'
        """.trimIndent()

        //Reload the item list of this document
        this.aoListPdt = oC_AdaDB.getAll(cmlTmpTFITranferDT::class.java,tSqlGetHD)

        requireView().findViewById<RecyclerView>(R.id.orv39listpdt).adapter = C39ScanPdtTFI_Adapter(
            context!!, aoListPdt, this,tC_EditOrView)

        requireView().findViewById<RecyclerView>(R.id.orv39listpdt).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.orv39listpdt).setHasFixedSize(true)


    }
    //รายการอ้างอิง
    fun C_INSxPdtRefDetial(){
        // Each reference item becomes a row with the reference quantity in FCRefQty and FCQty 0.
        // Scans then count up toward FCRefQty; nothing happens when the list is null or empty.
        if(aoC_TboDTList!=null){
            if(aoC_TboDTList!!.isNotEmpty()){
                for(i in aoC_TboDTList!!){
                    var oTmpDT = cmlTmpTFITranferDT()

                    oTmpDT.FTMobileDocNo = tC_DocNo
                    oTmpDT.FTPdtCode = i.FTPdtCode
                    oTmpDT.FTPdtBar = i.FTXtdBarCode
                    oTmpDT.FTPdtName = i.FTXtdPdtName
                    oTmpDT.FTUnitName = i.FTPunName
                    oTmpDT.FCRefQty = i.FCXtdQty
                    oTmpDT.FCQty = 0.0

                    oC_AdaDB.insert(cmlTmpTFITranferDT::class.java,oTmpDT)
                }
            }
        }
    }

    //Edit Qty
    fun C_SETxEditQty(){
        // Shows the quantity dialog over ofl39FrameContent and adds it to the back stack, so back
        // closes the dialog before this screen.
        val transaction = getFragmentManager()!!.beginTransaction()
        transaction.add(R.id.ofl39FrameContent, oC_EditQty)
        transaction.addToBackStack(null)
        transaction.commit()
    }


    /**
     * Looks up the product code, name and unit name for a barcode. Because the WHERE clause
     * requires FNLngID = 1 on both joined tables, a barcode without language-1 name or unit rows
     * returns an empty list, which is reported as "product not found".
     */
    fun C_GETxPdtDetial(ptBarCode:String ):ArrayList<cmlGetPdtDetial>{
        var tSqlGetPdtDetial = """
            SELECT BAR.FTPdtCode,BAR.FTBarCode,PDTL.FTPdtName,PUL.FTPunName
            FROM TCNMPdtBar BAR
            LEFT JOIN TCNMPdt_L PDTL ON BAR.FTPdtCode = PDTL.FTPdtCode
            LEFT JOIN TCNMPdtUnit_L PUL ON BAR.FTPunCode = PUL.FTPunCode
            WHERE BAR.FTBarCode = ${DatabaseUtils.sqlEscapeString(ptBarCode)}
            AND PDTL.FNLngID = 1 AND PUL.FNLngID = 1
        """.trimIndent()



        return oC_AdaDB.getAll(cmlGetPdtDetial::class.java,tSqlGetPdtDetial)
    }

    /**
     * Builds the next document number as "MT" + branch code + POS code + a 7-digit running number.
     * tDate is computed but not used.
     */
    fun C_GENxMobiDocNo() : String{
        val tDate = CSP().C_GETtDateNowToString("yyMMdd")
        var tDocNo = ""
        //Delete Doc MT
        var tSqlDelDoc = """
                 DELETE FROM TmpTFITranferHD 
                WHERE FDCreateOn < '2022-02-20'
            """.trimIndent()
        // Before numbering, headers created before a fixed cutoff are removed from
        // TmpTFITranferHD, so they no longer affect the maximum.
        oC_AdaDB.oSqliteDB.execSQL(tSqlDelDoc)

        // MAX over the whole column gives one row, with '' when the table is empty, so the empty
        // case falls through to "0000001".
        var tSqlGenID = """
                 SELECT IFNULL(MAX(FTMobileDocNo),'') AS MaxValue
                 FROM TmpTFITranferHD
            ORDER BY FTMobileDocNo
            LIMIT 1
            """.trimIndent()

        var oCursor: Cursor = oC_AdaDB.get(tSqlGenID)
        oCursor.moveToFirst()

        if (oCursor.count > 0) {
            //Exist Data -> Format Genarate DocNo
            val tLastDocNo = oCursor.getString(oCursor.getColumnIndex("MaxValue"))
            if (!tLastDocNo.isNullOrEmpty()) {
                try {
                    //convert the running number of the last DocNo to int

                    val tLastDocNoPart = tLastDocNo.substring(12, 19)
                    // Characters 12 to 18 of the highest number are read as the running number.
                    // For example, "0000041" becomes 42, which has 2 digits, so 5 zeros are added
                    // to give "0000042". A string that is too short or not numeric restarts at
                    // "0000001".
                    val cNextIDN = tLastDocNoPart.toInt() + 1
                    val cLenIDN = cNextIDN.toString().length
                    val cLenOld = 7 - cLenIDN


                    // Pads with zeros to 7 digits by formatting an empty string to width cLenOld
                    // and turning the spaces into zeros.
                    var tFormat = "%$cLenOld" + "s"
                    val tFillZero = String.format(tFormat, "").replace(' ', '0')

                    //Create Format Genarate DocNo
                    tDocNo = "$tFillZero$cNextIDN"
                } catch (oEx: Exception) {
                    tDocNo = "0000001"
                }
            } else {
                tDocNo = "0000001"
            }
        } else {
            tDocNo = "0000001"
        }

        // The branch and POS codes are read from CVB at call time, so the prefix follows the
        // current session values.
        return "MT"+CVB.tVB_BchCode+CVB.tVB_PosCode+tDocNo
    }

    /**
     * Confirmation dialog for removing one item. Only Accept deletes the row and reloads the list;
     * errors inside the handler are ignored.
     */
    private fun C_ALTxMSGDeleteItem(ptMsg: String, ptPdtBar : String) {
        val oMsgBox = AlertDialog.Builder(context)
        val oCustomView = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        oCustomView.findViewById<TextView>(R.id.otvDialogTitleName).text = getString(R.string.wcnError)

        oMsgBox.setCustomTitle(oCustomView)
        oMsgBox.setMessage(ptMsg)

        CLog.C_WRIxLog(this.javaClass, 3, ptMsg)


        oMsgBox.setCancelable(true)

        oMsgBox.setPositiveButton(getString(R.string.wcnAccept)) { dialog, which ->
            try {
                //Accept
                C_DELxItem(ptPdtBar)
                C_GETxListInDoc()
            } catch (oEx: Exception) {

            }
            dialog.cancel()
        }
        oMsgBox.setNegativeButton(
            getString(R.string.wcncancel)
        ) { dialog, which -> dialog.cancel() }
        val oAlertDialog = oMsgBox.create()
        oAlertDialog.show()
    }

    /**
     * Confirmation dialog shown when leaving an empty document. Accept deletes the header and its
     * rows and then closes the screen; Cancel stays on this screen.
     */
    private fun C_ALTxMSGDeleteDoc(ptMsg: String, ptMobiDoc : String) {
        val oMsgBox = AlertDialog.Builder(context)
        val oCustomView = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        oCustomView.findViewById<TextView>(R.id.otvDialogTitleName).text = getString(R.string.wcnError)

        oMsgBox.setCustomTitle(oCustomView)
        oMsgBox.setMessage(ptMsg)

        CLog.C_WRIxLog(this.javaClass, 3, ptMsg)


        oMsgBox.setCancelable(true)

        oMsgBox.setPositiveButton(getString(R.string.wcnAccept)) { dialog, which ->
            try {
                //Accept
                C_DELxDoc(ptMobiDoc)
                // Closing happens only after the delete, so the listener is told about the closing
                // after the document is gone.
                poListener.C_PRCxPopBackStackFromScan()
                getFragmentManager()!!.popBackStack()
            } catch (oEx: Exception) {

            }
            dialog.cancel()
        }
        oMsgBox.setNegativeButton(
            getString(R.string.wcncancel)
        ) { dialog, which -> dialog.cancel() }
        val oAlertDialog = oMsgBox.create()
        oAlertDialog.show()
    }
    /**
     * Simple dialog with only an Accept button, used for lookup and quantity-limit messages; the
     * message is also logged.
     */
    fun C_ALTxMSGError(ptDescription : String){
        val oMsgBox = AlertDialog.Builder(context)
        val oCustomView = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        oCustomView.findViewById<TextView>(R.id.otvDialogTitleName).text = getString(R.string.wcnalertmsg)

        oMsgBox.setCustomTitle(oCustomView)
        oMsgBox.setMessage(ptDescription)

        CLog.C_WRIxLog(this.javaClass, 1, "C_ALTxMSGError " + ptDescription)


        oMsgBox.setCancelable(true)

        oMsgBox.setPositiveButton(getString(R.string.wcnAccept)) { dialog, which ->
            dialog.cancel()
        }
        val oAlertDialog = oMsgBox.create()
        oAlertDialog.show()

    }


    /**
     * Deletes one barcode's row from the current document only, leaving other documents' rows for
     * the same barcode untouched.
     */
    fun C_DELxItem(ptPdtBar: String){
        var tSqlDel =   """
            DELETE FROM TmpTFITranferDT 
            WHERE FTPdtBar = ${DatabaseUtils.sqlEscapeString(ptPdtBar)}
            AND FTMobileDocNo = '$tC_DocNo'
        """.trimMargin()
        oC_AdaDB.oSqliteDB.execSQL(tSqlDel)
    }

    /**
     * Deletes the item rows before the header, so no rows are left without a header if the second
     * statement is not reached.
     */
    fun C_DELxDoc(ptMobiDoc : String){
        var tSqlDel =   """
            DELETE FROM TmpTFITranferDT 
            WHERE FTMobileDocNo = '$ptMobiDoc'
        """.trimMargin()
        oC_AdaDB.oSqliteDB.execSQL(tSqlDel)

        var tSqlDelHD =   """
            DELETE FROM TmpTFITranferHD 
            WHERE FTMobileDocNo = '$ptMobiDoc'
        """.trimMargin()
        oC_AdaDB.oSqliteDB.execSQL(tSqlDelHD)
    }

    /**
     * Handles a scanned or typed barcode in tC_Pdtbar. An empty barcode or a failed lookup shows
     * "product not found". A barcode already in the list goes to the increment path, and a new one
     * is inserted with quantity 1.
     */
    fun C_PRCxINSorUpdDTQty(){

        // Matches against the in-memory list, so aoListPdt must already hold this document's rows.
        var aoListPdtRef = aoListPdt.filter {
            it.FTPdtBar == tC_Pdtbar
        }
        if(aoListPdtRef.size>0){
            tC_PdtCode = aoListPdtRef[0].FTPdtCode
        }

        if(tC_Pdtbar != ""){
            aoPdtDetial = C_GETxPdtDetial(tC_Pdtbar)
            if(aoPdtDetial.isNotEmpty()){
                tC_PdtCode = aoPdtDetial[0].FTPdtCode
                if(aoListPdtRef.size>0){
                    var oTmpTFIDT = aoListPdtRef[0]
                    // With a reference document, a row already at its reference quantity is not
                    // raised further. For example, FCQty 5 and FCRefQty 5 shows the over-quantity
                    // error, while 4 and 5 goes up to 5.
                    if(oTmpTFIDT.FCQty.toDouble() >= oTmpTFIDT.FCRefQty.toDouble() && tC_DocRef != ""){
                        C_ALTxMSGError("จำนวนรับเกินจำนวนในเอกสารอ้างอิง")
                    }else{
                        C_INSxTmpTranferINDTPlus(tC_PdtCode,tC_Pdtbar)
                    }

                }else{
                    C_INSxTmpTranferINDT(tC_PdtCode,tC_Pdtbar,1.0)
                }
            }else{
                C_ALTxMSGError("ไม่พบสินค้า")
            }
        }else{
            C_ALTxMSGError("ไม่พบสินค้า")
        }
        // The input box is cleared on every outcome, including errors, so the next scan starts
        // empty.
        requireView().findViewById<EditText>(R.id.otvCNHead).text = "".toEditable()
    }

    /**
     * Wraps a String as an Editable so that it can be assigned to EditText.text.
     */
    private fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)

    companion object {

    }
    /**
     * Implemented by the host to react when this screen closes itself.
     */
    interface cmlScanPdtListener {
        fun C_PRCxPopBackStackFromScan()
    }
}
