/*
 * A PIN screen that shows one user and checks the PIN entered on a PinLockView against that user's
 * newest type '2' login record in the local database. Each time the view appears, the user fields
 * are filled from CVB globals, and C_GPWxGETPassWord runs the lookup. That lookup decrypts the
 * stored password, fills aoC_Role through W_CHKxUser, attaches the PIN listener and sets
 * bC_CheckStaActive. When a PIN is complete, the listener repeats the lookup and compares
 * ciphertexts. Then, depending on CVB.tVB_FromFragment, it checks a role through CSP, sets shared
 * CVB flags and pops the back stack or posts a bus event. A user picked elsewhere comes back
 * through C_SETxSetUsr, which reloads the same state.
 */
package com.jalvarel.adapos5mobile.activity.C44ChangeUser

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C03MainMenu.C03Menu
import com.jalvarel.adapos5mobile.activity.CDiscountChargeCenter
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.startapp.CCompany
import com.jalvarel.adapos5mobile.model.CTCNMUsrLogin
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Scan
import com.jalvarel.adapos5mobile.model.cmlTCNMUser
import com.jalvarel.adapos5mobile.utilities.CBusProvider
import com.jalvarel.adapos5mobile.utilities.CEncrypt
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.andrognito.pinlockview.IndicatorDots
import com.andrognito.pinlockview.PinLockListener
import com.andrognito.pinlockview.PinLockView
import java.util.concurrent.CountDownLatch

class C44Login_Pwd : Fragment(), C44Select_User.CmlUserSetListeners {

    /**
     * Set by C_CHKbStaActive after every successful lookup; when true, a correct PIN posts
     * "RePassWord" on the bus instead of going through any role check.
     */
    var bC_CheckStaActive = false // Check status Active For this User

    val oFragmentManager = fragmentManager
    val oC03Menu = C03Menu().newInstance("Menu")

    val oC_AdaDB: CAdaAccDB = CVB.oVB_AdaDB
    /**
     * Result of the latest password query; it has at most one row because the query ends in LIMIT
     * 1, and onComplete loops over it.
     */
    var aoC_Pwd = ArrayList<CTCNMUsrLogin>()
    /**
     * Role codes filled by W_CHKxUser, one entry per matching row, so repeats are possible;
     * CSP.C_GETbUserRoleFunc receives this list for every role check.
     */
    var aoC_Role = ArrayList<String>()
    var oCSP = CSP()
    /**
     * Decrypted password from the most recent lookup.
     */
    protected var tPass: String = ""
    private var tRoleCheck: String = ""
    private var tRolePostCode: String = ""
    /**
     * Login name shown on screen; tC_UsrCode, not this value, is the key in the password SQL.
     */
    var tC_User: String = ""
    var tC_UserName: String = ""
    var tC_UsrCode: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.w44login_pwd, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the shared flag every time the view is created, before any PIN is checked.
        CVB.bVB_UsrCheckRolSta = true

        // Back button; under system code KB058 it also resets the temporary scanned product in CVB
        // before leaving this screen.
        this.view!!.findViewById<ImageButton>(R.id.oiv44Back2).setOnClickListener{
            if (CVB.tVB_SysCode == "KB058"){
                CVB.oVB_TmpPdt = cmlPdt_Scan()
            }
            fragmentManager!!.popBackStack()
        }

        tRoleCheck = CVB.tVB_UsrCode

        // With a temporary user set, the lookup runs while the fields still hold the main user's
        // code. Only afterwards are the fields switched to the temporary user for display, so that
        // user's record is first loaded by a later lookup, such as the one onComplete makes.
        if(CVB.tVB_UsrCodeTemp != "" && CVB.tVB_UsrCodeTemp != "" ) {
                tC_User = CVB.tVB_UsrLogin
                tC_UserName = CVB.tVB_UsrName
                tC_UsrCode = CVB.tVB_UsrCode
                C_GPWxGETPassWord()
                tC_User = CVB.tVB_UsrLoginTemp
                tC_UserName = CVB.tVB_UsrNameTemp
                tC_UsrCode = CVB.tVB_UsrCodeTemp
                this.view!!.findViewById<TextView>(R.id.otv01lastuser).setText(tC_User)
                this.view!!.findViewById<TextView>(R.id.otv01shownameuser).setText(tC_UserName)
                this.view!!.findViewById<EditText>(R.id.oet44channel2).setText(toEditable(tC_UserName))
                // Tapping the name field posts "SelectUser" on the bus; the choice comes back
                // through C_SETxSetUsr.
                this.view!!.findViewById<EditText>(R.id.oet44channel2).setOnClickListener{
                    CLog.C_WRIxLog(
                        this.javaClass,
                        1,
                        "onClick click ocm01selectuser"
                    )
                    CBusProvider.getInstance().post("SelectUser")
                }
            }else{
                tC_User = CVB.tVB_UsrLogin
                tC_UserName = CVB.tVB_UsrName
                tC_UsrCode = CVB.tVB_UsrCode
                C_GPWxGETPassWord()
                this.view!!.findViewById<TextView>(R.id.otv01lastuser).setText(tC_User)
                this.view!!.findViewById<TextView>(R.id.otv01shownameuser).setText(tC_UserName)
                this.view!!.findViewById<EditText>(R.id.oet44channel2).setText(toEditable(tC_UserName))
                this.view!!.findViewById<EditText>(R.id.oet44channel2).setOnClickListener{
                    CLog.C_WRIxLog(
                        this.javaClass,
                        1,
                        "onClick click ocm01selectuser"
                    )
                    CBusProvider.getInstance().post("SelectUser")
                }
            }
    }

    /**
     * Repeats the onViewCreated setup, so changes made to the CVB user globals while paused show
     * up again. Any exception, for example from a null view, is caught and dropped without a log
     * entry.
     */
    override fun onResume() {
        super.onResume()
        try {
            if(CVB.tVB_UsrCodeTemp != "" && CVB.tVB_UsrCodeTemp != "") {
                tC_User = CVB.tVB_UsrLogin
                tC_UserName = CVB.tVB_UsrName
                tC_UsrCode = CVB.tVB_UsrCode
                C_GPWxGETPassWord()
                tC_User = CVB.tVB_UsrLoginTemp
                tC_UserName = CVB.tVB_UsrNameTemp
                tC_UsrCode = CVB.tVB_UsrCodeTemp
                view!!.findViewById<TextView>(R.id.otv01lastuser).setText(tC_User)
                view!!.findViewById<TextView>(R.id.otv01shownameuser).setText(tC_UserName)
                view!!.findViewById<EditText>(R.id.oet44channel2).setText(toEditable(tC_UserName))

                view!!.findViewById<EditText>(R.id.oet44channel2).setOnClickListener {
                    CLog.C_WRIxLog(
                        this.javaClass,
                        1,
                        "onClick click ocm01selectuser"
                    )
                    CBusProvider.getInstance().post("SelectUser")
                }
            }else{

                tC_User = CVB.tVB_UsrLogin
                tC_UserName = CVB.tVB_UsrName
                tC_UsrCode = CVB.tVB_UsrCode
                C_GPWxGETPassWord()
                view!!.findViewById<TextView>(R.id.otv01lastuser).setText(tC_User)
                view!!.findViewById<TextView>(R.id.otv01shownameuser).setText(tC_UserName)
                view!!.findViewById<EditText>(R.id.oet44channel2).setText(toEditable(tC_UserName))

                view!!.findViewById<EditText>(R.id.oet44channel2).setOnClickListener {
                    CLog.C_WRIxLog(
                        this.javaClass,
                        1,
                        "onClick click ocm01selectuser"
                    )
                    CBusProvider.getInstance().post("SelectUser")
                }
            }
        }catch (e: Exception){

        }
    }

    /**
     * Loads the newest type '2' login row for tC_UsrCode and decrypts its password. It then
     * reloads roles and the price group through W_CHKxUser, wires the PIN view and records the
     * active status. Errors are logged and swallowed, so callers always continue.
     */
    fun C_GPWxGETPassWord() {
        try {
            var tC_SQL = ""
            // Sorting by FDUsrPwdStart descending with LIMIT 1 keeps only the row whose password
            // period started most recently.
            tC_SQL =
                "SELECT FTUsrCode,FTUsrLogType,FDUsrPwdStart,FDUsrPwdExpired,FTUsrLogin,FTUsrLoginPwd,FTUsrRmk," +
                        "FTUsrStaActive FROM TCNMUsrLogin WHERE FTUsrCode = '" + tC_UsrCode + "' AND FTUsrLogType ='2' ORDER BY FDUsrPwdStart DESC LIMIT 1"

            try {
                aoC_Pwd = oC_AdaDB.getAll(
                    CTCNMUsrLogin::class.java,
                    tC_SQL
                ) as ArrayList<CTCNMUsrLogin>
                // With no row, an alert is shown and the method stops. aoC_Role, the listener
                // wiring and bC_CheckStaActive keep whatever an earlier call left, and nothing is
                // wired on a first call.
                if (aoC_Pwd.size == 0) {
                    C_ALTxMSG("ไม่พบรหัส")
                    return
                }
                val oC_Cript = CEncrypt("2")
                val tI_DecPwd = oC_Cript.C_PWDtASE128Decrypt(aoC_Pwd[0].FTUsrLoginPwd)
                // W_CHKxUser receives the decrypted password but builds its query only from the
                // sign-in type, user code and login.
                W_CHKxUser("2", tC_UsrCode, tI_DecPwd, tC_User)
                tPass = tI_DecPwd

                try {
                    // Dots and listener are attached again on every lookup, which includes each
                    // PIN completion.
                    view!!.findViewById<PinLockView>(R.id.pin_lock_view).attachIndicatorDots(view!!.findViewById<IndicatorDots>(R.id.indicator_dots))
                    view!!.findViewById<PinLockView>(R.id.pin_lock_view).setPinLockListener(mPinLockListener)
                } catch (e: Exception) {
                    CLog.C_WRIxLog(this.javaClass, 3, "C_GPWxGETPassWord $e ")
                    Log.d("Failed", "Login :" + e.message)
                }

                // Runs last, after a row is known to exist, because C_CHKbStaActive reads index 0.
                bC_CheckStaActive = C_CHKbStaActive(aoC_Pwd)
            } catch (e: Exception) {
                CLog.C_WRIxLog(this.javaClass, 3, "C_GPWxGETPassWord $e")
                if (e.message != null) {
                    val tC_Msg = e.message.toString()
                    Log.d("testFail", tC_Msg)
                }
            }
        } catch (e: Exception){
            CLog.C_WRIxLog(this.javaClass, 3, "C_GPWxGETPassWord $e")
            if (e.message != null) {
                val tC_Msg = e.message.toString()
                Log.e("test", tC_Msg)
            }
        }
    }

    /**
     * Handles a completed PIN; onEmpty and onPinChange do nothing.
     */
    val mPinLockListener: PinLockListener = object : PinLockListener {
        override fun onComplete(pin: String) {
            val oC_Cript = CEncrypt("2")
            // The stored password is compared in encrypted form. The entered PIN is encrypted with
            // the same CEncrypt("2") setup, so a match depends on the cipher producing the same
            // output for the same input.
            val tI_EnCryptPass = oC_Cript.C_PWDtASE128Encrypt(pin)
            // Refreshes aoC_Pwd, aoC_Role and bC_CheckStaActive for the current tC_UsrCode before
            // comparing.
            C_GPWxGETPassWord()
            // The latch has a count of one and is counted down on the same thread just before
            // await, so the await returns at once.
            val oC_Latch = CountDownLatch(1)
            // The value stays "wcn" unless a row fails to match. With an empty aoC_Pwd, no
            // password error is shown here; only the lookup's own alert appears.
            var tC_Msg = "wcn"
                for (cmlT_Pwd in aoC_Pwd) {
                    if (cmlT_Pwd.FTUsrLoginPwd == tI_EnCryptPass) {
                        // The status check comes before every origin-based branch.
                        if (bC_CheckStaActive) {
                            view!!.findViewById<PinLockView>(R.id.pin_lock_view).resetPinLockView()
                            CBusProvider.getInstance().post("RePassWord")
                            return
                        }else if (CVB.tVB_FromFragment == "C08Sale"){
                            view!!.findViewById<PinLockView>(R.id.pin_lock_view).resetPinLockView()
                            if (oCSP.C_GETbUserRoleFunc(CVB.tVB_SysCode, "SALESTD", aoC_Role) == true){
                                CVB.bVB_PwdCheck = true
                                CVB.tVB_FromFragment = ""
                                fragmentManager!!.popBackStack()
                            }else{
                                C_ALTxMSG("ไม่สามารถใช้งานฟังชั่นนี้ได้")
                            }
                            tC_Msg = "wcn"
                        } else if (CVB.tVB_FromFragment == "C09Subtotal") {
                            view!!.findViewById<PinLockView>(R.id.pin_lock_view).resetPinLockView()
                            if (oCSP.C_GETbUserRoleFunc(CVB.tVB_SysCode, "PAYMENT", aoC_Role) == true) {
                                CVB.bVB_PwdCheck = true
                                CVB.tVB_FromFragment = ""
                                fragmentManager!!.popBackStack()
                            }else{
                                C_ALTxMSG("ไม่สามารถใช้งานฟังชั่นนี้ได้")
                            }
                            tC_Msg = "wcn"

                        }else if (CVB.tVB_FromFragment == "C03Grid_Menu"){
                            view!!.findViewById<PinLockView>(R.id.pin_lock_view).resetPinLockView()
                            if (oCSP.C_GETbUserRoleFunc(CVB.tVB_SysCode, "HOME" , aoC_Role) == true){
                                CVB.bVB_UsrRolSta = true
                                CVB.tVB_FromFragment = ""
                                CBusProvider.getInstance().post(CVB.tVB_ProviderEven)
                            }else{
                                C_ALTxMSG("ไม่สามารถใช้งานฟังชั่นนี้ได้")
                            }
                            return
                        }
                        else {
                            view!!.findViewById<PinLockView>(R.id.pin_lock_view).resetPinLockView()
                            // Any other origin checks the SALE role under the fixed system code
                            // KB058, not CVB.tVB_SysCode. Success sets both the role and password
                            // flags before popping.
                            val isRoleOK = oCSP.C_GETbUserRoleFunc("KB058","SALE",aoC_Role)
                            if (isRoleOK){ // เช็ค role
                                CVB.bVB_UsrRolSta = true
                                CVB.bVB_PwdCheck = true
                                this@C44Login_Pwd.fragmentManager!!.popBackStack()
                            }else{
                                C_ALTxMSG("ไม่มีสิทธิ์ ขายสินค้าราคาเป็นศูนย์")
                            }
                            return
                        }
                    } else {
                        tC_Msg = "wcnpwderror"

                    }
                }
            oC_Latch.countDown()
            oC_Latch.await()
            // Only a mismatch reaches here; the key is swapped for the localized wcnpwderror
            // string before the alert, and the PIN view is cleared.
            if (tC_Msg == "wcnpwderror") {
                tC_Msg = context!!.getString(R.string.wcnpwderror)
                C_ALTxMSG(tC_Msg)
                view!!.findViewById<PinLockView>(R.id.pin_lock_view).resetPinLockView()
            }
        }

        override fun onEmpty() {}
        override fun onPinChange(pinLength: Int, intermediatePin: String) {}
    }

    /**
     * The back-stack entry lets Back return to this PIN screen from the discount/charge fragment.
     */
    private fun C_SETxDCCFragment(poC_DisChg: CDiscountChargeCenter){   // Replace the content with the discount/charge fragment
        val oC_Transaction = this.fragmentManager!!.beginTransaction()
        oC_Transaction.replace(R.id.ofl01Content, poC_DisChg)
        oC_Transaction.addToBackStack(null)
        oC_Transaction.commit()

    }

    /**
     * Saves the first stored ciphertext of aoC_Pwd, not of the parameter, into
     * CVB.tVB_OldPassword. It returns true only when the status equals "3". The lookup passes
     * aoC_Pwd itself and has already checked that it is non-empty.
     */
    fun C_CHKbStaActive(paoUserData: ArrayList<CTCNMUsrLogin>): Boolean { // Check status Active
        CVB.tVB_OldPassword = aoC_Pwd[0].FTUsrLoginPwd
        return paoUserData[0].FTUsrStaActive == "3"
    }

    /**
     * A cancelable notice; Accept replaces the content with C44Login_Menu without adding a
     * back-stack entry, so Back won't return here.
     */
    fun C_ALTxMSGTAuthS(ptMsg: String) {
        val oC_Builder = AlertDialog.Builder(context)
        val oC_LayoutInflater = LayoutInflater.from(context)
        val oC_CuestomTitle = oC_LayoutInflater.inflate(R.layout.wcn_custom_title, null)
        (oC_CuestomTitle.findViewById<View>(R.id.otvAlertTitle) as TextView).text =
            getString(R.string.wcnalertmsg)
        oC_Builder.setCustomTitle(oC_CuestomTitle)
        oC_Builder.setMessage(ptMsg)
        oC_Builder.setCancelable(true)
        oC_Builder.setPositiveButton(getString(R.string.wcnAccept)) { _, _ ->
            val oC44LoginMenu = C44Login_Menu()

            val transaction = fragmentManager!!.beginTransaction()
            transaction.replace(R.id.ofl01Content, oC44LoginMenu)
            transaction.commit()
        }
        val oC_Alert = oC_Builder.create()
        oC_Alert.show()
    }

    /**
     * Rebuilds aoC_Role and sets CVB.tVB_PplCode from user/group rows that match the sign-in type
     * and branch and whose password period covers the current time.
     */
    fun W_CHKxUser(
        ptSigninType: String,
        ptUserCode: String,
        ptInput_Pwd: String,
        ptUsrLogin: String
    ) {
        val builder = StringBuilder()
        // The branch filter accepts groups with no branch or with the device's branch
        // CVB.tVB_BchCode. DATETIME('now') is UTC in SQLite, so the start and expiry values are
        // compared on that basis.
        builder.append("SELECT DISTINCT USR.FTUsrCode, USL.FTUsrLogin as FTUsrName, USL.FTUsrLoginPwd as FTUsrPwd, AROL.FTRolCode, USG.FTShpCode ,USG.FTMerCode, USL.FTUsrStaActive,USG.FTBchCode,USG.FTAgnCode").append("\n")
            .append("FROM TCNMUser USR").append("\n")
            .append("INNER JOIN TCNTUsrGroup USG ON USG.FTUsrCode = USR.FTUsrCode").append("\n")
            .append("LEFT JOIN TCNMShop SHP ON SHP.FTShpCode = IFNULL(USG.FTShpCode,'')").append("\n")
            .append("INNER JOIN TCNMUsrLogin USL ON USL.FTUsrCode = USR.FTUsrCode").append("\n")
            .append("LEFT JOIN TCNMUsrActRole AROL ON AROL.FTUsrCode = USR.FTUsrCode").append("\n")
            .append("WHERE USL.FTUsrLogType = '$ptSigninType'").append("\n")
            .append("AND (IFNULL(USG.FTBchCode,'') = '' OR IFNULL(USG.FTBchCode,'') = '${CVB.tVB_BchCode}')").append("\n")
            .append("AND DATETIME('now') BETWEEN DATETIME(USL.FDUsrPwdStart) AND DATETIME(USL.FDUsrPwdExpired)").append("\n")
        // Filter by user code and login name
        if (ptSigninType != "3") {
            // For type "3" no user filter is added, and the loop below is skipped too, so aoC_Role
            // stays empty.
            builder.append("AND USR.FTUsrCode = '$ptUserCode'").append("\n")
                .append("AND USL.FTUsrLogin = '$ptUsrLogin'")
                .append("\n")
        }


        builder.append("ORDER BY USR.FTUsrCode")

        val aoC_MUSR = oC_AdaDB.getAll(cmlTCNMUser::class.java, builder.toString()) as ArrayList<cmlTCNMUser>


        var oC_User: cmlTCNMUser = cmlTCNMUser()
        var aC_OldRolCode = ArrayList<String>()
        // Cleared before filling, so roles reflect only this call; if no row matches, every later
        // role check gets an empty list.
        aoC_Role.clear()

        if (ptSigninType != "3") {
            // Each row for the user sets the price group again, so the last row wins. A group
            // branch other than the device's selects tVB_PriceGroupAD, and the same branch selects
            // tVB_PriceGroupBch.
            aoC_MUSR.forEach {
                if (it.FTUsrCode == ptUserCode) {
                    val oC_AgnPrice = CCompany()
                    oC_AgnPrice.C_GETxADPpl(it.FTAgnCode)
                    if (it.FTBchCode != CVB.tVB_BchCode) { // ร้านอื่น
                        CVB.tVB_PplCode = CVB.tVB_PriceGroupAD
                    } else {    // ร้านตัวเอง
                        CVB.tVB_PplCode = CVB.tVB_PriceGroupBch
                    }

                    if (!aC_OldRolCode.contains(it.FTRolCode)) {
                        aC_OldRolCode.add(it.FTRolCode)
                    }
                    // aoC_Role keeps repeats, while aC_OldRolCode keeps each code once. Example:
                    // rows with roles R1, R1, R2 give aoC_Role [R1, R1, R2] and a joined string of
                    // "R1, R2".
                    aoC_Role.add(it.FTRolCode)
                    oC_User = it
                }
            }

            oC_User.FTRolCode = aC_OldRolCode.joinToString()
        }
        CLog.C_WRIxLog(
            this.javaClass,
            1,
            "W_CHKxUser get password"
        )
    }

    /**
     * Error dialog that can't be dismissed by Back or an outside touch; Accept only closes it, and
     * the message is also logged at level 3.
     */
    fun C_ALTxMSG(ptMsg: String) {
        val oC_Builder = AlertDialog.Builder(context)
        val oC_LayoutInflater = LayoutInflater.from(context)
        val oC_CuestomTitle = oC_LayoutInflater.inflate(R.layout.wcn_custom_title, null)
        (oC_CuestomTitle.findViewById<View>(R.id.otvAlertTitle) as TextView).text =
            getString(R.string.wcnError)
        oC_Builder.setCustomTitle(oC_CuestomTitle)
        oC_Builder.setMessage(ptMsg)
        CLog.C_WRIxLog(
            this.javaClass,
            3,
            "C_ALTxMSG $ptMsg"
        )
        oC_Builder.setCancelable(false)
        oC_Builder.setPositiveButton(
            getString(R.string.wcnAccept) // ยอมรับ
        ) { dialog, which -> dialog.cancel() }
        val oC_Alert = oC_Builder.create()
        oC_Alert.show()
    }

    /**
     * Wraps a String as an Editable so EditText.setText gets the type it takes here.
     */
    private fun toEditable(text: String): Editable {
        return Editable.Factory.getInstance().newEditable(text)
    }

    /**
     * The values land in different fields from what their names suggest. poUsrCode goes to
     * tRoleCheck and tC_User, poUsrUsername to tC_UserName, and poName to tC_UsrCode, which is the
     * key of the password SQL. The on-screen text views are not updated here.
     */
    override fun C_SETxSetUsr(poUsrCode:String,poUsrUsername: String,poName: String) {
        try {
            tRoleCheck = poUsrCode
            tC_User = poUsrCode
            tC_UserName = poUsrUsername
            tC_UsrCode = poName
            C_GPWxGETPassWord()

        }catch (e:Exception){
            CLog.C_WRIxLog(this.javaClass,3,"C_GPWxGETPassWord $e")
            if (e.message != null) {
                val tC_Msg = e.message.toString()
                Log.e("test", tC_Msg)
            }
        }
    }

}
