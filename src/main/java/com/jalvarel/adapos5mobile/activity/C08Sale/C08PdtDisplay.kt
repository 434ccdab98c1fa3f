/*
 * Shows one product's price-check details and its promotions in a fragment. onViewCreated sets up
 * the header and the list, then runs two raw SQL queries built from poSelected.FTPdtCode and the
 * language and warehouse values in CVB. The promotion query fills a RecyclerView through
 * C08PdtDisplayAdapter, and the price query fills the code, name, unit, price and stock fields.
 * The header back button and the system back press both call the listener's onBack before popping
 * the back stack, so the host hears of the close first.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.CmlPdtPromo
import com.jalvarel.adapos5mobile.model.CmlPriceChk
import com.jalvarel.adapos5mobile.model.sync.CmlSearchPdt
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB

/**
 * Fragment showing the price, stock and promotions of the selected product. It is built with
 * constructor arguments; their defaults let the system recreate it, without the product.
 */
class C08PdtDisplay(var poSelected : CmlSearchPdt = CmlSearchPdt(), var listener : C08DisplayListener? = null , var pnSelect : Int = 0) : Fragment() {

    var oC_Database = CVB.oVB_AdaDB
    /**
     * Replaced on each price query with its rows, one per barcode and price list of the product.
     */
    var aoC_PriChk = ArrayList<CmlPriceChk>()
    /**
     * Replaced on each promotion query, and the same list object is handed to the adapter.
     */
    var aoC_PromoArray = ArrayList<CmlPdtPromo>()
    var oC_CSP : CSP = CSP()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled from creation and registered with this fragment as its lifecycle owner. It only
        // intercepts back presses while the fragment is at least started, and it is removed when
        // the fragment is destroyed.
        val callback = object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                    try {
                        listener?.onBack()
                        // If the fragment is detached, fragmentManager is null and the !! throws;
                        // the catch only logs it, so the back press is still consumed.
                        fragmentManager!!.popBackStack()
                    } catch (e : Exception) {
                        Log.d("test", "handleOnBackPressed: ${e}")
                    }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this,callback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = LayoutInflater.from(context).inflate(R.layout.w08_check_pdt,container,false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs here rather than in onCreateView because requireView() throws until
        // onCreateView has returned the view.
        requireView().findViewById<TextView>(R.id.otvCNHead).setText(getString(R.string.t08titlepdtprice))
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener {
            listener?.onBack()
            fragmentManager!!.popBackStack()
        }

        // The layout manager is set up front, because C_SETxPromo attaches the adapter only when
        // promotions exist.
        requireView().findViewById<RecyclerView>(R.id.orv08promo).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.orv08promo).setHasFixedSize(true)

        // Promotions load before the price fields. Each query catches its own errors, so a failure
        // in one does not stop the other.
        C_SETxPromo()
        C_GETxPriceChk()
    }

    /**
     * Lets the host react before the fragment is popped from the back stack.
     */
    interface C08DisplayListener {
        fun onBack()
    }

    private fun C_GETxPriceChk() {
        // Quotes are doubled so the code stays inside the SQL string literal
        val ptPdtCode = poSelected.FTPdtCode?.replace("'", "''")

        // Product, unit and price-list names fall back from nVB_Language to nVB_LanguageID and
        // then to an empty string. The WHERE accepts the value as either a barcode or a product
        // code. The two inner joins drop barcodes that lack a pack size or a price row for their
        // unit. Stock comes from warehouse tVB_WahCode and is null when no balance row exists.
        val ptSql = """
            SELECT
            	PDT.FTPdtCode As FTPdtCode,
            	IFNULL(IFNULL(PDTL1.FTPdtName,PDTL2.FTPdtName),"") As FTPdtName,
            	BAR.FTBarCode AS FTBarCode,
            	IFNULL(IFNULL(PUN1.FTPunName,PUN2.FTPunName),"") AS FTPunName,
            	PKS.FCPdtUnitFact AS FCPdtUnitFact,
            	PRI.FCPdtPrice AS FCPgdPriceRet,
            	IFNULL(IFNULL(PRIL1.FTPplName,PRIL2.FTPplName),"") AS FTPplName,
            	PRI.FTPplCode AS FTPplCode,
            	BAL.FCStkQty AS FCStkQty
            	FROM TCNMPdtBar BAR

            LEFT JOIN TCNMPdt PDT ON BAR.FTPdtCode = PDT.FTPdtCode AND PDT.FTPdtCode = '${ptPdtCode}'

            LEFT JOIN TCNMPdt_L PDTL1 ON PDT.FTPdtCode = PDTL1.FTPdtCode AND PDTL1.FNLngID='${CVB.nVB_Language}' AND PDTL1.FTPdtCode = '${ptPdtCode}'
            LEFT JOIN TCNMPdt_L PDTL2 ON PDT.FTPdtCode = PDTL2.FTPdtCode AND PDTL2.FNLngID='${CVB.nVB_LanguageID}' AND PDTL2.FTPdtCode = '${ptPdtCode}'

            LEFT JOIN TCNMPdtUnit_L PUN1 ON BAR.FTPunCode = PUN1.FTPunCode AND PUN1.FNLngID = '${CVB.nVB_Language}'
            LEFT JOIN TCNMPdtUnit_L PUN2 ON BAR.FTPunCode = PUN2.FTPunCode AND PUN2.FNLngID = '${CVB.nVB_LanguageID}'

            INNER JOIN TCNMPdtPackSize PKS   ON BAR.FTPdtCode = PKS.FTPdtCode AND BAR.FTPunCode = PKS.FTPunCode  AND PKS.FTPdtCode = '${ptPdtCode}'
            INNER JOIN TPSTPdtPrice PRI
            ON PDT.FTPdtCode=PRI.FTPdtCode AND BAR.FTPunCode=PRI.FTPunCode  AND PRI.FTPdtCode='${ptPdtCode}'

            LEFT JOIN TCNMPdtPriList_L PRIL1  ON PRI.FTPplCode = PRIL1.FTPplCode AND PRIL1.FNLngID = '${CVB.nVB_Language}'
            LEFT JOIN TCNMPdtPriList_L PRIL2  ON PRI.FTPplCode = PRIL2.FTPplCode AND PRIL2.FNLngID = '${CVB.nVB_LanguageID}'

            LEFT JOIN TPSTPdtStkBal BAL ON  PDT.FTPdtCode=BAL.FTPdtCode  AND BAL.FTWahCode='${CVB.tVB_WahCode}'
            WHERE (BAR.FTBarCode = '${ptPdtCode}' OR PDT.FTPdtCode = '${ptPdtCode}')
            ORDER BY PDT.FTPdtCode,BAR.FTBarCode,FTPplName
            """.trimIndent()

        try {
            aoC_PriChk = oC_Database.getAll(CmlPriceChk::class.java,ptSql)

            // With no rows, the fields keep their layout text. When rows exist but none carries
            // the selected barcode, first() throws NoSuchElementException and the catch logs it,
            // again leaving the fields unset.
            if (aoC_PriChk.size > 0) {
            // The row for the selected barcode
            val dt = aoC_PriChk.filter { it.FTBarCode == poSelected.FTBarCode }.first()

                requireView().findViewById<TextView>(R.id.otv08pdtcode).text = dt.FTPdtCode
                requireView().findViewById<TextView>(R.id.otv08pdtname).text = dt.FTPdtName
                requireView().findViewById<TextView>(R.id.otv08pdtunit).text = dt.FTPunName
                requireView().findViewById<TextView>(R.id.otv08pdtprict).text = oC_CSP.C_SETtNumberFormat(dt.FCPgdPriceRet)
                requireView().findViewById<TextView>(R.id.otv08pdtbln).text = oC_CSP.C_SETtNumberFormat(dt.FCStkQty)

            }
        } catch (e: Exception) {
            // Errors go to both CLog and logcat, and the screen shows no message.
            CLog.C_WRIxLog(javaClass,3,"C_GETxPriceChk ${e}")
            Log.d("test", "C_GETxPriceChk: ${e}")
        }
    }

    private fun C_SETxPromo() {
        // Quotes are doubled so the code stays inside the SQL string literal
        val ptPdtCode = poSelected.FTPdtCode?.replace("'", "''")

        // DISTINCT removes repeated rows for the same document and barcode. Dates are formatted as
        // yyyy/mm/dd, the 10-character form the adapter keeps. The name falls back from
        // nVB_Language to nVB_LanguageID but, unlike the price query, has no empty-string default,
        // so it can be null.
        val ptSqlPri = """
            SELECT DISTINCT 
                PMT.FTPmhDocNo AS FTPmhDocNo, 
                IFNULL(PMTHD_L1.FTPmhName,PMTHD_L2.FTPmhName) AS FTPmhName, 
                strftime("%Y/%m/%d", PMTHD.FDPmhDStart) AS FDPmhDStart,
                strftime("%Y/%m/%d", PMTHD.FDPmhDStop) AS FDPmhDStop,
                PMT.FTPmdBarCode AS FTPmdBarCode
            FROM TPMTPmt  PMT 
            INNER JOIN TCNTPdtPmtHD PMTHD   ON PMT.FTPmhDocNo = PMTHD.FTPmhDocNo
            LEFT JOIN TCNTPdtPmtHD_L PMTHD_L1   ON PMTHD.FTPmhDocNo = PMTHD_L1.FTPmhDocNo AND PMTHD_L1.FNLngID = '${CVB.nVB_Language}'
            LEFT JOIN TCNTPdtPmtHD_L PMTHD_L2   ON PMTHD.FTPmhDocNo = PMTHD_L2.FTPmhDocNo AND PMTHD_L2.FNLngID = '${CVB.nVB_LanguageID}'
            WHERE PMT.FTPmdRefCode = '${ptPdtCode}' 
               
            """.trimIndent()

        try {
            aoC_PromoArray = oC_Database.getAll(CmlPdtPromo::class.java,ptSqlPri)
            // With no promotions, no adapter is attached and the list stays empty.
            if (aoC_PromoArray.size > 0) {
            C_SETxRecycView(aoC_PromoArray)
            }
        } catch (e : Exception) {
            CLog.C_WRIxLog(javaClass,3,"C_GETxPriceChk${e}")
        }
    }

    private fun C_SETxRecycView(paArray: ArrayList<CmlPdtPromo>) {
        // requireContext() throws if the fragment is not attached; this runs from onViewCreated,
        // where it is attached.
        val poCon : Context = requireContext()
        val poAdapter = C08PdtDisplayAdapter(paArray,poCon )
        // A new adapter replaces any previous one, so the row selection starts cleared.
        requireView().findViewById<RecyclerView>(R.id.orv08promo).adapter = poAdapter
    }

}
