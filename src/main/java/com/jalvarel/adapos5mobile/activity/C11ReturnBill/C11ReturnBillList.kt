/*
 * Shows the sale bills for one date so the user can pick one to return, and hands the choice back
 * through CRBListListener. On view creation it fills the date field from ptDate, wires the back,
 * confirm, search and date controls, and then loads rows with C_GETxGetData. That method queries
 * three sales header tables and binds the result to a new C11ReturnBillListAdapter, whose
 * selection callback stores the row in oC_SelectItem. Back and confirm both pop the back stack and
 * call onCheck with the date field's text, but only confirm passes a row. Search filters the
 * loaded aC_List in memory, while picking a new date reloads it from the database.
 */
package com.jalvarel.adapos5mobile.activity.C11ReturnBill

import android.app.DatePickerDialog
import android.content.Context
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
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.CmlRBList
import com.jalvarel.adapos5mobile.model.returns.CmlReturnBase
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CVB
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CountDownLatch

/**
 * ptDate is the starting date text, matched as a prefix of the document date. pnType 1 lists
 * document type 9 and any other value lists type 1. ptDocNo is written into the search box on
 * every load.
 */
class C11ReturnBillList(val ptDate: String = "",val pnType:Int = 0, var listener: CRBListListener? = null,var poCon:Context? = null,val ptDocNo:String = "") : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is registered with this fragment as lifecycle owner, so it is active only
        // while the fragment is at least started. popBackStack is asynchronous, so the view still
        // exists when the date text is read after it.
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    // Handle the back button event
                    fragmentManager!!.popBackStack()
                    listener?.onCheck(null,requireView().findViewById<EditText>(R.id.oet11list_date).text.toString())
                }
            }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }
    var aC_ReturnItem: CmlReturnBase? = null
    private var oC_SelectItem:CmlRBList?= null
    private var aC_List: ArrayList<CmlRBList> = ArrayList()
    /**
     * Starts at the current time, not at ptDate, so the picker opens on today until a date is
     * picked.
     */
    private var cal:Calendar = Calendar.getInstance()
    var oC_DB: CAdaAccDB? = CVB.oVB_AdaDB
    var countDownLatch: CountDownLatch? = CountDownLatch(1)
    /**
     * The date field must be rewritten before C_GETxGetData runs, because the query reads its text
     * rather than cal.
     */
    val oDateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
        cal.set(Calendar.YEAR, year)
        cal.set(Calendar.MONTH, month)
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)

        C_SETxUpdateDateInView()
        C_GETxGetData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val oCtx = context

        val localInflater = LayoutInflater.from(oCtx)
        return localInflater.inflate(R.layout.w11return_billlist, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Must be set before the C_GETxGetData call below, which reads this field for its date
        // filter.
        requireView().findViewById<EditText>(R.id.oet11list_date).setText(Editable.Factory.getInstance().newEditable(ptDate)) // Date
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32) // BTNback
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener {
            fragmentManager!!.popBackStack()
            listener?.onCheck(null,requireView().findViewById<EditText>(R.id.oet11list_date).text.toString())
        }

        requireView().findViewById<ImageButton>(R.id.oibCNChk).visibility = View.VISIBLE

        // Tapping confirm does nothing until a row has been selected.
        requireView().findViewById<ImageButton>(R.id.oibCNChk).setOnClickListener {
            if(oC_SelectItem != null){
                fragmentManager!!.popBackStack()
                listener?.onCheck(oC_SelectItem!!,requireView().findViewById<EditText>(R.id.oet11list_date).text.toString())
            }
        }

        // With an empty search box this focuses the box and shows the keyboard instead of
        // filtering.
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener {
            if(requireView().findViewById<EditText>(R.id.oetCNSearch).text.toString().isEmpty()){
                val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                requireView().findViewById<EditText>(R.id.oetCNSearch).requestFocus()
                imm.showSoftInput(requireView().findViewById<EditText>(R.id.oetCNSearch), InputMethodManager.SHOW_IMPLICIT)
            }else{
                C_SCHxSearch()
            }
        }

        C_GETxGetData()

        requireView().findViewById<EditText>(R.id.oetCNSearch).hint = getString(R.string.t11searchbill)
        // Key-down events return false and pass through. Every key-up returns true and is
        // consumed, including keys other than Enter and Back.
        requireView().findViewById<EditText>(R.id.oetCNSearch).setOnKeyListener { _, nKeyCode, poEvent ->
            if(poEvent.action == KeyEvent.ACTION_UP){
                try{
                    when(nKeyCode){
                        KeyEvent.KEYCODE_ENTER -> {
                            C_SCHxSearch()
                        }
                        KeyEvent.KEYCODE_BACK -> {
                            // This goes through the dispatcher, so the callback registered in
                            // onCreate handles it.
                            activity?.onBackPressed()
                        }
                    }
                    true
                }catch (oErr:Exception){
                    oErr.message?.let { Log.e("Fail", it) }
                    true
                }
            }else false
        }

        requireView().findViewById<EditText>(R.id.oet11list_date).setOnClickListener {
            DatePickerDialog(
                context!!,
                oDateSetListener,
                // set DatePickerDialog to point to the currently selected date
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
        requireView().findViewById<RecyclerView>(R.id.orv11rb_list).layoutManager = LinearLayoutManager(context) // Default
    }

    /**
     * DatePicker and Calendar both count months from zero, so the month is stored unchanged. The
     * US locale keeps the digits ASCII, and day 5 of month index 2 is shown as yyyy-03-05.
     */
    fun C_SETxUpdateDateInView() {
        val myFormat = "yyyy-MM-dd"
        val tVB_Format = SimpleDateFormat(myFormat, Locale.US)
        requireView().findViewById<EditText>(R.id.oet11list_date).setText(Editable.Factory.getInstance().newEditable(tVB_Format.format(cal.time)))

        CLog.C_WRIxLog(javaClass,1,"C_SETxUpdateDateInView time ${cal.time}")
    }

    /**
     * The union takes temporary headers from other POS codes in this branch, main headers from
     * this POS, and rows from CVB.tVB_TmpSalHD with FTXshStaDoc '1'. UNION drops rows that are
     * identical in all nine columns. The LIKE prefix lets yyyy-MM-dd match any time on that day,
     * and single quotes in the text are doubled. For pnType 1 it adds type 9 with FNXshStaRef not
     * '2'. Otherwise it adds type 1 plus a refund filter chosen by CVB.nVB_Refun (1 or 2 checks
     * FTXshStaRefund, 3 checks FNXshStaRef, anything else adds nothing). Rows are ordered by
     * document number, descending.
     */
    fun C_GETxGetData(){
        aC_List.clear()
        aC_List = CVB.oVB_AdaDB.getAll(CmlRBList::class.java, ("\n" +
                "            SELECT HD.FTXshDocNo AS otbTitleDocNo, HD.FDXshDocDate AS otbTitleDatetime, HD.FTPosCode AS otbTitlePos, HD.FCXshGrand AS otbTitleAmount\n" +
                "            FROM( \n" +
                "                SELECT FTBchCode,FTXshDocNo,FDXshDocDate,FTPosCode,FCXshGrand,FNXshDocType,FTXshStaRefund,FNXshStaRef,FDCreateOn\n" +
                "                FROM TPSTSalHDTmp \n" +
                "                WHERE FTBchCode = '${CVB.tVB_BchCode}' AND FTPosCode != '${CVB.tVB_PosCode}' \n" +
                "                UNION\n" +
                "\n" +
                "                SELECT FTBchCode, FTXshDocNo,FDXshDocDate,FTPosCode,FCXshGrand,FNXshDocType,FTXshStaRefund,FNXshStaRef,FDCreateOn\n" +
                "                FROM TPSTSalHD \n" +
                "                WHERE FTBchCode = '${CVB.tVB_BchCode}' AND FTPosCode = '${CVB.tVB_PosCode}'\n" +
                "                UNION\n" +
                "\n" +
                "                SELECT FTBchCode,FTXshDocNo,FDXshDocDate,FTPosCode,FCXshGrand,FNXshDocType,FTXshStaRefund,FNXshStaRef,FDCreateOn\n" +
                "                FROM ${CVB.tVB_TmpSalHD}\n" +
                "                WHERE FTBchCode = '${CVB.tVB_BchCode}' AND FTXshStaDoc = '1'\n" +
                "            ) HD\n" +
                "            WHERE HD.FTBchCode = '${CVB.tVB_BchCode}' \n" +
                "            AND HD.FDXshDocDate LIKE '${requireView().findViewById<EditText>(R.id.oet11list_date).text.toString().replace("'", "''")}%'\n" +
                "        ").trimIndent()+((if(pnType == 1) "   AND FNXshDocType = 9\nAND FNXshStaRef != '2'" else "AND FNXshDocType = 1${if(CVB.nVB_Refun == 1 || CVB.nVB_Refun == 2) " AND FTXshStaRefund != '2' " else if(CVB.nVB_Refun == 3) " AND FNXshStaRef != '2' " else ""}"))+" ORDER BY HD.FTXshDocNo DESC")
        CLog.C_WRIxLog(javaClass,1,"C_GETxGetData Item size ${aC_List.size}")
        // Only logs each amount, and a failed read is logged without stopping the loop.
        aC_List.forEach {
            try {
                Log.d("test","C_GETxGetData: "+it.otbTitleAmount)
            }catch (e:Exception){
                CLog.C_WRIxLog(javaClass,3,"C_GETxGetData $e")
                Log.d("testf","C_GETxGetData: select fail $e")
            }
        }
        // A new adapter is built on each load, and oC_SelectItem is not reset here, so a row
        // chosen earlier stays the one confirm sends.
        requireView().findViewById<RecyclerView>(R.id.orv11rb_list).adapter =  C11ReturnBillListAdapter(aC_List,object: C11ReturnBillListAdapter.C11RBListAdapterListener{
            override fun onSelected(poItem: CmlRBList) {
                oC_SelectItem = poItem
            }
        },context!!)
        // This overwrites whatever was typed with ptDocNo on every reload.
        requireView().findViewById<EditText>(R.id.oetCNSearch).setText(ptDocNo)
        // A full document number was passed in: search for it right away
        if(ptDocNo.length == 20) requireView().findViewById<ImageButton>(R.id.oibCNCenter).callOnClick()
    }

    /**
     * Always filters the full aC_List, not the previous result. Matching is a case-insensitive
     * substring test on POS code or document number, so "0012" matches any document number
     * containing it. Empty text, which can arrive through Enter, keeps every row.
     */
    private fun C_SCHxSearch(){
        val tVB_Text = requireView().findViewById<EditText>(R.id.oetCNSearch).text.toString()
        val aC_ListFilter = aC_List.filter{
            it.otbTitlePos.contains(tVB_Text, true)
                    || it.otbTitleDocNo.contains(tVB_Text, true)
        }
        CLog.C_WRIxLog(javaClass,1,"C_SCHxSearch search item size ${aC_ListFilter.size}")
        requireView().findViewById<RecyclerView>(R.id.orv11rb_list).adapter =  C11ReturnBillListAdapter(aC_ListFilter as ArrayList<CmlRBList>,object: C11ReturnBillListAdapter.C11RBListAdapterListener{
            override fun onSelected(poItem: CmlRBList) {
                oC_SelectItem = poItem
            }
        },context!!)
    }

    /**
     * onCheck receives null when leaving by back and the selected row on confirm, together with
     * the date field's current text.
     */
    interface CRBListListener{
        fun onCheck(poItem:CmlRBList?,poDate:String)
    }
}
