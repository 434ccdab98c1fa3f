/*
 * Shows a single-choice list of credit-note reasons loaded from the local database and hands the
 * chosen reason to the target fragment. onViewCreated picks a reason group from the "checkcancel"
 * argument, C_GETxDataReason fills the state with that group's reasons, and C_SETxState binds the
 * state's list to the RecyclerView. Each row tap goes through C_SETxSelectCstItem, which copies
 * the state and rebinds it. The back key, the left button and the confirm button all show the tabs
 * again through c48Listener and then pop the back stack; only confirm reports the selection
 * through oListener.C_GETxRsn. The caller must set a target fragment before this fragment
 * attaches.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.C48CreditNoteReason

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.C48Callback
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.C48CancelTax.C48CancelTax
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.C48Listener
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.C48CreditNoteReasonState
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.CReasonList
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.tabview2.C48Tabview2Fragment
import com.jalvarel.adapos5mobile.model.TaxInvoice.C48Rsn
import com.jalvarel.adapos5mobile.utilities.CVB

class C48CreditNoteReason : Fragment() {

    /**
     * Replaced by a copy on each change instead of being reassigned field by field, though the
     * bSelect flags inside its items are mutated directly.
     */
    private lateinit var oState: C48CreditNoteReasonState
    var oListener: C48Callback? = null
    private var bC_Cancel = false
    private lateinit var c48Listener: C48Listener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without a target fragment that implements C48Callback, attaching throws a
        // RuntimeException.
        if (targetFragment is C48Callback) {
            oListener = targetFragment as? C48Callback
        } else {
            throw RuntimeException("$context must implement C48SearchCallback")
        }
        // Falls back to the cancel-tax screen when the tab view has no listener
        c48Listener = (targetFragment as? C48Tabview2Fragment)?.c48Listener
            ?: (targetFragment as C48CancelTax).c48Listener
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{
        return inflater.inflate(R.layout.w48_credit_note_reason, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The reason group code for the query is "018" unless checkcancel is 1, when it is "017";
        // with no arguments checkCancel is null and "018" stays.
        var cRsg = "018"
        val checkCancel = arguments?.getInt("checkcancel")
        if(checkCancel == 1){
            bC_Cancel = true
            cRsg = "017"
        }
        // The state must exist before C_GETxDataReason copies it and C_SETxState reads it.
        oState = C48CreditNoteReasonState()
        C_GETxDataReason(cRsg)
        C_SETxState()
        C_SETxEvent()
    }
    /**
     * Joins reason names to reasons filtered by group code, and getAll maps each row onto C48Rsn.
     */
    fun C_GETxDataReason(ptRsg: String){
        val oC48Rsn = CVB.oVB_AdaDB.getAll(C48Rsn::class.java,
            """
            SELECT TCNMRsn_L.FTRsnCode, TCNMRsn_L.FTRsnName
            FROM TCNMRsn_L
            INNER JOIN TCNMRsn ON TCNMRsn_L.FTRsnCode = TCNMRsn.FTRsnCode
            WHERE TCNMRsn.FTRsgCode = '$ptRsg'
        """.trimIndent())
        // On an empty result the state keeps the reason list that C48CreditNoteReasonState starts
        // with.
        if(oC48Rsn.size > 0){
            val olist: MutableList<CReasonList> = arrayListOf()
            oC48Rsn.forEach { it ->
                olist.add(CReasonList(
                    it.FTRsnCode,
                    it.FTRsnName
                ))
            }
            oState = oState.copy(
                aoReasonList = olist
            )
        }

    }
    /**
     * Toggles a single selection: with rows 0 to 2 and row 1 selected, tapping 1 leaves none
     * selected, and tapping 2 leaves only 2 selected. toMutableList copies the list but not the
     * CReasonList objects, so the old state's items see the flag changes too.
     */
    private fun C_SETxSelectCstItem(poSelectIndex :Int){
        val newItems = oState.aoReasonList.toMutableList()
        if(newItems[poSelectIndex].bSelect == true){
            newItems.forEach { it.bSelect = false }
        }else{
            newItems.forEach { it.bSelect = false }
            newItems[poSelectIndex].bSelect = true
        }

        oState = oState.copy(
            aoReasonList = newItems
        )
        C_SETxState()
    }

    /**
     * Creates a new layout manager and adapter on each call, so every row redraws with its current
     * colours.
     */
    fun C_SETxState(){
        val oVBLayoutManager = LinearLayoutManager(requireContext())
        val oVBAdapter = C48CreditNoteReason_Adapter(oState.aoReasonList) { poItem ->
            C_SETxSelectCstItem(poItem)
        }
        requireView().findViewById<RecyclerView>(R.id.orv48credit_note_reason).layoutManager = oVBLayoutManager
        requireView().findViewById<RecyclerView>(R.id.orv48credit_note_reason).adapter = oVBAdapter
    }
    fun C_SETxEvent(){
        // Registered with this fragment as the lifecycle owner, so the dispatcher drops the
        // callback when the fragment is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                c48Listener.visibleTab(true)
                fragmentManager?.popBackStack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        requireView().findViewById<ImageButton>(R.id.oib48RsnLeft).setOnClickListener {
            c48Listener.visibleTab(true)
            fragmentManager?.popBackStack()
        }
        // The screen closes even when no reason is selected; in that case nothing is sent back.
        requireView().findViewById<ImageButton>(R.id.oib48RsnChk).setOnClickListener {
            C_SETxClickCheck()
            c48Listener.visibleTab(true)
            fragmentManager?.popBackStack()
        }
    }
    /**
     * Because of the toggling in C_SETxSelectCstItem, at most one item is selected, so taking the
     * first selected item is enough.
     */
    private fun C_SETxClickCheck(){
        val oSetSelect = oState.aoReasonList.firstOrNull { it.bSelect }

        if(oSetSelect == null){
            return
        }else{
            oListener?.C_GETxRsn(oSetSelect)
        }
    }

}
