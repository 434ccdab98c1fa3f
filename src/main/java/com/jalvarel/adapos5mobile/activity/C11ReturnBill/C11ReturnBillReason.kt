/*
 * Shows the reason list for a returned bill, lets the user filter it and pick one, and then either
 * starts a refund or restarts a sale when the check button is tapped. Reasons are loaded once into
 * aC_List when the view is created. Search rebuilds the adapter from that list, and each adapter
 * reports a tapped row back into oC_Item. On confirm, the refund path runs CSale, CPayment and
 * C08Sale_Cart against shared CVB state and the temporary sale header. It then writes the chosen
 * reason into that header and moves to C09Subtotal.
 */
package com.jalvarel.adapos5mobile.activity.C11ReturnBill

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C08Sale.C08Sale_Cart
import com.jalvarel.adapos5mobile.activity.C09Payment.C09Subtotal
import com.jalvarel.adapos5mobile.controller.sale.CPayment
import com.jalvarel.adapos5mobile.controller.sale.CSale
import com.jalvarel.adapos5mobile.model.CmlRBReason
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB

class C11ReturnBillReason () : Fragment() {

    /**
     * The toggle is kept in the arguments bundle under the "CheckToggle" key, so the system can
     * rebuild this screen with it through the no-argument constructor.
     */
    constructor(bCheckToggle: Boolean) : this() {
        val oBundle = Bundle()
        oBundle.putBoolean("CheckToggle", bCheckToggle)
        arguments = oBundle
    }

    /**
     * Read from the arguments on each access; requireArguments throws if the fragment was built
     * with the no-argument constructor and no bundle was set.
     */
    val bCheckToggle: Boolean
        get() = requireArguments().getBoolean("CheckToggle")

    /**
     * The reason last tapped in any adapter; null until a row is tapped, and the refund path does
     * nothing while it is null.
     */
    var oC_Item: CmlRBReason? = null
    /**
     * The full reason list; search filters this list, so it has to be loaded before any search
     * runs.
     */
    var aC_List: ArrayList<CmlRBReason> = ArrayList()
    var oC_CSP = CSP()
    /**
     * Taken from CVB when the fragment object is created, not re-read later.
     */
    var oC_AdaAccDB = CVB.oVB_AdaDB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with this fragment as the lifecycle owner, so the callback is active only
        // while the fragment is started and is dropped when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val bill = C11ReturnBill()
                fragmentManager?.beginTransaction()?.replace(R.id.ofl01Content, bill)?.commit()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return LayoutInflater.from(context).inflate(R.layout.w11return_bill_reason, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        requireView().findViewById<ImageButton>(R.id.oibCNChk).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.orv11rb_reason).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)

        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener {
            val bill = C11ReturnBill()
            fragmentManager?.beginTransaction()?.replace(R.id.ofl01Content, bill)?.commit()
        }

        // With text present the search runs; with an empty field it only opens the keyboard, so
        // this button never shows the unfiltered list.
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener {
            val ocSearch = requireView().findViewById<EditText>(R.id.oetCNSearch).text.toString()
            if (ocSearch.isEmpty()){ // nothing to search: focus the field and show the keyboard
                val ocInputManager: InputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                requireView().findViewById<EditText>(R.id.oetCNSearch).requestFocus()
                ocInputManager.showSoftInput(requireView().findViewById<EditText>(R.id.oetCNSearch), InputMethodManager.SHOW_IMPLICIT)
            } else {

                C_SCHxSearch()
            }
        }

        // Must run after inflation because it sets the adapter through requireView, and the layout
        // manager above is already attached.
        C_GETxGetData()

        requireView().findViewById<EditText>(R.id.oetCNSearch).hint = this.getString(R.string.t11searcreason)
        // Only key-up events are consumed, including every other key; key-down returns false, so
        // the field still handles typing on the down event.
        requireView().findViewById<EditText>(R.id.oetCNSearch).setOnKeyListener{ _, nKeyCode, oEvent ->
            if (oEvent.action == KeyEvent.ACTION_UP){
                when(nKeyCode){
                    KeyEvent.KEYCODE_ENTER ->{
                        try {
                            // Enter with an empty field shows every reason, because contains("")
                            // is true for every row.
                            C_SCHxSearch()
                        }catch (e: Exception){
                            e.message?.let { Log.e("Fail", it) }
                        }
                        true
                    }
                    KeyEvent.KEYCODE_BACK ->{
                        try {
                            // Goes through the dispatcher, so the callback from onCreate replaces
                            // this screen with C11ReturnBill.
                            activity?.onBackPressed()
                        }catch (e: Exception){
                            e.message?.let { Log.e("Fail", it) }
                        }
                        true
                    }
                    else -> {
                        true
                    }
                }
            } else{
                false
            }
        }

        requireView().findViewById<ImageButton>(R.id.oibCNChk).setOnClickListener {
            // This branch needs no reason to be selected: it opens a new sale header, recalculates
            // the cart before discounts, sets the document type and leaves by popping the back
            // stack.
            if (CVB.nVB_Refun != null && CVB.nVB_Refun == 4 && !bCheckToggle) {

                CVB.bVB_FromReturn = true
                val sale = CSale()
                sale.C_NEWxSalHD()
                val oS08Cart = C08Sale_Cart()
                oS08Cart.C_GETxB4DisChg()
                CVB.tVB_DocType = "9"
                fragmentManager?.popBackStack()

            }else{

                if (oC_Item != null){
                    // nVB_Refun equal to 1 also marks the refund as a full-bill refund before it
                    // is processed.
                    if (CVB.nVB_Refun != null && CVB.nVB_Refun == 1){
                        CVB.bVB_RefundFullBil = true
                    }

                    CVB.bVB_FromReturn = true
                    val cSale = CSale()
                    // The refund type passed is "3" only when nVB_ApiType is 3, otherwise "1".
                    val bReturn = cSale.C_PRCbRefund(if (CVB.nVB_ApiType != 3) "1" else "3")
                    if (bReturn) {
                        val payment = CPayment()
                        // Loads the refund document, summarises its header and recalculates the
                        // cart, in that order, before the grand total is read back.
                        payment.C_CALxLoadSalDoc(CVB.tVB_SaleDocNo)
                        payment.C_PRCxSummarry2HD()
                        val pageCart = C08Sale_Cart()
                        pageCart.C_GETxB4DisChg()
                        // the amount to refund is the refund bill's total (a sale gets it from its cart screen)
                        CVB.cVB_TotalCal = oC_AdaAccDB.oSqliteDB.rawQuery("SELECT FCXshGrand FROM ${CVB.tVB_TmpSalHD} WHERE FTXshDocNo = ?",
                            arrayOf(CVB.tVB_SaleDocNo)).use { if (it.moveToFirst()) it.getDouble(0) else 0.0 }
                        // Runs after the header is summarised so the reason lands on the header
                        // row for tVB_SaleDocNo; if no row matches, the update changes nothing.
                        C_UPDxRsnCode()
                        val subtotal = C09Subtotal()
                        fragmentManager?.beginTransaction()?.replace(R.id.ofl01Content, subtotal)?.commit()


                    }else{
                        // On a failed refund, the shared cart, customer and reference state is
                        // cleared and a new sale header is opened, so the user stays on this
                        // screen with a clean sale.
                        CVB.aoVB_Pdt.clear()
                        CVB.aoVB_Cart.clear()
                        CVB.aoVB_Quota.clear()
                        CVB.aoVB_ReturnSalHDDis.clear()
                        CVB.aoVB_PdtCode.clear()

                        CVB.bVB_CheckMemberShip = false
                        CVB.tVB_MemberCode = ""
                        CVB.tVB_KubotaID = ""
                        CVB.tVB_CstName = ""
                        CVB.tVB_CstCode = ""
                        CVB.tVB_CstRegCookie = ""
                        CVB.tVB_CstRegToken = ""
                        CVB.tVB_MemberShift = ""
                        CVB.nVB_CstPoint = 0
                        CVB.nVB_CstPiontB4Used = 0

                        CVB.tVB_RefDocNo = ""
                        CVB.aoVB_ItemStcok.clear()
                        cSale.C_NEWxSalHD()
                    }
                }
            }

        }
    }

    private fun C_SCHxSearch() {

        // Matching ignores case and checks both the code and the name.
        val ocSearch = requireView().findViewById<EditText>(R.id.oetCNSearch).text.toString()

        val aoItemSearch = ArrayList(this.aC_List.filter {
            it.FTRsnCode.contains(ocSearch, true) || it.FTRsnName.contains(ocSearch, true)
        })
        CLog.C_WRIxLog(javaClass, 1, "C_SCHxSearch item search " + aoItemSearch.size)
        // A fresh adapter starts with no row highlighted, but oC_Item keeps the earlier pick until
        // another row is tapped.
        requireView().findViewById<RecyclerView>(R.id.orv11rb_reason).adapter = C11ReturnBillReasonAdapter(aoItemSearch, object: C11ReturnBillReasonAdapter.C11RBReasonListener {
            override fun onSelected(poItem: CmlRBReason) {
                oC_Item = poItem
            }
        }, context!!)
    }
    /**
     * The !! holds here because the only caller checks oC_Item for null first.
     */
    private fun C_UPDxRsnCode () : Unit{
        val tRsnCode = oC_Item!!.FTRsnCode
        val ctSQL = """
            UPDATE ${CVB.tVB_TmpSalHD} SET FDLastUpdOn = DATETIME('NOW','LOCALTIME')
            ,FTLastUpdBy = ?
            ,FTRsnCode = ?
            WHERE FTBchCode = ?
            AND FTXshDocNo = ?
        """.trimIndent()
        try {
            // The four values bind to the placeholders in order; a failure is logged and not
            // rethrown, so the caller still moves on to the subtotal screen.
            oC_AdaAccDB.oSqliteDB.execSQL(ctSQL, arrayOf<Any?>(CVB.tVB_BchCode, tRsnCode, CVB.tVB_BchCode, CVB.tVB_SaleDocNo))

        } catch (oEx: java.lang.Exception) {
            CLog.C_WRIxLog(javaClass, 3, "C_UPDxRsnCode $oEx")
            Log.d("Failed", "C_UPDxRsnCode: $oEx")
        }
    }

    private fun C_GETxGetData () : Unit {
        // placeholder entries; the list is replaced by the query result below
        for (i in 1..10){
            val model = CmlRBReason()
            model.FTRsnCode = i.toString()
            model.FTRsnName = i.toString() + i.toString()
            aC_List.add(model)
        }

        // Replaces the list outright, so the entries added above never reach the adapter; only
        // reasons with a name row in the current nVB_Language and reason group '003' are returned.
        aC_List = CVB.oVB_AdaDB.getAll(CmlRBReason::class.java, """
                   SELECT RSN.FTRsnCode as FTRsnCode
        ,FTRsnName
        FROM TCNMRsn RSN LEFT JOIN TCNMRsn_L RSL
        ON RSN.FTRsnCode=RSL.FTRsnCode
                WHERE RSL.FNLngID=${CVB.nVB_Language} AND FTRsgCode='003'
        """.trimIndent())

        CLog.C_WRIxLog(javaClass, 1, "C_GETxGetData item size " + aC_List.size)
        // Shows the full list; context!! throws if the fragment is not attached.
        requireView().findViewById<RecyclerView>(R.id.orv11rb_reason).adapter = C11ReturnBillReasonAdapter(aC_List, object: C11ReturnBillReasonAdapter.C11RBReasonListener{
            override fun onSelected(poItem: CmlRBReason) {
                oC_Item = poItem
            }
        }, context!!)
    }
}
