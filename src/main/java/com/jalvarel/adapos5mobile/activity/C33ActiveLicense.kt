/*
 * Runs the device licence activation screen. The user enters or recalls a customer key and checks
 * it against the server, which enables the branch and Accept buttons. The device is then activated
 * online, or by importing a licence JSON file through the quick-action menu. Either way, a valid
 * reply writes licence, POS, branch and API settings into the local SQLite settings tables and
 * updates the shared CVB globals, then fetches agency data and patches company, branch and POS
 * rows. Each network call runs in a nested AsyncTask that shows a progress dialog, parses the
 * reply with Gson and hands the result to a listener on the main thread. Rapid bursts of taps on
 * three labels switch the registration mode shown in the header.
 */
package com.jalvarel.adapos5mobile.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.AsyncTask
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.provider.Settings
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.quickaction.CActionItem
import com.jalvarel.adapos5mobile.controller.quickaction.CQuickAction
import com.jalvarel.adapos5mobile.dialog.CDlgProgress
import com.jalvarel.adapos5mobile.model.CTSysSyncData
import com.jalvarel.adapos5mobile.model.CTSysSyncData_L
import com.jalvarel.adapos5mobile.model.CTSysSyncModule
import com.jalvarel.adapos5mobile.model.cmlActiveDevice
import com.jalvarel.adapos5mobile.model.cmlBchInit
import com.jalvarel.adapos5mobile.model.cmlBchInitRoitem
import com.jalvarel.adapos5mobile.model.cmlCheckcuskey
import com.jalvarel.adapos5mobile.model.cmlDBInit
import com.jalvarel.adapos5mobile.model.cmlSendActiveDevice
import com.jalvarel.adapos5mobile.utilities.CBusProvider
import com.jalvarel.adapos5mobile.utilities.CEncrypt
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.io.File
import java.io.UnsupportedEncodingException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.concurrent.CountDownLatch

import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

import kotlinx.android.synthetic.main.w33_active_license.view.*

import org.json.JSONObject

/**
 * Acts as the click listener for its own views and as the item listener for its quick-action menu.
 * It swaps itself in and out of the flCNContainer frame through the fragment manager.
 */
class C33ActiveLicense (var listener: C33Listener) : Fragment(), View.OnClickListener,
    CQuickAction.OnActionItemClickListener {
    /**
     * Set true after a successful customer-key check. It is recomputed from the key field when
     * Accept is pressed.
     */
    var bC_Checked = false
    /**
     * Timer for the current tap window of the hidden mode switch, or null when no window is open.
     * C_SETxStartTimerController creates it and C_SETxClearTimerController cancels and clears it.
     */
    var oC_Timer: CountDownTimer? = null
    /**
     * Counts taps within the current window. Seven or more by the time the timer finishes switch
     * the mode, and the count resets to 0 after every window.
     */
    var nC_CounterClickMode = 0

    /**
     * Built by C_GETxMore at the end of onViewCreated and shown by the more button. Reading it
     * before that call throws UninitializedPropertyAccessException.
     */
    lateinit var oC_LoadMenu: CQuickAction
    /**
     * Labels of the quick-action entries. onItemClick compares the label found at the clicked
     * position, so the order here must match the order in which items are added to oC_LoadMenu.
     */
    var aoC_Menu = ArrayList<String>()
    /**
     * Cleaned JSON text of an imported licence. onActivityResult writes it immediately before
     * C_PRCxImportLicense parses it.
     */
    var ptValueReplace: String = ""
    /**
     * Branch code sent as ptCbrRefBch in the online activation request. It starts empty.
     */
    var tC_BchCode:String = ""

    override fun onCreate (savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with this fragment as the lifecycle owner, so Back is only intercepted while
        // the fragment is started. Back replaces the frame with C32License instead of popping the
        // back stack. That screen's finish callback is empty here.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed () {

                //Load Activate Device
                val loActiveDevice = C32License(object : C32License.C32LicenseLitener {
                    override fun onFinish (pbSuccess: Boolean) {

                    }
                })

                // Committed without addToBackStack, so this screen is replaced outright rather
                // than kept underneath.
                fragmentManager!!.beginTransaction()
                    .replace(R.id.flCNContainer, loActiveDevice).commit()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView (inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.w33_active_license, container, false)
    }

    /**
     * Configures the shared header buttons, prefills the form and wires all listeners. If a
     * customer key was saved earlier, it is checked at once, so a progress dialog can appear as
     * soon as the screen opens.
     */
    override fun onViewCreated (view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Hide Button
        requireView().oetCNSearch.visibility = View.GONE
        requireView().oibCNCenter.visibility = View.GONE

        //Show Button
        requireView().otvCNHead.visibility = View.VISIBLE
        requireView().oibCNLeft.visibility = View.VISIBLE

        //IconButton
        requireView().oibCNLeft.setImageResource(R.drawable.pcn_back_32)
        requireView().oibCNChk.setImageResource(R.drawable.pcn_more)

        //Header
        if (CVB.tVB_RegisMode != "Prod") {
            requireView().otvCNHead.text =
                context!!.getText(R.string.t33registered).toString() + "(" + CVB.tVB_RegisMode + ")"
        } else {
            requireView().otvCNHead.text = context!!.getText(R.string.t33registered)
        }

        //Button Enabled
        requireView().ocm33bch.isEnabled = requireView().oet33bch.getText().toString() != ""
        if (!requireView().ocm33bch.isEnabled) {
            requireView().ocm33bch.alpha = 0.5f
        }
        requireView().ocm33accept.isEnabled = requireView().oet33bch.getText().toString() != ""
        if (!requireView().ocm33accept.isEnabled) {
            requireView().ocm33accept.alpha = 0.5f
        }

        //Set OnClickListener
        requireView().oibCNLeft.setOnClickListener(this)
        requireView().otv33copyuuid.setOnClickListener(this)
        requireView().ocm33checkcuskey.setOnClickListener(this)
        requireView().oibCNChk.setOnClickListener(this)
        requireView().ocm33bch.setOnClickListener(this)
        requireView().otv33bustype.setOnClickListener(this)
        requireView().otv33email.setOnClickListener(this)
        requireView().otv33phone.setOnClickListener(this)
        // Name, email and phone come from C32License's shared fields. A later successful key check
        // overwrites them with the server's values.
        requireView().oet33cname.setText(C32License.t32name.toEditable())
        requireView().oet33email.setText(C32License.t32email.toEditable())
        requireView().oet33phone.setText(C32License.t32phone.toEditable())
        // The key is read from TSysSetting, where a successful check stores it. An empty string
        // means no key is saved.
        requireView().oet33custkey.setText(C_GETtCustKey().toEditable())

        //Check CusKey
        if(requireView().oet33custkey.getText().toString() != "") {
            C_PRCxCheckCusKey()
        }

        //Button Active
        requireView().ocm33accept.setOnClickListener {
            // An empty key field shows the fill-in alert. A non-empty one makes bC_Checked true
            // and starts C_PRCxActiveDevice.
            bC_Checked = requireView().oet33custkey.getText().toString() != ""

            //Alert
            val lC_Msg: String = requireView().oet33custkey.getText().toString()
            if (lC_Msg.isNullOrEmpty()) {
                C_ALTxMSG(getString(R.string.t33fillcuskey))
            }else{
                if (bC_Checked) {
                    //Load ActiveDevice
                    C_PRCxActiveDevice()
                } else {
                    C_ALTxMSG(getString(R.string.t33notcheck))
                }
            }

        }

        //Load More
        C_GETxMore()


    }

    /**
     * Dispatches by view id. The three label ids copy or edit nothing; they only feed the hidden
     * mode-switch tap counter.
     */
    override fun onClick (poView: View) {
        when (poView.id) {
            R.id.oibCNLeft -> {
                //Load Activate Device
                val loActiveDevice = C32License(object : C32License.C32LicenseLitener {
                    override fun onFinish (pbSuccess: Boolean) {
                        val loActiveDevice =
                            C33ActiveLicense(object : C33ActiveLicense.C33Listener {
                                override fun onFinish () {

                                }
                            })
                        fragmentManager!!.beginTransaction()
                            .replace(R.id.flCNContainer, loActiveDevice).addToBackStack(null)
                            .commit()
                    }
                })
                fragmentManager!!.beginTransaction()
                    .replace(R.id.flCNContainer, loActiveDevice).commit()
            }
            R.id.otv33copyuuid -> {
                //Copy android_id
                val myClipboard = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val myClip: ClipData? = ClipData.newPlainText("text", Settings.Secure.getString(activity?.contentResolver,
                    Settings.Secure.ANDROID_ID).uppercase(Locale.getDefault()))
                myClipboard.setPrimaryClip(myClip!!)
                Toast.makeText(
                    context!!, getText(R.string.t33copysuccess),
                    Toast.LENGTH_LONG
                ).show()
            }
            R.id.oibCNChk -> {
                //Set QuickAction
                oC_LoadMenu.show(poView)
            }
            R.id.ocm33checkcuskey -> {
                // Manual check, using the same empty-key alert as Accept.
                val lC_Msg: String = requireView().oet33custkey.getText().toString()
                if (lC_Msg.isNullOrEmpty()) {
                    C_ALTxMSG(getString(R.string.t33fillcuskey))
                } else {
                    //Check CusKey
                    C_PRCxCheckCusKey()
                }
            }
            R.id.ocm33bch -> {
                // Uses the API master currently held in CVB. A successful key check replaces it
                // with the customer's rtAPIMaster, so running the check first targets that server.
                val tAPI2CusKey: String =
                    CVB.tVB_API2Master + "/Branch?ptCstkey=" + requireView().oet33custkey.getText() + "&ptLang=" + CVB.nVB_Language
                CAsyncDownloadBch(tAPI2CusKey, object : CAsyncDownloadBch.C33AsyncDownloadBch {
                    override fun onSuccess (aoRespone: cmlBchInit?) {
                        if (aoRespone != null) {
                            // A non-empty list is used only when rtCode is not 800. Code 800
                            // alerts that the key was not found, any other failure shows rtDesc in
                            // brackets, and a null reply shows nothing.
                            if (!aoRespone.roItem.isNullOrEmpty() && aoRespone.rtCode != "800") {
                                //Check Select Bch
                                if (aoRespone.roItem.size == 1) {
                                    requireView().oet33bch.text = aoRespone.roItem[0].rtBchName.toEditable()
                                } else {
                                    //new Page
                                    val loFragment =
                                        C33BchSelect(
                                            aoRespone.roItem,
                                            C33ActiveLicenseOnClickOnSuccessOC33BchSelectClosure1x1(this@C33ActiveLicense))
                                    val fragmentManager = fragmentManager!!
                                    val fragmentTransaction = fragmentManager.beginTransaction()
                                    // Uses add rather than replace, so this fragment and its
                                    // filled fields stay alive beneath the picker. The picker is
                                    // recorded on the back stack.
                                    fragmentTransaction.add(R.id.flCNContainer, loFragment)
                                    fragmentTransaction.addToBackStack(null)
                                    fragmentTransaction.commit()
                                }
                            } else if (aoRespone.rtCode == "800"){
                                C_ALTxMSG(getString(R.string.tnotfoundcustkey))
                            } else {
                                C_ALTxMSG(getString(R.string.tcnnotfounddata) + "[" + aoRespone.rtDesc + "]")
                            }
                        }
                    }

                }, context!!).execute()

            }
            R.id.otv33bustype -> {
                // Lead, Prod and Dev come from these three labels. A single tap changes nothing;
                // only a fast burst of taps does.
                C_SETxChangeMode("Lead")
            }
            R.id.otv33email -> {
                C_SETxChangeMode("Prod")
            }
            R.id.otv33phone -> {
                C_SETxChangeMode("Dev")
            }
        }
    }

    interface C33Listener {
        fun onFinish ()
    }

    //Quick Action
    override fun onItemClick (source: CQuickAction, pos: Int, actionId: Int) {
        // Selects by the label at pos in aoC_Menu. The import entry opens a system chooser for any
        // file type under request code 1001, which onActivityResult checks.
        if (aoC_Menu[pos] == getString(R.string.t33importdata)) {
            val loIntent = Intent(Intent.ACTION_GET_CONTENT)
            loIntent.type = "*/*"
            startActivityForResult(
                Intent.createChooser(
                    loIntent,
                    getString(R.string.tcnbrownse)
                ), 1001
            )
        }
    }

    override fun onActivityResult (requestCode: Int, resultCode: Int, data: Intent?) {
        // Acts only on request 1001 with RESULT_OK, so a cancelled pick does nothing.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // Throws if the result carries no URI or the URI has no path.
            val tPath: String = data?.data?.path!!

            //Check File File
            if (tPath.contains(".json") || tPath.contains(".text") || tPath.contains(".txt")) {
                try {
                    val tFile = File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                            .path + "/Jalvarel/Script/ActiveDevice.json"
                    )
                    var tString = ""

                    // Lines are joined with no separator. Line breaks between JSON tokens are only
                    // whitespace, so multi-line files still parse.
                    for (tLine in tFile.readLines()) {
                        tString += tLine
                    }
                    // Unwraps JSON that was stored as quoted strings. For example,
                    // {"roItem":"{\"a\":1}"} loses its backslashes to become {"roItem":"{"a":1}"},
                    // then "{ and }" collapse, giving {"roItem":{"a":1}}. Every backslash in the
                    // file is removed, including any inside ordinary values.
                    ptValueReplace =
                        tString.replace("\\", "").replace("\"[", "[").replace("]\"", "]")
                            .replace("\"{", "{").replace("}\"", "}")

                    //Import
                    C_PRCxImportLicense()
                } catch (oEx: Exception) {
                    C_ALTxMSG(getString(R.string.tcnsomethingworng))
                }
            } else {
                C_ALTxMSG(getString(R.string.tcnsomethingworng))
            }

        }
    }

    @Throws(
        UnsupportedEncodingException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Parses ptValueReplace, so that field must be set first. Gson yields null for empty text,
     * which falls through to the last branch and shows [null]. The settings are written before the
     * DB-init request because its URL is built from the API master just saved.
     */
    fun C_PRCxImportLicense () {
        val loActiveDevice = Gson().fromJson(ptValueReplace, cmlActiveDevice::class.java)

        if (loActiveDevice?.roItem != null) {
            // All three values are yyyy-MM-dd strings, and the range test compares them as text.
            // Zero-padded fixed-width fields make text order equal calendar order. Both ends are
            // inclusive, so the licence is accepted on its first and last day.
            val oBegin: String = CSP().C_GETtDateNowToString("yyyy-MM-dd")
            val oStart: String = CSP.C_GETtStringToDateString(
                loActiveDevice.roItem.rdLicStart,
                "yyyy-MM-dd'T'HH:mm:ss",
                "yyyy-MM-dd"
            )
            val oEnd: String = CSP.C_GETtStringToDateString(
                loActiveDevice.roItem.rdLicFinish,
                "yyyy-MM-dd'T'HH:mm:ss",
                "yyyy-MM-dd"
            )
            if (oBegin in oStart..oEnd) {
                //ExecuteSQL
                //Save LicensePos
                var tSQL: String = """
                    UPDATE TSysSetting
                    SET FTSysStaUsrValue = ?
                    ,FDLastUpdOn = DATE()
                    WHERE FTSysCode = 'tCN_LicensePos'
                """.trimIndent()
                CVB.oVB_AdaDB.oSqliteDB.execSQL(tSQL, arrayOf<Any?>(loActiveDevice.roItem.rtLicensePos))

                //SaveLicExpire
                var tValue: String = """$oStart;$oEnd"""
                tValue = CEncrypt("1").C_PWDtASE128Encrypt(tValue)
                tSQL = """
                     UPDATE TSysSetting
                     SET FTSysStaUsrValue = '$tValue'
                     ,FDLastUpdOn = DATE()
                     WHERE FTSysCode = 'tCN_LicExpire'
                """.trimIndent()
                CVB.oVB_AdaDB.oSqliteDB.execSQL(tSQL)

                //SavePosNO
                tSQL = """
                     UPDATE TSysSetting
                     SET FTSysStaUsrValue = ?
                     ,FDLastUpdOn = DATE()
                     WHERE FTSysCode = 'tPS_PosNo'
                """.trimIndent()
                CVB.oVB_AdaDB.oSqliteDB.execSQL(tSQL, arrayOf<Any?>(loActiveDevice.roItem.rtPosCode))
                // Only this import path updates CVB.tVB_PosCode. The online path stores tPS_PosNo
                // but leaves this global as it was.
                CVB.tVB_PosCode = loActiveDevice.roItem.rtPosCode

                //Save API Master
                tSQL = """
                    UPDATE TSysConfig 
                    SET FTSysStaUsrValue = ?
                    ,FDLastUpdOn = DATE()
                    WHERE FTSysCode = 'tCN_API2PSMaster'
                """.trimIndent()
                CVB.oVB_AdaDB.oSqliteDB.execSQL(tSQL, arrayOf<Any?>(loActiveDevice.roItem.rtAPIMaster))
                CVB.tVB_API2Master = loActiveDevice.roItem.rtAPIMaster

                //Save Bch
                tSQL = """
                                   UPDATE TSysSetting 
                                    SET FTSysStaUsrValue = ?
                                    ,FDLastUpdOn = DATE()
                                    WHERE FTSysCode = 'tPS_BchCode'
                                """.trimIndent()
                CVB.oVB_AdaDB.oSqliteDB.execSQL(tSQL, arrayOf<Any?>(loActiveDevice.roItem.rtBchCode))
                CVB.tVB_BchCode = loActiveDevice.roItem.rtBchCode

                //DB Init
                val tAPI2CusKey: String = CVB.tVB_API2Master + "/Company/AgencyByCst?ptCstKey=" + loActiveDevice?.roItem!!.rtCstKey + "&ptBchCode=" + loActiveDevice.roItem.rtBchCode
                CAsyncDBInit(tAPI2CusKey, object : CAsyncDBInit.C33DBInitListener {
                    override fun onFinish (oItem: cmlDBInit?) {
                        // A null reply leaves company, branch and POS rows unchanged, while the
                        // settings written above remain.
                        if (oItem != null) {
                            //Update Agn Name
                            tSQL = """
                    UPDATE TCNMComp 
                    SET FTAgnCode = ?
                    ,FTAgnName = ?
                    """.trimIndent()
                            CVB.oVB_AdaDB.oSqliteDB.execSQL(tSQL, arrayOf<Any?>(oItem.roItem.rtAgnCode, oItem.roItem.rtAgnName))

                            //Get Other
                            for (i in oItem.roItem.raItem.indices) {
                                if (oItem.roItem.raItem[i].rtTable == "TCNMComp") {
                                    val oContent: ContentValues =
                                        CVB.CREATExContentValueFromDBInit(
                                            "TCNMComp",
                                            oItem.roItem.raItem[i].roInsertData,
                                            true
                                        )
                                    CVB.oVB_AdaDB.update(
                                        "TCNMComp", oContent,
                                        "FTCmpRefCode = '${oItem.roItem.raItem[i].roInsertData.FTCmpRefCode}'"
                                    )
                                }
                            }

                            //Get Branch Name
                            for (i in oItem.roItem.raItem.indices) {
                                if (oItem.roItem.raItem[i].rtTable == "TCNMBranch") {
                                    val oContent: ContentValues =
                                        CVB.CREATExContentValueFromDBInit(
                                            "TCNMBranch",
                                            oItem.roItem.raItem[i].roInsertData,
                                            true
                                        )
                                    CVB.oVB_AdaDB.update(
                                        "TCNMBranch", oContent,
                                        "FTBchRefCode = '${oItem.roItem.raItem[i].roInsertData.FTBchRefCode}'"
                                    )
                                }
                            }

                            //Get Branch L
                            for (i in oItem.roItem.raItem.indices) {
                                if (oItem.roItem.raItem[i].rtTable == "TCNMBranch_L") {
                                    val oContent: ContentValues =
                                        CVB.CREATExContentValueFromDBInit(
                                            "TCNMBranch",
                                            oItem.roItem.raItem[i].roInsertData,
                                            true
                                        )
                                    // Branch-language rows are also matched on FNLngID equal to
                                    // CVB.nVB_Language, so rows for other languages stay as they
                                    // were.
                                    CVB.oVB_AdaDB.update(
                                        "TCNMBranch_L", oContent,
                                        "FTBchRefCode = '${oItem.roItem.raItem[i].roInsertData.FTBchRefCode}' AND FNLngID = '${CVB.nVB_Language}'"
                                    )
                                }
                            }

                            //Get PosName
                            for (i in oItem.roItem.raItem.indices) {
                                // POS rows are matched on branch reference and on the licence's
                                // rtDvsCode. CVB.tVB_PosName ends up holding FTPosName from the
                                // last TPSMPos entry in the list.
                                if (oItem.roItem.raItem[i].rtTable == "TPSMPos") {

                                    val oContent: ContentValues =
                                        CVB.CREATExContentValueFromDBInit(
                                            "TCNMComp",
                                            oItem.roItem.raItem[i].roInsertData,
                                            true
                                        )
                                    CVB.oVB_AdaDB.update(
                                        "TPSMPos", oContent,
                                        "FTBchRefCode = '${oItem.roItem.raItem[i].roInsertData.FTBchRefCode}' AND FTPosCode = '${loActiveDevice?.roItem?.rtDvsCode}'"
                                    )
                                    CVB.tVB_PosName = oItem.roItem.raItem[i].roInsertData.FTPosName

                                }
                            }

                        }
                    }

                }, context!!).execute()

            } else if (loActiveDevice?.rtCode == "001") {
                //Check LicExpire
                C_ALTxMSG(getString(R.string.tcnlicenseexpired))
            } else {
                //NotFound
                C_ALTxMSG(getString(R.string.tcnnotfounddata) + "[" + loActiveDevice?.rtDesc + "]")
            }
        } else if (loActiveDevice?.rtCode == "800") {
            //Check LicenseNotFound
            C_ALTxMSG(getString(R.string.t35licensenotfound))
        } else {
            //NotFound
            C_ALTxMSG(getString(R.string.tcnnotfounddata) + "[" + loActiveDevice?.rtDesc + "]")
        }

        Log.d("test", "C_PRCxImportLicense: " + loActiveDevice)
    }


    /**
     * Clears and rebuilds both the label list and the popup, so repeated calls do not duplicate
     * entries. Action ids are numbered from 1 in list order, while onItemClick selects by position
     * and label.
     */
    fun C_GETxMore () {
        aoC_Menu.clear()

        //Load QuickAction
        oC_LoadMenu = CQuickAction(activity, 1)
        oC_LoadMenu.setOnActionItemClickListener(this)

        //Item List
        aoC_Menu.add(getString(R.string.t33importdata))

        //Place Item
        var i = 1
        for (tMenu in aoC_Menu) {
            val poItem = CActionItem(i, tMenu)
            oC_LoadMenu.addActionItem(poItem)
            i++
        }

    }

    /**
     * Checks the key in oet33custkey against the tVB_API2CNAdaTmp customer endpoint. The reply
     * arrives through the listener on the main thread, where requireView() throws
     * IllegalStateException if the view has been destroyed in the meantime.
     */
    fun C_PRCxCheckCusKey () {

        //Check CusKey
        val tAPI2CusKey: String =
            CVB.tVB_API2CNAdaTmp + "/Customer/RG_CstProfile?ptCstKey=" + requireView().oet33custkey.getText() + "&ptLang=1&ptStaUpdAcc=1"
        CAsyncCheckCusKey(tAPI2CusKey, object : CAsyncCheckCusKey.C33CheckCusKryListener {
            override fun onSuccess (pbSuccess: cmlCheckcuskey?) {
                Log.d("test", "onSuccess: value " + (pbSuccess?.rtCode ?: "empty"))
                if (pbSuccess != null) {
                    // Success needs a roItem and any code other than 800. Code 800 alerts that the
                    // key was not found, other failures show rtDesc, and a null reply shows
                    // nothing.
                    if (pbSuccess.roItem != null && pbSuccess.rtCode != "800") {
                        requireView().ocm33bch.isEnabled = true
                        requireView().ocm33accept.isEnabled = true
                        requireView().ocm33bch.alpha = 1f
                        requireView().ocm33accept.alpha = 1f

                        //Save API MasterCusKey New
                        CVB.tVB_API2Master = pbSuccess.roItem.rtAPIMaster
                        val tAPI2CusKey: String = pbSuccess.roItem.rtAPIMaster + "/Branch?ptCstkey=" + requireView().oet33custkey.getText() + "&ptLang=" + CVB.nVB_Language
                        // The result of this branch download is discarded; only its progress
                        // dialog is visible to the user.
                        CAsyncDownloadBch(tAPI2CusKey,
                            object : CAsyncDownloadBch.C33AsyncDownloadBch {
                                override fun onSuccess (aoRespone: cmlBchInit?) {

                                }
                            }, context!!).execute()

                        //Set tFNCstCode
                        requireView().oet33cname.setText(pbSuccess.roItem.rtCstName.toEditable())
                        requireView().oet33email.setText(pbSuccess.roItem.rtCstMail.toEditable())
                        requireView().oet33phone.setText(pbSuccess.roItem.rtCstTel.toEditable())
                        // Any exception while setting the business field leaves it blank instead
                        // of stopping the rest of this update.
                        try {
                            requireView().oet33bus.setText(pbSuccess.roItem.rtRegBusOth.toEditable())
                        } catch (oEx: Exception) {
                            requireView().oet33bus.setText("".toEditable())
                        }
                        bC_Checked = true

                        //Save CustKey
                        val tSQL: String = """
                        UPDATE TSysSetting
                        SET FTSysStaUsrValue = ?
                        ,FDLastUpdOn =  DATE()
                        WHERE FTSysCode = 'tCN_CstKey';
                 """.trimIndent()
                        CVB.oVB_AdaDB.oSqliteDB.execSQL(tSQL, arrayOf<Any?>(pbSuccess.roItem.rtCstKey))

                    } else if (pbSuccess.rtCode == "800") {
                        C_ALTxMSG(getString(R.string.tnotfoundcustkey))
                    } else {
                        //NotFound
                        C_ALTxMSG(getString(R.string.tcnnotfounddata) + "[" + pbSuccess.rtDesc + "]")
                    }
                }
            }

        }, context!!).execute()


    }

    /**
     * Builds a modal dialog with the custom title layout. setCancelable(false) means only the
     * accept button closes it, not Back or an outside tap. The header defaults to the generic
     * error title.
     */
    fun C_ALTxMSG (ptMsg: String, ptHeader: String = getString(R.string.wcnError)) {
        val loBuilder: AlertDialog.Builder = AlertDialog.Builder(context)
        val loDailog =
            LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        loDailog.findViewById<TextView>(R.id.otvTitleDialog).text = ptHeader
        loBuilder.setCustomTitle(loDailog)
        loBuilder.setMessage(ptMsg)
        loBuilder.setCancelable(false)
        loBuilder.setPositiveButton(getString(R.string.wcnAccept)) { dialog, _ -> dialog.cancel() }

        //Show Dailog
        val loDailogFinish: AlertDialog = loBuilder.create()
        loDailogFinish.show()
    }

    /**
     * A nested class, so it holds no reference to the fragment and needs only the Context for its
     * dialog and strings. The dialog is shown in onPreExecute, then the request and parse run on a
     * worker thread, then the listener and dismissal run on the main thread.
     */
    class CAsyncCheckCusKey constructor(
        val ptUrl: String,
        var listener: C33CheckCusKryListener,
        var poCon: Context
    ) :
        AsyncTask<Void, String, Void?>() {
        var oC_DialogProgress: CDlgProgress? = null
        var oRes: cmlCheckcuskey? = null
        var oContext: Context = poCon
        override fun onPreExecute () {
            super.onPreExecute()
            oC_DialogProgress = CDlgProgress(oContext)
            oC_DialogProgress!!.settTitle(oContext.getString(R.string.t33check))
            oC_DialogProgress!!.settMessage(oContext.getString(R.string.t33checkcuskey))
            oC_DialogProgress!!.setnC_Max(100)
            oC_DialogProgress!!.C_SETxIndeterminate(false)
            oC_DialogProgress!!.setCancelable(false)
            oC_DialogProgress!!.show()
        }

        /**
         * Progress steps are fixed at 25, 50, 75 and 100 and mark stages of the work, not bytes
         * read. serializeNulls only affects output, so parsing here behaves like plain Gson.
         */
        override fun doInBackground (vararg params: Void?): Void? {

            //Http Response
            val oConn = CHttpConnection()
            val tJson = oConn.C_CALtGETJsonFromUrlHttps(ptUrl)
            publishProgress("25")
            val oBuilder = GsonBuilder()
                .serializeNulls()
                .create()
            publishProgress("50")
            val oCusKey: cmlCheckcuskey? = oBuilder.fromJson(tJson, cmlCheckcuskey::class.java)
            publishProgress("75")
            oRes = oCusKey
            publishProgress("100")
            return null
        }

        override fun onProgressUpdate (vararg values: String?) {
            super.onProgressUpdate(*values)
            // Each publishProgress call sends a single string. It is read from values[0] and
            // parsed to Int.
            oC_DialogProgress!!.setnC_ProgressVal(values[0]!!.toInt())
        }

        override fun onPostExecute (result: Void?) {
            super.onPostExecute(result)
            // The listener runs before dismissal. Any dialog it opens appears while the progress
            // dialog is still up, and an exception thrown in the listener skips the dismiss.
            listener.onSuccess(oRes)
            oC_DialogProgress!!.dismiss()
        }

        interface C33CheckCusKryListener {
            fun onSuccess (pbSuccess: cmlCheckcuskey?)

        }
    }

    /**
     * Same stages as CAsyncCheckCusKey, but it parses the branch list into cmlBchInit and uses the
     * branch message in its dialog.
     */
    class CAsyncDownloadBch constructor(
        val ptUrl: String,
        val listener: C33AsyncDownloadBch,
        val poCon: Context
    ) :
        AsyncTask<Void, String, Void?>() {
        var oC_DialogProgress: CDlgProgress? = null
        var oContext: Context = poCon
        var oRes: cmlBchInit? = null
        override fun onPreExecute () {
            super.onPreExecute()
            oC_DialogProgress = CDlgProgress(oContext)
            oC_DialogProgress!!.settTitle(oContext.getString(R.string.t33check))
            oC_DialogProgress!!.settMessage(oContext.getString(R.string.tbchtitle))
            oC_DialogProgress!!.setnC_Max(100)
            oC_DialogProgress!!.C_SETxIndeterminate(false)
            oC_DialogProgress!!.setCancelable(false)
            oC_DialogProgress!!.show()
        }

        override fun doInBackground (vararg params: Void?): Void? {

            //Http Response
            val oConn = CHttpConnection()
            val tJson = oConn.C_CALtGETJsonFromUrlHttps(ptUrl)
            publishProgress("25")
            val oBuilder = GsonBuilder()
                .serializeNulls()
                .create()
            publishProgress("50")
            val oCusKey: cmlBchInit? = oBuilder.fromJson(tJson, cmlBchInit::class.java)
            publishProgress("75")
            oRes = oCusKey
            publishProgress("100")
            return null
        }

        override fun onProgressUpdate (vararg values: String?) {
            super.onProgressUpdate(*values)
            oC_DialogProgress!!.setnC_ProgressVal(values[0]!!.toInt())
        }

        override fun onPostExecute (result: Void?) {
            super.onPostExecute(result)
            listener.onSuccess(oRes)
            oC_DialogProgress!!.dismiss()
        }

        interface C33AsyncDownloadBch {
            fun onSuccess (aoRespone: cmlBchInit?)
        }
    }

    /**
     * Online activation. It posts the customer key, the upper-cased ANDROID_ID and tC_BchCode as
     * JSON to the tVB_API2CNAdaTmp licence endpoint. The reply then goes through the same date
     * test, settings writes and DB-init flow as C_PRCxImportLicense.
     */
    @SuppressLint("HardwareIds")
    private fun C_PRCxActiveDevice () {
        //ActiveDevice
        val tURL = CVB.tVB_API2CNAdaTmp + "/License/RG_ActivateDevide"
        val loSendActive = cmlSendActiveDevice()

        //Send License
        loSendActive.ptCstKey = requireView().oet33custkey.getText().toString()
        loSendActive.ptUUID =
            Settings.Secure.getString(activity?.contentResolver, Settings.Secure.ANDROID_ID).uppercase(
                Locale.getDefault()
            )
        loSendActive.pnUUIDSeq = ""
        loSendActive.ptModeDevice = "0002"
        loSendActive.ptModeType = "1"
        loSendActive.ptCbrRefBch = tC_BchCode
        // Serialised with default Gson, so any field of the request left null is omitted from the
        // JSON.
        val tItem = Gson().toJson(loSendActive)

        //Item
        CAsyncActiveDevice(tURL, tItem, object : CAsyncActiveDevice.C33ActiveDeviceListener {
            override fun onFinish (poItem: cmlActiveDevice?) {
                if (poItem?.roItem != null) {
                    val oBegin: String = CSP().C_GETtDateNowToString("yyyy-MM-dd")
                    val oStart: String = CSP.C_GETtStringToDateString(
                        poItem.roItem.rdLicStart,
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "yyyy-MM-dd"
                    )
                    val oEnd: String = CSP.C_GETtStringToDateString(
                        poItem.roItem.rdLicFinish,
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "yyyy-MM-dd"
                    )
                    // Same inclusive text comparison of yyyy-MM-dd strings as in the import path.
                    if (oBegin in oStart..oEnd) {
                        //ExecuteSQL
                        //Save LicensePos
                        var tSQL: String = """
                    UPDATE TSysSetting
                    SET FTSysStaUsrValue = ?
                    ,FDLastUpdOn = DATE()
                    WHERE FTSysCode = 'tCN_LicensePos'
                """.trimIndent()
                        CVB.oVB_AdaDB.oSqliteDB.execSQL(tSQL, arrayOf<Any?>(poItem.roItem.rtLicensePos))

                        //SaveLicExpire
                        var tValue: String = """$oStart;$oEnd"""
                        tValue = CEncrypt("1").C_PWDtASE128Encrypt(tValue)
                        tSQL = """
                     UPDATE TSysSetting
                     SET FTSysStaUsrValue = '$tValue'
                     ,FDLastUpdOn = DATE()
                     WHERE FTSysCode = 'tCN_LicExpire'
                """.trimIndent()
                        CVB.oVB_AdaDB.oSqliteDB.execSQL(tSQL)

                        //SavePosNO
                        tSQL = """
                     UPDATE TSysSetting
                     SET FTSysStaUsrValue = ?
                     ,FDLastUpdOn = DATE()
                     WHERE FTSysCode = 'tPS_PosNo'
                """.trimIndent()
                        CVB.oVB_AdaDB.oSqliteDB.execSQL(tSQL, arrayOf<Any?>(poItem.roItem.rtPosCode))

                        //Save Bch
                        tSQL = """
                     UPDATE TSysSetting
                     SET FTSysStaUsrValue = ?
                     ,FDLastUpdOn = DATE()
                     WHERE FTSysCode = 'tPS_BchCode'
                """.trimIndent()
                        CVB.oVB_AdaDB.oSqliteDB.execSQL(tSQL, arrayOf<Any?>(poItem.roItem.rtBchCode))
                        CVB.tVB_BchCode = poItem.roItem.rtBchCode

                        //Save API Master
                        tSQL = """
                    UPDATE TSysConfig 
                    SET FTSysStaUsrValue = ?
                    ,FDLastUpdOn = DATE()
                    WHERE FTSysCode = 'tCN_API2PSMaster'
                """.trimIndent()
                        CVB.oVB_AdaDB.oSqliteDB.execSQL(tSQL, arrayOf<Any?>(poItem.roItem.rtAPIMaster))
                        CVB.tVB_API2Master = poItem.roItem.rtAPIMaster

                        //DB Init
                        val tAPI2CusKey: String = CVB.tVB_API2Master + "/Company/AgencyByCst?ptCstKey=" + requireView().oet33custkey.getText() + "&ptBchCode=" + CVB.tVB_BchCode
                        // execute runs onPreExecute synchronously on the calling thread. This
                        // task's dialog therefore appears before the activation task dismisses its
                        // own.
                        CAsyncDBInit(tAPI2CusKey, object : CAsyncDBInit.C33DBInitListener {
                            override fun onFinish (oItem: cmlDBInit?) {
                                if (oItem != null) {
                                    //Update Agn Name
                                    tSQL = """
                    UPDATE TCNMComp 
                    SET FTAgnCode = ?
                    ,FTAgnName = ?
                    """.trimIndent()
                                    CVB.oVB_AdaDB.oSqliteDB.execSQL(tSQL, arrayOf<Any?>(oItem.roItem.rtAgnCode, oItem.roItem.rtAgnName))

                                    //Get Other
                                    for (i in oItem.roItem.raItem.indices) {
                                        if (oItem.roItem.raItem[i].rtTable == "TCNMComp") {
                                            val oContent: ContentValues =
                                                CVB.CREATExContentValueFromDBInit(
                                                    "TCNMComp",
                                                    oItem.roItem.raItem[i].roInsertData,
                                                    true
                                                )
                                            CVB.oVB_AdaDB.update(
                                                "TCNMComp", oContent,
                                                "FTCmpRefCode = '${oItem.roItem.raItem[i].roInsertData.FTCmpRefCode}'"
                                            )
                                        }
                                    }

                                    //Get Branch Name
                                    for (i in oItem.roItem.raItem.indices) {
                                        if (oItem.roItem.raItem[i].rtTable == "TCNMBranch") {
                                            val oContent: ContentValues =
                                                CVB.CREATExContentValueFromDBInit(
                                                    "TCNMBranch",
                                                    oItem.roItem.raItem[i].roInsertData,
                                                    true
                                                )
                                            CVB.oVB_AdaDB.update(
                                                "TCNMBranch", oContent,
                                                "FTBchRefCode = '${oItem.roItem.raItem[i].roInsertData.FTBchRefCode}'"
                                            )
                                        }
                                    }

                                    //Get Branch L
                                    for (i in oItem.roItem.raItem.indices) {
                                        if (oItem.roItem.raItem[i].rtTable == "TCNMBranch_L") {
                                            val oContent: ContentValues =
                                                CVB.CREATExContentValueFromDBInit(
                                                    "TCNMBranch",
                                                    oItem.roItem.raItem[i].roInsertData,
                                                    true
                                                )
                                            CVB.oVB_AdaDB.update(
                                                "TCNMBranch_L", oContent,
                                                "FTBchRefCode = '${oItem.roItem.raItem[i].roInsertData.FTBchRefCode}' AND FNLngID = '${CVB.nVB_Language}'"
                                            )
                                        }
                                    }

                                    //Get PosName
                                    for (i in oItem.roItem.raItem.indices) {
                                        if (oItem.roItem.raItem[i].rtTable == "TPSMPos") {

                                            val oContent: ContentValues =
                                                CVB.CREATExContentValueFromDBInit(
                                                    "TCNMComp",
                                                    oItem.roItem.raItem[i].roInsertData,
                                                    true
                                                )
                                            CVB.oVB_AdaDB.update(
                                                "TPSMPos", oContent,
                                                "FTBchRefCode = '${oItem.roItem.raItem[i].roInsertData.FTBchRefCode}' AND FTPosCode = '${poItem?.roItem?.rtDvsCode}'"
                                            )
                                            CVB.tVB_PosName = oItem.roItem.raItem[i].roInsertData.FTPosName

                                        }
                                    }

                                }
                            }

                        }, context!!).execute()

                    } else if (poItem?.rtCode == "001") {
                        //Check LicExpire
                        C_ALTxMSG(getString(R.string.tcnlicenseexpired))
                    } else {
                        //NotFound
                        C_ALTxMSG(getString(R.string.tcnnotfounddata) + "[" + poItem?.rtDesc + "]")
                    }
                } else if (poItem?.rtCode == "800") {
                    //Check LicenseNotFound
                    C_ALTxMSG(getString(R.string.t35licensenotfound))
                } else {
                    //NotFound
                    C_ALTxMSG(getString(R.string.tcnnotfounddata) + "[" + poItem?.rtDesc + "]")
                }

            }

        }, context!!).execute()


    }

    /**
     * Returns the saved customer key, or an empty string when the query yields nothing usable or
     * the stored value is 801.
     */
    private fun C_GETtCustKey (): String {
        val tSQL: String = """
            SELECT  FTSysStaUsrValue 
            FROM TSysSetting
            WHERE FTSysCode = 'tCN_CstKey'
        """.trimIndent()
        val tReturn: String = C_GETtGetSingleValue(tSQL)

        //Return
        return if (tReturn == "801") {
            ""
        } else {
            tReturn
        }
    }

    @SuppressLint("Recycle")
    private fun C_GETtGetSingleValue (ptQuery: String): String {
        var tResult = ""
        val loObject: Cursor? = CVB.oVB_AdaDB.get(ptQuery)
        val loSignal = CountDownLatch(1)
        try {
            loObject!!.moveToFirst()
            tResult = loObject.getString(0)
            //Send Notify
            loSignal.countDown();
        } catch (oEx: Exception) {
            tResult = ""
            Log.d("test", "C_GETxgGetSingleValue: " + oEx + " ")
            //Send Notify
            loSignal.countDown();
        }
        loSignal.await()
        return tResult
    }

    /**
     * Ends a tap window. It cancels any timer, clears focus from the three labels and resets the
     * counter, so the next tap opens a fresh window.
     */
    private fun C_SETxClearTimerController () {
        oC_Timer?.cancel()
        requireView().otv33bustype.clearFocus()
        requireView().otv33email.clearFocus()
        requireView().otv33phone.clearFocus()
        oC_Timer = null
        nC_CounterClickMode = 0
    }

    /**
     * Posts the string as an event on CBusProvider's shared instance. What happens next depends on
     * its subscribers.
     */
    private fun C_SETxOpenPinCode (ptMode: String) {
        CBusProvider.getInstance().post(ptMode)
    }

    /**
     * The first tap (counter 0) starts a single two-second timer, and every tap, including that
     * first one, increments the counter. Seven taps within the window give 7 and switch the mode,
     * while six give 6 and only reset. The timer keeps the mode of the tap that started it, so
     * mixing labels in one burst applies the first label's mode.
     */
    private fun C_SETxStartTimerController (ptMode: String) {
        if (nC_CounterClickMode == 0) {
            // Interval equals duration; all the work happens in onFinish.
            oC_Timer = object : CountDownTimer(2000, 2000) {
                override fun onTick (millisUntilFinished: Long) {
                }

                override fun onFinish () {
                    if (nC_CounterClickMode >= 7) {
                        Log.d("Mode", "" + ptMode)
                        when (ptMode) {
                            "Lead" -> {
                                CVB.tVB_RegisMode = "Lead"
                                C_SETxOpenPinCode("ChangeModeLead2")

                            }
                            "Dev" -> {
                                CVB.tVB_RegisMode = "Dev"
                                C_SETxOpenPinCode("ChangeModeDev2")

                            }
                            "Prod" -> {
                                CVB.tVB_RegisMode = "Prod"
                                C_SETxOpenPinCode("ChangeModeProd2.")

                            }
                        }
                        //Header
                        requireView().otvCNHead.text =
                            context!!.getText(R.string.t33registered).toString() + "(" + CVB.tVB_RegisMode + ")"
                    }
                    // The reset runs whether or not the mode changed.
                    C_SETxClearTimerController()
                }

            }.start()
        }
        nC_CounterClickMode++

    }

    private fun C_SETxChangeMode (ptMode: String) {
        C_SETxStartTimerController(ptMode)
    }


    /**
     * Downloads sync configuration from tVB_API2Master and replaces the local CTSysSyncData,
     * CTSysSyncData_L and CTSysSyncModule tables. Unlike the other tasks, it writes the database
     * itself on the worker thread and returns nothing. The listener only signals that the work has
     * ended.
     */
    class CAsyncDownloadInitData constructor(
        var listener: C33DownloadInitDataListener,
        var poCon: Context
    ) :
        AsyncTask<Void, String, Void?>() {
        var oC_DialogProgress: CDlgProgress? = null
        var oContext: Context = poCon
        override fun onPreExecute () {
            super.onPreExecute()
            oC_DialogProgress = CDlgProgress(oContext)
            oC_DialogProgress!!.settTitle(oContext.getString(R.string.t05Download))
            oC_DialogProgress!!.settMessage(oContext.getString(R.string.t33initdata))
            oC_DialogProgress!!.setnC_Max(100)
            oC_DialogProgress!!.C_SETxIndeterminate(false)
            oC_DialogProgress!!.setCancelable(false)
            oC_DialogProgress!!.show()
        }

        override fun doInBackground (vararg params: Void?): Void? {
            val loADB = CVB.oVB_AdaDB
            val ptURL: String =
                CVB.tVB_API2Master + "/DataSystem/SysSyncData/Download"


            try {
                val tContent: String = CHttpConnection().C_CALtGETJsonFromUrlHttps(ptURL)
                if (tContent.isNotEmpty() || tContent != "") {
                    // Expects roItem to hold the arrays raSyncData, raSyncDataLng and
                    // raSyncModule. A missing key or malformed text throws JSONException, which
                    // the catch below logs.
                    val jsonObject = JSONObject(tContent).getJSONObject("roItem")
                    val jsonSyncData = jsonObject.getJSONArray("raSyncData")
                    val jsonSyncLng = jsonObject.getJSONArray("raSyncDataLng")
                    val jsonSyncModule = jsonObject.getJSONArray("raSyncModule")
                    val loSyncData: MutableList<JSONObject> = java.util.ArrayList()
                    val loSyncLng: MutableList<JSONObject> = java.util.ArrayList()
                    val loSyncModule: MutableList<JSONObject> = java.util.ArrayList()
                    var loItem: JSONObject

                    for (i in 0 until jsonSyncData.length()) {
                        loItem = jsonSyncData.getJSONObject(i)
                        loSyncData.add(loItem)
                    }

                    for (i in 0 until jsonSyncLng.length()) {
                        loItem = jsonSyncLng.getJSONObject(i)
                        loSyncLng.add(loItem)
                    }

                    for (i in 0 until jsonSyncModule.length()) {
                        loItem = jsonSyncModule.getJSONObject(i)
                        loSyncModule.add(loItem)
                    }

                    //Insert To Table
                    val oSyncData: CTSysSyncData = CTSysSyncData()
                    // A table is cleared only when its downloaded list has entries, so an empty
                    // array keeps the existing rows. An exception after deleteAll leaves that
                    // table with only the rows inserted before the failure.
                    if (loSyncData.isNotEmpty()) {
                        loADB.deleteAll(CTSysSyncData::class.java)

                        // One model object is reused, with its fields overwritten for each row
                        // before insert.
                        for (loItem in loSyncData) {
                            oSyncData.FNSynSeqNo = loItem.getInt("rnSynSeqNo")
                            oSyncData.FTSynGroup = loItem.getString("rtSynGroup")
                            oSyncData.FTSynTable = loItem.getString("rtSynTable")
                            oSyncData.FTSynTable_L = loItem.getString("rtSynTable_L")
                            oSyncData.FTSynType = loItem.getString("rtSynType")
                            oSyncData.FDSynLast = loItem.getString("rdSynLast")
                            oSyncData.FNSynSchedule = loItem.getInt("rnSynSchedule")
                            oSyncData.FTSynStaUse = loItem.getString("rtSynStaUse")
                            oSyncData.FTSynUriDwn = loItem.getString("rtSynUriDwn")
                            oSyncData.FTSynUriUld = loItem.getString("rtSynUriUld")
                            loADB.insert(CTSysSyncData::class.java, oSyncData)
                        }
                    }


                    //Insert To Table SyncData L
                    val oSyncDataL: CTSysSyncData_L = CTSysSyncData_L()
                    if (loSyncLng.isNotEmpty()) {
                        loADB.deleteAll(CTSysSyncData_L::class.java)

                        for (loItem in loSyncLng) {
                            oSyncDataL.FNSynSeqNo = loItem.getInt("rnSynSeqNo")
                            oSyncDataL.FNLngID = loItem.getInt("rnLngID")
                            oSyncDataL.FTSynName = loItem.getString("rtSynName")
                            oSyncDataL.FTSysRmk = loItem.getString("rtSynRmk")
                            loADB.insert(CTSysSyncData_L::class.java, oSyncDataL)
                        }
                    }

                    //Insert To Table SyncModule
                    val oSyncModule: CTSysSyncModule = CTSysSyncModule()
                    if (loSyncModule.isNotEmpty()) {
                        loADB.deleteAll(CTSysSyncModule::class.java)

                        for (loItem in loSyncModule) {
                            oSyncModule.FNSynSeqNo = loItem.getInt("rnSynSeqNo")
                            oSyncModule.FTAppCode = loItem.getString("rtAppCode")
                            loADB.insert(CTSysSyncModule::class.java, oSyncModule)
                        }
                    }
                }
            } catch (oEx: Exception) {
                // Failures are only logged. onPostExecute still calls the listener, which receives
                // no indication of success or failure.
                Log.d("Failed", "C_SETxApi: $oEx")
            }
            return null
        }

        override fun onProgressUpdate (vararg values: String?) {
            super.onProgressUpdate(*values)
            oC_DialogProgress!!.setnC_ProgressVal(values[0]!!.toInt())
        }

        override fun onPostExecute (result: Void?) {
            super.onPostExecute(result)
            listener.onFinish()
            oC_DialogProgress!!.dismiss()
        }

        interface C33DownloadInitDataListener {
            fun onFinish ()
        }
    }

    /**
     * Same stages as the other tasks, but it POSTs ptJson through C_CALtPostJsonFromUrlHttps and
     * parses the reply into cmlActiveDevice.
     */
    class CAsyncActiveDevice constructor(
        val ptUrl: String,
        val ptJson: String,
        var listener: C33ActiveDeviceListener,
        var poCon: Context
    ) :
        AsyncTask<Void, String, Void?>() {
        var oC_DialogProgress: CDlgProgress? = null
        var oContext: Context = poCon
        var oRes: cmlActiveDevice? = null
        override fun onPreExecute () {
            super.onPreExecute()
            oC_DialogProgress = CDlgProgress(oContext)
            oC_DialogProgress!!.settTitle(oContext.getString(R.string.t33check))
            oC_DialogProgress!!.settMessage(oContext.getString(R.string.t33activedevice))
            oC_DialogProgress!!.setnC_Max(100)
            oC_DialogProgress!!.C_SETxIndeterminate(false)
            oC_DialogProgress!!.setCancelable(false)
            oC_DialogProgress!!.show()
        }

        override fun doInBackground (vararg params: Void?): Void? {

            //Http Response
            val oConn = CHttpConnection()
            val tJson = oConn.C_CALtPostJsonFromUrlHttps(ptUrl, ptJson)
            publishProgress("25")
            val oBuilder = GsonBuilder()
                .serializeNulls()
                .create()
            publishProgress("50")
            val oItem: cmlActiveDevice? = oBuilder.fromJson(tJson, cmlActiveDevice::class.java)
            publishProgress("75")
            oRes = oItem
            publishProgress("100")
            return null
        }

        override fun onProgressUpdate (vararg values: String?) {
            super.onProgressUpdate(*values)
            oC_DialogProgress!!.setnC_ProgressVal(values[0]!!.toInt())
        }

        override fun onPostExecute (result: Void?) {
            super.onPostExecute(result)
            listener.onFinish(oRes)
            oC_DialogProgress!!.dismiss()
        }

        interface C33ActiveDeviceListener {
            fun onFinish (poItem: cmlActiveDevice?)
        }
    }

    /**
     * GETs the agency data URL and parses it into cmlDBInit. Both activation paths start it from
     * inside their own listener, after the settings writes.
     */
    class CAsyncDBInit constructor(
        val ptUrl: String,
        var listener: C33DBInitListener,
        var poCon: Context
    ) :
        AsyncTask<Void, String, Void?>() {
        var oC_DialogProgress: CDlgProgress? = null
        var oContext: Context = poCon
        var oRes: cmlDBInit? = null
        override fun onPreExecute () {
            super.onPreExecute()
            oC_DialogProgress = CDlgProgress(oContext)
            oC_DialogProgress!!.settTitle(oContext.getString(R.string.t33check))
            oC_DialogProgress!!.settMessage(oContext.getString(R.string.t33dbinit))
            oC_DialogProgress!!.setnC_Max(100)
            oC_DialogProgress!!.C_SETxIndeterminate(false)
            oC_DialogProgress!!.setCancelable(false)
            oC_DialogProgress!!.show()
        }

        override fun doInBackground (vararg params: Void?): Void? {

            //Http Response
            val oConn = CHttpConnection()
            val tJson = oConn.C_CALtGETJsonFromUrlHttps(ptUrl)
            publishProgress("25")
            val oBuilder = GsonBuilder()
                .serializeNulls()
                .create()
            publishProgress("50")
            val oItem: cmlDBInit? = oBuilder.fromJson(tJson, cmlDBInit::class.java)
            publishProgress("75")
            oRes = oItem
            publishProgress("100")
            return null
        }

        override fun onProgressUpdate (vararg values: String?) {
            super.onProgressUpdate(*values)
            oC_DialogProgress!!.setnC_ProgressVal(values[0]!!.toInt())
        }

        override fun onPostExecute (result: Void?) {
            super.onPostExecute(result)
            listener.onFinish(oRes)
            oC_DialogProgress!!.dismiss()
        }

        interface C33DBInitListener {
            fun onFinish (oItem: cmlDBInit?)
        }
    }

    /**
     * A member extension, so it can only be used inside this class. It wraps a String in a new
     * Editable for setText.
     */
    fun String.toEditable(): Editable =  Editable.Factory.getInstance().newEditable(this)

}
