package com.jalvarel.adapos5mobile.activity.C36AddProduct

import android.util.Log
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.view.View
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C33AddProduct.CAsyncSearchPdt
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlBarItem
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlRaPdtBarInfo
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlSchPdt
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlSearchPdt
import com.jalvarel.adapos5mobile.model.cmlAddproductTemp
import com.jalvarel.adapos5mobile.utilities.CVB

class C36APAddPdtPage : Fragment() {
    private var bC_SchByName = false
    private var oItem: CmlBarItem? = null
    private lateinit var oC_AdaAccDB: CAdaAccDB
    private var bC_SchOnline = false
    private val listener: C36APAddPdtPage.CListenerAddPdt = object : C36APAddPdtPage.CListenerAddPdt {
        override fun C_PRCxAddProduct(PTFunc: String?, poItem: cmlAddproductTemp) {
            // "I" stores the template row and then reloads the list so it shows the new entry. "D"
            // removes it by ID and name.
            if (PTFunc == "I" && (poItem != null) as Boolean) {
                oC_AdaAccDB.insert(poItem)
                C_GETxProductTemp()
            } else if (PTFunc == "D" && (poItem != null) as Boolean) {
                C_PRCxDelProductTemp(poItem.nTmpID, poItem.fTTmpName, false)
            }
        }

        override fun C_PRCxDelProductTemp() {
            C_GETxProductTemp()
        }

        override fun C_GETxListTmpPdt(): MutableList<cmlAddproductTemp>? {
            var orItem: MutableList<cmlAddproductTemp>? = null
            var tQueryProductTmp: String? = ""
            // Only templates whose FDLastUpdOn falls between tFirstWeek and tLastWeek are listed.
            // Grouping by FTTmpName gives one row per template name.
            tQueryProductTmp =
                (((("\n              SELECT PDT.FTTmpName as FTTmpName , PDT.* \n              FROM TMPMPdt_Temp PDT \n              INNER JOIN TMPMPdt_Temp_L PDTL ON PDT.FNTmpID = PDTL.FNTmpID\n              " +
                        "WHERE PDTL.FDLastUpdOn BETWEEN '"
                        ) +
                        tFirstWeek) +
                        "' AND '") +
                        tLastWeek
                        .toString() +
                        "' ") +
                        "GROUP BY PDT.FTTmpName \n              ORDER BY PDT.FTTmpName ASC, PDTL.FDLastUpdOn ASC \n            "
            try {
                // The query string is always non-empty at this point, so the lookup always runs.
                if (tQueryProductTmp != "") {
                    orItem = (oC_AdaAccDB.getAll(
                        cmlAddproductTemp::class.java,
                        tQueryProductTmp
                    ))
                }
            } catch (ex: Exception) {
                // A failed query is only logged. The method then returns null, which callers must
                // handle.
                Log.d("testproduct", "C_GETxListTmpPdt ${ex.toString()}")
            }
            return orItem
        }
    }

    companion object {
        var bFlagUpdate = false
        var bPdtSearchFlag = false
        var isImage = false
        var isScan = false
        var tTmpPdtOnline: CmlSearchPdt? = null
        var tTmpSch = ""
        var tTmpPdt = ""
        var tTmpPdtID = -1
        var nTmpCplor = -1
        var nPositionUpdate = -1
        var bPdtOffline = true
        var isUpdateImage = true
        var aoBarItem = ArrayList<CmlBarItem>()
    }

    /**
     * Clears every shared companion flag and the on-screen fields before a new search, so nothing
     * from an earlier product carries into this one. The companion values live beyond this
     * instance, so stale values would otherwise reach the next search.
     */
    private fun C_SCHxSearchPdtByClick() {
        tTmpSch = ""
        tTmpPdt = ""
        tTmpPdtID = -1
        C36APBarcodePage.bEditFlag=false
        bPdtSearchFlag = false
        bPdtOffline = true
        nPositionUpdate = -1
        isScan = false
        isImage = false
        isUpdateImage = true
        nTmpCplor = -1
        bFlagUpdate = false
        C_PRCxDisableField(false, false)
        // A new list is assigned rather than clearing the old one, so anything still holding the
        // previous list keeps its items.
        aoBarItem = ArrayList<CmlBarItem>()
        oItem = null
        view!!.findViewById<TextView>(R.id.otv36text).text = ""
        view!!.findViewById<EditText>(R.id.oet36productname).setText("")
        // The group field is prefilled with the touch-group name for C36APSummaryPage.tTmpTcg in
        // place of a blank.
        view!!.findViewById<EditText>(R.id.osp36productgup).setText(
            C_GETxgGetSingleValue("SELECT FTTcgName FROM TCNMPdtTouchGrp_L WHERE FTTcgCode='" + C36APSummaryPage.tTmpTcg + "'")
        )
        view!!.findViewById<EditText>(R.id.otv36tBarShow).setText("")
        C_RCVxSelectColor()
        bFlagUpdate = false
        //หาในตารางของ Tmp ว่ามีบาร์โค้ดตรงกันไหมถ้ามีให้ Updateที่ Tmp เลย
        var tSQL =
            ("\n              SELECT PDT.FNPdtID as FNPdtID, PDTL.FTPdtName as FTPdtName, IFNULL(TCGL.FTTcgName,'') AS FTTcgName, PDT.FDCreateOn as FDCreateOn,FTBarCode, PDT.FTPdtCode as FTPdtCode, 1 as IsCheck\n" +
                    "                    FROM TMPMPdt PDT \n" +
                    "                    INNER JOIN TMPMPdt_L PDTL ON PDT.FNPdtID = PDTL.FNPdtID AND PDTL.FNLngID = '" + CVB.nVB_Language + "' \n" +
                    "              LEFT JOIN TMPMPdtBar BAR  ON PDT.FNPdtID = BAR.FNPdtID    \n" +
                    "                    LEFT JOIN TCNMPdtTouchGrp_L TCGL ON PDT.FTTcgCode = TCGL.FTTcgCode AND TCGL.FNLngID = '${CVB.nVB_Language}' \n" +
                    "           \n" +
                    "        ").trimIndent()
        // The temp-table lookup matches the barcode or the full name exactly. Single quotes are
        // doubled so the text stays inside the SQL literal.
        var tTypeSearch = if (!bC_SchByName) {
            "WHERE BAR.FTBarCode ='${view!!.findViewById<EditText>(R.id.oet36Search).text.toString().replace("'", "''")}' "
        } else {
            "WHERE PDTL.FTPdtName = '${view!!.findViewById<EditText>(R.id.oet36Search).text.toString().replace("'", "''")}' "
        }
        tSQL += tTypeSearch
        tSQL += "ORDER BY PDT.FDCreateOn ASC"
        val oPdtTmp = try {
            oC_AdaAccDB.getAll(cmlAddproductTemp::class.java, tSQL)
        } catch (ex: Exception) {
            Log.d("testF","C_SCHxSearchPdtByClick: "+ex)
            null
        }
        // A match in the temp tables wins over the master tables. Only the first row, the oldest
        // by FDCreateOn, is offered for update, and the master lookup is skipped.
        if (!oPdtTmp.isNullOrEmpty() && oPdtTmp.size > 0) {
            val tTextMessageDialog: String =
                context!!.getString(R.string.treqEditBarBySch)
            C_ALTxMSGUpdateBarcodeSchTmp(tTextMessageDialog, oPdtTmp.get(0))
        } else {
            //หาสินค้าเดิม
            var tQuery =
                            ("\n" +
                            "                        SELECT DISTINCT PDT.FTPdtCode as FTPdtCode, PDTL.FTPdtName as FTPdtName, IFNULL(TCGL.FTTcgName,'') AS FTTcgName \n" +
                            "                        FROM TCNMPdt PDT \n" +
                            "                        INNER JOIN TCNMPdt_L PDTL  ON PDT.FTPdtCode = PDTL.FTPdtCode AND PDTL.FNLngID = '${CVB.nVB_Language}' \n" +
                            "                        LEFT JOIN TCNMPdtBar BAR  ON PDT.FTPdtCode = BAR.FTPdtCode\n" +
                            "                        LEFT JOIN TCNMPdtTouchGrp_L TCGL  ON PDT.FTTcgCode = TCGL.FTTcgCode AND TCGL.FNLngID = '${CVB.nVB_Language}' \n" +
                            "                    ").trimIndent()
            // In the master tables a name search matches partially through LIKE '%text%', so
            // "cola" also finds "Diet Cola". A barcode search still has to match exactly.
            tTypeSearch = if (!bC_SchByName) {
                "WHERE BAR.FTBarCode ='${view!!.findViewById<EditText>(R.id.oet36Search).text.toString().replace("'", "''")}'"
            } else {
                "WHERE PDTL.FTPdtName LIKE '%${
                    view!!.findViewById<EditText>(R.id.oet36Search).text.toString()
                        .replace("'", "''")
                }%' "
            }
            tQuery += tTypeSearch
            tQuery += "AND PDTL.FNLngID = '${CVB.nVB_Language}'"
            // The raw search text is kept in tTmpSch, and tTmpPdt is emptied so a code from an
            // earlier search cannot be reused if nothing is found.
            tTmpSch = view!!.findViewById<EditText>(R.id.oet36Search).text.toString()
            tTmpPdt = ""
            val aoPdtCode = try {
                oC_AdaAccDB.getAll(
                    CmlSchPdt::class.java, tQuery
                )
            } catch (ex: Exception) {
                Log.d("test", "C_SETxInitial: query sch error " + ex)
                null
            }

            // One hit loads that product directly. Several hits open the selection list so the
            // user picks one.
            if (aoPdtCode != null && aoPdtCode.size > 0) {
                if (aoPdtCode.size > 1) {
                    view!!.findViewById<LinearLayout>(R.id.oll36lysearchMulti).visibility =
                        View.VISIBLE
                    view!!.findViewById<View>(R.id.oic36headerSch)
                        .findViewById<TextView>(R.id.otvCNHead).visibility = View.VISIBLE
                    view!!.findViewById<View>(R.id.oic36headerSch)
                        .findViewById<TextView>(R.id.otvCNHead).text = context!!.getString(R.string.tSelectPdt)
                    C_RCVxSearch(aoPdtCode)
                } else {
                    tTmpPdt = aoPdtCode.get(0).fTPdtCode
                    C_SCHxSearchPdt()
                }
            } else {
                // The online lookup runs only when both local searches found nothing and online
                // search is enabled.
                if (bC_SchOnline!!) {
                    C_CHKxSearchOnline()
                } else {
                    C_PRCxSetNotFoundSearh()
                }
            }
        }
    }

    private fun C_CHKxSearchOnline(){
        // An empty master URL means there is no server to ask, so the user gets a message and no
        // request is made.
        if (CVB.tCN_URLCNMaster != "") {
            // Search text is escaped so it cannot break the JSON request body
            val tSearchText = view!!.findViewById<EditText>(R.id.oet36Search).text.toString()
                .replace("\\", "\\\\").replace("\"", "\\\"")
            // The JSON is built from two trimmed pieces. Only the field for the current search
            // mode carries text and the other is sent as "". pnLngID goes in unquoted as a number.
            val tJson = (if (!bC_SchByName) {
                ("\n                 {\n" +
                    "                          \"ptBarcode\": \"${tSearchText}\",\n" +
                    "                          \"ptPdtName\": \"\",\n" +
                    "            ").trimIndent()
            } else {
                ("\n" +
                    "                 {\n" +
                    "                          \"ptBarcode\": \"\",\n" +
                    "                          \"ptPdtName\": \"${tSearchText}\",\n" +
                    "            ").trimIndent()
            }) + ("\n                   \"pnLngID\": ${CVB.nVB_Language}\n" +
                    "                  }\n" +
                    "        ").trimIndent()
            val tUrl = CVB.tCN_URLCNMaster + "/Product/SeachPdt"
            val oSearchListener = object : CAsyncSearchPdt.C33SearchPdtListener {
                override fun C_GETaSearchPdt(poItem: CmlSearchPdt?) {
                    if (poItem != null) {
                        // Only rtCode "001" counts as success. Any other code shows the not-found
                        // message and resets the form.
                        if (poItem.rtCode == "001") {
                            Log.d("test", "C_GETaCstAllInfo: ${poItem.rtCode}")
                            // This indexes raPdtBarInfo[0], so a success response is expected to
                            // hold at least one barcode entry.
                            Log.d("test", "C_GETaCstAllInfo: ${(poItem.roItem!!.raPdtBarInfo[0] as CmlRaPdtBarInfo).fTPdtCode}")
                            tTmpPdtOnline = poItem

                            // Build the result list from the online product info in the current language
                            val oCstTmp: MutableList<CmlSchPdt> = ArrayList()
                            // Each product takes its name and touch-group name from the language
                            // entries whose code matches and whose language is CVB.nVB_Language.
                            // The first match is used, and an empty string stands in when there is
                            // none.
                            tTmpPdtOnline!!.roItem!!.raPdtInfo.forEach{ oPdt ->
                                val oPdtLng = poItem.roItem!!.raPdtLngInfo
                                    .filter { lng ->
                                        lng.fTPdtCode == oPdt.fTPdtCode && lng.fNLngID == CVB.nVB_Language
                                    }
                                val oPdtGroup = poItem.roItem!!.raPdtTcgLngInfo
                                    .filter { gTcg ->
                                        gTcg.fTTcgCode == oPdt.fTTcgCode && gTcg.fNLngID == CVB.nVB_Language
                                    }
                                val objItem= CmlSchPdt()
                                objItem.fTPdtCode= oPdt.fTPdtCode
                                objItem.fTPdtName= if (oPdtLng.isNotEmpty()){
                                    oPdtLng[0].fTPdtName
                                } else {
                                    ""
                                }
                                objItem.fTTcgName= if (oPdtGroup.isNotEmpty()){
                                    oPdtGroup[0].fTTcgName
                                } else {
                                    ""
                                }
                                oCstTmp.add(objItem)
                            }
                            // oCstTmp is never null here, so only its size decides the branch. It
                            // is empty only when raPdtInfo is empty.
                            if(oCstTmp!=null && oCstTmp.size > 0){
                                if (oCstTmp.size > 1){
                                    this@C36APAddPdtPage.view!!.findViewById<LinearLayout>(R.id.oll36lysearchMulti).setVisibility(View.VISIBLE)
                                    this@C36APAddPdtPage.view!!.findViewById<View>(R.id.oic36headerSch).findViewById<TextView>(R.id.otvCNHead).setVisibility(View.VISIBLE)
                                    this@C36APAddPdtPage.view!!.findViewById<View>(R.id.oic36headerSch).findViewById<TextView>(R.id.otvCNHead).setText(this@C36APAddPdtPage.context!!.getString(R.string.tSelectPdt))
                                    C_RCVxSearch(oCstTmp)
                                } else {
                                    // A single online hit is loaded from the whole response kept
                                    // in tTmpPdtOnline, not from the trimmed CmlSchPdt.
                                    tTmpPdt = oCstTmp[0].fTPdtCode
                                    C_SCHxSearchPdtOnline(tTmpPdtOnline!!)
                                }
                            } else {
                                val tTextMessageDialog: String = this@C36APAddPdtPage.context!!.getString(R.string.t33pdtnotfound)
                                C_ALTxMSG(tTextMessageDialog)
                            }
                        }
                        else {
                            val tTextMessageDialog: String = this@C36APAddPdtPage.context!!.getString(R.string.wcnnotfound)
                            C_ALTxMSG(tTextMessageDialog)
                            C_PRCxSetNotFoundSearh()
                        }
                    }
                    else {
                        // A null response is treated as a connection failure. The user is told,
                        // but the form is not reset, so the search text stays for a retry.
                        val tTextMessageDialog: String = this@C36APAddPdtPage.context!!.getString(R.string.wcncannotconect)
                        C_ALTxMSG(tTextMessageDialog)
                    }
                }
            }
            // Results arrive through oSearchListener once the request completes. Nothing after
            // this line waits for them.
            CAsyncSearchPdt(tUrl, tJson, oSearchListener, context!!).execute()
        } else {
            val tTextMessageDialog: String = getString(R.string.tcnnocnmaster)
            C_ALTxMSG(tTextMessageDialog)
        }
    }
}
