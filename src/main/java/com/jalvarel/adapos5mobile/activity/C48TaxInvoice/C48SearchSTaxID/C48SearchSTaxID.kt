/*
 * Lets the user find sale or tax documents for a date, either online through the document API or
 * offline from the local database, pick one row, and return it to the fragment that opened this
 * screen. All screen data sits in an immutable C48STaxIDState that is replaced with copy() on each
 * change and then redrawn by C_SETxState. onAttach takes the two callbacks from the target
 * fragment, and onViewCreated fills the spinner and the date field before it calls C_SETxState and
 * then C_SETxEvent. The search button calls C_GETxTaxAPI or C_GETxSTaxDB, and both write
 * aoSTaxIDList back into the state. Tapping a row toggles the selection, and the check button
 * passes the selected row to oListener and pops the back stack. The arguments "searchtype" and
 * "doctype" choose the header text, the SQL and the endpoint.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.C48SearchSTaxID

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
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
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.C48Callback
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.C48Listener
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.C48STaxIDState
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.CSTaxIDList
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.SearchType
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.tabview1.C48Tabview1Fragment
import com.jalvarel.adapos5mobile.controller.remote.retrofit.RetrofitMaster
import com.jalvarel.adapos5mobile.model.TaxInvoice.remote.request.CSTaxRequest
import com.jalvarel.adapos5mobile.model.TaxInvoice.remote.request.CTaxDownloadRequest
import com.jalvarel.adapos5mobile.model.TaxInvoice.remote.response.CQuerySTaxResult
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class C48SearchSTaxID : Fragment() {
    /**
     * Set in onAttach from the target fragment, and receives the selected document from
     * C_SETxClickCheck.
     */
    var oListener: C48Callback? = null
    /**
     * Taken from the target fragment. visibleTab(true) is called on it before each popBackStack so
     * the tabs show again.
     */
    private lateinit var c48Listener: C48Listener
    /**
     * Built again in onViewCreated, so a recreated view starts with fresh state rather than the
     * previous search text, list and selection.
     */
    private lateinit var oState: C48STaxIDState
    /**
     * Per-POS table names made from CVB.tVB_PosCode when the fragment is built. The offline
     * queries put them into the SQL next to the shared TPST tables.
     */
    var tTblSalHD: String = "TSHD${CVB.tVB_PosCode}"
    var tTblSalHDCst: String = "TSHDCst${CVB.tVB_PosCode}"
    var oCSP: CSP = CSP()
    /**
     * The search coroutine runs in this job. It is cancelled in onDestroyView and replaced in
     * onViewCreated, so a search started for one view does not go on after that view is destroyed.
     */
    private var oViewJob = Job()


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The target fragment must implement C48Callback or attach throws. The cast two lines down
        // uses a plain "as" to C48Tabview1Fragment, so the target must also be that class.
        if(targetFragment !is C48Callback){
            throw RuntimeException("$context must implement C48SearchCallback")
        }else{
            oListener = targetFragment as? C48Callback
            c48Listener=(targetFragment as C48Tabview1Fragment).c48Listener
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.w48tax_stax_id_search,container,false)
    }

    override fun onDestroyView() {
        oViewJob.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        oViewJob = Job()
        oState = C48STaxIDState()


        // The spinner labels follow the declaration order of SearchType.values(), so a spinner
        // position equals the enum ordinal. onItemSelected relies on this when it indexes values()
        // by position.
        val searchTypes = SearchType.values().map {
            it.name(it, requireContext())
        }
        val o48SearchSpAdapter = object : ArrayAdapter<String>(requireContext(),
            android.R.layout.simple_spinner_item,
            searchTypes
        ) {}
        o48SearchSpAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<Spinner>(R.id.osp48STaxSearch).adapter = o48SearchSpAdapter

        // Shows today's date in the same yyyy-MM-dd form that C_GETxDate writes.
        val oSDF = SimpleDateFormat("yyyy-MM-dd")
        requireView().findViewById<EditText>(R.id.oet48STaxDate).setText(oSDF.format(Date()))


        C_SETxState()
        C_SETxEvent()
    }

    /**
     * Redraws the whole screen from oState: the search text, a header chosen by the searchtype
     * argument, the visibility of the status column, a new list adapter and the loading panel. It
     * is called after every state change, so each call binds the RecyclerView to the current list
     * again.
     */
    internal fun C_SETxState(){
        // After C_SETxEvent has added the TextWatcher, this setText fires onTextChanged, which
        // copies the same text back into oState.
        requireView().findViewById<EditText>(R.id.oet48STaxSearch).setText(oState.tSearchText)
        // Bundle.getInt returns 0 when the key is missing, so a missing "searchtype" shows the
        // abbreviated-tax header. Only a null arguments bundle gives null and an empty header.
        val searchType = arguments?.getInt("searchtype")
        when(searchType){
            0->{
                requireView().findViewById<TextView>(R.id.otv48HeadTax).text = getString(R.string.t48_search_tax_abb)
            }
            1->{
                requireView().findViewById<TextView>(R.id.otv48HeadTax).text = getString(R.string.t48_search_full_tax)
            }
            else->{
                requireView().findViewById<TextView>(R.id.otv48HeadTax).text = ""
            }
        }

        // The status column is shown only for an offline search where searchtype is not 0, as set
        // in onItemSelected.
        if(oState.bShowStatus){
            requireView().findViewById<TextView>(R.id.otv48status_show).visibility= View.VISIBLE

        }else{

            requireView().findViewById<TextView>(R.id.otv48status_show).visibility= View.GONE
        }

        val oRVLM = LinearLayoutManager(requireContext())
        // The adapter gets the list and the status flag. A row tap passes its index to
        // C_SETxSelectTaxItem.
        val oRVA = C48SearchSTaxID_Adapter(oState.aoSTaxIDList, oState.bShowStatus){
                index->C_SETxSelectTaxItem(index)

        }


        requireView().findViewById<RecyclerView>(R.id.orv48sTax).layoutManager = oRVLM
        requireView().findViewById<RecyclerView>(R.id.orv48sTax).adapter = oRVA

        // bLoading is true only while an online search is running, so the panel covers that
        // request.
        if(oState.bLoading){
            requireView().findViewById<LinearLayout>(R.id.c48staxloading).visibility= View.VISIBLE
        }else{

            requireView().findViewById<LinearLayout>(R.id.c48staxloading).visibility= View.GONE
        }

    }

    private fun C_SETxEvent() {
        // The back key and the left button both show the tabs again and then pop this fragment.
        // The callback is registered with this fragment as lifecycle owner, so it is removed when
        // the fragment is destroyed.
        val fragmentCallback = object  : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                c48Listener.visibleTab(true)
                fragmentManager?.popBackStack()
            }

        }
        requireActivity().onBackPressedDispatcher.addCallback(this,fragmentCallback)
        // Picks the search mode and whether the status column shows. ONLINE always hides it.
        // OFFLINE shows it unless searchtype is 0. For example, searchtype 1 with OFFLINE gives
        // bShowStatus true. The state is then redrawn.
        requireView().findViewById<Spinner>(R.id.osp48STaxSearch).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selectedSearchType = SearchType.values()[position]
                // A null arguments bundle gives null here, and null != 0, so that case takes the
                // branch that shows the status.
                val searchType = arguments?.getInt("searchtype")

                if (selectedSearchType == SearchType.ONLINE) {
                    oState = oState.copy(
                        eCheckSearch = SearchType.ONLINE,
                        bShowStatus = false
                    )
                } else if (searchType != 0) {
                    oState = oState.copy(
                        eCheckSearch = SearchType.OFFLINE,
                        bShowStatus = true
                    )
                } else {
                    oState = oState.copy(
                        eCheckSearch = SearchType.OFFLINE,
                        bShowStatus = false
                    )
                }

                C_SETxState()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        requireView().findViewById<ImageButton>(R.id.oib48sTaxLeft).setOnClickListener {
            c48Listener.visibleTab(true)
            fragmentManager?.popBackStack()

        }
        // C_SETxClickCheck is not suspending. The coroutine only posts it onto the main
        // dispatcher, outside oViewJob.
        requireView().findViewById<ImageButton>(R.id.oib48sTaxChk).setOnClickListener {
            CoroutineScope(Dispatchers.Main).launch {
                C_SETxClickCheck()

            }
        }
        // Tapping the date field and tapping the date button both open the same picker.
        requireView().findViewById<EditText>(R.id.oet48STaxDate).setOnClickListener {
            C_GETxDate()
        }

        requireView().findViewById<ImageButton>(R.id.oib48STaxDate).setOnClickListener {
            C_GETxDate()
        }
        // The coroutine runs on Main inside oViewJob. The database and network work switches to IO
        // inside the functions it calls.
        requireView().findViewById<ImageButton>(R.id.oib48STaxSearch).setOnClickListener {
            CoroutineScope(Dispatchers.Main + oViewJob).launch {
                // Online search goes through the API, offline search reads the local database
                if (oState.eCheckSearch == SearchType.ONLINE) {
                    // The loading panel is drawn before the request and cleared in both the
                    // success and the failure branch before the last redraw.
                    oState = oState.copy(bLoading = true)
                    C_SETxState()
                    // On failure the list is emptied and the exception message is shown. For an
                    // unsupported searchtype that message is null.
                    C_GETxTaxAPI(oState).onSuccess { aoList ->
                        oState = oState.copy(aoSTaxIDList = aoList, bLoading = false)
                    }.onFailure { e ->
                        oState = oState.copy(aoSTaxIDList = emptyList(), bLoading = false)
                        C_ALTxMSG(e.message)
                    }
                    C_SETxState()
                } else {
                    // The offline path sets the list and redraws the screen itself.
                    C_GETxSTaxDB()
                }
            }
        }

        requireView().findViewById<EditText>(R.id.oet48STaxSearch).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The text is stored on every keystroke. The online requests send it as ptRefInt.
                oState = oState.copy(tSearchText = s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

    }

    /**
     * Keeps at most one row selected. Tapping the selected row clears all rows. Tapping any other
     * row clears all and then selects it. For example, with A selected and B not, tapping B gives
     * A false and B true, and tapping B again gives none. toMutableList copies only the list, so
     * bSelect changes on the same item objects. nStaDoc is set from the tapped row even when it
     * was deselected.
     */
    private fun C_SETxSelectTaxItem(pnSelectIndex: Int){
        val aoTaxList = oState.aoSTaxIDList.toMutableList()
        if(aoTaxList[pnSelectIndex].bSelect){
            for(tax in aoTaxList){
                tax.bSelect = false
            }
        }else{
            for(tax in aoTaxList){
                tax.bSelect = false
            }
            aoTaxList[pnSelectIndex].bSelect = true
        }
        oState = oState.copy(aoSTaxIDList = aoTaxList, nStaDoc = aoTaxList[pnSelectIndex].tStaDoc)

        C_SETxState()
    }

    /**
     * Without a selected row it shows the "please select" message and stays on screen. Otherwise
     * it passes the row, the search mode, searchtype (null becomes 0) and nStaDoc to the listener
     * before it leaves.
     */
    internal fun C_SETxClickCheck() {
        val searchType = arguments?.getInt("searchtype")
        val oSearchCard = oState.aoSTaxIDList.firstOrNull { it.bSelect }
        if (oSearchCard == null) {
            val msg = getString(R.string.t48_please_select_bill)
            C_ALTxMSG(msg)
            return
        }

        // Notify the listener about the selection, check search type and status
        oListener?.C_GETxSelectSearchTax(
            oSearchCard,
            oState.eCheckSearch,
            searchType ?: 0,
            oState.nStaDoc
        )

        // Navigate back to the previous tab
        c48Listener.visibleTab(true)
        fragmentManager?.popBackStack()
    }


    /**
     * Picks the SQL from the arguments. When searchtype is not 0, it reads tax headers joined to
     * their customer names. When doctype is 4, it reads type-1 sale headers with no full-VAT
     * number and status '1', from both the per-POS and the shared table. Otherwise it reads type-1
     * headers that have a full-VAT number and are referenced by a type-9 document. The date is
     * matched with LIKE on tSearchDate. The result is mapped and written to oState on Main.
     */
    internal suspend fun C_GETxSTaxDB() = withContext(Dispatchers.IO){
        val aoResult : List<CQuerySTaxResult> = CVB.oVB_AdaDB.getAll(
            CQuerySTaxResult::class.java,
            run {
                val docType = arguments?.getInt("doctype")
                val searchType = arguments?.getInt("searchtype")
                val queryDate = oState.tSearchDate

                // A null searchtype counts as not 0 and takes the tax-header query. In the other
                // two queries, UNION removes rows found in both the per-POS and the shared table.
                // COALESCE takes the customer name from the shared table first, then the per-POS
                // table, then ''.
                if (searchType != 0) {
                    """
                    SELECT 
                        hd.FTXshDocNo, 
                        hd.FDXshDocDate, 
                        hd.FCXshGrand, 
                        hd.FTXshGndText, 
                        hd.FTXshDocVatFull, 
                        hd.FTXshStaDoc,
                        hd.FTXshRefInt,
                        hd.FCXshRnd,
                        cst.FTXshCstName
                    FROM 
                        TPSTTaxHD hd
                   
                    INNER JOIN 
                        TPSTTaxHDCst cst ON hd.FTXshDocNo = cst.FTXshDocNo
                    WHERE hd.FDXshDocDate LIKE '%${queryDate}%'
                """.trimIndent()
                }

                else if (docType == 4) {
                        """
            WITH UnionedTables AS (
            SELECT FTXshDocNo, FDXshDocDate, FCXshGrand, FTXshGndText, FTXshDocVatFull, FTXshStaDoc, FTXshRefInt, FCXshRnd
            FROM $tTblSalHD
            WHERE FTXshDocVatFull IS NULL AND FNXshDocType = 1 AND FDXshDocDate LIKE '%${queryDate}%' AND FTXshStaDoc = '1'
            UNION
            SELECT FTXshDocNo, FDXshDocDate, FCXshGrand, FTXshGndText, FTXshDocVatFull, FTXshStaDoc, FTXshRefInt, FCXshRnd
            FROM TPSTSalHD
                WHERE FTXshDocVatFull IS NULL AND FNXshDocType = 1 AND FDXshDocDate LIKE '%${queryDate}%' AND FTXshStaDoc = '1'
            )
            SELECT 
                ut.FTXshDocNo, 
                ut.FDXshDocDate, 
                ut.FCXshGrand,
                ut.FTXshGndText,
                ut.FTXshDocVatFull,
                ut.FTXshStaDoc,
                ut.FTXshRefInt,
                ut.FCXshRnd,
                COALESCE(salHDCst.FTXshCstName, cst.FTXshCstName, '') as FTXshCstName
                FROM 
                    UnionedTables ut
                    LEFT JOIN TPSTSalHDCst salHDCst ON ut.FTXshDocNo = salHDCst.FTXshDocNo
                    LEFT JOIN $tTblSalHDCst cst ON ut.FTXshDocNo = cst.FTXshDocNo
            """.trimIndent()
                } else {
                    // Fetch both FNXshDocType = 9 and 1 for other cases
                    """
                WITH UnionedTables AS (
                SELECT t1.FTXshDocNo, t1.FDXshDocDate, t1.FCXshGrand, t1.FTXshGndText, t1.FTXshDocVatFull, t1.FTXshStaDoc, t1.FTXshRefInt, t1.FCXshRnd
                FROM TPSTSalHD AS t9
                INNER JOIN TPSTSalHD AS t1 ON t9.FTXshRefInt = t1.FTXshDocNo
                WHERE t9.FNXshDocType = 9
                AND t9.FDXshDocDate LIKE '%${queryDate}%'
                AND t9.FTXshRefInt IS NOT NULL
                AND t1.FNXshDocType = 1 
                AND t1.FTXshDocVatFull IS NOT NULL
            
                UNION
            
                SELECT t1.FTXshDocNo, t1.FDXshDocDate, t1.FCXshGrand, t1.FTXshGndText, t1.FTXshDocVatFull, t1.FTXshStaDoc, t1.FTXshRefInt, t1.FCXshRnd
                FROM $tTblSalHD AS t9
                INNER JOIN TPSTSalHD AS t1 ON t9.FTXshRefInt = t1.FTXshDocNo
                WHERE t9.FNXshDocType = 9
                AND t9.FDXshDocDate LIKE '%${queryDate}%'
                AND t9.FTXshRefInt IS NOT NULL
                AND t1.FNXshDocType = 1 
                AND t1.FTXshDocVatFull IS NOT NULL
            )
            SELECT 
                ut.FTXshDocNo, 
                ut.FDXshDocDate, 
                ut.FCXshGrand,
                ut.FTXshGndText,
                ut.FTXshDocVatFull,
                ut.FTXshStaDoc,
                ut.FTXshRefInt,
                 ut.FCXshRnd,
                COALESCE(salHDCst.FTXshCstName, cst.FTXshCstName, '') as FTXshCstName
                FROM 
                    UnionedTables ut
                    LEFT JOIN TPSTSalHDCst salHDCst ON ut.FTXshDocNo = salHDCst.FTXshDocNo
                    LEFT JOIN $tTblSalHDCst cst ON ut.FTXshDocNo = cst.FTXshDocNo
                    """.trimIndent()
                }
            }
        )

        if(aoResult.isNotEmpty()) {

            val aoSTaxIDList = aoResult.map {
                // Turns the stored status code into a label and a colour flag through
                // C_CHKxStatus.
                val (tStatus, bShowStatus) = C_CHKxStatus(it.FTXshStaDoc)
                // The database date keeps only the text before its first space, which drops a time
                // part. The total is formatted through CSP.
                CSTaxIDList(tDocNo = it.FTXshDocNo, tStaDoc = it.FTXshStaDoc, tDate = it.FDXshDocDate.split(" ").first(), tCst = it.FTXshCstName, tTotal = oCSP.C_SETtNumberFormat(it.FCXshGrand), bSelect = false, tDocVatFull = it.FTXshDocVatFull, tRefInt = it.FTXshRefInt, tStatus = tStatus, bColor = bShowStatus, nRnd = it.FCXshRnd, tGndText = it.FTXshGndText)
            }


            // State changes and view updates go back to Main, because this block runs on IO.
            withContext(Dispatchers.Main) {
                oState = oState.copy(aoSTaxIDList = aoSTaxIDList)
                C_SETxState()

            }
        }else{
            withContext(Dispatchers.Main) {
                oState = oState.copy(aoSTaxIDList = emptyList())
                C_SETxState()
            }

        }
    }
    /**
     * Runs on IO and chooses the endpoint by searchtype: 0 goes to C_GETxSearchSTax and 1 to
     * C_GETxSearchFullTax. Any other value, or a null bundle, returns a failure with no message.
     */
    private suspend fun C_GETxTaxAPI(poState: C48STaxIDState? = null): Result<List<CSTaxIDList>> = withContext(Dispatchers.IO) {
        // Determine the tax type based on searchType argument
        when (arguments?.getInt("searchtype")) {
            0 -> C_GETxSearchSTax(poState)
            1 -> C_GETxSearchFullTax(poState)
            else -> Result.failure(Exception()) // For unsupported or unexpected searchType
        }
    }

    /**
     * Posts the date and search text, with pnDocType 1 when doctype is 4 and 9 otherwise. Any
     * exception while building or sending the request, including a null poState, becomes a
     * failure. A non-successful HTTP response gives failure. So does an rtCode other than "001",
     * or having no header with an empty rtXshDocVatFull.
     */
    private suspend fun C_GETxSearchSTax(poState: C48STaxIDState? = null): Result<List<CSTaxIDList>> {
        val result = try {
            val doctype = arguments?.getInt("doctype")
            val oRequestD = CSTaxRequest(
                ptDate = poState!!.tSearchDate,
                pnDocType = if (doctype == 4) 1 else 9,
                ptAgnCode = CVB.tVB_AgnCode,
                ptBchCode = CVB.tVB_BchCode,
                ptBillCode = "",
                ptRefInt = poState.tSearchText,
                ptShpCode = "",
                ptUsrCode = ""
            )
            RetrofitMaster().init(CVB.tVB_Api2ARDoc).getApi().C_SETxPostSTax(oRequestD)
        } catch (e: Exception) {
            return Result.failure(e)
        }

        return try {
            if (!result.isSuccessful) {
                Result.failure(Exception("Unsuccessful response"))
            } else {
                val oResponse = result.body()
                val oTaxResult = oResponse?.roItem
                val oSaleHDItem = oTaxResult?.aoTPSTSalHD
                val oSaleHDCstItem = oTaxResult?.aoTPSTSalHDCst

                if (oResponse?.rtCode != "001") {
                    Result.failure(Exception("Not Found"))
                } else {
                    // Keep only documents without a full tax invoice (empty rtXshDocVatFull)
                    val fullTaxDocuments = oSaleHDItem!!.filter { it.rtXshDocVatFull.isNullOrEmpty() }
                    if (fullTaxDocuments.isEmpty()) {
                        Result.failure(Exception("Not Found"))
                    } else {
                        // Each header gets the first customer row with the same document number,
                        // or an empty name if there is none. The API date keeps only the text
                        // before the "T", which drops the time. A null rounding value becomes 0.0.
                        val aoSTaxIDList = fullTaxDocuments.map { hd ->
                            val cstItem = oSaleHDCstItem?.firstOrNull { it.rtXshDocNo == hd.rtXshDocNo }
                            CSTaxIDList(
                                tDocNo = hd.rtXshDocNo,
                                tStaDoc = hd.rtXshStaDoc.toString(),
                                tDate = hd.rdXshDocDate.split("T").first(),
                                tCst = cstItem?.rtXshCstName ?: "",
                                tTotal = oCSP.C_SETtNumberFormat(hd.rcXshGrand),
                                bSelect = false,
                                tRefInt = hd.rtXshRefInt,
                                nRnd = hd.rcXshRnd ?: 0.0,
                                tGndText = hd.rtXshGndText
                            )
                        }
                        // Reached only when at least one document passed the VAT filter, so this
                        // list is never empty.
                        Result.success(aoSTaxIDList)
                    }
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }




    /**
     * Asks the download endpoint for document types 4 and 5 with pnStaPrc 1, using the date and
     * the search text. The failure rules match C_GETxSearchSTax, but there is no VAT filter. With
     * rtCode "001" an empty header list gives success with an empty list, and a null one throws
     * inside the try and gives failure.
     */
    private suspend fun C_GETxSearchFullTax(poState: C48STaxIDState? = null): Result<List<CSTaxIDList>> {
        val result = try {
            val oRequestData = CTaxDownloadRequest(
                paDocTyp = listOf(4,5),
                ptBchCode = CVB.tVB_BchCode,
                pnStaPrc = 1,
                ptAgnCode = "",
                ptDate = poState!!.tSearchDate,
                ptShpCode = "",
                ptRefInt = poState.tSearchText
            )
            RetrofitMaster().init(CVB.tVB_Api2ARDoc).getApi().C_SETxTaxDownload(oRequestData)
        } catch (e: Exception) {
            return Result.failure(e)
        }
        return try{
            val oResponse = result.body()
            if (!result.isSuccessful) {
                Result.failure(java.lang.Exception("Unsuccessful response"))
            } else {
                val oTaxResult = result.body()?.roItem
                val oSaleHDItem = oTaxResult?.aoTPSTTaxHD
                val oSaleHDCstItem = oTaxResult?.aoTPSTTaxHDCst
                // Success is decided by rtCode "001" alone. The headers are mapped the same way as
                // in C_GETxSearchSTax, and customer names are matched by document number.
                if (oResponse?.rtCode == "001") {
                    // Map tax API response
                    val aoSTaxIDList = oSaleHDItem!!.map { hd ->
                        val cstItem = oSaleHDCstItem?.firstOrNull { it.rtXshDocNo == hd.rtXshDocNo }
                        CSTaxIDList(
                            tDocNo = hd.rtXshDocNo,
                            tStaDoc = hd.rtXshStaDoc,
                            tDate = hd.rdXshDocDate.split("T").first(),
                            tCst = cstItem?.rtXshCstName ?: "",
                            tTotal = oCSP.C_SETtNumberFormat(hd.rcXshGrand),
                            bSelect = false,
                            tRefInt = hd.rtXshRefInt,
                            nRnd = hd.rcXshRnd,
                            tGndText = hd.rtXshGndText

                        )

                    }
                    Result.success(aoSTaxIDList)
                } else {
                    // Handle the case where no tax documents were found
                    Result.failure(java.lang.Exception("Not Found"))
                }
            }
        }catch (e : Exception){
            Result.failure(e)
        }

    }
    /**
     * Looks up the selected row's tRefInt with document type 1 and returns rtXshDocVatFull of the
     * first type-1 header in the response. It returns null when the response has no header list.
     * It returns "" on any exception, such as no selected row or no type-1 header, because first()
     * then throws.
     */
    suspend fun C_CHKxDocVatFull(): String? {
        val result = try {
            val checkDoc = oState.aoSTaxIDList.filter { it.bSelect }.first()
            val oRequestD = CSTaxRequest(
                ptDate = "",
                pnDocType = 1,
                ptAgnCode = CVB.tVB_AgnCode,
                ptBchCode = CVB.tVB_BchCode,
                ptBillCode = "",
                ptRefInt = checkDoc.tRefInt.orEmpty(),
                ptShpCode = "",
                ptUsrCode = ""
            )
            RetrofitMaster().init(CVB.tVB_Api2ARDoc).getApi().C_SETxPostSTax(oRequestD)

        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
        try {
            val oResponse = result.body()
            val oTaxResult = oResponse?.roItem
            val oSaleHDItem = oTaxResult?.aoTPSTSalHD?: return null

            return oSaleHDItem.filter { it.rnXshDocType==1}.first().rtXshDocVatFull
        }catch (e : Exception){
            e.printStackTrace()
            return ""
        }
    }



    /**
     * The picker opens on today. The chosen date is written as year-MM-dd, with the month moved
     * from 0-based and both parts padded. For example, month index 0 and day 5 become "-01-05"
     * after the year. The date goes both into the field and into tSearchDate, which is what both
     * searches use.
     */
    fun C_GETxDate() {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // Create a DatePickerDialog
        val datePickerDialog = DatePickerDialog(requireContext(), { _, year1, monthOfYear, dayOfMonth ->
            // Ensure month and day are two digits
            val formattedMonth = String.format("%02d", monthOfYear + 1)
            val formattedDay = String.format("%02d", dayOfMonth)

            // Update the EditText with the selected date
            val selectedDate = "$year1-$formattedMonth-$formattedDay"
            requireView().findViewById<EditText>(R.id.oet48STaxDate).text =
                android.text.Editable.Factory.getInstance().newEditable(selectedDate)
            oState = oState.copy(tSearchDate = selectedDate)
        }, year, month, day)

        // Show the DatePickerDialog
        datePickerDialog.show()
    }

    /**
     * Shows an error dialog with the custom title layout and the given message, and logs the
     * message at level 3. The only button closes the dialog.
     */
    fun C_ALTxMSG(ptMsg: String?) {
        val oBuilder = AlertDialog.Builder(context)
        val oView = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        oView.findViewById<TextView>(R.id.oetStatusHd).setText(getString(R.string.wcnError))
        oBuilder.setCustomTitle(oView)
        oBuilder.setMessage(ptMsg)
        CLog.C_WRIxLog(this.javaClass, 3, "C_ALTxMSG " + ptMsg)
        oBuilder.setCancelable(true)
        oBuilder.setPositiveButton(R.string.wcnAccept) { oDialog, oId -> oDialog.cancel() }
        val oDialog = oBuilder.create()
        oDialog.show()
    }
    /**
     * Maps a status code to a label and a colour flag. "1" and "4" give the approved label with
     * true. "3" and "5" give the cancelled label with false. Any other code gives an empty label
     * with false.
     */
    fun C_CHKxStatus(ptDocChk: String): Pair<String, Boolean> {
        return when (ptDocChk) {
            "1", "4" -> Pair(getString(R.string.t48_approve), true) // Approved
            "3", "5" -> Pair(getString(R.string.t48_cancle), false) // Canceled
            else -> Pair("", false) // Default case
        }
    }


}
