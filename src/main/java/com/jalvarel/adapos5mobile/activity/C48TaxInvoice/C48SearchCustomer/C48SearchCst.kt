/*
 * Runs a customer search screen for tax invoices and hands the chosen customer back to the
 * fragment that opened it. The search fields are copied into an immutable state object on every
 * keystroke. A search runs a loader off the main thread, then stores its result list in that
 * state. Redraws always rebuild the views from the state object alone. Tapping a row toggles a
 * single selection, and the check button passes the first selected customer to the target
 * fragment's callback before popping the back stack and showing the tabs again.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.C48SearchCustomer

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.C48Callback
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.C48CancelTax.C48CancelTax
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.C48Listener
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.C48TaxSearchCustomerState
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.CTaxInvidceCstList
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.tabview2.C48Tabview2Fragment
import com.jalvarel.adapos5mobile.utilities.CLog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class C48SearchCst : Fragment(){

    /**
     * Holds all screen data and is replaced through copy on each change; the only in-place change
     * is the bSelect flag on list items.
     */
    private lateinit var oState         : C48TaxSearchCustomerState
    var oListener                       : C48Callback? = null
    private lateinit var c48Listener    : C48Listener
    /**
     * Kept so onDestroyView can cancel the most recently started search.
     */
    private var oSearchJob              : Job? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching with no target fragment, or one that is not a C48Callback, throws here. The
        // tab listener is then read from the target, which must be a C48Tabview2Fragment or a
        // C48CancelTax, or the cast throws.
        if (targetFragment !is C48Callback) {
            throw RuntimeException(context.toString() + " must implement C48SearchCallback")
        }
        oListener = if(targetFragment is C48Callback){
            (targetFragment as C48Callback)
        }else{
            null
        }

        // ------------------- Tab ------------------
        c48Listener         = (targetFragment as? C48Tabview2Fragment)?.c48Listener
            ?: (targetFragment as C48CancelTax).c48Listener

    }

    /**
     * Only inflates the layout; views are filled and wired in onViewCreated once requireView() can
     * be used.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.w48customer_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new empty state is made each time the view is created, so earlier inputs and results
        // do not carry over to a recreated view.
        oState                  = C48TaxSearchCustomerState()
        C_SETxState()
        C_SETxEvent()
    }

    override fun onDestroyView() {
        // Cancelling here stops a pending search from redrawing views that are already gone.
        oSearchJob?.cancel()
        oSearchJob = null
        super.onDestroyView()
    }

    /**
     * Pushes every state field into the views. Setting the text makes the watchers copy the same
     * value back, which leaves the state unchanged. On the first call from onViewCreated, no
     * watchers are registered yet, because C_SETxEvent runs after this.
     */
    private fun C_SETxState(){
        requireView().findViewById<EditText>(R.id.oet48csttel).setText(oState.tCstPhoneNo)
        requireView().findViewById<EditText>(R.id.oet48cstid).setText(oState.tCstId)
        requireView().findViewById<EditText>(R.id.oet48cstname).setText(oState.tCstName)
        requireView().findViewById<EditText>(R.id.oet48cstcode).setText(oState.tCstCode)
        requireView().findViewById<EditText>(R.id.oet48cstmem).setText(oState.tCstMemID)
        requireView().findViewById<EditText>(R.id.oet48csttax).setText(oState.tCstTaxID)

        val oLayoutManager      = LinearLayoutManager(requireContext())
        // A new adapter is built on every redraw; row taps come back as an index through
        // C_SETxSelectCstItem.
        val oC48SearchCstAdapter = C48SearchCst_Adapter(oState.aoCstList, ::C_SETxSelectCstItem)
        requireView().findViewById<RecyclerView>(R.id.orv48customer).layoutManager  = oLayoutManager
        requireView().findViewById<RecyclerView>(R.id.orv48customer).adapter        = oC48SearchCstAdapter

        // The loading overlay follows bLoading, which C_GETxCustomer sets before the search and
        // clears after it.
        if(oState.bLoading){
            requireView().findViewById<LinearLayout>(R.id.c48taxcstloading).visibility = View.VISIBLE
        }else{
            requireView().findViewById<LinearLayout>(R.id.c48taxcstloading).visibility = View.GONE
        }
    }

    private fun C_SETxEvent(){
        // The system back press does the same as the left button: it shows the tabs again and pops
        // this fragment.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                c48Listener.visibleTab(true)
                fragmentManager?.popBackStack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

        requireView().findViewById<Button>(R.id.ocm48searchcst).setOnClickListener {
            C_GETxCustomer()
        }
        // The screen closes even when no customer is selected, in which case no callback is made.
        requireView().findViewById<ImageButton>(R.id.oib48Chk).setOnClickListener {
            C_SETxClickCheck()
            c48Listener.visibleTab(true)
            fragmentManager?.popBackStack()
        }
        requireView().findViewById<ImageButton>(R.id.oib48Left).setOnClickListener {
            c48Listener.visibleTab(true)
            fragmentManager?.popBackStack()
        }

        // Each watcher replaces just its own field, so the state always matches what is typed when
        // a search starts.
        requireView().findViewById<EditText>(R.id.oet48csttel).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                oState  = oState.copy(tCstPhoneNo = s.toString())
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        requireView().findViewById<EditText>(R.id.oet48cstid).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                oState  = oState.copy(tCstId = s.toString())
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        requireView().findViewById<EditText>(R.id.oet48cstname).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                oState  = oState.copy(tCstName = s.toString())
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        requireView().findViewById<EditText>(R.id.oet48cstcode).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                oState  = oState.copy(tCstCode = s.toString())
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        requireView().findViewById<EditText>(R.id.oet48cstmem).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                oState  = oState.copy(tCstMemID = s.toString())
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        requireView().findViewById<EditText>(R.id.oet48csttax).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                oState  = oState.copy(tCstTaxID = s.toString())
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Runs on the main thread: it shows the overlay, waits for the loader on IO, then redraws. A
     * success replaces the list, for example three rows with none selected. A failure keeps the
     * old list, clears loading and shows an alert.
     */
    private fun C_GETxCustomer(){
        oSearchJob = CoroutineScope(Dispatchers.Main).launch {
            oState  = oState.copy(bLoading = true)
            C_SETxState()
            val result  = C_GETxCustomerAPI(oState)
            // getOrNull() is non-null here because the result succeeded.
            if(result.isSuccess){
                oState  = oState.copy(
                    aoCstList   = result.getOrNull()!!,
                    bLoading    = false
                )
                C_SETxState()
            }
            // Only a failed Result has an exception, so this branch and the success branch never
            // both run.
            if(result.exceptionOrNull() != null){
                oState  = oState.copy(bLoading = false)
                C_ALTxMSG(getString(R.string.wcnnotcustomer))
                C_SETxState()
            }
        }
    }

    private suspend fun C_GETxCustomerAPI(poState: C48TaxSearchCustomerState): Result<List<CTaxInvidceCstList>>{
        // The loader is built from the state as it stood when the search started, and it runs as
        // the block on the IO dispatcher.
        return withContext(Dispatchers.IO, C48SearchCstCustomerApiLoader(poState))
    }

    /**
     * Keeps at most one row selected. With three rows and row 1 selected, tapping row 1 clears
     * every flag. Tapping row 2 instead clears every flag and then sets row 2. The items are the
     * same objects as in the old list, so the flags change there as well.
     */
    private fun C_SETxSelectCstItem(poSelectIndex: Int){
        val oTempList   = oState.aoCstList.toMutableList()
        if(oTempList[poSelectIndex].bSelect){
            oTempList.forEach { it.bSelect  = false }
        }else{
            oTempList.forEach { it.bSelect  = false }
            oTempList[poSelectIndex].bSelect    = true
        }
        oState      = oState.copy(aoCstList = oTempList)
        C_SETxState()
    }

    private fun C_SETxClickCheck(){
        var oSelectCst  : CTaxInvidceCstList? = null
        // Take the first selected customer
        for (oCst in oState.aoCstList) {
            if(oCst.bSelect){
                oSelectCst  = oCst
                break
            }
        }
        // Nothing selected means the callback is skipped.
        if(oSelectCst == null){
            return
        }
        oListener?.C_GETxSelectCustomer(oSelectCst)
    }

    /**
     * Shows an error dialog with a custom title and one accept button that closes it. The message
     * is also logged at level 3.
     */
    private fun C_ALTxMSG(ptMsg: String){
        val builder         = AlertDialog.Builder(context)
        val tchk            = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        tchk.findViewById<TextView>(R.id.tvWcnTitie).text = getString(R.string.wcnError)
        builder.setCustomTitle(tchk)
        builder.setMessage(ptMsg)
        CLog.C_WRIxLog(javaClass, 3,"C_ALTxMSG $ptMsg")
        builder.setCancelable(true)
        builder.setPositiveButton(R.string.wcnAccept){ dialog, _ ->
            dialog.cancel()
        }
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }
}
