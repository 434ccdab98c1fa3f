/*
 * Lists the transfer-in documents stored locally for one chosen day, opens fragments to create,
 * edit or view them, deletes or purges them, and uploads the checked ones to the server. onCreate
 * builds the screen, fills the date field with today and loads the list. The quick-action menu and
 * the fragments' listener callbacks send control back into this activity, which shows the main
 * page again and reloads. Two fields are shared across calls: tC_Date filters every reload, and
 * aoListDoc holds the rows that the upload reads. Uploading checks reference quantities, posts
 * each document on a worker thread, marks accepted ones as sent and reports a summary.
 */
package com.jalvarel.adapos5mobile.activity.C39PdtTranfer

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.quickaction.CActionItem
import com.jalvarel.adapos5mobile.controller.quickaction.CQuickAction
import com.jalvarel.adapos5mobile.model.PdtTranfer.cmlApiUpTFITranferDT
import com.jalvarel.adapos5mobile.model.PdtTranfer.cmlApiUploadTbi
import com.jalvarel.adapos5mobile.model.PdtTranfer.cmlTboDT
import com.jalvarel.adapos5mobile.model.PdtTranfer.cmlTboHD
import com.jalvarel.adapos5mobile.model.PdtTranfer.cmlTmpTFITranferHD
import com.jalvarel.adapos5mobile.utilities.CCS
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CScanBarCode
import com.jalvarel.adapos5mobile.utilities.CVB
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.json.JSONObject

class C39PdtTranfer : AppCompatActivity(), View.OnClickListener, CQuickAction.OnActionItemClickListener,C39FillQTY.cmlChangeQtyListener,
                      C39PdtTFI_Adapter.cmlPdtTFIListener, C39SelectRefDocTFI.cmlSelectRefTboListener,C39ScanPdtTFI.cmlScanPdtListener{

    /**
     * Created in C_SETxQuickMenu, which onCreate reaches through C_SETxInitial, so it exists
     * before the add button can be tapped.
     */
    lateinit var oQuickAction: CQuickAction
    /**
     * Replaced on every C_GETxLocalDoc call; the pbCheck flag on each row decides what
     * C_PRCaUploadTbi sends.
     */
    lateinit var aoListDoc : ArrayList<cmlTmpTFITranferHD>
    /**
     * Each fragment gets this activity as its listener, so its results come back through the
     * override methods below; the scan fragment is rebuilt with new arguments each time it is
     * opened.
     */
    private var oC_ScanPdtTFI : Fragment = C39ScanPdtTFI(this)
    private var oC_SelectRefDocTFI : Fragment = C39SelectRefDocTFI(this)
    private var oC_EditQty : Fragment = C39FillQTY(this)

    val oC_AdaDB : CAdaAccDB = CVB.oVB_AdaDB
    /**
     * Date filter in yyyy-MM-dd form, copied from the date field; an empty value makes
     * C_GETxLocalDoc load every header.
     */
    var tC_Date: String = ""

    var tApiResult: String = ""

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.w39pdt_tranferin)
        val oC_oC_COMaOnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                try {
                    finish()
                }catch (oException : Exception){
                    Log.d("test", "handleOnBackPressed: $oException")
                }
            }
        }
        this.onBackPressedDispatcher.addCallback(this,oC_oC_COMaOnBackPressedCallback)

        // Order matters: listeners and the menu are set first, then the picker, then today's date
        // is written to the field and read back into tC_Date, so the first list shows today's
        // documents.
        C_SETxInitial()
        C_SETxDateTo()
        C_GETtDateNow()
        tC_Date = findViewById<EditText>(R.id.oet39date).text.toString()
        C_GETxLocalDoc(tC_Date)
    }

    override fun onClick(poView : View?) {
        // oibCNScan is given a back icon in C_SETxInitial, so it closes the screen just like
        // oibCNBack.
        when(poView?.id){
            R.id.oibCNScan->{
                finish()
            }
            R.id.ofb39addDoc->{ oQuickAction.show(poView) }
            R.id.ocm39upload->{ C_PRCaUploadTbi() }
            R.id.oibCNBack->{ finish() }
        }
    }

    override fun onItemClick(source: CQuickAction?, pos: Int, actionId: Int) {
        // These values are the ids given to the CActionItem objects in C_SETxQuickMenu, not menu
        // positions: 0 purges, 1 receives by transfer document, 2 receives by product.
        when(actionId){
            // The count shown in the prompt matches the LIMIT 20 that C_DELxProcessPurgeDoc keeps.
            0 -> { C_ALTxMSGConfirmPurge("การล้างข้อมูลจะเก็บ ${20} รายการล่าสุด\nยืนยันล้างข้อมูลหรือไม่")}
            1 -> { C_SETxRefDocTFI() }
            2 -> {
                // A fresh scan fragment carries the date currently being viewed.
                oC_ScanPdtTFI = C39ScanPdtTFI(this,tC_Date)
                C_SETxScanPdtTFI()
            }
        }
    }

    override fun onActivityResult(prequestCode: Int, presultCode: Int, pdata: Intent?) {
        super.onActivityResult(prequestCode, presultCode, pdata)
        // Results that IntentIntegrator recognises as a barcode scan return here; other results
        // fall through.
        val result: IntentResult? = IntentIntegrator.parseActivityResult(prequestCode, presultCode, pdata)
        if (result != null) {
            val tResult = result.contents
            return
        }
        super.onActivityResult(prequestCode, presultCode, pdata)
    }

    override fun C_GETxEditBill(ptDocNo: String, ptDocRef: String, ptEditOrView: String) {
        // Opens an existing document: the date is left empty and the document number, reference
        // and edit-or-view mode are passed.
        oC_ScanPdtTFI = C39ScanPdtTFI(this,"",ptDocNo,ptDocRef,ptEditOrView)
        C_SETxScanPdtTFI()
    }

    override fun C_GETxSelectRefBill(ptDocRef: String,poTboHD:cmlTboHD,poTboDT: ArrayList<cmlTboDT>) {
        // A reference may be used only once, so the scan fragment opens only when no local header
        // already carries ptDocRef; otherwise the wcnhavedocref message is shown.
        val bIsCanUseDocRef : Boolean = C_CHKbCheckRefReady(ptDocRef)
        if(bIsCanUseDocRef){
            oC_ScanPdtTFI = C39ScanPdtTFI(this,"","",ptDocRef,"",poTboDT,poTboHD)
            C_SETxScanPdtTFI()
        }else{
            val ptDate = getString(R.string.wcnhavedocref)
            C_ALTxMSGError(ptDate)
        }
    }

    override fun C_DELxDelteBill(ptDocNo: String) {
        // Deletion runs only after the user confirms in C_ALTxMSGConfirm.
        C_ALTxMSGConfirm("ยืนยันการลบเอกสาร",ptDocNo)
    }

    override fun C_GETxLastQty(pcQty: Double,pcDisChg: Double) {
    }

    override fun C_PRCxPopBackStack() {
        // Only shows the main page again; the list is not reloaded on this path.
        findViewById<LinearLayout>(R.id.oll39mainpage).setVisibility(VISIBLE)
    }

    override fun C_PRCxPopBackStackFromScan() {
        // Coming back from scanning reloads first, because the scan fragment may have added or
        // changed documents.
        C_GETxLocalDoc(tC_Date)
        findViewById<LinearLayout>(R.id.oll39mainpage).setVisibility(VISIBLE)
    }


    /******************** Initial Process ********************/
    /*===== Initial Event*/
    @SuppressLint("CutPasteId")
    fun C_SETxInitial(){
        //เปลี่ยนชื่อรูปที่ด้านบน
        findViewById<ImageButton>(R.id.oibCNScan).setImageResource(R.drawable.pcn_back)
        //ตั้งชื่อ header
        findViewById<EditText>(R.id.otvCNHead).visibility = GONE
        findViewById<TextView>(R.id.otvCNTitleName).visibility = VISIBLE
        findViewById<TextView>(R.id.otvCNTitleName).text = "รายการใบรับสินค้า"
        //กำหนดการกดปุ่ม
        findViewById<ImageButton>(R.id.oibCNScan).setOnClickListener(this)
        findViewById<FloatingActionButton>(R.id.ofb39addDoc).setOnClickListener(this)
        findViewById<Button>(R.id.ocm39upload).setOnClickListener(this)
        // Builds oQuickAction here, which onClick needs for the add button.
        C_SETxQuickMenu()
    }

    fun C_SETxQuickMenu(){
        oQuickAction = CQuickAction(this,1)
        oQuickAction.setOnActionItemClickListener(this)
        // Items appear in the order added, while their ids 1, 2, 0 are what onItemClick switches
        // on.
        val oC_ActionItem1 = CActionItem(1,"รับตามใบจ่ายโอน")
        val oC_ActionItem2 = CActionItem(2,"รับตามสินค้า")
        val oC_ActionItem3 = CActionItem(0,"ล้างข้อมูล")
        oQuickAction.addActionItem(oC_ActionItem1)
        oQuickAction.addActionItem(oC_ActionItem2)
        oQuickAction.addActionItem(oC_ActionItem3)
    }

    private fun C_SCNxBarCode() { CScanBarCode().C_SCNxBCFromActivity(this) }

    private fun C_SETxRefDocTFI(){
        // The selected fragment replaces the frame content and goes on the back stack; the main
        // page is hidden until a pop-back callback makes it visible again.
        val oC_FragmentTransaction : FragmentTransaction = supportFragmentManager.beginTransaction()
        oC_FragmentTransaction.setCustomAnimations(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right, R.anim.anim_slide_in_left, R.anim.anim_slide_out_right)
        oC_FragmentTransaction.replace(R.id.ofl39FrameContent,oC_SelectRefDocTFI)
        oC_FragmentTransaction.addToBackStack(null)
        oC_FragmentTransaction.commit()
        findViewById<LinearLayout>(R.id.oll39mainpage).visibility = GONE
    }

    private fun C_SETxScanPdtTFI(){
        // Same transaction as C_SETxRefDocTFI, but with the current oC_ScanPdtTFI, so callers must
        // assign it first.
        val oC_FragmentTransaction : FragmentTransaction = supportFragmentManager.beginTransaction()
        oC_FragmentTransaction.setCustomAnimations(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right, R.anim.anim_slide_in_left, R.anim.anim_slide_out_right)
        oC_FragmentTransaction.replace(R.id.ofl39FrameContent,oC_ScanPdtTFI)
        oC_FragmentTransaction.addToBackStack(null)
        oC_FragmentTransaction.commit()
        findViewById<LinearLayout>(R.id.oll39mainpage).visibility = GONE
    }

    private fun C_GETxLocalDoc(ptDate: String = "") {
        // The line starting with -- is a SQL comment inside the query text, so only the equality
        // filter applies; DATE() reduces FDCreateOn to its day before comparing with ptDate.
        val tQuery = """SELECT * FROM TmpTFITranferHD """+ if (ptDate != ""){
                """
                --WHERE DATE(FDCreateOn) BETWEEN DATE('$ptDate') AND DATE('now','localtime')
                WHERE DATE(FDCreateOn) = DATE('$ptDate') 
            """.trimIndent()
        }else{ "" }

        aoListDoc = oC_AdaDB.getAll(cmlTmpTFITranferHD::class.java,tQuery)
        // A new adapter is built on every reload, so checkbox state on the old rows is dropped.
        findViewById<RecyclerView>(R.id.orv39listdoc).adapter = C39PdtTFI_Adapter(this,aoListDoc,this)
        findViewById<RecyclerView>(R.id.orv39listdoc).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.orv39listdoc).setHasFixedSize(true)
    }

    @SuppressLint("Range")
    fun C_PRCaUploadTbi(){
        try {

            // Only rows whose pbCheck is exactly true are sent.
            var aoListUpload = aoListDoc.filter { it.pbCheck == true }

            if(aoListUpload.isNotEmpty()){
                // Only documents with a reference need the quantity check; a single mismatch stops
                // the whole upload, so nothing is sent.
                val aoListRef = aoListUpload.filter { it.FTRefDocNo != "" }

                if (aoListRef.isNotEmpty()){
                    for (oDocument in aoListRef){
                        //เช็คเอกสารถ้าจำนวนรับ ไม่เท่ากับ รอบแรก ให้เตือน และไม่ต้องอัพโหลด
                        if(C_GETaCompareQty(oDocument.FTMobileDocNo)){
                            val ptDescription = "มีเอกสารที่รับสินค้าไม่ครบจำนวนตามเอกสารอ้างอิง"
                            C_ALTxMSGError(ptDescription)
                            return
                        }
                    }
                }

                val oC_Task = C_CALaAsyncUploadDoc(aoListUpload as ArrayList<cmlTmpTFITranferHD>)
                // The task's method is called directly on a plain thread rather than through
                // execute(); results come back on the UI thread, which skips the update if the
                // activity is closing.
                Thread {
                    var atArray = oC_Task.C_PRCaUploadTbi()
                    runOnUiThread {
                        if (isFinishing || isDestroyed) return@runOnUiThread
                        // Example: three documents sent and codes 001, 999, 001 give nPass 2, so
                        // the message reports 1 failure. If the loop stopped early, the missing
                        // codes count as failures too.
                        val nPass = atArray.count { it == "001" }
                        if(nPass == aoListUpload.size){
                            val ptDescription = "ส่งรายการสำเร็จ"
                            C_ALTxMSGError(ptDescription)
                        }else{
                            val ptDescription = "ส่งรายการไม่สำเร็จ ${aoListUpload.size - (atArray.count { it == "001" })} รายการ"
                            C_ALTxMSGError(ptDescription)
                        }
                        C_GETxLocalDoc(tC_Date)
                    }
                }.start()
            }else{
                val ptDescription = "ไม่มีรายการอัปโหลด"
                C_ALTxMSGError(ptDescription)
            }
            // Runs right away, before the worker finishes; the reload inside runOnUiThread then
            // shows the updated FTStaDoc values.
            C_GETxLocalDoc(tC_Date)
        }
        catch (oException : Exception){
            oException.printStackTrace()
        }
    }

    @SuppressLint("Recycle")
    fun C_UPDxStaDocUpload(ptMobiDoc : String){
        try {
            val tSQL = """
                UPDATE TmpTFITranferHD 
                SET FTStaDoc = '1'
                WHERE FTMobileDocNo = ?
            """.trimIndent()
            oC_AdaDB.oSqliteDB.execSQL(tSQL, arrayOf<Any>(ptMobiDoc))
        }catch (oException : Exception){
        }
    }

    @SuppressLint("Range")
    fun C_GETxListInDoc(ptMobiDoc: String) : ArrayList<cmlApiUpTFITranferDT>? {
        val tQuery = """
            SELECT FNSeqNo,FTPdtCode,FTPdtBar,FCQty FROM TmpTFITranferDT WHERE FTMobileDocNo = '$ptMobiDoc'
        """.trimIndent()
        val aoListDT = oC_AdaDB.getAll(cmlApiUpTFITranferDT::class.java,tQuery)
        if (aoListDT != null && aoListDT.isNotEmpty()){
            return aoListDT
        }
        return null
    }

    fun C_SETxEditQty(){
        val oC_FragmentTransaction : FragmentTransaction = supportFragmentManager.beginTransaction()
        oC_FragmentTransaction.replace(R.id.ofl39FrameContent,oC_EditQty)
        oC_FragmentTransaction.addToBackStack(null)
        oC_FragmentTransaction.commit()
        findViewById<LinearLayout>(R.id.oll39mainpage).visibility = GONE
    }

    fun C_SETxDateTo() {
        // The picker opens on the date captured when this method ran, not on the date currently in
        // the field.
        val cal = Calendar.getInstance()
        val year = cal[Calendar.YEAR]
        val month = cal[Calendar.MONTH]
        val day = cal[Calendar.DAY_OF_MONTH]
        findViewById<EditText>(R.id.oet39date).setOnClickListener {
            DatePickerDialog(
                this@C39PdtTranfer,
                DatePickerDialog.OnDateSetListener { _, tYear, tMonth, tDayOfMonth ->
                    var tMount = (tMonth + 1).toString()
                    var tDay = tDayOfMonth.toString()
                    // DatePicker months start at 0, so one is added, and the month and day are
                    // padded to two digits. Example: month index 2 and day 5 become 03 and 05,
                    // giving yyyy-03-05.
                    if (tMonth + 1 < 10) {
                        tMount = "0$tMount"
                    }
                    if (tDayOfMonth < 10) {
                        tDay = "0$tDay"
                    }
                    findViewById<EditText>(R.id.oet39date).setText("$tYear-$tMount-$tDay")
                    tC_Date = findViewById<EditText>(R.id.oet39date).text.toString()
                    // Picking a date changes the shared filter and reloads the list at once.
                    C_GETxLocalDoc(tC_Date)
                },
                year,
                month,
                day
            ).show()
        }
    }

    private fun C_GETtDateNow(): String {
        val cal = Calendar.getInstance()
        cal.add(Calendar.YEAR, 0)
        // Locale.ENGLISH keeps the digits ASCII so the value matches the yyyy-MM-dd form that
        // SQLite DATE() compares against.
        findViewById<EditText>(R.id.oet39date)?.setText(SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(cal.time).toString())
        return SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(cal.time).toString()
    }

    //Alert Msg Zone
    private fun C_ALTxMSGConfirm(ptMsg : String,ptDocNo : String) {
        val builder = AlertDialog.Builder(this)
        val customTitle = LayoutInflater.from(this).inflate(R.layout.wcn_custom_title, null)
        customTitle.findViewById<TextView>(R.id.oicWcnTitle).text = getString(R.string.wcnwaning)
        builder.setCustomTitle(customTitle)
        builder.setMessage(ptMsg)
        CLog.C_WRIxLog(javaClass,3,ptMsg)
        builder.setCancelable(true)
        // Any error during the delete is swallowed, and the dialog still closes.
        builder.setPositiveButton(getString(R.string.wcnAccept)) { dialog, _ ->
            try {
                C_DELxProcessDelDoc(ptDocNo)
            }catch (_ : Exception){}
            dialog.cancel()
        }
        builder.setNegativeButton(getString(R.string.wcncancel)) { dialog, _ -> dialog.cancel() }
        builder.create().show()
    }

    private fun C_ALTxMSGConfirmPurge(ptMsg : String) {
        val builder = AlertDialog.Builder(this)
        val customTitle = LayoutInflater.from(this).inflate(R.layout.wcn_custom_title, null)
        customTitle.findViewById<TextView>(R.id.oicWcnTitle).text = getString(R.string.wcnwaning)
        builder.setCustomTitle(customTitle)
        builder.setMessage(ptMsg)
        CLog.C_WRIxLog(javaClass,3,ptMsg)
        builder.setCancelable(true)
        // Confirming runs the purge, which also reloads the list; errors are swallowed.
        builder.setPositiveButton(getString(R.string.wcnAccept)) { dialog, _ ->
            try {
                C_DELxProcessPurgeDoc()
            }catch (_ : Exception){}
            dialog.cancel()
        }
        builder.setNegativeButton(getString(R.string.wcncancel)) { dialog, _ -> dialog.cancel() }
        builder.create().show()
    }

    /**
     * This plain message dialog is used for success reports as well as errors.
     */
    fun C_ALTxMSGError(ptDescription : String) {
        val builder = AlertDialog.Builder(this)
        val customTitle = LayoutInflater.from(this).inflate(R.layout.wcn_custom_title, null)
        customTitle.findViewById<TextView>(R.id.oicWcnTitle).text = getString(R.string.wcnalertmsg)
        builder.setCustomTitle(customTitle)
        builder.setMessage(ptDescription)
        CLog.C_WRIxLog(javaClass,1, "C_ALTxMSGError $ptDescription")
        builder.setCancelable(true)
        builder.setPositiveButton(getString(R.string.wcnAccept)) { dialog, _ -> dialog.cancel() }
        builder.create().show()
    }

    fun C_GETaCompareQty(ptDocNo : String) : Boolean{
        // true when any line of the document has a quantity different from its reference quantity
        val tQuery = """
            SELECT FCQty FROM TmpTFITranferDT WHERE FTMobileDocNo = ? AND IFNULL(FCQty,0.0) <> FCRefQty
        """.trimIndent()
        // IFNULL treats a missing quantity as 0. Example: FCQty null and FCRefQty 5 gives 0 <> 5,
        // so the row counts and the result is true. A null FCRefQty makes the comparison null, so
        // that row is not counted.
        return oC_AdaDB.oSqliteDB.rawQuery(tQuery, arrayOf(ptDocNo)).use { oC_Cursor ->
            oC_Cursor.moveToFirst()
            oC_Cursor.count > 0
        }
    }

    private fun C_CHKbCheckRefReady(ptRefDoc : String) : Boolean{
        var tQuery = """
            SELECT * FROM TmpTFITranferHD WHERE FTRefDocNo = ?
        """.trimIndent()
        // True only when no header uses the reference yet; use closes the cursor.
        return oC_AdaDB.oSqliteDB.rawQuery(tQuery, arrayOf(ptRefDoc)).use { oC_Cursor ->
            oC_Cursor.count <= 0
        }
    }

    private fun C_DELxProcessPurgeDoc(){
        // Lines are deleted before headers because this subquery finds the doomed documents
        // through TmpTFITranferHD; doing it the other way round would leave orphan lines. Example:
        // with 25 headers, the 5 oldest by FDCreateOn and their lines go.
        val ptQueryDT = """
            DELETE FROM TmpTFITranferDT 
            WHERE FTMobileDocNo IN 
                (SELECT FTMobileDocNo FROM TmpTFITranferHD
                    WHERE FTMobileDocNo NOT IN 
                    (SELECT FTMobileDocNo FROM TmpTFITranferHD
                    ORDER BY FDCreateOn DESC LIMIT 20))
        """.trimIndent()
        oC_AdaDB.oSqliteDB.execSQL(ptQueryDT)
        val ptQuery = """
            DELETE FROM TmpTFITranferHD 
            WHERE FTMobileDocNo IN 
                (SELECT FTMobileDocNo FROM TmpTFITranferHD
                    WHERE FTMobileDocNo NOT IN 
                    (SELECT FTMobileDocNo FROM TmpTFITranferHD
                    ORDER BY FDCreateOn DESC LIMIT 20))
        """.trimIndent()
        // Same selection as above, now applied to the headers themselves.
        oC_AdaDB.oSqliteDB.execSQL(ptQuery)
        C_GETxLocalDoc(tC_Date)
    }

    private fun C_DELxProcessDelDoc(ptDocNo : String){
        // Removes the header and every line of the document, then reloads the current date.
        oC_AdaDB.delete("TmpTFITranferHD","FTMobileDocNo = '$ptDocNo'")
        oC_AdaDB.delete("TmpTFITranferDT","FTMobileDocNo = '$ptDocNo'")
        C_GETxLocalDoc(tC_Date)
    }

    /**
     * Async Task Zone
     */
    @SuppressLint("StaticFieldLeak")
    class C_CALaAsyncUploadDoc(var paoList : ArrayList<cmlTmpTFITranferHD>) : AsyncTask<Void, Void, ArrayList<String>>(){

        /**
         * Shares the activity's database handle, so status updates here show up on the next
         * reload.
         */
        var oC_AdaDB = CVB.oVB_AdaDB

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg params: Void
        ): ArrayList<String> {
            // Delegates to C_PRCaUploadTbi, which the activity also calls directly from its own
            // thread.
            return C_PRCaUploadTbi()
        }

        /**
         * Posts one request per document in list order and returns one rtCode per document
         * attempted; an exception ends the loop and returns the codes gathered so far.
         */
        fun C_PRCaUploadTbi() : ArrayList<String> {
            val aoArrList = ArrayList<String>()
            var bStatus = ""
            try {
                val tApi ="${CVB.tVB_API2PSSale}/Service/Upload/TNFBRANCHIN"

                var oC_Req = cmlApiUploadTbi()
                for(oModel in paoList){
                    val oC_Json = CHttpConnection()
                    val oC_ModelDocHD = cmlApiUploadTbi()
                        oC_ModelDocHD.ptBchCode = CVB.tVB_BchCode
                        oC_ModelDocHD.ptAgnCode = CVB.tVB_AgnCode
                        oC_ModelDocHD.ptMobiDocNo = oModel.FTMobileDocNo
                        oC_ModelDocHD.ptRefDocNo = oModel.FTRefDocNo

                        // The reference branch code is always sent empty.
                        oC_ModelDocHD.ptRefBchCode = ""

                        oC_ModelDocHD.ptMerchantFrm = oModel.FTXthMerchantFrm
                        oC_ModelDocHD.ptMerchantTo = oModel.FTXthMerchantTo
                        oC_ModelDocHD.ptShopFrm = oModel.FTXthShopFrm
                        oC_ModelDocHD.ptShopTo = oModel.FTXthShopTo
                        oC_ModelDocHD.ptBchFrm = oModel.FTXthBchFrm
                        oC_ModelDocHD.ptBchTo = oModel.FTXthBchTo
                        oC_ModelDocHD.ptWahFrm = oModel.FTXthWhFrm
                        oC_ModelDocHD.ptWahTo = oModel.FTXthWhTo

                        oC_ModelDocHD.ptUsrCode = CVB.tVB_UsrCode

                        // The timestamp comes from the time of the upload, not from the document.
                        oC_ModelDocHD.pdDate = CSP().C_GETtDateNowToString(CCS().tCS_FDateTimeNoT)
                        // May be null when the document has no lines.
                        oC_ModelDocHD.aoDetails = C_GETxListInDoc(oModel.FTMobileDocNo)

                    oC_Req = oC_ModelDocHD

                    // The request is serialised with Jackson and posted; a reply without rtCode
                    // throws, which ends the loop.
                    val tRequestDataJson = oC_Json.C_CALtPostJsonFromUrlHttps(tApi,ObjectMapper().writeValueAsString(oC_Req))
                    bStatus = JSONObject(tRequestDataJson).getString("rtCode")

                    // 001 is the only code taken as success; the row is marked both in memory and
                    // in TmpTFITranferHD.
                    if (bStatus == "001"){
                        oModel.FTStaDoc = "1"
                        C_UPDxStaDocUpload(oModel.FTMobileDocNo)
                    }
                    aoArrList.add(bStatus)
                    // Waits one second between documents, so upload time grows by about a second
                    // per document.
                    Thread.sleep(1000)
                }
                return aoArrList
            } catch (oException: Exception) {
                oException.printStackTrace()
            }
            return aoArrList
        }

        @SuppressLint("Recycle")
        fun C_UPDxStaDocUpload(ptMobiDoc : String){
            try {
                val tSQL = """
                UPDATE TmpTFITranferHD 
                SET FTStaDoc = '1'
                WHERE FTMobileDocNo = ?
            """.trimIndent()
                oC_AdaDB.oSqliteDB.execSQL(tSQL, arrayOf<Any>(ptMobiDoc))
            }catch (oException : Exception){ }
        }

        @SuppressLint("Range")
        fun C_GETxListInDoc(ptMobiDoc: String) : ArrayList<cmlApiUpTFITranferDT>? {
            val tQuery = """
            SELECT FNSeqNo,FTPdtCode,FTPdtBar,FCQty FROM TmpTFITranferDT WHERE FTMobileDocNo = '$ptMobiDoc'
        """.trimIndent()
            val aoListDT = oC_AdaDB.getAll(cmlApiUpTFITranferDT::class.java,tQuery)
            if (aoListDT != null && aoListDT.isNotEmpty()){
                return aoListDT
            }
            return null
        }
    }
}
