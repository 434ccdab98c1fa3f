/*
 * Runs the customer and totals tab of a tax invoice: it shows a C48TaxInvoiceState in the form,
 * copies every edit and spinner choice back into that state, and on approval writes the combined
 * bills into the tax tables. The state is held by the parent C48TaxInvoice; onResume reads it from
 * there and onPause writes it back. Child screens open in the shared container with this fragment
 * as their target, and the C48Callback overrides fold chosen customers, tax IDs, reasons and
 * cancel data into the state. Each change replaces oState through copy, and C_SETxState then
 * redraws the whole form and sets which fields and buttons work. Saving asks for confirmation
 * first, then writes the tables in a fixed order, logs the changes and starts a sync.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.tabview2

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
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
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.C48Callback
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.C48CancelTax.C48CancelTax
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.C48CreditNoteReason.C48CreditNoteReason
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.C48Listener
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.C48SearchCustomer.C48SearchCst
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.C48SearchTaxID.C48SearchTaxID
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.C48TaxInvoice
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.C48TaxInvoice_Adapter
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.C48TaxSlip
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.C48CancelTaxState
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.C48TaxInvoiceState
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.CReasonList
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.CTaxIdList
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.CTaxInvidceCstList
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.data.mapper.toCTPSTSalHD
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.data.mapper.toCmlTPSTTaxDT
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.data.mapper.toCmlTPSTTaxDTDis
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.data.mapper.toCmlTPSTTaxHD
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.data.mapper.toCmlTPSTTaxHDCst
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.data.mapper.toCmlTPSTTaxHDDis
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.data.mapper.toCmlTPSTTaxRC
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.domain.TPSTSalDT
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.domain.TPSTSalHD
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.domain.TPSTSalHDCst
import com.jalvarel.adapos5mobile.controller.sync.CSyncData
import com.jalvarel.adapos5mobile.model.CTCNMTaxAddress_L
import com.jalvarel.adapos5mobile.model.TaxInvoice.CmlTPSTTaxHDAddress
import com.jalvarel.adapos5mobile.model.TaxInvoice.CmlTPSTTaxHDDocRef
import com.jalvarel.adapos5mobile.model.TaxInvoice.CmlTaxAddress
import com.jalvarel.adapos5mobile.model.TaxInvoice.remote.response.CDocRef
import com.jalvarel.adapos5mobile.utilities.CBusProvider
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB.nVB_Language
import com.jalvarel.adapos5mobile.utilities.CVB.oVB_AdaDB
import com.jalvarel.adapos5mobile.utilities.CVB.tVB_BchCode
import com.jalvarel.adapos5mobile.utilities.CVB.tVB_CstCode
import com.jalvarel.adapos5mobile.utilities.CVB.tVB_PosCode
import com.jalvarel.adapos5mobile.utilities.CVB.tVB_RteCode
import com.jalvarel.adapos5mobile.utilities.CVB.tVB_SaleDocNo
import com.jalvarel.adapos5mobile.utilities.CVB.tVB_ShfCode
import com.jalvarel.adapos5mobile.utilities.CVB.tVB_ShpCode
import com.jalvarel.adapos5mobile.utilities.CVB.tVB_TmpSalHD
import com.jalvarel.adapos5mobile.utilities.CVB.tVB_UsrCode
import com.jalvarel.adapos5mobile.utilities.CVB.tVB_WahCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext


private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class C48Tabview2Fragment : Fragment(), C48Callback {

    /**
     * Working copy of the invoice state. Each edit replaces it with a new copy, so a reference
     * taken earlier does not see later edits. onResume reloads it from the parent and onPause
     * hands it back.
     */
    var oState: C48TaxInvoiceState = C48TaxInvoiceState()
    /**
     * Snapshot of the form, taken by C_SETxDataCancel just before the cancel screen opens and
     * passed to that screen in its bundle.
     */
    private var oC_StateCancel: C48CancelTaxState = C48CancelTaxState()
    /**
     * Set from the parent in onResume. It hides the tab bar whenever a child screen replaces this
     * one, so nothing may use it before the first resume.
     */
    lateinit var c48Listener: C48Listener
    val oC_CSP = CSP()
    /**
     * Name of the per-POS sale header table, built from tVB_PosCode when the fragment is created.
     * C_SETxUpdateSalHD updates this table alongside TPSTSalHD.
     */
    var tC_SalHD: String = "TSHD" + tVB_PosCode

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.w48_fragment_tabview2, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the state from the parent on every resume, so coming back from a child screen
        // shows what the parent holds. The target fragment must be a C48TaxInvoice, or these casts
        // throw.
        oState = (targetFragment as C48TaxInvoice).oState
        c48Listener = targetFragment as C48TaxInvoice
        C_SETxState()
    }

    /**
     * Runs before the first onResume, so oState is still the default here. That is why the stored
     * person and HQ types are read straight from the parent; onResume later replaces the whole
     * state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Step 1: Initialize type items inside the controller
        val personTypeItems: List<Pair<Int, String>> = listOf(
            Pair(2, getString(R.string.t48_individual)),      // บุคคลธรรมดา
            Pair(1, getString(R.string.t48_juristic_person)) // นิติบุคคล
        )

        val headquarterItems: List<Pair<Int, String>> = listOf(
            Pair(1, getString(R.string.t48_headquarters)),
            Pair(2, getString(R.string.t48_branch))
        )

        // Step 2: Update C48TaxInvoiceState with the type items and the types the invoice holds
        oState = oState.copy(
            aPersontype = personTypeItems,
            nPersontype = (targetFragment as C48TaxInvoice).oState.nPersontype,
            aHQType = headquarterItems,
            nHQType = (targetFragment as C48TaxInvoice).oState.nHQType
        )

        // Step 3: Set up the adapters for spinners using the updated type items from the state
        // Each spinner row shows the label of its (code, label) pair
        val personTypeAdapter = object : ArrayAdapter<Pair<Int, String>>(
            requireContext(),
            android.R.layout.simple_spinner_item,
            oState.aPersontype
        ) {
            // A plain ArrayAdapter would show each Pair's toString, such as "(2, label)". These
            // overrides show only the label, while the item stays the whole pair so the selection
            // listener can read its code.
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(position, convertView, parent) as TextView
                view.text = getItem(position)?.second
                return view
            }

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getDropDownView(position, convertView, parent) as TextView
                view.text = getItem(position)?.second
                return view
            }
        }
        personTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<Spinner>(R.id.osp48persontype).apply {
            adapter = personTypeAdapter
            // Selects the row whose code matches the stored type. With no match indexOfFirst
            // returns -1, and coerceAtLeast turns that into row 0. For example, nPersontype 1
            // selects row 1, and an unknown code selects row 0, which holds code 2.
            setSelection(oState.aPersontype.indexOfFirst { it.first == oState.nPersontype }.coerceAtLeast(0))
        }

        val busPlaceAdapter = object : ArrayAdapter<Pair<Int, String>>(
            requireContext(),
            android.R.layout.simple_spinner_item,
            oState.aHQType
        ) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(position, convertView, parent) as TextView
                view.text = getItem(position)?.second
                return view
            }

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getDropDownView(position, convertView, parent) as TextView
                view.text = getItem(position)?.second
                return view
            }
        }
        busPlaceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        requireView().findViewById<Spinner>(R.id.osp48busplace).apply {
            adapter = busPlaceAdapter
            // Matches the HQ type the same way: nHQType 2 selects row 1, and a code not in the
            // list falls back to row 0.
            setSelection(oState.aHQType.indexOfFirst { it.first == oState.nHQType }.coerceAtLeast(0))
        }

        // Step 4: Initial state update and event setup
        C_SETxState()
        // Events are attached after the first redraw, so the setText calls in that redraw fire no
        // watchers yet. In later redraws they do fire, and each watcher writes the same text back
        // into oState.
        C_SETxEvent()
    }


    /**
     * Redraws the whole form from oState and decides which inputs and buttons are enabled. After
     * C_SETxEvent has run, each setText below fires that field's watcher, which copies the text
     * back into oState. The tax ID watcher also enables or greys Chk, and the approval branch
     * further down may then disable Chk again, because it runs later.
     */
    private fun C_SETxState() {
        requireView().findViewById<EditText>(R.id.oet48customer).setText(oState.tCustomer)
        requireView().findViewById<EditText>(R.id.oet48nameCustomer).setText(oState.tNameCustomer)
        requireView().findViewById<EditText>(R.id.oet48taxid).setText(oState.tTaxID)
        requireView().findViewById<EditText>(R.id.oet48branch).setText(oState.tBrance)
        requireView().findViewById<EditText>(R.id.oet48phoneNo).setText(oState.tPhoneNo)
        requireView().findViewById<EditText>(R.id.oet48faxNo).setText(oState.tFaxNo)
        requireView().findViewById<EditText>(R.id.oet48address1).setText(oState.tAddress1)
        requireView().findViewById<EditText>(R.id.oet48address2).setText(oState.tAddress2)
        requireView().findViewById<EditText>(R.id.oet48note).setText(oState.tNote)

        requireView().findViewById<TextView>(R.id.otv48sumtext).setText(oState.tSumText)
        requireView().findViewById<TextView>(R.id.otv48total).setText(oState.tTotal.toString())
        requireView().findViewById<TextView>(R.id.otv48disCha).setText(oState.tSumDisCha.toString())
        requireView().findViewById<TextView>(R.id.otv48totalDisCha).setText(oState.tTotalDisCha.toString())
        requireView().findViewById<TextView>(R.id.otv48totalTax).setText(oState.tTotalTax.toString())
        requireView().findViewById<TextView>(R.id.otv48subTotal).setText(oState.tSubTotal.toString())

        // The loading overlay reflects bLoading only at the moment of this redraw.
        if (oState.bLoading) {
            requireView().findViewById<LinearLayout>(R.id.c48taxloading)
                .setVisibility(View.VISIBLE)
        } else {
            requireView().findViewById<LinearLayout>(R.id.c48taxloading)
                .setVisibility(View.GONE)
        }

        // A new layout manager and a new adapter over aPtdListShow are attached on every redraw,
        // so the list always shows the current state's items.
        val oAdapter = LinearLayoutManager(requireContext())
        val oAdaPter = C48TaxInvoice_Adapter(oState.aPtdListShow)

        requireView().findViewById<RecyclerView>(R.id.orv48ptdList)
            .setLayoutManager(oAdapter)
        requireView().findViewById<RecyclerView>(R.id.orv48ptdList)
            .setAdapter(oAdaPter)

        // Person type code 2 (the individual entry) has no business place. The HQ spinner and
        // branch field are disabled and the branch text is cleared, which also empties tBrance
        // through the branch watcher.
        if(oState.nPersontype.toInt() == 2) {
            requireView().findViewById<Spinner>(R.id.osp48busplace).isEnabled = false
            requireView().findViewById<EditText>(R.id.oet48branch).isEnabled = false
            requireView().findViewById<EditText>(R.id.oet48branch).setText("")
        }else {
            requireView().findViewById<Spinner>(R.id.osp48busplace).isEnabled = true
            requireView().findViewById<EditText>(R.id.oet48branch).isEnabled = true
        }

        // Form fields stay editable only while the document is not approved and the doc type is
        // not 5. In that case Print and Cancel are greyed, but the tStatus block at the end sets
        // Cancel's final state.
        if (oState.bApproveDoc != true && oState.nSelectedDocTypeID != 5) {
            requireView().findViewById<EditText>(R.id.oet48nameCustomer).isEnabled = true
            requireView().findViewById<EditText>(R.id.oet48taxid).isEnabled = true
            requireView().findViewById<Spinner>(R.id.osp48persontype).isEnabled = true
            requireView().findViewById<EditText>(R.id.oet48phoneNo).isEnabled = true
            requireView().findViewById<EditText>(R.id.oet48faxNo).isEnabled = true
            requireView().findViewById<EditText>(R.id.oet48address1).isEnabled = true
            requireView().findViewById<EditText>(R.id.oet48address2).isEnabled = true
            requireView().findViewById<EditText>(R.id.oet48note).isEnabled = true

            requireView().findViewById<ImageButton>(R.id.oib48Prt)
                .setColorFilter(
                    PorterDuffColorFilter(
                        Color.GRAY,
                        PorterDuff.Mode.MULTIPLY
                    )
                );
            requireView().findViewById<ImageButton>(R.id.oib48Prt).setEnabled(false)
            requireView().findViewById<ImageButton>(R.id.oib48Cancel)
                .setColorFilter(
                    PorterDuffColorFilter(
                        Color.GRAY,
                        PorterDuff.Mode.MULTIPLY
                    )
                );
            requireView().findViewById<ImageButton>(R.id.oib48Cancel).setEnabled(false)

            requireView().findViewById<ImageButton>(R.id.oib48searchCustomer)
                .setClickable(true)
            requireView().findViewById<ImageButton>(R.id.oib48TaxID)
                .setClickable(true)
        } else {
            // ปิด
            requireView().findViewById<EditText>(R.id.oet48nameCustomer).isEnabled = false
            requireView().findViewById<EditText>(R.id.oet48taxid).isEnabled = false
            requireView().findViewById<Spinner>(R.id.osp48persontype).isEnabled = false
            // Unlike the editable branch, this branch also disables the HQ spinner whatever the
            // person type is.
            requireView().findViewById<Spinner>(R.id.osp48busplace).isEnabled = false
            requireView().findViewById<EditText>(R.id.oet48phoneNo).isEnabled = false
            requireView().findViewById<EditText>(R.id.oet48faxNo).isEnabled = false
            requireView().findViewById<EditText>(R.id.oet48address1).isEnabled = false
            requireView().findViewById<EditText>(R.id.oet48address2).isEnabled = false
            requireView().findViewById<EditText>(R.id.oet48note).isEnabled = false


            // Only an approved document locks Chk and the two search buttons and turns Print on.
            // For doc type 5 that is not yet approved, the fields are locked but the buttons keep
            // their previous state.
            if (oState.bApproveDoc) {// ห้ามกด chk
                requireView().findViewById<ImageButton>(R.id.oib48Chk)
                    .setColorFilter(
                        PorterDuffColorFilter(
                            Color.GRAY,
                            PorterDuff.Mode.MULTIPLY
                        )
                    );
                requireView().findViewById<ImageButton>(R.id.oib48Chk).setEnabled(false)
                requireView().findViewById<ImageButton>(R.id.oib48Chk).setClickable(false)
                //แต่ ให้กด cancel ได้
                requireView().findViewById<ImageButton>(R.id.oib48Cancel)
                    .setColorFilter(
                        PorterDuffColorFilter(
                            Color.WHITE,
                            PorterDuff.Mode.MULTIPLY
                        )
                    );
                requireView().findViewById<ImageButton>(R.id.oib48Cancel).setEnabled(true)
                requireView().findViewById<ImageButton>(R.id.oib48Prt)
                    .setColorFilter(
                        PorterDuffColorFilter(
                            Color.WHITE,
                            PorterDuff.Mode.MULTIPLY
                        )
                    );
                requireView().findViewById<ImageButton>(R.id.oib48Prt).setEnabled(true)

                requireView().findViewById<ImageButton>(R.id.oib48searchCustomer)
                    .setClickable(false)
                requireView().findViewById<ImageButton>(R.id.oib48TaxID)
                    .setClickable(false)
            }
        }

        // This last check overrides every earlier Cancel setting: Cancel is enabled exactly when
        // tStatus is true, which the save confirmation sets after writing.
        if (oState.tStatus == true) {// ถ้า status ยกเลิกให้ปุ่มกดได้
            requireView().findViewById<ImageButton>(R.id.oib48Cancel)
                .setColorFilter(
                    PorterDuffColorFilter(
                        Color.WHITE,
                        PorterDuff.Mode.MULTIPLY
                    )
                );
            requireView().findViewById<ImageButton>(R.id.oib48Cancel).setEnabled(true)
        } else {
            requireView().findViewById<ImageButton>(R.id.oib48Cancel)
                .setColorFilter(
                    PorterDuffColorFilter(
                        Color.GRAY,
                        PorterDuff.Mode.MULTIPLY
                    )
                );
            requireView().findViewById<ImageButton>(R.id.oib48Cancel).setEnabled(false)
        }

    }

    /**
     * Wires each button, spinner and text field of the current view. Handlers update oState by
     * copy and redraw through C_SETxState where the layout depends on the change. Child screens
     * replace the shared container and are added to the back stack, so Back returns here, and each
     * one hides the tab bar through c48Listener.
     */
    private fun C_SETxEvent() {
        // New document asks for confirmation, then pops this screen and posts the "TaxInvoice"
        // event on the bus.
        requireView().findViewById<ImageButton>(R.id.oib48Add).setOnClickListener {
            val builder = AlertDialog.Builder(context)
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.wcn_custom_title, null)
            val title = view.findViewById<TextView>(R.id.otvDlgShwTitle)
            title.setText(getString(R.string.t48_new_document))
            builder.setCustomTitle(view)
            builder.setMessage(getString(R.string.t48_alt_new_document))
            builder.setPositiveButton(
                R.string.wcnAccept,
                DialogInterface.OnClickListener { dialog, wich ->
                    fragmentManager?.popBackStack()
                    CBusProvider.getInstance().post("TaxInvoice")
                })
            builder.setNegativeButton(
                getString(R.string.wcncancel),
                DialogInterface.OnClickListener { dialog, which -> dialog.cancel() })
            val alert = builder.create()
            alert.show()
        }

        requireView().findViewById<ImageButton>(R.id.oib48Left).setOnClickListener() {
            fragmentManager?.popBackStack()
        }

        // Cancel asks for confirmation, then opens C48CancelTax with the cancel snapshot, the full
        // state and the search type as its arguments. C_SETxDataCancelTax is the callback that
        // takes cancel data back into the form.
        requireView().findViewById<ImageButton>(R.id.oib48Cancel).setOnClickListener {
            val builder = AlertDialog.Builder(context)
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.wcn_custom_title, null)
            val title = view.findViewById<TextView>(R.id.otvDlgShwTitle)
            title.setText(getString(R.string.t48_cancel))
            builder.setCustomTitle(view)
            builder.setMessage(getString(R.string.t48_alt_cancel))
            builder.setPositiveButton(
                R.string.wcnAccept,
                DialogInterface.OnClickListener { dialog, wich ->
                    C_SETxDataCancel()

                    val tax48 = C48CancelTax()

                    //set bundle
                    val bundle = Bundle()
                    bundle.putSerializable("datacancel", oC_StateCancel)
                    bundle.putSerializable("datastate", oState)
                    bundle.putInt("searchtype", oState.nSearchType) //type open

                    tax48.setArguments(bundle)  // Pass data via the bundle
                    tax48.setTargetFragment(this, 1) // Set this fragment as the target for callback
                    fragmentManager!!.beginTransaction()
                        .replace(R.id.ofl48ContentView2Root, tax48)
                        .addToBackStack(null)
                        .commit()

                    c48Listener.visibleTab(false)
                }

            )
            builder.setNegativeButton(
                getString(R.string.wcncancel),
                DialogInterface.OnClickListener { dialog, which -> dialog.cancel() })

            val alert = builder.create()
            alert.show()
        }

        // ให้ ui กำหนด spinner
        requireView().findViewById<Spinner>(R.id.osp48persontype).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The items are (code, label) pairs, so the code is stored rather than the row
                    // position. Picking the individual row stores 2, and the redraw then disables
                    // the branch inputs.
                    val selectedItem = parent?.getItemAtPosition(position) as? Pair<*, *> //AdapterSelectedItem
                    val code = selectedItem!!.first
                    oState = oState.copy(
                        nPersontype = (code as Number).toInt()
                    )
                    C_SETxState()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) { }
            }

        // ให้ ui กำหนด spinner
        requireView().findViewById<Spinner>(R.id.osp48busplace).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Stores the chosen HQ code the same way. Saving writes it out as FTAddStaHQ.
                    val selectedItem = parent?.getItemAtPosition(position) as? Pair<*, *> //AdapterSelectedItem
                    val code = selectedItem!!.first
                    oState = oState.copy(
                        nHQType = (code as Number).toInt()
                    )
                    C_SETxState()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) { }
            }

        // Checks run in order. If there are no bills, or if the customer name is empty, a message
        // is shown and nothing else happens. Doc type 5 first opens C48CreditNoteReason, and
        // C_GETxRsn later goes on to the save. Any other type goes straight to the save
        // confirmation.
        requireView().findViewById<ImageButton>(R.id.oib48Chk).setOnClickListener {
            if (oState.aoSTaxList == null || oState.aoSTaxList.isEmpty()) {
                C_ALTxMSG(getString(R.string.t48_alt_document))
            } else if (oState.tNameCustomer.isNullOrEmpty()) {
                C_ALTxMSG(getString(R.string.t48_alt_taxid))
            } else if (oState.nSelectedDocTypeID != null && oState.nSelectedDocTypeID == 5) {
                val reason48 = C48CreditNoteReason()

                reason48.setTargetFragment(this, 1) // Set this fragment as the target for callback

                fragmentManager!!.beginTransaction()
                    .replace(R.id.ofl48ContentView2Root, reason48)
                    .addToBackStack(null)
                    .commit()

                c48Listener.visibleTab(false)
            } else {
                C_SETxSaveDataToDB()
            }
        }

        // Print passes the current state object to the slip screen.
        requireView().findViewById<ImageButton>(R.id.oib48Prt).setOnClickListener {

            val slip48 = C48TaxSlip(oState)

            slip48.setTargetFragment(this, 1) // Set this fragment as the target for callback

            fragmentManager!!.beginTransaction()
                .replace(R.id.ofl48ContentView2Root, slip48)
                .addToBackStack(null)
                .commit()

            c48Listener.visibleTab(false)

        }

        // Opens customer search with this fragment as target. C_GETxSelectCustomer is the callback
        // that folds a chosen customer into the state.
        requireView().findViewById<ImageButton>(R.id.oib48searchCustomer).setOnClickListener {
            val sear48 = C48SearchCst()

            sear48.setTargetFragment(this, 1) // Set this fragment as the target for callback

            fragmentManager!!.beginTransaction()
                .replace(R.id.ofl48ContentView2Root, sear48)
                .addToBackStack(null)
                .commit()

            c48Listener.visibleTab(false)
        }

        // Opens tax ID search with this fragment as target. C_GETxSelectTaxID is the callback that
        // takes a chosen record into the form.
        requireView().findViewById<ImageButton>(R.id.oib48TaxID).setOnClickListener {
            val sear48id = C48SearchTaxID()

            sear48id.setTargetFragment(this, 1) // Set this fragment as the target for callback

            fragmentManager!!.beginTransaction()
                .replace(R.id.ofl48ContentView2Root, sear48id)
                .addToBackStack(null)
                .commit()

            c48Listener.visibleTab(false)
        }

        requireView().findViewById<EditText>(R.id.oet48nameCustomer)
            .addTextChangedListener(object : TextWatcher {
                // Each keystroke replaces oState with a copy holding the new name. The Chk handler
                // reads this name to refuse an empty one.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    oState = oState.copy(
                        tNameCustomer = s.toString()
                    )
                }

                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int,
                    after: Int
                ) {
                }
            })
        requireView().findViewById<EditText>(R.id.oet48taxid)
            .addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    oState = oState.copy(
                        tTaxID = s.toString()
                    )

                    // An empty tax ID greys and disables Chk, and any text turns it back on.
                    // Approval therefore needs a tax ID as well as a name.
                    if (s == null || s.isEmpty()) {

                        requireView().findViewById<ImageButton>(R.id.oib48Chk)
                            .setColorFilter(
                                PorterDuffColorFilter(
                                    Color.GRAY,
                                    PorterDuff.Mode.MULTIPLY
                                )
                            );
                        requireView().findViewById<ImageButton>(R.id.oib48Chk).setEnabled(false)
                        requireView().findViewById<ImageButton>(R.id.oib48Chk).setClickable(false)

                    } else {
                        requireView().findViewById<ImageButton>(R.id.oib48Chk)
                            .setColorFilter(
                                PorterDuffColorFilter(
                                    Color.WHITE,
                                    PorterDuff.Mode.MULTIPLY
                                )
                            );
                        requireView().findViewById<ImageButton>(R.id.oib48Chk).setEnabled(true)
                        requireView().findViewById<ImageButton>(R.id.oib48Chk).setClickable(true)
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int,
                    after: Int
                ) {
                }
            })
        // This and the watchers below copy their field into the matching state property on each
        // change without redrawing, so a later redraw shows the typed text.
        requireView().findViewById<EditText>(R.id.oet48branch)
            .addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    oState = oState.copy(
                        tBrance = s.toString()
                    )

                }

                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int,
                    after: Int
                ) {
                }
            })
        requireView().findViewById<EditText>(R.id.oet48phoneNo)
            .addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    oState = oState.copy(
                        tPhoneNo = s.toString()
                    )

                }

                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int,
                    after: Int
                ) {
                }
            })
        requireView().findViewById<EditText>(R.id.oet48faxNo)
            .addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    oState = oState.copy(
                        tFaxNo = s.toString()
                    )

                }

                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int,
                    after: Int
                ) {
                }
            })
        requireView().findViewById<EditText>(R.id.oet48address1)
            .addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    oState = oState.copy(
                        tAddress1 = s.toString()
                    )

                }

                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int,
                    after: Int
                ) {
                }
            })
        requireView().findViewById<EditText>(R.id.oet48address2)
            .addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    oState = oState.copy(
                        tAddress2 = s.toString()
                    )

                }

                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int,
                    after: Int
                ) {
                }
            })
        requireView().findViewById<EditText>(R.id.oet48note)
            .addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    oState = oState.copy(
                        tNote = s.toString()
                    )

                }

                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int,
                    after: Int
                ) {
                }
            })
    }

    /**
     * Writes the state into the parent so it survives while other screens replace this one.
     */
    private fun setStateParent(state: C48TaxInvoiceState) {
        (targetFragment as C48TaxInvoice).oState = state
    }

    /**
     * Runs on the main thread. It takes name, tax ID and phone from the chosen customer, then
     * overlays any stored tax address for that tax ID. The loader then looks again on the IO
     * thread, by tax ID and then by customer code. The last match found wins, and the form is
     * redrawn only at the end.
     */
    override fun C_GETxSelectCustomer(poCustomer: CTaxInvidceCstList) {
        CoroutineScope(Dispatchers.Main).launch {
            var ptTaxID = poCustomer.tTaxID
            oState = oState.copy(
                tCustomer = poCustomer.tCstName,
                tNameCustomer = poCustomer.tCstName,
                tTaxID = poCustomer.tTaxID,
                tPhoneNo = poCustomer.tPhone,
            )
            C_GETxTaxAddress(ptTaxID)

            // bLoading is set on the current state object itself. The loader's copies carry the
            // flag, and it is cleared on the final state before the redraw.
            oState.bLoading = true
            C_GETxCstAddress(poCustomer)

            oState.bLoading = false
            C_SETxState()
        }
    }

    /**
     * Takes the data from the cancel flow into the form and marks the document approved, so the
     * redraw locks the fields.
     */
    override fun C_SETxDataCancelTax(poData: C48CancelTaxState) {
        oState = oState.copy(
            tNewTaxInvoice = poData.tNewTaxInvoice,
            tPhoneNo = poData.tTel,
            tFaxNo = poData.tFax,
            tTaxID = poData.tTaxID,
            tAddress1 = poData.tAddress1,
            tAddress2 = poData.tAddress2,
            tBrance = poData.tBranchCode,
            tNameCustomer = poData.tConsumerName,
            bApproveDoc = true,

            tStaDoc = poData.tStaDoc,
            tTaxInvoiceNo = poData.tTaxInvoiceNo,
        )
        C_SETxState()
    }

    /**
     * Moves to the IO dispatcher and suspends until the loader has replaced oState.
     */
    suspend fun C_GETxCstAddress(paoCustomer: CTaxInvidceCstList) {
        withContext(Dispatchers.IO) {
            C48Tabview2FragmentCstAddressLoader(paoCustomer,this@C48Tabview2Fragment)(this)
        }
    }

    /**
     * Keeps the chosen reason's user code, which the header stores as FTRsnCode, then opens the
     * save confirmation.
     */
    override fun C_GETxRsn(poRsn: CReasonList) {
        oState = oState.copy(
            tRsnCode = poRsn.tUserCode
        )

        C_SETxSaveDataToDB()
    }

    /**
     * Replaces every customer field with the chosen tax ID record and redraws. Fields the record
     * leaves null become null in the state.
     */
    override fun C_GETxSelectTaxID(paoTax: CTaxIdList) {
        oState = oState.copy(
            tNameCustomer = paoTax.tTaxName,
            tTaxID = paoTax.tTaxID,
            tPhoneNo = paoTax.tTaxTel,
            tFaxNo = paoTax.tTaxFax,
            tBrance = paoTax.tTaxBranch,
            tAddress1 = paoTax.tTaxAddress,
            tAddress2 = paoTax.tTaxAddress2
        )

        C_SETxState()
    }

    /**
     * Hands the state back before pausing, so the parent holds the latest edits when another
     * screen or tab takes over.
     */
    override fun onPause() {
        setStateParent(oState)
        super.onPause()
    }

    ////////////// Save DB //////////////

    fun C_SETxTaxHDToDB() {
        // Builds one tax header from all selected bills. Descriptive fields come from the first
        // bill's header, and amounts are summed over every bill with null counted as 0.0; for
        // example, bills with FCXshGrand 100.0 and 50.5 give 150.5. aoSTaxList needs at least one
        // bill because first() throws on an empty list, and each bill's oSalHD must be set for the
        // sums. The doc type defaults to 4 when none is selected.
        val oC_SalHDDB = TPSTSalHD(
            FTBchCode = tVB_BchCode,
            FTXshDocNo = oState!!.tTaxDocNo,
            FTShpCode = tVB_ShpCode,
            FNXshDocType = oState!!.nSelectedDocTypeID ?: 4,
            FDXshDocDate = "${oState!!.tDate} ${oState!!.tTime}",
            FTXshCshOrCrd = oState!!.aoSTaxList.first().oSalHD?.FTXshCshOrCrd ?: "",
            FTXshVATInOrEx = oState!!.aoSTaxList.first().oSalHD?.FTXshVATInOrEx ?: "",
            FTDptCode = oState!!.aoSTaxList.first().oSalHD?.FTDptCode ?: "",
            FTWahCode = tVB_WahCode,
            FTPosCode = tVB_PosCode,
            FTShfCode = tVB_ShfCode,
            FNSdtSeqNo = oState!!.aoSTaxList.first().oSalHD?.FNSdtSeqNo ?: 1,
            FTUsrCode = tVB_UsrCode,
            FTSpnCode = oState!!.aoSTaxList.first().oSalHD?.FTSpnCode ?: null,
            FTPosRef = tVB_UsrCode,
            FTCstCode = oState!!.aoSTaxList.first().oSalHD?.FTCstCode ?: "0",
            FTXshDocNoRef = oState!!.tTaxDocNo,
            FTXshDocExtBch = oState?.aoSTaxList?.first()?.aPtdList?.first()?.tDocNo ?: "",     //Bill Number// REF Num
            FDXshRefExtDate = oState!!.aoSTaxList.first().oSalHD?.FDXshRefExtDate ?: "",
            FTXshDocVatFull = oState!!.aoSTaxList.first().oSalHD?.FTXshDocVatFull ?: "",   //เลขที่ DocFull vat ref Short vat //REF Num
            FDXshRefIntDate = oState!!.aoSTaxList.first().oSalHD?.FDXshRefIntDate ?: "", //REF Date
            FTXshRefAE = oState!!.aoSTaxList.first().oSalHD?.FTXshRefAE ?: "",          //REF AEAmt
            FCXshRefANAmt = 0,
            FTRteCode = tVB_RteCode,
            FCXshRteFac = oState!!.aoSTaxList.first().oSalHD?.FCXshRteFac ?: 0,
            FCXshTotal = oState!!.aoSTaxList.sumOf { it.oSalHD!!.FCXshTotal ?: 0.0 },      //ยอดเต็ม ไม่มีลด vat inc
            FCXshTotalNV = oState!!.aoSTaxList.sumOf { it.oSalHD!!.FCXshTotalNV ?: 0.0 },      //ยอดเต็ม ไม่มีลด vat ex
            FCXshTotalNoDis = oState!!.aoSTaxList.sumOf { it.oSalHD!!.FCXshTotalNoDis ?: 0.0 },
            FCXshTotalB4DisChgV = oState!!.aoSTaxList.sumOf { it.oSalHD!!.FCXshTotalB4DisChgV ?: 0.0 },      //ยอดก่อน ลด vat inc
            FCXshTotalB4DisChgNV = oState!!.aoSTaxList.sumOf { it.oSalHD!!.FCXshTotalB4DisChgNV ?: 0.0 },      //ยอดก่อน ลด vat ex
            FCXshTotalB4VatInOrEx = "",
            FCXshDis = oState!!.aoSTaxList.sumOf { it.oSalHD!!.FCXshDis ?: 0.0 }, //ส่วนลด
            FCXshChg = oState!!.aoSTaxList.sumOf { it.oSalHD!!.FCXshChg ?: 0.0 }, //ส่วนบวก
            FCXshTotalAfDisChgV = oState!!.aoSTaxList.sumOf { it.oSalHD!!.FCXshTotalAfDisChgV ?: 0.0 },      //ยอดหลัง ลด vat inc
            FCXshTotalAfDisChgNV = oState!!.aoSTaxList.sumOf { it.oSalHD!!.FCXshTotalAfDisChgNV ?: 0.0 },      //ยอดหลัง ลด vat ex
            FCXshRefAEAmt = oState!!.aoSTaxList.sumOf { it.oSalHD!!.FCXshRefAEAmt ?: 0.0 },
            FCXshAmtV = oState!!.aoSTaxList.sumOf { it.oSalHD!!.FCXshAmtV ?: 0.0 },    //ยอดรทั้งสิ้น vat in
            FCXshAmtNV = oState!!.aoSTaxList.sumOf { it.oSalHD!!.FCXshAmtNV ?: 0.0 },    //ยอดรทั้งสิ้น vat ex
            FCXshVat = oState!!.aoSTaxList.sumOf { it.oSalHD!!.FCXshVat ?: 0.0 },
            FCXshVatable = oState!!.aoSTaxList.sumOf { it.oSalHD!!.FCXshVatable ?: 0.0 },
            FTXshWpCode = oState!!.aoSTaxList.first().oSalHD?.FTXshWpCode ?: "",
            FCXshGrand = oState!!.aoSTaxList.sumOf { it.oSalHD!!.FCXshGrand ?: 0.0 }, //ยอดรวมสุทธิ
            FCXshRnd = oState!!.aoSTaxList.sumOf { it.oSalHD!!.FCXshRnd ?: 0.0 },    //Round ทศนิยม
            FTXshGndText = oState?.tSumText,
            FCXshPaid = oState!!.aoSTaxList.sumOf { it.oSalHD!!.FCXshPaid ?: 0.0 },      //ยอดจ่ายไป
            FCXshLeft = oState!!.aoSTaxList.sumOf { it.oSalHD!!.FCXshLeft ?: 0.0 },      //ยอดสุทธิ-ยอดจ่าย
            FTXshRmk = oState?.tNote,
            FTXshStaRefund = oState!!.aoSTaxList.first().oSalHD?.FTXshStaRefund ?: "1",
            FTXshStaDoc = oState!!.aoSTaxList.first().oSalHD?.FTXshStaDoc
                ?: "1",
            FTXshStaDelMQ = "1",
            FTXshStaPrcStk = oState!!.aoSTaxList.first().oSalHD?.FTXshStaPrcStk
                ?: "",
            FTXshStaPaid = oState!!.aoSTaxList.first().oSalHD?.FTXshStaPaid ?: "",
            FNXshStaDocAct = oState!!.aoSTaxList.first().oSalHD?.FNXshStaDocAct ?: 1,
            FNXshStaRef = oState!!.aoSTaxList.first().oSalHD?.FNXshStaRef
                ?: 0,
            FDXshDueDate = oState!!.tDate + " " + oState!!.tTime,
            FTXshTnfID = tVB_UsrCode,
            FDLastUpdOn = oState!!.tDate + " " + oState!!.tTime,
            FTLastUpdBy = tVB_UsrCode,
            FTRsnCode = oState!!.tRsnCode

        )
        // Inserted once per save. The lines, discounts and receipts written afterwards all take
        // tTaxDocNo as their document number.
        oVB_AdaDB.insert("TPSTTaxHD", oC_SalHDDB.toCmlTPSTTaxHD())

    }

    /**
     * Merges the lines of all bills through aggregateItems and numbers them 1..n under the tax
     * document. Each bill's line discounts move to the new number of the line they belong to, and
     * then the lines are inserted.
     */
    fun C_SETxTaxDTToDB() {

        val combinedDT = oState.aoSTaxList.flatMap { it.oSalDT?.toList() ?: listOf() }

        // combinedDT is never null, so the result is never null either.
        val aggregatedDT = aggregateItems(combinedDT)!!

        // The item discounts of the bill lines each line is made of (same barcode, or the line
        // itself when it has none), found before any line number changes
        val combinedDTDis = oState.aoSTaxList.flatMap { it.oSalDTDis?.toList() ?: listOf() }
        val aoLineDis = aggregatedDT.map { oSalDT ->
            combinedDTDis.filter { oDis ->
                combinedDT.any {
                    (if (oSalDT.FTXsdBarCode == null) it === oSalDT else it.FTXsdBarCode == oSalDT.FTXsdBarCode) &&
                        it.FTXshDocNo == oDis.FTXshDocNo && it.FNXsdSeqNo == oDis.FNXsdSeqNo
                }
            }
        }

        var i = 0
        aggregatedDT.forEach { oSalDT ->
            i += 1
            oSalDT.FTBchCode = tVB_BchCode
            oSalDT.FTXshDocNo = oState!!.tTaxDocNo
            oSalDT.FNXsdSeqNo = i
            // This changes the discount objects held in the state. C_SETxTaxDTDisToDB reads them
            // later, so it must run after this method.
            aoLineDis[i - 1].forEach { it.FNXsdSeqNo = i }
            oSalDT.FDLastUpdOn = oState!!.tDate + " " + oState!!.tTime
            oSalDT.FTLastUpdBy = tVB_UsrCode
            oSalDT.FDCreateOn = oState!!.tDate + " " + oState!!.tTime
            oSalDT.FTCreateBy = tVB_UsrCode
        }
        val oDT = oVB_AdaDB
        aggregatedDT.forEach() { oSalDT ->
            oDT.insert("TPSTTaxDT", oSalDT.toCmlTPSTTaxDT())
        }
    }

    /**
     * Gathers the receipt rows of all bills and numbers them 1..n in bill order under the tax
     * document before inserting them. Like the other writers, it changes the objects held in the
     * state.
     */
    fun C_SETxTaxRCToDB() {

        val combinedRC = oState.aoSTaxList.flatMap { it.oSalRC?.toList() ?: listOf() }
        var i = 0
        combinedRC.forEach { oSalRC ->
            i += 1
            oSalRC.FTBchCode = tVB_BchCode
            oSalRC.FTXshDocNo = oState!!.tTaxDocNo
            oSalRC.FNXrcSeqNo = i
            oSalRC.FDLastUpdOn = oState!!.tDate + " " + oState!!.tTime
            oSalRC.FTLastUpdBy = tVB_UsrCode
            oSalRC.FDCreateOn = oState!!.tDate + " "
        }
        val oDT = oVB_AdaDB
        combinedRC.forEach() { oSalRC ->
            oDT.insert("TPSTTaxRC", oSalRC.toCmlTPSTTaxRC())
        }
    }

    /**
     * Moves every bill's header discounts under the tax document and stamps them with the form's
     * date and time. No sequence number is assigned here.
     */
    fun C_SETxTaxHDDisToDB() {
        val combinedHDDis = oState.aoSTaxList.flatMap { it.oSalHDDis?.toList() ?: listOf() }

        var i = 0
        combinedHDDis.forEach { oTaxDis ->
            i += 1
            oTaxDis.FTBchCode = tVB_BchCode
            oTaxDis.FTXshDocNo = oState!!.tTaxDocNo
            oTaxDis.FDXhdDateIns = oState!!.tDate + " " + oState!!.tTime
        }

        val oDTDis = oVB_AdaDB
        combinedHDDis.forEach { oTaxDis ->
            oDTDis.insert("TPSTTaxHDDis", oTaxDis.toCmlTPSTTaxHDDis())
        }
    }

    /**
     * Uses the bills' customer rows, rekeyed to the tax document. When no bill has one, it writes
     * a single row built from the form, with the tax ID as FTCstCode.
     */
    fun C_SETxTaxHDCstToDB() {
        var combinedHDCst = oState.aoSTaxList.flatMap { it?.oSalHDCst?.toList() ?: listOf() }

        if (combinedHDCst.size > 0) {
            combinedHDCst.forEach { oTaxCst ->
                oTaxCst.FTBchCode = tVB_BchCode
                oTaxCst.FTXshDocNo = oState!!.tTaxDocNo
            }
        } else {
            combinedHDCst = mutableListOf(
                TPSTSalHDCst(
                    FTBchCode = tVB_BchCode,
                    FTXshDocNo = oState.tTaxDocNo,
                    FTCstCode = oState.tTaxID,
                    FTXshCstName = oState.tNameCustomer,
                    FTXshCstTel = oState.tPhoneNo
                )
            )
        }
        val oDr = oVB_AdaDB
        combinedHDCst.forEach { oTaxCst ->
            oDr.insert("TPSTTaxHDCst", oTaxCst.toCmlTPSTTaxHDCst())
        }
    }

    /**
     * Writes the line discounts after C_SETxTaxDTToDB has renumbered them. Only the branch and
     * document number are set here.
     */
    fun C_SETxTaxDTDisToDB() {
        // Combine all oSalDTDis items from aoSTaxList into a single flat list
        val combinedDTDis = oState.aoSTaxList.flatMap { it.oSalDTDis?.toList() ?: listOf() }

        // Each keeps the line number C_SETxTaxDTToDB gave the line it discounts
        combinedDTDis.forEach { oTaxDTDis ->
            oTaxDTDis.FTBchCode = tVB_BchCode
            oTaxDTDis.FTXshDocNo = oState!!.tTaxDocNo
        }

        val oDT = oVB_AdaDB

        combinedDTDis.forEach { oTaxDTDis ->
            oDT.insert("TPSTTaxDTDis", oTaxDTDis.toCmlTPSTTaxDTDis())

        }

    }

    /**
     * Writes one reference row per selected bill, linking the tax document to that bill's number
     * with the fixed type "1", the key "ABB" and the form's date and time.
     */
    fun C_SETxTaxHDDocRefToDB() {
        val combinedDocRef = oState.aoSTaxList.map {
            CmlTPSTTaxHDDocRef(
                FTBchCode = tVB_BchCode,
                FTXshDocNo = oState!!.tTaxDocNo,
                FTXshRefDocNo = it.tDocNo,
                FTXshRefType = "1",
                FTXshRefKey = "ABB",
                FDXshRefDocDate = oState!!.tDate + " " + oState!!.tTime,
            )
        }

        // Perform database operations
        val oDocRef = oVB_AdaDB

        combinedDocRef.forEach { oTaxDocRef ->
            oDocRef.insert("TPSTTaxHDDocRef", oTaxDocRef)
        }
    }

    /**
     * For each bill, sets FTXshDocVatFull to the tax document number in both TPSTSalHD and the
     * per-POS table. It then inserts a copy of the in-memory header that carries that number in
     * both FTXshDocNoRef and FTXshDocVatFull.
     */
    fun C_SETxUpdateSalHD() {
        val oTD = oVB_AdaDB

        // Every bill combined into the tax invoice refers to it
        oState.aoSTaxList.forEach { oSTax ->
            val sqlNormal = """
                UPDATE TPSTSalHD
                SET FTXshDocVatFull = '${oState.tTaxDocNo}'
                WHERE FTXshDocNo = '${oSTax.tDocNo}'
            """.trimIndent()

            val sqlPOS = """
                UPDATE $tC_SalHD
                SET FTXshDocVatFull = '${oState.tTaxDocNo}'
                WHERE FTXshDocNo = '${oSTax.tDocNo}'
            """.trimIndent()

            oTD.oSqliteDB.execSQL(sqlNormal)
            oTD.oSqliteDB.execSQL(sqlPOS)

            // The copy was read before the updates above, so it takes the reference too
            val oSalHD: TPSTSalHD? = oSTax.oSalHD
                ?.copy(FTXshDocNoRef = oState.tTaxDocNo, FTXshDocVatFull = oState.tTaxDocNo)

            oTD.insert("TPSTSalHD", oSalHD?.let { it.toCTPSTSalHD() })
        }
    }

    /**
     * Stores the address from the form against the tax document with version "2". Person and HQ
     * types are written as their codes in text, so nPersontype 1 becomes "1".
     */
    fun C_SETxTaxHDAddress() {
        val aoData = oState
        val aoCmlTPSTTaxHDAddress = CmlTPSTTaxHDAddress(
            FTBchCode = tVB_BchCode,
            FTXshDocNo = aoData.tTaxDocNo,
            FTAddTaxNo = aoData.tTaxID,
            FTAddName = aoData.tNameCustomer,
            FTAddVersion = "2",
            FTAddV2Desc1 = aoData.tAddress1,
            FTAddV2Desc2 = aoData.tAddress2,
            FTAddStaBusiness = aoData.nPersontype.toString(),
            FTAddStaHQ = aoData.nHQType.toString(),
            FTAddStaBchCode = aoData.tBrance,
            FTAddTel = aoData.tPhoneNo,
            FTAddFax = aoData.tFaxNo,
            FDLastUpdOn = "${aoData.tDate} ${aoData.tTime}",
            FTLastUpdBy = tVB_UsrCode,
            FDCreateOn = "${aoData.tDate} ${aoData.tTime}",
            FTCreateBy = tVB_UsrCode
        )

        val oDI = oVB_AdaDB

        oDI.insert("TPSTTaxHDAddress", aoCmlTPSTTaxHDAddress)
    }

    /**
     * Keeps the tax address table in step with the form: it looks up TCNMTaxAddress_L by tax ID,
     * inserts the model when getItem returns null, and otherwise updates the rows with that tax
     * ID. C_GETxTaxAddress and the address loader read this table when a customer is chosen.
     */
    fun C_SETxTaxAddress_L() {
        val aoData = oState
        val model = CTCNMTaxAddress_L().apply {
            FTAddTaxNo = aoData.tTaxID
            FNLngID = nVB_Language
            FTCstCode = tVB_CstCode
            FTAddName = aoData.tNameCustomer
            FTAddVersion = "2"
            FTAddV2Desc1 = aoData.tAddress1
            FTAddV2Desc2 = aoData.tAddress2
            FTAddTel = aoData.tPhoneNo
            FTAddFax = aoData.tFaxNo
            FTAddStaBusiness = aoData.nPersontype.toString()
            FTAddStaHQ = aoData.nHQType.toString()
            FTAddStaBchCode = aoData.tBrance
            FDLastUpdOn = "${aoData.tDate} ${aoData.tTime}"
            FTLastUpdBy = tVB_UsrCode
            FDCreateOn = "${aoData.tDate} ${aoData.tTime}"
            FTCreateBy = tVB_UsrCode
            FNAddSeqNo = 1
        }

        // The tax ID is typed by the user, so quotes are escaped for the SQL literal
        val tTaxIDSql = oState.tTaxID?.replace("'", "''")

        val sql_select = """
            SELECT * From TCNMTaxAddress_L
            WHERE FTAddTaxNo = '${tTaxIDSql}'
        """.trimIndent()

        val oDI = oVB_AdaDB

        val C_GETxSelect =
            oDI.getItem(CTCNMTaxAddress_L::class.java, sql_select)

        if (C_GETxSelect == null) {
            oDI.insert("TCNMTaxAddress_L", model)
        } else { //UPDATE
            val lstWhere = "FTAddTaxNo= '${tTaxIDSql}'"
            oDI.update("TCNMTaxAddress_L", model, lstWhere)
        }
    }

    /**
     * Returns null only for null input. Lines with a barcode are merged per barcode into a copy of
     * the group's first line, with quantities, amounts, VAT and costs summed. Lines without a
     * barcode are returned as the same objects, after the merged lines. Example: X qty 1, a line
     * without barcode, then X qty 2 gives [X qty 3, the barcode-less line]. FCXsdQty and FCXsdNet
     * must be non-null on barcoded lines.
     */
    fun aggregateItems(oSalDT: List<TPSTSalDT>?): List<TPSTSalDT>? {
        if (oSalDT == null) return null

        // Step 1: Separate items with a barcode from items without one
        val discountedItems = mutableListOf<TPSTSalDT>()
        val nonDiscountedItems = mutableListOf<TPSTSalDT>()

        for (item in oSalDT) {
            if (item.FTXsdBarCode != null) {
                discountedItems.add(item) // Include all barcoded items
            } else {
                nonDiscountedItems.add(item) // Include all items without a barcode
            }
        }

        // Step 2: Aggregate duplicates in the barcoded items by barcode
        val groupedByBarcode = discountedItems.groupBy { it.FTXsdBarCode }
        // groupBy keeps the order in which each barcode first appears, so the merged lines follow
        // that order.
        val aggregatedDiscounted = groupedByBarcode.map { (_, items) ->
            val firstItem = items.first() // Use the first item as the base for aggregation

            // Keep other fields from the first item in the group
            firstItem.copy(
                FCXsdQtyAll = items.sumOf { it.FCXsdQtyAll ?: 0.0 }, // Sum up quantity
                FCXsdQty = items.sumOf { it.FCXsdQty!! },
                FCXsdAmtB4DisChg = items.sumOf { it.FCXsdAmtB4DisChg ?: 0.0 },
                FCXsdNet = items.sumOf { it.FCXsdNet!! },
                FCXsdNetAfHD = items.sumOf { it.FCXsdNetAfHD ?: 0.0 },
                FCXsdVat = items.sumOf { it.FCXsdVat ?: 0.0 },
                FCXsdVatable = items.sumOf { it.FCXsdVatable ?: 0.0 },
                FCXsdCostIn = items.sumOf { it.FCXsdCostIn ?: 0.0 },
                FCXsdCostEx = items.sumOf { it.FCXsdCostEx ?: 0.0 },
                FCXsdQtyLef = items.sumOf { it.FCXsdQtyLef ?: 0.0 },
                FCXsdQtyRfn = items.sumOf { it.FCXsdQtyRfn ?: 0.0 }
            )
        }

        // Step 3: Combine aggregated items with the items without a barcode
        return aggregatedDiscounted + nonDiscountedItems
    }

    ////////////// Save DB //////////////

    //Update TmpLogChg log
    private fun C_PRCxAdd2TmpLogChg(pnType: Int, ptDocNo: String?, pbTrans: Boolean  = false) {

        // Adds change-log rows to TCNTTmpLogChg with INSERT ... SELECT. pnType chooses the source
        // table and filter and is also written as FNLogType; any other value writes nothing. For
        // type 80, pbTrans reads from TPSTSalHD instead of the table named by tVB_TmpSalHD. A
        // failing statement is logged, not thrown.
        var oSv = StringBuilder()

        try {
            when (pnType) {
                80 -> {
                    //Set TmpSalHD log
                    oSv.clear()
                    oSv.append("INSERT INTO TCNTTmpLogChg (FTLogCode, FTLogDocNo, FNLogType, FTWahCode, FDCreateOn)")
                    oSv.append("\n")
                    oSv.append("SELECT FTShfCode, FTXshDocNo, 80 AS FNLogType, FTWahCode, DATETIME('now','localtime') AS FDCreateOn")
                    oSv.append("\n")

                    if (pbTrans) {
                        oSv.append("FROM TPSTSalHD")
                        oSv.append("\n")
                    } else {
                        oSv.append("FROM ${tVB_TmpSalHD}")
                        oSv.append("\n")
                    }

                    oSv.append("WHERE FTBchCode = '${tVB_BchCode}' AND FTXshDocNo = '${ptDocNo}'") //Filter
                    oVB_AdaDB.oSqliteDB.execSQL(oSv.toString())
                }
                81 -> {
                    //Set ShiftHD Log
                    oSv.clear()
                    oSv.append("INSERT INTO TCNTTmpLogChg (FTLogCode, FTLogDocNo, FNLogType, FTWahCode, FDCreateOn)")
                    oSv.append("\n")
                    oSv.append("SELECT FTShfCode, FTPosCode, 81 AS FNLogType, '' AS FTWahCode, DATETIME('now','localtime') AS FDCreateOn")
                    oSv.append("\n")
                    oSv.append("FROM TPSTShiftHD")
                    oSv.append("\n")
                    oSv.append("WHERE FTBchCode = '${tVB_BchCode}' AND FTShfCode = '${tVB_ShfCode}'") //Filter
                    oVB_AdaDB.oSqliteDB.execSQL(oSv.toString())

                }
                82 -> {
                    //Void Doc Log
                    oSv.clear()
                    oSv.append("INSERT INTO TCNTTmpLogChg (FTLogCode, FTLogDocNo, FNLogType, FTWahCode, FDCreateOn)")
                    oSv.append("\n")
                    oSv.append("SELECT DISTINCT FNVidNo, '' AS FTLogDocNo, 82 AS FNLogType, '' AS FTWahCode, DATETIME('now','localtime') AS FDCreateOn")
                    oSv.append("\n")
                    oSv.append("FROM TPSTVoidDT")
                    oSv.append("\n")
                    // This type filters on tVB_SaleDocNo, and the shift type filters on
                    // tVB_ShfCode. Neither of them uses ptDocNo.
                    oSv.append("WHERE FTBchCode = '${tVB_BchCode}' AND FNVidNo = '${tVB_SaleDocNo}'")
                    oVB_AdaDB.oSqliteDB.execSQL(oSv.toString())
                }
                90 -> {
                    //Set Tax Log
                    oSv.clear()
                    oSv.append("INSERT INTO TCNTTmpLogChg (FTLogCode, FTLogDocNo, FNLogType, FTWahCode, FDCreateOn)")
                    oSv.append("\n")
                    oSv.append("SELECT FTShfCode, FTXshDocNo, 90 AS FNLogType, FTWahCode, DATETIME('now','localtime') AS FDCreateOn")
                    oSv.append("\n")
                    oSv.append("FROM TPSTTaxHD")
                    oSv.append("\n")
                    // Example: type 90 with document X copies one row for each TPSTTaxHD row of
                    // this branch numbered X, taking its shift and warehouse and stamping the
                    // local time.
                    oSv.append("WHERE FTBchCode = '${tVB_BchCode}' AND FTXshDocNo = '${ptDocNo}'") //Filter
                    oVB_AdaDB.oSqliteDB.execSQL(oSv.toString())

                }
            }
        } catch (oEx: Exception) {
            Log.d("Failed", "PRCxAdd2TmpLogChg : ${oEx.message}")
        }
    }

    /**
     * Shows the approval confirmation. Nothing is written unless the user presses Accept.
     */
    fun C_SETxSaveDataToDB() {

        val builder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.wcn_custom_title, null)
        val title = view.findViewById<TextView>(R.id.otvDlgShwTitle)
        title.setText(getString(R.string.t48_approve_doc))
        builder.setCustomTitle(view)
        builder.setMessage(getString(R.string.t48_chk_approve))
        // On Accept the writers run one after another in the order below. Header rows come first,
        // then the lines, then the addresses, then the updates to the source bills.
        builder.setPositiveButton(
            R.string.wcnAccept,
            DialogInterface.OnClickListener { dialog, wich ->

                C_SETxTaxHDToDB()
                C_SETxTaxHDCstToDB()
                C_SETxTaxHDDisToDB()
                C_SETxTaxHDDocRefToDB()

                C_SETxTaxDTToDB()
                // Must follow C_SETxTaxDTToDB, which gave these discounts their new line numbers.
                C_SETxTaxDTDisToDB()
                C_SETxTaxRCToDB()

                C_SETxTaxHDAddress()

                C_SETxTaxAddress_L()
                C_SETxUpdateSalHD()

                // Logs the tax header that was just inserted. Each bill is then logged from the
                // tVB_TmpSalHD table, because pbTrans is left false.
                C_PRCxAdd2TmpLogChg(90, oState.tTaxDocNo)
                oState.aoSTaxList.forEach { C_PRCxAdd2TmpLogChg(80, it.tDocNo) }

                dialog.dismiss()

                C_ALTxMSG(getString(R.string.t48_process_complete))

                // Marks the document done. The redraw then locks the form, turns Print on and
                // enables Cancel.
                oState = oState.copy(
                    tStatus = true,
                    bApproveDoc = true
                )

                C_SETxState()

                // Starts the sync service only after every write above has run.
                CSyncData().C_CALxPrcSynService(context)
            })

        builder.setNegativeButton(
            getString(R.string.wcncancel),
            DialogInterface.OnClickListener { dialog, which -> dialog.cancel() })

        val alert = builder.create()
        alert.show()
    }

    /**
     * Copies the form into the cancel snapshot and joins date and time with a space for tDateTime.
     * Other fields of oC_StateCancel keep their previous values.
     */
    private fun C_SETxDataCancel() {
        oC_StateCancel = oC_StateCancel.copy(
            tTaxInvoiceNo = oState.tTaxDocNo,
            tConsumer = oState.tCustomer,
            tConsumerName = oState.tNameCustomer,
            tTaxID = oState.tTaxID,
            nPersontype = oState.nPersontype,
            nHQType = oState.nHQType,
            tBranchCode = oState.tBrance,
            tTel = oState.tPhoneNo,
            tFax = oState.tFaxNo,
            tAddress1 = oState.tAddress1,
            tAddress2 = oState.tAddress2,
            tNote = oState.tNote,
            tDateTime = oState.tDate + " " + oState.tTime
        )
    }

    /**
     * Shows ptMsg in a one-button dialog with a fixed title and writes the message to the app log.
     */
    private fun C_ALTxMSG(ptMsg: String) {

        var oDlgCall: AlertDialog.Builder? = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.wcn_custom_title, null)
        val title = view.findViewById<TextView>(R.id.otvDlgShwTitle)
        title.setText("เหตุการณ์")
        oDlgCall?.setCustomTitle(view)
        oDlgCall?.setMessage(ptMsg)

        CLog.C_WRIxLog(javaClass, 3, "C_ALTxMSG " + ptMsg)

        oDlgCall?.setCancelable(true)
        oDlgCall?.setPositiveButton(
            R.string.wcnAccept,
            DialogInterface.OnClickListener { dialog, whichButton ->

                dialog.cancel()
            })
        val alert11 = oDlgCall?.create()
        alert11?.show()

    }

    /**
     * Loads the first stored tax address for ptTaxID into the name, address, branch, phone and fax
     * fields; with no row, the state stays as it is. Quotes are doubled for the SQL literal, so
     * AB'C is sent as AB''C.
     */
    fun C_GETxTaxAddress(ptTaxID: String) {
        val oDB = oVB_AdaDB
        val tTaxIDSql = ptTaxID.replace("'", "''")
        val oTmpSql =
            """
            SELECT FTAddTaxNo, FTAddName, FTAddV2Desc1, FTAddV2Desc2, FTAddStaBchCode, FTAddTel, FTAddFax
            FROM TCNMTaxAddress_L WHERE FTAddTaxNo = '${tTaxIDSql}'
        """.trimIndent()

        val loPDTImgs: List<*>? = oDB.getAll(CmlTaxAddress::class.java, oTmpSql)

        if (!loPDTImgs.isNullOrEmpty()) {
            val oPdt: CmlTaxAddress = loPDTImgs.first() as CmlTaxAddress
            oState = oState.copy(
                tNameCustomer = oPdt.FTAddName,
                tAddress1 = oPdt.FTAddV2Desc1,
                tAddress2 = oPdt.FTAddV2Desc2,
                tBrance = oPdt.FTAddStaBchCode,
                tPhoneNo = oPdt.FTAddTel,
                tFaxNo = oPdt.FTAddFax
            )
        }
    }

    /**
     * Reads FTXshDocVatFull of the tax header whose FTXshDocNo equals the given value into
     * tTaxInvoiceNo. When no row matches, first() throws; the exception is caught and logged and
     * the state is left unchanged.
     */
    fun C_GETxTaxDocRef(ptTaxID: String) {
        try {
            val tDocNoSql = ptTaxID.replace("'", "''")
            val AddressSQL = """
            SELECT FTXshDocVatFull
            FROM TPSTTaxHD WHERE FTXshDocNo = '${tDocNoSql}' LIMIT 1
        """.trimIndent()

            val oDB = oVB_AdaDB
            val aoTaxList: List<CDocRef?> = oDB.getAll(CDocRef::class.java, AddressSQL)

            oState = oState.copy(
                tTaxInvoiceNo = aoTaxList.first()!!.FTXshDocVatFull,
            )

        } catch (e: Exception) {
            Log.d("Failed", "Failed C_GETxTaxDocRef: ${e.message}")
        }
    }

}
