/*
 * Screen where a cashier enters, picks or scans a document number and a date, then checks whether
 * that bill may be refunded (mode 9) or referred (mode 1). The check button calls
 * C_CHKxCheckWhereItem, which counts matches in the table named by CVB.tVB_TmpSalHD, then in
 * TPSTSalHD, then asks the remote SaleDocRefer API. Each hit points the companion tC_Ref_Tbl*
 * names at the tables holding that bill; a remote hit is first copied into *Tmp tables by
 * C_PRCbInsert2Temp. A positive count replaces this fragment with C11ReturnBillPdt, and mode 4
 * with the switch off goes to C11ReturnBillReason. The network work runs in AsyncTasks whose
 * listeners release a CountDownLatch that the calling thread waits on, so each check returns its
 * result synchronously.
 */
package com.jalvarel.adapos5mobile.activity.C11ReturnBill

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.AsyncTask
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C09Payment.C09Subtotal
import com.jalvarel.adapos5mobile.controller.CCheckCamera
import com.jalvarel.adapos5mobile.controller.sale.CSale
import com.jalvarel.adapos5mobile.model.CReqHeader
import com.jalvarel.adapos5mobile.model.CTPSTSalDT
import com.jalvarel.adapos5mobile.model.CmlPayment
import com.jalvarel.adapos5mobile.model.CmlRBList
import com.jalvarel.adapos5mobile.model.returns.AoTCNTMemTxnRedeem
import com.jalvarel.adapos5mobile.model.returns.AoTCNTMemTxnSale
import com.jalvarel.adapos5mobile.model.returns.AoTPSTSalDT
import com.jalvarel.adapos5mobile.model.returns.AoTPSTSalDTDi
import com.jalvarel.adapos5mobile.model.returns.AoTPSTSalHD
import com.jalvarel.adapos5mobile.model.returns.AoTPSTSalHDCst
import com.jalvarel.adapos5mobile.model.returns.AoTPSTSalHDDi
import com.jalvarel.adapos5mobile.model.returns.AoTPSTSalPD
import com.jalvarel.adapos5mobile.model.returns.AoTPSTSalRC
import com.jalvarel.adapos5mobile.model.returns.AoTPSTSalRD
import com.jalvarel.adapos5mobile.model.returns.CmlReturnBase
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CScanBarCode
import com.jalvarel.adapos5mobile.utilities.CVB
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.zxing.integration.android.IntentIntegrator

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CountDownLatch

import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Constructor argument 0 (the default) gives refund mode, with oC_Type 9; any other value gives
 * refer mode, with oC_Type 1.
 */
class C11ReturnBill (pnRetMode: Int = 0): Fragment() {
    /**
     * Set in onCreate and onViewCreated; it is true only when the last scanned code held in
     * tC_BarCode has exactly 20 characters.
     */
    var bC_CheckDocLength : Boolean= false
    val oC_MyFormat = "yyyy-MM-dd" // mention the format you need
    /**
     * Formats dates as yyyy-MM-dd with US locale so the digits stay ASCII; the same text fills the
     * date field and is sent as pdSaleDate to the API.
     */
    val oC_Sdf = SimpleDateFormat(oC_MyFormat, Locale.US)
    /**
     * Date chosen for the search; it starts at today and is changed only by oDateSetListener.
     */
    var oC_Cal = Calendar.getInstance()
    /**
     * Document number of the last check; it is cleared when the bill turns out to be blocked.
     */
    var tDocNo = ""
    /**
     * 9 means refund and 1 means refer. The local and remote searches look for the opposite
     * document type: refund mode looks for sale documents (type 1), and refer mode looks for
     * refund documents (type 9).
     */
    var oC_Type = 1
    var aC_Array = ArrayList<CTPSTSalDT>()

    /**
     * Kept in the companion so the chosen table names and the scanned code outlive this fragment
     * instance; every successful check overwrites all ten tC_Ref_Tbl* values together.
     */
    companion object {
        var tC_Ref_TblSalHD = ""
        var tC_Ref_TblSalHDDis = ""
        var tC_Ref_TblSalHDCst = ""
        var tC_Ref_TblSalDT = ""
        var tC_Ref_TblSalDTDis = ""
        var tC_Ref_TblSalRC = ""
        var tC_Ref_TblSalRD = ""
        var tC_Ref_TblSalPD = ""
        var tC_Ref_TblTxnSale = ""
        var tC_Ref_TblTxnRedeem = ""
        var tC_BarCode = ""
    }

    /**
     * Refer mode also resets C11ReturnBillPdt.bC_Choose before the screen is shown.
     */
    init {
        if (pnRetMode== 0){
            //refund
            oC_Type = 9

        }else{
            //refer
            oC_Type = 1
            C11ReturnBillPdt.bC_Choose = false
        }
    }
    /**
     * Drops and recreates TPSTSalHDTmp with all-TEXT columns each time the fragment is created.
     * Both steps log and swallow errors, so a missing table on first use does not stop the screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bC_CheckDocLength = false
        val oAdaDB = CVB.oVB_AdaDB
        try {
            // Plain DROP TABLE throws when the table does not exist; the catch turns that into a
            // log line.
            oAdaDB.oSqliteDB.execSQL("DROP TABLE TPSTSalHDTmp; ")
        }catch (e : Exception){
            Log.d("testf", "onCreate: no table to drop $e")
        }
        try {
            oAdaDB.oSqliteDB.execSQL("CREATE TABLE TPSTSalHDTmp (FTBchCode TEXT ,"+
                    "FTXshDocNo TEXT,"+
                    "FDXshDocDate TEXT,"+
                    "FTPosCode TEXT,"+
                    "FCXshGrand TEXT,"+
                    "FNXshDocType TEXT,"+
                    "FTXshStaRefund TEXT,"+
                    "FNXshStaRef TEXT,"+
                    "FDCreateOn TEXT)")
        }catch (e : Exception){
            Log.d("testf", "onCreate: can't create table $e")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return LayoutInflater.from(context).inflate(R.layout.w11return_bill, container, false)
    }

    /**
     * Sets the initial state of the controls, then wires the back, camera, date, text, Enter,
     * drawable-tap and check handlers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<EditText>(R.id.oet11docno).requestFocus()
        // A scanned code of exactly 20 characters sets the flag to true; any other length sets it
        // to false.
        bC_CheckDocLength = tC_BarCode.length == 20
        requireView().findViewById<ImageButton>(R.id.oibCNChk).visibility = View.VISIBLE
        requireView().findViewById<Switch>(R.id.osv11referbill).isChecked = true
        requireView().findViewById<TextView>(R.id.wcnshowname).visibility = View.VISIBLE
        requireView().findViewById<EditText>(R.id.oetCNSearch).visibility = View.GONE
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setImageResource(R.drawable.pcn_camera_32)
        // When CCheckCamera reports no usable camera, the scan button is hidden, so C_SCNxBarCode
        // cannot be reached.
        context?.let {
            val oCCheckCamera = CCheckCamera()
            if(!oCCheckCamera.C_CCRbCheckCamera(it,this)){
                requireView().findViewById<ImageButton>(R.id.oibCNCenter).visibility = View.GONE
            }
        }
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)
        if(oC_Type == 9){
            requireView().findViewById<TextView>(R.id.wcnshowname).setText(R.string.t11refund)
        }else{
            requireView().findViewById<TextView>(R.id.wcnshowname).setText(R.string.t11refer)
        }
        // Only refund setting 4 leaves the "refer bill" switch usable, starting it off. Under
        // every other setting it stays checked from the step above, disabled and half transparent,
        // so the check path always needs a document number.
        if(CVB.nVB_Refun!=null && CVB.nVB_Refun == 4){
            requireView().findViewById<Switch>(R.id.osv11referbill).isChecked = false
        }else{
            requireView().findViewById<Switch>(R.id.osv11referbill).isEnabled = false
            requireView().findViewById<Switch>(R.id.osv11referbill).alpha = .5F
        }
        // The date field starts with today's date in yyyy-MM-dd form.
        requireView().findViewById<EditText>(R.id.oet11date).text  = this.oC_Sdf.format(this.oC_Cal.time).toEditable()

        //setOnClickListener
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener {
            C_SCNxBarCode()
        }
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener {
            // Back pops the fragment back stack and returns to whatever screen added the previous
            // entry.
            val transaction = fragmentManager
            transaction!!.popBackStack()
        }
        requireView().findViewById<EditText>(R.id.oet11date).setOnClickListener {
            // The picker opens on the date currently held in oC_Cal; its result comes back through
            // oDateSetListener.
            DatePickerDialog(requireContext(), oDateSetListener,
                this.oC_Cal.get(Calendar.YEAR),
                this.oC_Cal.get(Calendar.MONTH),
                this.oC_Cal.get(Calendar.DAY_OF_MONTH)).show()
        }
        //CNS Check Handle
        requireView().findViewById<EditText>(R.id.oet11docno).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Under refund setting 4, typing any text forces the switch on and locks it. Clearing
            // the field turns the switch off and makes it clickable again, which is the only way
            // to reach the reason screen without a bill.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (CVB.nVB_Refun!=null){
                    if ( CVB.nVB_Refun == 4){
                        requireView().findViewById<Switch>(R.id.osv11referbill).isChecked = !(s == null || s.isEmpty())
                        requireView().findViewById<Switch>(R.id.osv11referbill).isClickable = (s == null || s.isEmpty())
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // On key-up, Enter presses the check button and every other key-up is consumed too;
        // key-down events return false and pass through to the field.
        requireView().findViewById<EditText>(R.id.oet11docno).setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    try {
                        // Any exception from the check handler is logged here so the key event
                        // still completes.
                        requireView().findViewById<ImageButton>(R.id.oibCNChk).callOnClick()
                    } catch (e: Exception) {
                        e.message?.let { Log.e("Fail", it) }
                    }
                    return@setOnKeyListener true
                } else {
                    return@setOnKeyListener true

                }
            }
            false
        }
        requireView().findViewById<EditText>(R.id.oet11docno).setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(p0: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_UP) {
                    // Opens the bill list only when the tap lands over the right-hand compound
                    // drawable. For example, with right at 1000 and a drawable 64 px wide, a
                    // release at rawX 936 or more opens the list.
                    if (event.rawX >= (requireView().findViewById<EditText>(R.id.oet11docno).right - requireView().findViewById<EditText>(R.id.oet11docno).compoundDrawables[2].bounds.width()) ) {
                        C_SETxSearchBill()
                        return true
                    }
                }
                return false
            }
        })
        // Validates the document number, looks it up, then either navigates or shows an error. The
        // lookup returns -1 when not found, -2 when a product fails the stock check, 0 when the
        // bill is found but blocked, and a positive count when it is usable.
        requireView().findViewById<ImageButton>(R.id.oibCNChk).setOnClickListener {
            val tDocNo = requireView().findViewById<EditText>(R.id.oet11docno).text.toString()
            // A lookup needs both a non-empty number and the switch on; when the switch is off,
            // the branches below decide.
            if(!(tDocNo.isEmpty()) && requireView().findViewById<Switch>(R.id.osv11referbill).isChecked){
                val oReverseData = CSale()
                val bCheck = C_CHKxCheckWhereItem()
                when (bCheck) {
                    -1 -> {
                        C_ALTxMSG(getString(R.string.t11notFoundBill))
                    }
                    -2 -> {
                        C_ALTxMSG(getString(R.string.t11notfoundinwah))
                    }
                    else -> {
                        if (bCheck > 0) {
                            // A usable bill is published in CVB.tVB_RefDocNo and
                            // CVB.tVB_RefDocNoShow before the product screen is opened.
                            CVB.tVB_RefDocNo = requireView().findViewById<EditText>(R.id.oet11docno).text.toString()
                            CVB.tVB_RefDocNoShow = CVB.tVB_RefDocNo
                            // Refer mode first asks C09Subtotal to cancel coupons on the
                            // referenced bill and moves on, with case 3, only when that returns
                            // true. Refund mode moves on with case 2 and no such step.
                            if(this.oC_Type == 1){
                                val oSubTotal = C09Subtotal()
                                if(oSubTotal.C_PRCbCancelCoupon(CVB.tVB_RefDocNo)){
                                    C11ReturnBillPdt.nC_Case =3
                                    val nextFrag = C11ReturnBillPdt()
                                    val fragmentManager = this.fragmentManager
                                    if (fragmentManager != null) {
                                        fragmentManager
                                                .beginTransaction()
                                                .replace(R.id.ofl01Content, nextFrag)
                                                .commit()
                                    }
                                }

                            }else{
                                C11ReturnBillPdt.nC_Case =2
                                val nextFrag= C11ReturnBillPdt()
                                val fragmentManager = this.fragmentManager
                                if (fragmentManager != null) {
                                    fragmentManager
                                            .beginTransaction()
                                            .replace(R.id.ofl01Content, nextFrag)
                                            .commit()
                                }
                            }

                        }
                        else {
                            // Zero means the bill exists but is blocked; a mode-specific message
                            // is shown and the reference number is cleared so nothing downstream
                            // uses it.
                            when (oC_Type) {
                                1 -> {
                                    C_ALTxMSG(getString(R.string.t11billhasrefun))
                                }   //isRefer
                                9 -> {
                                    C_ALTxMSG(getString(R.string.t11billhasrefer))
                                }//isRefund
                            }
                            CVB.tVB_RefDocNo = ""
                            this.tDocNo = ""
                        }
                    }
                }
            }else if (CVB.nVB_Refun!=null && CVB.nVB_Refun == 4 && !(requireView().findViewById<Switch>(R.id.osv11referbill).isChecked)){
                val nextFrag= C11ReturnBillReason(false)
                val fragmentManager = this.fragmentManager
                if (fragmentManager != null) {
                    fragmentManager
                            .beginTransaction()
                            .replace(R.id.ofl01Content, nextFrag)
                            .commit()
                }
            }else{
                // Reached with an empty field while the switch is on, or with text while the
                // switch is off outside setting 4.
                C_ALTxMSG(getString(R.string.t11_error_doc_no_required))
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Reads a ZXing scan result; non-null contents are stored in CScanBarCode.tCResult and
     * tC_BarCode and written into the document field, which also fires the text watcher.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            if (result.contents != null) {
                //Here we need to handle the result of our intent
                CScanBarCode.tCResult = result.contents
                tC_BarCode = CScanBarCode.tCResult
                view?.findViewById<EditText>(R.id.oet11docno)?.text = tC_BarCode.toEditable()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
    /**
     * Callback target for the bill list; it copies the picked document number and that bill's date
     * into the two fields.
     */
    private fun C_SETxDocNo(poItem: CmlRBList , poDate : String) {
        // select from list
        requireView().findViewById<EditText>(R.id.oet11docno).text = poItem.otbTitleDocNo.toString().toEditable()
        requireView().findViewById<EditText>(R.id.oet11date).text = poDate.toEditable()
    }

    /**
     * Runs synchronously and returns the count used by the check button. The caller must pass only
     * a non-empty field, because the outer latch is released only inside the non-empty branch.
     * Sources are tried in order: the table named by CVB.tVB_TmpSalHD, then TPSTSalHD, then the
     * remote API. The first positive count decides which tables the tC_Ref_Tbl* names point to.
     */
    private fun C_CHKxCheckWhereItem(): Int {
        val oPagerJobFinish = CountDownLatch(1)
        // Every accepted number must have the same length as CVB.tVB_SaleDocNo; for example, with
        // a 20-character sale number, a 19-character entry returns -1.
        val isItem = CVB.tVB_SaleDocNo.length
        var nSearch = 0
        if (requireView().findViewById<EditText>(R.id.oet11docno).text != null && requireView().findViewById<EditText>(R.id.oet11docno).text.isNotEmpty()){
            tDocNo = requireView().findViewById<EditText>(R.id.oet11docno).text.toString()
            // The first letter must be S or R. Refer mode also requires R and refund mode requires
            // S, so "S…" typed in refer mode returns -1 before any search.
            val spItemDocNo = tDocNo.substring(0,1)
            if ( (spItemDocNo != "S") && (spItemDocNo != "R")){
                return -1
            }
            if(oC_Type == 1){
                if (tDocNo.substring(0,1) != "R"){
                    return -1
                }
                if (isItem != requireView().findViewById<EditText>(R.id.oet11docno).text.length){
                    return -1
                }
            } else{
                if (tDocNo.substring(0,1) != "S"){
                    return -1
                }
                if (isItem != requireView().findViewById<EditText>(R.id.oet11docno).text.length){
                    return -1
                }
            }
            if(oC_Type == 9){
                // Marks the data as coming from local tables; C_GETxGetDataFromDocNo sets it back
                // to false when it loads a remote bill.
                CVB.bVB_RefundDataFrom = true
                val oPagerJobFinish1 = CountDownLatch(1)
                nSearch = W_SCHnSearchByLocal()
                // This latch is counted down before await, so await returns at once;
                // W_SCHnSearchByLocal has already finished on this thread.
                oPagerJobFinish1.countDown()
                oPagerJobFinish1.await()
                if(nSearch > 0){
                    // Found in the local table named by CVB.tVB_TmpSalHD, so every reference
                    // points at the CVB.tVB_Tmp* table names, while the member transaction tables
                    // stay at their base names.
                    tC_Ref_TblSalHD =  CVB.tVB_TmpSalHD
                    tC_Ref_TblSalHDDis= CVB.tVB_TmpSalHDDis
                    tC_Ref_TblSalHDCst= CVB.tVB_TmpSalHDCst
                    tC_Ref_TblSalDT= CVB.tVB_TmpSalDT
                    tC_Ref_TblSalDTDis= CVB.tVB_TmpSalDTDis
                    tC_Ref_TblSalRC= CVB.tVB_TmpSalRC
                    tC_Ref_TblSalRD= CVB.tVB_TmpSalRD
                    tC_Ref_TblSalPD= CVB.tVB_TmpSalPD
                    tC_Ref_TblTxnSale= "TCNTMemTxnSale"
                    tC_Ref_TblTxnRedeem= "TCNTMemTxnRedeem"
                }else{
                    val oPagerJobFinish2 = CountDownLatch(1)
                    nSearch = W_SCHnSearchByLocal(true)
                    oPagerJobFinish2.countDown()
                    oPagerJobFinish2.await()
                    if(nSearch > 0){
                        // Found in the stored sales tables, so every reference points at the base
                        // TPSTSal* and TCNTMem* tables.
                        tC_Ref_TblSalHD =  "TPSTSalHD"
                        tC_Ref_TblSalHDDis= "TPSTSalHDDis"
                        tC_Ref_TblSalHDCst= "TPSTSalHDCst"
                        tC_Ref_TblSalDT= "TPSTSalDT"
                        tC_Ref_TblSalDTDis= "TPSTSalDTDis"
                        tC_Ref_TblSalRC= "TPSTSalRC"
                        tC_Ref_TblSalRD= "TPSTSalRD"
                        tC_Ref_TblSalPD= "TPSTSalPD"
                        tC_Ref_TblTxnSale= "TCNTMemTxnSale"
                        tC_Ref_TblTxnRedeem= "TCNTMemTxnRedeem"
                    }else {
                        try {
                            // The remote lookup sets the *Tmp references itself when it succeeds.
                            // The latch is released on success or on failure, and a failure leaves
                            // nSearch at 0.
                            nSearch = C_GETxGetDataFromDocNo(tDocNo)
                            oPagerJobFinish.countDown()
                        }catch (ex: Exception) {
                            oPagerJobFinish.countDown()
                            CLog.C_WRIxLog(javaClass, 3, "C_CHKxCheckWhereItem $ex")
                        }
                    }
                }
                // Releases the outer latch after a local hit; a second countDown on a latch
                // already at zero has no effect.
                oPagerJobFinish.countDown()
            }else{
                CVB.bVB_RefundDataFrom = true
                val oPagerJobFinish1 = CountDownLatch(1)
                nSearch = W_SCHnSearchByLocal()
                oPagerJobFinish1.countDown()
                oPagerJobFinish1.await()
                if (nSearch > 0) {
                    tC_Ref_TblSalHD =  CVB.tVB_TmpSalHD
                    tC_Ref_TblSalHDDis= CVB.tVB_TmpSalHDDis
                    tC_Ref_TblSalHDCst= CVB.tVB_TmpSalHDCst
                    tC_Ref_TblSalDT= CVB.tVB_TmpSalDT
                    tC_Ref_TblSalDTDis= CVB.tVB_TmpSalDTDis
                    tC_Ref_TblSalRC= CVB.tVB_TmpSalRC
                    tC_Ref_TblSalRD= CVB.tVB_TmpSalRD
                    tC_Ref_TblSalPD= CVB.tVB_TmpSalPD
                    tC_Ref_TblTxnSale= "TCNTMemTxnSale"
                    tC_Ref_TblTxnRedeem= "TCNTMemTxnRedeem"
                }else{
                    val oPagerJobFinish2 = CountDownLatch(1)
                    nSearch = W_SCHnSearchByLocal(true)
                    oPagerJobFinish2.countDown()
                    oPagerJobFinish2.await()
                    if (nSearch > 0) {
                        tC_Ref_TblSalHD =  "TPSTSalHD"
                        tC_Ref_TblSalHDDis= "TPSTSalHDDis"
                        tC_Ref_TblSalHDCst= "TPSTSalHDCst"
                        tC_Ref_TblSalDT= "TPSTSalDT"
                        tC_Ref_TblSalDTDis= "TPSTSalDTDis"
                        tC_Ref_TblSalRC= "TPSTSalRC"
                        tC_Ref_TblSalRD= "TPSTSalRD"
                        tC_Ref_TblSalPD= "TPSTSalPD"
                        tC_Ref_TblTxnSale= "TCNTMemTxnSale"
                        tC_Ref_TblTxnRedeem= "TCNTMemTxnRedeem"
                    }else{
                        try {
                            nSearch = C_GETxGetDataFromDocNo(tDocNo)
                            oPagerJobFinish.countDown()
                        }catch (ex: Exception) {
                            oPagerJobFinish.countDown()
                            CLog.C_WRIxLog(javaClass, 3, "C_CHKxCheckWhereItem $ex")
                        }
                    }
                }
                oPagerJobFinish.countDown()
            }
        }
        // Blocks until one of the branches above has released the latch.
        oPagerJobFinish.await()
        CLog.C_WRIxLog(javaClass, 1, "C_CHKxCheckWhereItem where item $nSearch")
        return nSearch
    }

    /**
     * Opens the bill list on top of this screen, filtered by the date, mode and current text. The
     * document field stays disabled until the list's onCheck callback enables it again.
     */
    fun C_SETxSearchBill() {
        // select from list
        requireView().findViewById<EditText>(R.id.oet11docno).isEnabled = false
        val transaction = this.fragmentManager!!.beginTransaction()
        //get value
        val tDate = requireView().findViewById<EditText>(R.id.oet11date).text.toString()
        val oListener = object : C11ReturnBillList.CRBListListener {
            override fun onCheck(poItem: CmlRBList?, poDate : String) {
                try {

                    requireView().findViewById<EditText>(R.id.oet11docno).isEnabled = true
                    if (poItem != null) {
                        // set val to component in Fragment
                        C_SETxDocNo(poItem, poDate)
                    }
                } catch (e: Exception) {
                    CLog.C_WRIxLog(javaClass, 3, "onCheck $e")
                    Log.d("Failed","C11ReturnBillList : "+ e.message)
                }
            }
        }
        // add with addToBackStack keeps this fragment underneath, so back returns here with its
        // fields intact.
        transaction.add(R.id.ofl01Content,  C11ReturnBillList(tDate,
                oC_Type,oListener,requireContext(),requireView().findViewById<EditText>(R.id.oet11docno).text.toString())
        )
                .addToBackStack(null)
                .commit()
    }

    /**
     * Counts posted documents (FTXshStaDoc = 1) in this branch that have the typed number. It
     * reads CVB.tVB_TmpSalHD when pbTrans is false and TPSTSalHD when pbTrans is true. For refund
     * mode with setting 1, the query becomes: FROM TPSTSalHD WHERE FTBchCode = branch AND
     * FTXshDocNo = number AND FTXshStaDoc = 1 AND FNXshDocType = 1 AND FTXshStaRefund != '2'.
     */
    fun W_SCHnSearchByLocal(pbTrans : Boolean = false): Int{
        var nSearch = 0
        val oDB = CVB.oVB_AdaDB
        val table = if(pbTrans){
            "TPSTSalHD"  // TPSTSalHD in database for refund
        } else {
            CVB.tVB_TmpSalHD
        }
        val oQuery = StringBuilder()
        // The count is aliased FTXshDocNo so that getColumnIndex below can find it by that name.
        oQuery.append("SELECT Count(FTXshDocNo) AS FTXshDocNo")
        // A line break follows every clause, which keeps keywords from running into the previous
        // value.
        oQuery.appendLine()
        oQuery.append("FROM $table")
        oQuery.appendLine()
        oQuery.append("WHERE FTBchCode = '${CVB.tVB_BchCode}'")
        oQuery.appendLine()
        // quotes are doubled so the typed document number cannot break the SQL literal
        oQuery.append("AND FTXshDocNo = '${requireView().findViewById<EditText>(R.id.oet11docno).text.toString().trim().replace("'", "''")}'")
        oQuery.appendLine()
        oQuery.append("AND FTXshStaDoc = 1")
        oQuery.appendLine()

        // Refer mode accepts only refund documents not already marked 2 in FNXshStaRef; refund
        // mode accepts only sale documents.
        if(oC_Type == 1){
            oQuery.append("AND FNXshDocType = 9") //refund
            oQuery.appendLine()
            oQuery.append("AND FNXshStaRef != '2'") //didn't refer
            oQuery.appendLine()
        }else{
            oQuery.append("AND FNXshDocType = 1 ")
            oQuery.appendLine()
        }

        // Add condition station refer pos
        if (CVB.nVB_Refun != null && (CVB.nVB_Refun == 1 || CVB.nVB_Refun == 2)) {
            oQuery.append("AND FTXshStaRefund != '2'") //didn't refund
            oQuery.appendLine()
        } else if (CVB.nVB_Refun != null && CVB.nVB_Refun == 3){
            oQuery.append("AND FNXshStaRef != '2'") //didn't refer
            oQuery.appendLine()
        }

        val oCheck = oDB.get(oQuery.toString())
        // A COUNT query returns one row, and this guard keeps nSearch at 0 if the cursor is empty.
        if (oCheck.count > 0){
            oCheck.moveToFirst()
            nSearch = oCheck.getInt(oCheck.getColumnIndex("FTXshDocNo"))
        }
        CLog.C_WRIxLog(javaClass, 1, "W_SCHnSearchByLocal search result $nSearch")
        return nSearch
    }

    /**
     * Asks the remote SaleDocRefer service for the bill and blocks until the listener has run. It
     * returns -1 for a non-"001" reply code, -2 for a failed stock check, 0 when nothing usable
     * came back or the bill is blocked, and otherwise the number of headers copied into the *Tmp
     * tables.
     */
    private fun C_GETxGetDataFromDocNo(ptDocNo: String): Int {
        val oPagerJobFinish = CountDownLatch(1)
        var nRet = 0
        var doctype = 1
        var bStaChk : Boolean = false
        // The service is asked for the opposite document type: refund mode wants sales (1), and
        // refer mode wants refunds (9).
        if (oC_Type == 9){
            doctype = 1
        } else {
            doctype = 9
        }
        val tTitle = "SaleDocRefer"
        val tUrl = CVB.tVB_Api2ARDoc + "/$tTitle/Data"
        // Parameters are built as single-quoted JSON text. The agency code is sent as an empty
        // string when null or empty, and pdSaleDate with the closing brace is added only when the
        // date field has text; otherwise only the brace is added.
        val tPrm = """
            {'ptBchCode': '${CVB.tVB_BchCode}',  'ptDocNo' : '$ptDocNo', 'pnDoctype': $doctype, 'ptMerCode': '${CVB.tVB_MerCode}', 
        """.trimIndent() +
                    (if (CVB.tVB_AgnCode == null || CVB.tVB_AgnCode!!.isEmpty()) "'ptAgnCode': ''" else "'ptAgnCode': '${CVB.tVB_AgnCode}'") +
                    (if(requireView().findViewById<EditText>(R.id.oet11date).text != null && requireView().findViewById<EditText>(R.id.oet11date).text.isNotEmpty()) {
                        "   ,'pdSaleDate': '${requireView().findViewById<EditText>(R.id.oet11date).text}'}"
                    } else {
                        "}"
                    })
        val oAsyncCallBack = object : CAsyncBillConnectToApi.CBillConnectApiListener {
            override fun DataResponse(poReturnItem:  CmlReturnBase) {
                try {
                    // "001" is treated as success; any other code sets -1, which the check button
                    // shows as "bill not found".
                    if(poReturnItem.rtCode == "001") {
                        Log.d("test", "DataResponse: ${poReturnItem.rtCode}")
                        if (poReturnItem.roItem.aoTPSTSalHD.isNotEmpty()){
                            if (oC_Type == 1) { //refer check station
                                // In refer mode only the first header is checked, and it is usable
                                // when FNXshStaRef is null or 0.
                                if ((poReturnItem.roItem.aoTPSTSalHD[0].FNXshStaRef ?: 0) == 0) {
                                    bStaChk = true
                                }
                            } else {
                                for (item in poReturnItem.roItem.aoTPSTSalHD) {
                                    // With stock check flag "2" and refund setting 1, every
                                    // returned product must be in TPSTPdtStkBal or be a TPSMPdt
                                    // product whose FTPdtStkControl is not '1'. One missing
                                    // product sets -2, and that blocks the copy below.
                                    if(CVB.tVB_WahStaChkStk == "2" && CVB.nVB_Refun!=null && CVB.nVB_Refun == 1) {
                                        val oDB = CVB.oVB_AdaDB
                                        for (oTPSTSalDT in poReturnItem.roItem.aoTPSTSalDT) {
                                            val oCheck = oDB.oSqliteDB.rawQuery("""
                                                SELECT FTPdtCode FROM TPSTPdtStkBal WHERE  FTPdtCode = ? UNION SELECT FTPdtCode
                                                FROM TPSMPdt WHERE FTPdtStkControl !='1' AND FTPdtCode = ?
                                            """.trimIndent(), arrayOf("${oTPSTSalDT.FTPdtCode}", "${oTPSTSalDT.FTPdtCode}"))
                                            if (oCheck.count <= 0) {
                                                nRet = -2
                                            }
                                        }
                                    }
                                    if(nRet !=-2) {
                                        // Only sale headers qualify. Settings 1 and 2 need
                                        // FTXshStaRefund other than "2", setting 3 needs
                                        // FNXshStaRef other than 2, and setting 4 accepts the
                                        // header as it is.
                                        if (item.FNXshDocType == 1) {
                                            if (CVB.nVB_Refun != null && (CVB.nVB_Refun == 1 || CVB.nVB_Refun == 2)){
                                                if (item.FTXshStaRefund != "2"){ //block
                                                    bStaChk = true
                                                }
                                            }else if (CVB.nVB_Refun!=null && CVB.nVB_Refun == 3) {
                                                if (item.FNXshStaRef != 2 ){ //block
                                                    bStaChk = true
                                                }
                                            }else if (CVB.nVB_Refun!=null && CVB.nVB_Refun == 4) {
                                                bStaChk = true
                                            }
                                        }
                                    }
                                }
                            }

                            // A usable bill is copied into local *Tmp tables. Only a successful
                            // copy, with no stock failure, sets the result to the header count and
                            // points every reference at the *Tmp tables.
                            if (bStaChk) {
                                val bSuccess = C_PRCbInsert2Temp(poReturnItem)
                                if(bSuccess){
                                    if(nRet!=-2){
                                        nRet = poReturnItem.roItem.aoTPSTSalHD.size
                                    }
                                    if (nRet>0) {
                                        tC_Ref_TblSalHD =  "TPSTSalHDTmp"
                                        tC_Ref_TblSalHDDis= "TPSTSalHDDisTmp"
                                        tC_Ref_TblSalHDCst= "TPSTSalHDCstTmp"
                                        tC_Ref_TblSalDT= "TPSTSalDTTmp"
                                        tC_Ref_TblSalDTDis= "TPSTSalDTDisTmp"
                                        tC_Ref_TblSalRC= "TPSTSalRCTmp"
                                        tC_Ref_TblSalRD= "TPSTSalRDTmp"
                                        tC_Ref_TblSalPD= "TPSTSalPDTmp"
                                        tC_Ref_TblTxnSale= "TCNTMemTxnSaleTmp"
                                        tC_Ref_TblTxnRedeem= "TCNTMemTxnRedeemTmp"
                                        // Marks the data as coming from the remote service, which
                                        // is the opposite of what the local branches set.
                                        CVB.bVB_RefundDataFrom = false
                                    }
                                }
                            }
                        }
                    } else {
                        nRet = -1
                    }

                } catch (ex: Exception) {
                    CLog.C_WRIxLog(javaClass, 3, "C_GETxGetDataFromDocNo $ex")
                }
                // Counted down after the try/catch so an exception inside the listener still
                // releases the waiting caller.
                oPagerJobFinish.countDown()
            }

        }
        // The listener is called from doInBackground on the worker thread, so this thread can
        // safely wait on the latch until it runs.
        val oAsync = CAsyncBillConnectToApi(tUrl, tPrm, oAsyncCallBack,requireContext()).execute()
        oPagerJobFinish.await()
        return nRet
    }

    /**
     * Resets all eleven *Tmp tables from the schemas of their source tables, then inserts every
     * non-empty list from the reply through oDB.insert with the matching model class. It returns
     * true only when every insert finishes; an exception logs and returns false, leaving any rows
     * already written.
     */
    private fun C_PRCbInsert2Temp(poReturnItem : CmlReturnBase): Boolean {
        val oDB = CVB.oVB_AdaDB
        C_PRCxCreateDatabaseTmp("TPSTSalHD", "TPSTSalHDTmp")
        C_PRCxCreateDatabaseTmp("TPSTSalHDCst", "TPSTSalHDCstTmp")
        C_PRCxCreateDatabaseTmp("TPSTSalHDDis", "TPSTSalHDDisTmp")
        C_PRCxCreateDatabaseTmp("TPSTSalDT", "TPSTSalDTTmp")
        C_PRCxCreateDatabaseTmp("TPSTSalDTDis", "TPSTSalDTDisTmp")
        C_PRCxCreateDatabaseTmp("TPSTSalRD", "TPSTSalRDTmp")
        C_PRCxCreateDatabaseTmp("TPSTSalRC", "TPSTSalRCTmp")
        C_PRCxCreateDatabaseTmp("TPSTSalPD", "TPSTSalPDTmp")
        C_PRCxCreateDatabaseTmp("TPSTSalDTPmt", "TPSTSalDTPmtTmp")
        C_PRCxCreateDatabaseTmp("TCNTMemTxnSale", "TCNTMemTxnSaleTmp")
        C_PRCxCreateDatabaseTmp("TCNTMemTxnRedeem", "TCNTMemTxnRedeemTmp")
        // map object
        try {
            if (!poReturnItem.roItem.aoTPSTSalHD.isNullOrEmpty()) {
                for (item in poReturnItem.roItem.aoTPSTSalHD) {
                    oDB.insert(AoTPSTSalHD::class.java, item)
                }
            }
            if (!poReturnItem.roItem.aoTPSTSalHDDis.isNullOrEmpty()) {
                for (item in poReturnItem.roItem.aoTPSTSalHDDis) {
                    oDB.insert(AoTPSTSalHDDi::class.java, item)
                }
            }
            if (!poReturnItem.roItem.aoTPSTSalHDCst.isNullOrEmpty()) {
                for (item in poReturnItem.roItem.aoTPSTSalHDCst) {
                    oDB.insert(AoTPSTSalHDCst::class.java, item)
                    // add customer point
                    CVB.cVB_Cstpnt += item.FCXshCstPnt
                    CVB.bVB_CheckCstpoint = true
                }
            }
            if (!poReturnItem.roItem.aoTPSTSalDT.isNullOrEmpty()) {
                for (item in poReturnItem.roItem.aoTPSTSalDT) {
                    oDB.insert(AoTPSTSalDT::class.java, item)
                }
            }
            if (!poReturnItem.roItem.aoTPSTSalDTDis.isNullOrEmpty()) {
                for (item in poReturnItem.roItem.aoTPSTSalDTDis) {
                    oDB.insert(AoTPSTSalDTDi::class.java, item)
                }
            }
            if (!poReturnItem.roItem.aoTPSTSalRC.isNullOrEmpty()) {
                for (item in poReturnItem.roItem.aoTPSTSalRC) {
                    oDB.insert(AoTPSTSalRC::class.java, item)
                }
            }
            if (!poReturnItem.roItem.aoTPSTSalRD.isNullOrEmpty()) {
                for (item in poReturnItem.roItem.aoTPSTSalRD) {
                    oDB.insert(AoTPSTSalRD::class.java, item)
                }
            }
            if (!poReturnItem.roItem.aoTPSTSalPD.isNullOrEmpty()) {
                for (item in poReturnItem.roItem.aoTPSTSalPD) {
                    oDB.insert(AoTPSTSalPD::class.java, item)
                }
            }
            if (!poReturnItem.roItem.aoTCNTMemTxnSale.isNullOrEmpty()) {
                for (item in poReturnItem.roItem.aoTCNTMemTxnSale) {
                    oDB.insert(AoTCNTMemTxnSale::class.java, item)
                }
            }
            if (!poReturnItem.roItem.aoTCNTMemTxnRedeem.isNullOrEmpty()) {
                for (item in poReturnItem.roItem.aoTCNTMemTxnRedeem) {
                    oDB.insert(AoTCNTMemTxnRedeem::class.java, item)
                }
            }
            return true
        } catch (e: Exception) {
            CLog.C_WRIxLog(javaClass, 3, "C_PRCbInsert2Temp $e")
            Log.d("Failed","C_PRCbInsert2Temp: "+e)
        }
        return false
    }

    /**
     * Makes an empty copy of a table's structure. The destination is dropped first, so the lookup
     * normally finds nothing and the table is rebuilt from the source's CREATE statement. If the
     * destination still exists, only its rows are deleted.
     */
    private fun C_PRCxCreateDatabaseTmp(ptTableSrc_Name : String, ptTableDst_Name : String) {
        val oDB = CVB.oVB_AdaDB

        try {
            oDB.oSqliteDB.execSQL("DROP TABLE IF EXISTS $ptTableDst_Name")
        } catch (e: Exception) {
            Log.d("Failed","C_PRCxCreateDatabaseTmp: "+e)
        }

        try {

            var cCursor: Cursor
             cCursor = oDB.get("SELECT sql FROM sqlite_master WHERE type='table' AND name = \"" +ptTableDst_Name + "\";\n")

            if(cCursor.count > 0){
                val tSql = "DELETE FROM $ptTableDst_Name"
                oDB.oSqliteDB.execSQL(tSql)
            } else {
                cCursor = oDB.get("SELECT sql FROM sqlite_master WHERE type='table' AND name = \"" +ptTableSrc_Name + "\";\n")
                cCursor.moveToFirst()

                var tSql = cCursor.getString(0)
                // Every occurrence of the source name in the CREATE statement is replaced, so
                // "CREATE TABLE TPSTSalHD (" becomes "CREATE TABLE TPSTSalHDTmp (", and so would
                // any column name that contains it.
                tSql = tSql.replace(ptTableSrc_Name, ptTableDst_Name)
                oDB.oSqliteDB.execSQL(tSql)
            }

        } catch (e: Exception) {
            Log.d("Failed","C_PRCxCreateDatabaseTmp: "+e)
        }

    }

    /**
     * Starts a scan tied to this fragment; the scanned text is read in onActivityResult.
     */
    private fun C_SCNxBarCode() {
        val nextFrag = CScanBarCode()
        nextFrag.C_SCNxBCFromFragment(this)
    }
    /**
     * DatePickerDialog gives a zero-based month, the same as Calendar.MONTH, so the values are
     * stored unchanged and the field is then reformatted.
     */
    private val oDateSetListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
        oC_Cal.set(Calendar.YEAR, year)
        oC_Cal.set(Calendar.MONTH, monthOfYear)
        oC_Cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        C_SETxUpdateDateInView()
    }
    private fun C_SETxUpdateDateInView() {
        requireView().findViewById<EditText>(R.id.oet11date).text  = oC_Sdf.format(oC_Cal.time).toEditable()
    }
    /**
     * Posts {"ftxshdocno": tStr} through CAsyncSDVoid and waits for its listener. It returns the
     * parsed CmlPayment, or a default CmlPayment if the reply carried no usable model.
     */
    private fun C_PRCxVoid(tStr : String) :  CmlPayment {
        val tPrm = """
            {
           "ftxshdocno": "$tStr"
            }
        """.trimIndent()

        //call
        var oModel =  CmlPayment()
        val oPagerJobFinish = CountDownLatch(1)
        val oAsyncCallBack = object : CAsyncSDVoid.CSDVoidListeners {
            override fun DataResponse(poReturnItem :  CmlPayment) {
                oModel = poReturnItem
                oPagerJobFinish.countDown()
            }
        }
        val oAsync = CAsyncSDVoid(tPrm, oAsyncCallBack,requireContext()).execute()
        oPagerJobFinish.await()
        return oModel
    }

    /**
     * Wraps a String in an Editable so it can be assigned to EditText.text.
     */
    fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)

    /**
     * Shows a cancelable error dialog with the shared custom title and logs the message at level 3
     * first.
     */
    private fun C_ALTxMSG(ptMsg: String) {
        val oBuilder = AlertDialog.Builder(context)
        val oTitleView = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        oTitleView.findViewById<TextView>(R.id.otvCustomTitle).text = getString(R.string.wcnError)
        oBuilder.setCustomTitle(oTitleView)
        oBuilder.setMessage(ptMsg)
        CLog.C_WRIxLog(javaClass, 3, "C_ALTxMSG $ptMsg")
        oBuilder.setCancelable(true)
        oBuilder.setPositiveButton(getString(R.string.wcnAccept)) { dialog, _ -> dialog.cancel() }
        oBuilder.create().show()
    }

    /**
     * Posts ptJson to ptUrl on a worker thread and parses the reply into CmlReturnBase. The
     * listener is called on that worker thread and only when parsing gives a non-null object; a
     * null or empty reply leads to logging only.
     */
    class CAsyncBillConnectToApi(
            val ptUrl: String,
            val ptJson: String,
            var listener: CBillConnectApiListener,
            var poCon: Context

    ) : AsyncTask<Void, Void, Void>() {

        override fun doInBackground(vararg params: Void): Void? {
            try {
                val oGson = Gson()
                val oConHttp = CHttpConnection()
                var tResult: String? = oConHttp.C_CALtPostJsonFromUrlHttps(ptUrl,ptJson)
                when {
                    tResult == null -> {
                        Log.d("test service", "C_REQoGenQRPromptPayService: can not connect service. no object")
                    }
                    tResult == "" -> {
                        Log.d("test service", "C_REQoGenQRPromptPayService: can not connect service. no value")
                    }
                }
                val oBuilder = GsonBuilder()
                oBuilder.serializeNulls()
                val oGsonObj = oBuilder.create()
                // Gson returns null for empty input, which routes an empty reply to the else
                // branch instead of the listener.
                val oReturnItem = oGsonObj.fromJson(tResult, CmlReturnBase::class.java)
                if(oReturnItem != null){
                    listener.DataResponse(oReturnItem)
                } else {
                    Toast.makeText(poCon,"Data not found!!", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Log.d("testf", "doInBackground: Some error from async in C11 bill : $e")
            }

            return null
        }
        /**
         * Receives the parsed reply on the background thread, so implementations must not touch
         * views directly.
         */
        interface CBillConnectApiListener {
            fun DataResponse(poReturnItem: CmlReturnBase)
        }
    }
    /**
     * Sends a void request to the API registered under code "00004", with that entry's token in an
     * Authorization header, and passes the parsed CmlPayment to the listener on the worker thread.
     */
    class CAsyncSDVoid(
            var ptJson: String,
            var listener: CSDVoidListeners,
            var poCon: Context
    ) : AsyncTask<String, Int, String>() {

        var oC_Request: Request? = null
        var oC_Okhttp = OkHttpClient()
        var ptResult: String = ""
        var ptApiToken: String = ""
        var ptUrlVoid: String = ""

        override fun onPreExecute() {
            super.onPreExecute()
        }

        protected override fun doInBackground(vararg ptUrl: String?): String? {
            try {

                // Scans every configured API entry; if several have code "00004", the last one
                // sets the token and URL.
                for (tToken in  CVB.aoVB_CheckAPI.aoAWS) {
                    if (tToken.FTApiCode == "00004") {
                        ptApiToken = tToken.FTApiToken
                        ptUrlVoid = tToken.FTApiURL
                    }
                }

                val oGson = Gson()
                val oConHttp =  CHttpConnection()

                // call Api
                val aoHeader = ArrayList<CReqHeader>()
                var oValHead = CReqHeader()
                oValHead.tField = "Authorization"
                oValHead.tValue = ptApiToken
                aoHeader.add(oValHead)

                val resultRes = oConHttp.C_CALtPostJsonFromUrlHttps(ptUrlVoid,ptJson,aoHeader)
                when {
                    resultRes == null -> {
                        Log.d("test service", "can not connect service. no object")
                    }
                    resultRes == "" -> {
                        Log.d("test service", "can not connect service. no value")
                    }
                    else -> {
                        // Any non-empty reply is logged in full before parsing.
                        Log.d("test service", "can not connect service. $resultRes")
                    }
                }
                val oBuilder = GsonBuilder()
                oBuilder.serializeNulls()
                val oGsonObj = oBuilder.create()
                // map data
                //pos mobile model
                val oReturnItem = oGsonObj.fromJson(resultRes, CmlPayment::class.java)
                // The listener runs only for a non-null parsed model; otherwise the result is
                // logged and the caller's latch is never released.
                if(oReturnItem != null){
                    listener.DataResponse(oReturnItem)
                } else {
                    Log.d("testf", "doInBackground: data not found")
                }
            }
            catch (e: Exception) {
                Log.d("testf", "doInBackground: Some error from async : $e")
            }
            return null
        }
        /**
         * Receives the parsed void reply on the background thread.
         */
        interface CSDVoidListeners {
            fun DataResponse(poReturnItem: CmlPayment)
        }
    }
}
