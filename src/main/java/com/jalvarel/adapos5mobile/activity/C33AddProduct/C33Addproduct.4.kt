package com.jalvarel.adapos5mobile.activity.C33AddProduct

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlBarItem
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlSchPdt
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlSearchPdt
import com.jalvarel.adapos5mobile.utilities.CVB.nVB_Language

class C33Addproduct : Fragment() , RadioGroup.OnCheckedChangeListener ,C33AddproductColor_Adapter.cmlColorCode {

    private lateinit var oC_AdaAccDB : CAdaAccDB


    /**
     * These values live in the companion object, so they are shared by every instance of this
     * fragment and survive its recreation.
     */
    companion object{
        private var bFlagUpdate = false
        private var tTmpPdtOnline: CmlSearchPdt? = null
        private var tTmpSch = ""
        private var tTmpPdt = ""
        private var tTmpPdtID = -1
        private var aoBarItem = arrayListOf<CmlBarItem>()
    }

    // Collects the bar codes of the current product from the master tables, the temp tables
    // and the online result, keeping one entry per bar code.
    private fun C_SCHxFindBar(){
        // Reset first so bar codes of a previously shown product never carry over; each query
        // failure is only logged and leaves the list as it was.
        aoBarItem = arrayListOf()

        var tSql = """
                    SELECT '2' AS tFlag, BAR.FTPdtCode AS FTPdtCode, BAR.FTBarCode AS FTBarCode , IFNULL(BAR.FTPunCode,'') AS FTPunCode, 
                    IFNULL(PPS.FCPdtUnitFact,0) AS FCPdtUnitFact, IFNULL(UNL.FTPunName,'') AS FTPunName, 
                    IFNULL(PPS.FCPdtWeight,0.00) AS FCPdtCostLast,  IFNULL(PRI.FCPdtPrice,0) AS FCPdtPrice  , '2' as tUpdate
                    FROM TCNMPdtBar BAR 
                    INNER JOIN TCNMPdtPackSize PPS  ON BAR.FTPdtCode = PPS.FTPdtCode AND BAR.FTPunCode = PPS.FTPunCode
                    INNER JOIN TCNMPdtUnit_L UNL    ON PPS.FTPunCode = UNL.FTPunCode AND UNL.FNLngID = '${nVB_Language}' 
                    LEFT JOIN TCNMPdtCostAvg COST   ON BAR.FTPdtCode = COST.FTPdtCode 
                    LEFT JOIN TPSTPdtPrice PRI      ON BAR.FTPdtCode = PRI.FTPdtCode 
                    AND PPS.FTPunCode = PRI.FTPunCode AND(IFNULL(PRI.FTPplCode, '') = '') 
                    AND PRI.FTPriType = '1' 
                    WHERE BAR.FTPdtCode = '$tTmpPdt'
                """.trimIndent()

        try {
            oC_AdaAccDB.getAll(CmlBarItem :: class.java,tSql).also {
                aoBarItem = it
            }
        }catch (tE : Exception){
            Log.d("test", "C_SETxInitial: ${tE}")
        }

        tSql = """
                    SELECT '1' AS tFlag, BAR.FTPdtCode as FTPdtCode, BAR.FTBarCode as FTBarCode, IFNULL(BAR.FTPunCode,'') AS FTPunCode, 
                    IFNULL(PPS.FCPdtUnitFact,0) AS FCPdtUnitFact, IFNULL ((SELECT FTPunName FROM TCNMPdtUnit_L UNL WHERE PPS.FTPunCode = UNL.FTPunCode AND UNL.FNLngID = '${nVB_Language}'), '' ) AS FTPunName,  
                    IFNULL(PPS.FCPdtWeight,0) AS FCPdtCostLast, IFNULL(PPS.FCPdtPriceRET,0.00) AS FCPdtPrice,  IFNULL(PPS.FTPszStaUpd,'1')  as tUpdate
                    FROM TMPMPdtBar BAR 
                """.trimIndent()

        var tSqlTemp = """
                    INNER JOIN TMPMPdtPackSize PPS ON BAR.FNPdtID = PPS.FNPdtID AND BAR.FTPunCode = PPS.FTPunCode  
                    WHERE BAR.FNPdtID = '$tTmpPdtID'
                """.trimIndent()


        // tTmpPdtID of -1 means no temp product id is set, so the temp rows are matched by product
        // code instead of FNPdtID.
        if(tTmpPdtID == -1){
            tSqlTemp = """
                INNER JOIN TMPMPdtPackSize PPS ON BAR.FTPdtCode = PPS.FTPdtCode AND BAR.FTPunCode = PPS.FTPunCode  
                WHERE BAR.FTPdtCode = '$tTmpPdt'
            """.trimMargin()

        }
        // The temp query is the shared SELECT plus the join and filter chosen above; without the
        // join the PPS columns would not resolve.
        tSql += tSqlTemp

        try {
            aoBarItem.addAll(oC_AdaAccDB.getAll(CmlBarItem :: class.java,tSql))

        }catch (tE : Exception){
            Log.d("test", "C_SETxInitial: ${tE}")
        }

        // Keeps the first row seen for each bar code, so a master row (flag '2') wins over a temp
        // row (flag '1') with the same bar code.
        aoBarItem = aoBarItem.distinctBy { it.FTBarCode }.toMutableList() as ArrayList<CmlBarItem>


        // Online rows are only added when the result code is "001", and only for bar codes of the
        // current product code.
        if(tTmpPdtOnline != null) {
            if (tTmpPdtOnline!!.rtCode == "001") {
                tTmpPdtOnline!!
                    .roItem!!
                    .raPdtBarInfo!!
                    .filter { it.fTPdtCode == tTmpPdt }
                    .onEach { PdtBar ->

                        val aoUnitFact = tTmpPdtOnline!!
                            .roItem!!
                            .raPdtPackInfo
                            .filter { it.fTPdtCode == tTmpPdt && it.fTPunCode == PdtBar.fTPunCode }

                        val aoPunName = tTmpPdtOnline!!
                            .roItem!!
                            .raPdtUnitLngInfo
                            .filter { it.fTPunCode == PdtBar.fTPunCode && it.fNLngID == nVB_Language }

                        val aoCostLast = tTmpPdtOnline!!
                            .roItem!!
                            .raPdtCostAvgInfo
                            .filter { it.fTPdtCode == PdtBar.fTPdtCode }

                        val aoPrice = tTmpPdtOnline!!
                            .roItem!!
                            .raPdtPriceInfo
                            .filter { it.fTPdtCode == PdtBar.fTPdtCode }

                        aoBarItem.add(
                            CmlBarItem().apply {
                                tFlag = "1"
                                tUpdate = "1"
                                FTPdtCode = PdtBar.fTPdtCode
                                FTBarCode = PdtBar.fTBarCode
                                FTPunCode = PdtBar.fTPunCode
                                // Missing pack, unit name, cost or price entries leave the field
                                // as an empty string rather than failing; only the first match is
                                // used.
                                FCPdtUnitFact = if (aoUnitFact.isNotEmpty()) "${aoUnitFact[0].fCPdtUnitFact}" else ""
                                FTPunName = if (aoPunName.isNotEmpty()) aoPunName[0].fTPunName else ""
                                FCPdtCostLast = if (aoCostLast.isNotEmpty()) "${aoCostLast[0].fCPdtCostLast}" else ""
                                FCPdtPrice = if (aoPrice.isNotEmpty()) "${aoPrice[0].fCPgdPriceRet}" else ""
                            }
                        )
                    }
            }
        }

        // Rows are sorted by bar code before the final dedup, so for a duplicate bar code the
        // survivor is whichever row sorts first, not necessarily the master row.
        if(aoBarItem.size > 1) {
            aoBarItem.sortBy { it.FTBarCode }
        }
        // The second dedup removes online bar codes that already came from the master or temp
        // tables.
        aoBarItem = aoBarItem.distinctBy { it.FTBarCode }.toMutableList() as ArrayList<CmlBarItem>

    }


    /**
     * Looks up products by bar code in the master tables when bLocal is true, otherwise in the
     * temp tables. Returns an empty list when nothing matches or the query fails.
     */
    private fun C_CHKxCheckBarcode(ptBarcode: String, bLocal: Boolean): ArrayList<CmlSchPdt> {

        var atSchItem  = arrayListOf<CmlSchPdt>()

        var tSql = ""

        if(bLocal){
            tSql =  """
                        SELECT DISTINCT PDT.FTPdtCode, PDTL.FTPdtName, IFNULL(TCGL.FTTcgName,'') AS FTTcgName 
                        FROM TCNMPdt PDT 
                        INNER JOIN TCNMPdt_L PDTL  ON PDT.FTPdtCode = PDTL.FTPdtCode AND PDTL.FNLngID = '${nVB_Language}' 
                        LEFT JOIN TCNMPdtBar BAR  ON PDT.FTPdtCode = BAR.FTPdtCode
                        LEFT JOIN TCNMPdtTouchGrp_L TCGL  ON PDT.FTTcgCode = TCGL.FTTcgCode AND TCGL.FNLngID = '${nVB_Language}' 
                        WHERE BAR.FTBarCode ='${ptBarcode.replace("'", "''")}'
                        AND PDTL.FNLngID = '${nVB_Language}'
                    """.trimIndent()

            // Only the master lookup records the bar code and clears the current product code; the
            // temp lookup leaves both as they were.
            tTmpSch = ptBarcode
            tTmpPdt = ""

            try {
                oC_AdaAccDB.getAll(CmlSchPdt :: class.java,tSql).also {
                    atSchItem = it
                }
            }catch (tE : Exception){
                Log.d("test", "C_SETxInitial: query sch error ${tE}")
            }
        }else{
            tSql =  """
                        SELECT DISTINCT PDT.FTPdtCode, PDTL.FTPdtName, IFNULL(TCGL.FTTcgName,'') AS FTTcgName 
                        FROM TMPMPdt PDT 
                        INNER JOIN TMPMPdt_L PDTL  ON PDT.FTPdtCode = PDTL.FTPdtCode AND PDTL.FNLngID = '${nVB_Language}' 
                        LEFT JOIN TMPMPdtBar BAR  ON PDT.FTPdtCode = BAR.FTPdtCode
                        LEFT JOIN TCNMPdtTouchGrp_L TCGL  ON PDT.FTTcgCode = TCGL.FTTcgCode AND TCGL.FNLngID = '${nVB_Language}' 
                        WHERE BAR.FTBarCode ='${ptBarcode.replace("'", "''")}'
                        AND PDTL.FNLngID = '${nVB_Language}'
                    """.trimIndent()

            try {
                oC_AdaAccDB.getAll(CmlSchPdt :: class.java,tSql).also {
                    atSchItem = it
                }
            }catch (tE : Exception){
                Log.d("test", "C_SETxInitial: query sch error ${tE}")
            }
        }
        return atSchItem
    }

    /**
     * Hides the bar code and search panels, then either lets the user pick among several matches
     * or opens the single match directly.
     */
    private fun C_PRCxTurnToUpdate(ptSchItem : ArrayList<CmlSchPdt> , bFlagFrom : Boolean){
        // bFlagUpdate is the inverse of bFlagFrom, so passing true marks the product as not being
        // updated.
        bFlagUpdate = !bFlagFrom
        view!!.findViewById<LinearLayout>(R.id.oll33lybarcode).visibility = View.GONE
        view!!.findViewById<LinearLayout>(R.id.oll33lyschpdt).visibility = View.GONE


        // An empty list falls to the else branch and fails on index 0, so callers must pass at
        // least one item.
        if(ptSchItem.size > 1){
            view!!.findViewById<LinearLayout>(R.id.oll33lysearchMulti).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.oic33headerSch).findViewById<TextView>(R.id.otvCNHead).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.oic33headerSch).findViewById<TextView>(R.id.otvCNHead).text = context!!.getString(R.string.tSelectPdt)
            C_RCVxSearch(ptSchItem)
        }else{
            // The chosen product code must be set before the search runs, since the bar code
            // lookup reads tTmpPdt.
            tTmpPdt = ptSchItem[0].fTPdtCode
            C_SCHxSearchPdt()
        }


    }

}
