/*
 * Shows a searchable list of tax addresses read from the local database, lets the user select at
 * most one entry, and passes the selected entry to the target fragment's callback on confirm. A
 * Main-dispatcher coroutine started in onViewCreated reads the rows on the IO dispatcher, converts
 * them to CTaxIdList items and stores them in oState. It then binds the list to the RecyclerView
 * and wires the listeners. oState is replaced through copy whenever the search text or the
 * selection changes. Search rebuilds the adapter over a filtered subset, and taps in that subset
 * are mapped back to the full list. The back key, the left button and the check button all show
 * the tabs again and pop the back stack.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.C48SearchTaxID

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.C48Callback
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.C48Listener
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.C48TaxIDState
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.CTaxIdList
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.tabview2.C48Tabview2Fragment
import com.jalvarel.adapos5mobile.model.CTCNMTaxAddress_L
import com.jalvarel.adapos5mobile.utilities.CVB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class C48SearchTaxID : Fragment() {
    private lateinit var c48Listener: C48Listener
    var oListener: C48Callback? = null
    private lateinit var oState : C48TaxIDState
    private var oLoadJob: Job? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (targetFragment !is C48Callback) {
            throw RuntimeException("$context must implement C48SearchCallback")
        }
        oListener = targetFragment as? C48Callback
        val c48Tabview2 = targetFragment as C48Tabview2Fragment
        c48Listener = c48Tabview2.c48Listener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.w48tax_id, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        oState = C48TaxIDState()

        // The job is kept so onDestroyView can cancel it. The list is loaded before the views are
        // bound, and the listeners are added last, so search always filters a filled list.
        oLoadJob = CoroutineScope(Dispatchers.Main).launch {
            oState.bLoading = true
            C_GETxTaxListDB()
            C_SETxState()
            C_SETxEvent()
            oState.bLoading = false
        }
    }

    override fun onDestroyView() {
        oLoadJob?.cancel()
        super.onDestroyView()
    }

    private fun C_SETxState() {
        requireView().findViewById<EditText>(R.id.oet48TaxSearch).setText(oState.tTaxSearch)
        val oLinearLayoutMng = LinearLayoutManager(requireContext())
        // Positions passed to this callback index the full list, which is the list this adapter
        // shows.
        val oTaxLisAdapter = C48SearchTaxID_Adapter(oState.aoTaxIdList) { selectedPosition ->
            C_SETxSelectTaxItem(selectedPosition)
        }
        requireView().findViewById<RecyclerView>(R.id.orv48taxlist).layoutManager = oLinearLayoutMng
        requireView().findViewById<RecyclerView>(R.id.orv48taxlist).adapter = oTaxLisAdapter

        //loading
        if (oState.bLoading){
            requireView().findViewById<LinearLayout>(R.id.c48taxidloading).visibility = View.VISIBLE
        }else{
            requireView().findViewById<LinearLayout>(R.id.c48taxidloading).visibility = View.GONE
        }
    }

    private fun C_SETxEvent() {
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                c48Listener.visibleTab(true)
                fragmentManager?.popBackStack()
            }
        }
        // Registering with this fragment as the lifecycle owner ties the back handler to the
        // fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        // The selected item, if any, is handed to the callback before the screen closes.
        requireView().findViewById<ImageButton>(R.id.oib48TaxChk).setOnClickListener {
            C_SETxClickCheck()
            c48Listener.visibleTab(true)
            fragmentManager?.popBackStack()
        }

        requireView().findViewById<ImageButton>(R.id.oib48TaxLeft).setOnClickListener {
            c48Listener.visibleTab(true)
            fragmentManager?.popBackStack()
        }

        requireView().findViewById<EditText>(R.id.oet48TaxSearch).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The query is kept in state because C_SETxState writes it back into this
                // EditText. Once this watcher is registered, that setText fires the watcher again,
                // so the list is re-filtered after each selection.
                oState = oState.copy(tTaxSearch = s.toString())
                val filteredList = C_GETxFilterTaxList(s.toString())
                C_SETxUpdateAdapterWithFilteredData(filteredList)
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Matching is a case-insensitive substring test on five fields. For example, "bk" matches a
     * name "BKK Co". An empty query matches every item, so clearing the search shows the full
     * list.
     */
    private fun C_GETxFilterTaxList(ptQuery: String): List<CTaxIdList> {
        val filteredTaxList = ArrayList<CTaxIdList>()
        for (item in oState.aoTaxIdList) {
            if (item.tTaxName.contains(ptQuery, true)
                || item.tTaxID.contains(ptQuery, true)
                || item.tTaxTel.contains(ptQuery, true)
                || item.tTaxFax.contains(ptQuery, true)
                || item.tTaxAddress.contains(ptQuery, true)) {
                filteredTaxList.add(item)
            }
        }
        return filteredTaxList
    }

    private fun C_SETxUpdateAdapterWithFilteredData(poFilteredData: List<CTaxIdList>) {
        // The filtered list holds the same objects as the full list, so the tapped item is found
        // by reference (===) to get its full-list index.
        val oTaxLisAdapter = C48SearchTaxID_Adapter(poFilteredData) { selectedPosition ->
            C_SETxSelectTaxItem(oState.aoTaxIdList.indexOfFirst { it === poFilteredData[selectedPosition] })
        }
        requireView().findViewById<RecyclerView>(R.id.orv48taxlist).adapter = oTaxLisAdapter
    }

    /**
     * The query runs on the IO dispatcher. FDCreateOn DESC orders the rows newest first.
     */
    private suspend fun C_GETxTaxListDB() {
        withContext(Dispatchers.IO) {
            val aoTaxIDL = CVB.oVB_AdaDB.getAll(
                CTCNMTaxAddress_L::class.java,
                "SELECT * FROM TCNMTaxAddress_L\n" +
                        "ORDER BY FDCreateOn DESC"
            )
            // When the table has no rows, the method returns early. The state keeps its initial
            // list and loading ends.
            if (aoTaxIDL.size <= 0) {
                oState.bLoading = false
                return@withContext
            }
            // The list is sized up front, with one item per database row.
            val aoVB_TaxIdList = ArrayList<CTaxIdList>(aoTaxIDL.size)

            for (oTaxListDB in aoTaxIDL) {
                aoVB_TaxIdList.add(
                    CTaxIdList(
                        tTaxID = oTaxListDB.FTAddTaxNo,
                        tTaxName = oTaxListDB.FTAddName,
                        tTaxTel = oTaxListDB.FTAddTel,
                        tTaxFax = oTaxListDB.FTAddFax,
                        tTaxBranch = oTaxListDB.FTAddStaBchCode,
                        tTaxAddress = oTaxListDB.FTAddV2Desc1,
                        tTaxAddress2 = oTaxListDB.FTAddV2Desc2
                    )
                )
            }
            // The new state is assigned on the Main dispatcher, where the UI code reads oState.
            withContext(Dispatchers.Main) {
                oState = oState.copy(aoTaxIdList = aoVB_TaxIdList)
            }
            oState.bLoading = false
        }
    }

    /**
     * Tapping the selected item clears every selection. Tapping any other item clears all the
     * others and selects it, so at most one item is ever selected.
     */
    private fun C_SETxSelectTaxItem(pnSelectIndex: Int){
        // toMutableList copies only the list, not its items. Setting bSelect therefore changes the
        // same objects that any filtered adapter holds.
        val aTaxIdList = oState.aoTaxIdList.toMutableList()
        if (aTaxIdList[pnSelectIndex].bSelect){
            aTaxIdList.forEach { it.bSelect = false }
        }else{
            aTaxIdList.forEach { it.bSelect = false }
            aTaxIdList[pnSelectIndex].bSelect = true
        }
        oState = oState.copy(aoTaxIdList = aTaxIdList)
        // The adapter is rebuilt over the full list so it shows the new selection state.
        C_SETxState()
    }

    private fun C_SETxClickCheck(){
        // The first item with bSelect set is sent. When nothing is selected, the callback is not
        // called.
        val item = oState.aoTaxIdList.firstOrNull { it.bSelect }
        item?.let {
            oListener?.C_GETxSelectTaxID(it)
        }
    }
}
