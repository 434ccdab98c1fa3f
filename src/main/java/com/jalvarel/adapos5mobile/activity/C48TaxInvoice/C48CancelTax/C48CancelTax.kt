/*
 * Shows a form for cancelling an existing tax invoice and, once the user confirms, writes a
 * replacement invoice into the local database. The form lets the user pick a cancel reason, pick a
 * customer, choose person and business-place types, and edit contact and address fields. All form
 * data lives in one immutable C48CancelTaxState held in oState. Every edit, spinner pick or
 * callback result replaces oState with a copy, and C_SETxState redraws the fields from it. On
 * confirm, the header and child rows are copied under a newly generated document number, either
 * from existing local rows or from the API rows passed in the arguments. The old header status is
 * changed, address rows and change-log rows are written, the final state goes back to the target
 * fragment, and a sync is started.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.C48CancelTax

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.C48Callback
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.C48CreditNoteReason.C48CreditNoteReason
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.C48Listener
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.C48SearchCustomer.C48SearchCst
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.C48CancelTaxState
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.C48TaxInvoiceState
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.CReasonList
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.CTaxInvidceCstList
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.data.mapper.toCmlTPSTTaxDT
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.data.mapper.toCmlTPSTTaxHD
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.data.mapper.toCmlTPSTTaxHDCst
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.data.mapper.toCmlTPSTTaxHDDis
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.data.mapper.toCmlTPSTTaxHDDocRef
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.data.mapper.toCmlTPSTTaxRC
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.data.mapper.toTPSTSalDTDis
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.tabview2.C48Tabview2Fragment
import com.jalvarel.adapos5mobile.controller.sync.CSyncData
import com.jalvarel.adapos5mobile.model.CTCNMTaxAddress_L
import com.jalvarel.adapos5mobile.model.TaxInvoice.CmlTPSTTaxHDAddress
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs as a child screen of a C48Tabview2Fragment, which must be set as its target fragment. It
 * also serves as the C48Callback target for the reason and customer search screens it opens.
 */
class C48CancelTax : Fragment(), C48Callback {

    /**
     * Set in onAttach from the target fragment. It is used to hide the parent's tabs while a
     * search screen is open and to show them again when leaving.
     */
    lateinit var c48Listener: C48Listener

    //dataState
    private lateinit var oState: C48CancelTaxState

    //Callback
    var oListener: C48Callback? = null

    /**
     * Document type passed to the number generator. C_SETxState sets it to 4 or 5 from the first
     * letter of the old invoice number.
     */
    var nC_DocType:Int = 0
    /**
     * Source of the auto-formatted document number used for the new invoice.
     */
    var oC_CSP = CSP()

    /**
     * Both listeners come from targetFragment, not from the host context. The screen cannot open
     * unless the target is a C48Callback.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A target that is not a C48Callback, including a missing target, ends in a
        // RuntimeException here.
        if (targetFragment !is C48Callback) {
            throw RuntimeException("$context must implement C48SearchCallback")
        } else {
            // Setup the listener
            oListener = targetFragment as C48Callback
            // This cast assumes the target is a C48Tabview2Fragment. Any other C48Callback would
            // throw a ClassCastException here.
            c48Listener = (targetFragment as C48Tabview2Fragment).c48Listener
        }
    }

    /**
     * Inflates the cancel form only. Values and listeners are applied in onViewCreated, once the
     * view exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.w48cancel_tax, container, false)
    }

    /**
     * Also runs again when this fragment comes back from a search screen, because replace with
     * addToBackStack destroys the view but keeps the instance.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //รับ data
        val args = arguments!!
        // The state is read from the "datacancel" argument only on first creation. When the view
        // is rebuilt, the user's edits and callback results already in oState are kept instead of
        // being reset to the arguments.
        if (!this::oState.isInitialized) oState = (args.getSerializable("datacancel") as C48CancelTaxState?)!!
        // Order matters: the spinners must have their adapters and stored option lists before
        // C_SETxState reads the views, and listeners are attached last so that the initial setText
        // calls do not go through the TextWatchers.
        C_SETxSpinner()
        C_SETxState()
        C_SETxEvent()
    }

    //ตั้งค่าเริ่มต้น state
    @SuppressLint("SetTextI18n")
    fun C_SETxState(){
        // Redraws every field from oState. After C_SETxEvent has attached the TextWatchers, each
        // setText here triggers a watcher that copies the same value back into oState.
        requireView().findViewById<EditText>(R.id.oet48cxltaxno).setText(oState.tTaxInvoiceNo) //เลขที่ใบกำกับภาษีเก่า
        requireView().findViewById<EditText>(R.id.oet48cxlreason).setText(oState.tReasonCancel) //เหตุผลการยกเลิก
        requireView().findViewById<EditText>(R.id.oet48cxlcustomer).setText(oState.tConsumer) //ลูกค้า
        requireView().findViewById<EditText>(R.id.oet48cxlbranch).setText(oState.tBranchCode) //สาขา
        requireView().findViewById<EditText>(R.id.oet48cxlphoneNo).setText(oState.tTel) //โทรศัพท์
        requireView().findViewById<EditText>(R.id.oet48cxlfaxNo).setText(oState.tFax) //แฟกซ์
        requireView().findViewById<EditText>(R.id.oet48cxladdress1).setText(oState.tAddress1) //ที่อยู่1
        requireView().findViewById<EditText>(R.id.oet48cxladdress2).setText(oState.tAddress2) //ที่อยู่2
        requireView().findViewById<EditText>(R.id.oet48cxlnote).setText(oState.tNote) //หมายเหตุ
        requireView().findViewById<EditText>(R.id.oet48cxlnamecst).setText(oState.tConsumerName) //ชื่อ - นามสกุล
        requireView().findViewById<EditText>(R.id.oet48cxltaxid).setText(oState.tTaxID) //เลขประจำตัวผู้เสียภาษี

        // The old invoice number and the reason are read-only. The reason changes only through the
        // reason search callback in C_GETxRsn.
        requireView().findViewById<EditText>(R.id.oet48cxltaxno).isEnabled = false //เลขที่ใบกำกับภาษีเก่า
        requireView().findViewById<EditText>(R.id.oet48cxlreason).isEnabled = false //เหตุผลการยกเลิก

        //ปิด HQ ไว้ถ้าเป็น "บุคคลธรรมดา"
        if (oState.nPersontype == 2) {
            // For an individual (nPersontype 2), clearing the branch field also empties
            // tBranchCode in oState, through the branch TextWatcher, once the watchers are
            // attached.
            requireView().findViewById<Spinner>(R.id.osp48cxlbusplace).setEnabled(false) //สถานประกอบการ
            requireView().findViewById<EditText>(R.id.oet48cxlbranch).setEnabled(false) //สาขา
            requireView().findViewById<EditText>(R.id.oet48cxlbranch).setText("") //สาขา

        } else {
            requireView().findViewById<Spinner>(R.id.osp48cxlbusplace).setEnabled(true) //สถานประกอบการ
            requireView().findViewById<EditText>(R.id.oet48cxlbranch).setEnabled(true) //สาขา
        }

        //ตั้ง tNewTaxInvoice
        if (oState.tTaxInvoiceNo.startsWith("S")) nC_DocType = 4 else nC_DocType = 5
        // The number is generated again on every call to C_SETxState, so each spinner change or
        // callback refresh asks the generator for a new value. For example, an old number "S00012"
        // gives document type 4, and any other first letter gives 5.
        val tTaxNoGen: String = oC_CSP.C_GETtAutoFmtCode("FTXshDocNo", "TPSTTaxHD", nC_DocType.toString())
        // tNewTaxInvoice is used by every insert on confirm, so it must be set before the confirm
        // dialog can run.
        oState = oState.copy(tNewTaxInvoice = tTaxNoGen)
    }

    /**
     * Wires the back button, the toolbar buttons, both spinners and the text fields. Every handler
     * either writes into oState or navigates. It is called each time the view is created.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun C_SETxEvent() {
        // ตั้งค่าสำหรับกดปุ่ม "ย้อนกลับ" ในเครื่อง
        val callback = object : OnBackPressedCallback(true) {
            // A system back press does the same as the on-screen back button: it shows the
            // parent's tabs again and pops this fragment without saving anything.
            override fun handleOnBackPressed() {
                c48Listener.visibleTab(true)
                fragmentManager?.popBackStack()
            }
        }
        // The callback is tied to this fragment's lifecycle, so it only intercepts back presses
        // while this fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

        //ปุ่มย้อนกลับ
        requireView().findViewById<ImageButton>(R.id.oib48cxlLeft).setOnClickListener {
            c48Listener.visibleTab(true)
            fragmentManager?.popBackStack()
        }

        //ปุ่มติ๊ก
        requireView().findViewById<ImageButton>(R.id.oib48cxlChk).setOnClickListener {
            // A cancel reason is required. Without one, only a message is shown and nothing is
            // written.
            if(oState.tReasonCancel.isNullOrEmpty()){
                C_ALTxMSG(getString(R.string.tCNSelectRes))
            } else {

                // สร้าง AlertDialog
                val builder = AlertDialog.Builder(context)

                // กำหนด title ของ dialog
                val view = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
                val dialogTitle = view.findViewById<TextView>(R.id.CN_oTxtTitle)
                dialogTitle.text = getString(R.string.t48_cancel) // กำหนดข้อความ
                builder.setCustomTitle(view) // เซ็ตหัว dialog

                // กำหนด message ของ dialog
                builder.setMessage(getString(R.string.t48_cancel_confirm))

                // set ปุ่ม "ตกลง"
                builder.setPositiveButton(R.string.wcnAccept) { dialog, _ ->

                    val sttype = arguments?.getInt("searchtype") //ส่งค่ามาจาก อะไร
                    // The new document's status is recorded as "4" in the state that is handed
                    // back through C_SETxDataCancelTax.
                    oState = oState.copy(tStaDoc = "4") //TPSTTaxHD FTStaDoc "3/4"

                    //เปลี่ยน state (สถานะเอกสาร) ของเลขเดิม
                    if (sttype==1) {
                        // A searchtype of 1 means the old invoice already exists in TPSTTaxHD
                        // locally, so rows are copied by SQL. The insert must run before the
                        // update: it reads the old status, for example '1', and writes '4'. After
                        // the update, '1' has become '5', and the copy would keep '5' instead.
                        C_SETxInsertNewTaxHD()
                        C_SETxUpdateTaxHD()
                        C_SETxInsertTaxHDALL()
                    } else {
                        // Any other searchtype, including a missing argument, builds both the new
                        // and old rows from the API data in the "datastate" argument.
                        C_INSxTaxHDFromAPI()
                    }

                    // Both address writes use the current form values, so edits made after a
                    // customer pick are saved.
                    C_SETxTaxHDAddress()
                    C_SETxTaxAddress_L()

                    //เช็ค TmpLogChg
                    C_PRCxAdd2TmpLogChg(90,oState.tTaxInvoiceNo)
                    // The log rows are written after the headers, because the log insert selects
                    // from TPSTTaxHD and finds nothing for a document number that is not stored
                    // yet. This holds only when the row's branch code matches CVB.tVB_BchCode.
                    C_PRCxAdd2TmpLogChg(90,oState.tNewTaxInvoice)

                    //กดปุ่มเสร็จแล้ว
                    c48Listener.visibleTab(true)

                    // The parent receives the final state, including tNewTaxInvoice and tStaDoc
                    // "4".
                    oListener?.C_SETxDataCancelTax(oState)

                    // The pop happens before the sync call. The sync uses the context read at this
                    // point, which must still be attached.
                    fragmentManager?.popBackStack()

                    // Starts the sync service after the local writes, so the new rows are present
                    // when it runs.
                    CSyncData().C_CALxPrcSynService(context)
                }

                // set ปุ่ม "ยกเลิก"
                builder.setNegativeButton(getString(R.string.wcncancel)) { dialog, _ ->
                    // ปิด dialog
                    dialog.cancel()
                }

                // สร้างและแสดง AlertDialog
                val alertDialog = builder.create()
                alertDialog.show()
            }
        }

        //ปุ่มค้นหาใบลด
        requireView().findViewById<ImageButton>(R.id.oib48cxlsearchreason).setOnClickListener {

            // Instantiate ตัว fragment reason ใหม่
            val fragreason = C48CreditNoteReason()

            // set checkcancel ไว้ 1 ไปหน้ายกเลิก
            val args = Bundle()
            // The checkcancel flag of 1 tells the reason screen that it was opened from the cancel
            // flow.
            args.putInt("checkcancel",1)
            fragreason.arguments = args
            // set Callback
            fragreason.setTargetFragment(this, 1)

            //  start new fragment
            val transaction = fragmentManager!!.beginTransaction()
            // Replaces the content of this screen's own container and adds the change to the back
            // stack. Going back returns here and rebuilds the view from the kept oState.
            transaction.replace(R.id.ofl48cxlContentView2Root,fragreason)
            transaction.addToBackStack(null)
            transaction.commit()

            // The parent's tabs stay hidden while the search screen is open. Both the back button
            // and confirm show them again.
            c48Listener.visibleTab(false)
        }

        //ปุ่มค้นหาลูกค้า
        requireView().findViewById<ImageButton>(R.id.oib48cxlsearchCustomer).setOnClickListener {
            // Instantiate ตัว fragment customer ใหม่
            val fragcst = C48SearchCst()

            // set Callback
            fragcst.setTargetFragment(this, 1)

            //  start new fragment
            val transaction = fragmentManager!!.beginTransaction()
            // Same navigation as the reason search. The chosen customer returns through
            // C_GETxSelectCustomer because this fragment is set as the target.
            transaction.replace(R.id.ofl48cxlContentView2Root,fragcst)
            transaction.addToBackStack(null)
            transaction.commit()

            c48Listener.visibleTab(false)
        }

        //เปลี่ยน spinner ประเภทผู้ใช้ "บุคคลธรรมดา/นิติบุคคล"
        requireView().findViewById<Spinner>(R.id.osp48cxlpersontype).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                // The adapter holds Pair<Int, String> items, so the cast succeeds. The !! below
                // throws if no item is found at the position.
                val selectedItem = parentView?.getItemAtPosition(position) as? Pair<Int, String> // รับค่า Pair ที่ถูกเลือก

                // The spinner's initial selection matches nPersontype from the state, so the first
                // call keeps that value unless the user changes it.
                oState = oState.copy(nPersontype = selectedItem!!.first) //เปลี่ยน first(ค่า id ของ nPersontype) ->nPersontype (1,2)

                // Redrawing applies the enable and disable rules for the new type. Switching to
                // individual clears the branch code.
                C_SETxState() //เรียก State ใหม่ เพื่อ set disable
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) { }
        }

        //เปลี่ยน spinner ประเภทผู้ใช้ "สำนักงานใหญ่/สาขา"
        requireView().findViewById<Spinner>(R.id.osp48cxlbusplace).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                // HQ type follows the order of aHQType, so position 0 gives 1 (headquarters) and
                // position 1 gives 2 (branch).
                val selectedItem = parentView?.getItemAtPosition(position) as? Pair<Int, String> // รับค่า Pair ที่ถูกเลือก

                // Entry 1 is headquarters and entry 2 is branch. The initial selection keeps the
                // loaded nHQType.
                oState = oState.copy(nHQType = selectedItem!!.first) //เปลี่ยน first(ค่า id ของ nHQType) ->nHQType (1,2)

                // This also regenerates tNewTaxInvoice, as every call to C_SETxState does.
                C_SETxState() //เรียก State ใหม่
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) { }
        }

        //การพิมพ์ ชื่อ - นามสกุล //focus
        requireView().findViewById<EditText>(R.id.oet48cxlnamecst).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The state is updated on every keystroke, so oState always matches the field.
                // Confirm reads only oState and never the views.
                oState = oState.copy(tConsumerName =s.toString()) //เปลี่ยน state ในตัสแปร tConsumerName
            }
            override fun afterTextChanged(s: Editable?) {
            }
        })

        //การพิมพ์ เลขประจำตัวผู้เสียภาษี //focus
        requireView().findViewById<EditText>(R.id.oet48cxltaxid).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                oState = oState.copy(tTaxID =s.toString()) //เปลี่ยน state ในตัสแปร tTaxID
            }
            override fun afterTextChanged(s: Editable?) { }
        })

        //การพิมพ์ สาขา
        requireView().findViewById<EditText>(R.id.oet48cxlbranch).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                oState = oState.copy(tBranchCode =s.toString()) //เปลี่ยน state ในตัสแปร tBranchCode
            }
            override fun afterTextChanged(s: Editable?) { }
        })

        //การพิมพ์ โทรศัพท์
        requireView().findViewById<EditText>(R.id.oet48cxlphoneNo).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                oState = oState.copy(tTel =s.toString()) //เปลี่ยน state ในตัสแปร tTel
            }
            override fun afterTextChanged(s: Editable?) { }
        })

        //การพิมพ์ แฟกซ์
        requireView().findViewById<EditText>(R.id.oet48cxlfaxNo).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                oState = oState.copy(tFax =s.toString()) //เปลี่ยน state ในตัสแปร tFax
            }
            override fun afterTextChanged(s: Editable?) { }
        })

        //การพิมพ์ ที่อยู่1
        requireView().findViewById<EditText>(R.id.oet48cxladdress1).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                oState = oState.copy(tAddress1 =s.toString()) //เปลี่ยน state ในตัสแปร tAddress1
            }
            override fun afterTextChanged(s: Editable?) { }
        })

        //การพิมพ์ ที่อยู่2
        requireView().findViewById<EditText>(R.id.oet48cxladdress2).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                oState = oState.copy(tAddress2 =s.toString()) //เปลี่ยน state ในตัสแปร tAddress2
            }
            override fun afterTextChanged(s: Editable?) { }
        })

        //การพิมพ์ หมายเหตุ
        requireView().findViewById<EditText>(R.id.oet48cxlnote).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                oState = oState.copy(tNote =s.toString()) //เปลี่ยน state ในตัสแปร tNote
            }
            override fun afterTextChanged(s: Editable?) { }
        })
    }

    //callback from customer
    @SuppressLint("SetTextI18n")
    override fun C_GETxSelectCustomer(poCustomer: CTaxInvidceCstList) {
        // Dispatchers.Main posts this block instead of running it inline. The fields are redrawn
        // inside it, after the copy.
        CoroutineScope(Dispatchers.Main).launch {
            // Only name, tax ID and phone come from the picked customer. The address, branch and
            // fax fields keep their current values.
            oState = oState.copy(
                tConsumer = poCustomer.tCstName,
                tTaxID = poCustomer.tTaxID,
                tTel = poCustomer.tPhone
            )
            C_SETxState() //เซ็ต state ใหม่
        }
    }

    //callback from reason
    @SuppressLint("SetTextI18n")
    override fun C_GETxRsn(poRsn: CReasonList) {
        // Both the visible reason text and the reason code are stored. The code later goes into
        // FTRsnCode of the new header.
        oState = oState.copy(tReasonCancel = poRsn.tReason,tRsnCode = poRsn.tUserCode)
        C_SETxState() //เซ็ต state ใหม่
    }

    /**
     * Builds the two option lists, stores them in the state, and selects the entries that match
     * the loaded nPersontype and nHQType.
     */
    @SuppressLint("SetTextI18n")
    fun C_SETxSpinner() {
        // Create Spinner
        val apersontype = arrayOf(
            Pair(2, getString(R.string.t48_individual)),
            Pair(1, getString(R.string.t48_juristic_person))
        )

        // The list order sets spinner positions: position 0 is individual (2) and position 1 is
        // juristic person (1).
        val alistpersontype=apersontype.toList()

        val ahqtype = arrayOf(
            Pair(1, getString(R.string.t48_headquarters)),
            Pair(2, getString(R.string.t48_branch))
        )

        // The option lists are stored in the state so that the adapters and the setSelection
        // lookups below read the same lists.
        oState = oState.copy(
            aPersontype = alistpersontype,
            aHQType = ahqtype.toList(),
        )

        // Set PersonalTypeOption to Spinner
        val oAdapterSPN1 = object : ArrayAdapter<Pair<Int, String>>(requireContext(), android.R.layout.simple_spinner_item, oState.aPersontype) {
            // แสดงเฉพาะข้อความ (second) ของ Pair
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // The default adapter would show Pair.toString(). Only the label is displayed.
                val oText = super.getView(position, convertView, parent) as TextView
                oText.text = getItem(position)?.second
                return oText
            }

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val oText = super.getDropDownView(position, convertView, parent) as TextView
                oText.text = getItem(position)?.second
                return oText
            }
        }
        oAdapterSPN1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<Spinner>(R.id.osp48cxlpersontype).adapter = oAdapterSPN1
        // If nPersontype matches no entry, indexOfFirst returns -1 and coerceAtLeast(0) selects
        // position 0. For example, a state value of 0 shows "individual", and the first selection
        // callback then stores 2.
        requireView().findViewById<Spinner>(R.id.osp48cxlpersontype).setSelection(oState.aPersontype.indexOfFirst { it.first == oState.nPersontype }.coerceAtLeast(0))

        // Set HQOption to Spinner
        val oAdapterSPN2 = object : ArrayAdapter<Pair<Int, String>>(requireContext(), android.R.layout.simple_spinner_item, oState.aHQType) {
            // แสดงเฉพาะข้อความ (second) ของ Pair
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val oText = super.getView(position, convertView, parent) as TextView
                oText.text = getItem(position)?.second
                return oText
            }

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val oText = super.getDropDownView(position, convertView, parent) as TextView
                oText.text = getItem(position)?.second
                return oText
            }
        }
        oAdapterSPN2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<Spinner>(R.id.osp48cxlbusplace).adapter = oAdapterSPN2
        // Same fallback for HQ type: an unknown nHQType selects position 0 and is then stored as
        // 1.
        requireView().findViewById<Spinner>(R.id.osp48cxlbusplace).setSelection(oState.aHQType.indexOfFirst { it.first == oState.nHQType }.coerceAtLeast(0))
    }


    // insert ตาม API ที่ได้ (หน้าค้นหา ก่อนเข้ามาใน app)
    fun C_INSxTaxHDFromAPI(){
        // Writes both the new document and a copy of the old one from the API rows. Every
        // exception is caught and printed. A failure partway stops the remaining inserts, and rows
        // already inserted stay in place.
        try {
        //ตั้งค่า ไว้ใช้ในรอบ for --states
        val args = requireArguments()
        // The lambda parameters below are also named states. Inside each forEach they refer to the
        // current row, not to this whole argument object.
        val states = args.getSerializable("datastate") as C48TaxInvoiceState

            // Declared outside the loop. A header whose old status is neither "1" nor "4" reuses
            // the value from the previous row, or "" for the first row.
            var tStaDoc = ""

            val adaDB = CVB.oVB_AdaDB
            val tTPST_L = states.oTaxHD
            val tTPSTDis = states.oTaxHDDis
            val tTPSTCst = states.oTaxHDCst
            val tTPSTDocRef = states.oTaxHDDocRef
            val tTPSTDT = states.oTaxDT
            val tTPSTDTDis = states.oTaxDTDis
            val tTPSTRC = states.oTaxRC

            // Each header row produces two inserts and one update. A null list skips that table.
            tTPST_L?.forEach { states ->

                // สะท้อน tStaDoc
                when (states.rtXshStaDoc) {
                    "1" -> {
                        // Old status 1 becomes 5 and old status 4 becomes 3, the same mapping as
                        // C_SETxUpdateTaxHD.
                        tStaDoc = "5"
                    } // ถ้าสถานะเดิม = ยังไม่พิมพ์ เปลี่ยนเป็น ยกเลิก
                    "4" -> {
                        tStaDoc = "3"
                    } // ถ้าสถานะเดิม = ปริ้นแล้ว เปลี่ยนเป็น ปริ้นแล้ว/ยกเลิก
                }

                // The new header takes the API row with the new number, the current date, status
                // "4" and the chosen reason code.
                val oData = states.toCmlTPSTTaxHD().copy(
                    FTXshDocNo = oState.tNewTaxInvoice,     //เลขที่ใหม่ ลด
                    FDXshDocDate = oState.tDateTime,        //เวลาปัจจุบัน ลด
                    FTXshStaDoc = "4",                      //สถานะเก่า
                    FDLastUpdOn = oState.tDateTime,         //เวลาปัจจุบัน ลด
                    FTRsnCode = oState.tRsnCode,            //ค้นหาใบลด
                )

                // 2 row ใหม่
                val oDataOld = states.toCmlTPSTTaxHD().copy(
                    FTXshStaDoc = tStaDoc, //สถานะเก่า 2
                )

                // insert 2 row to table
                adaDB.insert("TPSTTaxHD",oData)
                // The old header is stored with its original number and the mapped status.
                adaDB.insert("TPSTTaxHD",oDataOld)

                //Update FTStaDoc เลขเดิม เลขเดิม
                val sql = """
                    UPDATE TPSTTaxHD
                    SET FTXshStaDoc = ?
                    WHERE FTXshDocNo = ?
                """.trimIndent()

                // The UPDATE sets the mapped status on every TPSTTaxHD row with the old number,
                // including rows that were already stored before this insert.
                adaDB.oSqliteDB.execSQL(sql, arrayOf<Any?>(tStaDoc, oState.tTaxInvoiceNo))
            }

            tTPSTDis?.forEach{states ->
                val oData = states.toCmlTPSTTaxHDDis().copy(
                    FTXshDocNo = oState.tNewTaxInvoice, //เลขที่ ของ hd
                )

                // In each child table, the row is stored twice: once under the new number and once
                // unchanged under its original number.
                val oDataOld = states.toCmlTPSTTaxHDDis() //old

                adaDB.insert("TPSTTaxHDDis",oData)
                adaDB.insert("TPSTTaxHDDis",oDataOld)
            }

            tTPSTCst?.forEach{states ->
                val oData = states.toCmlTPSTTaxHDCst().copy(
                    FTXshDocNo = oState.tNewTaxInvoice, //เลขที่ ของ hd
                )

                val oDataOld = states.toCmlTPSTTaxHDCst() //old

                adaDB.insert("TPSTTaxHDCst",oData)
                adaDB.insert("TPSTTaxHDCst",oDataOld)
            }

            tTPSTDocRef?.forEach{states ->
                val oData = states.toCmlTPSTTaxHDDocRef().copy( //1 row ใหม่
                    FTXshDocNo = oState.tNewTaxInvoice,
                )

                val oDataOld = states.toCmlTPSTTaxHDDocRef() //old

                adaDB.insert("TPSTTaxHDDocRef",oData)
                adaDB.insert("TPSTTaxHDDocRef",oDataOld)
            }

            tTPSTDT?.forEach{states ->
                val oData = states.toCmlTPSTTaxDT().copy(
                    FTXshDocNo = oState.tNewTaxInvoice, //เลขที่ ของ hd
                )

                val oDataOld = states.toCmlTPSTTaxDT() //old

                adaDB.insert("TPSTTaxDT",oData)
                adaDB.insert("TPSTTaxDT",oDataOld)
            }

            tTPSTDTDis?.forEach{states ->
                val oData = states.toTPSTSalDTDis().copy(
                    FTXshDocNo = oState.tNewTaxInvoice, //เลขที่ ของ hd
                )

                val oDataOld = states.toTPSTSalDTDis() //old

                adaDB.insert("TPSTTaxDTDis",oData)
                adaDB.insert("TPSTTaxDTDis",oDataOld)

            }

            tTPSTRC?.forEach{states ->
                val oData = states.toCmlTPSTTaxRC().copy(
                    FTXshDocNo = oState.tNewTaxInvoice, //เลขที่ ของ hd
                )

                val oDataOld = states.toCmlTPSTTaxRC() //old

                adaDB.insert("TPSTTaxRC",oData)
                adaDB.insert("TPSTTaxRC",oDataOld)
            }

        }catch (e:Exception){
            // Failures are only printed. The confirm flow still writes addresses and logs, calls
            // back, and pops.
            e.printStackTrace()
        }

    }


    /**
     * Creates the new header by copying the old one in a single INSERT ... SELECT. The
     * placeholders are bound in this order: new number, date, old number as FTXshRefInt, date as
     * FDLastUpdOn, reason code, and old number in the WHERE clause. An old number with no row
     * inserts nothing.
     */
    fun C_SETxInsertNewTaxHD(){


        val oAdaDB = CVB.oVB_AdaDB
        // ของใหม่
        val insert = """
            INSERT INTO TPSTTaxHD (
                FTBchCode, FTXshDocNo, FTShpCode, FNXshDocType, FDXshDocDate, 
                FTXshCshOrCrd, FTXshVATInOrEx, FTDptCode, FTWahCode, FTPosCode, 
                FTShfCode, FNSdtSeqNo, FTUsrCode, FTSpnCode, FTXshApvCode, 
                FTCstCode, FTXshDocVatFull, FTXshRefExt, FDXshRefExtDate, FTXshRefInt, 
                FDXshRefIntDate, FTXshRefAE, FNXshDocPrint, FTRteCode, FCXshRteFac, 
                FCXshTotal, FCXshTotalNV, FCXshTotalNoDis, FCXshTotalB4DisChgV, FCXshTotalB4DisChgNV, 
                FTXshDisChgTxt, FCXshDis, FCXshChg, FCXshTotalAfDisChgV, FCXshTotalAfDisChgNV, 
                FCXshRefAEAmt, FCXshAmtV, FCXshAmtNV, FCXshVat, FCXshVatable, 
                FTXshWpCode, FCXshWpTax, FCXshGrand, FCXshRnd, FTXshGndText, 
                FCXshPaid, FCXshLeft, FTXshRmk, FTXshStaRefund, FTXshStaDoc, 
                FTXshStaApv, FTXshStaPrcStk, FTXshStaPaid, FNXshStaDocAct, FNXshStaRef, 
                FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy, FTRsnCode
            )
            SELECT 
                    FTBchCode, ?, FTShpCode, FNXshDocType, ?, 
                    FTXshCshOrCrd, FTXshVATInOrEx, FTDptCode, FTWahCode, FTPosCode, 
                    FTShfCode, FNSdtSeqNo, FTUsrCode, FTSpnCode, FTXshApvCode, 
                    FTCstCode, FTXshDocVatFull, FTXshRefExt, FDXshRefExtDate, ?, 
                    FDXshRefIntDate, FTXshRefAE, FNXshDocPrint, FTRteCode, FCXshRteFac, 
                    FCXshTotal, FCXshTotalNV, FCXshTotalNoDis, FCXshTotalB4DisChgV, FCXshTotalB4DisChgNV, 
                    FTXshDisChgTxt, FCXshDis, FCXshChg, FCXshTotalAfDisChgV, FCXshTotalAfDisChgNV, 
                    FCXshRefAEAmt, FCXshAmtV, FCXshAmtNV, FCXshVat, FCXshVatable, 
                    FTXshWpCode, FCXshWpTax, FCXshGrand, FCXshRnd, FTXshGndText, 
                    FCXshPaid, FCXshLeft, FTXshRmk, FTXshStaRefund, 
                CASE 
                    WHEN FTXshStaDoc = '1' THEN '4'
                    WHEN FTXshStaDoc = '4' THEN '4'
                    ELSE FTXshStaDoc
                END,
                    FTXshStaApv, FTXshStaPrcStk, FTXshStaPaid, FNXshStaDocAct, FNXshStaRef, 
                    ?, FTLastUpdBy, FDCreateOn, FTCreateBy, ?
            FROM TPSTTaxHD
            WHERE FTXshDocNo = ?

        """.trimIndent()

        // The six arguments must stay in the order of the ? marks in the SQL above. Adding a
        // column with a placeholder means inserting its value at the matching position.
        oAdaDB.oSqliteDB.execSQL(
            insert,
            arrayOf<Any?>(
                oState.tNewTaxInvoice,
                oState.tDateTime,
                oState.tTaxInvoiceNo,
                oState.tDateTime,
                oState.tRsnCode,
                oState.tTaxInvoiceNo
            )
        )

    }


    /**
     * Changes the status of the old document: '1' becomes '5', '4' becomes '3', and any other
     * status is kept. Only the last-update fields change besides the status.
     */
    fun C_SETxUpdateTaxHD() {

        val oAdaDB = CVB.oVB_AdaDB


        // Update เลข
        val updateOld = """
            UPDATE TPSTTaxHD
            SET FTXshStaDoc = CASE 
                WHEN FTXshStaDoc = '1' THEN '5'
                WHEN FTXshStaDoc = '4' THEN '3'
                ELSE FTXshStaDoc
            END,
            FDLastUpdOn = ?,
            FTLastUpdBy = ?
            WHERE FTXshDocNo = ?
        """.trimIndent()

        // This runs after C_SETxInsertNewTaxHD, which has already read the old status.
        oAdaDB.oSqliteDB.execSQL(updateOld, arrayOf<Any?>(oState.tDateTime, CVB.tVB_UsrCode, oState.tTaxInvoiceNo))

    }

    /**
     * Copies the old invoice's rows in the customer, discount, reference, detail, detail-discount
     * and payment tables under the new number. Each statement binds the new number first and the
     * old number second. A table with no rows for the old number gets no rows.
     */
    fun C_SETxInsertTaxHDALL(){

        val oAdaDB = CVB.oVB_AdaDB

        //TPSTTaxHDCst
        val insertHDCstNew = """
        INSERT INTO TPSTTaxHDCst
            (FTBchCode, FTXshDocNo, FTXshCardID, FTXshCstTel, FTXshCstName, 
             FTXshCardNo, FNXshCrTerm, FDXshDueDate, FDXshBillDue, FTXshCtrName, 
             FDXshTnfDate, FTXshRefTnfID, FNXshAddrShip, FTXshAddrTax)
        SELECT
             FTBchCode, ?, FTXshCardID, FTXshCstTel, FTXshCstName, 
             FTXshCardNo, FNXshCrTerm, FDXshDueDate, FDXshBillDue, FTXshCtrName, 
             FDXshTnfDate, FTXshRefTnfID, FNXshAddrShip, FTXshAddrTax
        FROM TPSTTaxHDCst
        WHERE FTXshDocNo = ?
        """.trimIndent()

        // The customer row is copied unchanged apart from FTXshDocNo. The form's edited customer
        // data is stored separately in the address tables.
        oAdaDB.oSqliteDB.execSQL(insertHDCstNew, arrayOf<Any?>(oState.tNewTaxInvoice, oState.tTaxInvoiceNo))

        //TPSTTaxHDDis
        val insertHDDistNew = """
        INSERT INTO TPSTTaxHDDis
            (FTBchCode, FTXshDocNo, FDXhdDateIns, FTXhdDisChgTxt, FTXhdDisChgType, 
             FCXhdTotalAfDisChg, FCXhdDisChg, FCXhdAmt, FTXhdRefCode)
        SELECT
             FTBchCode, ?, FDXhdDateIns, FTXhdDisChgTxt, FTXhdDisChgType, 
             FCXhdTotalAfDisChg, FCXhdDisChg, FCXhdAmt, FTXhdRefCode
        FROM TPSTTaxHDDis
        WHERE FTXshDocNo = ?
        """

        // Only the SQL text above is passed through trimIndent. The other statements keep their
        // indentation, which SQLite ignores.
        oAdaDB.oSqliteDB.execSQL(insertHDDistNew, arrayOf<Any?>(oState.tNewTaxInvoice, oState.tTaxInvoiceNo))


        //TPSTTaxHDDocRef
        val insertHDDocRefNew = """
        INSERT INTO TPSTTaxHDDocRef
            (FTBchCode, FTXshDocNo, FTXshRefDocNo, FTXshRefType, FTXshRefKey, FDXshRefDocDate)
        SELECT
             FTBchCode, ?, FTXshRefDocNo, FTXshRefType, FTXshRefKey, FDXshRefDocDate
        FROM TPSTTaxHDDocRef
        WHERE FTXshDocNo = ?
        """

        oAdaDB.oSqliteDB.execSQL(insertHDDocRefNew, arrayOf<Any?>(oState.tNewTaxInvoice, oState.tTaxInvoiceNo))


        //TPSTTaxDT
        val insertTaxDTNew = """
        INSERT INTO TPSTTaxDT
            (FTBchCode, FTXshDocNo, FNXsdSeqNo, FTPdtCode, FTXsdPdtName, FTPunCode, FTPunName, FCXsdFactor,
             FTXsdBarCode, FTSrnCode, FTXsdVatType, FTVatCode, FCXsdVatRate, FTXsdSaleType, FCXsdSalePrice, 
             FCXsdQty, FCXsdQtyAll, FCXsdSetPrice, FCXsdAmtB4DisChg, FTXsdDisChgTxt, FCXsdDis, FCXsdChg, 
             FCXsdNet, FCXsdNetAfHD, FCXsdVat, FCXsdVatable, FCXsdWhtAmt, FTXsdWhtCode, FCXsdWhtRate, 
             FCXsdCostIn, FCXsdCostEx, FTXsdStaPdt, FCXsdQtyLef, FCXsdQtyRfn, FTXsdStaPrcStk, FTXsdStaAlwDis, 
             FNXsdPdtLevel, FTXsdPdtParent, FCXsdQtySet, FTPdtStaSet, FTXsdRmk, FTPplCode, FDLastUpdOn, 
             FTLastUpdBy, FDCreateOn, FTCreateBy)
        SELECT
             FTBchCode, ?, FNXsdSeqNo, FTPdtCode, FTXsdPdtName, FTPunCode, FTPunName, FCXsdFactor,
             FTXsdBarCode, FTSrnCode, FTXsdVatType, FTVatCode, FCXsdVatRate, FTXsdSaleType, FCXsdSalePrice, 
             FCXsdQty, FCXsdQtyAll, FCXsdSetPrice, FCXsdAmtB4DisChg, FTXsdDisChgTxt, FCXsdDis, FCXsdChg, 
             FCXsdNet, FCXsdNetAfHD, FCXsdVat, FCXsdVatable, FCXsdWhtAmt, FTXsdWhtCode, FCXsdWhtRate, 
             FCXsdCostIn, FCXsdCostEx, FTXsdStaPdt, FCXsdQtyLef, FCXsdQtyRfn, FTXsdStaPrcStk, FTXsdStaAlwDis, 
             FNXsdPdtLevel, FTXsdPdtParent, FCXsdQtySet, FTPdtStaSet, FTXsdRmk, FTPplCode, FDLastUpdOn, 
             FTLastUpdBy, FDCreateOn, FTCreateBy
        FROM TPSTTaxDT
        WHERE FTXshDocNo = ?
        """

        // Detail lines keep their FNXsdSeqNo, so detail-discount rows copied below still match
        // their line numbers under the new number.
        oAdaDB.oSqliteDB.execSQL(insertTaxDTNew, arrayOf<Any?>(oState.tNewTaxInvoice, oState.tTaxInvoiceNo))


        //TPSTTaxDTDis
        val insertTaxDTDisNew = """
        INSERT INTO TPSTTaxDTDis
            (FTBchCode, FTXshDocNo, FDXddDateIns, FNXddStaDis, FTXddDisChgTxt, 
             FTXddDisChgType, FCXddNet, FCXddValue, FTXddRefCode, FNXsdSeqNo)
        SELECT
             FTBchCode, ?, FDXddDateIns, FNXddStaDis, FTXddDisChgTxt, 
             FTXddDisChgType, FCXddNet, FCXddValue, FTXddRefCode, FNXsdSeqNo
        FROM TPSTTaxDTDis
        WHERE FTXshDocNo = ?
        """

        oAdaDB.oSqliteDB.execSQL(insertTaxDTDisNew, arrayOf<Any?>(oState.tNewTaxInvoice, oState.tTaxInvoiceNo))


        //TPSTTaxRC
        val insertTaxRCNew = """
        INSERT INTO TPSTTaxRC
            (FTBchCode, FTXshDocNo, FNXrcSeqNo, FTRcvCode, FTRcvName, FTXrcRefNo1, FTXrcRefNo2, 
             FDXrcRefDate, FTXrcRefDesc, FTBnkCode, FTRteCode, FCXrcRteFac, FCXrcFrmLeftAmt, 
             FCXrcUsrPayAmt, FCXrcDep, FCXrcNet, FCXrcChg, FTXrcRmk, FTPhwCode, FTXrcRetDocRef, 
             FTXrcStaPayOffline, FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy)
        SELECT
             FTBchCode, ?, FNXrcSeqNo, FTRcvCode, FTRcvName, FTXrcRefNo1, FTXrcRefNo2, 
             FDXrcRefDate, FTXrcRefDesc, FTBnkCode, FTRteCode, FCXrcRteFac, FCXrcFrmLeftAmt, 
             FCXrcUsrPayAmt, FCXrcDep, FCXrcNet, FCXrcChg, FTXrcRmk, FTPhwCode, FTXrcRetDocRef, 
             FTXrcStaPayOffline, FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy
        FROM TPSTTaxRC
        WHERE FTXshDocNo = ?;
        """

        // Payment rows keep their original FDCreateOn and FTLastUpdBy values. No audit field is
        // refreshed for these copies.
        oAdaDB.oSqliteDB.execSQL(insertTaxRCNew, arrayOf<Any?>(oState.tNewTaxInvoice, oState.tTaxInvoiceNo))

    }

    /**
     * Stores the address printed on the new invoice, linked by the new number and built entirely
     * from the form state and session values.
     */
    fun C_SETxTaxHDAddress() {

        // FTAddStaBusiness and FTAddStaHQ hold the numeric spinner values as text, for example "2"
        // and "1".
        val dataAdd = CmlTPSTTaxHDAddress(
            FTBchCode = CVB.tVB_BchCode, //สาขา
            FTXshDocNo = oState.tNewTaxInvoice, //เอกสาร [ใหม่] *ลด
            FTAddTaxNo = oState.tTaxID, //เลขประชาชนภาษี
            FTAddName = oState.tConsumerName, //ชื่อ - นามสกุล
            FTAddVersion = "2",
            FTAddV2Desc1 = oState.tAddress1, //ที่อยู่ 1
            FTAddV2Desc2 = oState.tAddress2, //ที่อยู่ 2
            FTAddStaBusiness = oState.nPersontype.toString(), //ประเภทผู้ใช้ 1,2
            FTAddStaHQ = oState.nHQType.toString(), //สถานประกอบการ
            FTAddStaBchCode = oState.tBranchCode, //สาขา
            FTAddTel = oState.tTel, //เบอร์ที่ติดต่อ
            FTAddFax = oState.tFax, // แฟกซ์
            FDLastUpdOn = oState.tDateTime, //LastUpdOn แก้ไขล่าสุด
            FTLastUpdBy = CVB.tVB_UsrCode, //LastUpdBy แก้ไขล่าสุดโดยใคร
            FDCreateOn = oState.tDateTime, //CreateOn สร้าง
            FTCreateBy = CVB.tVB_UsrCode, //CreateBy สร้างโดยใคร
        )
        // This always inserts and never checks for an existing row for the same number.
        CVB.oVB_AdaDB.insert("TPSTTaxHDAddress", dataAdd)

    }

    /**
     * Inserts or updates the reusable address master row keyed by tax ID, so the same values are
     * available the next time this tax ID is used.
     */
    fun C_SETxTaxAddress_L() {

        // Create New
        val dataMaster = CTCNMTaxAddress_L()
        dataMaster.FTAddTaxNo = oState.tTaxID
        dataMaster.FNLngID  = CVB.nVB_LanguageID
        dataMaster.FTCstCode = CVB.tVB_CstCode
        dataMaster.FTAddName = oState.tConsumerName
        dataMaster.FTAddVersion = "2"
        dataMaster.FTAddV2Desc1 = oState.tAddress1
        dataMaster.FTAddV2Desc2 = oState.tAddress2
        dataMaster.FTAddTel = oState.tTel
        dataMaster.FTAddFax = oState.tFax
        dataMaster.FTAddStaBusiness = oState.nPersontype.toString() //ประเภทผู้ใช้
        dataMaster.FTAddStaHQ = oState.nHQType.toString() //สถานประกอบการ
        dataMaster.FTAddStaBchCode = oState.tBranchCode //สาขา *
        dataMaster.FDLastUpdOn = oState.tDateTime
        dataMaster.FTLastUpdBy = CVB.tVB_UsrCode
        dataMaster.FDCreateOn = oState.tDateTime
        dataMaster.FTCreateBy = CVB.tVB_UsrCode
        // The sequence number is fixed at 1 for both insert and update.
        dataMaster.FNAddSeqNo = 1

        // Check เพื่อ data ที่ซ้ำ
        val sql = """
            SELECT * From TCNMTaxAddress_L
            WHERE FTAddTaxNo = '${oState.tTaxID?.replace("'", "''")}'
        """.trimIndent() //เช็ค FTAddTaxNo

        val oAdaDB = CVB.oVB_AdaDB
        val oData = oAdaDB.getItem(CTCNMTaxAddress_L::class.java,sql)
        // The lookup inlines the tax ID into the SQL. Single quotes are doubled, so O'Neil becomes
        // O''Neil. A null tTaxID is written as the text null.
        if (oData == null) {
            oAdaDB.insert("TCNMTaxAddress_L", dataMaster) //ถ้าไม่ซ้ำ insert
        } else {
            // Every master row with this tax ID is updated with the form values.
            val tWhere = "FTAddTaxNo= '${oState.tTaxID?.replace("'", "''")}'"
            oAdaDB.update("TCNMTaxAddress_L", dataMaster, tWhere)// ถ้าซ้ำ update
        }
    }

    //เรียก Alert เข้ามาทำงาน
    private fun C_ALTxMSG(ptMsg : String){
        // Shows a cancelable message dialog with a fixed title and logs the message first.
        AlertDialog.Builder(context).apply {

            //Custom Title
            val customTitle = LayoutInflater.from(this@C48CancelTax.context).inflate(R.layout.wcn_custom_title, null)
            val dialogTitleTextView = customTitle.findViewById<TextView>(R.id.CN_oTxtTitle)
            dialogTitleTextView.text = "เหตุการณ์"
            setCustomTitle(customTitle)
            setMessage(ptMsg)   //Msg
            // Each message shown is also written through CLog at level 3.
            CLog.C_WRIxLog(this@C48CancelTax::class.java, 3, "C_ALTxMSG $ptMsg")
            setCancelable(true)
            setPositiveButton(R.string.wcnAccept) { dialog, _ -> dialog.cancel() }
            create().show()
        }
    }

    //เพิ่มข้อมูล Log
    //pnType = 80 =  BillPayment | 81 = ShiftHD | 82 = VoidDT | 90 = TaxInvoice
    //ptDocNo = FTSalHD.FTLogDocNo
    //pbTrans = FALSE Tmp* | TRUE TPST**
    private fun C_PRCxAdd2TmpLogChg(pnType: Int, ptDocNo: String, pbTrans: Boolean = false) {
        // Builds an INSERT ... SELECT into TCNTTmpLogChg for the given type. Only type 90 uses
        // ptDocNo. Types 80 and 82 use CVB.tVB_SaleDocNo, 81 uses CVB.tVB_ShfCode, and any other
        // type writes nothing. Any exception is logged and not rethrown.
        try {
            val oCommand = StringBuilder()
            when (pnType) {
                80 -> {       //BillPayment
                    oCommand.clear()

                    oCommand.append("INSERT INTO TCNTTmpLogChg (FTLogCode, FTLogDocNo, FNLogType, FTWahCode, FDCreateOn)")
                    oCommand.append("\n")
                    oCommand.append("SELECT FTShfCode, FTXshDocNo, 80 AS FNLogType, FTWahCode, DATETIME('now','localtime') AS FDCreateOn")
                    oCommand.append("\n")

                    // pbTrans only affects type 80, choosing between the committed sale table and
                    // the session's temporary sale table.
                    if (pbTrans) {
                        oCommand.append("FROM TPSTSalHD")
                        oCommand.append("\n")
                    } else {
                        oCommand.append("FROM ${CVB.tVB_TmpSalHD}")
                        oCommand.append("\n")
                    }

                    oCommand.append("WHERE FTBchCode = ? AND FTXshDocNo = ?")

                    // Execute the SQL statement
                    CVB.oVB_AdaDB.oSqliteDB.execSQL(oCommand.toString(), arrayOf<Any?>(CVB.tVB_BchCode, CVB.tVB_SaleDocNo))
                }
                81 -> {   //ShiftHD
                    oCommand.clear()

                    oCommand.append("INSERT INTO TCNTTmpLogChg (FTLogCode, FTLogDocNo, FNLogType, FTWahCode, FDCreateOn)")
                        .append("\n")
                        .append("SELECT FTShfCode, FTPosCode, 81 AS FNLogType, '' AS FTWahCode, DATETIME('now','localtime') AS FDCreateOn")
                        .append("\n")
                        .append("FROM TPSTShiftHD")
                        .append("\n")
                        .append("WHERE FTBchCode = ? AND FTShfCode = ?")

                    // Type 81 logs the shift: FTPosCode goes into FTLogDocNo and the warehouse is
                    // left empty.
                    CVB.oVB_AdaDB.oSqliteDB.execSQL(oCommand.toString(), arrayOf<Any?>(CVB.tVB_BchCode, CVB.tVB_ShfCode))
                }
                82 -> {        //VoidDT
                    oCommand.clear()

                    oCommand.append("INSERT INTO TCNTTmpLogChg (FTLogCode, FTLogDocNo, FNLogType, FTWahCode, FDCreateOn)")
                        .append("\n")
                        .append("SELECT DISTINCT FNVidNo, '' AS FTLogDocNo, 82 AS FNLogType, '' AS FTWahCode, DATETIME('now','localtime') AS FDCreateOn")
                        .append("\n")
                        .append("FROM TPSTVoidDT")
                        .append("\n")
                        .append("WHERE FTBchCode = ? AND FNVidNo = ?")

                    // Type 82 filters FNVidNo by the sale document number. DISTINCT keeps one log
                    // row per void number.
                    CVB.oVB_AdaDB.oSqliteDB.execSQL(oCommand.toString(), arrayOf<Any?>(CVB.tVB_BchCode, CVB.tVB_SaleDocNo))
                }
                90 -> {
                    oCommand.clear()

                    oCommand.append("INSERT INTO TCNTTmpLogChg (FTLogCode, FTLogDocNo, FNLogType, FTWahCode, FDCreateOn)")
                        .append("\n")
                        .append("SELECT FTShfCode, FTXshDocNo, 90 AS FNLogType, FTWahCode, DATETIME('now','localtime') AS FDCreateOn")
                        .append("\n")
                        .append("FROM TPSTTaxHD")
                        .append("\n")
                        .append("WHERE FTBchCode = ? AND FTXshDocNo = ?")

                    // One log row is written for each TPSTTaxHD row with this number in the
                    // session's branch, so the two copies of the old number written by
                    // C_INSxTaxHDFromAPI give two rows.
                    CVB.oVB_AdaDB.oSqliteDB.execSQL(oCommand.toString(), arrayOf<Any?>(CVB.tVB_BchCode, ptDocNo))
                }
            }
        } catch (e: Exception) {
            // The SQL message goes only to the debug log. The caller continues as if the insert
            // had succeeded.
            Log.d("Failed", "PRCxAdd2TmpLogChg : ${e.message}")
        }
    }

}
