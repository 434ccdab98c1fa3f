/*
 * Lets the cashier pay a sale with credit notes. It searches credit notes by customer or document
 * number, lists them with per-row and select-all checkboxes, and shows three totals: the sale
 * total, the amount covered by the selected notes, and the amount still due. The search runs its
 * HTTP call on a background executor and posts the result to the main thread, where it becomes
 * aoC_ListDoc. Every selection change calls C_CLRxTotalAmt and then C_CALxTotalPay, because the
 * latter adds onto cC_TotalPay instead of resetting it. Paying processes each selected note,
 * stores their sum in CVB.cVB_AmtPay and replaces the content area with C09Subtotal.
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C08Sale.C08Customer
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.sale.CPayment
import com.jalvarel.adapos5mobile.controller.sale.CSale
import com.jalvarel.adapos5mobile.model.payment.creditnote.CResultCreditNote
import com.jalvarel.adapos5mobile.model.payment.creditnote.cmlCreditNoteDoc
import com.jalvarel.adapos5mobile.model.payment.creditnote.cmlReqPayCreditNote
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.fasterxml.jackson.databind.ObjectMapper
import java.util.concurrent.Executors
import org.json.JSONObject

class C09Pay_Cn : Fragment(), View.OnClickListener, C09Pay_Cn_Adapter.C09CreditNoteListener{
    val oC_AdaDB    : CAdaAccDB             = CVB.oVB_AdaDB
    val oC_CSP      : CSP                   = CSP()
    /**
     * Sale total shown at the top, read once from CVB.cVB_TotalShw when the fragment is created.
     */
    var cC_Total    : Double?               = CVB.cVB_TotalShw
    /**
     * Sum of rcAmount over the selected notes; it is only correct after C_CLRxTotalAmt has zeroed
     * it before summing.
     */
    var cC_TotalPay : Double                = 0.0
    /**
     * Amount still due, cC_Total minus cC_TotalPay; it goes negative when the selected notes
     * exceed the sale total.
     */
    var cC_TotalAmt : Double?               = CVB.cVB_TotalShw
    var oC_Payment  : CPayment              = CPayment()
    /**
     * Result of the last successful search; it starts empty, so selecting or paying before a
     * search works on no documents.
     */
    var aoC_ListDoc : ArrayList<cmlCreditNoteDoc> = ArrayList()

    override fun onResume() {
        super.onResume()
        // A customer name stored in CVB while this fragment was off screen is copied into the name
        // field each time the fragment resumes.
        if(CVB.tVB_CN_CstName != ""){
            requireView().findViewById<EditText>(R.id.oet09cst_name).text   = CVB.tVB_CN_CstName.toEditable()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.w09pay_cn, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup runs here rather than in onCreateView because it uses requireView(), which throws
        // until the view has been created.
        C_SETxInitial()
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.ocb09select).setOnClickListener(this)
    }

    override fun onClick(poView: View) {
        when(poView!!.id){
            R.id.oib09cst_search -> {
                C_SHWxCustomer()
            }
            R.id.oibCNCenter -> {
                // A search needs a typed document number or a chosen customer; with neither, only
                // the alert is shown.
                if(requireView().findViewById<EditText>(R.id.oetCNSearch).text.toString() == "" && CVB.tVB_CN_CstName == ""){
                    C_ALTxMSG("กรุณาเลือกลูกค้าหรือระบุเลขที่เอกสารอย่างน้อย 1 อย่าง")
                }else{
                    C_PRCaDocCreditNote(requireView().findViewById<EditText>(R.id.oetCNSearch).text.toString())
                }
            }
            R.id.ocb09select -> {
                try {
                    if(requireView().findViewById<CheckBox>(R.id.ocb09select).isChecked){
                        requireView().findViewById<CheckBox>(R.id.ocb09select).isChecked = true
                    }else{
                        requireView().findViewById<CheckBox>(R.id.ocb09select).isChecked = false
                    }

                    if(aoC_ListDoc != null){
                        // Select-all pushes its state onto every document, then the totals are
                        // recomputed from zero and the list is rebuilt so each row shows the new
                        // state.
                        val cbVisible = requireView().findViewById<CheckBox>(R.id.ocb09select).isChecked
                        for(oData in aoC_ListDoc){
                            oData.bSelect   = cbVisible
                        }
                        C_CLRxTotalAmt()
                        C_CALxTotalPay(aoC_ListDoc)
                        C_SHWxListDoc(aoC_ListDoc)
                    }
                }catch (e:Exception){
                }

            }
            R.id.oib09Payment -> {
                if(aoC_ListDoc != null){
                    // The remaining amount is read back from the on-screen text, so it reflects
                    // the last C_SETxTotalAmt call.
                    val cAmtPay = oC_CSP.C_SETcNumberFormat(requireView().findViewById<TextView>(R.id.otv09cn_amtval).text)
                    val oSelect = aoC_ListDoc.filter{ it.bSelect == true }
                    if(oSelect.size > 0){
                        // A negative remaining amount raises the alert and stops the payment.
                        if(cAmtPay < 0){
                            C_ALTxMSG("ยอดชำระมากกว่ายอดที่ต้องชำระ")
                            return
                        }
                        // Reset before summing so that a repeated payment does not add onto an
                        // earlier amount; selected notes of 200 and 150 leave cVB_AmtPay at 350.
                        CVB.cVB_AmtPay   = 0.0
                        for(oData in oSelect){
                            oC_Payment.C_PRCxPaymentCreditNote(oData)
                            val oCSale  : CSale = CSale()
                            // Updates the status against the current sale number CVB.tVB_SaleDocNo
                            // with the value "1", once for each selected note.
                            oCSale.C_PRCaUpdStatusCreditNote(CVB.tVB_SaleDocNo,"1")
                            CVB.cVB_AmtPay += oData.rcAmount
                        }
                        C09Subtotal.bC_PPRefresh    = true
                        val oC09Sale:C09Subtotal = C09Subtotal()
                        var manager: FragmentManager = requireFragmentManager()
                        var transaction : FragmentTransaction = manager!!.beginTransaction()
                        // The subtotal screen replaces this one in ofl01Content and is pushed on
                        // the back stack, so Back returns here.
                        transaction.replace(R.id.ofl01Content,oC09Sale).addToBackStack(null).commit()
                    }else{
                       C_ALTxMSG("กรุณาเลือกรายการเพื่อชำระเงิน")
                    }
                }else{
                    C_ALTxMSG("กรุณาค้นหาเอกสาร")
                }
            }
            R.id.oibCNLeft -> {
                var oManager : FragmentManager = requireFragmentManager()
                // Pops the back stack, returning to the screen that was shown before this
                // fragment.
                oManager.popBackStack()
            }
        }
    }

    fun C_SETxInitial(){
        requireView().findViewById<EditText>(R.id.oetCNSearch).hint   = getString(R.string.t09cn_docsearch)
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.oibCNChk).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.oib09cst_search).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.oib09Payment).setOnClickListener(this)
        // At start the screen shows the full sale total, zero paid and the full total still due.
        C_SETxTotalAmt()
    }

    fun C_SHWxListDoc(paoListDoc : ArrayList<cmlCreditNoteDoc>){
        val oContext    = requireContext()
        val bData       = requireView().findViewById<CheckBox>(R.id.ocb09select).isChecked
        // A new adapter is built on each call and seeded with the select-all state so the rows
        // start out matching it; the adapter reports row changes back through onCheckList.
        val oAdapter    : C09Pay_Cn_Adapter = C09Pay_Cn_Adapter(paoListDoc, oContext, bData, this)
        requireView().findViewById<RecyclerView>(R.id.orv09cnlist).layoutManager    = LinearLayoutManager(oContext)
        requireView().findViewById<RecyclerView>(R.id.orv09cnlist).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.orv09cnlist).adapter  = oAdapter
    }

    /**
     * Called by the adapter when a row checkbox changes. The select-all box ends up checked only
     * when every document is selected, so 2 of 3 selected leaves it unchecked.
     */
    override fun onCheckList(paoListDoc: ArrayList<cmlCreditNoteDoc>) {
        C_CLRxTotalAmt()
        val oSelect = paoListDoc.filter{ it.bSelect == true }
        if(oSelect.size!=paoListDoc.size){
            requireView().findViewById<CheckBox>(R.id.ocb09select).isChecked = false
        }else{
            requireView().findViewById<CheckBox>(R.id.ocb09select).isChecked = true
        }
        C_CALxTotalPay(paoListDoc)
    }

    fun C_SETxTotalAmt(){
        requireView().findViewById<TextView>(R.id.otv09cn_totalval).text   = oC_CSP.C_SETtNumberFormat(cC_Total)
        requireView().findViewById<TextView>(R.id.otv09cn_payval).text   = oC_CSP.C_SETtNumberFormat(cC_TotalPay)
        requireView().findViewById<TextView>(R.id.otv09cn_amtval).text   = oC_CSP.C_SETtNumberFormat(cC_TotalAmt)
    }

    fun C_CLRxTotalAmt(){
        cC_TotalPay = 0.0
        // Must run before C_CALxTotalPay, which adds onto cC_TotalPay rather than assigning it.
        cC_TotalAmt = 0.0
    }

    fun C_PRCaDocCreditNote(ptDocSearch : String = ""){
        try {
            val executor    = Executors.newSingleThreadExecutor()
            val handler     = Handler(Looper.getMainLooper())
            val oC_ICN_Http : CHttpConnection = CHttpConnection()
            val oMapper: ObjectMapper   = ObjectMapper()
            val tUrl: String = CVB.tVB_Api2ARDoc  + "/PayCreditNote/Search"
            val oReqCreditNote : cmlReqPayCreditNote    = cmlReqPayCreditNote()
            // The customer code is sent only when a customer name is set, and the document number
            // only when one was typed; otherwise an empty string is sent for each.
            oReqCreditNote.ptBchCode    = CVB.tVB_BchCode
            if(CVB.tVB_CN_CstName == "" && ptDocSearch == ""){
                C_ALTxMSG("กรุณากรอกข้อมูล")
            }
            if(CVB.tVB_CN_CstName != ""){
                oReqCreditNote.ptCstCode    = CVB.tVB_CN_CstCode
            }else{
                oReqCreditNote.ptCstCode    = ""
            }
            if(ptDocSearch != ""){
                oReqCreditNote.ptDocNo  = ptDocSearch
            }else{
                oReqCreditNote.ptDocNo  = ""
            }
            // The sale total is sent as the amount limit. If it is null, the !! throws, the outer
            // catch prints the stack trace, and no request is made.
            oReqCreditNote.pcAmtLimit = CVB.cVB_TotalShw!!
            val tJson: String       = oMapper.writeValueAsString(oReqCreditNote)
            // The network call runs on a single-thread executor created for each search, which
            // keeps it off the main thread.
            executor.execute {
                // SentData API
                val tResult = oC_ICN_Http.C_CALtPostJsonFromUrlHttps(tUrl, tJson)
                try {
                    val oJSObject = JSONObject(tResult)
                    handler.post {
                        // The fragment may have lost its view while the request ran; in that case
                        // the result is dropped.
                        if (view == null) return@post
                        try {
                            when {
                                // Code "001" means success. The body is mapped with Jackson to
                                // CResultCreditNote, and a null or empty document list is shown as
                                // not found.
                                oJSObject.getString("rtCode") == "001" -> {
                                    val oResultCreditNote: CResultCreditNote = oMapper.readValue(oJSObject.toString(), CResultCreditNote::class.java)
                                    if(oResultCreditNote.aoDocCreditNote == null || oResultCreditNote.aoDocCreditNote.isEmpty()){
                                        C_ALTxMSG("ไม่พบข้อมูล !!!")
                                    }else{
                                        C_SHWxListDoc(oResultCreditNote.aoDocCreditNote)
                                        // The list is stored only after a successful, non-empty
                                        // search, so an empty result keeps the previous list.
                                        aoC_ListDoc    = oResultCreditNote.aoDocCreditNote
                                    }
                                }
                                // Code "800" is shown as no data; any other code is shown together
                                // with its rtDesc.
                                oJSObject.getString("rtCode") == "800" -> {
                                    C_ALTxMSG("ไม่พบข้อมูล !!!")
                                }else  -> {
                                    C_ALTxMSG(oJSObject.getString("rtCode") + ":" + oJSObject.getString("rtDesc"))
                                }
                            }
                        }catch (e:Exception){
                            e.printStackTrace()
                            CSP().C_WRIoLog4J(javaClass, 1)
                        }
                        // Re-enables the search button after every handled response, including
                        // responses whose mapping failed in the catch above.
                        requireView().findViewById<ImageButton>(R.id.oibCNCenter).isEnabled = true
                    }
                }catch (e:Exception){
                    handler.post {
                        // When the response is not valid JSON, the button is re-enabled through a
                        // safe call, because the view may already be gone.
                        view?.findViewById<ImageButton>(R.id.oibCNCenter)?.isEnabled = true
                    }
                    executor.shutdown()
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    // รวมยอดที่ชำระไปแล้ว
    fun C_CALxTotalPay(paoListDoc : ArrayList<cmlCreditNoteDoc>){
        // An empty list updates nothing. Otherwise the remaining amount restarts from the sale
        // total and the selected notes are subtracted. With a total of 500 and notes of 200 and
        // 150 selected, paid is 350 and due is 150. With notes of 400 and 200, due is -100, which
        // the payment button rejects.
        if (paoListDoc.size > 0){
            cC_TotalAmt = CVB.cVB_TotalShw
            for (oData : cmlCreditNoteDoc in paoListDoc){
                if(oData.bSelect == true){
                    cC_TotalPay += oData.rcAmount
                }
            }
            cC_TotalAmt = cC_TotalAmt!! - cC_TotalPay
            C_SETxTotalAmt()
        }
    }

    private fun C_SHWxCustomer(){
        // Opens the customer picker with the argument true in place of this fragment, on the back
        // stack. When returning, onResume shows any name found in CVB.tVB_CN_CstName.
        val oC08Customer: C08Customer = C08Customer(true)
        var manager: FragmentManager = requireFragmentManager()
        var transaction: FragmentTransaction = manager!!.beginTransaction()
        transaction.replace(R.id.ofl01Content,oC08Customer)
        transaction.addToBackStack(null)
        transaction.commit()

    }

    /**
     * Shows the message in a dialog with the shared custom title and one accept button that only
     * closes it. Each message is also written to the log.
     */
    fun C_ALTxMSG(ptMsg: String){
        val oAlert = AlertDialog.Builder(requireContext())
        val oView: View = LayoutInflater.from(requireContext()).inflate(R.layout.wcn_custom_title,null)
        oView.findViewById<TextView>(R.id.otvcntitle).text = getString(R.string.wcnalertmsg)
        oAlert.setCustomTitle(oView)
        oAlert.setMessage(ptMsg)
        CLog.C_WRIxLog(javaClass, 1 ,"C_ALTxMSG $ptMsg")
        oAlert.setCancelable(true)
        oAlert.setPositiveButton(
            getString(R.string.wcnAccept), DialogInterface.OnClickListener { dialog, _ ->
                dialog.cancel()
            })
        val alert = oAlert.create()
        alert.show()
    }

    /**
     * Wraps a String as an Editable so that it can be assigned to EditText.text.
     */
    private fun String.toEditable():Editable =
        Editable.Factory.getInstance().newEditable(this)
}
