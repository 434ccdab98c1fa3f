/*
 * Runs the login landing screen of the point-of-sale app as a Fragment. On view creation it reads
 * local database tables for languages, sign-in modules, users, the warehouse and the last shift
 * sign-in, and writes the results into the global CVB state. It also wires the buttons, language
 * spinner and back handling. How it sets up depends on the CLoginCase passed in, which survives
 * re-creation through the saved-state bundle. The user fields are snapshotted in onCreate, so a
 * back press during a user switch can restore them. Button clicks either post string events on
 * CBusProvider or open the settings fragment. It also carries helpers for a remote version check
 * and for recomputing sale VAT columns.
 */
package com.jalvarel.adapos5mobile.activity.C01Login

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
import android.widget.Button
import android.widget.ImageButton
import android.widget.Spinner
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

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList
import java.util.Locale

import org.json.JSONObject

/**
 * The no-argument constructor is required because the system re-creates fragments through it. For
 * that reason the login case is also written to the bundle rather than relying only on the
 * secondary constructor.
 */
class C01Login_Menu() : Fragment(), View.OnClickListener {
    // ------------------------------------------------
    // Declare Class //
    // ------------------------------------------------
    val oFragmentManager = fragmentManager

    //-------Intent MenuPwd Fragment---------//
    val oC01Login_Pwd = C01Login_Pwd()
    val oC01Select_User = C01Select_User()

    //------------------------------------------------
    // Declare Variables //
    //----------------- var on create -------------------
    /**
     * LOGIN  -> Default
     * SWITCH / CHANGE -> switching user on the Login page
     */
    var oC_LoginCase: CLoginCase = CLoginCase.LOGIN


    /**
     * Filled by C_GETxSignType with the rows for app code 'PS', ordered by FNAppSeqNo.
     */
    var aoC_AppModule = ArrayList<CTCNMAppModule>() // Store Data AppModule
    /**
     * Filled by C_LLNxListLanguage. The spinner entries follow this list's order.
     */
    var aoC_Lng = ArrayList<CTSysLanguage>()

    /**
     * Shared database handle taken from the global CVB state. Every query in this fragment goes
     * through it.
     */
    val oC_AdaDB = CVB.oVB_AdaDB
    var oCSP = CSP()

    //-----------------------------------------//
    var tC_LastUser = "" // Store LastUser
    /**
     * Assigned in C_SETxInterface and shown with a "V. " prefix in the version label.
     */
    var tC_AppVersion = ""

    /**
     * Only the SWITCH case sets this. While it is false, the back callback consumes the press
     * without doing anything.
     */
    var bC_Back = false //set true when clear Last user case switch user in login pwd
    var bC_HideSetting = false
    /**
     * The next three fields hold the user that was current before this screen opened. The back
     * callback copies them back into CVB.
     */
    var tC_SaveUserCode = ""
    var tC_SaveUserName = ""
    var tC_SaveUseLogin = ""


    /**
     * LOGIN and SWITCH both register the back callback. CHANGE does not. SWITCH and CHANGE both
     * hide the language spinner and the settings button.
     */
    enum class CLoginCase {
        LOGIN,
        SWITCH,
        CHANGE
    }

    /**
     * Sets the case only for a freshly constructed instance. After re-creation the value comes
     * from the bundle in onCreate instead.
     */
    constructor(oC_LoginCase: CLoginCase) : this() {
        this.oC_LoginCase = oC_LoginCase
    }


    /**
     * Snapshots the current global user first. A restored bundle then overrides both the case and
     * the snapshot, so a rotation keeps the user from before the switch rather than one chosen
     * since.
     */
    override fun onCreate(poBundle: Bundle?) {
        super.onCreate(poBundle)
        tC_SaveUserName = CVB.tVB_UsrName
        tC_SaveUseLogin = CVB.tVB_UsrLogin
        tC_SaveUserCode = CVB.tVB_UsrCode
        if (poBundle != null) {
            // valueOf throws if the stored name is not an enum constant. The default argument
            // covers a missing key.
            oC_LoginCase = CLoginCase.valueOf(poBundle.getString("oC_LoginCase", oC_LoginCase.name))
            tC_SaveUserName = poBundle.getString("tC_SaveUserName", tC_SaveUserName)
            tC_SaveUseLogin = poBundle.getString("tC_SaveUseLogin", tC_SaveUseLogin)
            tC_SaveUserCode = poBundle.getString("tC_SaveUserCode", tC_SaveUserCode)
        }
    }

    /**
     * The keys must match the ones read in onCreate exactly, or the restored values fall back to
     * their defaults.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("oC_LoginCase", oC_LoginCase.name)
        outState.putString("tC_SaveUserName", tC_SaveUserName)
        outState.putString("tC_SaveUseLogin", tC_SaveUseLogin)
        outState.putString("tC_SaveUserCode", tC_SaveUserCode)
    }

    override fun onCreateView(poInflater: LayoutInflater, poContainer: ViewGroup?, poSavedInstanceState: Bundle?): View? {
        return poInflater.inflate(R.layout.w01menu_login, poContainer, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // Failures while setting up the customer display are only printed, so the login screen
            // still loads.
            if (CVB.bVB_AlwShwCstScreen) {
                C01SplashScreen.oC_CstDisplay = CCustomerDisplay(context!!)
                C01SplashScreen.oC_CstDisplay?.C_SHWxSaleDisplay()
                C01SplashScreen.oC_CstDisplay?.C_SHWxAdsDisplay("", "2")

            }
        } catch (oEx: Exception) {
            oEx.printStackTrace()
        }


        // The setup runs on every view creation, including after a state restore, for the saved
        // case.
        run {
            // The view passed to onViewCreated is used directly here. The called methods reach it
            // through requireView, which is valid by this point.
            when (oC_LoginCase) {
                CLoginCase.LOGIN -> {   //กรณีเปิดหน้าแรก
                    C_SETxInterface()
                    C_SETxCallBack()
                }
                CLoginCase.SWITCH -> {  //กรณีเปิดหน้า SWITCH USER
                    view.findViewById<Spinner>(R.id.osn01language).visibility = View.GONE
                    bC_Back = true
                    bC_HideSetting = true
                    C_SETxInterface()
                    C_SETxCallBack()

                }
                CLoginCase.CHANGE -> {  //กรณีเลือก USER ที่ต้องเปลื่ยน เเละ กดออก
                    view.findViewById<Spinner>(R.id.osn01language).visibility = View.GONE
                    bC_HideSetting = true
                    C_SETxInterface()
                }
            }
        }

    }

    // On back after a user switch, restore the saved user and return to the previous page
    private fun C_SETxCallBack() {
        // Created enabled and tied to this fragment's lifecycle, so it intercepts every back press
        // while the fragment is started. It acts only when bC_Back is true; it then restores the
        // snapshot users, clears the flag and pops the back stack.
        val oEvent = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (bC_Back) {
                    CVB.tVB_UsrName = tC_SaveUserName
                    CVB.tVB_UsrLogin = tC_SaveUseLogin
                    CVB.tVB_UsrCode = tC_SaveUserCode

                    // Flags that a new bill should start for the restored user.
                    CVB.bVB_NewBill = true
                    //back to before
                    bC_Back = false
                    // The flag is cleared before popping so a second press cannot restore twice.
                    fragmentManager!!.popBackStack()
                }

            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(this, oEvent)
    }

    /**
     * Builds the screen in a fixed order. Languages come first, then sign types, which set button
     * labels and visibility, then the warehouse lookup, which fills CVB warehouse and agency
     * fields. After that it attaches the click listeners, shows any current user and sets the
     * version label.
     */
    private fun C_SETxInterface() {
        //----------------  มีลำดับก่อน หลัง เพราะ เช็คแล้ว disable button ------------------------------//
        C_LLNxListLanguage() //list and spinner Language
        C_GETxSignType() //select SignType
        C_CHKxWahStaChkStk() // check the warehouse stock status
        //-----------------------End---------------------------------------------------------//
        requireView().findViewById<Button>(R.id.ocm01login_pwd).setOnClickListener(this)
        // Listeners are attached here unconditionally, even though C_GETxSignType may have
        // attached them already. Setting one twice just replaces the same listener.
        requireView().findViewById<Button>(R.id.ocm01selectuser).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.oib01setting).setOnClickListener(this)

        // Selects active users with login type '2' whose password window covers the current local
        // time. The result is only counted in the log that follows.
        var aoUsers = oC_AdaDB.getAll(CmlSelect_UN::class.java, """SELECT DISTINCT USR.FTUsrCode , USL.FTUsrLogin, USRL.FTUsrName as UserName ,IFNULL(USR.FTDptCode,'') AS FTDptCode ,USG.FTShpCode AS FTShpCode,USG.FTMerCode AS FTMerCode
FROM TCNMUser USR
LEFT JOIN TCNMUser_L USRL ON USRL.FTUsrCode = USR.FTUsrCode
AND USRL.FNLngID = 1 INNER JOIN TCNMUsrLogin USL ON USL.FTUsrCode = USR.FTUsrCode  AND USL.FTUsrStaActive != '2' AND USL.FTUsrLogType = '2'
INNER JOIN TCNTUsrGroup USG ON USG.FTUsrCode = USR.FTUsrCode AND (IFNULL(USG.FTAgnCode, '') = '' OR (IFNULL(USG.FTAgnCode, '') = '00238')
   AND (IFNULL(USG.FTBchCode, '') = '') OR (IFNULL(USG.FTBchCode, '') = '00247' AND IFNULL(USG.FTAgnCode, '') = '00238'))
WHERE DATETIME('now','localtime') BETWEEN DATETIME(USL.FDUsrPwdStart) AND DATETIME(USL.FDUsrPwdExpired) 
ORDER BY USR.FTUsrCode, USL.FDUsrPwdStart DESC""".trimIndent())

        Log.d("test", "C_SETxInterface: ${aoUsers.size}")
        // The current user is shown only when both code and name are set. When either is empty,
        // the labels and picture keep whatever C_GETxLastUser or the layout gave them.
        if (CVB.tVB_UsrCode != "" && CVB.tVB_UsrName != "") {
            requireView().findViewById<TextView>(R.id.otv01lastuser)?.text = CVB.tVB_UsrLogin
            requireView().findViewById<TextView>(R.id.otv01shownameuserl)?.text = CVB.tVB_UsrName
            // Each user's picture path is built from the user code, for example code U01 gives
            // "/Jalvarel/AdaImage/User/U01.png".
            val tPathPic = "/Jalvarel/AdaImage/User/" + CVB.tVB_UsrCode + ".png"
            oCSP.C_SETxUserImage(context, requireView().findViewById<CircleImageView>(R.id.oiv01user), tPathPic)
        }
        // Set for SWITCH and CHANGE, so the settings entry is available only in the plain LOGIN
        // case.
        if (bC_HideSetting) {
            requireView().findViewById<ImageButton>(R.id.oib01setting)?.visibility = View.GONE
        }
        tC_AppVersion = "5.21005.4.133202"
        requireView().findViewById<TextView>(R.id.otv01appversion).text = "V. $tC_AppVersion"
    }


    // ---------------------  On Click  -----------------------------
    override fun onClick(poView: View) {
        // The branch values are looked up from the view at click time and compared in order, and
        // the first id that matches wins.
        when (poView.id) {
            //--------- Login Password Case LoginPWD ---------//
            requireView().findViewById<Button>(R.id.ocm01login_pwd)?.id -> {
                // The password and select-user buttons do not navigate themselves. They post a
                // plain string on the event bus, and a subscriber elsewhere acts on it.
                CLog.C_WRIxLog(javaClass, 1, "onClick click ocm01login_pwd")
                CBusProvider.getInstance().post("LoginPwd")
            }

            requireView().findViewById<Button>(R.id.ocm01selectuser)?.id -> {
                CLog.C_WRIxLog(javaClass, 1, "onClick click ocm01selectuser")
                CBusProvider.getInstance().post("SelectUser")
            }
            //-----------------  End  -----------------//

            //---------- Setting Icon ---------//
            requireView().findViewById<ImageButton>(R.id.oib01setting)?.id -> {
                CLog.C_WRIxLog(javaClass, 1, "onClick click oib01setting")
                // Opens the settings page with the argument "2". It replaces the content container
                // and is added to the back stack, so back returns to this screen.
                var oC23LoginSetting = C23LoginSetting().newInstance("2")
                var oTransaction = fragmentManager!!.beginTransaction()
                oTransaction.replace(R.id.ofl01Content, oC23LoginSetting)
                oTransaction.addToBackStack(null)
                oTransaction.commit()
            }


        }

    }

    /**
     * Loads the 'PS' sign-in modules and labels the two login buttons from their sign types. Type
     * "2" sets the password button and type "4" sets the select-user button. Types "1" and "3"
     * change nothing.
     */
    fun C_GETxSignType() {
        try {

            aoC_AppModule = oC_AdaDB.getAll(CTCNMAppModule::class.java, "SELECT * FROM TCNMAppModule WHERE FTAppCode ='PS' ORDER BY FNAppSeqNo")
            // The visibility set on each pass is overwritten by the next one, so only the row
            // count decides the result. One row hides the select-user button, two or more show it,
            // and zero rows leave it as the layout set it.
            for ((nIndex, oAppModule) in aoC_AppModule.withIndex()) {
                when (aoC_AppModule[nIndex].FTAppSignType) {
                    "1" -> {
                    }
                    "2" -> {
                        requireView().findViewById<Button>(R.id.ocm01login_pwd)?.setText(R.string.t01login_pwd) // Use User and Password
                        requireView().findViewById<Button>(R.id.ocm01login_pwd)?.setOnClickListener(this)
                    }
                    "3" -> {
                    }
                    "4" -> {
                        requireView().findViewById<Button>(R.id.ocm01selectuser)?.setText(R.string.t01select_user) // Select User
                        requireView().findViewById<Button>(R.id.ocm01selectuser)?.setOnClickListener(this)
                    }
                    else -> {
                        Log.d("test", "NO DATA")
                    }
                }
                if (nIndex == 0) {
                    requireView().findViewById<Button>(R.id.ocm01selectuser)?.visibility = View.INVISIBLE
                } else {
                    requireView().findViewById<Button>(R.id.ocm01selectuser)?.visibility = View.VISIBLE
                }

            }

        } catch (oEx: Exception) {
            // Any database or view failure is logged and the buttons keep their layout defaults.
            CLog.C_WRIxLog(javaClass, 3, "C_GETxSignType $oEx")
            oEx.message?.let { Log.e("test", it) }
        }
    }

    // List Langage On Spinner
    fun C_LLNxListLanguage() {
        // Fills the language spinner from TSysLanguage and derives the starting language from the
        // device locale. The selection listener is the only shown path that calls C_GETxLastUser,
        // so loading the last user depends on the spinner reporting a selection.
        try {
            var toList_Lng = mutableListOf<String>()
            var tnList_Lng = mutableListOf<Int>()



            aoC_Lng = oC_AdaDB.getAll(CTSysLanguage::class.java,
                    "SELECT * FROM TSysLanguage")


            // The names and ids are collected in parallel, but only the names feed the adapter.
            for (oList in aoC_Lng) {
                toList_Lng.add(oList.FTLngShortName)
                tnList_Lng.add(oList.FNLngID)
            }
            //-----------  Config Language System  ---------------//
            var tLocale = resources.configuration.locale.language

            // Maps the locale language to a code: "th" gives 1, "en" gives 2, and any other
            // language gives 0.
            CVB.nVB_Language = when (tLocale) {
                "th" -> 1
                "en" -> 2
                else -> 0
            }

            //==========  Set adapter on spinner widget  ===================
            var adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, toList_Lng)
            requireView().findViewById<Spinner>(R.id.osn01language)?.adapter = adapter
            // Converts the language code to a zero-based position, so code 1 selects position 0
            // and code 2 selects position 1.
            requireView().findViewById<Spinner>(R.id.osn01language)?.setSelection(CVB.nVB_Language - 1)
            //============================ END adapter =========================

            requireView().findViewById<Spinner>(R.id.osn01language)?.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(poAdpter: AdapterView<*>?, poView: View?, pnPosition: Int, plLong: Long) {
                            try {
                                // Position 0 sets code 1 and position 1 sets code 2. Any other
                                // position keeps the previous code, and then the language is
                                // applied and the last user is reloaded.
                                when (pnPosition) {
                                    0 -> {
                                        CVB.nVB_Language = 1 //Thai

                                    }
                                    1 -> {
                                        CVB.nVB_Language = 2 //English

                                    }
                                }
                                C_SETxLanguage()
                                C_GETxLastUser()
                            } catch (oEx: Exception) {
                                oEx.message?.let { Log.e("testF", it) }
                            }
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {

                        }

                    }
        } catch (oEx: Exception) {
            CLog.C_WRIxLog(javaClass, 3, "C_LLNxListLanguage $oEx")
            oEx.message?.let { Log.e("testF", it) }
        }

    }

    /**
     * Earlier variant of C_SETxLanguage. It defaults to "th", compares against the CVB language
     * string, restarts unless the target is "th" (or the flag is already set), and shows the
     * loading dialog both before and after the restart.
     */
    fun C_SETxLanguageOld() {
        var tLang = when (CVB.nVB_Language) {
            1 -> "th"
            2 -> "en"
            3 -> "ch"
            else -> "th"
        }
        CVB.tVB_LanguageCha = tLang

        // === Config Language System ====//
        val oConfiguration = resources.configuration
        try {
            if (oConfiguration.locale.toString() != CVB.tVB_LanguageCha.lowercase()) {
                C_SETxLocale(context!!, CVB.tVB_LanguageCha) // เรียกฟังก์ชั่นเปลื่ยนภาษา
                //============= Refresh App ========
                if (CVB.tVB_LanguageCha != "th" || CVB.nVB_FlagChangeLanguage == 1) {

                    CVB.nVB_FlagChangeLanguage = 1
                    val oRefresh = activity!!.intent
                    activity!!.finish()
                    C_PRCxLoadProcess()
                    C01AppMain.aoDrawer_List = CPrepareData().C_GETaDrawerMenu()
                    activity!!.startActivity(oRefresh)
                    C_PRCxLoadProcess()

                }
                //=========== END Refresh App ==========
            }
        } catch (oEx: Exception) {
            CLog.C_WRIxLog(javaClass, 3, "C_SETxLanguage $oEx")
            Log.d("Failed", "Language : " + oEx.message)
        }
    }

    /**
     * Turns CVB.nVB_Language into a locale code, defaulting to "en". It applies the code only when
     * the current locale string differs. For example, with locale "th", flag 0 and code 2, the
     * configuration switches to English without a restart. Choosing code 1 while the locale is
     * English restarts the activity.
     */
    fun C_SETxLanguage() {
        val tLang = when (CVB.nVB_Language) {
            1 -> "th"
            2 -> "en"
            3 -> "ch"
            else -> "en"
        }
        CVB.tVB_LanguageCha = tLang

        // === Config Language System ====//
        val oConfiguration = resources.configuration
        try {
            // The comparison uses the full locale string, so a locale carrying a region, such as
            // "en_US", never equals "en" and is always reapplied.
            if (oConfiguration.locale.toString() != tLang.lowercase()) {
                C_SETxLocale(context!!, tLang) // เรียกฟังก์ชั่นเปลื่ยนภาษา
                //============= Refresh App ========


                if (tLang != "en" || CVB.nVB_FlagChangeLanguage == 1) {

                    // Once set, this flag makes every later language change restart the activity,
                    // English included.
                    CVB.nVB_FlagChangeLanguage = 1
                    // The activity is finished and then restarted with its own intent. The drawer
                    // menu list is rebuilt in between so the new activity can use it.
                    val oRefresh = activity!!.intent
                    activity!!.finish()
                    C_PRCxLoadProcess()
                    C01AppMain.aoDrawer_List = CPrepareData().C_GETaDrawerMenu()
                    activity!!.startActivity(oRefresh)

                }
                //=========== END Refresh App ==========
            }
        } catch (oEx: Exception) {
            CLog.C_WRIxLog(javaClass, 3, "C_SETxLanguage $oEx")
            Log.d("Failed", "Language : " + oEx.message)
        }
    }

    /**
     * Builds a Locale from the bare language code. It writes it into this fragment's resource
     * configuration and pushes that configuration into the given context's resources.
     */
    fun C_SETxLocale(poContext: Context, ptLang: String) {
        val oLocale: Locale = Locale(ptLang)
        val oConfiguration = resources.configuration
        oConfiguration.locale = oLocale
        poContext.resources.updateConfiguration(oConfiguration, poContext.resources.displayMetrics)
    }


    /**
     * Dims the password button to half opacity and disables it. It is enabled again only when a
     * global user name is already set.
     */
    fun C_DIBxDisableButton() {

        //------check enable---------//
        requireView().findViewById<Button>(R.id.ocm01login_pwd).isEnabled = false
        requireView().findViewById<Button>(R.id.ocm01login_pwd).alpha = 0.5f

        try {
            if (CVB.tVB_UsrName != "") {
                requireView().findViewById<Button>(R.id.ocm01login_pwd).isEnabled = true
                requireView().findViewById<Button>(R.id.ocm01login_pwd).alpha = 1f

            }

        } catch (oEx: Exception) {
            CLog.C_WRIxLog(javaClass, 3, "C_DIBxDisableButton $oEx")
        }

    }

    //------------------------- Show Loading -------------------------------------//
    fun C_PRCxLoadProcess() {
        // Shows a loading dialog. This method does not dismiss it.
        val oProgDia = ProgressDialog(activity)
        oProgDia.show()
        oProgDia.setMessage(context!!.getString(R.string.t08dialogLoading))
    }

    // ------------------------------------------------//
    // ------------------------------------------------//
    //------------------------- Get DATA LastUser -------------------------------------//
    // ------------------------------------------------//
    // ------------------------------------------------//
    //Get Data สำหรับ carray on func PasswordLogin
    fun C_GETxLastUser() {

        // Finds the most recent shift sign-in at the current branch. The user name comes from
        // TCNMUser_L in the current language if such a row exists, and otherwise in
        // CVB.nVB_LanguageID. LIMIT 1 with the descending sign-in time keeps only the newest row.
        val oSql = StringBuilder().append("""
        SELECT SDT.FTUsrCode, USL.FTUsrName, SDT.FDSdtSignIn
        FROM TPSTShiftDT SDT
        LEFT JOIN TCNMUser_L USL ON USL.FTUsrCode = SDT.FTUsrCode
        WHERE SDT.FTBchCode ='${CVB.tVB_BchCode}' AND USL.FNLngID = IFNULL(
        (SELECT FNLngID FROM TCNMUser_L WHERE FNLngID = '${CVB.nVB_Language}' AND FTUsrCode = SDT.FTUsrCode), '${CVB.nVB_LanguageID}')
        ORDER BY FDSdtSignIn DESC LIMIT 1
        """)

        try {

            // When a row exists and no user is set yet, that user is adopted as the global user.
            // Login, shop, merchant and code come from further queries. In every case where code
            // and name are set, the labels and pictures are refreshed. When no row exists, the
            // password button is gated instead.
            var aoC_LastUser = oC_AdaDB.getAll(cmlselectlastuser::class.java, oSql.toString())
            if (aoC_LastUser.size > 0) {
                // Kept even when a user is already set, though in that case it is not copied into
                // CVB.
                tC_LastUser = aoC_LastUser[0].FTUsrName //เก็บ user last
                //------------Case-------------//
                if (CVB.tVB_UsrName == "" || CVB.tVB_UsrCode == "") {
                    // The login label set here still shows the previous CVB login. It is refreshed
                    // with the looked-up login in the block further down.
                    if (tC_LastUser != "") {
                        CVB.tVB_UsrName = tC_LastUser
                        requireView().findViewById<TextView>(R.id.otv01lastuser)?.text = CVB.tVB_UsrLogin
                        requireView().findViewById<TextView>(R.id.otv01shownameuserl)?.text = CVB.tVB_UsrName
                        activity?.findViewById<TextView>(R.id.otv01NavHeader)?.text = CVB.tVB_UsrName
                    }
                    //------------------get Data local-------------------//
                    if (aoC_LastUser[0].FTUsrCode != null) {

                        // หา Row User Login
                        try {
                            // The builder is reused for each query, so it must be cleared before
                            // each append.
                            oSql.clear()
                            // Takes the first login row of type '2' for the user. If there is
                            // none, the cursor read throws and is only logged, and the login stays
                            // unchanged.
                            oSql.append("SELECT FTUsrLogin From TCNMUsrLogin WHERE FTUsrCode='" + aoC_LastUser[0].FTUsrCode + "' AND FTUsrLogType = '2'")
                            var oTUsrLogin = oC_AdaDB.get(oSql.toString())
                            oTUsrLogin.moveToFirst()
                            CVB.tVB_UsrLogin = oTUsrLogin.getString(oTUsrLogin.getColumnIndex("FTUsrLogin"))
                        } catch (oEx: Exception) {
                            Log.d("Failed", "LastUser : ${oEx.message}")
                        }

                        try {
                            oSql.clear()
                            // Uses the same active-login and password-window filters as the user
                            // list. The group filter is narrowed to the current agency and branch,
                            // and the first matching row supplies the shop and merchant codes.
                            oSql.append("SELECT DISTINCT USR.FTUsrCode , USL.FTUsrLogin, IFNULL(USRL.FTUsrName,'') as UserName ,")
                                    .append("IFNULL(USR.FTDptCode,'') AS FTDptCode,USG.FTShpCode AS FTShpCode,USG.FTMerCode AS FTMerCode")
                                    .append("\n")
                                    .append("FROM TCNMUser USR").append("\n")
                                    .append("LEFT JOIN TCNMUser_L USRL ON USRL.FTUsrCode = USR.FTUsrCode").append("\n")
                                    .append(" INNER JOIN TCNMUsrLogin USL ON USL.FTUsrCode = USR.FTUsrCode  AND USL.FTUsrStaActive != '2' AND USL.FTUsrLogType = '2'").append("\n")
                                    .append("INNER JOIN TCNTUsrGroup USG ON USG.FTUsrCode = USR.FTUsrCode AND ((IFNULL(USG.FTAgnCode, '') = '' OR IFNULL(USG.FTAgnCode, '') = '${CVB.tVB_AgnCode}')").append("\n")
                                    .append("   AND (IFNULL(USG.FTBchCode, '') = '' OR (IFNULL(USG.FTBchCode, '') = '${CVB.tVB_BchCode}' AND IFNULL(USG.FTAgnCode, '') = '${CVB.tVB_AgnCode}')))").append("\n")
                                    .append("WHERE DATETIME('now','localtime') BETWEEN DATETIME(USL.FDUsrPwdStart) AND DATETIME(USL.FDUsrPwdExpired)").append("\n")
                                    .append("AND USR.FTUsrCode = '${aoC_LastUser[0].FTUsrCode}'")

                            var oTUsr = oC_AdaDB.get(oSql.toString())
                            oTUsr.moveToFirst()
                            CVB.tVB_ShpCode = oTUsr.getString(oTUsr.getColumnIndex("FTShpCode"))
                            CVB.tVB_MerCode = oTUsr.getString(oTUsr.getColumnIndex("FTMerCode"))

                        } catch (oEx: Exception) {
                            Log.d("Failed", "LastUser : ${oEx.message}")
                        }

                        //--------------Set User Code----------------------------//
                        CVB.tVB_UsrCode = aoC_LastUser[0].FTUsrCode
                        //-----------End Set User Code--------------------------//

                        //-----------Set User Image-------------------------------//
                        val tPathPic = "/Jalvarel/AdaImage/User/" + CVB.tVB_UsrCode + ".png"
                        // The same picture is set both on this screen and on the navigation drawer
                        // header, if the activity has one.
                        oCSP.C_SETxUserImage(context, requireView().findViewById(R.id.oiv01user), tPathPic)
                        oCSP.C_SETxUserImage(context, activity?.findViewById(R.id.oiv01NavHeader), tPathPic)
                        //-----------End set User Image-------------------------------//
                    }
                    //----------get Data local End-------------------------------------//
                }

                //================ User Login Last ================
                //Last User Enable 1 case -> 1) have not user select before -> add( table Shift SignIn + have signin with user) or insert
                //-----Last user Enable 2 case กรณีเลือก User
                if (CVB.tVB_UsrCode != "" && CVB.tVB_UsrName != "") {
                    //กรณี login จาก sign หรือ กรณี เปลือนภาษา กรณี ที่refresh app
                    requireView().findViewById<TextView>(R.id.otv01lastuser)?.text = CVB.tVB_UsrLogin
                    // Runs for a freshly adopted user and for one that was already set, for
                    // example after a language restart. This refresh is what brings the login
                    // label up to date.
                    requireView().findViewById<TextView>(R.id.otv01shownameuserl)?.text = CVB.tVB_UsrName
                    activity?.findViewById<TextView>(R.id.otv01NavHeader)?.text = CVB.tVB_UsrName

                    val tPathPic = "/Jalvarel/AdaImage/User/" + CVB.tVB_UsrCode + ".png"
                    oCSP.C_SETxUserImage(context, requireView().findViewById(R.id.oiv01user), tPathPic)
                    oCSP.C_SETxUserImage(context, activity?.findViewById(R.id.oiv01NavHeader), tPathPic)
                }
                //============== End User Login Last==================
            } else {
                // No shift sign-in exists at the branch, so the password button stays enabled only
                // if a user name is already set.
                C_DIBxDisableButton()
            }
        } catch (oEx: Exception) {
            CLog.C_WRIxLog(javaClass, 3, "C_GETxLastUser $oEx")
            Log.d("Failed", "GetAndSet_User :" + oEx.message)
        }
    }

    /**
     * Resolves the POS machine's warehouse in a fixed order. It first looks for the type '2'
     * warehouse whose reference code is the POS code at this branch, then falls back to the
     * branch's type '1' warehouse. The first row found sets the CVB stock flags, agency, warehouse
     * code, branch ref id and type.
     */
    fun C_CHKxWahStaChkStk() {
        try {
            /*
            FTWahStaType
            0 : คลังทั่วไป
            1 : คลังสำหรับระบบ
            2 : คลังสำหรับเครื่องสาขา
            * */
            val oQuery = StringBuilder()
            oQuery.append("SELECT WAH.FTWahCode,BCH.FTAgnCode,BCH.FTBchRefID,WAH.FTWahStaChkStk,WAH.FTWahStaPrcStk")
            oQuery.append(",WAH.FTWahStaType\n")
            oQuery.append("FROM TCNMBranch BCH")
            oQuery.append("\n")
            oQuery.append("LEFT JOIN TCNMWaHouse WAH on BCH.FTBchcode = WAH.FTBchcode")
            oQuery.append("\n")
            // Branch and POS codes are inserted straight into the SQL text from CVB.
            oQuery.append("WHERE WAH.FTBchCode='${CVB.tVB_BchCode}' AND WAH.FTWahRefCode = '${CVB.tVB_PosCode}' AND WAH.FTWahStaType = '2'")

            val oWAH = oC_AdaDB.getAll(CmlCheckWahStaChkStk::class.java, oQuery.toString())
            if (oWAH.isEmpty()) {

                // The fallback ignores the POS code and keeps only the branch filter.
                oQuery.clear()
                oQuery.append("SELECT WAH.FTWahCode,BCH.FTAgnCode,BCH.FTBchRefID,WAH.FTWahStaChkStk,WAH.FTWahStaPrcStk")
                        .append(",WAH.FTWahStaType\n")
                        .append("FROM TCNMBranch BCH").append("\n")
                        .append("LEFT JOIN TCNMWaHouse WAH on BCH.FTBchcode = WAH.FTBchcode").append("\n")
                        .append("WHERE WAH.FTBchCode='${CVB.tVB_BchCode}' AND WAH.FTWahStaType = '1'")
                val oWAH1 = oC_AdaDB.getAll(CmlCheckWahStaChkStk::class.java, oQuery.toString())
                if (oWAH1.size > 0) {
                    //FCWahStaPrcStk  Y:1   NO: 0   /  FCWahStaChkStk Show QTY
                    CVB.tVB_WahStaChkStk = oWAH1[0].FTWahStaChkStk
                    CVB.tVB_WahStaPrcStk = oWAH1[0].FTWahStaPrcStk
                    CVB.tVB_AgnCode = oWAH1[0].FTAgnCode ?: ""
                    CVB.tVB_WahCode = oWAH1[0].FTWahCode
                    CVB.tVB_BchRefID = oWAH1[0].FTBchRefID
                    CVB.tVB_WahStaType = oWAH1[0].FTWahStaType
                } else {
                    // With neither warehouse found, both stock flags default to "1" and the other
                    // warehouse fields are left as they were.
                    CVB.tVB_WahStaChkStk = "1"
                    CVB.tVB_WahStaPrcStk = "1"
                }
            } else {
                //FCWahStaPrcStk  Y:1   NO: 0   /  FCWahStaChkStk Show QTY
                CVB.tVB_WahStaChkStk = oWAH[0].FTWahStaChkStk
                CVB.tVB_WahStaPrcStk = oWAH[0].FTWahStaPrcStk
                CVB.tVB_AgnCode = oWAH[0].FTAgnCode ?: ""
                CVB.tVB_WahCode = oWAH[0].FTWahCode
                CVB.tVB_BchRefID = oWAH[0].FTBchRefID
                CVB.tVB_WahStaType = oWAH[0].FTWahStaType
            }

            // A found warehouse with an empty check flag also gets both flags set to "1", so later
            // stock logic always sees a value.
            if (CVB.tVB_WahStaChkStk.isNullOrEmpty()) {
                CVB.tVB_WahStaChkStk = "1"
                CVB.tVB_WahStaPrcStk = "1"
            }
        } catch (e: Exception) {
            // A failed lookup is only logged, and the CVB warehouse fields keep their previous
            // values.
            CLog.C_WRIxLog(javaClass, 3, e.message)
        }

    }

    //alert build message
    // pnType -> 0 : huawei // pnType -> 1 : not huawei
    private fun C_ALTxMSG(ptMsg: String, ptTitle: String, pnType: Int) {
        // Shows a cancelable dialog with a custom title view. Accepting opens an app store listing
        // chosen by pnType and then ends the process. Any other pnType ends the process without
        // opening anything. Cancel only closes the dialog.
        val oAlertDialog = AlertDialog.Builder(context)
        //setCustomTitle
        val oCustomTitle = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        val oCustomTitle_Title = oCustomTitle.findViewById<TextView>(R.id.otvcnTitle)
        oCustomTitle_Title.text = ptTitle
        oAlertDialog.setCustomTitle(oCustomTitle)
        // ------- //
        oAlertDialog.setMessage(ptMsg)
        oAlertDialog.setCancelable(true)
        oAlertDialog.setPositiveButton(getString(R.string.wcnAccept)) { dialog, which ->

            when (pnType) {
                0 -> {
                    val oIntent = Intent(Intent.ACTION_VIEW)
                    oIntent.data = Uri.parse("https://appgallery.cloud.huawei.com/ag/n/app/C103960603?locale=th_TH&source=appshare&subsource=C103960603")
                    startActivity(oIntent)
                    // The process exits right after firing the view intent, so the app does not
                    // keep running once the store page is requested.
                    System.exit(0)
                }
                1 -> {
                    val oIntent = Intent(Intent.ACTION_VIEW)
                    oIntent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.jalvarel.adapos5mobile")
                    startActivity(oIntent)
                    System.exit(0)
                }
                else -> {
                    System.exit(0)
                }


            }
        }
        oAlertDialog.setNegativeButton(getString(R.string.wcncancel)) { dialog, which ->
            dialog.cancel()
        }
        // ------ End //
        oAlertDialog.create().show()
    }


    /**
     * Asks the master API for the latest version of app code "VS" and compares it with the
     * built-in version. It returns false after prompting for an update when the remote one is
     * newer. It returns true when it is not newer, and also on any network or parsing failure, so
     * an unreachable server never blocks the caller.
     */
    private fun C_SetVersion(): Boolean {
        var boStatus: Boolean

        val oHeader = ArrayList<Any>()
        val oHeaderObj = CReqHeader()

        var tAPIReq = ""

        var oHttpConnection = CHttpConnection()

        try {
            oHeaderObj.tField = "X-Api-Key"
            oHeaderObj.tValue = "<API_KEY>"
            oHeader.add(oHeaderObj)

            //body API
            tAPIReq = CVB.tVB_API2Master + "/CheckApp/Version"
            var tBody = """
{
"ptAppCode": "VS"
}""".trimIndent()

            var tKey = oHttpConnection.C_CALtPostJsonFromUrlHttps(tAPIReq, tBody)
            // Expects a JSON reply of the form {"roItem": {"rtVersion": "..."}}. A missing key
            // throws and ends in the catch, which returns true.
            var otData = JSONObject(tKey).getJSONObject("roItem").getString("rtVersion")

            // Both versions are compared as plain numbers with the dots removed. For example,
            // "5.21005.4.133202" becomes 5210054133202, and a remote "5.21005.4.133203" becomes
            // 5210054133203, which is larger and triggers the prompt.
            var oldVer = "5.21005.4.133202".replace(".", "").toLong()
            var newVer = otData.replace(".", "").toLong()
            if (oldVer < newVer) {
                // The device brand picks which store link the dialog opens: type 0 for the
                // "HUAWEI" brand and type 1 for any other.
                var nModel = Build.BRAND.uppercase()
                when (nModel) {
                    "HUAWEI" -> {
                        C_ALTxMSG(getString(R.string.set_version), getString(R.string.wcnwaning), 0)
                    }
                    else -> {
                        C_ALTxMSG(getString(R.string.set_version), getString(R.string.wcnwaning), 1)
                    }
                }


                boStatus = false
            } else {
                boStatus = true
            }

        } catch (oEx: Exception) {
            Log.d("DataApi", "Error : ${oEx.message}")
            boStatus = true
        }
        return boStatus
    }

    /**
     * Recomputes VAT for every sale header that also has a row in TPSTSalHD_Tmp with the same
     * branch and document number. It then does the same for each of that document's detail lines.
     * Each amount is treated as VAT-inclusive: vat = ROUND(amount - amount*100/107, 4) and vatable
     * = amount - vat.
     */
    fun C_UPDxVat() {
        //เลือกข้อมูล
        val oDbDoc = oC_AdaDB.get("""SELECT * FROM TPSTSalHD SalHD
INNER JOIN TPSTSalHD_Tmp Tmp ON SalHD.FTBchCode = Tmp.FTBchCode
AND SalHD.FTXshDocNo = Tmp.FTXshDocNo""")
        oDbDoc.moveToFirst()
        // With no matching rows nothing is updated. moveToFirst on an empty cursor simply returns
        // false.
        if (oDbDoc.count > 0) {
            while (!oDbDoc.isAfterLast) {
                // For example, FCXshAmtV 107 gives vat = 107 - 10700/107 = 7 and vatable = 100.
                var dAmtV = oDbDoc.getDouble(oDbDoc.getColumnIndex("FCXshAmtV"))
                var tDocNo = oDbDoc.getString(oDbDoc.getColumnIndex("FTXshDocNo"))
                var tBch = oDbDoc.getString(oDbDoc.getColumnIndex("FTBchCode"))
                // The header is also marked with FTXshVATInOrEx '1'. The source column FCXshAmtV
                // is not written, so a document repeated by the join gets the same values again.
                var tSQL = """
                    UPDATE TPSTSalHD
                    SET FCXshVat = ROUND((${dAmtV} - ((${dAmtV}*100)/107)),4),
                        FCXshVatable = ${dAmtV} - ROUND((${dAmtV} - ((${dAmtV}*100)/107)),4),
                        FTXshVATInOrEx = '1'
                    WHERE FTXshDocNo = '${tDocNo}' AND FTBchCode = '${tBch}' 
                """.trimIndent()
                oC_AdaDB.oSqliteDB.execSQL(tSQL)

                var tSQLS = """
                    SELECT FCXsdNet,FNXsdSeqNo FROM TPSTSalDT WHERE FTXshDocNo = '${tDocNo}' AND FTBchCode = '${tBch}' 
                """.trimIndent()
                // Detail lines are read by document and branch. Each one is updated by its
                // FNXsdSeqNo, so lines in other documents are untouched.
                val oDbVAT = oC_AdaDB.get(tSQLS)
                oDbVAT.moveToFirst()
                if (oDbVAT.count > 0) {
                    while (!oDbVAT.isAfterLast) {
                        var dAmt = oDbVAT.getDouble(oDbVAT.getColumnIndex("FCXsdNet"))
                        // Same formula as the header but based on the line's FCXsdNet. For
                        // example, a net of 53.5 gives vat 3.5 and vatable 50.
                        var tSQLA = """
                            UPDATE TPSTSalDT
                            SET FCXsdVat = ROUND((${dAmt} - ((${dAmt}*100)/107)),4),
                                FCXsdVatable = ${dAmt} - ROUND((${dAmt} - ((${dAmt}*100)/107)),4)
                            WHERE FTXshDocNo = '${tDocNo}' AND FTBchCode = '${tBch}'
                            AND FNXsdSeqNo = ${oDbVAT.getInt(oDbVAT.getColumnIndex("FNXsdSeqNo"))}
                        """.trimIndent()
                        oC_AdaDB.oSqliteDB.execSQL(tSQLA)
                        oDbVAT.moveToNext()
                    }
                }
                oDbDoc.moveToNext()
            }
        }
    }

}
