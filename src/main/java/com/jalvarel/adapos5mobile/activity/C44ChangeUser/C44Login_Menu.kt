/*
 * Builds the login menu screen and loads the current user, language and warehouse settings into
 * the shared CVB fields that the rest of the app reads. onCreate saves a copy of the CVB user
 * fields. onViewCreated then builds the interface according to the login case, and in SWITCH mode
 * the back callback restores that copy. Building the interface reads the sign types from the local
 * database to set up the buttons, fills the language spinner and resolves the warehouse stock
 * flags. A selection in the spinner applies the locale, which can relaunch the activity, and then
 * loads the user of the latest shift into CVB and the header views. The version helpers compare a
 * version from the server with the built-in one and show an alert that ends the process.
 */
package com.jalvarel.adapos5mobile.activity.C44ChangeUser

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C01AppMain
import com.jalvarel.adapos5mobile.activity.C23LoginSetting
import com.jalvarel.adapos5mobile.controller.cstdisplay.CCustomerDisplay
import com.jalvarel.adapos5mobile.controller.startapp.C01SplashScreen
import com.jalvarel.adapos5mobile.controller.startapp.CPrepareData
import com.jalvarel.adapos5mobile.model.CReqHeader
import com.jalvarel.adapos5mobile.model.CTCNMAppModule
import com.jalvarel.adapos5mobile.model.CTSysLanguage
import com.jalvarel.adapos5mobile.model.CmlCheckWahStaChkStk
import com.jalvarel.adapos5mobile.model.CmlSelect_UN
import com.jalvarel.adapos5mobile.model.cmlselectlastuser
import com.jalvarel.adapos5mobile.utilities.CBusProvider
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB

import kotlinx.android.synthetic.main.w43authorized.*

import java.util.Locale

import kotlin.system.exitProcess

import org.json.JSONObject

/**
 * Fragment that acts as its own click listener, so one onClick handles the password, select-user
 * and settings buttons.
 */
class C44Login_Menu : Fragment, View.OnClickListener {

    //region Object
    val oFragmentManager = fragmentManager
    val oC44Login_Pwd = C44Login_Pwd()
    /**
     * Filled by C_GETxSignType with the TCNMAppModule rows whose app code is 'PS'.
     */
    var aoC_AppModule = ArrayList<CTCNMAppModule>()
    /**
     * Filled by C_LLNxListLanguage. Its order sets the spinner positions.
     */
    var aoC_Lng = ArrayList<CTSysLanguage>()
    /**
     * Read once when the fragment is constructed, so the fragment keeps whatever CVB.oVB_AdaDB
     * held at that moment.
     */
    val oC_AdaDB = CVB.oVB_AdaDB
    var oCSP = CSP()
    /**
     * Name of the user from the newest shift row. It stays empty until C_GETxLastUser finds a row.
     */
    var tC_LastUser = ""
    /**
     * Set to true only in the SWITCH case. The back callback acts only while it is true and clears
     * it after one use.
     */
    var bC_Back = false
    /**
     * The no-argument constructor leaves this as LOGIN, so a fragment created without a case
     * behaves as a plain login.
     */
    var oC_LoginCase = CLoginCase.LOGIN
    /**
     * True in the SWITCH and CHANGE cases. C_SETxInterface then hides the settings button.
     */
    var bC_HideSetting = false
    //endregion

    //region Global

    var tC_AppVersion = ""

    /**
     * Copy of the CVB user name taken in onCreate, before the language listener can overwrite CVB.
     * Restored on back in SWITCH mode.
     */
    var tC_SaveUserName = ""
    var tC_SaveUserCode = ""
    var tC_SaveUseLogin = ""

    //endregion
    constructor()

    /**
     * Chooses which parts of the interface onViewCreated sets up.
     */
    constructor(oC_LoginCase: CLoginCase) : this() {
        this.oC_LoginCase = oC_LoginCase
    }

    //region FeatureForFragment.

    enum class CLoginCase() {
        /**
         * Full setup: language spinner, settings button, and a back callback that does nothing.
         */
        LOGIN,
        /**
         * Hides the language spinner and settings. Back restores the saved user.
         */
        SWITCH,
        /**
         * Hides the language spinner and settings, and registers no back callback, so the default
         * back handling stays in place.
         */
        CHANGE
    }

    //endregion

    //region BasicFragment.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These three copies must be taken before C_GETxLastUser can replace the CVB user fields.
        tC_SaveUserName = CVB.tVB_UsrName
        tC_SaveUseLogin = CVB.tVB_UsrLogin
        tC_SaveUserCode = CVB.tVB_UsrCode
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.w43authorized, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // The customer display is set up only when the shared flag allows it. Any exception is
            // only printed, so the login screen still appears.
            if (CVB.bVB_AlwShwCstScreen) {
                C01SplashScreen.oC_CstDisplay = CCustomerDisplay(context!!)
                C01SplashScreen.oC_CstDisplay?.C_SHWxSaleDisplay()
                C01SplashScreen.oC_CstDisplay?.C_SHWxAdsDisplay("", "2")
            }
        } catch (e : Exception){
            e.printStackTrace()
        }

        // The back icon pops the back stack in every login case, without restoring the saved user.
        oiv44Back.setOnClickListener {
            fragmentManager!!.popBackStack()
        }

        // The interface is built only on a fresh creation. When the view is restored with a saved
        // state, no button listeners or spinner are set up here.
        when (savedInstanceState) {
            null -> {
                when (oC_LoginCase) {
                    CLoginCase.LOGIN -> {
                        C_SETxInterface()
                        C_SETxCallBack()
                    }
                    CLoginCase.SWITCH -> {
                        osn01language.visibility = View.GONE
                        bC_Back = true
                        bC_HideSetting = true
                        C_SETxInterface()
                        C_SETxCallBack()
                    }
                    CLoginCase.CHANGE -> {
                        osn01language.visibility = View.GONE
                        bC_HideSetting = true
                        C_SETxInterface()
                    }
                }
            }
        }
    }

    //endregion

    //region Motion
    private fun C_SETxInterface() {

        //Check SineType
        C_GETxSignType()
        //List Language
        C_LLNxListLanguage()
        //Check check stock
        C_CHKxWahStaChkStk()
        // These listeners are set whatever the sign types were, so the buttons respond even when
        // no module row matched.
        ocm01login_pwd.setOnClickListener(this)
        ocm01selectuser.setOnClickListener(this)
        oib01setting.setOnClickListener(this)

        // Runs a user query with fixed agency and branch values and writes only the number of rows
        // to the debug log.
        Log.d("test", "C_SETxInterface: "+oC_AdaDB.getAll(CmlSelect_UN::class.java, "SELECT DISTINCT USR.FTUsrCode , USL.FTUsrLogin, USRL.FTUsrName as UserName ,IFNULL(USR.FTDptCode,'') AS FTDptCode ,USG.FTShpCode AS FTShpCode,USG.FTMerCode AS FTMerCode\nFROM TCNMUser USR\nLEFT JOIN TCNMUser_L USRL ON USRL.FTUsrCode = USR.FTUsrCode\nAND USRL.FNLngID = 1 INNER JOIN TCNMUsrLogin USL ON USL.FTUsrCode = USR.FTUsrCode  AND USL.FTUsrStaActive != '2' AND USL.FTUsrLogType = '2'\nINNER JOIN TCNTUsrGroup USG ON USG.FTUsrCode = USR.FTUsrCode AND (IFNULL(USG.FTAgnCode, '') = '' OR (IFNULL(USG.FTAgnCode, '') = '00238')\n   AND (IFNULL(USG.FTBchCode, '') = '') OR (IFNULL(USG.FTBchCode, '') = '00247' AND IFNULL(USG.FTAgnCode, '') = '00238'))\nWHERE DATETIME('now','localtime') BETWEEN DATETIME(USL.FDUsrPwdStart) AND DATETIME(USL.FDUsrPwdExpired) \nORDER BY USR.FTUsrCode, USL.FDUsrPwdStart DESC").size)

        //Get & Set lastuser , User
        if (CVB.tVB_UsrCode != "" && CVB.tVB_UsrName != "") {
            // Shows an already logged-in user only when both the code and the name are set.
            otv01lastuser.text = CVB.tVB_UsrLogin
            otv01shownameuserl.text = CVB.tVB_UsrName
            // The image path comes from the user code. For example, code "001" gives
            // "/VendorSoft/VendorImage/User/001.png".
            val tLocalPath = "/VendorSoft/VendorImage/User/" + CVB.tVB_UsrCode + ".png"
            oCSP.C_SETxUserImage(context, this.oiv01user, tLocalPath)
        }

        // Settings stays visible only in the LOGIN case.
        if (bC_HideSetting) {
            oib01setting.visibility = View.GONE
        }

        // The same literal is hard-coded in C_SetVersion. The label reads "V. 5.21005.4.133202".
        tC_AppVersion = "5.21005.4.133202"
        otv01appversion.text = "V. " + tC_AppVersion
    }

    private fun C_SETxCallBack() {
        // Created enabled, so every back press reaches this handler instead of the default
        // behaviour while the fragment is active.
        val oC_BackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // When bC_Back is false, the press is consumed and nothing happens. In the LOGIN
                // case, back therefore does nothing on this screen.
                when (bC_Back) {
                    true -> {
                        // Puts back the user fields saved in onCreate and marks that a new bill
                        // should start.
                        CVB.tVB_UsrName = tC_SaveUserName
                        CVB.tVB_UsrLogin = tC_SaveUseLogin
                        CVB.tVB_UsrCode = tC_SaveUserCode
                        CVB.bVB_NewBill = true
                        // Cleared before popping, so a second back press has no effect.
                        bC_Back = false
                        fragmentManager!!.popBackStack()
                    }
                    else -> {}
                }
            }
        }
        // Registered with this fragment as the lifecycle owner, so the dispatcher drops the
        // callback when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, oC_BackPressedCallback)
    }

    //endregion

    //region Event
    override fun onClick(poView: View) {
        // The case is chosen by matching the clicked view's id against the synthetic view ids.
        when (poView.id) {
            ocm01login_pwd.id -> {
                CLog.C_WRIxLog(javaClass, 1, "onClick click ocm01login_pwd")
                // Replaces the content without adding to the back stack, so back does not return
                // to this menu. A fresh C44Login_Pwd is created here, not the field.
                val fragment = C44Login_Pwd()
                val transaction = fragmentManager!!.beginTransaction()
                transaction.replace(R.id.ofl01Content, fragment)
                transaction.commit()
            }
            ocm01selectuser.id -> {
                CLog.C_WRIxLog(javaClass, 1, "onClick click ocm01selectuser")
                // Only posts the string event "SelectUser". The screen change is left to whatever
                // subscribes on the bus.
                CBusProvider.getInstance().post("SelectUser")
            }
            oib01setting.id -> {
                CLog.C_WRIxLog(javaClass, 1, "onClick click oib01setting")
                // The flag "2" is passed to C23LoginSetting.newInstance.
                val nFlag = "2"
                val fragment = C23LoginSetting().newInstance(nFlag)
                val transaction = fragmentManager!!.beginTransaction()
                transaction.replace(R.id.ofl01Content, fragment)
                // Added to the back stack, so back from settings returns to this menu.
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }
    }

    //endregion

    //region Method
    fun C_GETxSignType() {
        // Reads the 'PS' module rows in sequence order and applies each sign type to the buttons.
        // Type "2" labels the password button and type "4" labels the select-user button. Types
        // "1" and "3" change nothing. Any error is logged, not rethrown.
        try {
            var nFlag = 0
            aoC_AppModule = oC_AdaDB.getAll(CTCNMAppModule::class.java, "SELECT * FROM TCNMAppModule WHERE FTAppCode ='PS' ORDER BY FNAppSeqNo") as ArrayList<CTCNMAppModule>
            for (oCTCNMAppModule in aoC_AppModule) {
                // nFlag always equals the loop position, so this reads the same row as
                // oCTCNMAppModule.
                when (aoC_AppModule[nFlag].FTAppSignType) {
                    "1" -> {
                        //input Auto
                    }
                    "2" -> {
                        //input Pwd
                        ocm01login_pwd.setText(R.string.t01login_pwd)
                        ocm01login_pwd.setOnClickListener(this)
                    }
                    "3" -> {
                    }
                    "4" -> {
                        //input User (Master)
                        ocm01selectuser.setText(R.string.t01select_user)
                        ocm01selectuser.setOnClickListener(this)
                    }
                    else -> {
                        Log.d("test", "NO DATA")
                    }
                }

                //--Hide button SelectUser--//
                when (++nFlag) {
                    1 -> //hide
                        ocm01selectuser.visibility = View.INVISIBLE
                    else -> //show
                        ocm01selectuser.visibility = View.VISIBLE
                }
            }
        } catch (err : Exception){
            // Errors are logged at level 3.
            CLog.C_WRIxLog(javaClass, 3, "C_GETxSignType $err" )
            err.message?.let { Log.e("test", it) }
        }
    }

    fun C_LLNxListLanguage() {
        try {
            // Collects the language short names in query order. Position i in the spinner is
            // therefore the i-th TSysLanguage row.
            val aLang = ArrayList<String>()
            aoC_Lng = oC_AdaDB.getAll(CTSysLanguage::class.java, "SELECT * FROM TSysLanguage") as ArrayList<CTSysLanguage>

            val aLng = ArrayList<Any?>()
            val aLngID = ArrayList<Any?>()

            for (oLng in aoC_Lng) {
                aLang.add(oLng.FTLngShortName)
                aLngID.add(oLng.FNLngID)
            }

            // Uses the platform's simple spinner item layout.
            val oAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, aLang)
            osn01language.adapter = oAdapter

            // Language ids are treated as 1-based positions. For example, nVB_Language 2 selects
            // position 1.
            osn01language.setSelection(CVB.nVB_Language - 1)
            osn01language.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(poAdpter: AdapterView<*>?, poView: View?, pnPosition: Int, plLong: Long) {
                    try {
                        // Position 0 sets language 1 and position 1 sets language 2. Any other
                        // position leaves nVB_Language unchanged but still reapplies the language
                        // and reloads the user.
                        when (pnPosition) {
                            0 -> CVB.nVB_Language = 1 //TH
                            1 -> CVB.nVB_Language = 2 //EN
                        }
                        //set language
                        C_SETxLanguage()
                        //Get & Set lastuser , User
                        C_GETxLastUser()
                    }catch (e : Exception) {
                        e.message?.let { Log.e("testF", it) }
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {

                }
            }
        } catch (err: Exception) {
            CLog.C_WRIxLog(javaClass, 3, "C_LLNxListLanguage $err" )
            err.message?.let { Log.e("testF", it) }
        }
    }

    fun C_SETxLanguage() {
        //language
        val tLanguage: String = when (CVB.nVB_Language) {
            1 -> "th"
            2 -> "en"
            3 -> "ch"
            else -> "th"
        }
        // The chosen code is also kept in CVB for the locale comparison below.
        CVB.tVB_LanguageCha = tLanguage
        val nConfig = resources.configuration
        try {
            //เซ็ทภาษาเป็น ไทย อังกฤษ
            if (nConfig.locale.toString() != CVB.tVB_LanguageCha.lowercase()) {

                C_SETxLocale(context!!, CVB.tVB_LanguageCha)

                // The activity is relaunched for any language except Thai. Thai relaunches only
                // after an earlier relaunch has set the flag, so the first Thai selection only
                // changes the locale.
                if (CVB.tVB_LanguageCha != "th" || CVB.nVB_FlagChangeLanguage == 1) {
                    CVB.nVB_FlagChangeLanguage = 1
                    // The intent is taken before finish so the same intent can start the new
                    // activity. The drawer menu is rebuilt in between so the new activity uses the
                    // new locale's strings.
                    val oIntent = activity!!.intent
                    activity!!.finish()
                    C_PRCxLoadProcess()
                    C01AppMain.aoDrawer_List = CPrepareData().C_GETaDrawerMenu()
                    activity!!.startActivity(oIntent)
                    C_PRCxLoadProcess()
                }
            }
        } catch (loEx: Exception) {
            CLog.C_WRIxLog(javaClass, 3, "C_SETxLanguage $loEx")
            Log.d("Failed", "Language : ${loEx.message}")
        }
    }

    fun C_SETxLocale(poContext: Context, ptLang: String) {
        // Builds a language-only Locale with no country part.
        val oLocale = Locale(ptLang)
        val oConfiguration = resources.configuration
        // Changes the fragment's resources configuration object, then pushes it into the given
        // context's resources.
        oConfiguration.locale = oLocale
        poContext.resources.updateConfiguration(oConfiguration, poContext.resources.displayMetrics)
    }

    fun C_DIBxDisableButton() {
        // The password button starts disabled and half transparent. It is enabled only when a user
        // name is already set in CVB.
        ocm01login_pwd.isEnabled = false
        ocm01login_pwd.alpha = 0.5f
        try {
            if (CVB.tVB_UsrName != "") {
                ocm01login_pwd.isEnabled = true
                ocm01login_pwd.alpha = 1f
            }
        } catch (loEx: Exception) {
            CLog.C_WRIxLog(javaClass, 3, "C_DIBxDisableButton $loEx")
        }
    }

    fun C_PRCxLoadProcess() {
        // Opens a progress dialog on the hosting activity with the loading text. Each call creates
        // a new dialog.
        val loading = ProgressDialog(activity)
        loading.show()
        loading.setMessage(context!!.getString(R.string.t08dialogLoading))
    }

    /**
     * Finds the newest shift sign-in for the current branch and language. If no user is set yet,
     * it fills CVB with that user's name, login, shop and merchant codes and user code, then shows
     * them in this screen and the navigation header. With no shift rows it only disables the
     * password button.
     */
    fun C_GETxLastUser() {

        val oSQL = StringBuilder()
        oSQL.append("SELECT SDT.FTUsrCode ,USL.FTUsrName, SDT.FDSdtSignIn").appendLine()
        oSQL.append("FROM TPSTShiftDT SDT").appendLine()
        oSQL.append("LEFT JOIN TCNMUser_L USL ON USL.FTUsrCode = SDT.FTUsrCode").appendLine()
        // The branch code and language id are written straight into the SQL text.
        oSQL.append("WHERE SDT.FTBchCode = '${CVB.tVB_BchCode}' AND USL.FNLngID ='${CVB.nVB_Language}'").appendLine()
        // Sorting by sign-in time in descending order with LIMIT 1 leaves only the newest row.
        oSQL.append("ORDER by FDSdtSignIn DESC LIMIT 1")

        try {
            val aLastuser = oC_AdaDB.getAll(cmlselectlastuser::class.java, oSQL.toString()) as ArrayList<cmlselectlastuser>
            // An empty result means no shift is on record, so the password button is locked.
            if (aLastuser.size > 0) {

                tC_LastUser = aLastuser[0].FTUsrName

                //-- Get lastuser  when new Open && logout --//

                if (CVB.tVB_UsrName == "" || CVB.tVB_UsrCode == "") {

                    // A blank shift name keeps the current CVB name. The login text here shows
                    // whatever CVB.tVB_UsrLogin holds before the lookups below.
                    if (tC_LastUser != "") {
                        CVB.tVB_UsrName = tC_LastUser

                        otv01lastuser.text = CVB.tVB_UsrLogin
                        otv01shownameuserl.text = CVB.tVB_UsrName
                        activity?.findViewById<TextView>(R.id.otv01NavHeader)?.text = CVB.tVB_UsrName
                    }

                    if (aLastuser[0].FTUsrCode != null) {
                        //Select UsrLogin
                        try {
                            // setLength(0) clears the builder so it can be reused for the next
                            // query.
                            oSQL.setLength(0)
                            oSQL.append("SELECT FTUsrLogin From TCNMUsrLogin WHERE FTUsrCode='${aLastuser[0].FTUsrCode}' AND FTUsrLogType = '2'")
                            // Takes the first matching login row. If there is none, getString
                            // throws and is caught, which leaves CVB.tVB_UsrLogin unchanged.
                            val oCursor = oC_AdaDB.get(oSQL.toString())
                            oCursor.moveToFirst()
                            CVB.tVB_UsrLogin = oCursor.getString(oCursor.getColumnIndex("FTUsrLogin"))
                        } catch (loEx: Exception) {
                            Log.d("Failed", "LastUser : ${loEx.message}")
                        }
                        //Selcet ShpCode & MerCode
                        try {
                            oSQL.setLength(0)
                            // This filter reads CVB.tVB_AgnCode, which C_CHKxWahStaChkStk may have
                            // set just before.
                            oSQL.append("SELECT DISTINCT USR.FTUsrCode , USL.FTUsrLogin, IFNULL(USRL.FTUsrName,'') as UserName ,")
                            oSQL.append("IFNULL(USR.FTDptCode,'') AS FTDptCode,USG.FTShpCode AS FTShpCode,USG.FTMerCode AS FTMerCode").appendLine()
                            oSQL.append("FROM TCNMUser USR").appendLine()
                            oSQL.append("LEFT JOIN TCNMUser_L USRL ON USRL.FTUsrCode = USR.FTUsrCode").appendLine()
                            oSQL.append(" INNER JOIN TCNMUsrLogin USL ON USL.FTUsrCode = USR.FTUsrCode  AND USL.FTUsrStaActive != '2' AND USL.FTUsrLogType = '2'").appendLine()
                            // This filter matches the user's group with no agency or the current
                            // agency, and with no branch or the current branch of that agency.
                            oSQL.append("INNER JOIN TCNTUsrGroup USG ON USG.FTUsrCode = USR.FTUsrCode AND (IFNULL(USG.FTAgnCode, '') = '' OR (IFNULL(USG.FTAgnCode, '') = '${CVB.tVB_AgnCode}'))").appendLine()
                            oSQL.append("   AND ((IFNULL(USG.FTBchCode, '') = '') OR (IFNULL(USG.FTBchCode, '') = '${CVB.tVB_BchCode}' AND IFNULL(USG.FTAgnCode, '') = '${CVB.tVB_AgnCode}'))").appendLine()
                            oSQL.append("WHERE DATETIME('now','localtime') BETWEEN DATETIME(USL.FDUsrPwdStart) AND DATETIME(USL.FDUsrPwdExpired)").appendLine()
                            oSQL.append("AND USR.FTUsrCode = '${aLastuser[0].FTUsrCode}'")
                            val oCursor = oC_AdaDB.get(oSQL.toString())
                            oCursor.moveToFirst()

                            // When the user has several matching group rows, only the first row's
                            // shop and merchant codes are kept.
                            CVB.tVB_ShpCode = oCursor.getString(oCursor.getColumnIndex("FTShpCode"))
                            CVB.tVB_MerCode = oCursor.getString(oCursor.getColumnIndex("FTMerCode"))

                        } catch (loEx: Exception) {
                            Log.d("Failed", "LastUser : ${loEx.message}")
                        }

                        // The user code is set after both lookups. They read the code from the
                        // shift row, not from CVB.
                        CVB.tVB_UsrCode = aLastuser[0].FTUsrCode
                        val tLocalPath = "/VendorSoft/VendorImage/User/" + CVB.tVB_UsrCode + ".png"
                        oCSP.C_SETxUserImage(context, this.oiv01user, tLocalPath)
                        oCSP.C_SETxUserImage(context, activity?.findViewById(R.id.oiv01NavHeader), tLocalPath)
                    }
                }

                // Redraws both views and the header with the final CVB values. This covers a user
                // that was just loaded as well as one that was already logged in.
                if (CVB.tVB_UsrCode != "" && CVB.tVB_UsrName != "") {

                    otv01lastuser.text = CVB.tVB_UsrLogin
                    otv01shownameuserl.text = CVB.tVB_UsrName
                    activity?.findViewById<TextView>(R.id.otv01NavHeader)?.text = CVB.tVB_UsrName
                    val tLocalPath = "/VendorSoft/VendorImage/User/" + CVB.tVB_UsrCode + ".png"
                    oCSP.C_SETxUserImage(context, this.oiv01user, tLocalPath)
                    oCSP.C_SETxUserImage(context, activity?.findViewById(R.id.oiv01NavHeader), tLocalPath)
                }
            } else {
                // With no shift history, password login stays disabled until a name is set.
                C_DIBxDisableButton()
            }
        } catch (loEx: Exception) {
            CLog.C_WRIxLog(javaClass, 3, "C_GETxLastUser $loEx")
            Log.d("Failed", "GetAndSet_User :${loEx.message}")
        }
    }

    /**
     * Finds the warehouse for the current branch and POS with status type '2'. If there is none,
     * it falls back to any type '1' warehouse of the branch. It copies the first row's stock
     * flags, agency, warehouse code, branch reference and type into CVB. When nothing is found, or
     * the check flag is empty, both stock flags default to "1".
     */
    fun C_CHKxWahStaChkStk()
    {
        try
        {
            val oSQL = StringBuilder()
            oSQL.append("SELECT WAH.FTWahCode,BCH.FTAgnCode,BCH.FTBchRefID,WAH.FTWahStaChkStk,WAH.FTWahStaPrcStk")
                    .append(",WAH.FTWahStaType")
                    .appendLine()
            oSQL.append("FROM TCNMBranch BCH").appendLine()
            oSQL.append("LEFT JOIN TCNMWaHouse WAH on BCH.FTBchcode = WAH.FTBchcode").appendLine()
            // The branch and POS codes are written straight into the SQL text.
            oSQL.append("WHERE WAH.FTBchCode='${CVB.tVB_BchCode}' AND WAH.FTWahRefCode = '${CVB.tVB_PosCode}' AND WAH.FTWahStaType = '2'")

            var aSQLText = oC_AdaDB.getAll(CmlCheckWahStaChkStk::class.java, oSQL.toString()) as ArrayList<CmlCheckWahStaChkStk>

            // Only an empty first result triggers the branch-level fallback query.
            if(aSQLText.isNullOrEmpty())
            {
                oSQL.setLength(0)
                oSQL.append("SELECT WAH.FTWahCode,BCH.FTAgnCode,BCH.FTBchRefID,WAH.FTWahStaChkStk,WAH.FTWahStaPrcStk")
                        .append(",WAH.FTWahStaType")
                        .appendLine()
                oSQL.append("FROM TCNMBranch BCH").appendLine()
                oSQL.append("LEFT JOIN TCNMWaHouse WAH on BCH.FTBchcode = WAH.FTBchcode").appendLine()
                oSQL.append("WHERE WAH.FTBchCode='${CVB.tVB_BchCode}' AND WAH.FTWahStaType = '1'")

                aSQLText = oC_AdaDB.getAll(CmlCheckWahStaChkStk::class.java, oSQL.toString()) as ArrayList<CmlCheckWahStaChkStk>

                if(aSQLText.size > 0)
                {
                    // Copies from the first row only. A null agency becomes "", while the other
                    // fields are copied as they are.
                    CVB.tVB_WahStaChkStk =  aSQLText[0].FTWahStaChkStk
                    CVB.tVB_WahStaPrcStk =  aSQLText[0].FTWahStaPrcStk
                    CVB.tVB_AgnCode =  aSQLText[0].FTAgnCode ?: ""
                    CVB.tVB_WahCode =  aSQLText[0].FTWahCode
                    CVB.tVB_BchRefID =  aSQLText[0].FTBchRefID
                    CVB.tVB_WahStaType =  aSQLText[0].FTWahStaType
                }
                else
                {
                    // With no warehouse at all, only the two stock flags are set. The agency,
                    // warehouse code and the other fields keep their earlier CVB values.
                    CVB.tVB_WahStaChkStk = "1"
                    CVB.tVB_WahStaPrcStk = "1"
                }
            }
            else
            {
                CVB.tVB_WahStaChkStk =  aSQLText[0].FTWahStaChkStk
                CVB.tVB_WahStaPrcStk =  aSQLText[0].FTWahStaPrcStk
                CVB.tVB_AgnCode =  aSQLText[0].FTAgnCode ?: ""
                CVB.tVB_WahCode =  aSQLText[0].FTWahCode
                CVB.tVB_BchRefID =  aSQLText[0].FTBchRefID
                CVB.tVB_WahStaType =  aSQLText[0].FTWahStaType
            }

            //Default Check stock
            if (CVB.tVB_WahStaChkStk.isNullOrEmpty())
            {
                CVB.tVB_WahStaChkStk = "1"
                CVB.tVB_WahStaPrcStk = "1"
            }
        }
        catch (loEx : Exception)
        {
            // Only the exception message is logged. CVB keeps whatever fields were set before the
            // failure.
            CLog.C_WRIxLog(javaClass, 3, loEx.message )
        }
    }

    //endregion

    //region Version
    private fun C_ALTxMSG(ptMsg: String, title: String, nType: Int) {
        // Alert with a custom title layout. It can be cancelled by pressing outside it or with the
        // cancel button.
        val oBuilder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        val tvTitle = inflater.findViewById<TextView>(R.id.tvWcnTitle)
        tvTitle.text = title
        oBuilder.setCustomTitle(inflater)
        oBuilder.setMessage(ptMsg)
        oBuilder.setCancelable(true)

        oBuilder.setPositiveButton(
                getString(R.string.wcnAccept)) { _, _ ->

            when (nType) {
                0 -> {
                    val url = Intent(Intent.ACTION_VIEW, Uri.parse("https://appgallery.cloud.huawei.com/ag/n/app/APPGALLERY_APP_ID?locale=th_TH&source=appshare&subsource=APPGALLERY_APP_ID"))
                    startActivity(url)
                    exitProcess(0)
                }
                1 -> {
                    val url = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.jalvarel.adapos5mobile"))
                    startActivity(url)
                    exitProcess(0)
                }
                else -> {
                    exitProcess(0)
                }
            }
        }
        // Cancel only closes the dialog, and the app keeps running on the old version.
        oBuilder.setNegativeButton(getString(R.string.wcncancel)
        ) { dialog, _ ->
            dialog!!.cancel()
        }

        val dialog = oBuilder.create()
        dialog.show()
    }

    /**
     * Posts the app code to the version endpoint and compares the returned rtVersion with the
     * built-in version. If the server version is higher, it shows the update alert and returns
     * false. It returns true when the app is up to date and also when the request or parsing
     * fails.
     */
    private fun C_SetVersion(): Boolean {
        val listRequestHeader = ArrayList<CReqHeader>()
        val oRequestHeader = CReqHeader()
        val obj = CHttpConnection()
        try {

            oRequestHeader.tField = "X-Api-Key"
            oRequestHeader.tValue = "YOUR_API_KEY"
            listRequestHeader.add(oRequestHeader)

            //Request Body
            val result = obj.C_CALtPostJsonFromUrlHttps("http://203.0.113.10/VendorPos5StoreBackPos_Dev/API2PSMaster/V5/CheckApp/Version", "{\n\"ptAppCode\": \"VS\"\n}")

            // This local obj shadows the connection object above. From here on, obj refers to the
            // parsed response.
            val obj = JSONObject(result)
            val data = obj.getJSONObject("roItem")
            val tVerSion = data.getString("rtVersion")
            // Versions are compared as numbers with the dots removed. For example,
            // "5.21005.4.133202" becomes 5210054133202, and a server value "5.21005.4.133203"
            // becomes 5210054133203, which is larger and triggers the alert.
            val nVersion = tVerSion.replace(".", "").toLong()
            val nAppVer = "5.21005.4.133202".replace(".", "").toLong()

            if (nAppVer < nVersion) {
                // The device brand is uppercased and compared with a fixed brand name. A match
                // chooses alert type 0, and every other brand gets type 1.
                val tBuild = Build.BRAND
                when {
                    tBuild.uppercase() == "HUAWEI" -> C_ALTxMSG(getString(R.string.set_version), getString(R.string.wcnwaning), 0)
                    else -> C_ALTxMSG(getString(R.string.set_version), getString(R.string.wcnwaning), 1)
                }
                return false
            } else {
                return true
            }
        } catch (ex: Exception) {
            Log.d("DataApi", "Error : " + ex.message)
            // Any exception counts as up to date, so the app carries on without the alert.
            return true
        }

    }
    //endregion

}
