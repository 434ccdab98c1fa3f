/*
 * Lists product stock for the current branch and warehouse from the local database and shows it in
 * a RecyclerView. Users can filter the list with typed text or a scanned barcode. Setup in
 * onViewCreated fills in the warehouse name, loads the full list and builds the quick menu. Clicks
 * and key events go through onClick and the key listener to the query methods, which all end in
 * RCVxSETRecycleview. The download button runs CDownloadPdt in the background, which refreshes the
 * product master tables and reports success or failure through cmlSendoRes.
 */
package com.jalvarel.adapos5mobile.activity.C22PdtStock

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C19Regis.C19Regis_Selling_Point
import com.jalvarel.adapos5mobile.controller.CCheckCamera
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.downloadmaster.CDownloadMaster
import com.jalvarel.adapos5mobile.controller.quickaction.CActionItem
import com.jalvarel.adapos5mobile.controller.quickaction.CQuickAction
import com.jalvarel.adapos5mobile.controller.startapp.CPrepareData
import com.jalvarel.adapos5mobile.dialog.CDlgProgress
import com.jalvarel.adapos5mobile.model.CmlPdtStock
import com.jalvarel.adapos5mobile.model.CmlWarehousePdtStock
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CScanBarCode
import com.jalvarel.adapos5mobile.utilities.CVB
import com.google.zxing.integration.android.IntentIntegrator
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject

/**
 * Acts as its own click listener and its own quick-menu listener, so onClick and onItemClick both
 * depend on the views and menu set up in onViewCreated.
 */
class C22PdtStock : Fragment(), View.OnClickListener, CQuickAction.OnActionItemClickListener {
    /**
     * Read from the global CVB when the fragment is constructed, so every query in this class uses
     * that one database handle.
     */
    val oC_CAdaDB : CAdaAccDB = CVB.oVB_AdaDB
    var oC_QuickFuncMenu : CQuickAction? = null
    /**
     * Holds the quick-menu labels, with index 0 for scan and index 1 for search; C_DWNaoKeyBoard
     * fills it, and onItemClick compares against it.
     */
    var aoC_DownloadKeyBoard = ArrayList<String>()

    /**
     * CDownloadPdt calls this from onPostExecute, so C_GETxRespone runs on the main thread with
     * the value that doInBackground returned.
     */
    interface cmlSendoRes {
        fun C_GETxRespone(pbSuccess : Boolean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Replaces the activity's default back behaviour by popping this fragment's back stack
        // entry.
        val callback = object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                // Handle the back button event
                this@C22PdtStock.fragmentManager!!.popBackStack()
            }
        }
        // The fragment is passed as the lifecycle owner, so the callback is only active while this
        // fragment's lifecycle is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.w22pdtstock, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These steps call requireView, so they must run here and not before the view exists;
        // C_DWNaoKeyBoard must also run before the menu button can show anything.
        C_SETxInitial()
        C_SELxSelectWareHouse()
        C_SELxSelectProduct()
        C_DWNaoKeyBoard()
        requireView().findViewById<Button>(R.id.ocm22downloadpdt).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.oib22search).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.oib22menu).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.oib22scan).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.oib22back).setOnClickListener(this)
        // Acts only on key-up and consumes every key-up event, including keys not handled below;
        // key-down events return false and pass through.
        requireView().findViewById<EditText>(R.id.oet22title).setOnKeyListener{v, keyCode, event->
            when (event.action) {
                KeyEvent.ACTION_UP -> {
                    try {
                        when (keyCode) {
                            KeyEvent.KEYCODE_ENTER -> {
                                val toSearch = requireView().findViewById<EditText>(R.id.oet22title).text.toString()
                                // Empty text reloads the full stock list, and any other text runs
                                // the filtered query.
                                if (toSearch.isEmpty()) {
                                    C_SELxSelectProduct()
                                } else {
                                    C_SELxSearchProduct(toSearch)
                                }
                            }
                            // Forwards to the activity's back handling, which reaches the callback
                            // registered in onCreate.
                            KeyEvent.KEYCODE_BACK -> {
                                activity?.onBackPressed()
                            }
                        }

                    } catch (e: Exception) {
                        // Only the message is logged, and an exception with a null message leaves
                        // no log line.
                        e.message?.let { Log.e("Fail", it) }
                    }
                    return@setOnKeyListener true
                }
                else -> false
            }
        }
    }

    override fun onActivityResult(pnRequestCode: Int, pnResultCode: Int, poData: Intent?){
        super.onActivityResult(pnRequestCode,pnResultCode,poData)
        // parseActivityResult returns null for request codes that did not come from the scanner,
        // and contents is null when the scan was cancelled, so both cases leave the list
        // unchanged.
        val result = IntentIntegrator.parseActivityResult(pnRequestCode,pnResultCode,poData)
        if(result != null){
            if(result.contents != null){
                // The scanned text is kept in the shared CScanBarCode field and then used as the
                // search term.
                CScanBarCode.tCResult = result.contents
                C_SELxSearchProduct(CScanBarCode.tCResult)
            }
        }
    }

    override fun onItemClick(poSource: CQuickAction?, pnPos: Int, pnActionId: Int) {
        try{
            // pnPos indexes the label list, and a position outside it throws into the empty catch,
            // so nothing changes.
            val tSelected = aoC_DownloadKeyBoard[pnPos]
            // Position 0 switches to scan mode, with the camera button and fixed title visible;
            // position 1 switches to search mode, with the search button and editable text
            // visible.
            if(tSelected == aoC_DownloadKeyBoard[0]){
                requireView().findViewById<ImageButton>(R.id.oib22scan).visibility = View.VISIBLE
                requireView().findViewById<ImageButton>(R.id.oib22search).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.otv22title).visibility = View.VISIBLE
                requireView().findViewById<EditText>(R.id.oet22title).visibility = View.GONE
            } else if (tSelected == aoC_DownloadKeyBoard[1]){
                requireView().findViewById<ImageButton>(R.id.oib22search).visibility = View.VISIBLE
                requireView().findViewById<ImageButton>(R.id.oib22scan).visibility = View.GONE
                requireView().findViewById<EditText>(R.id.oet22title).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.otv22title).visibility = View.GONE
            }
        } catch (e : Exception){

        }
    }

    override fun onClick(poView: View) {
        when(poView.id){
            R.id.ocm22downloadpdt->{
                // Starts at false and is handed to the listener together with this fragment.
                val pbConfigProgess = AtomicReference<Boolean?>(false)
                var oC_Response : cmlSendoRes = C22PdtStockDownloadListener(pbConfigProgess, this)
                // context!! throws if the fragment is not attached when the button is pressed.
                var oC_CDownload = CDownloadPdt(oC_Response, context!!)
                oC_CDownload.execute()
            }
            R.id.oib22back ->{
                fragmentManager!!.popBackStack()
            }
            R.id.oib22scan->{
                C_SCNxBarCode()
            }
            R.id.oib22menu->{
                oC_QuickFuncMenu?.show(poView)
            }
            R.id.oib22search->{
                val toSearch = requireView().findViewById<EditText>(R.id.oet22title).text.toString()
                if(toSearch.isEmpty()){
                    C_SELxSelectProduct()
                }else{
                    C_SELxSearchProduct(toSearch)
                }
            }
        }
    }

     /**
      * Declared as a nested class rather than an inner one, so it holds no fragment reference; it
      * receives only the listener and a context for the dialog and strings.
      */
     class CDownloadPdt(poListenner: cmlSendoRes ,  poCon : Context ) : AsyncTask<Void , Boolean, Boolean>() {
        var oListenner : cmlSendoRes = poListenner
        val oCSP = CSP()
        val oC_DlgProgress = CDlgProgress(poCon)
        var oHttpCon = CHttpConnection()
        var oC_PrepareData = CPrepareData()
        /**
         * Every path in doInBackground brings this count to zero before calling await, so await
         * returns at once; a new path that skipped a countDown would block the background thread
         * forever.
         */
        var oCountDownLatch = CountDownLatch(2)
        var oC_Con = poCon
        /**
         * The timestamp and the URL below are fixed when the task is constructed, not when it
         * executes.
         */
        var tDatenow = oCSP.C_GETtDateNowToString("yyyy-MM-dd HH:mm:ss")
        var tUrl = "${CVB.tVB_API2Master}/Product/Item/Download?pdDate=$tDatenow&ptBchCode=${CVB.tVB_BchCode}&ptAgnCode=${CVB.tVB_AgnCode}&ptWahCode=${CVB.tVB_WahCode}"

        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            // doInBackground returns a non-null Boolean on every path, so the !! holds; the
            // listener runs before the dialog is dismissed.
            oListenner.C_GETxRespone(result!!)
            oC_DlgProgress.dismiss()
        }

        /**
         * The dialog cannot be cancelled and runs on a scale of 0 to 100.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            oC_DlgProgress.setCancelable(false)
            oC_DlgProgress.settTitle(oC_Con.getString(R.string.tCNDownload))
            oC_DlgProgress.setnC_ProgressVal(0)
            oC_DlgProgress.setnC_Max(100)
            oC_DlgProgress.show()
        }

        /**
         * Whatever value is published, the dialog jumps to 100 and shows the single product step.
         */
        override fun onProgressUpdate(vararg values: Boolean?) {
            super.onProgressUpdate(*values)
            oC_DlgProgress.settC_Message("[1/1] \t" + "${oC_Con.getString(R.string.tcnProduct)}")
            oC_DlgProgress.setnC_ProgressVal(100)
        }

        override fun doInBackground(vararg params: Void?): Boolean {
            try {
                var tResult = oHttpCon.C_CALtGETJsonFromUrlHttps(tUrl)
                oCountDownLatch.countDown()
                var jRootObject = JSONObject(tResult)
                // Only these three rtCode values lead to database writes; any other code returns
                // false. A missing rtCode throws a JSONException, which is caught below and also
                // gives false.
                if (jRootObject.getString("rtCode") == "001" || jRootObject.getString("rtCode") == "1" || jRootObject.getString("rtCode") == "800") {
                    publishProgress(true) // the dialog's views are touched on the main thread only
                    // Writes the downloaded rows for TCNMPdt and then runs the product preparation
                    // step, in that order.
                    CDownloadMaster().C_CALbProcDownload("TCNMPdt", jRootObject)
                    oC_PrepareData.C_PRCxPreparePdt()
                    // The extra sync runs only when the warehouse stock-check setting equals "2".
                    if(CVB.tVB_WahStaChkStk == "2") {
                        C19Regis_Selling_Point().C_PRCxSyncValus("2")
                    }
                    oCountDownLatch.countDown()
                    oCountDownLatch.await()
                }else{
                    oCountDownLatch.countDown()
                    oCountDownLatch.await()
                    return false
                }
                return true
            }catch (e : Exception){
                // Two countDowns cover both cases, whether the exception came before or after the
                // first countDown; calling countDown at zero has no effect.
                oCountDownLatch.countDown()
                oCountDownLatch.countDown()
                oCountDownLatch.await()
                Log.d("Failed","Download PDT FROM Notification: " + e.toString())
                return false
            }
        }
    }

    fun C_SETxInitial(){
        requireView().findViewById<ImageButton>(R.id.oib22back).setImageResource(R.drawable.pcn_back_32)
        requireView().findViewById<ImageButton>(R.id.oib22scan).setImageResource(R.drawable.pcn_camera_32)
        requireView().findViewById<ImageButton>(R.id.oib22search).setImageResource(R.drawable.pcn_search_32)
        requireView().findViewById<ImageButton>(R.id.oib22menu).setImageResource(R.drawable.pcn_more)
        requireView().findViewById<TextView>(R.id.otv22title).text = getText(R.string.t22title)
        // Adds one divider each time this runs; onViewCreated calls it once per view.
        requireView().findViewById<RecyclerView>(R.id.orv22pdtlist).addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))

        // With no context the result is null rather than false, so the scan button stays visible;
        // it is hidden only when the camera check returns false.
        val oC_CheckCamera = context?.let { CCheckCamera().C_CCRbCheckCamera(it, this) }
        if (oC_CheckCamera == false) {
            requireView().findViewById<ImageButton>(R.id.oib22scan).visibility = View.GONE
        }
    }

    fun C_SELxSelectWareHouse(){
        var aoC_WareHouse = ArrayList<CmlWarehousePdtStock>()
        // Fetches the warehouse name in the current language, and a null or blank name falls back
        // to the name stored for nVB_LanguageID; the CVB values are placed straight into the SQL
        // text.
        val tC_Sql = "SELECT WAH.FTWahCode as FTWahCode,CASE WHEN WAL.FTWahName IS NULL OR TRIM(WAL.FTWahName) = '' THEN (SELECT TCNMWaHouse_L.FTWahName FROM TCNMWaHouse_L WHERE FNLngID = '${CVB.nVB_LanguageID}' " +
                "AND WAH.FTWahCode=TCNMWaHouse_L.FTWahCode AND WAH.FTBchCode=TCNMWaHouse_L.FTBchCode)ELSE WAL.FTWahName END as FTWahName " +
                "FROM TCNMWaHouse WAH " +
                "LEFT JOIN TCNMWaHouse_L WAL ON WAH.FTWahCode=WAL.FTWahCode AND WAH.FTBchCode=WAL.FTBchCode " +
                "WHERE WAH.FTWahCode='${CVB.tVB_WahCode}' " +
                "AND WAH.FTBchCode='${CVB.tVB_BchCode}' " +
                "AND WAL.FNLngID = IFNULL((SELECT FNLngID FROM TCNMPdtModel_L WHERE FNLngID = '${CVB.nVB_Language}'), '${CVB.nVB_LanguageID}')" +
                "LIMIT 1"


        aoC_WareHouse = oC_CAdaDB.getAll(CmlWarehousePdtStock::class.java,tC_Sql) as ArrayList<CmlWarehousePdtStock>
        CLog.C_WRIxLog(javaClass,1,"C_SELxSelectWareHouse wh size " + aoC_WareHouse.size)
        if(aoC_WareHouse.size != 0){
            // LIMIT 1 allows at most one row, and if there were more, the last row's name would
            // end up in the view.
            aoC_WareHouse.forEach {
                requireView().findViewById<TextView>(R.id.otv22warehousecode).text = it.FTWahName
            }
        }
    }

    fun C_SELxSelectProduct(){
        var aoC_ProductStock = ArrayList<CmlPdtStock>()
        // Only products whose FTPdtStkControl is '1' appear, sorted with the largest stock
        // quantity first. Because the filter is on the joined table, balance rows with no matching
        // product are dropped in spite of the LEFT JOIN.
        val tC_Sql = "SELECT DISTINCT BAL.FTPdtCode,PDT.FTPdtName,BAL.FCStkQty " +
                " FROM TPSTPdtStkBal BAL " +
                "LEFT JOIN TPSMPdt PDT ON BAL.FTPdtCode=PDT.FTPdtCode " +
                "WHERE BAL.FTBchCode='${CVB.tVB_BchCode}' " +
                "AND BAL.FTWahCode='${CVB.tVB_WahCode}' AND PDT.FTPdtStkControl = '1' ORDER BY BAL.FCStkQty DESC "
        aoC_ProductStock  = oC_CAdaDB.getAll(CmlPdtStock::class.java,tC_Sql) as ArrayList<CmlPdtStock>
        CLog.C_WRIxLog(javaClass,1,"C_SELxSelectProduct pdt stk size " + aoC_ProductStock.size)
        RCVxSETRecycleview(aoC_ProductStock)
    }

    fun C_SELxSearchProduct(ptPdt : String){
        val tC_Sql = ArrayList<Any>()
        // Escape single quotes so the search text stays inside the SQL literals
        val tSafePdt = ptPdt.replace("'", "''")

                // Matches the text as a substring of the product code, name or barcode. For
                // example, "ab" matches code "XAB1" under SQLite's case-insensitive ASCII LIKE,
                // and % or _ in the input still act as wildcards.
                val tSql = ("SELECT DISTINCT BAL.FTPdtCode,PDT.FTPdtName,BAL.FCStkQty "
                        + " FROM TPSTPdtStkBal BAL "
                        + "LEFT JOIN TPSMPdt PDT ON BAL.FTPdtCode=PDT.FTPdtCode "
                        + "WHERE BAL.FTBchCode='${CVB.tVB_BchCode}' "
                        + "AND BAL.FTWahCode='${CVB.tVB_WahCode}' AND PDT.FTPdtStkControl = '1' "
                        + "AND (BAL.FTPdtCode LIKE '%${tSafePdt}%' OR PDT.FTPdtName LIKE '%${tSafePdt}%' "
                        + "OR PDT.FTBarCode LIKE '%${tSafePdt}%')"
                        + "ORDER BY BAL.FCStkQty DESC ")
        CLog.C_WRIxLog(javaClass,1,"C_SELxSearchProduct pdt stk size " + tC_Sql.size)
        var oC_ProductStock = oC_CAdaDB.getAll(CmlPdtStock::class.java,tSql) as ArrayList<CmlPdtStock>
        RCVxSETRecycleview(oC_ProductStock)
    }

    /**
     * Each call sets a new layout manager and a new adapter, replacing the previous list
     * completely instead of updating it.
     */
    fun RCVxSETRecycleview(paoList :ArrayList<CmlPdtStock>){
        requireView().findViewById<RecyclerView>(R.id.orv22pdtlist).layoutManager = LinearLayoutManager(context)
        // context!! throws if the fragment has been detached when a query finishes.
        requireView().findViewById<RecyclerView>(R.id.orv22pdtlist).adapter = C22PdtStock_Adapter(paoList,context!!)
        CLog.C_WRIxLog(javaClass,1,"RCVxSETRecycleview array item size " + paoList.size)
        requireView().findViewById<RecyclerView>(R.id.orv22pdtlist).setHasFixedSize(true)
    }

    fun C_SCNxBarCode(){
        // The scan result comes back to this fragment's onActivityResult.
        CScanBarCode().C_SCNxBCFromFragment(this)
    }

    /**
     * Item ids start at 1, giving ids 1 and 2, but onItemClick uses the position rather than the
     * id, so the labels must stay in this order.
     */
    fun C_DWNaoKeyBoard():ArrayList<String>{
        var aoC_KeyboardData = ArrayList<String>()
        var nItemId = 1

        aoC_KeyboardData.add(getString(R.string.t22scan))
        aoC_KeyboardData.add(getString(R.string.t22search))

        oC_QuickFuncMenu = CQuickAction(activity, CQuickAction.VERTICAL)
        oC_QuickFuncMenu!!.setOnActionItemClickListener(this)
        // The same list instance is kept in the field that onItemClick reads.
        aoC_DownloadKeyBoard = aoC_KeyboardData
        for(tC_Keyboard in aoC_KeyboardData){
            val item = CActionItem(nItemId,tC_Keyboard)
            oC_QuickFuncMenu?.addActionItem(item)
            nItemId++
        }

        return aoC_KeyboardData
    }

    /**
     * Builds a cancelable alert with a custom title showing the warning string, and its accept
     * button only closes the dialog; the context!! calls throw if the fragment is detached.
     */
    fun C_ALTxMSG(ptMsg: String) {
        val oCAlertDialog : AlertDialog.Builder = AlertDialog.Builder(context)
        val tCPtHdr = context?.let { LayoutInflater.from(it).inflate(R.layout.wcn_custom_title, null) }
        val tCPtWanning = tCPtHdr!!.findViewById<View>(R.id.otvCNTitle) as TextView
        tCPtWanning.text = context!!.getString(R.string.wcnwaning)
        oCAlertDialog.setCustomTitle(tCPtHdr)
        oCAlertDialog.setMessage(ptMsg)
        CLog.C_WRIxLog(javaClass,3,"C_ALTxMSG " +ptMsg)
        oCAlertDialog.setCancelable(true)
        // Passing cancel closes the dialog the same way as touching outside it or pressing back,
        // since setCancelable is true.
        oCAlertDialog.setPositiveButton(context!!.getString(R.string.wcnAccept), DialogInterface.OnClickListener {dialogInterface, which ->
            dialogInterface.cancel()
        })
        val alert = oCAlertDialog.create()
        alert.show()
    }

}
