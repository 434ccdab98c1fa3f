package com.jalvarel.adapos5mobile.utilities.custom

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.activity.C08Sale.C08Item_Adapter
import com.jalvarel.adapos5mobile.activity.C08Sale.C08Sale
import com.jalvarel.adapos5mobile.activity.C43PdtWeight.C43PdtWeight
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.sale.CSale
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultCheckStock
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Scan
import com.jalvarel.adapos5mobile.model.TPSTPdtPrice
import com.jalvarel.adapos5mobile.model.pdt.cmlTCNMPdtScaleTmp
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CScanBarCode
import com.jalvarel.adapos5mobile.utilities.CVB
import java.util.concurrent.CountDownLatch

class CCusVRecyPdt(context: Context?) : RecyclerView(context!!), C08Item_Adapter.cmlClickItem,
    CSale.cmlResultStock, C43PdtWeight.CmlPdtWeightListeners {
    var aoC_List: ArrayList<cmlPdt_Scan> = ArrayList()
    private var oC_AdaAccDB: CAdaAccDB =
        CVB.oVB_AdaDB
    var nC_Offset = 0
    private var bC_MultiItem = false
    private var aoGetTPSTPdtPrice: ArrayList<TPSTPdtPrice> = ArrayList()
    private var bC_ReturnItem: Boolean = false
    private var b_CQRAdd = false
    private var cPrice:Double = 0.0

    // listener
    private var listener: CCusVPdtListener? = null

    interface CCusVPdtListener {
        fun onAddPdt(pbSta: Boolean)
        fun onPdtWeight(poPdtScale: cmlTCNMPdtScaleTmp, poPdt: cmlPdt_Scan)
        fun onPreview(ocGetitem: cmlPdt_Scan, tcTextimage: String)
        fun onUpdateCart(pnCart: Double, pcValue: Double, ocGetitem: cmlPdt_Scan)
        fun onSearch(pbSta: Boolean)
        fun onAdjust(pcPdtPrice: Double)
        fun onInterchange(paoInterChange: ArrayList<CResultCheckStock>)
    }

    /**
     * Replaces the shown product list. A null or empty argument sets bVB_Check, resets paging to
     * offset 0 and loads the first page from C_GETxPdt. Otherwise the given list is shown as it
     * is.
     */
    fun C_SETxListPdt(paoPdt: ArrayList<cmlPdt_Scan>?) {
        CLog.C_WRIxLog(javaClass, 1, "C_SETxListPdt array item ${paoPdt?.size ?: 0}")
        aoC_List.clear()
        aoC_List = if ("".isNotEmpty()) {
            C_GETxPdt("")
        } else if (paoPdt.isNullOrEmpty()) {
            CVB.bVB_Check = true
            nC_Offset =0
            C_GETxPdt()
        } else {
            paoPdt
        }

        val oSigLatch = CountDownLatch(1)
        var oAdapter: C08Item_Adapter? = null
        if (aoC_List.size > -1) {
            // Grid layout with nVB_Grid columns by default. Tablet mode under bVB_Mode replaces it
            // with a single-column list and an adapter built with false, and reports an active
            // search to the listener.
            layoutManager = GridLayoutManager(context, CVB.nVB_Grid, LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
            oAdapter = C08Item_Adapter(
                aoC_List,
                this,
                -1,
                context!!,
                true
            )
            // set table model
            if (CVB.bVB_Mode && CVB.bVB_TabletMode) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                setHasFixedSize(true)
                oAdapter = C08Item_Adapter(
                    aoC_List,
                    this,
                    -1,
                    context!!,
                    false
                )

                listener?.onSearch(true)
            }
            adapter = oAdapter
            addOnScrollListener(object : OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }

                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (!recyclerView.canScrollVertically(1)) {
                        // Each bottom-reached scroll advances the offset by nVB_Offset rows per
                        // grid column. For example, nVB_Offset 10 with a grid of 3 moves it by 30.
                        nC_Offset += CVB.nVB_Offset * CVB.nVB_Grid
                        // bVB_Check is set when the list was loaded without a product list. The
                        // first bottom scroll after that clears it and any stored scan result, so
                        // paging continues unfiltered.
                        val aoNextPdt = if (CVB.bVB_Check) {
                            CVB.bVB_Check = false
                            CScanBarCode.tCResult = null
                            C_GETxPdt("")
                        } else if (!CScanBarCode.tCResult.isNullOrBlank()) {
                            C_GETxPdt(CScanBarCode.tCResult.trim())
                        } else {
                            C_GETxPdt("")
                        }
                        // An empty page leaves the list and adapter untouched, so scrolling past
                        // the end only grows the offset.
                        if (aoNextPdt.size > 0) {
                            for (oPdt in aoNextPdt) {
                                aoC_List.add(oPdt)
                            }
                            (adapter as C08Item_Adapter).updateData()
                            CLog.C_WRIxLog(javaClass, 1, "onScrollStateChanged pdt display ${aoC_List.size}")
                        }
                    }
                }
            })
        }
        oSigLatch.countDown()
        oSigLatch.await()
    }

    /**
     * Builds the product query for ptPdt and routes the result. pnType 1 filters by
     * nVB_SearchType. pnType 2 matches barcode, name or code: partially for sale, exactly when
     * bC_ReturnItem is set.
     */
    private fun C_GETxPdtScans(ptPdt: String, pnType : Int) {
        val tSQL: StringBuilder = StringBuilder()
        tSQL.append("SELECT DISTINCT PDT.FTPdtCode AS FTPdtCode,")
        tSQL.append("\n")
        tSQL.append("FTBarCode,")
        tSQL.append("\n")
        tSQL.append("FTPdtName,")
        tSQL.append("\n")
        tSQL.append("PDT.FTPunCode,")
        tSQL.append("\n")
        tSQL.append("FTPunName,")
        tSQL.append("\n")
        tSQL.append("FCPdtUnitFact,")
        tSQL.append("\n")
        // Price comes from TPSTPdtPrice for the same product, unit and price list, taking the
        // highest FTPriType first. It falls back to the product's own price, then to 0.
        tSQL.append("""
            IFNULL((SELECT GrpPri.FCPdtPrice AS FCPdtPrice
			FROM TPSTPdtPrice GrpPri 
			WHERE GrpPri.FTPdtCode = PDT.FTPdtCode 
			AND PDT.FTPunCode = GrpPri.FTPunCode AND (IFNULL(GrpPri.FTPplCode,'') = '${CVB.tVB_PplCode}')
			ORDER BY GrpPri.FTPriType DESC), IFNULL(PDT.FCPdtPrice,0)) AS FCPdtPrice,
        """.trimIndent())
        tSQL.append("\n")
        tSQL.append("0 nRowCount, '' AS tPicPath,")
        tSQL.append("\n")
        tSQL.append("FTPdtStaAlwDis,")
        tSQL.append("\n")
        tSQL.append("FTPdtSaleType,")
        tSQL.append("\n")
        tSQL.append("0 cQty,")
        tSQL.append("\n")
        tSQL.append("FTVatCode,FCPdtVatRate")
        tSQL.append("\n")
        tSQL.append("FROM TPSMPdt PDT")
        tSQL.append("\n")
        tSQL.append(" LEFT JOIN TPSTPdtStkBal BAL ON BAL.FTPdtCode=PDT.FTPdtCode AND BAL.FTWahCode='${CVB.tVB_WahCode}'")
        tSQL.append("\n")
        // quotes doubled so the search text stays inside its SQL literal
        val tPdtEsc = ptPdt.replace("'", "''")
        if (pnType == 1)
        {
            when(CVB.nVB_SearchType)
            {
                0->{
                    tSQL.append("WHERE (PDT.FTBarCode = '$tPdtEsc' OR PDT.FTPdtCode = '$tPdtEsc')")
                    tSQL.append("\n")
                }
                1->{
                    tSQL.append("WHERE (PDT.FTPdtCode LIKE '%$tPdtEsc%' )")
                    tSQL.append("\n")
                }
                2->{
                    tSQL.append("WHERE (PDT.FTPdtName LIKE '%$tPdtEsc%' )")
                    tSQL.append("\n")
                }
                3->{
                    tSQL.append("WHERE (PDT.FTBarCode LIKE '%$tPdtEsc%' )")
                    tSQL.append("\n")

                }
                4->{
                    tSQL.append("WHERE (PDT.FCPdtPrice LIKE '%$tPdtEsc%' )")
                    tSQL.append("\n")
                }
            }
        }
        else if (pnType == 2)
        {
            if (!bC_ReturnItem)
            {
                tSQL.append("WHERE (PDT.FTBarCode LIKE '%" + tPdtEsc + "%'  OR PDT.FTPdtName LIKE '%" + tPdtEsc + "%' OR PDT.FTPdtCode = '" + tPdtEsc + "')")
                tSQL.append("\n")
            }
            else
            {
                tSQL.append("WHERE (PDT.FTBarCode = '" + tPdtEsc + "'  OR PDT.FTPdtName = '" + tPdtEsc + "' OR PDT.FTPdtCode = '" + tPdtEsc + "')")
                tSQL.append("\n")
            }
        }

        // The product group filter is joined with AND, so it relies on one of the WHERE clauses
        // above having been appended.
        when(C08Sale.TC_PdtGroup?.isNotEmpty())
        {
            true->{
                tSQL.append("AND FTTcgCode = '" + C08Sale.TC_PdtGroup + "'  ")
                tSQL.append("\n")
            }
        }

        // The result is capped at nVB_BrwTopWin rows.
        tSQL.append("LIMIT " + CVB.nVB_BrwTopWin)
        tSQL.append("\n")
        val aoTPdtScans = oC_AdaAccDB.getAll(cmlPdt_Scan::class.java, tSQL.toString())

        // Only the first row's price decides the branch. A positive price there routes every row
        // through the priced path, even if later rows are zero.
        if ((aoTPdtScans.size > 0)  && (aoTPdtScans.get(0).FCPdtPrice > 0.0))
        {
            if (pnType == 1)
            {
                if (aoTPdtScans.size > 0)
                {
                    if (C08Sale.TC_PdtGroup.isNullOrEmpty())
                    {
                        // A single exact match under search type 0 goes straight to C_CHKxPgpChain
                        // with the sale multiplier instead of being listed. cPrice overrides the
                        // row price when non-zero.
                        if (aoTPdtScans.size == 1 && CVB.nVB_SearchType == 0)
                        {
                            if (cPrice != 0.0)
                            {
                                aoTPdtScans[0].FCPdtPrice = cPrice
                            }
                            C_CHKxPgpChain(aoTPdtScans[0], CVB.cVB_Multiple)
                            tSQL.clear()

                            return
                        }
                        else
                        {
                            aoTPdtScans.forEachIndexed { _, it ->
                                aoGetTPSTPdtPrice.forEach { itPdt ->
                                    if (it.FTPdtCode == itPdt.FTPdtCode) {
                                        // A matching type 2 price row replaces the query price,
                                        // while type 1 keeps it. When several type 2 rows match
                                        // one product, the last one wins.
                                        when (itPdt.FTPriType.toInt()) {
                                            1 -> {
                                            }
                                            2 -> {
                                                if(itPdt.FTPdtCode.isNotEmpty() == true) {
                                                    it.FCPdtPrice = itPdt.FCPdtPrice.toDouble()
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            C_SETxListPdt(aoTPdtScans)
                            // bC_MultiItem marks that the result was shown as a list for the user
                            // to pick from, rather than added directly.
                            bC_MultiItem = true
                            tSQL.clear()

                            return
                        }
                    }
                }
                if (C08Sale.TC_PdtGroup?.isNotEmpty() == true) {
                    C_SETxListPdt(aoTPdtScans)
                    bC_MultiItem = true
                }
            }
            else
            {
                if (aoTPdtScans.size > 0)
                {
                    if (C08Sale.TC_PdtGroup.isNullOrEmpty())
                    {
                        if (aoTPdtScans.size == 1)
                        {
                            // The QR add flag is raised only outside return mode. A single match
                            // is both checked through C_CHKxPgpChain and shown as the list.
                            b_CQRAdd = !bC_ReturnItem
                            if (cPrice != 0.0)
                            {
                                aoTPdtScans[0].FCPdtPrice = cPrice
                            }
                            C_CHKxPgpChain(aoTPdtScans[0], CVB.cVB_Multiple)
                            C_SETxListPdt(aoTPdtScans)
                            tSQL.clear()

                            return
                        }
                        else
                        {

                            C_SETxListPdt(aoTPdtScans)
                            bC_MultiItem = true
                            tSQL.clear()
                            return
                        }
                    }
                }

                if (C08Sale.TC_PdtGroup?.isNotEmpty() == true) {
                    C_SETxListPdt(aoTPdtScans)
                    bC_MultiItem = true
                }
            }
        }
        else
        {

            // Handling for an unpriced first row. A configured set price sends it to the weight
            // sale. Otherwise, when zero-price sales are allowed and the search is exact, the user
            // is asked to confirm. In every other case the rows are listed after the type 2 price
            // override.
            if (CVB.cVB_SetPrice > 0.0)
            {
                C_SETxSalDTItemWeight(aoTPdtScans[0])
            }
            else if (CVB.nVB_AlwSalePriZero == 1 && CVB.nVB_SearchType == 0 )
            {
                val tText = "\n" + "สินค้ารายการนี้ ราคาขาย เท่ากับศูนย์ คุณยืนยันที่จะขายสินค้าด้วยราคาศูนย์บาทหรือไม่"
                C_ALTxMSGT(tText, aoTPdtScans[0])
            }
            else
            {
                aoTPdtScans.forEachIndexed { _, it ->
                    aoGetTPSTPdtPrice.forEach { itPdt ->
                        if (it.FTPdtCode == itPdt.FTPdtCode) {
                            when (itPdt.FTPriType.toInt()) {
                                1 -> {
                                }
                                2 -> {
                                    if(itPdt.FTPdtCode.isNotEmpty() == true) {
                                        it.FCPdtPrice = itPdt.FCPdtPrice.toDouble()
                                    }
                                }
                            }
                        }
                    }
                }
                C_SETxListPdt(aoTPdtScans)
                bC_MultiItem = true
            }
        }

        tSQL.clear()
    }


}
