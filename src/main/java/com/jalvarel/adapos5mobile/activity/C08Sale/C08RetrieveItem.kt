/*
 * Shows a list of held bills passed in through the fragment arguments and lets the user filter
 * them and pick one to retrieve. newInstance packs the list under "CheckList", and onViewCreated
 * wires the buttons before reading that list back into the RecyclerView. The adapter's selection
 * callback stores a document number and a sequence. The check button copies these into CVB and
 * calls C08RetrieveBill.C_INSxRetrieveBill. Search matches in memory and without regard to case,
 * and empty search text brings back the full held list.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.CmlCheckHoldBill
import com.jalvarel.adapos5mobile.model.CmlDTTEMP
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Cart
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CVB

class C08RetrieveItem : Fragment(), View.OnClickListener {

    var bC_FlagSearch : Boolean = false
    /**
     * nC_RetSeq and tC_RtDocNo hold the last row picked; while tC_RtDocNo is still empty, the
     * check button does nothing.
     */
    var nC_RetSeq : Int = 0
    var aoC_List : ArrayList<cmlPdt_Cart> = arrayListOf()
    var aoC_HoldList : ArrayList<CmlCheckHoldBill> = arrayListOf()
    var tC_RtDocNo : String = ""
    var aoC_BillList : ArrayList<CmlCheckHoldBill> = arrayListOf()
    /**
     * Database handle used only by C_GEToRetrieveList in this class.
     */
    var oC_CAdaDB = CVB.oVB_AdaDB

    /**
     * Companion fields are shared by every instance of this fragment, not kept per screen.
     */
    companion object{
        var nC_Flag : Int = 0
        var aoC_DTTEMP : ArrayList<CmlDTTEMP> = arrayListOf()
    }

    /**
     * This is an instance method, so callers need an existing C08RetrieveItem to build a new one;
     * each list element must be serializable to fit in the Bundle.
     */
    fun newInstance(paoCheckList : ArrayList<CmlCheckHoldBill>) : C08RetrieveItem{
        var oItem : C08RetrieveItem = C08RetrieveItem()
        var oBundle : Bundle = Bundle()
        oBundle.putSerializable("CheckList",paoCheckList)
        oItem.arguments = oBundle
        return oItem
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.w08_retrieve_item, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup Fragment layout.
        C_SETxInitial()

        try{
            // If the arguments hold no list, the cast throws, the catch swallows it, and the
            // screen stays empty with aoC_HoldList empty.
            var oCheckList = arguments?.getSerializable("CheckList") as ArrayList<CmlCheckHoldBill>
            aoC_HoldList = oCheckList

            C_RCVxRecycleView(aoC_HoldList)
        }catch (e : Exception ){
            e.message
        }
    }

    override fun onClick(poView : View?) {
        when(poView?.id){
            R.id.oibCNLeft ->{
                // Pops the top back-stack entry and returns to the previous screen.
                fragmentManager!!.popBackStack()
            }
            R.id.oibCNCenter ->{
                // Empty search text restores the full held list; any other text filters it.
                if(view!!.findViewById<EditText>(R.id.oetCNSearch).text.toString() == ""){
                    C_RCVxRecycleView(aoC_HoldList)
                }else{
                    C_SCHxSearch()
                }
            }
            R.id.oibCNChk ->{
                if(tC_RtDocNo != ""){
                    var oC_RetBill = C08RetrieveBill(context!!)
                    // The sequence and document number are stored in CVB before the retrieve call
                    // is made.
                    CVB.nVB_RetSeq = nC_RetSeq
                    CVB.tVB_RetrieveDoc = tC_RtDocNo

                    oC_RetBill.C_INSxRetrieveBill()
                }
            }
        }
    }

    fun C_SETxInitial(){
        view!!.findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)
        view!!.findViewById<ImageButton>(R.id.oibCNChk).setImageResource(R.drawable.pcn_check_32)
        view!!.findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener(this)
        view!!.findViewById<ImageButton>(R.id.oibCNChk).setOnClickListener(this)
        view!!.findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener(this)
        view!!.findViewById<EditText>(R.id.oetCNSearch).hint = getText(R.string.t08pausebill)
        view!!.findViewById<RecyclerView>(R.id.orv08retrieveitem).addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        // Only key-up events are handled. Back defers to the activity, while Enter searches, or
        // restores the full list when the box is empty.
        view!!.findViewById<EditText>(R.id.oetCNSearch).setOnKeyListener { v, keyCode, event ->
            when(event.action){
                KeyEvent.ACTION_UP ->{
                    try{
                        when(keyCode){
                            KeyEvent.KEYCODE_BACK->{
                                activity?.onBackPressed()
                            }
                            KeyEvent.KEYCODE_ENTER ->{
                                if(view?.findViewById<EditText>(R.id.oetCNSearch)!!.text.toString() != ""){
                                    C_SCHxSearch()
                                }else{
                                    C_RCVxRecycleView(aoC_HoldList)
                                }
                            }
                        }
                    }catch (e : Exception){
                        e.message?.let { Log.e("Fail", it) }
                    }

                    // Every key-up is reported as handled, including keys other than Back and
                    // Enter; all other actions return false.
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Each call builds a new adapter with selection -1, so no row is highlighted. tC_RtDocNo and
     * nC_RetSeq are not cleared, so the last pick stays in effect after the list is replaced.
     */
    fun C_RCVxRecycleView(paoList : ArrayList<CmlCheckHoldBill> ){
        view!!.findViewById<RecyclerView>(R.id.orv08retrieveitem).layoutManager = LinearLayoutManager(context)
        CLog.C_WRIxLog(javaClass, 1, "C_RCVxRecycleView Item list " + paoList.size)
        view!!.findViewById<RecyclerView>(R.id.orv08retrieveitem).adapter = C08RetrieveItem_Adapter(paoList,-1, object : C08RetrieveItem_Adapter.C08RTLinsnter{
            override fun onSelected(ptDocNo: String, pnSeq: Int) {
                tC_RtDocNo = ptDocNo
                nC_RetSeq = pnSeq

                CLog.C_WRIxLog(javaClass, 1, "C_RCVxRecycleView selected "+ptDocNo+" "+pnSeq)
            }
        },context!!)
        view!!.findViewById<RecyclerView>(R.id.orv08retrieveitem).setHasFixedSize(true)
    }

    fun C_GEToRetrieveList(ptFilter : String){
        // Quotes are doubled so the filter stays inside the SQL string literal
        var oC_BillWhere = "SELECT FNHldNo, FTXshDocNo, FDXshDocDate, FTCstCode, FCXshGrand," +
                "FTXshDisChgTxt FROM TPSTHoldHD WHERE FTXshDisChgTxt LIKE '%" + ptFilter.replace("'", "''") + "%'"
        // The matching hold headers replace aoC_BillList but not aoC_HoldList, so a later empty
        // search still restores the original list.
        aoC_BillList =  oC_CAdaDB.getAll(CmlCheckHoldBill::class.java, oC_BillWhere)

        C_RCVxRecycleView(aoC_BillList)
    }

    fun C_SCHxSearch(){
        var tFilter : String = view!!.findViewById<EditText>(R.id.oetCNSearch).text.toString()
        try {
            var oResult : ArrayList<CmlCheckHoldBill> = arrayListOf()
            for(oItem in aoC_HoldList){
                // A match in either the discount text or the document number keeps the bill; for
                // example, filter "ab" matches document "XAB01".
                if(oItem.FTXshDisChgTxt.contains(tFilter,true) || oItem.FTXshDocNo.contains(tFilter,true)){
                    oResult.add(oItem)
                }
            }
            CLog.C_WRIxLog(javaClass, 1, "C_SCHxSearch array item "+oResult.size)
            C_RCVxRecycleView(oResult)
        }catch (e : Exception){
            Log.d("test", "C_SCHxSearch: "+e)}
    }

    /**
     * Turns a String into an Editable, the type an EditText's text property uses.
     */
    fun String.toEditable(): Editable{
        return Editable.Factory.getInstance().newEditable(this)
    }
}
