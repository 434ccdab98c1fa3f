/*
 * Builds the settings screen that lists the configured server and API addresses so the user can
 * pick one to edit. Each load fills the shared aoC_APIList from four database sources in a fixed
 * order: company URLs, branch URLs, MQ logins for CENTER and then for the branch, and transaction
 * APIs. The list then goes through a filter that keeps one entry per display name before it
 * reaches the RecyclerView adapter. The adapter reports a tap through C_GETxDataAPI, which stores
 * the item and shows the edit button, and that button opens C19ChangeApi for the stored item.
 */
package com.jalvarel.adapos5mobile.activity.C19Regis

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.printer.CDiscoverPrinter
import com.jalvarel.adapos5mobile.controller.quickaction.CActionItem
import com.jalvarel.adapos5mobile.controller.quickaction.CQuickAction
import com.jalvarel.adapos5mobile.model.MQ.CmlMQDetail
import com.jalvarel.adapos5mobile.model.cmlApiList
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CVB
import kotlinx.android.synthetic.main.w19_slect_a_p_i.*

class C19SlectAPI : Fragment(),View.OnClickListener,CQuickAction.OnActionItemClickListener,C19SlectAPIAdapter.cmlSelectAPI,
    CDiscoverPrinter.CDiscoverPrinterListener{

    // Quick action menu built in C_DWNaoKeyBoard; onItemClick receives its taps as positions into
    // aoC_DownloadKeyBoard.
    var oC_QuickFuncMenu: CQuickAction? = null
    var aoC_DownloadKeyBoard = ArrayList<String>()
    // Shared database handle used by every query below.
    var oC_AdaAccDB = CVB.oVB_AdaDB
    // Accumulates rows from all loaders; only onResume clears it, so a load without a prior clear
    // appends to what is already there.
    var aoC_APIList = ArrayList<cmlApiList>()
    // Row last chosen in the list; starts as an empty cmlApiList and is replaced by C_GETxDataAPI.
    var aoC_Item = cmlApiList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.w19_slect_a_p_i, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The list is cleared before reloading so that returning from C19ChangeApi shows current
        // data instead of doubled rows; onViewCreated runs before onResume, so on first display
        // the list is loaded twice and the adapter is set twice.
        aoC_APIList.clear()
        C_GETxApiList()
        if(aoC_APIList.size > 0){
            // HashSet.add returns false for a name already seen, so the filter keeps the first row
            // per FTApiName; for example, an MQ row loaded for CENTER and one for the branch with
            // the same key share a name, and only the CENTER row stays.
            val seen: MutableSet<String?> = HashSet()
            val filterArrayItem = aoC_APIList.filter { seen.add(it.FTApiName) } as ArrayList<cmlApiList>
            C_RCVxRecycleView(filterArrayItem)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first, since it hides the edit button and attaches the layout manager before
        // any adapter is set.
        C_SETxInitial()
        C_DWNaoKeyBoard()
        C_GETxApiList()
        if(aoC_APIList.size > 0){
            val seen: MutableSet<String?> = HashSet()
            val filterArrayItem = aoC_APIList.filter { seen.add(it.FTApiName) } as ArrayList<cmlApiList>
            C_RCVxRecycleView(filterArrayItem)
        }
    }

    override fun onItemClick(source: CQuickAction?, pos: Int, actionId: Int) {
        val tSelectedItem = aoC_DownloadKeyBoard[pos]
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.oibCNLeft ->{
                fragmentManager?.popBackStack()
            }
            R.id.oibCNCenter->{
                // aoC_Item is non-null from construction, so this branch opens the editor with
                // whatever row was last stored.
                if(aoC_Item !=null){
                    val oC_C19ChangeApi = C19ChangeApi(aoC_Item)
                    val oC_TrnFragmentManager = fragmentManager!!
                    // Added to the back stack so that pressing back, or the left button here,
                    // returns to this list and triggers onResume.
                    oC_TrnFragmentManager.beginTransaction()
                        .replace(R.id.ofl01Content, oC_C19ChangeApi)
                        .addToBackStack(null)
                        .commit()
                }

            }
        }
    }
    // Callback from C19SlectAPIAdapter when a row is chosen; editing is offered only after a
    // selection, since C_SETxInitial hides the button.
    override fun C_GETxDataAPI(poAPI: cmlApiList) {
        aoC_Item = poAPI
        oibCNCenter.visibility = View.VISIBLE

    }

    // Uses synthetic view references, so it can only run once the view exists.
    fun C_SETxInitial() {
        oibCNLeft.setImageResource(R.drawable.pcn_back_32)
        if (!CVB.bVB_TabletMode) {
            oibCNCenter.setImageResource(R.drawable.pcn_edit)
        } else {
            oibCNCenter.setImageResource(R.drawable.pcn_edit_tablet)
        }
        oibCNChk.setImageResource(R.drawable.pcn_more)
        oibCNChk.visibility = View.GONE
        oetCNSearch.visibility = View.GONE
        oibCNCenter.visibility = View.GONE
        wcnshowname.visibility = View.VISIBLE
        wcnshowname.text = getString(R.string.wcnurlconfig)
        oibCNLeft.setOnClickListener(this)
        oibCNChk.setOnClickListener(this)
        oibCNCenter.setOnClickListener(this)
        orv19api.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        orv19api.layoutManager = LinearLayoutManager(context)
        orv19api.setHasFixedSize(true)
    }
    // Order matters for both list order and deduplication, since earlier rows win a name clash.
    // Transaction type 4 is queried only when C_GETbAPI("3") returns false, that is, when both
    // type 3 and the branch-specific fallback give no rows or the query throws.
    private fun C_GETxApiList() {

        C_GETxAPI2PS("TCNMComp",false)
        C_GETxAPI2PS("TCNMBranch",true)
        C_SETxDataMQ("CENTER")
        C_SETxDataMQ(CVB.tVB_BchCode)
        if(!C_GETbAPI("3")){
            C_GETbAPI("4")
        }
    }
    // Reads active logins with a non-empty key for the given reference ID and turns each known key
    // into one list row; keys other than the four below are skipped.
    private fun C_SETxDataMQ(ptUrlRefID:String){
        val tSQL = """
            SELECT FTUoLKey, FTUolVhost, FTUrlAddress, FTUolUser, FTUolPassword 
            FROM TCNTUrlObjectLogin 
            WHERE FTUolkey != '' 
            AND FTUolStaActive = 1
            AND FTUrlRefID = '$ptUrlRefID'
        """.trimIndent()
        val mlistMQDetail = oC_AdaAccDB.getAll(CmlMQDetail::class.java, tSQL)
        if (mlistMQDetail.size > 0){
            // Fresh objects are made for each row, so a row added to the list is never modified
            // afterwards.
            for(item in mlistMQDetail as ArrayList<CmlMQDetail>){
                val oItemFirst = cmlApiList()
                val oItemSecond = cmlApiList()
                val tAPIKey = item.FTUolKey
                if(tAPIKey != null){
                    // FTSysSeq gives a fixed order: MQDocument is 1, MQSale 2, MQMember 3, MQMain
                    // 4.
                    when(tAPIKey) {
                        "MQSale" -> {
                            oItemSecond.FTSysKey =  ptUrlRefID
                            oItemSecond.FTSysSeq = "2"
                            oItemSecond.FNClickable = 1
                            oItemSecond.FTApi = getString(R.string.t19Detail)
                            oItemSecond.FTApiName = getString(R.string.t19MQServer)+" "+getString(R.string.t19MQMornitor)
                            aoC_APIList.add(oItemSecond)
                        }

                        "MQDocument" -> {
                            oItemFirst.FTSysKey =  ptUrlRefID
                            oItemFirst.FTSysSeq = "1"
                            oItemFirst.FNClickable = 1
                            oItemFirst.FTApi = getString(R.string.t19Detail)
                            oItemFirst.FTApiName = getString(R.string.t19MQServer)+" "+getString(R.string.t19MQStkUrl)
                            aoC_APIList.add(oItemFirst)
                        }
                        "MQMember" ->{
                            oItemSecond.FTSysKey =  ptUrlRefID
                            oItemSecond.FTSysSeq = "3"
                            oItemSecond.FNClickable = 1
                            oItemSecond.FTApi = getString(R.string.t19Detail)
                            oItemSecond.FTApiName = getString(R.string.t19MQServer)+" "+getString(R.string.t19member)
                            aoC_APIList.add(oItemSecond)
                        }
                        "MQMain" -> {
                            oItemSecond.FTSysKey =  ptUrlRefID
                            oItemSecond.FTSysSeq = "4"
                            oItemSecond.FNClickable = 1
                            oItemSecond.FTApi = getString(R.string.t19Detail)
                            oItemSecond.FTApiName = getString(R.string.t19MQServer)+" "+getString(R.string.t19Main)
                            aoC_APIList.add(oItemSecond)
                        }
                    }
                }
            }
        }
    }
    // Loads URL rows for one table and names them by URL type; with btFromBch false, rows from
    // every branch reference are returned.
    private fun C_GETxAPI2PS(ptUrlTable:String,btFromBch:Boolean = true){
        // AND binds tighter than OR, so a row matches if it has this table and one of the listed
        // types, or if its key is CHKSTK whatever its table or type.
        var tSQL = """
            SELECT  '' AS FTApiName, FTUrlAddress AS FTApi, 1 AS FNClickable, FNUrlType AS FTSysCode, 0 AS FTSysSeq, FTUrlTable AS FTSysKey
            FROM TCNTUrlObject
            WHERE (FTUrlTable = '$ptUrlTable' AND FNUrlType IN (4,5,8,12) OR FTUrlKey = 'CHKSTK')
        """.trimIndent()
       if (btFromBch) {
           // The clause is appended with no leading space, so it is glued directly onto the last
           // line of the query text. The OR conditions are grouped in parentheses, so it applies
           // to the whole condition.
           tSQL += "AND FTUrlRefID = '${CVB.tVB_BchCode}'"
        }
        val mlsitApi2ps = oC_AdaAccDB.getAll(cmlApiList::class.java, tSQL)
        CLog.C_WRIxLog(javaClass , 1,"C_GETxAPI2PS api2ps size ${mlsitApi2ps.size}")
        if(mlsitApi2ps.isNotEmpty()){
            // Each result is copied into a new object and named below; FTApiName is not copied, so
            // types outside the cases stay at cmlApiList's default name.
            for(item in mlsitApi2ps as ArrayList<cmlApiList>){
                val oItemapis = cmlApiList()
                oItemapis.FTApi = item.FTApi
                oItemapis.FNClickable = item.FNClickable
                oItemapis.FTSysCode = item.FTSysCode
                oItemapis.FTSysKey = item.FTSysKey
                oItemapis.FTSysSeq = item.FTSysSeq
                // FTSysCode holds FNUrlType, so a type 5 row gets the server address label
                // followed by API2PSSale.
                when(item.FTSysCode){
                    "1" -> {
                        oItemapis.FTApiName = getString(R.string.tcnserveraddress)+"API2CNCheckOnline"
                    }
                    "4" -> {//API2PSMaster
                        oItemapis.FTApiName = getString(R.string.tcnserveraddress)+"API2PSMaster"
                    }
                    "5" ->{//API2PSSale
                        oItemapis.FTApiName = getString(R.string.tcnserveraddress)+"API2PSSale"
                    }
                    "8" ->{//API2FNWallet
                        oItemapis.FTApiName = getString(R.string.tcnserveraddress)+"API2FNWallet"
                    }
                    "12" ->{//API2ARDoc
                        oItemapis.FTApiName = getString(R.string.tcnserveraddress)+"Api2ARDoc"
                    }
                }
                aoC_APIList.add(oItemapis)
            }
        }
    }
    // Returns true when rows came back from either query, even if every one was skipped for an
    // empty URL, and false when both gave none or a query threw.
    private fun C_GETbAPI(ptTxnType : String):Boolean {
        val tSQL = StringBuilder()
        tSQL.append("SELECT APIL.FTApiName AS FTApiName ,API.FTApiURL AS FTApi ,0 AS FNClickable,0 AS FTSysCode,0 AS FTSysSeq, 0 AS FTSysKey").append("\n")
            .append("FROM TCNMTxnAPI API").append("\n")
            .append("LEFT JOIN TCNMTxnAPI_L APIL ON API.FTApiCode = APIL.FTApiCode").append("\n")
            .append("WHERE API.FTApiTxnType = '$ptTxnType'")
        try {
            val mlistAPI = oC_AdaAccDB.getAll(cmlApiList::class.java, tSQL.toString())
            if(mlistAPI.isNotEmpty()){
                for(item in mlistAPI as ArrayList<cmlApiList>){
                    // Rows without a URL are not shown.
                    if(!item.FTApi.isNullOrEmpty()){
                        aoC_APIList.add(item)
                    }
                }
                return true
            }else{
                // The same builder is reused; clearing it is required so the fallback query does
                // not follow the first one.
                tSQL.clear()
                // The fallback depends only on the branch code and ignores ptTxnType, so the calls
                // for types 3 and 4 can both end with the same branch-specific rows.
                tSQL.append("SELECT APIL.FTApiName ,API.FTApiURL AS FTApi,0 AS FNClickable,0 AS FTSysCode,0 AS FTSysSeq ,0 AS FTSysKey").append("\n")
                    .append("FROM TCNMTxnSpcAPI API").append("\n")
                    .append("LEFT JOIN TCNMTxnAPI_L APIL ON API.FTApiCode = APIL.FTApiCode").append("\n")
                    .append("WHERE API.FTBchCode = '${CVB.tVB_BchCode}'")
                val mlistAPISepc = oC_AdaAccDB.getAll(cmlApiList::class.java, tSQL.toString())
                if(mlistAPISepc.isNotEmpty()){
                    for(item in mlistAPISepc as ArrayList<cmlApiList>){
                        if(!item.FTApi.isNullOrEmpty()){
                            aoC_APIList.add(item)
                        }
                    }
                    return true
                }else{
                    return false
                }

            }
        } catch (e: Exception) {
            // Errors are only logged; rows added before the exception stay in the list and the
            // method falls through to false.
            Log.d("Failed", "CheckAPI : ${e.message}")
        }
        return false
    }
    // Creates the quick action menu and adds one item per entry in aoC_DownloadKeyBoard, numbered
    // from 1, so an item's action ID is its list index plus one.
    private fun C_DWNaoKeyBoard(): ArrayList<String> {
        var oDownloadKeyBoard: ArrayList<String> = ArrayList<String>()

        var i = 1
        oC_QuickFuncMenu = CQuickAction(activity, CQuickAction.VERTICAL)
        //Set on click listener for quick action menu
        oC_QuickFuncMenu?.setOnActionItemClickListener(this)
        // The field points to the same list that is returned, not a copy.
        aoC_DownloadKeyBoard = oDownloadKeyBoard
        for (tKey in aoC_DownloadKeyBoard) {
            val oItemHW = CActionItem(i, tKey)
            // Add action item
            oC_QuickFuncMenu?.addActionItem(oItemHW)
            // Go to the next menu item
            i++
        }
        return oDownloadKeyBoard
    }
   // context!! throws if the fragment is detached; this fragment is passed as the adapter's
   // selection callback.
   private fun C_RCVxRecycleView(paoList: ArrayList<cmlApiList>){
       orv19api.adapter =
           C19SlectAPIAdapter(paoList, context!!, this)
   }

    override fun onSelectPrinter(tTarget: String) {

    }
}
