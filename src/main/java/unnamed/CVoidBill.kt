/*
 * Lets the user pick a reason row and then voids the current sale held in the temporary sale
 * tables. Reason rows are read from the local SQLite database into a RecyclerView, filtered from
 * the search box, and the chosen row's position is kept in oC_Select. On confirm, C_SETnSetLastSeq
 * runs a fixed chain: it computes the next void and shift-event sequence numbers, prints a slip,
 * and copies the temp detail and discount rows into void tables. It then logs a shift event and a
 * change-log row, deletes the temp rows and calls C_NEWxSalHD. Every query filters on CVB globals
 * (branch, sale document number, temp table names), so these must already be set when the fragment
 * opens.
 */
package unnamed

import android.app.AlertDialog
import android.database.Cursor
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.CVoid.CVoidBillAdapter
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.printer.CPrinter
import com.jalvarel.adapos5mobile.controller.printer.CPrinterBill
import com.jalvarel.adapos5mobile.controller.sale.CSale
import com.jalvarel.adapos5mobile.model.CmlVoidBill
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import java.util.concurrent.CountDownLatch

/**
 * The listener is told when the void finishes printing, and pbDocNo decides whether a new sale
 * document number is generated before saving. The defaults let the system recreate it, without
 * its listener.
 */
class CVoidBill (val listener : CVBListener? = null,var pbDocNo : Boolean = false) : Fragment(), CVoidBillAdapter.CVoidBillListener {

    /**
     * Called from the printer's finish callback, just before this fragment pops itself off the
     * back stack.
     */
    interface CVBListener {
        fun onFinish()
    }

    /**
     * The shared database from CVB is used both through its query helpers (getAll, get) and
     * through raw execSQL on oSqliteDB for every write.
     */
    var oC_AdaAccDB = CVB.oVB_AdaDB
    lateinit var oAdapter : CVoidBillAdapter
    /**
     * Full loaded reason list; search filters a copy of it, and item clicks rebuild the adapter
     * from it rather than from the filtered copy.
     */
    var aoList = ArrayList<CmlVoidBill>()
    /**
     * Adapter position of the chosen row, with -1 meaning nothing is selected; the confirm button
     * checks it, and it is written as the reason value of the shift event.
     */
    var oC_Select = -1

    var oC_CSP = CSP()
    var oC_CSale = CSale()

    /**
     * Next TPSTVoidDT number (MAX + 1), shared by all detail and discount rows of one void; stays
     * 0 unless C_SETnSetLastSeq sets it before the insert methods run.
     */
    var nSeq = 0
    /**
     * Next TPSTShiftEvent sequence, computed the same way as nSeq.
     */
    var nSeqSE = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.wcn_void_bill, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both print-slip flags are cleared each time the view is created.
        CVB.bVB_ShowPrintSlipNoRC = false
        CVB.bVB_PrintSlipNoRC = false
        requireView().findViewById<RecyclerView>(R.id.orvCNVoidBill).layoutManager = LinearLayoutManager(this.context)
        requireView().findViewById<EditText>(R.id.oetCNSearch).hint =  getString(R.string.wcnvoid)
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)

        // Only key-up events are handled: Enter runs the search, Back leaves the screen, and every
        // other key-up is consumed; key-down events return false.
        requireView().findViewById<EditText>(R.id.oetCNSearch).setOnKeyListener { view, keycode, event ->
            if(event.action == KeyEvent.ACTION_UP){
                when(keycode){
                    KeyEvent.KEYCODE_ENTER -> {
                        try{
                            C_SCHxSearch()
                        }catch (e : Exception){
                            e.message?.let { Log.e("Fail", it) }
                        }
                        true
                    }
                    KeyEvent.KEYCODE_BACK -> {
                        try{
                            activity?.onBackPressed()
                        }catch (e : Exception){
                            e.message?.let { Log.e("Fail", it) }
                        }
                        true
                    }
                    else -> {
                        true
                    }
                }
            }
            else{
                false
            }
        }

        // C_CHKbCheckItem(2) is always true because only 1 yields false, so the reasons are loaded
        // every time the view is created.
        if (C_CHKbCheckItem(2)) {
            C_GETxGetRemark()
        }
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener() {
            // Leaves without calling listener, unlike the path through printing.
            fragmentManager!!.popBackStack()
        }
        // The whole void chain runs only after a row has been chosen; otherwise a warning dialog
        // is shown.
        requireView().findViewById<ImageButton>(R.id.oibCNChk).setOnClickListener(){
            if(oC_Select != -1){
                try {
                    C_SETnSetLastSeq()
                }catch (e : Exception){
                    CLog.C_WRIxLog(this@CVoidBill.javaClass, 3, "onViewCreated $e")
                    Log.d("test", "onViewCreated: $e")
                }
            }else{
                val tMsg = this@CVoidBill.getString(R.string.tCNSelectRes)
                C_ALTxMSG(tMsg)
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    fun C_GETxGetRemark() {
        // The name comes from language nVB_Language if TCNMRsn_L has any row in it, else from
        // nVB_LanguageID, and a blank name falls back to the nVB_LanguageID name. Only group '002'
        // is read, and LIMIT 1 caps the list at one row.
        val tSql = """
            SELECT RSNL.FTRsnCode as FTRsnCode, CASE WHEN RSNL.FTRsnName IS NULL OR TRIM(RSNL.FTRsnName) = '' THEN (SELECT FTRsnName FROM TCNMRsn_L WHERE FNLngID = '${CVB.nVB_LanguageID}' AND RSNL.FTRsnCode=TCNMRsn_L.FTRsnCode) ELSE RSNL.FTRsnName END as FTRsnName FROM TCNMRsn RSN INNER JOIN TCNMRsn_L RSNL ON RSN.FTRsnCode = RSNL.FTRsnCode WHERE RSN.FTRsgCode = '002' AND RSNL.FNLngID =IFNULL((SELECT FNLngID FROM TCNMRsn_L WHERE FNLngID = '${CVB.nVB_Language}'), '${CVB.nVB_LanguageID}') LIMIT 1
        """.trimIndent()
        try {
            // On any failure the error is logged and aoList and the adapter keep their previous
            // contents.
            aoList = oC_AdaAccDB.getAll(CmlVoidBill::class.java, tSql) as ArrayList<CmlVoidBill>
            CLog.C_WRIxLog(this@CVoidBill.javaClass, 1, "C_GETxGetRemark $tSql \nItem size ${aoList.size}")
            C_SETxSetAdapter(aoList)
            Log.d("test", "list ${aoList.size}")
        }
        catch (e : Exception){
            CLog.C_WRIxLog(this@CVoidBill.javaClass, 3, "C_GETxGetRemark $e")
            Log.d("testF", "list error ${e.message}")
        }
    }

    @Throws(InterruptedException::class)
    fun C_SETnSetLastSeq() {
        // Both countDown calls run on this thread before await, so the await at the end returns
        // without blocking.
        val oLatch = CountDownLatch(2)
        // A new document number must be in place before anything below reads CVB.tVB_SaleDocNo,
        // because every insert and delete filters on it.
        if(pbDocNo){
            CVB.tVB_SaleDocNo = oC_CSP.C_GETtAutoFmtCode(
                "FTXshDocNo",
                "TPSTSalHD",
                "9"
            )
        }
        // Sequences are read before the inserts that use them. Each later step has its own
        // try/catch, so a failure in one step is logged and the rest still run.
        nSeq = C_GETxgGetSingleValue("SELECT MAX(FNVidNo) AS FNVidNo FROM TPSTVoidDT", true)
        nSeqSE = C_GETxgGetSingleValue("SELECT MAX(FNSdtSeqNo) AS FNSdtSeqNo FROM TPSTShiftEvent", true)
        oLatch.countDown()
        try {
            C_PRTxPrintSummery()
        } catch (e: Exception) {
            Log.d("test", "C_SETnSetLastSeq: $e")
        }
        oLatch.countDown()
        //INSERT DATA
        try {
            C_INSxInsertDT()
        }catch (e : Exception){
            Log.d("test", "C_SETnSetLastSeq: $e")
        }
        try {
            C_INSxInsertDTDis()
        }catch (e : Exception){
            Log.d("test", "C_SETnSetLastSeq: $e")
        }

        try {
            C_INSxInsertShiftEvent()
        }catch (e : Exception){
            Log.d("test", "C_SETnSetLastSeq: $e")
        }
        try {
            C_INSxInsertTmpLogChg()
        }catch (e : Exception){
            Log.d("test", "C_SETnSetLastSeq: $e")
        }
        //DELETE LATEST DATA
        try {
            // Deletion runs after the inserts because those inserts select from these same temp
            // tables; each table is deleted only for this branch and document number.
            C_EXExExeSql(CVB.tVB_TmpSalRD)
            C_EXExExeSql(CVB.tVB_TmpSalPD)
            C_EXExExeSql(CVB.tVB_TmpSalDT)
            C_EXExExeSql(CVB.tVB_TmpSalRC)
            C_EXExExeSql(CVB.tVB_TmpSalDTDis)
            C_EXExExeSql(CVB.tVB_TmpSalDTPmt)
            C_EXExExeSql(CVB.tVB_TmpSalHDCst)
            C_EXExExeSql(CVB.tVB_TmpSalHDDis)
            C_EXExExeSql(CVB.tVB_TmpSalHD)
            // After the temp rows are gone, the return flag is cleared and oC_CSale.C_NEWxSalHD is
            // called.
            CVB.bVB_FromReturn = false
            oC_CSale.C_NEWxSalHD()
        }catch (e : Exception){
            Log.d("test", "C_SETnSetLastSeq: $e")
        }

        oLatch.await()
    }

    /**
     * The table name is spliced into the SQL; a failure is logged and swallowed so the caller goes
     * on to the next table.
     */
    private fun C_EXExExeSql(ptTable : String){
        try{
            val tEXESql = """
                    DELETE FROM $ptTable
                     WHERE FTBchCode = '${CVB.tVB_BchCode}' AND FTXshDocNo='${CVB.tVB_SaleDocNo}'
                """.trimIndent()
            oC_AdaAccDB.oSqliteDB.execSQL(tEXESql)
        }catch (e : Exception){
            CLog.C_WRIxLog(this@CVoidBill.javaClass, 3, "C_EXExExeSql $e")
            Log.d("test", "C_SETnSetLastSeq: $e")
        }
    }
    fun C_INSxInsertDT(){
        // Copies every temp detail line of the document that has a matching header into TPSTVoidDT
        // under the single number nSeq, with type '2' and reason '002'. The before-discount value
        // is recomputed as quantity times set price, for example 3 × 25.00 = 75.00, and the net
        // total repeats the line net.
        val tSql = """
            INSERT INTO TPSTVoidDT (FTBchCode, FNVidNo, FNXidSeqNo, FTVidType, FTRsnCode, FTXihDocNo, FTXihDocType, FDXihDocDate, FTXihDocTime, FTPdtCode,
            FTXidPdtName, FTPunCode, FCXidFactor, FTXidBarCode, FTSrnCode, FTXidVatType, FTVatCode, FCXidVatRate,
            FTXidSaleType, FCXidSalePrice, FCXidQty, FCXidSetPrice, FCXidB4DisChg, FCXidQtyAll, FCXidNet, FCXidNetTotal, FCXidVat, FCXidVatable,
            FCXidCostIn, FCXidCostEx, FTXidStaPdt, FCXidQtyLef, FCXidQtyRfn, FTXidStaPrcStk, FNXidPdtLevel, FTXidPdtParent, FCXidQtySet, FTPdtStaSet,
            FTXidRmk, FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy)
            SELECT DT.FTBchCode,$nSeq AS FNVidNo, FNXsdSeqNo,'2' AS FTVidType, '002' AS FTRsnCode, DT.FTXshDocNo, HD.FNXshDocType, FDXshDocDate, TIME('FDXshDocDate') AS FTXihDocTime, DT.FTPdtCode, 
            FTXsdPdtName, FTPunCode, FCXsdFactor, FTXsdBarCode, FTSrnCode, FTXsdVatType, FTVatCode, FCXsdVatRate, 
            FTXsdSaleType, FCXsdSalePrice, FCXsdQty, FCXsdSetPrice, (FCXsdQty * FCXsdSetPrice) AS FCXsdB4DisChg, FCXsdQtyAll, FCXsdNet, FCXsdNet AS FCXsdNetTotal, FCXsdVat, FCXsdVatable,
            FCXsdCostIn, FCXsdCostEx, FTXsdStaPdt, FCXsdQtyLef, FCXsdQtyRfn, FTXsdStaPrcStk, FNXsdPdtLevel, FTXsdPdtParent, FCXsdQtySet, FTPdtStaSet,
            FTXsdRmk, DATETIME('NOW', 'LOCALTIME') AS FDLastUpdOn, DT.FTLastUpdBy, DATETIME('NOW', 'LOCALTIME') AS FDCreateOn, DT.FTCreateBy
            FROM ${CVB.tVB_TmpSalDT} DT
            INNER JOIN ${CVB.tVB_TmpSalHD} HD ON DT.FTBchCode = HD.FTBchCode AND DT.FTXshDocNo = HD.FTXshDocNo
            WHERE HD.FTXshDocNo = '${CVB.tVB_SaleDocNo}'
        """.trimIndent()
        oC_AdaAccDB.oSqliteDB.execSQL(tSql)
    }
    fun C_INSxInsertDTDis(){
        // Discount rows get the same nSeq and keep their detail sequence number, so they pair with
        // the rows copied by C_INSxInsertDT.
        val tSql = """
            INSERT INTO TPSTVoidDTDis (FTBchCode, FNVidNo, FNXidSeqNo, FDXddDateIns, FTXihDocNo, FTXddDisChgTxt, FNXddStaDis, FTXddDisChgType, FCXddNet, FCXddValue)
            SELECT DT.FTBchCode,$nSeq AS FNVidNo, DT.FNXsdSeqNo, DT.FDXddDateIns, DT.FTXshDocNo, DT.FTXddDisChgTxt, DT.FNXddStaDis, DT.FTXddDisChgType, DT.FCXddNet, DT.FCXddValue
            FROM ${CVB.tVB_TmpSalDTDis} DT 
            INNER JOIN ${CVB.tVB_TmpSalHD} HD ON DT.FTBchCode = HD.FTBchCode AND DT.FTXshDocNo = HD.FTXshDocNo
            WHERE HD.FTXshDocNo = '${CVB.tVB_SaleDocNo}'
        """.trimIndent()
        oC_AdaAccDB.oSqliteDB.execSQL(tSql)
    }
    fun C_INSxInsertShiftEvent(){
        // Adds one shift event with code '006', quantity 1 and amount 0 at nSeqSE. The reason
        // column receives oC_Select, the list position, for example '0' for the first row.
        val tSql = """
            INSERT INTO TPSTShiftEvent 
            (
               FTBchCode, FTShfCode, FTPosCode, FNSdtSeqNo,
               FDHisDateTime, FTEvnCode, FNSvnQty,
               FCSvnAmt, FTRsnCode, FTSvnApvCode, 
               FTSvnRemark
            )
            VALUES
            (
               '${CVB.tVB_BchCode}', '${CVB.tVB_ShfCode}', '${CVB.tVB_PosCode}', '$nSeqSE',
               DATETIME('NOW','LOCALTIME'), '006', '1',
               '0', '$oC_Select', '${CVB.tVB_UsrCode}',
               ''
            )
        """.trimIndent()

        oC_AdaAccDB.oSqliteDB.execSQL(tSql)
    }
    fun C_INSxInsertTmpLogChg(){
        // Reads back TPSTVoidDT for this branch and document, so it must run after C_INSxInsertDT;
        // DISTINCT yields one log row of type 82 per void number.
        val tSql = """
            INSERT INTO TCNTTmpLogChg (FTLogCode, FTLogDocNo, FNLogType, FTWahCode,FTLogStaPrc, FDCreateOn)
            SELECT DISTINCT FNVidNo, '' AS FTLogDocNo, 82 AS FNLogType, '' AS FTWahCode, '1',DATETIME('NOW', 'LOCALTIME') AS FDCreateOn
            FROM TPSTVoidDT
            WHERE FTBchCode = '${CVB.tVB_BchCode}'
            AND FTXihDocNo = '${CVB.tVB_SaleDocNo}'
        """.trimIndent()
        oC_AdaAccDB.oSqliteDB.execSQL(tSql)
    }

    /**
     * Case-insensitive substring match on name or code; empty text matches every row and shows the
     * full list again.
     */
    private fun C_SCHxSearch() {
        val tText= requireView().findViewById<EditText>(R.id.oetCNSearch).text.toString()
        val aoListSearch = aoList.filter {
            (it.FTRsnName.contains(tText, true) || it.FTRsnCode.contains(tText, true))
        } as ArrayList<CmlVoidBill>
        CLog.C_WRIxLog(this@CVoidBill.javaClass, 1, "C_SCHxSearch item size ${aoListSearch.size}")
        C_SETxSetAdapter(aoListSearch)
    }
    /**
     * The parameter shadows the aoList field. A new adapter is built each time and carries the
     * current oC_Select so the chosen row can be marked.
     */
    private fun C_SETxSetAdapter(aoList : ArrayList<CmlVoidBill>) {
        oAdapter = CVoidBillAdapter(aoList, oC_Select, requireContext(), this)
        requireView().findViewById<RecyclerView>(R.id.orvCNVoidBill).adapter = oAdapter
        oAdapter.notifyDataSetChanged()
    }

    /**
     * The rebuilt adapter always uses the full aoList, so after a search the display returns to
     * the unfiltered list.
     */
    override fun onClickItem(poItem: CmlVoidBill, poPosition: Int) {
        try {
            oC_Select = poPosition
            oAdapter = CVoidBillAdapter(aoList, oC_Select, requireContext(), this)
            requireView().findViewById<RecyclerView>(R.id.orvCNVoidBill).adapter = oAdapter
            oAdapter.notifyDataSetChanged()
        }
        catch (e : Exception) {
            CLog.C_WRIxLog(this@CVoidBill.javaClass, 3, "onClickItem $e")
        }
    }

    /**
     * A null print data list is replaced by an empty one. When printing finishes, the outer
     * listener is notified first and then the fragment pops itself.
     */
    private fun C_PRTxPrintSummery(){
        val aoData = CPrinterBill(
            activity,
            context
        ).C_GETaPrintVHBill()
        val oPrinter = CPrinter()
        oPrinter.C_PRCxPrinter(getString(R.string.wcnvoid), context!!, activity!!, aoData ?: arrayListOf(),
            object : CPrinter.CPListener {
            override fun onFinish() {
                listener?.onFinish()
                fragmentManager!!.popBackStack()
            }
        }, true, true)
    }

    @Throws(InterruptedException::class)
    private fun C_GETxgGetSingleValue(ptQuery : String,pbD9Plus : Boolean = false) : Int{
        val cursor: Cursor? = oC_AdaAccDB.get(ptQuery)
        var nValue = 0
        val nLatch = CountDownLatch(1)
        try {
            cursor!!.moveToFirst()
            nValue = cursor.getInt(0)
            nLatch.countDown()
        }catch (e : Exception){
            Log.d("test", "C_GETxgGetSingleValue: $e ")
            nLatch.countDown()
        }
        nLatch.await()
        return if(pbD9Plus) nValue+ 1 else nValue
    }

    private fun C_ALTxMSG(ptMsg : String) {
        val oDialog = AlertDialog.Builder(context)
        val oDialogView = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        oDialogView.findViewById<TextView>(R.id.oetCustomTitle).text = this@CVoidBill.getString(R.string.wcnwaning)
        oDialog.setCustomTitle(oDialogView)
        oDialog.setMessage(ptMsg)
        CLog.C_WRIxLog(this@CVoidBill.javaClass, 1, "C_ALTxMSG $ptMsg")
        oDialog.setCancelable(true)
        oDialog.setPositiveButton(this@CVoidBill.getString(R.string.wcnAccept)) { dialog, _ ->
            dialog.cancel()
        }
        oDialog.create().show()
    }

    /**
     * Returns false only for 1 and true for any other value.
     */
    fun C_CHKbCheckItem(pnValue : Int) : Boolean{
        return if(pnValue == 1) false else true
     }
}
