/*
 * Runs the settings screen that binds the device to a branch and a selling point (POS) and edits
 * the admin password, the last sale and return bill numbers, two print delays and the
 * prepare-payment flag. On view creation, values flow from the shared CVB globals and the
 * C19Browser selections into the EditTexts. Confirming with oibCNCenter writes the fields back
 * into CVB and into TSysSetting rows, optionally re-syncs stock, then starts CAsyncAPI19 to
 * download master tables before navigating away. A warehouse lookup sets the stock-check flag,
 * which enables the sync button and chooses how TPSTPdtStkBal is refreshed. Registration goes from
 * C19MacAddress through C_GETxMac to a POST whose answer is compared with the locally stored,
 * decrypted POS token.
 */
package com.jalvarel.adapos5mobile.activity.C19Regis

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import android.os.AsyncTask
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C01Login.C01Login_Menu
import com.jalvarel.adapos5mobile.activity.C27SettingPrinterList
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.downloadmaster.CDownloadMaster
import com.jalvarel.adapos5mobile.controller.printer.CDiscoverPrinter
import com.jalvarel.adapos5mobile.controller.quickaction.CActionItem
import com.jalvarel.adapos5mobile.controller.quickaction.CQuickAction
import com.jalvarel.adapos5mobile.model.CReqHeader
import com.jalvarel.adapos5mobile.model.CmlCheckWahStaChkStk
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultStkBal
import com.jalvarel.adapos5mobile.model.cmlPdtStkBal
import com.jalvarel.adapos5mobile.model.cmlSelectBchSetting
import com.jalvarel.adapos5mobile.model.cmlSelectPosSetting
import com.jalvarel.adapos5mobile.model.cmlUploadRegister
import com.jalvarel.adapos5mobile.utilities.CBusProvider
import com.jalvarel.adapos5mobile.utilities.CEncrypt
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CVB
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CountDownLatch

import org.json.JSONArray
import org.json.JSONObject

/**
 * A Fragment that acts as its own click, MAC-address, quick-action and printer-discovery listener.
 * It shares state with C19Browser through the static oC_BchSelect and oC_PosSelect objects, and
 * with the rest of the app through CVB, so the order in which those are read and written matters.
 */
@Suppress("DEPRECATION")
class C19Regis_Selling_Point : Fragment(), View.OnClickListener, C19MacAddress.cmlMacListener
    , CQuickAction.OnActionItemClickListener, CDiscoverPrinter.CDiscoverPrinterListener {

    // Captured from CVB.oVB_AdaDB when the fragment is constructed; used for the warehouse lookup,
    // the token query and the stock balance table writes.
    val oC_AdaDB: CAdaAccDB = CVB.oVB_AdaDB
    // Filled from the "Type" argument in C_SETxInitial. "2" makes back, finish and the download
    // callback replace the content with C01Login_Menu; any other value posts "MainMenu" on the
    // bus.
    var tC_Type: String = ""
    // Set by C_GETxBch_Pos. C_SETxBchPos shows it when a POS is chosen in C19Browser but no branch
    // name is. It keeps its last value (initially "") when the query finds no row.
    var tC_BchName: String = ""
    var tC_PosName: String = ""
    // Gate for C_CALxApi. Each path into C_SETxBackByType sets it to true first, and the
    // download's onFinish sets it back to false.
    var bC_CheckAccept : Boolean = false
    // Labels of the top-right quick menu. Index 0, 1 and 2 are matched by onItemClick, so the
    // order in C_DWNaoKeyBoard defines which page each entry opens.
    var aoC_DownloadKeyBoard : ArrayList<String> = ArrayList()
    var oC_QuickFuncMenu: CQuickAction? = null
    // The current time minus one year, as yyyy-MM-dd HH:mm:ss. It is passed as pdDate to every
    // master download in CAsyncAPI19.
    var tC_Date : String = ""
    // Holds the first 13 characters of a 20-character bill number while C_SETxBackByType rebuilds
    // it with the new running number.
    var tString = ""
    // FTPrgRegToken of a POS, loaded by C_SELxToken and decrypted by C_SCHaFindExp. It keeps its
    // previous value when the query fails.
    var tC_Token = ""
    // Reset to true at the start of the dialog sync and set to false when the download or parse
    // throws; C_ALTxMSGForSync reads it to decide on its own information alert.
    private var bC_SyncOk = true

    companion object {
        /**
         * Static, so it outlives this instance. When it is true on resume, the bill fields are set
         * back to 0 and the flag is cleared.
         */
        var bC_CheckChangeBchPos : Boolean = false
    }

    // Builds a new fragment carrying the type in its arguments; the receiver instance itself is
    // not used. The value is read back with getSerializable and cast to String, which works
    // because String is Serializable.
    fun newInstance(ptType: String): C19Regis_Selling_Point {
        val oD_C19RegisSellingPoint = C19Regis_Selling_Point()
        val oD_Bundle = Bundle()
        oD_Bundle.putString("Type", ptType)
        oD_C19RegisSellingPoint.arguments = oD_Bundle
        return oD_C19RegisSellingPoint
    }

    // Clears the four selection fields so that a fresh screen has both names null. C_SETxBchPos
    // then takes the C_GETxBch_Pos path and shows the values from CVB instead of a stale pick.
    override fun onCreate(poSaveInstanceState: Bundle?) {
        super.onCreate(poSaveInstanceState)
        C19Browser.oC_BchSelect.FTBchCode = null
        C19Browser.oC_BchSelect.FTBchName = null
        C19Browser.oC_PosSelect.FTPosCode = null
        C19Browser.oC_PosSelect.FTPosName = null
        // Read once here and captured by the back callback. The cast throws if the fragment was
        // created without a "Type" argument.
        val tType = arguments?.getSerializable("Type") as String
        val oContext = requireActivity()
        val oCallBack = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Replacing the selection objects discards any branch or POS picked in C19Browser,
                // so leaving without confirming does not carry the pick into the next visit.
                C19Browser.oC_BchSelect = cmlSelectBchSetting()
                C19Browser.oC_PosSelect = cmlSelectPosSetting()
                if (tType == "2") {
                    val oFragmentmenu = C01Login_Menu()
                    val tFragmentManager = fragmentManager as FragmentManager
                    val oFragmentTransaction = tFragmentManager.beginTransaction()
                    oFragmentTransaction.replace(R.id.ofl01Content, oFragmentmenu)
                    oFragmentTransaction.commit()
                } else {
                    CBusProvider.getInstance().post("MainMenu")
                }
            }
        }
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is dropped when it is destroyed.
        oContext.onBackPressedDispatcher.addCallback(this, oCallBack)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            View? {
        return inflater.inflate(R.layout.w19regis_selling_point, container, false)
    }
    // Order matters: C_SETxInitial reads tC_Type and wires the listeners; C_GETxStaChkStk sets
    // CVB.tVB_WahStaChkStk, which C_SETxSyncValues then turns into the sync button state;
    // C_DWNaoKeyBoard builds the menu that oibCNChk opens.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        C_SETxInitial()
        C_SETxBchPos()
        C_GETxStaChkStk()
        C_SETxSyncValues()
        C_DWNaoKeyBoard()
        tC_Date = C_GETtPreviousMount()
    }
    // Despite its name, it returns the date one year back, not one month. The English locale keeps
    // the digits ASCII whatever the device language.
    private fun C_GETtPreviousMount(): String {
        val oCalendar = Calendar.getInstance()
        oCalendar.add(Calendar.YEAR, -1)
        val oSimpleDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        return oSimpleDate.format(oCalendar.time)
    }
    // Runs again when returning from C19Browser. C_SETxBchPos first copies the new pick into the
    // fields, then the bill numbers are cleared when the pick differs from the saved CVB codes.
    override fun onResume() {
        super.onResume()
        C_SETxBchPos()
        // Only the first matching branch runs. When the codes differ, bC_CheckChangeBchPos is not
        // cleared here and stays set until a resume where the codes match.
        when{
            CVB.tVB_BchCode != C19Browser.oC_BchSelect.FTBchCode ||
            CVB.tVB_PosCode != C19Browser.oC_PosSelect.FTPosCode -> {
                // เมื่อ branch / pos เปลี่ยนจะปรับ Bill END ทันที
                requireView().findViewById<EditText>(R.id.oet19lastsale).text = toEditable("0")
                requireView().findViewById<EditText>(R.id.oet19lastreturn).text = toEditable("0")
            }

            bC_CheckChangeBchPos -> {
                requireView().findViewById<EditText>(R.id.oet19lastsale).text = toEditable("0")
                requireView().findViewById<EditText>(R.id.oet19lastreturn).text = toEditable("0")
                bC_CheckChangeBchPos = false
            }
        }
        // Re-applies the sync button state, since CVB.tVB_WahStaChkStk may have changed while
        // another page was shown.
        C_SETxSyncValues()
        Log.d("test", "onResume: ${C_GETtPreviousMount()}")
    }
    // Every action except the top-right menu needs both the branch code and the POS code filled
    // in. Otherwise one of three error alerts names the missing field or fields, and the button's
    // own action does not run.
    override fun onClick(poView: View?) {
        if (requireView().findViewById<EditText>(R.id.oet19BranchCode).text.toString().isNotEmpty()
            && requireView().findViewById<EditText>(R.id.oet19SellingPoint).text.toString().isNotEmpty()){
            when (poView?.id) {
                R.id.ocb19preparepmt -> {
                    // Only updates CVB. The flag is written to TSysSetting as bPS_PreparePmt when
                    // the settings are confirmed in C_SETxBackByType.
                    CVB.bVB_PreparePmt = requireView().findViewById<CheckBox>(R.id.ocb19preparepmt).isChecked
                }
                // Asks for confirmation first; the download itself runs from the dialog's yes
                // button.
                R.id.ocm19SyncValue -> {
                    val tMsg = getString(R.string.t19syncvalues)
                    val tStatus = getString(R.string.wcnwaning)
                    C_ALTxMSGForSync(tMsg, tStatus)
                }
                R.id.oib19Chk -> {
                    (requireView().findViewById<View>(R.id.ovw19regis_mac)).run {
                        // Hides the MAC panel only when it is visible. findViewById on the view
                        // itself returns that same view.
                        if (visibility == View.VISIBLE) findViewById<View>(R.id.ovw19regis_mac).visibility =
                            View.GONE
                    }
                }
                R.id.oib19Left -> {
                    (requireView().findViewById<View>(R.id.ovw19regis_mac)).run {
                        if (visibility == View.VISIBLE) findViewById<View>(R.id.ovw19regis_mac).visibility =
                            View.GONE
                    }
                }
                // C19MacAddress gets this fragment as its listener and reports the device MAC and
                // name back through C_GETxMac. The transaction is put on the back stack so back
                // returns here.
                R.id.ocm19RegisSellingPoint -> {
                    val tFragmentManager = fragmentManager as FragmentManager
                    val oFragmentTransaction = tFragmentManager.beginTransaction()
                    val oD_MacAddress = C19MacAddress(this@C19Regis_Selling_Point)
                    oFragmentTransaction.replace(R.id.ofl01Content, oD_MacAddress)
                    oFragmentTransaction.addToBackStack(null)
                    oFragmentTransaction.commit()
                }

                R.id.oibCNCenter -> {
                    // Copies the typed codes into the shared selection, so later reads of
                    // C19Browser use the confirmed values rather than the last browser pick.
                    C19Browser.oC_BchSelect.FTBchCode = requireView().findViewById<EditText>(R.id.oet19BranchCode).text.toString()
                    C19Browser.oC_PosSelect.FTPosCode = requireView().findViewById<EditText>(R.id.oet19SellingPoint).text.toString()

                    // Same branch and POS as saved: save at once. A changed branch or POS first
                    // asks whether to sync stock values, and both answers of that dialog then
                    // save.
                    when {
                        CVB.tVB_BchCode == C19Browser.oC_BchSelect.FTBchCode &&
                                CVB.tVB_PosCode == C19Browser.oC_PosSelect.FTPosCode -> {
                            bC_CheckAccept = true
                            C_SETxBackByType()
                        }
                        else->{
                            val tMsg = getString(R.string.t19syncvalues)
                            val tStatus = getString(R.string.wcnwaning)
                            C_ALTxMSGForSyncChange(tMsg, tStatus)
                        }
                    }

                }
            }
        }else if (requireView().findViewById<EditText>(R.id.oet19BranchCode).text.toString().isEmpty()
            && requireView().findViewById<EditText>(R.id.oet19SellingPoint).text.toString().isNotEmpty()){
            val tMsg = getString(R.string.wcnPlzSltBch)
            val tStatus = getString(R.string.wcnError)
            C_ALTxMSG(tMsg,tStatus)
        }else if (requireView().findViewById<EditText>(R.id.oet19BranchCode).text.toString().isNotEmpty()
            && requireView().findViewById<EditText>(R.id.oet19SellingPoint).text.toString().isEmpty()){
            val tMsg = getString(R.string.wcnPlzSltPos)
            val tStatus = getString(R.string.wcnError)
            C_ALTxMSG(tMsg,tStatus)
        }else{
            val tMsg = getString(R.string.wcnPlzSltBchPos)
            val tStatus = getString(R.string.wcnError)
            C_ALTxMSG(tMsg,tStatus)
        }

        // เมนูด้านขวาบน
        if (poView?.id == R.id.oibCNChk) {
            oC_QuickFuncMenu?.show(poView)
        }
    }

    // Writes the screen into CVB and TSysSetting, then starts the master download. A stored bill
    // number of 20 characters is a 13-character prefix followed by a 7-digit running number. For
    // example, a prefix followed by 0000123 shows as 123, and typing 150 stores the same prefix
    // followed by 0000150.
    private fun C_SETxBackByType() {


        // When the stored value is not 20 characters, there is no prefix to keep and the value
        // becomes just the padded field, e.g. "45" becomes "0000045". padStart only pads, so a
        // field of more than 7 characters gives a longer value, which takes this else branch next
        // time.
        if (CVB.tVB_LastBillS.length == 20)
        {
            val tEnd = requireView().findViewById<EditText>(R.id.oet19lastsale).text
            // The last 7 characters are parsed with toInt, which throws if they are not digits;
            // nothing in this method catches it.
            val tDefBill = CVB.tVB_LastBillS.substring(CVB.tVB_LastBillS.length - 7 ,CVB.tVB_LastBillS.length)

            // The field's Editable is compared with a new Editable of the stored number. When they
            // are not equal, bVB_NewBill is raised; this method never lowers it.
            if(tEnd != toEditable((tDefBill.toInt() * 1).toString())){
                CVB.bVB_NewBill = true
            }

            val tDocName = CVB.tVB_LastBillS.substring(0,13)
            tString=  tDocName

            CVB.tVB_LastBillS = tString + requireView().findViewById<EditText>(R.id.oet19lastsale).text.toString().padStart(7,'0')

        }else{
            CVB.tVB_LastBillS = requireView().findViewById<EditText>(R.id.oet19lastsale).text.toString().padStart(7,'0')
        }

        // The same prefix-and-counter handling as above, applied to the return bill number.
        if (CVB.tVB_LastBillR.length == 20)
        {
            val tEnd = requireView().findViewById<EditText>(R.id.oet19lastreturn).text
            val tDefBill = CVB.tVB_LastBillR.substring(CVB.tVB_LastBillR.length - 7 ,CVB.tVB_LastBillR.length)

            if(tEnd != toEditable((tDefBill.toInt() * 1).toString())){
                CVB.bVB_NewBill = true
            }

            val tDocName1 = CVB.tVB_LastBillR.substring(0,13)
            tString=  tDocName1

            CVB.tVB_LastBillR = tString + requireView().findViewById<EditText>(R.id.oet19lastreturn).text.toString().padStart(7,'0')

        }else{
            CVB.tVB_LastBillR = requireView().findViewById<EditText>(R.id.oet19lastreturn).text.toString().padStart(7,'0')
        }

        // Each branch counts this latch down before the await below, so the await does not wait.
        // It only marks the point after the settings are saved and the download is started.
        val oCtDwnBilEndAPI = CountDownLatch(1)

        // Runs before the branch split. An empty or non-numeric delay field keeps its previous
        // value.
        C_SETxDelayPrint()

        // Type "2" additionally clears the logged-in user fields in CVB. The TSysSetting updates
        // are the same in both branches.
        if (tC_Type == "2") {
            val tUpdate = StringBuilder()
            val tAdaDB = CVB.oVB_AdaDB
            CVB.tVB_BchCode = requireView().findViewById<EditText>(R.id.oet19BranchCode).text.toString()
            CVB.tVB_PosCode = requireView().findViewById<EditText>(R.id.oet19SellingPoint).text.toString()
            CVB.tVB_tPS_Password = requireView().findViewById<EditText>(R.id.oet19BranchAdmin).text.toString()
            CVB.tVB_UsrLogin = ""
            CVB.tVB_UsrCode = ""
            CVB.tVB_UsrName = ""

            //tPS_BchCode
            tUpdate.append("UPDATE TSysSetting")
                .append("\n")
                .append("SET FTSysStaUsrValue = ?")
                .append("\n")
                .append("WHERE FTSysCode ='tPS_BchCode'")
            // Values typed by the user go in as bound arguments. Only the fixed FTSysCode keys are
            // written into the SQL text.
            tAdaDB.oSqliteDB.execSQL(tUpdate.toString(), arrayOf<Any?>(CVB.tVB_BchCode))
            tUpdate.clear()

            //tPS_PosNo'
            tUpdate.append("UPDATE TSysSetting")
                .append("\n")
                .append("SET FTSysStaUsrValue = ?")
                .append("\n")
                .append("WHERE FTSysCode ='tPS_PosNo'")
            tAdaDB.oSqliteDB.execSQL(tUpdate.toString(), arrayOf<Any?>(CVB.tVB_PosCode))
            tUpdate.clear()

            //tPS_Password'
            tUpdate.append("UPDATE TSysSetting")
                .append("\n")
                .append("SET FTSysStaUsrValue = ?")
                .append("\n")
                .append("WHERE FTSysCode ='tPS_Password'")
            tAdaDB.oSqliteDB.execSQL(tUpdate.toString(), arrayOf<Any?>(CVB.tVB_tPS_Password))
            tUpdate.clear()

            //tPS_LastBillDocNo'
            tUpdate.append("UPDATE TSysSetting")
                .append("\n")
                .append("SET FTSysStaUsrValue = ?")
                .append("\n")
                .append("WHERE FTSysCode ='tPS_LastBillS'")
            tAdaDB.oSqliteDB.execSQL(tUpdate.toString(), arrayOf<Any?>(CVB.tVB_LastBillS))
            tUpdate.clear()

            //tPS_LastBillR'
            tUpdate.append("UPDATE TSysSetting")
                .append("\n")
                .append("SET FTSysStaUsrValue = ?")
                .append("\n")
                .append("WHERE FTSysCode ='tPS_LastBillR'")
            tAdaDB.oSqliteDB.execSQL(tUpdate.toString(), arrayOf<Any?>(CVB.tVB_LastBillR))
            tUpdate.clear()

            //PS_PreparePmt'
            tUpdate.append("UPDATE TSysSetting")
                .append("\n")

            // The flag is stored as '1' for on and '2' for off, not as a boolean.
            if (CVB.bVB_PreparePmt) {
                tUpdate.append("SET FTSysStaUsrValue = '1'")
                    .append("\n")
            } else {
                tUpdate.append("SET FTSysStaUsrValue = '2'")
                    .append("\n")
            }
            tUpdate.append("WHERE FTSysCode ='bPS_PreparePmt'")
            tAdaDB.oSqliteDB.execSQL(tUpdate.toString())

            // Starts CAsyncAPI19 only because the callers set bC_CheckAccept before this method.
            // The download runs asynchronously, and its callback navigates away.
            C_CALxApi()

            oCtDwnBilEndAPI.countDown()

        } else {

            val tUpdate = StringBuilder()
            val tAdaDB = CVB.oVB_AdaDB
            CVB.tVB_BchCode = requireView().findViewById<EditText>(R.id.oet19BranchCode).text.toString()
            CVB.tVB_PosCode = requireView().findViewById<EditText>(R.id.oet19SellingPoint).text.toString()
            CVB.tVB_tPS_Password = requireView().findViewById<EditText>(R.id.oet19BranchAdmin).text.toString()

            //tPS_BchCode
            tUpdate.append("UPDATE TSysSetting")
                .append("\n")
                .append("SET FTSysStaUsrValue = ?")
                .append("\n")
                .append("WHERE FTSysCode ='tPS_BchCode'")
            tAdaDB.oSqliteDB.execSQL(tUpdate.toString(), arrayOf<Any?>(CVB.tVB_BchCode))
            tUpdate.clear()

            //tPS_PosNo'
            tUpdate.append("UPDATE TSysSetting")
                .append("\n")
                .append("SET FTSysStaUsrValue = ?")
                .append("\n")
                .append("WHERE FTSysCode ='tPS_PosNo'")
            tAdaDB.oSqliteDB.execSQL(tUpdate.toString(), arrayOf<Any?>(CVB.tVB_PosCode))
            tUpdate.clear()

            //tPS_Password'
            tUpdate.append("UPDATE TSysSetting")
                .append("\n")
                .append("SET FTSysStaUsrValue = ?")
                .append("\n")
                .append("WHERE FTSysCode ='tPS_Password'")
            tAdaDB.oSqliteDB.execSQL(tUpdate.toString(), arrayOf<Any?>(CVB.tVB_tPS_Password))
            tUpdate.clear()

            //tPS_LastBillDocNo'
            tUpdate.append("UPDATE TSysSetting")
                .append("\n")
                .append("SET FTSysStaUsrValue = ?")
                .append("\n")
                .append("WHERE FTSysCode ='tPS_LastBillS'")
            tAdaDB.oSqliteDB.execSQL(tUpdate.toString(), arrayOf<Any?>(CVB.tVB_LastBillS))
            tUpdate.clear()

            //tPS_LastBillR'
            tUpdate.append("UPDATE TSysSetting")
                .append("\n")
                .append("SET FTSysStaUsrValue = ?")
                .append("\n")
                .append("WHERE FTSysCode ='tPS_LastBillR'")
            tAdaDB.oSqliteDB.execSQL(tUpdate.toString(), arrayOf<Any?>(CVB.tVB_LastBillR))
            tUpdate.clear()

            //PS_PreparePmt'
            tUpdate.append("UPDATE TSysSetting")
                .append("\n")

            if (CVB.bVB_PreparePmt) {
                tUpdate.append("SET FTSysStaUsrValue = '1'")
                    .append("\n")
            } else {
                tUpdate.append("SET FTSysStaUsrValue = '2'")
                    .append("\n")
            }
            tUpdate.append("WHERE FTSysCode ='bPS_PreparePmt'")
            tAdaDB.oSqliteDB.execSQL(tUpdate.toString())

            C_CALxApi()

            oCtDwnBilEndAPI.countDown()
        }
        oCtDwnBilEndAPI.await()
        // Reloads the warehouse flags for the branch and POS that were just saved into CVB.
        C_GETxStaChkStk()
    }
    // Callback from C19MacAddress. It registers only when both selection codes are non-null; on a
    // fresh screen, C_GETxBch_Pos fills them from CVB.
    override fun C_GETxMac(ptMac: String, ptName: String) {
        if (C19Browser.oC_BchSelect.FTBchCode != null &&
            C19Browser.oC_PosSelect.FTPosCode != null
        ) {
            C_REGxRegisterPos(ptMac, ptName)
        } else {
            val tMsg = getString(R.string.wcnfilltext)
            val tStatus = getString(R.string.wcnError)
            C_ALTxMSG(tMsg, tStatus)
        }
    }

    //    InitialVariable
    fun C_SETxInitial() {
        // The cast throws when "Type" is missing, as in onCreate.
        tC_Type = arguments?.getSerializable("Type") as String
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setImageResource(R.drawable.pcn_check_32)
        requireView().findViewById<EditText>(R.id.oetCNSearch).visibility = View.GONE
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).visibility = View.VISIBLE
        requireView().findViewById<ImageButton>(R.id.oibCNChk).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.wcnshowname).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.oic19header).findViewById<TextView>(R.id.wcnshowname).text = getString(R.string.t19setting)
        // The admin password field starts from the value held in CVB.
        requireView().findViewById<EditText>(R.id.oet19BranchAdmin).setText(CVB.tVB_tPS_Password)
        requireView().findViewById<ImageButton>(R.id.oibCNChk).setImageResource(R.drawable.pcn_more)
        // Fills the two bill fields before the listeners are wired. C_SETxLastBill swallows its
        // own parse errors.
        C_SETxLastBill()

        requireView().findViewById<CheckBox>(R.id.ocb19preparepmt).isChecked = CVB.bVB_PreparePmt
        requireView().findViewById<CheckBox>(R.id.ocb19preparepmt).setOnClickListener(this)

        requireView().findViewById<ImageButton>(R.id.oibCNChk).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.oib19Chk).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.oib19Left).setOnClickListener(this)

        // Does the same as the system back callback registered in onCreate: it drops the selection
        // and navigates by type.
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener {
            C19Browser.oC_BchSelect = cmlSelectBchSetting()
            C19Browser.oC_PosSelect = cmlSelectPosSetting()
            if (tC_Type == "2") {
                val oFragmentmenu = C01Login_Menu()
                val tFragmentManager = fragmentManager as FragmentManager
                val oFragmentTransaction = tFragmentManager.beginTransaction()
                oFragmentTransaction.replace(R.id.ofl01Content, oFragmentmenu)
                oFragmentTransaction.commit()
            } else {
                CBusProvider.getInstance().post("MainMenu")
            }
        }
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.oib19SearchBranch).setOnClickListener{
            // Changing the branch is refused while a shift is open; the browser opens only when
            // CVB.bVB_CheckOpenShift is false.
            if (CVB.bVB_CheckOpenShift){
                val tStrMessage = getString(R.string.wcnPlscloseshift)
                C_ALTxMSG(tStrMessage, getString(R.string.wcnwaning))
            }else{
                val fragmentManager = fragmentManager
                // C19Browser is opened with type "1" for branches and, below, with "2" for POS.
                // Its pick comes back through the static selection objects that onResume reads.
                val pageCurrent = C19Browser().newInstance("1")
                val transaction = fragmentManager!!.beginTransaction()
                transaction.replace(R.id.ofl01Content, pageCurrent)
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }
        requireView().findViewById<Button>(R.id.ocm19RegisSellingPoint).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.oib19SearchSellingPoint).setOnClickListener{
            if (CVB.bVB_CheckOpenShift){
                val tStrMessage = getString(R.string.wcnPlscloseshift)
                C_ALTxMSG(tStrMessage, getString(R.string.wcnwaning))
            }else{
                // A POS can be chosen only after a branch code is present in the field.
                if (requireView().findViewById<EditText>(R.id.oet19BranchCode).text.isEmpty()) {
                    val tMessege = getString(R.string.t19ErrorALT)
                    val tMessegeAlt = getString(R.string.wcnError)
                    C_ALTxMSG(tMessege, tMessegeAlt)
                } else {
                    val fragmentManager = fragmentManager
                    val pageCurrent = C19Browser().newInstance("2")
                    val transaction = fragmentManager!!.beginTransaction()
                    transaction.replace(R.id.ofl01Content, pageCurrent)
                    transaction.addToBackStack(null)
                    transaction.commit()
                }
            }

        }

        requireView().findViewById<Button>(R.id.ocm19SyncValue).setOnClickListener(this)

        // The register button is visible only when CVB.bVB_CheckRegis is true.
        if (!CVB.bVB_CheckRegis){
            requireView().findViewById<Button>(R.id.ocm19RegisSellingPoint).visibility = View.GONE
        }else{
            requireView().findViewById<Button>(R.id.ocm19RegisSellingPoint).visibility = View.VISIBLE
        }
    }

    // Looks up the stock-check and stock-process flags for the saved branch and POS. First it
    // tries a type '2' warehouse whose FTWahRefCode equals the POS code, then a type '1' warehouse
    // of the branch. With neither, both flags become "1". Any exception is logged, and CVB keeps
    // whatever it held before.
    fun C_GETxStaChkStk(){
        try {
            val tBuilder = StringBuilder()
            tBuilder.append("SELECT WAH.FTWahCode,BCH.FTAgnCode,BCH.FTBchRefID,WAH.FTWahStaChkStk,WAH.FTWahStaPrcStk").append(",WAH.FTWahStaType").append("\n")
                    .append("FROM TCNMBranch BCH").append("\n")
                    .append("LEFT JOIN TCNMWaHouse WAH on BCH.FTBchcode = WAH.FTBchcode").append("\n")
                    .append("WHERE WAH.FTBchCode=" + DatabaseUtils.sqlEscapeString(CVB.tVB_BchCode.toString()) + " AND WAH.FTWahRefCode = " + DatabaseUtils.sqlEscapeString(CVB.tVB_PosCode.toString()) + " AND WAH.FTWahStaType = '2'")

            val aCheckWahStaChkStk: List<CmlCheckWahStaChkStk>? = oC_AdaDB.getAll(CmlCheckWahStaChkStk::class.java,tBuilder.toString())

            if (aCheckWahStaChkStk.isNullOrEmpty()){
                tBuilder.clear()
                tBuilder.append("SELECT WAH.FTWahCode,BCH.FTAgnCode,BCH.FTBchRefID,WAH.FTWahStaChkStk,WAH.FTWahStaPrcStk").append(",WAH.FTWahStaType").append("\n")
                    .append("FROM TCNMBranch BCH").append("\n")
                    .append("LEFT JOIN TCNMWaHouse WAH on BCH.FTBchcode = WAH.FTBchcode").append("\n")
                    .append("WHERE WAH.FTBchCode=" + DatabaseUtils.sqlEscapeString(CVB.tVB_BchCode.toString()) + " AND WAH.FTWahStaType = '1'")

                val aCheckWahStaChkStkBch: List<CmlCheckWahStaChkStk>? = oC_AdaDB.getAll(CmlCheckWahStaChkStk::class.java,tBuilder.toString())

                // If getAll returns null, the !! throws and the catch below logs it. An empty list
                // sets both flags to "1" and leaves the agency, warehouse and ref fields
                // unchanged.
                if (aCheckWahStaChkStkBch?.size!! > 0){
                    CVB.tVB_WahStaChkStk = aCheckWahStaChkStkBch[0].FTWahStaChkStk
                    CVB.tVB_WahStaPrcStk = aCheckWahStaChkStkBch[0].FTWahStaPrcStk
                    CVB.tVB_AgnCode = aCheckWahStaChkStkBch[0].FTAgnCode ?: ""
                    CVB.tVB_WahCode = aCheckWahStaChkStkBch[0].FTWahCode
                    CVB.tVB_BchRefID = aCheckWahStaChkStkBch[0].FTBchRefID
                    CVB.tVB_WahStaType = aCheckWahStaChkStkBch[0].FTWahStaType
                }else{
                    CVB.tVB_WahStaChkStk = "1"
                    CVB.tVB_WahStaPrcStk = "1"
                }
            }else{
                CVB.tVB_WahStaChkStk = aCheckWahStaChkStk?.get(0)?.FTWahStaChkStk
                CVB.tVB_WahStaPrcStk = aCheckWahStaChkStk?.get(0)?.FTWahStaPrcStk
                CVB.tVB_AgnCode = aCheckWahStaChkStk?.get(0)?.FTAgnCode ?: ""
                CVB.tVB_WahCode = aCheckWahStaChkStk?.get(0)?.FTWahCode
                CVB.tVB_BchRefID = aCheckWahStaChkStk?.get(0)?.FTBchRefID
                CVB.tVB_WahStaType = aCheckWahStaChkStk?.get(0)?.FTWahStaType
            }

            // An empty or null stock-check flag from the table is treated as "1", which disables
            // the sync button.
            if (CVB.tVB_WahStaChkStk.isNullOrEmpty()){
                CVB.tVB_WahStaChkStk = "1"
                CVB.tVB_WahStaPrcStk = "1"
            }

        } catch (oEx: Exception) {
            CLog.C_WRIxLog(javaClass, 3, oEx.message)
        }
    }

    // "1" disables and dims the sync button; "2" and "3" enable it at full opacity. Any other
    // value leaves the button as it was.
    fun C_SETxSyncValues(){
        when (CVB.tVB_WahStaChkStk) {
            "1" -> {
                requireView().findViewById<Button>(R.id.ocm19SyncValue).isEnabled = false
                requireView().findViewById<Button>(R.id.ocm19SyncValue).alpha = 0.5f
            }
            "2" -> {
                requireView().findViewById<Button>(R.id.ocm19SyncValue).isEnabled = true
                requireView().findViewById<Button>(R.id.ocm19SyncValue).alpha = 1f
            }
            "3" -> {
                requireView().findViewById<Button>(R.id.ocm19SyncValue).isEnabled = true
                requireView().findViewById<Button>(R.id.ocm19SyncValue).alpha = 1f
            }
        }
    }

    // Blocking variant without a dialog: for flag "2", the caller waits on the latch until the
    // worker thread finishes. Any other flag returns at once without doing anything.
    fun C_PRCxSyncValus(ptCheckStk : String){
        val oSyncValueCountDown = CountDownLatch(1)
        if (ptCheckStk == "2"){
            val requestThreadObj = (Thread {
                val tUrlPath: String
                val oConnectHttp = CHttpConnection()

                // Stock balances for the saved branch and warehouse code are requested from the
                // master API base URL held in CVB.
                tUrlPath = CVB.tVB_API2Master+"/Product/StockBalance/Download?" +
                            "ptBchCode=${CVB.tVB_BchCode}" +
                            "&ptWahCode=${CVB.tVB_WahCode}"

                val oStringRespone = oConnectHttp.C_CALtGETJsonFromUrlHttps(tUrlPath)
                val gsonObj = GsonBuilder().create()

                try {
                    // The Gson result is not kept; a response it cannot parse throws here and goes
                    // to the catch. The rows themselves are read through org.json from raItems.
                    gsonObj.fromJson(oStringRespone, CResultStkBal::class.java)
                    val oPdtStkBal = cmlPdtStkBal()
                    val jsonArray = JSONArray(JSONObject(oStringRespone).getJSONArray("raItems").toString())
                    val items = arrayListOf<JSONObject>()
                    val count = jsonArray.length()

                    for (i in 0 until count) {
                        items.add(jsonArray.getJSONObject(i))
                        Log.d("test","C_PRCxSyncValus: $items")
                    }
                    // The old table is deleted only when at least one row came back, so an empty
                    // raItems keeps the previous balances.
                    if (!items.isNullOrEmpty()) {

                        val tDel = StringBuilder()

                        val oCount = CountDownLatch(1)

                        tDel.append("DELETE FROM TPSTPdtStkBal")
                        oC_AdaDB.oSqliteDB.execSQL(tDel.toString())

                        // Counted down right before its await, so this latch does not wait.
                        oCount.countDown()
                        oCount.await()

                        // One cmlPdtStkBal object is reused for every row; each insert takes the
                        // field values as they are set in that pass.
                        for (i in items) {

                            oPdtStkBal.FTBchCode = i.getString("rtBchCode")
                            oPdtStkBal.FTWahCode = i.getString("rtWahCode")
                            oPdtStkBal.FTPdtCode = i.getString("rtPdtCode")
                            oPdtStkBal.FCStkQty = i.getString("rcStkQty")
                            oPdtStkBal.FDLastUpdOn = i.getString("rdLastUpdOn")
                            oPdtStkBal.FDCreateOn = i.getString("rdCreateOn")
                            oPdtStkBal.FTLastUpdBy = i.getString("rtLastUpdBy")
                            oPdtStkBal.FTCreateBy = i.getString("rtCreateBy")

                            oC_AdaDB.insert(cmlPdtStkBal::class.java, oPdtStkBal)

                        }
                        Log.d("test","C_PRCxSyncValus: Pass")
                    }
                    // Counted down on success and in the catch, so the caller's await is released
                    // whether or not parsing succeeds.
                    oSyncValueCountDown.countDown()
                } catch (oEx: Exception) {
                    oSyncValueCountDown.countDown()
                    Log.d("Failed", "C_PRCxSyncValus : ${oEx.message}")
                }
            })
            requestThreadObj.start()
            oSyncValueCountDown.await()
        }
    }

    // Dialog variant called from the sync dialogs. Flag "2" downloads and replaces the balances as
    // the other overload does; "3" only empties TPSTPdtStkBal, without a download. Any other flag
    // just closes the progress dialog.
    fun C_PRCxSyncValus(ptCheckStk : String , poProgressDialog : ProgressDialog){
        // Reset before each run, so a failure from an earlier run does not suppress the caller's
        // alert.
        bC_SyncOk = true
        if (ptCheckStk == "2"){

            val oSyncValueCountDown = CountDownLatch(1)

            val requestThreadObj = (Thread {
                val tUrlPath: String
                val oConnectHttp = CHttpConnection()

                tUrlPath = CVB.tVB_API2Master+"/Product/StockBalance/Download?" +
                        "ptBchCode=${CVB.tVB_BchCode}" +
                        "&ptWahCode=${CVB.tVB_WahCode}"

                val oStringRespone = oConnectHttp.C_CALtGETJsonFromUrlHttps(tUrlPath)
                val gsonObj = GsonBuilder().create()

                try {
                    gsonObj.fromJson(oStringRespone, CResultStkBal::class.java)
                    val oPdtStkBal = cmlPdtStkBal()
                    val jsonArray = JSONArray(JSONObject(oStringRespone).getJSONArray("raItems").toString())
                    val items = arrayListOf<JSONObject>()
                    val count = jsonArray.length()

                    for (i in 0 until count) {
                        items.add(jsonArray.getJSONObject(i))
                        Log.d("test","C_PRCxSyncValus: $items")
                    }
                    if (!items.isNullOrEmpty()) {

                        val tDel = StringBuilder()

                        val oCount = CountDownLatch(1)

                        tDel.append("DELETE FROM TPSTPdtStkBal")
                        oC_AdaDB.oSqliteDB.execSQL(tDel.toString())

                        oCount.countDown()
                        oCount.await()

                        for (i in items) {

                            oPdtStkBal.FTBchCode = i.getString("rtBchCode")
                            oPdtStkBal.FTWahCode = i.getString("rtWahCode")
                            oPdtStkBal.FTPdtCode = i.getString("rtPdtCode")
                            oPdtStkBal.FCStkQty = i.getString("rcStkQty")
                            oPdtStkBal.FDLastUpdOn = i.getString("rdLastUpdOn")
                            oPdtStkBal.FDCreateOn = i.getString("rdCreateOn")
                            oPdtStkBal.FTLastUpdBy = i.getString("rtLastUpdBy")
                            oPdtStkBal.FTCreateBy = i.getString("rtCreateBy")

                            oC_AdaDB.insert(cmlPdtStkBal::class.java, oPdtStkBal)

                        }
                    }
                    oSyncValueCountDown.countDown()
                    // The progress dialog is closed from the worker thread, before the literal
                    // message is shown under the information title.
                    poProgressDialog.dismiss()
                    val Messge = "\u0e0b\u0e34\u0e07\u0e04\u0e4c\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e2a\u0e33\u0e40\u0e23\u0e47\u0e08"
                    val FalidStatusMsg = getString(R.string.wcninformation)
                    C_ALTxMSG(Messge,FalidStatusMsg)
                } catch (oEx: Exception) {
                    // Marks the failure so that C_ALTxMSGForSync skips its second alert; no error
                    // alert is shown here.
                    bC_SyncOk = false
                    oSyncValueCountDown.countDown()
                    poProgressDialog.dismiss()
                    Log.d("Failed", "C_PRCxSyncValus : ${oEx.message}")
                }
            })
            requestThreadObj.start()
            // The caller, which here is a dialog click handler, waits until the worker thread has
            // counted down.
            oSyncValueCountDown.await()
        }
        else if (ptCheckStk == "3"){

            // For flag "3", any stored balances are removed and no download is made.
            val tDel = StringBuilder()
            tDel.append("DELETE FROM TPSTPdtStkBal")
            oC_AdaDB.oSqliteDB.execSQL(tDel.toString())
            poProgressDialog.dismiss()
            val Messge = "\u0e0b\u0e34\u0e07\u0e04\u0e4c\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e2a\u0e33\u0e40\u0e23\u0e47\u0e08"
            val FalidStatusMsg = getString(R.string.wcninformation)
            C_ALTxMSG(Messge,FalidStatusMsg)

        }else{
            poProgressDialog.dismiss()
        }
    }

    // Posted to the UI thread. When neither name was picked, both fields come from the database
    // and CVB. Otherwise a picked branch is shown, and the saved branch and cached name are used
    // as a fallback. The POS field changes only when a POS name was picked.
    fun C_SETxBchPos(){
        requireActivity().runOnUiThread {
            if (C19Browser.oC_BchSelect.FTBchName == null && C19Browser.oC_PosSelect.FTPosName == null) {
                C_GETxBch_Pos()
            } else {
                if (C19Browser.oC_BchSelect.FTBchName != null) {
                    requireView().findViewById<EditText>(R.id.oet19BranchCode).text =
                        toEditable(C19Browser.oC_BchSelect.FTBchCode.toString())
                    requireView().findViewById<TextView>(R.id.otv19BranchName).text =
                        C19Browser.oC_BchSelect.FTBchName
                } else {
                    requireView().findViewById<EditText>(R.id.oet19BranchCode).text =
                        toEditable(CVB.tVB_BchCode.toString())
                    requireView().findViewById<TextView>(R.id.otv19BranchName).text =
                        tC_BchName
                }
                if (C19Browser.oC_PosSelect.FTPosName != null) {
                    requireView().findViewById<EditText>(R.id.oet19SellingPoint).text =
                        toEditable(C19Browser.oC_PosSelect.FTPosCode.toString())
                    requireView().findViewById<TextView>(R.id.otv19SellingPointName).text =
                        C19Browser.oC_PosSelect.FTPosName
                }
            }
        }
    }
    // Loads the names for the saved branch and POS, fills the code, name and print delay fields,
    // and copies the saved codes into the selection. This makes onResume and oibCNCenter see the
    // pick as unchanged from CVB.
    fun C_GETxBch_Pos(){
        val tSQL = StringBuilder()
        val tAdaDB = CVB.oVB_AdaDB
        // IFNULL takes the branch name in nVB_Language and falls back to a TCNMBranch_L row in
        // nVB_LanguageID when that name is NULL. When no row matches, tC_BchName keeps its value.
        tSQL.append("""
            SELECT IFNULL(L1.FTBchName, L2.FTBchName) AS FTBchName
            FROM TCNMBranch_L L1
            LEFT JOIN TCNMBranch_L L2 ON L2.FNLngID = ${CVB.nVB_LanguageID}
            WHERE L1.FNLngID = ${CVB.nVB_Language}
            AND L1.FTBchCode = ?;
        """.trimIndent())
        val aDBResultBch : Cursor? = tAdaDB.oSqliteDB.rawQuery(tSQL.toString(), arrayOf(CVB.tVB_BchCode.toString()))
        if (aDBResultBch != null && aDBResultBch.count >0){
            aDBResultBch.moveToFirst()
            tC_BchName = aDBResultBch.getString(aDBResultBch.getColumnIndex("FTBchName"))
        }
        tSQL.clear()
        // The POS name is looked up only in nVB_Language, with bound branch and POS codes and no
        // fallback language.
        tSQL.append("SELECT FTPosName FROM").append("\n")
            .append("TCNMPos_L WHERE FTBchCode=?").append("\n")
            .append("AND FTPosCode =? AND FNLngID='${CVB.nVB_Language}'")
        val aDBResultPos : Cursor? = tAdaDB.oSqliteDB.rawQuery(tSQL.toString(), arrayOf(CVB.tVB_BchCode.toString(), CVB.tVB_PosCode.toString()))
        if (aDBResultPos != null && aDBResultPos.count >0){
            aDBResultPos.moveToFirst()
            tC_PosName = aDBResultPos.getString(aDBResultPos.getColumnIndex("FTPosName"))
        }
        tSQL.clear()
        requireView().findViewById<EditText>(R.id.oet19BranchCode).setText(CVB.tVB_BchCode)
        requireView().findViewById<TextView>(R.id.otv19BranchName).text = tC_BchName
        requireView().findViewById<EditText>(R.id.oet19SellingPoint).setText(CVB.tVB_PosCode)
        requireView().findViewById<TextView>(R.id.otv19SellingPointName).text = tC_PosName
        // The delay fields show the current CVB values; C_SETxDelayPrint reads them back when the
        // settings are saved.
        requireView().findViewById<EditText>(R.id.oet19DelayPrintCon).text = toEditable(CVB.nVB_PrintEnd.toString())
        requireView().findViewById<EditText>(R.id.oet19DelayPrintPerLine).text = toEditable(CVB.nVB_PrintPerLine.toString())
        C19Browser.oC_BchSelect.FTBchCode = requireView().findViewById<EditText>(R.id.oet19BranchCode).text.toString()
        C19Browser.oC_PosSelect.FTPosCode = requireView().findViewById<EditText>(R.id.oet19SellingPoint).text.toString()
    }
    // The default argument is read from the selection at each call. The branch always comes from
    // the selection, so the token is looked up for the selected branch with the given or selected
    // POS.
    fun C_SELxToken(ptPos : String = C19Browser.oC_PosSelect.FTPosCode) {
        val oSelectToken = StringBuilder()
        oSelectToken.append("SELECT FTPrgRegToken").append("\n")
            .append("FROM TCNMPos").append("\n")
            .append("WHERE FTBchCode = ?").append("\n")
            .append("AND FTPosCode = ?")
        try {
            // When no row matches, moveToFirst returns false and getString throws. The catch logs
            // it, and tC_Token keeps the token from an earlier call.
            val cursor = oC_AdaDB.oSqliteDB.rawQuery(oSelectToken.toString(), arrayOf(C19Browser.oC_BchSelect.FTBchCode.toString(), ptPos.toString()))
            cursor.moveToFirst()
            val tToken = cursor.getString(cursor.getColumnIndex("FTPrgRegToken"))
            tC_Token = tToken
        }catch (eX : Exception){
            Log.d("Failed","POS Reg : ${eX}")
        }
    }
    // Shows the running part of each stored bill number. For a 20-character value, the last 7
    // digits are shown as an integer, so 0000123 shows as 123. Any other non-empty positive value
    // is shown as its integer. An empty value or one that is not positive shows 0.
    private fun C_SETxLastBill(){
        try {
            // evLastBillS
            if (CVB.tVB_LastBillS.length == 20){
                requireView().findViewById<EditText>(R.id.oet19lastsale).setText(toEditable((CVB.tVB_LastBillS.substring(CVB.tVB_LastBillS.length - 7 , CVB.tVB_LastBillS.length).toInt()*1).toString()))
            }else{
                CVB.tVB_LastBillS.let {
                    // toInt on a value that is not numeric throws; the empty catch below leaves
                    // the remaining field with its layout text.
                    if (!it.isNullOrEmpty() && CVB.tVB_LastBillS.toInt() > 0) {
                        requireView().findViewById<EditText>(R.id.oet19lastsale).setText(toEditable(CVB.tVB_LastBillS.toInt().toString()))
                    } else {
                        requireView().findViewById<EditText>(R.id.oet19lastsale).setText(toEditable("0"))
                    }
                }
            }
            // evLastBillR
            if (CVB.tVB_LastBillR.length == 20){
                requireView().findViewById<EditText>(R.id.oet19lastreturn).setText(toEditable((CVB.tVB_LastBillR.substring(CVB.tVB_LastBillR.length - 7 , CVB.tVB_LastBillR.length).toInt()*1).toString()))
            }else{
                CVB.tVB_LastBillR.let {
                    if (!it.isNullOrEmpty() && CVB.tVB_LastBillR.toInt() > 0) {
                        requireView().findViewById<EditText>(R.id.oet19lastreturn).setText(toEditable(CVB.tVB_LastBillR.toInt().toString()))
                    } else {
                        requireView().findViewById<EditText>(R.id.oet19lastreturn).setText(toEditable("0"))
                    }
                }
            }
        }catch (oException: Exception){

        }
    }
    // Sends the branch, POS, MAC and computer name to the register endpoint. It then builds one
    // alert from the server's rtCode and rtStaApv and from a comparison of the returned branch,
    // POS and MAC with the local pick and the decrypted local token.
    private fun C_REGxRegisterPos(ptMac: String,ptName : String) {
        var tMsg = ""
        var tBch= ""
        var tMac = ""
        var tPos = ""
        var tStatus = ""
        var tComname = ""
        var tStaApr = ""
        val aoReq = ArrayList<CReqHeader>()
        val dataObj = cmlUploadRegister()
        val oHeaderReq = CReqHeader()
        val gsonObj = Gson()
        val oConnectHttp = CHttpConnection()

        /* HeaderInsert Values */
        oHeaderReq.tField = "X-Api-Key"
        oHeaderReq.tValue = "YOUR_API_KEY"
        aoReq.add(oHeaderReq)
        /* DataInsert Values */
        dataObj.ptBchCode = C19Browser.oC_BchSelect.FTBchCode
        dataObj.ptPosCode = C19Browser.oC_PosSelect.FTPosCode
        dataObj.ptMacAddress = ptMac
        dataObj.ptCompName = ptName
        val tJSon = gsonObj.toJson(dataObj)

        val oCountDown = CountDownLatch(1)
        // The network call runs on a worker thread. Its results are written into the local vars
        // above, and the caller waits on the latch before reading them.
        val requestThreadObj = Thread {
            var tResult = oConnectHttp.C_CALtPostJsonFromUrlHttps(CVB.tVB_API2Master+"/Pos/PosRegister", tJSon, aoReq)
            val oJsonResult = JSONObject(tResult)
            tMsg = oJsonResult.getString("rtDesc")
            tBch = oJsonResult.getString("rtBchCode")
            tMac = oJsonResult.getString("rtMacAddr")
            tPos = oJsonResult.getString("rtPosCode")
            tStatus = oJsonResult.getString("rtCode")
            tComname = oJsonResult.getString("rtCompName")
            tStaApr = oJsonResult.getString("rtStaApv")

            Log.d("test","res tMsg:${tMsg}" +
                    " |||\nres tBch:${tBch} " +
                    "|||res tMac:${tMac} " +
                    "|||res tPos:${tPos} " +
                    "|||res tStatus:${tStatus} " +
                    "|||res tComname:${tComname} " +
                    "|||res tStaApr:${tStaApr}")

            oCountDown.countDown()
        }
        requestThreadObj.start()
        oCountDown.await()

        val aArraySch = arrayListOf<String>()
        // The decrypted token of the selected POS, split on ':'. The code below uses index 0 as
        // the branch, 1 as the POS, 2 as the MAC and 3 as the text after the wcnExp label.
        val aArrayReg = C_SCHaFindExp(null)

        if (aArrayReg.isNotEmpty()) {
            // When a local token exists, its MAC replaces the one the server returned for every
            // comparison below.
            tMac = aArrayReg[2]
        }

        try {
            // "1" means waiting for approval, "709" goes through the MAC and branch/POS
            // comparison, and "710" is an error showing the server's branch, POS, MAC and computer
            // name. Any other code shows the server's rtDesc with an empty title.
            when (tStatus){
                //Waiting Approv
                "1" -> {
                    tMsg = getString(R.string.wcnwaitApprov)
                    tStatus = getString(R.string.wcnwaning)
                }
                "709" -> {
                    Log.d("test","C_REGxRegisterPos:\n atC_Token:${aArrayReg} |||own ptMac:${ptMac} |||select tPos:${C19Browser.oC_PosSelect.FTPosCode} |||select tBch:${C19Browser.oC_BchSelect.FTBchCode}")
                    // Same MAC and same branch and POS: with approval and a local token, the
                    // approved details and expiry are shown; without either, waiting for approval.
                    if (tMac == ptMac && (C19Browser.oC_BchSelect.FTBchCode == tBch && C19Browser.oC_PosSelect.FTPosCode == tPos)) {
                        if (tStaApr == "1") {
                            if (aArrayReg.isNotEmpty()) {
                                val tWarning = getString(R.string.wcnwaning)
                                val tApprovde = getString(R.string.wcnApprov)
                                val tBranchCode = getString(R.string.wcnwaningbch)
                                val tBranchName = tBch
                                val tPosNo = getString(R.string.wcnwaningpos)
                                val tPosName = tPos
                                val tAddMac = tMac
                                val tExp = "${getString(R.string.wcnExp)}"
                                val tExpName = "${aArrayReg[3]}"
                                // No line starts with the '|' margin, so trimMargin only drops the
                                // blank first line and the whitespace-only last line; e.g.
                                // "\nA\nB\n   " becomes "A\nB".
                                tMsg = "\n" +
                                        "$tApprovde" +
                                        "\n" +
                                        "$tBranchCode : $tBranchName" +
                                        "\n" +
                                        "$tPosNo : $tPosName" +
                                        "\n" +
                                        "Mac Address No. : $tAddMac" +
                                        "\n" +
                                        "$tExp : $tExpName" +
                                        "\n         "
                                tMsg = tMsg.trimMargin()
                                tStatus = tWarning
                            } else {
                                tMsg = getString(R.string.wcnwaitApprov)
                                tStatus = getString(R.string.wcnwaning)
                            }
                        } else {
                            tMsg = getString(R.string.wcnwaitApprov)
                            tStatus = getString(R.string.wcnwaning)
                        }
                    } else if (tMac == ptMac && (C19Browser.oC_BchSelect.FTBchCode != tBch || C19Browser.oC_PosSelect.FTPosCode != tPos)) {
                        // The MAC matches but the server reports another branch or POS, so the
                        // token of the server's POS is read. Approved with a token shows an error
                        // with expiry; approved without a token, or not approved, shows a warning
                        // with the same details.
                        var aResultScinch = C_SCHaFindExp(tPos)
                        if (tStaApr == "1") {
                            if (aResultScinch.isNotEmpty()) {
                                val tError = getString(R.string.wcnError)
                                val tMatch = getString(R.string.wcnwaningmacmatch)
                                val tBranchCode = getString(R.string.wcnwaningbch)
                                val tBranchName = tBch
                                val tPosNo = getString(R.string.wcnwaningpos)
                                val tPosName = tPos
                                val tAddMac = tMac
                                val tExp = "${getString(R.string.wcnExp)}"
                                val tExpName = "${aResultScinch[3]}"
                                tMsg = "\n" +
                                        "$tMatch" +
                                        "\n" +
                                        "$tBranchCode : $tBranchName" +
                                        "\n" +
                                        "$tPosNo : $tPosName" +
                                        "\n" +
                                        "Mac Address No. : $tAddMac" +
                                        "\n" +
                                        "$tExp : $tExpName" +
                                        "\n    "
                                tMsg = tMsg.trimMargin()
                                tStatus = tError
                            } else {
                                val tWarning = getString(R.string.wcnwaning)
                                val tMatch = getString(R.string.wcnwaningmacmatch)
                                val tBranchCode = getString(R.string.wcnwaningbch)
                                val tBranchName = tBch
                                val tPosNo = getString(R.string.wcnwaningpos)
                                val tPosName = tPos
                                val tAddMac = tMac
                                tMsg = "\n" +
                                        "$tMatch" +
                                        "\n" +
                                        "$tBranchCode : $tBranchName" +
                                        "\n" +
                                        "$tPosNo : $tPosName" +
                                        "\n" +
                                        "Mac Address No. : $tAddMac" +
                                        "\n    "
                                tMsg = tMsg.trimMargin()
                                tStatus = tWarning
                            }
                        } else {
                            val tWarning = getString(R.string.wcnwaning)
                            val tMatch = getString(R.string.wcnwaningmacmatch)
                            val tBranchCode = getString(R.string.wcnwaningbch)
                            val tBranchName = tBch
                            val tPosNo = getString(R.string.wcnwaningpos)
                            val tPosName = tPos
                            val tAddMac = tMac
                            tMsg = "\n" +
                                    "$tMatch" +
                                    "\n" +
                                    "$tBranchCode : $tBranchName" +
                                    "\n" +
                                    "$tPosNo : $tPosName" +
                                    "\n" +
                                    "Mac Address No. : $tAddMac" +
                                    "\n    "
                            tMsg = tMsg.trimMargin()
                            tStatus = tWarning
                        }
                    } else if (tMac != ptMac && (C19Browser.oC_BchSelect.FTBchCode == tBch && C19Browser.oC_PosSelect.FTPosCode == tPos)) {
                        val tError = getString(R.string.wcnError)
                        val tMatch = getString(R.string.wcnwaningposmatch)
                        val tBranchCode = getString(R.string.wcnwaningbch)
                        val tBranchName = tBch
                        val tPosNo = getString(R.string.wcnwaningpos)
                        val tPosName = tPos
                        val tAddMac = tMac
                        val tComnameTxt = tComname
                        tMsg = "\n" +
                                "$tMatch" +
                                "                       " +
                                "\n" +
                                "$tBranchCode : $tBranchName" +
                                "\n" +
                                "$tPosNo : $tPosName" +
                                "\n" +
                                "Mac Address No. : $tAddMac" +
                                "\nComputer Name :  $tComnameTxt" +
                                "\n                "
                        tMsg = tMsg.trimMargin()
                        tStatus = tError
                    }else if (tMac != ptMac && (C19Browser.oC_BchSelect.FTBchCode != tBch || C19Browser.oC_PosSelect.FTPosCode != tPos) && tStaApr == "1") {
                        if (aArrayReg.isNotEmpty()) {
                            val tError = getString(R.string.wcnError)
                            val tMatch = getString(R.string.wcnwaningposmatch)
                            val tBranchCode = getString(R.string.wcnwaningbch)
                            val tBranchName = aArrayReg[0]
                            val tPosNo = getString(R.string.wcnwaningpos)
                            val tPosName = aArrayReg[1]
                            val tAddMac = aArrayReg[2]
                            tMsg = "\n" +
                                    "$tMatch" +
                                    "                       " +
                                    "\n" +
                                    "$tBranchCode : $tBranchName" +
                                    "\n" +
                                    "$tPosNo : $tPosName" +
                                    "\n" +
                                    "Mac Address No. : $tAddMac" +
                                    "\n                "
                            tMsg = tMsg.trimMargin()
                            tStatus = tError
                        } else {
                            val tWarning = getString(R.string.wcnwaning)
                            tMsg = getString(R.string.wcnwaitApprov)
                            tStatus = tWarning
                        }
                    } else {
                        val tWarning = getString(R.string.wcnwaning)
                        tMsg = getString(R.string.wcnwaitApprov)
                        tStatus = tWarning
                    }
                }
                //register fail
                "710" -> {
                    val tError = getString(R.string.wcnError)
                    val tMatch = getString(R.string.wcnwaningposmatch)
                    val tBranchCode = getString(R.string.wcnwaningbch)
                    val tBranchName = tBch
                    val tPosNo = getString(R.string.wcnwaningpos)
                    val tPosName = tPos
                    val tAddMac = tMac
                    val tComnameTxt = tComname
                    tMsg = "\n" +
                            "$tMatch" +
                            "                       " +
                            "\n" +
                            "$tBranchCode : $tBranchName" +
                            "\n" +
                            "$tPosNo : $tPosName" +
                            "\n" +
                            "Mac Address No. : $tAddMac" +
                            "\nComputer Name :  $tComnameTxt" +
                            "\n" +
                            "\n                "
                    tMsg = tMsg.trimMargin()
                    tStatus = tError
                }
                else -> {
                    tStatus = ""
                }
            }
            // Shown for every status, including an unknown code with an empty title. Exceptions
            // from building the message are only logged.
            C_ALTxMSG(tMsg, tStatus)
        } catch (oEx: Exception){
            Log.d("test","C_REGxRegisterPos: ${oEx}")
        }
    }
    // Returns the decrypted registration token of a POS as its ':'-separated parts. The selected
    // POS is used when poPos is null or empty, otherwise the given one. An empty decryption or any
    // exception gives an empty list.
    private fun C_SCHaFindExp(poPos : String? = null):ArrayList<String> {

        val aReturnSchExp = arrayListOf<String>()

        try {

            if (poPos.isNullOrEmpty()){
                C_SELxToken()
            }else{
                C_SELxToken(poPos)
            }

            // CEncrypt is built with "2" and decrypts tC_Token, whatever C_SELxToken left in it.
            var tTokenDecrybt = CEncrypt("2").C_PWDtASE128Decrypt(tC_Token)
            val tTokenByArray = tTokenDecrybt.split(":")

            // no token (a POS not registered yet) decrypts to "": the list stays empty
            if (tTokenDecrybt.isNotEmpty()) aReturnSchExp.addAll(tTokenByArray)

        }catch (oEx:Exception){
            Log.d("Faied",oEx.toString())
        }

        return aReturnSchExp
    }
    // A plain alert that cannot be dismissed by tapping outside, with the custom title layout
    // holding ptStatus. Its text is logged at level 1 before the dialog is shown.
    private fun C_ALTxMSG(ptMsg: String, ptStatus: String) {

        val oBuilder = AlertDialog.Builder(context)
        val oTitle = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        oTitle.findViewById<TextView>(R.id.otvCNTitle).setText(ptStatus)
        oBuilder.setCustomTitle(oTitle)
        oBuilder.setMessage(ptMsg)

        CLog.C_WRIxLog(javaClass, 1, "C_ALTxMSG $ptStatus $ptMsg")

        oBuilder.setCancelable(false)
        oBuilder.setPositiveButton(getString(R.string.wcnAccept)) { dialog, _ ->
            dialog.cancel()
        }
        val tAvatar = oBuilder.create()
        tAvatar.show()
    }
    // Asks whether to sync stock values. The yes label sits on the negative button and runs the
    // sync; the no label sits on the positive button and only closes the dialog.
    private fun C_ALTxMSGForSync(ptMsg: String, ptStatus: String) {
        val oCtMain = CountDownLatch(1)
        val oBuilder = AlertDialog.Builder(context)
        val oTitle = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        oTitle.findViewById<TextView>(R.id.otvCNTitle).setText(ptStatus)
        oBuilder.setCustomTitle(oTitle)
        oBuilder.setMessage(ptMsg)

        CLog.C_WRIxLog(javaClass, 1, "C_ALTxMSGForSync $ptStatus $ptMsg")

        oBuilder.setCancelable(false)
        oBuilder.setNegativeButton(getString(R.string.tnamet19yes)) { dialog, _ ->

            val tPg = getString(R.string.t19syncvalues)
            val tPgMessage = getString(R.string.t19downloading)

            val oProgressDialog = ProgressDialog(activity)
            oProgressDialog.setTitle(tPg)
            oProgressDialog.setMessage(tPgMessage)

            dialog.cancel()
            oProgressDialog.show()
            // Runs on the click handler's thread and returns after the dialog overload of
            // C_PRCxSyncValus finishes, so bC_SyncOk is final when read below.
            C_PRCxSyncValus(CVB.tVB_WahStaChkStk!!, oProgressDialog)

            // Counted down right before its await, so this latch does not wait.
            oCtMain.countDown()
            oCtMain.await()

            // When the sync succeeded, a second information dialog is opened after the one
            // C_PRCxSyncValus may already have shown.
            val Messge = "\u0e0b\u0e34\u0e07\u0e04\u0e4c\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e2a\u0e33\u0e40\u0e23\u0e47\u0e08"
            val FalidStatusMsg = getString(R.string.wcninformation)
            if (bC_SyncOk) C_ALTxMSG(Messge,FalidStatusMsg)

        }
        oBuilder.setPositiveButton(getString(R.string.tnamet19No)) { dialog, _ ->
            dialog.cancel()
        }
        val oAvatar = oBuilder.create()
        oAvatar.show()
    }
    // Shown when the confirmed branch or POS differs from the saved one. Both buttons set
    // bC_CheckAccept, clear the printer model and address, and save through C_SETxBackByType; only
    // yes syncs stock values and raises bVB_NewBill.
    private fun C_ALTxMSGForSyncChange(ptMsg: String, ptStatus: String) {
        val oBuilder = AlertDialog.Builder(context)
        val oTitle = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        oTitle.findViewById<TextView>(R.id.otvCNTitle).setText(ptStatus)
        oBuilder.setCustomTitle(oTitle)
        oBuilder.setMessage(ptMsg)

        oBuilder.setCancelable(false)
        oBuilder.setNegativeButton(getString(R.string.tnamet19yes)) { dialog, _ ->

            val oProgressDialog = ProgressDialog(activity)
            oProgressDialog.setTitle(getString(R.string.t19syncvalues))
            oProgressDialog.setMessage(getString(R.string.t19downloading))

            dialog.cancel()

            // Sync runs for any non-empty stock-check flag. The dialog overload then decides per
            // flag whether to download, only clear the table, or just close the progress dialog.
            if (CVB.tVB_WahStaChkStk != "") {
                oProgressDialog.show()
                C_PRCxSyncValus(CVB.tVB_WahStaChkStk!!, oProgressDialog)
            }

            // Raised before saving, in addition to any raise from the bill comparison in
            // C_SETxBackByType.
            CVB.bVB_NewBill = true
            bC_CheckAccept = true

            // The printer selection is cleared on both answers, so a printer must be chosen again
            // after a branch or POS change.
            CVB.tVB_PrinterModel = ""
            CVB.tVB_PrinterAddress = ""
            C_SETxBackByType()

        }
        oBuilder.setPositiveButton(getString(R.string.tnamet19No)) { dialog, _ ->

            dialog.cancel()
            bC_CheckAccept = true

            CVB.tVB_PrinterModel = ""
            CVB.tVB_PrinterAddress = ""
            C_SETxBackByType()

        }
        val oAvatar = oBuilder.create()
        oAvatar.show()
    }

    // Builds the top-right quick menu from three labels and keeps them in aoC_DownloadKeyBoard,
    // where onItemClick matches them. The returned list is the same object as the field.
    private fun C_DWNaoKeyBoard() : ArrayList<String>{

        val aMenu = mutableListOf<String>()

        // aMenu[0]
        aMenu.add(getString(R.string.wcnurlconfig))

        // aMenu[1]
        aMenu.add(getString(R.string.wcnprintersetting))

        // aMenu[2]
        aMenu.add(getString(R.string.wcnOtherSetting))

        // The menu reports clicks back to this fragment through onItemClick.
        oC_QuickFuncMenu = CQuickAction(activity, CQuickAction.VERTICAL).apply {
            setOnActionItemClickListener(this@C19Regis_Selling_Point)
        }

        // mutableListOf creates an ArrayList on the JVM, so this cast succeeds.
        aoC_DownloadKeyBoard = aMenu as ArrayList<String>
        // Action ids start at 1, one higher than the list index that onItemClick receives as pos.
        var nPosition = 1

        for (tKey in aoC_DownloadKeyBoard){
            val oKeyItems = CActionItem(nPosition, tKey)
            oC_QuickFuncMenu?.addActionItem(oKeyItems)
            nPosition++
        }

        return aoC_DownloadKeyBoard
    }
    // Starts the master download only while bC_CheckAccept is true. When it finishes, the callback
    // navigates by type, as back does, and clears the flag.
    private fun C_CALxApi(){

        if (bC_CheckAccept) {
            // Passes tC_Date, so only master data from the last year is requested.
            val oApi19 = CAsyncAPI19(context, tC_Date, object : CAsyncAPI19.CAAPI19Listener {
                override fun onFinish() {
                    if (tC_Type == "2") {
                        val oFragmentmenu = C01Login_Menu()
                        val tFragmentManager = fragmentManager as FragmentManager
                        val oFragmentTransaction = tFragmentManager.beginTransaction()
                        oFragmentTransaction.replace(R.id.ofl01Content, oFragmentmenu)
                        oFragmentTransaction.commit()
                    } else {

                        CBusProvider.getInstance()
                            .post("MainMenu")
                    }
                    bC_CheckAccept = false

                }

            })
            oApi19.execute()
        }

    }

    // Both delays are kept in one nPS_DelayPrint row: the delay at the end in FTSysStaUsrValue and
    // the per-line delay in FTSysStaUsrRef. An empty or non-numeric field keeps the previous value.
    private fun C_SETxDelayPrint(){

        val oCount = CountDownLatch(1)
        val ada = StringBuilder()
        val adaDB = CVB.oVB_AdaDB

        //set nVB_PrintEnd
        CVB.nVB_PrintEnd = requireView().findViewById<EditText>(R.id.oet19DelayPrintCon).text.toString().toIntOrNull() ?: CVB.nVB_PrintEnd

        //set nVB_PrintPerLine
        CVB.nVB_PrintPerLine = requireView().findViewById<EditText>(R.id.oet19DelayPrintPerLine).text.toString().toIntOrNull() ?: CVB.nVB_PrintPerLine


        ada.append("UPDATE TSysSetting")
            .append("\n")
            .append("SET FTSysStaUsrValue = '${CVB.nVB_PrintEnd}'")
            .append("\n")
            .append("WHERE FTSysCode ='nPS_DelayPrint'")
        adaDB.oSqliteDB.execSQL(ada.toString())
        ada.clear()

        ada.append("UPDATE TSysSetting")
            .append("\n")
            .append("SET FTSysStaUsrRef = '${CVB.nVB_PrintPerLine}'")
            .append("\n")
            .append("WHERE FTSysCode ='nPS_DelayPrint'")
        adaDB.oSqliteDB.execSQL(ada.toString())

        // Counted down right before its await, so this latch does not wait.
        oCount.countDown()
        oCount.await()
    }

    //------------- FUNC -------------------
    private fun toEditable(text: String): Editable {
        return Editable.Factory.getInstance().newEditable(text)
    }

    // The clicked label is matched against the labels at index 0, 1 and 2 in that order, so if two
    // labels were equal, the first matching page would open. Each page replaces the content and is
    // put on the back stack.
    override fun onItemClick(source: CQuickAction?, pos: Int, actionId: Int) {

        when (aoC_DownloadKeyBoard[pos]){
            aoC_DownloadKeyBoard[0] ->{

                val oPageApi = C19SlectAPI()
                val tFragmentManager = fragmentManager as FragmentManager
                val oFragmentTransaction = tFragmentManager.beginTransaction()
                oFragmentTransaction.replace(R.id.ofl01Content, oPageApi)
                oFragmentTransaction.addToBackStack(null)
                oFragmentTransaction.commit()
            }

            aoC_DownloadKeyBoard[1] -> {
                val oPagePrinter = C27SettingPrinterList()
                val tFragmentManager = fragmentManager as FragmentManager
                val oFragmentTransaction = tFragmentManager.beginTransaction()
                oFragmentTransaction.replace(R.id.ofl01Content, oPagePrinter)
                oFragmentTransaction.addToBackStack(null)
                oFragmentTransaction.commit()
            }

            aoC_DownloadKeyBoard[2] -> {
                val oPageOther = C19MoreSetting()
                val tFragmentManager = fragmentManager as FragmentManager
                val oFragmentTransaction = tFragmentManager.beginTransaction()
                oFragmentTransaction.replace(R.id.ofl01Content, oPageOther)
                oFragmentTransaction.addToBackStack(null)
                oFragmentTransaction.commit()
            }
        }
    }

    override fun onSelectPrinter(tTarget: String) {

    }

    // An AsyncTask that shows a progress dialog that cannot be cancelled, downloads five master
    // tables one after another in the background, then closes the dialog and calls the listener on
    // the main thread.
    class CAsyncAPI19(var poCon: Context? = null, var tC_Date : String? = null , var listener : CAAPI19Listener? = null) : AsyncTask<Void, Void, Void>() {

        /**
         * Created from poCon when the task is constructed, before onPreExecute shows it.
         */
        var oProcessDialog = ProgressDialog(poCon)

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d("test","onPreExecute: pre")
            oProcessDialog.setCancelable(false)
            oProcessDialog.show()
            // poCon!! throws if the task was built without a context.
            oProcessDialog.setMessage(poCon!!.getString(R.string.tupdate))
        }

        /**
         * The order is warehouse, user, branch, POS, company. Each C_SETxApi catches its own
         * request errors, so one failed table does not stop the following ones.
         */
        override fun doInBackground(vararg params: Void?): Void? {
            try {
                C_SETxApi("TCNMWaHouse")
                C_SETxApi("TCNMUser")
                C_SETxApi("TCNMBranch")
                C_SETxApi("TCNMPos")
                C_SETxApi("TCNMComp")
                Log.d("test","onPreExecute: do")
            }catch (oEx : Exception){
                Log.d("Failed","C_SETxApi: ${oEx}")
            }
            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            Log.d("test","onPreExecute: post")
            oProcessDialog.dismiss()
            // listener!! throws if none was given; with a listener, onFinish runs after the dialog
            // is closed.
            listener!!.onFinish()
        }

        /**
         * Maps a table name to its download path, performs the GET on the master API base and
         * hands a non-empty JSON reply to CDownloadMaster together with the table name. An unknown
         * name leaves the path empty, so the request goes to the base URL itself.
         */
        private fun C_SETxApi(ptString: String){
            val oDwn = CDownloadMaster()
            val oConnectHttp = CHttpConnection()
            var tUrlPath = ""

            when (ptString) {
                "TCNMWaHouse" -> {
                    tUrlPath = "/Warehouse/Download?pdDate=" + tC_Date
                }
                "TCNMUser" -> {
                    tUrlPath = "/User/Download?pdDate=" + tC_Date
                }
                "TCNMBranch" -> {
                    tUrlPath = "/Branch/Download?pdDate=" + tC_Date
                }
                "TCNMPos" -> {
                    // The POS list is also limited to the branch saved in CVB, so it must be
                    // called after CVB.tVB_BchCode is updated.
                    tUrlPath =
                        "/Pos/Download?pdDate=" + tC_Date + "&ptBchCode=" + CVB.tVB_BchCode
                }
                "TCNMComp" -> {
                    tUrlPath = "/Company/Download?pdDate=" + tC_Date
                }
            }

            val oCount = CountDownLatch(1)
            val tUrl = CVB.tVB_API2Master + tUrlPath

            try {
                val oStringRespone = oConnectHttp.C_CALtGETJsonFromUrlHttps(tUrl)
                Log.d("test","C_SETxApi: $oStringRespone")
                // Counted down in both the success and the catch path before the await below, so
                // the await does not wait.
                oCount.countDown()
                // Both conditions test the same thing; an empty reply is skipped, and the
                // JSONObject constructor throws on a reply that is not a JSON object, which the
                // catch logs.
                if (oStringRespone.isNotEmpty() || oStringRespone != "") {
                    val oJsonResults = JSONObject(oStringRespone)
                    oDwn.C_CALbProcDownload(ptString, oJsonResults)
                }
            } catch (oEx: Exception) {
                oCount.countDown()
                Log.d("Failed", "C_SETxApi: $oEx")
            }
            oCount.await()
        }

        /**
         * Callback for the end of the download; it is called from onPostExecute on the main
         * thread.
         */
        interface CAAPI19Listener {
            fun onFinish()
        }
    }
}
