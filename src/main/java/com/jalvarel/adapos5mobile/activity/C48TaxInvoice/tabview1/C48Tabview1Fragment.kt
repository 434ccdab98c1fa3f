/*
 * Drives the first tax-invoice tab, where the user picks a document type and then either collects
 * short tax documents or opens a full tax document. Each document appears as a list entry, and its
 * merged product lines and totals are shown. The two search buttons open C48SearchSTaxID in the
 * same container with this fragment as target. C_GETxSelectSearchTax takes the chosen document and
 * routes it by search type, online or offline source, and document type to one of six mapping
 * methods. Each mapping method loads rows through the API loaders or the local tables, adds
 * entries to oState, and calls C_SETxPdtList, which merges lines by barcode, sums the totals and
 * redraws through C_SETxState. oState is read from the parent C48TaxInvoice in onResume and
 * written back in onPause, and nC_DisCha is set as a side effect of the two DTDis readers.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.tabview1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.C48Callback
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.C48Listener
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.C48SearchSTaxID.C48SearchSTaxID
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.C48TaxInvoice
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.C48TaxInvoiceState
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.CFullTaxInvoiceDocList
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.CSTaxIDList
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.CSTaxInvoiceDocList
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.CTaxInvoicePtdList
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.CVatPdtList
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.SearchType
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.data.mapper.toTPSTSalDT
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.data.mapper.toTPSTSalDTDis
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.data.mapper.toTPSTSalHD
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.data.mapper.toTPSTSalHDCst
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.data.mapper.toTPSTSalHDDis
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.data.mapper.toTPSTSalRC
import com.jalvarel.adapos5mobile.model.CTPSTSalDT
import com.jalvarel.adapos5mobile.model.CTPSTSalHD
import com.jalvarel.adapos5mobile.model.CTPSTSalRC
import com.jalvarel.adapos5mobile.model.TaxInvoice.CmlTPSTTaxDT
import com.jalvarel.adapos5mobile.model.TaxInvoice.CmlTPSTTaxDTDis
import com.jalvarel.adapos5mobile.model.TaxInvoice.CmlTPSTTaxHD
import com.jalvarel.adapos5mobile.model.TaxInvoice.CmlTPSTTaxHDAddress
import com.jalvarel.adapos5mobile.model.TaxInvoice.CmlTPSTTaxHDCst
import com.jalvarel.adapos5mobile.model.TaxInvoice.CmlTPSTTaxHDDis
import com.jalvarel.adapos5mobile.model.TaxInvoice.CmlTPSTTaxHDDocRef
import com.jalvarel.adapos5mobile.model.TaxInvoice.CmlTPSTTaxRC
import com.jalvarel.adapos5mobile.model.TaxInvoice.CmlTaxAddress
import com.jalvarel.adapos5mobile.model.TaxInvoice.remote.response.CQueryPdtResult
import com.jalvarel.adapos5mobile.model.TaxInvoice.remote.response.CSTaxResponse
import com.jalvarel.adapos5mobile.model.TaxInvoice.remote.response.CTaxDownloadResponse
import com.jalvarel.adapos5mobile.model.sync.cmlGetSalDTDis
import com.jalvarel.adapos5mobile.model.sync.cmlGetSalHDCst
import com.jalvarel.adapos5mobile.model.sync.cmlGetSalHDDis
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date


private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Represents the first tab view of the tax invoice screen.
 */
class C48Tabview1Fragment : Fragment(), C48Callback {

    /**
     * Working copy of the screen state. Every change replaces it with copy(), and C_SETxState
     * redraws the views from it. onResume reloads it from the parent C48TaxInvoice and onPause
     * hands the latest copy back, so the parent sees the copies made here once the fragment
     * pauses.
     */
    var oState: C48TaxInvoiceState = C48TaxInvoiceState()
    /**
     * Assigned in onResume to the same parent fragment that owns the state. The spinner and
     * search-button handlers call setTextTab and visibleTab on it, so onResume must have run
     * before the user can trigger them.
     */
    lateinit var c48Listener: C48Listener

    /**
     * Net discount and charge total from the last C_GETxTaxDTDis or C_GETxSalDTDis call, negative
     * when discounts outweigh charges. C_SETxPdtList shows it as tSumDisCha as it stands; deleting
     * a document from the list does not recompute it.
     */
    var nC_DisCha: Double = 0.0

    /**
     * Names of the per-POS sale tables, built once from CVB.tVB_PosCode when the fragment object
     * is created. Each C_GETxSal* query unions one of these names with the shared TPSTSal* table
     * of the same shape.
     */
    var tC_SalDT = "TSDT" + CVB.tVB_PosCode
    var tC_SalHD = "TSHD" + CVB.tVB_PosCode
    var tC_SalRC = "TSRC" + CVB.tVB_PosCode
    var tC_SalHDDis = "TSHDDis" + CVB.tVB_PosCode
    var tC_SalHDCst = "TSHDCst" + CVB.tVB_PosCode
    var tC_SalDTDis = "TSDTDis" + CVB.tVB_PosCode

    /**
     * Formatting helper for every money string produced here. C48Tabview1FragmentTaxDTLoader also
     * reaches it through this field, so both sources format numbers the same way.
     */
    var oC_CSP: CSP = CSP()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only inflates the layout; the doc type adapter, the first rendering and the listeners
        // are attached in onViewCreated.
        return inflater.inflate(R.layout.w48_fragment_tabview1, container, false)
    }

    /**
     * Runs after onViewCreated, both on first display and again when the search screen is popped
     * off the back stack.
     */
    override fun onResume() {
        super.onResume()
        // The target fragment must be a C48TaxInvoice; the cast throws otherwise. Reading the
        // parent's state here replaces the copy made in onViewCreated, so the tab always shows the
        // parent's values, including the documents added before the search screen was opened.
        oState = (targetFragment as C48TaxInvoice).oState
        c48Listener = targetFragment as C48TaxInvoice

        // Redraws with the state just taken from the parent.
        C_SETxState()
    }

    /**
     * Document type 4 is the tax invoice and 5 the credit note. The id drives the search routing
     * and the generated document number, while the spinner position is kept separately in
     * nSelectedDocTypeIndex.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bind the Doctype to the corresponding spinner
        oState = oState.copy(
            aDoctype = listOf(
                Pair(4, getString(R.string.t48_tax_invoice)),
                Pair(5, getString(R.string.t48_credit_note))
            ),
            nSelectedDocTypeID = 4
        )

        // The adapter shows Pair.second as the visible text and keeps the whole pair as the item,
        // which onItemSelected reads back for the id.
        val oAdapterSPN = C48Tabview1FragmentDocTypeAdapter(requireContext(), oState.aDoctype)
        oAdapterSPN.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<Spinner>(R.id.osp48docType).adapter = oAdapterSPN
        // Call the corresponding methods
        C_SETxState()
        // Listeners are attached after the first render. Selection callbacks that the spinner
        // raises on its own are still filtered out by the isUserInteracted flag.
        C_SETxEvent()
    }

    /**
     * Sets the state variables for UI rendering.
     */
    private fun C_SETxState() {

        // Render the values in the oState variable to UI accordingly
        requireView().findViewById<EditText>(R.id.oet48taxdocNo).setText(oState.tTaxDocNo)
        requireView().findViewById<EditText>(R.id.oet48date).setText(oState.tDate)
        requireView().findViewById<EditText>(R.id.oet48time).setText(oState.tTime)
        // Index into the two-item list built in onViewCreated, so it must be 0 or 1.
        requireView().findViewById<Spinner>(R.id.osp48docType).setSelection(oState.nSelectedDocTypeIndex)
        // An approved document is read-only. Every row is marked bIsViewModel, which makes
        // C48Tabview1_sTax_Adapter hide its delete icon, and the add button and type spinner are
        // disabled. Nothing in this class enables them again.
        if (oState.bApproveDoc) {
            oState.aoSTaxList.forEach { it ->
                it.bIsViewModel = true
            }

            requireView().findViewById<ImageButton>(R.id.oib48addsTax).isEnabled = false
            requireView().findViewById<Spinner>(R.id.osp48docType).isEnabled = false
        }
        // Set up the RecyclerView for the short tax list
        var oLinearLayoutManager = LinearLayoutManager(requireContext())
        // Fresh adapters are built on every call because each adapter keeps the list object it was
        // given, and state changes swap in new list objects. Reusing an old adapter would keep
        // showing the old rows.
        val stax_adapter = C48Tabview1_sTax_Adapter(
            aoSTaxList = oState.aoSTaxList,
            oClickDelete = { position -> C_SETxDeleteList(position) } // Pass the lambda
        )
        requireView().findViewById<RecyclerView>(R.id.orv48staxlist).layoutManager =
            oLinearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.orv48staxlist).adapter = stax_adapter

        // Set up the RecyclerView for the full tax list
        oLinearLayoutManager = LinearLayoutManager(requireContext())
        // The full tax list is display-only, with no click handling.
        val fulltax_adapter = C48Tabview1_fullTax_Adapter(oState.aoFullTaxList)
        requireView().findViewById<RecyclerView>(R.id.orv48fulltaxdocno).layoutManager =
            oLinearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.orv48fulltaxdocno).adapter = fulltax_adapter

        // true shows the approved text in green and false the cancelled text in red. In the
        // remaining case only the text changes, and the colour stays as it was last set.
        when (oState.tStatus) {
            true -> {
                requireView().findViewById<TextView>(R.id.otv48status).text =
                    getString(R.string.t48_approve)
                requireView().findViewById<TextView>(R.id.otv48status).setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.green600)
                )
            }

            false -> {
                requireView().findViewById<TextView>(R.id.otv48status).text =
                    getString(R.string.t48_cancle)
                requireView().findViewById<TextView>(R.id.otv48status).setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.red)
                )
            }

            else -> {
                requireView().findViewById<TextView>(R.id.otv48status).text =
                    getString(R.string.t48_not_approve)
            }
        }
    }

    /**
     * Set by a real touch on the spinner and cleared after one handled selection. Selections made
     * by code, such as attaching the adapter or setSelection during redraws, therefore do not
     * regenerate the date, time or document number.
     */
    private var isUserInteracted = false
    private fun C_SETxEvent() {
        // Handle button events
        requireView().findViewById<ImageButton>(R.id.oib48Left).setOnClickListener {
            // Pops the top entry of the same back stack that the search screen is pushed onto
            // below.
            fragmentManager?.popBackStack()
        }

        requireView().findViewById<Spinner>(R.id.osp48docType)
            .setOnTouchListener { view, motionEvent ->
                // Detect user interaction
                isUserInteracted = true
                // Returning false leaves the touch unconsumed, so the spinner still opens its
                // drop-down.
                false
            }

        requireView().findViewById<Spinner>(R.id.osp48docType).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Example: the user taps the spinner and picks the credit note at position 1.
                    // The pair gives id 5, date and time are set to now, a document number is
                    // requested for type "5", the tab is redrawn, and the parent is told id 5.
                    if (isUserInteracted) {
                        val selectedItem = parent?.getItemAtPosition(position)

                        // Cast the selected item to the appropriate type
                        val selectedPair = selectedItem as? Pair<Int, String>

                        // Get the current date and time
                        val currentDateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        // The pattern has one space between date and time, so splitting on it
                        // gives exactly two parts. "HH" is the 24-hour clock.
                        val formattedDateTime = currentDateTime.format(Date())

                        val dateTimeParts = formattedDateTime.split(" ")
                        val date = dateTimeParts[0]
                        val time = dateTimeParts[1]

                        // The document number comes from oC_CSP.C_GETtAutoFmtCode called with
                        // field FTXshDocNo, table TPSTTaxHD and the type id as text. Date and time
                        // both come from the single formattedDateTime value, so they describe the
                        // same moment.
                        oState = oState.copy(
                            tDate = date,
                            tTime = time,
                            nSelectedDocTypeID = selectedPair?.first,
                            nSelectedDocTypeIndex = position,
                            tTaxDocNo = oC_CSP.C_GETtAutoFmtCode(
                                "FTXshDocNo",
                                "TPSTTaxHD",
                                selectedPair?.first.toString() // Use the Int value as a string
                            )
                        )

                        C_SETxState()
                        // Falls back to 4 when the selected item gave no Pair id.
                        c48Listener.setTextTab(
                            oState.nSelectedDocTypeID
                                ?: 4
                        )// Update the TextView in C48TaxInvoice
                        // Cleared so that later programmatic selections are ignored until the user
                        // touches the spinner again.
                        isUserInteracted = false
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // Do nothing when nothing is selected
                }
            }

        // Opens the search screen in short-tax mode (searchtype 0) with the current doc type and
        // this fragment as target. C_GETxSelectSearchTax below is the C48Callback method that
        // receives a chosen document.
        requireView().findViewById<ImageButton>(R.id.oib48addsTax).setOnClickListener {

            // Create an instance of C48SearchSTaxID
            val oC48SearchSTaxID = C48SearchSTaxID()
            val bundle = Bundle()
            // The !! throws if nSelectedDocTypeID is null, so a type must be set before this
            // button is used.
            bundle.putInt("doctype", oState.nSelectedDocTypeID!!)
            bundle.putInt("searchtype", 0)
            oC48SearchSTaxID.arguments = bundle
            oC48SearchSTaxID.setTargetFragment(this, 1)
            // Start the fragment transaction
            val transaction = (fragmentManager)!!.beginTransaction()
            // Replaces the content of ofl48ContentView1Root and records the step on the back
            // stack, so oib48Left's popBackStack or the Back key brings this tab back and onResume
            // runs again.
            transaction.replace(R.id.ofl48ContentView1Root, oC48SearchSTaxID)
            transaction.addToBackStack(null)
            transaction.commit()
            c48Listener.visibleTab(false)
        }

        // Same flow in full-tax mode (searchtype 1). No doctype is sent, because the full-tax
        // branch of C_GETxSelectSearchTax does not read the selected type.
        requireView().findViewById<ImageButton>(R.id.oib48SearchFullTax)
            .setOnClickListener {
                // Create an instance of C48SearchSTaxID
                val oC48SearchSTaxID = C48SearchSTaxID()
                val bundle = Bundle()
                bundle.putInt("searchtype", 1)
                oC48SearchSTaxID.arguments = bundle
                oC48SearchSTaxID.setTargetFragment(this, 1)

                val transaction = (fragmentManager)!!.beginTransaction()
                transaction.replace(R.id.ofl48ContentView1Root, oC48SearchSTaxID)
                transaction.addToBackStack(null)
                transaction.commit()
                c48Listener.visibleTab(false)
            }
    }

    override fun onPause() {
        // Hands the latest copy to the parent before the search screen replaces this tab, so
        // onResume can restore it when the tab returns.
        setStateParent(oState) // Also set on pause

        super.onPause()
    }

    private fun setStateParent(pState: C48TaxInvoiceState) {
        // Safe cast: without a C48TaxInvoice target the state is simply not handed back.
        val parentFragment = targetFragment as? C48TaxInvoice
        parentFragment?.oState = pState
    }

    /**
     * The position comes from the short tax adapter's last bind; removeAt throws
     * IndexOutOfBoundsException if it is out of range.
     */
    private fun C_SETxDeleteList(pnSTax: Int) {
        var pnPosition = pnSTax
        // Delete the selected position from the short tax list
        val aoSTax = oState.aoSTaxList.toMutableList()
        val oSTax = aoSTax.removeAt(pnPosition)
        oState = oState.copy(aoSTaxList = aoSTax)

        // Delete Related Data from the Full Tax List: the full tax document the row was read
        // from (its header), once no row left was read from it
        if (oState.aoFullTaxList.isNotEmpty() && oState.aoFullTaxList.size > 0) {
            val aoFullTax = oState.aoFullTaxList.toMutableList()
            val tFullTax = oSTax.oSalHD?.FTXshDocNo
            // A full tax entry is removed only when no remaining row shares the deleted row's
            // header document number. Example: rows A and B both read from full tax F. Deleting A
            // keeps F, and deleting B afterwards removes F.
            if (aoSTax.none { it.oSalHD?.FTXshDocNo == tFullTax }) aoFullTax.removeAll { it.tDocNo == tFullTax }
            oState = oState.copy(aoFullTaxList = aoFullTax)
        }
        // Rebuilds products and totals from the shorter list, then redraws.
        C_SETxPdtList()
    }

    /**
     * Handles the document chosen on the search screen, online or offline.
     */
    override fun C_GETxSelectSearchTax(
        poSTax: CSTaxIDList,
        peChkSearch: SearchType,
        pnSearchType: Int,
        pnDocType: String
    ) {
        var oCTax: CSTaxIDList = poSTax

        // Runs on the main thread so C_SETxState can touch views. The loaders called below switch
        // to Dispatchers.IO through withContext and resume here, while the C_GETx table readers
        // run on this thread.
        CoroutineScope(Dispatchers.Main).launch {
            // Set the properties UI
            oState = oState.copy(
                tStaDoc = oCTax.tStaDoc,
                tDocVatFull = oCTax.tDocVatFull.toString(),
                tRnd = oC_CSP.C_SETtNumberFormat(oCTax.nRnd),
                bStaSearch = true,
            )
            // Call the corresponding methods
            C_SETxState()
            // Handle different search types
            when (pnSearchType) {
                // Short-tax search. Doc type 4 loads the short tax document itself. Any other
                // type, or none, loads the full tax document it refers to through tDocVatFull as
                // the source of a credit note. Example: type 5 with an ONLINE result goes to
                // C_SETxMapFullTaxCreditNoteOnline.
                0 -> { // Search using SalType
                    if (peChkSearch == SearchType.ONLINE) {
                        // Handle the case where the document type is Tax Invoice or Credit Note (Online)
                        if (oState.nSelectedDocTypeID == null || oState.nSelectedDocTypeID != 4) {
                            C_SETxMapFullTaxCreditNoteOnline(oCTax)
                        } else {
                            // Handle the case where the document type is Tax Invoice (Online)
                            C_SETxMapSTaxOnline(oCTax)
                        }
                    } else {
                        // Handle the case where the TAX is available in the local database
                        if (oState.nSelectedDocTypeID == null || oState.nSelectedDocTypeID != 4) {
                            // Handle the case where the document type is Tax Invoice or Credit Note (Offline)
                            C_SETxMapFullTaxCreditNoteOffline(oCTax)
                        } else {
                            // Handle the case where the document type is Tax Invoice (Offline)
                            C_SETxMapSTaxOffline(oCTax)
                        }
                    }
                }

                // Full-tax search ignores the selected doc type, and nSearchType records the
                // source: 0 for online, 1 for offline. A pnSearchType other than 0 or 1 only
                // applies the state copy made above.
                1 -> { // Search using FullTax
                    if (peChkSearch == SearchType.ONLINE) {
                        // Handle the case where the FULLTAX is available online
                        oState = oState.copy(nSearchType = 0)
                        C_SETxMapFullTaxOnline(
                            oCTax
                        )
                    } else {
                        // Handle the case where the FULLTAX is available in the local database
                        oState = oState.copy(nSearchType = 1)
                        // pnDocType is the stored document type code as text;
                        // C_SETxMapFullTaxOffline uses it to choose the status shown.
                        C_SETxMapFullTaxOffline(oCTax, pnDocType)
                    }
                }
            }
        }
    }

    /**
     * Converts String to Double by ignoring comma in case of XXX,XXX.XX format.
     */
    private fun String.toDoubleIgnoreComma(): Double{
        // Example: "1,234.50" becomes 1234.5. Text that is still not a number after the commas are
        // removed throws NumberFormatException.
        return this.replace(",","").toDouble()
    }

    /**
     * Doubles single quotes so the value can be placed inside an SQL string literal.
     */
    private fun String.escapeSql(): String {
        // Example: A'1 becomes A''1. Every query built in this class passes document numbers and
        // tax IDs through this method.
        return this.replace("'", "''")
    }

    /**
     * Rebuilds the product list and the overall totals from the short tax list.
     */
    private fun C_SETxPdtList() {

        // Lines from all documents are merged per barcode first, so a product found on two short
        // tax documents appears once with summed amounts. After the sums below, lines are grouped
        // by nVatRate into aVatPdtList: two lines at rate 7.0 with VAT 3.5 and 1.5 give one entry
        // with total 5.0. Lines are then numbered from 1 and the totals formatted, and tSumText is
        // spelled in Thai when CVB.nVB_Language is 1, in English otherwise.
        val aoPdtList = C_SETxConsolidateItems(oState.aoSTaxList).toMutableList()

        var tOverallQty = 0.0
        for (idx  in aoPdtList){
            tOverallQty += idx.tTotal.toDoubleIgnoreComma()
        }

        var tPdtOverallVat = 0.0
        for (idx  in aoPdtList){
            tPdtOverallVat += idx.tTotalDisCha.toDoubleIgnoreComma()
        }

        var tPdtOverallAmount = 0.0
        for (idx  in aoPdtList){
            tPdtOverallAmount += idx.tVat.toDoubleIgnoreComma()
        }

        var tPdtOverallVatable = 0.0
        for (idx  in aoPdtList){
            tPdtOverallVatable += idx.tTotalDisCha.toDoubleIgnoreComma()
        }

        // Calculate Total Therels Tax
        var tTherelsTax = 0.0
        // nTherelsTax and nTaxExemption are already numbers. Each line's VAT type set one of them
        // to its net after header discount, type 2 and type 1 respectively.
        for (idx  in aoPdtList){
            tTherelsTax += idx.nTherelsTax
        }

        // Calculate Exemption
        var tExemption = 0.0
        for (idx  in aoPdtList){
            tExemption += idx.nTaxExemption
        }

        // Group the items by VAT rate
        val groupedItems = aoPdtList.groupBy { it.nVatRate }

        // Mapping to CVatPdtList
        val vatPdtList: List<CVatPdtList> = groupedItems.map { (vat, pList) ->
            CVatPdtList(
                tVatRate = vat.toString(),
                tVatTotel = pList.sumOf { it.tVat.toDouble() }.toString()  // Sum the values of tPdtVat
            )
        }

        // Update the state
        oState =
            oState.copy(
                aVatPdtList = vatPdtList
            )

        // Number the lines from 1
        aoPdtList.forEachIndexed { index, item ->
            item.tNo = (index + 1).toString()
        }

        // Update the Overall ON UI
        oState =
            oState.copy(aPtdListShow = aoPdtList, tTotal =  oC_CSP.C_SETtNumberFormat(tOverallQty),
                tSumDisCha = oC_CSP.C_SETtNumberFormat(nC_DisCha),
                tTotalDisCha = oC_CSP.C_SETtNumberFormat(tPdtOverallVat),
                tTotalTax = oC_CSP.C_SETtNumberFormat(tPdtOverallAmount),
                tSubTotal = oC_CSP.C_SETtNumberFormat(tPdtOverallVatable),
                tSumText =
                if (CVB.nVB_Language == 1) oC_CSP.C_SETtNumToMnyTha(tPdtOverallVatable)
                else oC_CSP.C_SETtNumToMnyEng(tPdtOverallVatable),
                tSumTherelsTax = oC_CSP.C_SETtNumberFormat(tTherelsTax),
                tSumTaxExemption = oC_CSP.C_SETtNumberFormat(tExemption),
                tVatRate = CVB.cVB_VatRte.toString()
            )

        // Update the UI
        C_SETxState()
    }

    /**
     * Loads a short tax document through the API.
     */
    internal suspend fun C_GETxPdtApiSTax(ptDocNo: String):
            Result<CSTaxResponse.RoItem> {
        // The loader object is itself the suspend block, so the API call runs on Dispatchers.IO
        // and its Result returns on the caller's dispatcher.
        return withContext(Dispatchers.IO, C48Tabview1FragmentSTaxApiLoader(ptDocNo, this))
    }

    // Full Tax API //
    internal suspend fun C_GETxPdtApiFullTax(ptDocNo: String):
            Result<CTaxDownloadResponse.RoItem> {
        // Same pattern for a full tax document.
        return withContext(Dispatchers.IO, C48Tabview1FragmentFullTaxApiLoader(ptDocNo, this))
    }

    /**
     * Loads the sale lines of a document from the local database.
     */
    internal suspend fun C_GETxPdtDB(poDocNo: String):
            Result<List<CTaxInvoicePtdList>> {
        // Reads the document's lines from both the per-POS table and TPSTSalDT. UNION also drops
        // rows that match in every selected column.
        return withContext(Dispatchers.IO) {

            // Make the first SQL call
            val oPdtSearchRes = CVB.oVB_AdaDB.getAll(
                CQueryPdtResult::class.java,
                """
            SELECT FTXshDocNo,FTXsdBarCode, FTXsdPdtName, FTPunName, FCXsdQtyAll, FCXsdDis, FCXsdChg,FCXsdNet, FCXsdSalePrice, FCXsdNetAfHD, FCXsdVatable, FCXsdVat, FCXsdAmtB4DisChg, FTXsdVatType, FCXsdVatRate
            FROM $tC_SalDT
            WHERE FTXshDocNo = '${poDocNo.escapeSql()}'
            UNION
            SELECT FTXshDocNo,FTXsdBarCode, FTXsdPdtName, FTPunName, FCXsdQtyAll, FCXsdDis, FCXsdChg,FCXsdNet, FCXsdSalePrice, FCXsdNetAfHD, FCXsdVatable, FCXsdVat, FCXsdAmtB4DisChg, FTXsdVatType, FCXsdVatRate
            FROM TPSTSalDT
            WHERE FTXshDocNo = '${poDocNo.escapeSql()}'
        """.trimIndent()
            )
            // An empty result clears bLoading on the current state object and reports failure, so
            // the calling mapper adds nothing.
            if (oPdtSearchRes.size > 0) {
                val pdtList = oPdtSearchRes.map {
                    // tDisCha is charge minus discount: a discount of 20.0 and a charge of 5.0
                    // show as -15.0. VAT type 1 fills nTaxExemption, type 2 fills nTherelsTax, and
                    // any other type fills neither.
                    CTaxInvoicePtdList(
                        tDocNo = it.FTXshDocNo,
                        tBarCode = it.FTXsdBarCode,
                        tPdtName = it.FTXsdPdtName,
                        tUnit = it.FTPunName,
                        tQty = it.FCXsdQtyAll,
                        tPrice = oC_CSP.C_SETtNumberFormat(it.FCXsdSalePrice),
                        tDisCha = oC_CSP.C_SETtNumberFormat(-it.FCXsdDis + it.FCXsdChg),
                        tTotalDisCha = oC_CSP.C_SETtNumberFormat(it.FCXsdAmtB4DisChg),
                        tTotal = oC_CSP.C_SETtNumberFormat(it.FCXsdNetAfHD),
                        tVat = oC_CSP.C_SETtNumberFormat(it.FCXsdVat),
                        tVatable = oC_CSP.C_SETtNumberFormat(it.FCXsdVatable),

                        nTaxExemption = if (it.FTXsdVatType == "1") it.FCXsdNetAfHD else 0.0,
                        nTherelsTax = if (it.FTXsdVatType == "2") it.FCXsdNetAfHD else 0.0,
                        nVatRate = it.FCXsdVatRate
                    )
                }
                Result.success(pdtList)
            } else {
                oState.bLoading = false
                Result.failure(Exception())
            }
        }
    }

    /**
     * Loads the tax document lines from the local database.
     */
    internal suspend fun C_GETxPdtDBDT(poDocNo: String):
            Result<List<CTaxInvoicePtdList>> {
        // Reads only TPSTTaxDT, with no per-POS table. When no rows are found the loader clears
        // bLoading and returns failure.
        return withContext(Dispatchers.IO, C48Tabview1FragmentTaxDTLoader(poDocNo, this))
    }

    /**
     * Returns the first row of the union, or null when neither table holds the document.
     */
    fun C_GETxSalHD(poDocNo: String): CTPSTSalHD? {
        val oTPSTSalHD = CVB.oVB_AdaDB.getAll(
            CTPSTSalHD::class.java,
            """
            SELECT * FROM $tC_SalHD
            WHERE FTXshDocNo = '${poDocNo.escapeSql()}'
            UNION
            SELECT * FROM TPSTSalHD
            WHERE FTXshDocNo = '${poDocNo.escapeSql()}'
        """.trimIndent()
        )

        return oTPSTSalHD.firstOrNull()
    }

    /**
     * Unlike the sale readers, the TPSTTax* readers query only the shared tables. They run on the
     * calling thread, which here is the main-thread coroutine.
     */
    fun C_GETxTaxHD(poDocNo: String): CmlTPSTTaxHD? {
        val oTPSTTaxHD = CVB.oVB_AdaDB.getAll(
            CmlTPSTTaxHD::class.java,
            """
            SELECT * FROM TPSTTaxHD
            WHERE FTXshDocNo = '${poDocNo.escapeSql()}'
            """.trimIndent()
        )

        return oTPSTTaxHD.firstOrNull()
    }

    fun C_GETxTaxDT(poDocNo: String): List<CmlTPSTTaxDT> {
        val aoTPSTSalDT = CVB.oVB_AdaDB.getAll(
            CmlTPSTTaxDT::class.java,
            """
            SELECT * FROM TPSTTaxDT
            WHERE FTXshDocNo = '${poDocNo.escapeSql()}'
            """.trimIndent()
        )

        return aoTPSTSalDT
    }

    fun C_GETxTaxRC(poDocNo: String): List<CmlTPSTTaxRC> {
        val aoTPSTSalRC = CVB.oVB_AdaDB.getAll(
            CmlTPSTTaxRC::class.java,
            """
            SELECT * FROM TPSTTaxRC
            WHERE FTXshDocNo = '${poDocNo.escapeSql()}'
            """.trimIndent()
        )

        return aoTPSTSalRC
    }


    fun C_GETxTaxHDDis(poDocNo: String): List<CmlTPSTTaxHDDis> {
        val aoTPSTSalHDDis = CVB.oVB_AdaDB.getAll(
            CmlTPSTTaxHDDis::class.java,
            """
            SELECT * FROM TPSTTaxHDDis
            WHERE FTXshDocNo = '${poDocNo.escapeSql()}'
            """.trimIndent()
        )

        return aoTPSTSalHDDis
    }

    fun C_GETxTaxHDCst(poDocNo: String): List<CmlTPSTTaxHDCst> {
        val aoTPSTSalHDCst = CVB.oVB_AdaDB.getAll(
            CmlTPSTTaxHDCst::class.java,
            """
            SELECT * FROM TPSTTaxHDCst
            WHERE FTXshDocNo = '${poDocNo.escapeSql()}'
            """.trimIndent()
        )

        return aoTPSTSalHDCst
    }

    /**
     * Besides returning the rows, this method overwrites nC_DisCha with their net; an empty result
     * resets it to 0.0.
     */
    fun C_GETxTaxDTDis(poDocNo: String): List<CmlTPSTTaxDTDis> {
        val aoTPSTSalDTDis = CVB.oVB_AdaDB.getAll(
            CmlTPSTTaxDTDis::class.java,
            """
            SELECT * FROM TPSTTaxDTDis
            WHERE FTXshDocNo = '${poDocNo.escapeSql()}'
            """.trimIndent()
        )

        // Types 1 and 2 lower the total, types 3 and 4 raise it
        var chaValue = 0.0
        // Example: a type 1 row of 10.0 and a type 3 row of 4.0 give -6.0. Rows with any other
        // type code are ignored.
        aoTPSTSalDTDis.forEach { item ->
            when (item.FTXddDisChgType) {
                "1" -> chaValue -= item.FCXddValue
                "2" -> chaValue -= item.FCXddValue
                "3" -> chaValue += item.FCXddValue
                "4" -> chaValue +=
                    item.FCXddValue
            }
        }

        // Assign the final calculated value to nC_DisCha
        nC_DisCha = chaValue
        return aoTPSTSalDTDis
    }


    /**
     * Can return two rows for the same line when the two tables hold versions that differ in any
     * column.
     */
    fun C_GETxSalDT(poDocNo: String): List<CTPSTSalDT>? {
        val aoTPSTSalDT = CVB.oVB_AdaDB.getAll(
            CTPSTSalDT::class.java,
            """
            SELECT * FROM $tC_SalDT
            WHERE FTXshDocNo = '${poDocNo.escapeSql()}'
            UNION
            SELECT * FROM TPSTSalDT
            WHERE FTXshDocNo = '${poDocNo.escapeSql()}'
        """.trimIndent()
        )

        return aoTPSTSalDT
    }

    fun C_GETxSalRC(poDocNo: String): List<CTPSTSalRC>? {
        val aoTPSTSalRC = CVB.oVB_AdaDB.getAll(
            CTPSTSalRC::class.java,
            """
            SELECT * FROM $tC_SalRC
            WHERE FTXshDocNo = '${poDocNo.escapeSql()}'
            UNION
            SELECT * FROM TPSTSalRC
            WHERE FTXshDocNo = '${poDocNo.escapeSql()}'
        """.trimIndent()
        )

        return aoTPSTSalRC
    }


    fun C_GETxSalHDDis(poDocNo: String): List<cmlGetSalHDDis>? {
        val aoTPSTSalHDDis = CVB.oVB_AdaDB.getAll(
            cmlGetSalHDDis::class.java,
            """
            SELECT * FROM $tC_SalHDDis
            WHERE FTXshDocNo = '${poDocNo.escapeSql()}'
            UNION
            SELECT * FROM TPSTSalHDDis
            WHERE FTXshDocNo = '${poDocNo.escapeSql()}'
        """.trimIndent()
        )

        return aoTPSTSalHDDis
    }

    fun C_GETxSalHDCst(poDocNo: String): List<cmlGetSalHDCst>? {
        val aoTPSTSalHDCst = CVB.oVB_AdaDB.getAll(
            cmlGetSalHDCst::class.java,
            """
            SELECT * FROM $tC_SalHDCst
            WHERE FTXshDocNo = '${poDocNo.escapeSql()}'
            UNION
            SELECT * FROM TPSTSalHDCst
            WHERE FTXshDocNo = '${poDocNo.escapeSql()}'
        """.trimIndent()
        )

        return aoTPSTSalHDCst
    }

    /**
     * Same net as C_GETxTaxDTDis, computed over the union of both sale tables, and it also
     * replaces nC_DisCha.
     */
    fun C_GETxSalDTDis(poDocNo: String): List<cmlGetSalDTDis>? {
        val aoTPSTSalDTDis = CVB.oVB_AdaDB.getAll(
            cmlGetSalDTDis::class.java,
            """
            SELECT * FROM $tC_SalDTDis
            WHERE FTXshDocNo = '${poDocNo.escapeSql()}'
            UNION
            SELECT * FROM TPSTSalDTDis
            WHERE FTXshDocNo = '${poDocNo.escapeSql()}'
        """.trimIndent()
        )

        // Types 1 and 2 lower the total, types 3 and 4 raise it
        var chaValue = 0.0
        // Example: two type 2 rows of 3.0 and one type 4 row of 1.0 give -5.0.
        aoTPSTSalDTDis.forEach { item ->
            when (item.FTXddDisChgType) {
                "1" -> chaValue -= item.FCXddValue
                "2" -> chaValue -= item.FCXddValue
                "3" -> chaValue += item.FCXddValue
                "4" -> chaValue +=
                    item.FCXddValue
            }
        }

        // Assign the final calculated value to nC_DisCha
        nC_DisCha = chaValue
        return aoTPSTSalDTDis
    }

    /**
     * Returns an empty list when the document has no address rows. Both offline full-tax mappers
     * read first() from the result.
     */
    fun C_GETxTaxHDAddress(poDocNo: String): List<CmlTPSTTaxHDAddress>? {
        val oTPSTTaxHDAddress = CVB.oVB_AdaDB.getAll(
            CmlTPSTTaxHDAddress::class.java,
            """
            SELECT * FROM TPSTTaxHDAddress
            WHERE FTXshDocNo = '${poDocNo.escapeSql()}'
            """.trimIndent()
        )


        return oTPSTTaxHDAddress
    }

    /**
     * Lists the short documents a full tax document refers to; C_SETxMapFullTaxOffline turns each
     * row into one list entry.
     */
    fun C_GETxTaxHDDocRef(poDocNo: String): List<CmlTPSTTaxHDDocRef>? {
        val oTPSTTaxHDDocRef = CVB.oVB_AdaDB.getAll(
            CmlTPSTTaxHDDocRef::class.java,
            """
            SELECT * FROM TPSTTaxHDDocRef
            WHERE FTXshDocNo = '${poDocNo.escapeSql()}'
            """.trimIndent()
        )

        return oTPSTTaxHDDocRef
    }


    /**
     * Consolidates the Items By Adding Same Items.
     */
    fun C_SETxConsolidateItems(docLists: List<CSTaxInvoiceDocList>): List<CTaxInvoicePtdList> {
        // Use a map to track the consolidated items based on tBarCode
        val consolidatedItems = mutableMapOf<String?, CTaxInvoicePtdList>()

        val aPtdLists = mutableListOf<CTaxInvoicePtdList>()
        // Collect the items of all docLists
        for (docList in docLists) {
            aPtdLists.addAll(docList.aPtdList)
        }
        // Iterate through all items and aggregate values based on tBarCode
        for (ptdList in aPtdLists) {
            // The first line for a barcode is stored as a copy(), so adding later lines into it
            // does not change the per-document lines kept in aoSTaxList.
            if (consolidatedItems.containsKey(ptdList.tBarCode)) {
                // If the product already exists, accumulate the values
                val existingItem = consolidatedItems[ptdList.tBarCode]!!
                existingItem.tQty += ptdList.tQty
                // Sums are stored with plain toString, not the formatted form. Example: "1,200.00"
                // plus "300.00" becomes "1500.0".
                existingItem.tDisCha =
                    (existingItem.tDisCha.toDoubleIgnoreComma() + ptdList.tDisCha.toDoubleIgnoreComma()).toString()
                existingItem.tTotal =
                    (existingItem.tTotal.toDoubleIgnoreComma() + ptdList.tTotal.toDoubleIgnoreComma()).toString()
                existingItem.tTotalDisCha =
                    (existingItem.tTotalDisCha.toDoubleIgnoreComma() + ptdList.tTotalDisCha.toDoubleIgnoreComma()).toString()
                existingItem.tVat =
                    (existingItem.tVat.toDoubleIgnoreComma() + ptdList.tVat.toDoubleIgnoreComma()).toString()
                existingItem.tVatable =
                    (existingItem.tVatable.toDoubleIgnoreComma() + ptdList.tVatable.toDoubleIgnoreComma()).toString()
            } else {
                // If it's the first time processing this product, add it to the map
                consolidatedItems[ptdList.tBarCode] = ptdList.copy()
            }
        }

        // Return the consolidated list of ptdLists
        return consolidatedItems.values.toList()
    }

    /**
     * Loads a short tax document through the API and adds it to the list.
     */
    private suspend fun C_SETxMapSTaxOnline(poSTax: CSTaxIDList) {
        var oCTax = poSTax
        // Make the first API call
        val oTaxSearchApi = C_GETxPdtApiSTax(poSTax.tDocNo)

        // Handle the response here and update the UI on the main thread
        if (oTaxSearchApi.isSuccess) {
            // Get the successful response
            val oTaxAPiData = oTaxSearchApi.getOrThrow()

            // Turn off the loading
            oState.bLoading = false

            // Get Items with the same Document Number
            val aPtdList = oTaxAPiData.aoTPSTSalDT.filter {
                // Only response lines carrying the chosen document number are kept as display
                // lines, while the raw tables below keep every row.
                it.rtXshDocNo == oCTax.tDocNo
            }.map {
                CTaxInvoicePtdList(
                    tDocNo = it.rtXshDocNo, // Document Number
                    tBarCode = it.rtXsdBarCode,
                    tPdtName = it.rtXsdPdtName, // Thai Name
                    tUnit = it.rtPunName, // Unit
                    tQty = it.rcXsdQtyAll, // Qty
                    tPrice = oC_CSP.C_SETtNumberFormat(it.rcXsdSalePrice), // Price
                    tDisCha =
                    oC_CSP.C_SETtNumberFormat(-it.rcXsdDis + it.rcXsdChg), // Discount and Charge
                    tTotalDisCha = oC_CSP.C_SETtNumberFormat(it.rcXsdAmtB4DisChg), // Total
                    tTotal = oC_CSP.C_SETtNumberFormat(it.rcXsdNetAfHD), // Total
                    tVat = oC_CSP.C_SETtNumberFormat(it.rcXsdVat), // Vat
                    tVatable = oC_CSP.C_SETtNumberFormat(it.rcXsdVatable), // Vatable
                    nTaxExemption = if (it.rtXsdVatType == "1") it.rcXsdNetAfHD else 0.0,
                    nTherelsTax = if (it.rtXsdVatType == "2") it.rcXsdNetAfHD else 0.0,
                    nVatRate = it.rcXsdVatRate
                )
            }

            // Check if the document exists already
            val docExists = oState.aoSTaxList.any { it.tDocNo == oCTax.tDocNo }

            // A document already in the list is not added a second time, but the products and
            // totals are still rebuilt.
            if (!docExists) {
                val updatedDocTypeList = oState.aoSTaxList.toMutableList()
                updatedDocTypeList.add(
                    CSTaxInvoiceDocList(
                        // Document TableNo
                        tDocNo = oCTax.tDocNo,
                        tTotal = oCTax.tTotal,
                        aPtdList = aPtdList, // The Selected Items
                        oSalHD = oTaxAPiData.aoTPSTSalHD.firstOrNull()?.toTPSTSalHD(),
                        oSalDT = oTaxAPiData.aoTPSTSalDT.map { it.toTPSTSalDT() },
                        oSalRC = oTaxAPiData.aoTPSTSalRC.map { it.toTPSTSalRC() },
                        oSalHDDis = oTaxAPiData.aoTPSTSalHDDis.map { it.toTPSTSalHDDis() },
                        oSalHDCst = oTaxAPiData.aoTPSTSalHDCst.map { it.toTPSTSalHDCst() },
                        oSalDTDis = oTaxAPiData.aoTPSTSalDTDis.map { it.toTPSTSalDTDis() }
                    )

                )

                val aoTPSTSalDTDis = oTaxAPiData.aoTPSTSalDTDis
                if (aoTPSTSalDTDis.isNotEmpty()) {
                    val anDisValues = aoTPSTSalDTDis.map { it.rcXddValue }
                }

                // Extract the first tPDTCstID from oTaxAPiData.aoTPSTSalHDCst safely
                val aoTPSTSalHDCst = oTaxAPiData.aoTPSTSalHDCst
                // The first customer row supplies the name and the card ID, which is shown as the
                // tax ID. C_GETxTaxAddress may then replace the name and contact fields from the
                // local address table.
                if (aoTPSTSalHDCst.isNotEmpty()) {
                    val tPDTCstID = aoTPSTSalHDCst.first().rtXshCardID
                    oState = oState.copy(
                        tNameCustomer = aoTPSTSalHDCst.first().rtXshCstName,
                        tTaxID = tPDTCstID
                    )
                    C_GETxTaxAddress(tPDTCstID)
                }
                // The list is stored after the customer fields, so this copy keeps both changes.
                oState = oState.copy(
                    aoSTaxList = updatedDocTypeList
                )
            }
            C_SETxPdtList()
            C_SETxState()
        }
        // On a failed call only the loading flag is cleared and the tab redrawn.
        if (oTaxSearchApi.exceptionOrNull() != null) {  // Handling When There's Error
            // Turn off the loading and refresh the UI
            oState.bLoading = false
            C_SETxState()
        }
    }

    /**
     * Loads a full tax document through the API and adds it as the source of a credit note.
     */
    private suspend fun C_SETxMapFullTaxCreditNoteOnline(poSTax: CSTaxIDList) {
        var oCTax = poSTax
        // Make the first API call
        val oTaxSearchApi = C_GETxPdtApiFullTax(poSTax.tDocVatFull ?: "")

        // Handle the response here and update the UI on the main thread
        if (oTaxSearchApi.isSuccess) {
            // Get the successful response
            val oTaxAPiData = oTaxSearchApi.getOrThrow()

            // Add Document
            val updatedDocTypeList = oState.aoFullTaxList.toMutableList() //Full Tax
            // Check if the doctype Exists Already
            val docExists = updatedDocTypeList.any { it.tDocNo == oTaxAPiData.aoTPSTTaxHD.first().rtXshDocNo }
            // Each full tax document number is added to the full tax list only once.
            if (docExists == false) {
                val oNewDocType = CFullTaxInvoiceDocList(
                    tDocNo = oTaxAPiData.aoTPSTTaxHD.first().rtXshDocNo,
                    tTotal = oTaxAPiData.aoTPSTTaxHD.first().rcXshTotal.toString()
                )
                updatedDocTypeList.add(oNewDocType)
                oState =
                    oState.copy(
                        aoFullTaxList = updatedDocTypeList
                    )
            }

            // Set Customer Address
            oState = oState.copy(
                tNameCustomer = oTaxAPiData.aoTPSTTaxHDAddress.first().rtAddName,
                tTaxID = oTaxAPiData.aoTPSTTaxHDAddress.first().rtAddTaxNo,
                tPhoneNo = oTaxAPiData.aoTPSTTaxHDAddress.first().rtAddTel,
                tFaxNo = oTaxAPiData.aoTPSTTaxHDAddress.first().rtAddFax,
                tAddress1 = oTaxAPiData.aoTPSTTaxHDAddress.first().rtAddV2Desc1,
                tAddress2 = oTaxAPiData.aoTPSTTaxHDAddress.first().rtAddV2Desc2,
            )

            // Get the items of the document
            var aoPdtList = oTaxAPiData.aoTPSTTaxDT.map {
                CTaxInvoicePtdList(
                    tDocNo = it.rtXshDocNo, // Document Number
                    tBarCode = it.rtXsdBarCode,
                    tPdtName = it.rtXsdPdtName, // Thai Name
                    tUnit = it.rtPunName, // Unit
                    tQty = it.rcXsdQtyAll, // Qty
                    tPrice = oC_CSP.C_SETtNumberFormat(it.rcXsdSalePrice), // Price
                    tDisCha =
                    oC_CSP.C_SETtNumberFormat(-it.rcXsdDis + it.rcXsdChg), // Discount and Charge
                    tTotalDisCha = oC_CSP.C_SETtNumberFormat(it.rcXsdAmtB4DisChg), // Total
                    tTotal = oC_CSP.C_SETtNumberFormat(it.rcXsdNetAfHD), // Total
                    tVat = oC_CSP.C_SETtNumberFormat(it.rcXsdVat), // Vat
                    tVatable = oC_CSP.C_SETtNumberFormat(it.rcXsdVatable), // Vatable
                    nTaxExemption = if (it.rtXsdVatType == "1") it.rcXsdNetAfHD else 0.0,
                    nTherelsTax = if (it.rtXsdVatType == "2") it.rcXsdNetAfHD else 0.0,
                    nVatRate = it.rcXsdVatRate,
                )
            }


            // Check if the document exists already
            val docExists2 = oState.aoSTaxList.any { it.tDocNo == oCTax.tDocNo }

            // The entry is listed under the chosen short document's number but carries the full
            // tax document's lines and tables. A failed call leaves the state unchanged, including
            // bLoading.
            if (docExists2 == false) {
                val updatedDocTypeList = oState.aoSTaxList.toMutableList()
                updatedDocTypeList.add(
                    CSTaxInvoiceDocList(
                        tDocNo = oCTax.tDocNo,
                        tTotal = oCTax.tTotal,
                        aPtdList = aoPdtList, // The Selected Items
                        oSalHD = oTaxAPiData.aoTPSTTaxHD.firstOrNull()?.toTPSTSalHD(),
                        oSalDT = oTaxAPiData.aoTPSTTaxDT.map { it.toTPSTSalDT() },
                        oSalRC = oTaxAPiData.aoTPSTTaxRC.map { it.toTPSTSalRC() },
                        oSalHDDis = oTaxAPiData.aoTPSTTaxHDDis.map { it.toTPSTSalHDDis() },
                        oSalHDCst = oTaxAPiData.aoTPSTTaxHDCst.map { it.toTPSTSalHDCst() },
                        oSalDTDis = oTaxAPiData.aoTPSTTaxDTDis.map { it.toTPSTSalDTDis() }
                    )

                )
                oState =
                    oState.copy(
                        aoSTaxList = updatedDocTypeList
                    )
            }

            // Turn off the loading
            oState.bLoading = false
            C_SETxPdtList()
            C_SETxState()
        }
    }

    /**
     * Loads a short tax document from the local database and adds it to the list.
     */
    private suspend fun C_SETxMapSTaxOffline(poSTax: CSTaxIDList) {
        // All six sale tables are read before the lines. C_GETxSalDTDis also sets nC_DisCha, even
        // when the line query later fails.
        val oCTax = poSTax
        // Make the first Database call
        val oHD = C_GETxSalHD(poSTax.tDocNo)
        val oDT = C_GETxSalDT(poSTax.tDocNo)
        val oRC = C_GETxSalRC(poSTax.tDocNo)
        val oHDDis = C_GETxSalHDDis(poSTax.tDocNo)
        val oHDCst = C_GETxSalHDCst(poSTax.tDocNo)
        val oDTDis = C_GETxSalDTDis(poSTax.tDocNo)
        val oPdtSearchRes = C_GETxPdtDB(oCTax.tDocNo)

        // Handle the response here and update the UI on the main thread
        if (oPdtSearchRes.isSuccess) {
            // Get the successful response
            val oPdtSearchRes = oPdtSearchRes.getOrThrow()
            // Turn off the loading
            oState.bLoading = false

            // Add Document
            val updatedDocTypeList = oState.aoSTaxList.toMutableList()
            val oNewDocType = CSTaxInvoiceDocList(
                tDocNo = poSTax.tDocNo,
                tTotal = poSTax.tTotal,
                aPtdList = oPdtSearchRes, // The Selected Items
                oSalHD = oHD?.toTPSTSalHD(),
                oSalDT = oDT?.map { it.toTPSTSalDT() },
                oSalRC = oRC?.map { it.toTPSTSalRC() },
                oSalHDDis = oHDDis?.map { it.toTPSTSalHDDis() },
                oSalHDCst = oHDCst?.map { it.toTPSTSalHDCst() },
                oSalDTDis = oDTDis?.map { it.toTPSTSalDTDis() }
            )

            // Added only when no entry has the same document number.
            if (updatedDocTypeList.none { it.tDocNo == oNewDocType.tDocNo }) updatedDocTypeList.add(oNewDocType)

            // Local customer rows supply only the card ID; the name and contact details come from
            // C_GETxTaxAddress.
            if (!oHDCst.isNullOrEmpty()) {
                val tPDTCstID = oHDCst?.first()?.FTXshCardID
                oState = oState.copy(
                    tTaxID = tPDTCstID.orEmpty()
                )

                C_GETxTaxAddress(tPDTCstID.orEmpty())
            }

            oState = oState.copy(
                aoSTaxList = updatedDocTypeList
            )
            C_SETxPdtList()
            C_SETxState()
        }
    }

    /**
     * Loads a full tax document from the local database as the source of a credit note.
     */
    private suspend fun C_SETxMapFullTaxCreditNoteOffline(poSTax: CSTaxIDList) {
        // Make the first Database call
        val oHD = C_GETxTaxHD(poSTax.tDocVatFull ?: "")
        // Every reader is called with tDocVatFull, the full tax document the chosen short one
        // refers to. C_GETxTaxDTDis also sets nC_DisCha from its rows.
        val oDT = C_GETxTaxDT(poSTax.tDocVatFull ?: "")
        val oRC = C_GETxTaxRC(poSTax.tDocVatFull ?: "")
        val oHDDis = C_GETxTaxHDDis(poSTax.tDocVatFull ?: "")
        val oHDCst = C_GETxTaxHDCst(poSTax.tDocVatFull ?: "")
        val oDTDis = C_GETxTaxDTDis(poSTax.tDocVatFull ?: "")
        val oHDAddress = C_GETxTaxHDAddress(poSTax.tDocVatFull ?: "")
        val oPdtSearchRes = C_GETxPdtDBDT(poSTax.tDocVatFull ?: "")

        // Handle the response here and update the UI on the main thread
        if (oPdtSearchRes.isSuccess) {
            // Get the successful response
            val oPdtSearchRes = oPdtSearchRes.getOrThrow()
            // Turn off the loading
            oState.bLoading = false

            // Add Document
            val updatedDocTypeList = oState.aoSTaxList.toMutableList()
            val oNewDocType = CSTaxInvoiceDocList(
                tDocNo = poSTax.tDocNo,
                tTotal = poSTax.tTotal,
                aPtdList = oPdtSearchRes, // The Selected Items
                oSalHD = oHD?.toTPSTSalHD(),
                oSalDT = oDT.map { it.toTPSTSalDT() },
                oSalRC = oRC.map { it.toTPSTSalRC() },
                oSalHDDis = oHDDis.map { it.toTPSTSalHDDis() },
                oSalHDCst = oHDCst.map { it.toTPSTSalHDCst() },
                oSalDTDis = oDTDis.map { it.toTPSTSalDTDis() }
            )

            // Duplicates are skipped by document number, as in the short-tax offline path.
            if (updatedDocTypeList.none { it.tDocNo == oNewDocType.tDocNo }) updatedDocTypeList.add(oNewDocType)
            oState = oState.copy(
                aoSTaxList = updatedDocTypeList
            )
            C_SETxPdtList()
        }


        // Add Document
        val updatedDocTypeList = oState.aoFullTaxList.toMutableList()
        // This step runs whether lines were found or not, and nothing checks the full tax list
        // first, so choosing the same full tax document again adds a second entry.
        if (oHD != null) {
            updatedDocTypeList.add(
                CFullTaxInvoiceDocList(
                    tDocNo = oHD.FTXshDocNo,
                    tTotal = oHD.FCXshTotal.toString()
                )
            )
        }
        oState =
            oState.copy(
                aoFullTaxList = updatedDocTypeList
            )

        // Needs at least one TPSTTaxHDAddress row for the document; the !! and first() throw
        // otherwise.
        val oTaxAdd = oHDAddress?.first()!!

        oState = oState.copy(
            tNameCustomer = oTaxAdd.FTAddName,
            tTaxID = oTaxAdd.FTAddTaxNo,
            tPhoneNo = oTaxAdd.FTAddTel,
            tFaxNo = oTaxAdd.FTAddFax,
            tAddress1 = oTaxAdd.FTAddV2Desc1,
            tAddress2 = oTaxAdd.FTAddV2Desc2
        )
        C_SETxState()
    }

    /**
     * Loads a full tax document through the API and shows it as an approved document.
     */
    private suspend fun C_SETxMapFullTaxOnline(poSTax: CSTaxIDList) {
        // Make the first API call
        val oTaxSearchApi = C_GETxPdtApiFullTax(
            poSTax.tDocNo
        )

        // Handle the response here and update the UI on the main thread
        if (oTaxSearchApi.isSuccess) {
            // Get the successful response
            val oTaxAPiData = oTaxSearchApi.getOrThrow()
            val oCTaxCheck = oTaxAPiData.aoTPSTTaxHD
            val aoTPSTTaxHDDocRef = oTaxAPiData.aoTPSTTaxHDDocRef

            // The document is shown as approved when its status is "1" or "4" and as cancelled for
            // any other value. Example: "3" gives tStatus false and the red cancelled text.
            val bState = oCTaxCheck.first().rtXshStaDoc
            val bStateCheck = (bState == "1" || bState == "4")

            // Set Customer Address
            if (!oTaxAPiData.aoTPSTTaxHDAddress.isNullOrEmpty()) {
                // tCustomerID is filled from the address name as well.
                oState = oState.copy(
                    tNameCustomer = oTaxAPiData.aoTPSTTaxHDAddress.first().rtAddName,
                    tCustomerID = oTaxAPiData.aoTPSTTaxHDAddress.first().rtAddName,
                    tTaxID = oTaxAPiData.aoTPSTTaxHDAddress.first().rtAddTaxNo,
                    tPhoneNo = oTaxAPiData.aoTPSTTaxHDAddress.first().rtAddTel,
                    tFaxNo = oTaxAPiData.aoTPSTTaxHDAddress.first().rtAddFax,
                    tAddress1 = oTaxAPiData.aoTPSTTaxHDAddress.first().rtAddV2Desc1,
                    tAddress2 = oTaxAPiData.aoTPSTTaxHDAddress.first().rtAddV2Desc2,
                )
            }

            // Set UI Data to Print
            val aPtdList = oTaxAPiData.aoTPSTTaxDT.map {
                CTaxInvoicePtdList(
                    tDocNo = it.rtXshDocNo, // Document Number
                    tBarCode = it.rtXsdBarCode,
                    tPdtName = it.rtXsdPdtName, // Thai Name
                    tUnit = it.rtPunName, // Unit
                    tQty = it.rcXsdQtyAll, // Qty
                    tPrice = oC_CSP.C_SETtNumberFormat(it.rcXsdSalePrice), // Price
                    tDisCha =
                    oC_CSP.C_SETtNumberFormat(-it.rcXsdDis + it.rcXsdChg), // Discount and Charge
                    tTotalDisCha = oC_CSP.C_SETtNumberFormat(it.rcXsdAmtB4DisChg),
                    tTotal = oC_CSP.C_SETtNumberFormat(it.rcXsdNetAfHD),
                    tVat = oC_CSP.C_SETtNumberFormat(it.rcXsdVat), // Vat
                    tVatable = oC_CSP.C_SETtNumberFormat(it.rcXsdVatable), // Vatable
                    nTaxExemption = if (it.rtXsdVatType == "1") it.rcXsdNetAfHD else 0.0,
                    nTherelsTax = if (it.rtXsdVatType == "2") it.rcXsdNetAfHD else 0.0,
                    nVatRate = it.rcXsdVatRate
                )
            }

            val aoTPSTTaxDTDis = oTaxAPiData.aoTPSTTaxDTDis
            if (aoTPSTTaxDTDis.isNotEmpty()) {
                val anDisValues = aoTPSTTaxDTDis.map { it.rcXddValue }
            }

            // Add DocList, the items go to the first referenced document
            val aDocRefLists = aoTPSTTaxHDDocRef.mapIndexed { index, oDocRef ->
                CSTaxInvoiceDocList(
                    tDocNo = oDocRef.rtXshRefDocNo,
                    aPtdList = if (index == 0) aPtdList else emptyList(),
                    bIsViewModel = true
                )
            }

            // The short tax list is replaced, not extended: it holds one read-only entry per
            // referenced document, with all lines under the first. bApproveDoc makes C_SETxState
            // lock the controls.
            oState = oState.copy(
                aoSTaxList = aDocRefLists,
                tTaxDocNo = poSTax.tDocNo,
                bApproveDoc = true,
                tStatus = bStateCheck,
                bStaSearch = false
            )
            C_SETxPdtList()
            // Status and approval flags are rendered on this call.
            C_SETxState()
        }
    }

    /**
     * Loads a full tax document from the local database and shows it as an approved document.
     */
    private suspend fun C_SETxMapFullTaxOffline(poSTax: CSTaxIDList, pnDocType: String) {
        // Make the first Database call
        var sGetDocVad = C_GETxTaxHDDocRef(poSTax.tDocNo)
        // The rows are not kept; the call only sets nC_DisCha.
        C_GETxTaxDTDis(poSTax.tDocNo)
        var bAlterData = false

        // "1" and "4" show approved, "3" and "5" show cancelled, and any other code keeps the
        // default false.
        when (pnDocType) {
            "1" -> bAlterData = true
            "3" -> bAlterData = false
            "4" -> bAlterData = true
            "5" -> bAlterData = false
        }
        val oPdtSearchRes = C_GETxPdtDBDT(poSTax.tDocNo)

        // Handle the response here and update the UI on the main thread
        if (oPdtSearchRes.isSuccess) {
            // Get the successful response
            val oPdtSearchRes = oPdtSearchRes.getOrThrow()

            // Turn off the loading
            oState.bLoading = false

            // The !! needs a non-null doc-ref result. Each referenced document becomes an entry,
            // and all lines go on the first one.
            val updatedDocTypeList = sGetDocVad!!.mapIndexed { index, oDocRef ->
                CSTaxInvoiceDocList(
                    tDocNo = oDocRef.FTXshRefDocNo,
                    aPtdList = if (index == 0) oPdtSearchRes else emptyList(),
                    bIsViewModel = true
                )
            }
            // At least one address row is required; first() throws on an empty list.
            val oTaxAdd = C_GETxTaxHDAddress(poSTax.tDocNo)!!

            // nPersontype and nHQType keep their current values when the stored flags are not
            // whole numbers; for example, "A" leaves them unchanged.
            oState = oState.copy(
                tStatus = bAlterData,
                aoSTaxList = updatedDocTypeList,
                tNameCustomer = oTaxAdd.first().FTAddName,
                tCustomerID = oTaxAdd.first().FTAddName,
                tTaxID = oTaxAdd.first().FTAddTaxNo,
                tTaxDocNo = poSTax.tDocNo,
                tBrance = oTaxAdd.first().FTAddStaBchCode,
                nPersontype = oTaxAdd.first().FTAddStaBusiness.toIntOrNull() ?: oState.nPersontype,
                nHQType = oTaxAdd.first().FTAddStaHQ.toIntOrNull() ?: oState.nHQType,
                tPhoneNo = oTaxAdd.first().FTAddTel,
                tFaxNo = oTaxAdd.first().FTAddFax,
                tAddress1 = oTaxAdd.first().FTAddV2Desc1,
                tAddress2 = oTaxAdd.first().FTAddV2Desc2,
                bApproveDoc = true,
                bStaSearch = false,
            )

            // C_SETxPdtList ends with C_SETxState, so no separate redraw is needed. When no lines
            // are found, the state is not changed at all.
            C_SETxPdtList()
        }
    }

    /**
     * Gets Tax Address
     */

    fun C_GETxTaxAddress(ptTaxID: String) {
        // Blank tax IDs skip the lookup, and so does the empty string passed for a missing card
        // ID.
        if (ptTaxID.isNotEmpty()) {
            val oTaxAddress = CVB.oVB_AdaDB.getAll(
                CmlTaxAddress::class.java,
                """
            SELECT FTAddTaxNo, FTAddName, FTAddV2Desc1, FTAddV2Desc2, FTAddStaBchCode, FTAddTel, FTAddFax
            FROM TCNMTaxAddress_L WHERE FTAddTaxNo = '${ptTaxID.escapeSql()}'
        """.trimIndent()
            )

            // Only the first matching address is used. tTaxID is not changed here, so callers set
            // it themselves.
            if (!oTaxAddress.isNullOrEmpty()) {
                val address = oTaxAddress.first()

                oState = oState.copy(
                    tNameCustomer = address.FTAddName,
                    tBrance = address.FTAddStaBchCode,
                    tPhoneNo = address.FTAddTel,
                    tFaxNo = address.FTAddFax,
                    tAddress1 = address.FTAddV2Desc1,
                    tAddress2 = address.FTAddV2Desc2,
                )
            }
        }
    }
}
