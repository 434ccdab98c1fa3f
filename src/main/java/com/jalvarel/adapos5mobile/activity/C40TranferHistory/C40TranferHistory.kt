/*
 * Lets the user choose a day and loads the transfer history for it. The fragment reads the local
 * TmpTFITranferHD rows created on that day and sends each row's branch, warehouse and mobile
 * document number to the history API. If items come back, the raw items and the date go into CVB
 * and C40TranferHistoryShow replaces the content frame; otherwise a warning dialog appears. The
 * date field is filled with today in onCreateView and gets its picker in onViewCreated. The back
 * button returns to C01Login_Menu, and the back icon posts "MainMenu" on the bus.
 */
package com.jalvarel.adapos5mobile.activity.C40TranferHistory

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.database.DatabaseUtils
import android.text.Editable
import android.util.Log
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C01Login.C01Login_Menu
import com.jalvarel.adapos5mobile.activity.C19Regis.C19Browser
import com.jalvarel.adapos5mobile.controller.CGetPdtTbiHistoryKPC
import com.jalvarel.adapos5mobile.model.cmlGetPdtTbiHistoryKPC
import com.jalvarel.adapos5mobile.utilities.CBusProvider
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CVB

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.json.JSONObject

class C40TranferHistory : Fragment() {
    var ocm40conf: Button? = null
    var oiv40back: ImageButton? = null
    var osp40date: EditText? = null
    companion object {
        var bC_CheckChangeBchPos: Boolean = false
    }
    var tC_BchName = ""
    var tC_PosName = ""
    val oC_AdaDB = CVB.oVB_AdaDB
    var tC_Type =""
    var aoC_DownloadKeyBoard = ArrayList<String>()
    var tC_Date: String = ""
    var tString: String = ""
    var tStringNew: String = ""
    var oC_AdaAccDB = CVB.oVB_AdaDB
    /**
     * This is an instance method, so it needs an existing fragment; it stores the type under
     * "Type", the key C_SETxInitial reads.
     */
    fun newInstance(ptType: String): C40TranferHistory {
        val fragment = C40TranferHistory()
        val args = Bundle()
        args.putString("Type", ptType)
        fragment.arguments = args
        return fragment
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the branch and POS selections held on C19Browser each time this fragment is
        // created.
        C19Browser.oC_BchSelect.FTBchCode = null
        C19Browser.oC_BchSelect.FTBchName = null
        C19Browser.oC_PosSelect.FTPosCode = null
        C19Browser.oC_PosSelect.FTPosName = null
        // Registering with the fragment as lifecycle owner keeps this back handler active only
        // while the fragment is alive.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fromFragment = C01Login_Menu()
                val fragmentManager = fragmentManager
                val fragmentTransaction = fragmentManager!!.beginTransaction()
                fragmentTransaction.replace(R.id.ofl01Content, fromFragment)
                fragmentTransaction.commit()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback) // AndroidX
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val oV = inflater.inflate(R.layout.w40_tranfer_history, container, false)
        ocm40conf = oV.findViewById(R.id.ocm40conf)
        osp40date = oV.findViewById(R.id.osp40date)
        // This has to follow the findViewById for osp40date; before it, the null-safe setText
        // would do nothing.
        C_GETtDateNow()
        ocm40conf!!.setOnClickListener {
            // Sends whatever the field holds, whether typed or picked, as the date to search.
            C_GETxPdfHistory(osp40date?.text.toString())
        }
        oiv40back = oV.findViewById(R.id.oiv40back)
        oiv40back!!.setOnClickListener {
            val MainMenu = "MainMenu"
            // Leaves the navigation to whatever listens on the bus instead of replacing the
            // fragment here.
            CBusProvider.getInstance().post(MainMenu)
        }
        return oV
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // tC_Date gets a timestamp one year back; the method subtracts a year, not a month.
        tC_Date = C_GETtPreviousMount()
        // The picker is attached here because osp40date was already bound in onCreateView.
        C_SETxDateTo()
    }
    override fun onResume() {
        super.onResume()
        Log.d("test", "onResume: ${C_GETtPreviousMount()}")
    }
    private fun C_GETtPreviousMount(): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, -1)
        val tDate = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH
        ).format(calendar.time).toString()
        return tDate
    }
    /**
     * The field text and the returned value come from the same Calendar reading, so they always
     * match.
     */
    private fun C_GETtDateNow():String{
        val calendar = Calendar.getInstance()
        osp40date?.setText(SimpleDateFormat(
            "yyyy-MM-dd", Locale.ENGLISH
        ).format(calendar.time).toString())
        val tDate = SimpleDateFormat(
            "yyyy-MM-dd", Locale.ENGLISH
        ).format(calendar.time).toString()
        return tDate
    }


    fun C_SETxInitial(){
        // Expects the fragment to have been built by newInstance; if no "Type" argument exists,
        // the non-null cast throws.
        tC_Type = arguments?.getSerializable("Type") as String
    }
    fun C_GETxPdfHistory(ptDate:String){
        try {
            var oRequest: JSONObject
            var oData: cmlGetPdtTbiHistoryKPC
            var aRequest: ArrayList<JSONObject> = arrayListOf()
            // sqlEscapeString quotes the date, and DATE() on both sides compares only the day, so
            // a row created at any time that day matches.
            var tSql = "FROM TmpTFITranferHD where DATE(FDCreateOn)=DATE(${DatabaseUtils.sqlEscapeString(ptDate)}) "
            val oCallback = oC_AdaAccDB.get("SELECT * \n" + tSql +"\n")
            oCallback.moveToFirst()
            if (oCallback.count > 0) {
                aRequest.clear()
                // Builds one JSON request per matching header row, all sent together in aRequest.
                for(i in 0..oCallback.count-1){
                    oCallback.moveToPosition(i)
                    oRequest = JSONObject()
                    var tMobi = oCallback.getString(oCallback.getColumnIndex("FTMobileDocNo"))
                    var tWahTo = oCallback.getString(oCallback.getColumnIndex("FTXthWahTo"))
                    var tBchTo = oCallback.getString(oCallback.getColumnIndex("FTXthBchTo"))
                    oData = cmlGetPdtTbiHistoryKPC()
                    oRequest.put("ptAgnCode", CVB.tVB_AgnCode.toString())
                    oRequest.put("ptBchTo", tBchTo)
                    oRequest.put("ptWahTo", tWahTo)
                    oRequest.put("ptMobiDocNo", tMobi)
                    aRequest.add(oRequest)
                }
                val oGetInfo = CGetPdtTbiHistoryKPC()
                // A null response throws here, and the catch below turns it into the same warning
                // dialog.
                val oRequestAPI: JSONObject = oGetInfo.CPdtTbiHistoryKPC(aRequest)!!
                var aItems = oRequestAPI.getString("raItems").toString()
                // An answer whose raItems reads as the text "null" means no history, so no screen
                // change happens.
                if (aItems == "null"){
                    val  tMsgError = getString(R.string.wcnTbiHisEror)
                    val tTitle = getString(R.string.wcnwaning)
                    C_ALTxMSG(tMsgError, tTitle)
                }else{
                    val oRequestApi: JSONObject = oGetInfo.CPdtTbiHistoryKPC(aRequest)!!
                    // The items and the chosen date are left in shared CVB fields before
                    // C40TranferHistoryShow takes over the content frame.
                    CVB.tVB_TbiHistory = oRequestApi.getString("raItems").toString()
                    CVB.tVB_TbiHistoryDate = ptDate
                    val fromFragment = C40TranferHistoryShow()
                    val fragmentManager = fragmentManager
                    val fragmentTransaction = fragmentManager!!.beginTransaction()
                    fragmentTransaction.replace(R.id.ofl01Content, fromFragment)
                    fragmentTransaction.commit()

                }
            } else{
                // No local header rows for the day means the API is never called.
                val  tMsgError = getString(R.string.wcnTbiHisEror)
                val tTitle = getString(R.string.wcnwaning)
                C_ALTxMSG(tMsgError, tTitle)
            }

        }catch (ex: Exception){
            // Any failure in the database read, the JSON work or the API call shows the same
            // warning.
            val  tMsgError = getString(R.string.wcnTbiHisEror)
            val tTitle = getString(R.string.wcnwaning)
            C_ALTxMSG(tMsgError, tTitle)
        }


    }

    /**
     * Fills tC_BchName and tC_PosName for the CVB branch and POS in the current language ID;
     * either keeps its old value when no row is found.
     */
    fun C_GETxBch_Pos(){
        var tSQL = StringBuilder()
        val oAdaDB = CVB.oVB_AdaDB
        tSQL.append("SELECT FTBchName FROM").append("\n")
            .append("TCNMBranch_L WHERE FNLngID='${CVB.nVB_Language}' AND FTBchCode ='${CVB.tVB_BchCode}'")
        var oCall = oAdaDB.get(tSQL.toString())
        if (oCall != null && oCall.count > 0) {
            oCall.moveToFirst()
        var tBchName = oCall.getString(oCall.getColumnIndex("FTBchName"))
            tC_BchName = tBchName
        }
        // The builder is cleared so the second query starts from an empty string.
        tSQL.clear()
        tSQL.append("SELECT FTPosName FROM").append("\n")
            .append("TCNMPos_L WHERE FTBchCode='${CVB.tVB_BchCode}'").append("\n")
            .append("AND FTPosCode ='${CVB.tVB_PosCode}' AND FNLngID='${CVB.nVB_Language}'")
        oCall = oAdaDB.get(tSQL.toString())
        if (oCall != null && oCall.count > 0) {
            oCall.moveToFirst()
        var tPosName = oCall.getString(oCall.getColumnIndex("FTPosName"))
            tC_PosName = tPosName
        }
        tSQL.clear()
    }

    fun C_SETxDateTo(){
        // The picker's starting day is read when this method runs, not on each click, so it always
        // opens on that day, not on a day picked before.
        val calendar: Calendar = Calendar.getInstance()
        val YY = calendar.get(Calendar.YEAR)
        val Mn = calendar.get(Calendar.MONTH)
        val dd = calendar.get(Calendar.DAY_OF_MONTH)
         osp40date?.setOnClickListener {
            // The listener gets a zero-based month, hence m + 1, and pads month and day to two
            // digits; m = 2 and d = 5 give "03" and "05".
            val pickerDialog = DatePickerDialog(this.context!!, DatePickerDialog.OnDateSetListener(
                function = { datePicker, y, m, d ->
                    var month =  (m + 1).toString()
                    var date =  ""
                    date = d.toString()
                    if((month.toInt() < 10)){
                        month  = "0${month.toString()}"
                    }
                    if((d < 10)){
                        date  = "0${date.toString()}"
                    }
                    osp40date?.setText("${y.toString()}-${month.toString()}-${date.toString()}")
                    tC_Date = osp40date?.text.toString()
                }

            ) ,YY,Mn ,dd)
            pickerDialog.show()
        }
    }

    /**
     * Shows a dialog with a custom title view, writes the message to the log first, and cannot be
     * dismissed except by its accept button.
     */
    private fun C_ALTxMSG(ptMsg: String, ptStatus: String) {
            val osetAlertDialog = AlertDialog.Builder(this@C40TranferHistory.context)
            val customTitleView = LayoutInflater.from(this@C40TranferHistory.context)
                .inflate(R.layout.wcn_custom_title, null)
            customTitleView.findViewById<TextView>(R.id.oTitle).setText(ptStatus)
            osetAlertDialog.setCustomTitle(customTitleView)
            osetAlertDialog.setMessage(ptMsg)
            CLog.C_WRIxLog(javaClass, 1, "C_ALTxMSG $ptStatus $ptMsg")
        osetAlertDialog.setCancelable(false)
            osetAlertDialog.setPositiveButton(getString(R.string.wcnAccept)) { dialog: DialogInterface, which: Int -> dialog.cancel()}

        osetAlertDialog.create().show()
    }

    private fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)
}
