/*
 * Runs a product lookup screen for the sale flow, backed by the shared database handle in CVB.
 * Tapping the centre header button searches barcodes and product codes for the text in the search
 * box, stores the rows in aoC_PdtArray, binds them to the result list and copies the first match
 * into the header fields. Picking a result adds a C08PdtDisplay child fragment into a container
 * that starts hidden and is shown for it. Separate loaders fill aoC_GBMArray with group, brand or
 * model names for a select panel, which back handling empties and hides. Every query and view
 * lookup goes through requireView, so these calls only work after onCreateView has returned the
 * layout.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.CmlSelectGBM
import com.jalvarel.adapos5mobile.model.sync.CmlSearchPdt
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CVB

class C08PdtSearch : Fragment() {
    /**
     * Chooses what system back does: when true it closes the select panel and resets itself to
     * false, and when false it leaves this fragment by popping the back stack.
     */
    private var bC_CheckBackFrom: Boolean = false

    /**
     * Shared database handle; every query in this class runs through its getAll, which returns
     * rows of the class passed with the query.
     */
    private val oC_AccDB = CVB.oVB_AdaDB
    /**
     * Product search results, replaced by each search; index 0 is read only after a search has
     * reported at least one row.
     */
    private var aoC_PdtArray: ArrayList<CmlSearchPdt> = ArrayList()
    /**
     * Rows for the group, brand or model select panel, replaced with an empty list whenever the
     * panel is closed so no stale entries remain.
     */
    private var aoC_GBMArray: ArrayList<CmlSelectGBM> = ArrayList()

    var nCheck=0
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.w08_search_pdt, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Handle back press using OnBackPressedCallback
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (bC_CheckBackFrom) {
                    requireView().findViewById<LinearLayout>(R.id.orl08SelectView).visibility = View.GONE
                    aoC_GBMArray = ArrayList()
                    requireView().findViewById<RecyclerView>(R.id.orv08select_gbm).adapter = null
                    bC_CheckBackFrom = false
                } else {
                    // fragmentManager is nullable here, so the safe call does nothing when the
                    // fragment has no manager.
                    fragmentManager?.popBackStack()
                }
            }
        }

        // Add the callback to the activity's onBackPressedDispatcher
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The left header button gets a back icon and pops this fragment off the back stack, which
        // is the same as the callback's exit branch.
        requireView().findViewById<ImageButton>(R.id.oibCNLeft_pdt).setImageResource(R.drawable.pcn_back_32)
        requireView().findViewById<ImageButton>(R.id.oibCNLeft_pdt).setOnClickListener {
            fragmentManager!!.popBackStack()

        }

        // Both lists need a layout manager before an adapter is set, otherwise RecyclerView lays
        // out no rows.
        requireView().findViewById<RecyclerView>(R.id.orv08SearchPdt).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.orv08select_gbm).layoutManager = LinearLayoutManager(context)


        // Does the same panel closing as the back callback's first branch: hides the panel, drops
        // its rows and detaches its adapter.
        requireView().findViewById<ImageButton>(R.id.oib08back).setOnClickListener {
            requireView().findViewById<LinearLayout>(R.id.orl08SelectView).visibility = View.GONE
            aoC_GBMArray = ArrayList()
            requireView().findViewById<RecyclerView>(R.id.orv08select_gbm).adapter = null
        }

        requireView().findViewById<ImageButton>(R.id.oibCNCenter_pdt).setOnClickListener {
            // The list is rebuilt only when the search returned rows; a failed or empty search
            // leaves the previous adapter in place and shows a toast.
            if(C_GETxSearchProductPrie()){
                val adapter = C08Adapter_Search_Pdt(aoC_PdtArray, object : C08Adapter_Search_Pdt.C08SearchPdtListener {
                    override fun C_GETxSelectItem(poSelected: CmlSearchPdt, pnSelect: Int) {
                        requireView().findViewById<FrameLayout>(R.id.ofl08DisplayContainer).visibility = View.VISIBLE
                        // The container is made visible before the detail fragment is added, and
                        // the fragment's onBack hides it again; pnSelect passes on the position of
                        // the tapped row.
                        childFragmentManager
                            .beginTransaction()
                            .add(R.id.ofl08DisplayContainer, C08PdtDisplay(poSelected,  object : C08PdtDisplay.C08DisplayListener{
                                override fun onBack() {
                                    requireView().findViewById<FrameLayout>(R.id.ofl08DisplayContainer).visibility = View.GONE
                                }
                            },pnSelect))
                            .addToBackStack(null)
                            .commit()
                    }
                }, requireContext())

                requireView().findViewById<RecyclerView>(R.id.orv08SearchPdt).adapter = adapter

                // Indexing 0 cannot go out of range here, because C_GETxSearchProductPrie returns
                // true only when the list holds at least one row.
                requireView().findViewById<TextView>(R.id.otv08PdtCode).text = aoC_PdtArray[0].FTPdtCode
                requireView().findViewById<TextView>(R.id.otv08PdtName).text = aoC_PdtArray[0].FTPdtName
                requireView().findViewById<TextView>(R.id.otv08BarCode).text = aoC_PdtArray[0].FTBarCode
                requireView().findViewById<TextView>(R.id.otv08PunName).text = aoC_PdtArray[0].FTPunName
            }else{
                Toast.makeText(requireContext(), getString(R.string.wcnnotfound),Toast.LENGTH_LONG).show()
            }

        }

    }
    /**
     * Builds a search that takes the name, unit and price from TPSMPdt, filters it by the search
     * box text and reports whether any rows came back.
     */
    fun C_GETxSearchProduct():Boolean {

        try {
            var tQuery = """
            SELECT  PDT.FTPdtCode as FTPdtCode,PDT_PS.FTPdtName as FTPdtName ,
                    PDT_PS.FTPunName as FTPunName,PDT_PS.FCPdtPrice  as FCPdtPrice,
                    BAR.FTBarCode as FTBarCode
                FROM TCNMPdtBar BAR INNER JOIN TCNMPdt PDT 
                ON PDT.FTPdtCode = BAR.FTPdtCode
            LEFT JOIN TPSMPdt PDT_PS ON BAR.FTPdtCode=PDT_PS.FTPdtCode 
                AND BAR.FTBarCode=PDT_PS.FTBarCode
            LEFT JOIN TCNMPdtGrp GRP ON PDT.FTPgpChain=GRP.FTPgpChain
            LEFT JOIN TCNMPdtBrand BRD ON PDT.FTPbnCode = BRD.FTPbnCode
            LEFT JOIN TCNMPdtModel MDL ON PDT.FTPmoCode = MDL.FTPmoCode""".trimIndent()


            // Tracks whether a WHERE clause has been written yet. With input 12 the query ends in
            // WHERE BAR.FTBarCode LIKE '%12%' OR PDT.FTPdtCode LIKE '%12%'; empty input adds no
            // filter and loads every joined row.
            var bCheckStart: Boolean = true
            if(requireView().findViewById<EditText>(R.id.oetCNSearch_pdt).text.toString().isNotEmpty()){
                // Single quotes are doubled so they stay inside the SQL string literal, for
                // example O'K becomes O''K.
                tQuery += " WHERE BAR.FTBarCode  LIKE '%${requireView().findViewById<EditText>(R.id.oetCNSearch_pdt).text.toString().replace("'", "''")}%'"
                bCheckStart = false

            }
            if(requireView().findViewById<EditText>(R.id.oetCNSearch_pdt).text.toString().isNotEmpty()){
                tQuery += if(bCheckStart){ "WHERE" }else{ "OR" }+" PDT.FTPdtCode  LIKE '%${requireView().findViewById<EditText>(R.id.oetCNSearch_pdt).text.toString().replace("'", "''")}%'"

            }


            aoC_PdtArray = oC_AccDB.getAll(CmlSearchPdt::class.java, tQuery) as ArrayList<CmlSearchPdt>
            CLog.C_WRIxLog(javaClass, 1, "C_GETxSearchProduct query $tQuery \n pdt search size ${aoC_PdtArray.size}")
            Log.d("test", "aoC_PdtArray: ${aoC_PdtArray.size}")
            return if (aoC_PdtArray.size > 0) true else false

        }catch (e: Exception){
            return true
        }

    }fun C_GETxSearchProductPrie():Boolean {

        // Returns true only when the priced search finds rows, and false when nothing matches or
        // the query throws, so the caller shows the not found toast in both cases.
        try {

            // The product name comes from the TCNMPdt_L row for nVB_Language when any row in that
            // table has that language, and otherwise from the nVB_LanguageID row; an empty name
            // falls back to the nVB_LanguageID text. The inner joins on pack size and price drop
            // barcodes that have no price for their unit.
            var tQuery = """
             SELECT  PDT.FTPdtCode AS FTPdtCode,
CASE WHEN PDTL.FTPdtName IS NULL OR PDTL.FTPdtName = '' THEN
(SELECT FTPdtName FROM TCNMPdt_L AS PDT_L WHERE PDT_L.FNLngID = '${CVB.nVB_LanguageID}' AND PDT_L.FTPdtCode = PDTL.FTPdtCode)
ELSE PDTL.FTPdtName
END AS FTPdtName ,
IFNULL(PUN.FTPunName,'') AS FTPunName ,
PRI.FCPdtPrice  AS FCPdtPrice,
BAR.FTBarCode AS FTBarCode
FROM TCNMPdtBar BAR  
INNER JOIN TCNMPdt PDT ON BAR.FTPdtCode = PDT.FTPdtCode 
INNER JOIN TCNMPdt_L PDTL ON PDT.FTPdtCode = PDTL.FTPdtCode AND PDTL.FNLngID=IFNULL(
(SELECT FNLngID FROM TCNMPdt_L WHERE FNLngID = '${CVB.nVB_Language}' ), '${CVB.nVB_LanguageID}')
LEFT JOIN TCNMPdtUnit_L PUN ON BAR.FTPunCode = PUN.FTPunCode AND PUN.FNLngID = IFNULL(
(SELECT FNLngID FROM TCNMPdtUnit_L WHERE FNLngID = '${CVB.nVB_Language}' ), '${CVB.nVB_LanguageID}') 
INNER JOIN TCNMPdtPackSize PKS ON BAR.FTPdtCode = PKS.FTPdtCode AND BAR.FTPunCode = PKS.FTPunCode  
INNER JOIN TPSTPdtPrice PRI ON PDT.FTPdtCode=PRI.FTPdtCode AND BAR.FTPunCode=PRI.FTPunCode  
LEFT JOIN TCNMPdtPriList_L PRIL  ON PRI.FTPplCode = PRIL.FTPplCode AND PRIL.FNLngID = IFNULL(
(SELECT FNLngID FROM TCNMPdtPriList_L WHERE FNLngID = '${CVB.nVB_Language}' ), '${CVB.nVB_LanguageID}') 
LEFT JOIN TPSTPdtStkBal BAL ON  PDT.FTPdtCode=BAL.FTPdtCode  AND BAL.FTWahCode='${CVB.tVB_WahCode}'
        """.trimIndent()


            // Uses the same WHERE and OR building as C_GETxSearchProduct, so a non-empty entry
            // matches on either barcode or product code.
            var bCheckStart: Boolean = true
            if(requireView().findViewById<EditText>(R.id.oetCNSearch_pdt).text.toString().isNotEmpty()){
                tQuery += "WHERE BAR.FTBarCode  LIKE '%${requireView().findViewById<EditText>(R.id.oetCNSearch_pdt).text.toString().replace("'", "''")}%'"
                bCheckStart = false

            }
            if(requireView().findViewById<EditText>(R.id.oetCNSearch_pdt).text.toString().isNotEmpty()){
                tQuery += if(bCheckStart){ "WHERE" }else{ "OR" }+" PDT.FTPdtCode  LIKE '%${requireView().findViewById<EditText>(R.id.oetCNSearch_pdt).text.toString().replace("'", "''")}%'"

            }


            // Each call replaces the earlier result list; the row count is written to both CLog
            // and logcat.
            aoC_PdtArray = oC_AccDB.getAll(CmlSearchPdt::class.java, tQuery) as ArrayList<CmlSearchPdt>
            CLog.C_WRIxLog(javaClass, 1, "C_GETxSearchProduct query $tQuery \n pdt search size ${aoC_PdtArray.size}")
            Log.d("test", "aoC_PdtArray: ${aoC_PdtArray.size}")
            return if (aoC_PdtArray.size > 0) true else false

        }catch (e: Exception){
            return false
        }

    }
    /**
     * Lists group chains with their names: rows in nVB_Language first, plus nVB_LanguageID rows
     * for chains that have no nVB_Language row. For example, if chain 001 exists only in
     * nVB_LanguageID, the UNION still adds it with that name, ordered by chain code.
     */
    fun C_GETxSelectGroup() {
        val tQuery = """
            SELECT FTPgpChain as FTSCode, 
CASE WHEN FTPgpName IS NULL OR FTPgpName = '' THEN
(SELECT FTPgpName FROM TCNMPdtGrp_L AS PGL WHERE PGL.FNLngID = '${CVB.nVB_LanguageID}' AND PGL.FTPgpChain = TCNMPdtGrp_L.FTPgpChain)
ELSE FTPgpName
END as FTSName
FROM TCNMPdtGrp_L
WHERE FNLngID = IFNULL((SELECT FNLngID FROM TCNMPdtGrp_L WHERE FNLngID = '${CVB.nVB_Language}'), '${CVB.nVB_LanguageID}')
UNION SELECT FTPgpChain, FTPgpName
FROM TCNMPdtGrp_L
WHERE FNLngID = '${CVB.nVB_LanguageID}'
AND FTPgpChain NOT IN (SELECT FTPgpChain FROM TCNMPdtGrp_L WHERE FNLngID = '${CVB.nVB_Language}')
ORDER BY FTPgpChain;
        """.trimIndent()
        // The panel heading is set before the query runs, so it shows the group title even if the
        // rows come back empty.
        requireView().findViewById<TextView>(R.id.otv08head_select).text = getString(R.string.tsgroup)
        aoC_GBMArray = ArrayList()

        // Only fills aoC_GBMArray; no adapter is attached to orv08select_gbm here.
        aoC_GBMArray = oC_AccDB.getAll(CmlSelectGBM::class.java, tQuery) as ArrayList<CmlSelectGBM>
        Log.d("test", "aoC_GBMArray: ${aoC_GBMArray.size}")

    }
    /**
     * Loads brands with the same language fallback and UNION as C_GETxSelectGroup, keyed on
     * FTPbnCode and titled with the brand string.
     */
    fun C_GETxSelectBrand() {
        val tQuery = """
            SELECT FTPbnCode as FTSCode, 
CASE WHEN FTPbnName IS NULL OR FTPbnName = '' THEN
(SELECT FTPbnName FROM TCNMPdtBrand_L AS PBL WHERE PBL.FNLngID = '${CVB.nVB_LanguageID}' AND PBL.FTPbnCode = TCNMPdtBrand_L.FTPbnCode)
ELSE FTPbnName
END as FTSName
FROM TCNMPdtBrand_L
WHERE FNLngID = IFNULL((SELECT FNLngID FROM TCNMPdtBrand_L WHERE FNLngID = '${CVB.nVB_Language}'), '${CVB.nVB_LanguageID}')
UNION SELECT FTPbnCode, FTPbnName
FROM TCNMPdtBrand_L
WHERE FNLngID = '${CVB.nVB_LanguageID}'
AND FTPbnCode NOT IN (SELECT FTPbnCode FROM TCNMPdtBrand_L WHERE FNLngID = '${CVB.nVB_Language}')
ORDER BY FTPbnCode;
        """.trimIndent()
        requireView().findViewById<TextView>(R.id.otv08head_select).text = getString(R.string.tsbrand)
        aoC_GBMArray = ArrayList()

        aoC_GBMArray = oC_AccDB.getAll(CmlSelectGBM::class.java, tQuery) as ArrayList<CmlSelectGBM>
        Log.d("test", "aoC_GBMArray: ${aoC_GBMArray.size}")

    }

    /**
     * Loads models with the same language fallback and UNION as the group and brand loaders, keyed
     * on FTPmoCode and titled with the model string.
     */
    fun C_GETxSelectModel() {
        val tQuery = """
            SELECT FTPmoCode as FTSCode, 
CASE WHEN FTPmoName IS NULL OR FTPmoName = '' THEN
(SELECT FTPmoName FROM TCNMPdtModel_L AS PML WHERE PML.FNLngID = '${CVB.nVB_LanguageID}' AND PML.FTPmoCode = TCNMPdtModel_L.FTPmoCode)
ELSE FTPmoName
END as FTSName
FROM TCNMPdtModel_L
WHERE FNLngID = IFNULL((SELECT FNLngID FROM TCNMPdtModel_L WHERE FNLngID = '${CVB.nVB_Language}'), '${CVB.nVB_LanguageID}')
UNION SELECT FTPmoCode, FTPmoName
FROM TCNMPdtModel_L
WHERE FNLngID = '${CVB.nVB_LanguageID}'
AND FTPmoCode NOT IN (SELECT FTPmoCode FROM TCNMPdtModel_L WHERE FNLngID = '${CVB.nVB_Language}')
ORDER BY FTPmoCode;
        """.trimIndent()
        requireView().findViewById<TextView>(R.id.otv08head_select).text = getString(R.string.tsmodel)
        aoC_GBMArray = ArrayList()

        aoC_GBMArray = oC_AccDB.getAll(CmlSelectGBM::class.java, tQuery) as ArrayList<CmlSelectGBM>
        Log.d("test", "aoC_GBMArray: ${aoC_GBMArray.size}")
    }

    /**
     * Wraps a String in a new Editable from the platform factory, the form EditText uses for its
     * text.
     */
    fun String.toEditable(): Editable? = Editable.Factory.getInstance().newEditable(this)

    fun C_SHWxForceKeyBoard() {
    }
}
