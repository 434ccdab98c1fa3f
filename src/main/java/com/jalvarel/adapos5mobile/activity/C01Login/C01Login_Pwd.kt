/*
 * Shows a PIN entry screen for the user already chosen in CVB, loads that user's newest PIN-type
 * login row, and checks each entered PIN against it. onViewCreated calls C_GPWxGETPassWord, which
 * queries TCNMUsrLogin, runs W_CHKxUser to rebuild the role codes and price group in CVB, attaches
 * the PIN listener and records whether the row's status is "3". When a PIN is completed,
 * mPinLockListener encrypts it and compares it with the stored value: a match either posts
 * "RePassWord" on the bus or loads the limit config and starts the automatic download, and a
 * mismatch shows an error dialog. aoC_Pwd and bC_CheckStaActive are filled before the listener is
 * used.
 */
package com.jalvarel.adapos5mobile.activity.C01Login

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C03MainMenu.C03Menu
import com.jalvarel.adapos5mobile.controller.CLimit
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.downloadmaster.CProcessDownload
import com.jalvarel.adapos5mobile.controller.startapp.CCompany
import com.jalvarel.adapos5mobile.model.CTCNMUsrLogin
import com.jalvarel.adapos5mobile.model.cmlTCNMUser
import com.jalvarel.adapos5mobile.utilities.CBusProvider
import com.jalvarel.adapos5mobile.utilities.CEncrypt
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.jalvarel.adapos5mobile.utilities.CVB.tVB_BchCode
import com.jalvarel.adapos5mobile.utilities.CVB.tVB_PplCode
import com.jalvarel.adapos5mobile.utilities.CVB.tVB_PriceGroupAD
import com.jalvarel.adapos5mobile.utilities.CVB.tVB_PriceGroupBch
import com.jalvarel.adapos5mobile.utilities.CVB.tVB_RolCode
import com.jalvarel.adapos5mobile.utilities.CVB.tVB_UsrCode
import com.jalvarel.adapos5mobile.utilities.CVB.tVB_UsrLogin
import com.jalvarel.adapos5mobile.utilities.CVB.tVB_UsrName
import com.andrognito.pinlockview.PinLockListener

import kotlinx.android.synthetic.main.w01login_pwd.*

import java.util.concurrent.CountDownLatch

class C01Login_Pwd : Fragment() {
    /**
     * True when the loaded login row has FTUsrStaActive "3". It is set at the end of
     * C_GPWxGETPassWord, and onComplete reads it to choose the password-change path over normal
     * login.
     */
    var bC_CheckStaActive = false
    val oFragmentManager = fragmentManager
    val oC03Menu = C03Menu().newInstance("Menu")
    val oC_AdaDB: CAdaAccDB = CVB.oVB_AdaDB
    /**
     * Holds at most one row because the query ends with LIMIT 1. That row is the newest PIN-type
     * login of the current user, and onComplete compares its stored encrypted password with the
     * entry.
     */
    var aoC_Pwd = ArrayList<CTCNMUsrLogin>()
    var oCSP =  CSP()
    /**
     * Decrypted stored PIN. It is assigned only after W_CHKxUser has run.
     */
    protected var tPass: String = ""
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.w01login_pwd, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        C_GPWxGETPassWord()
        // The header is filled only when both user code and name are non-empty. The image path is
        // built from the code, so code 00001 gives /Jalvarel/AdaImage/User/00001.png.
        if (CVB.tVB_UsrCode != "" && CVB.tVB_UsrName != "") {
            otv01lastuser.text = tVB_UsrLogin
            otv01shownameuser.text = tVB_UsrName
            val img = "/Jalvarel/AdaImage/User/$tVB_UsrCode.png"
            oCSP.C_SETxUserImage(context, oiv01user, img)
        }

    }

    fun C_GPWxGETPassWord() {
        try {
            // Selects only login type '2' rows that do not have status '2', newest FDUsrPwdStart
            // first. Single quotes in the user code are doubled so it stays one SQL literal, so
            // O'Neil becomes O''Neil.
            val tSql = "SELECT FTUsrCode,FTUsrLogType,FDUsrPwdStart,FDUsrPwdExpired," +
                    "FTUsrLogin,FTUsrLoginPwd,FTUsrRmk," +
                    "FTUsrStaActive FROM TCNMUsrLogin " +
                    "WHERE FTUsrCode = '${tVB_UsrCode?.replace("'", "''")}' " +
                    "AND FTUsrLogType ='2' " +
                    "AND FTUsrStaActive != '2' " +
                    "ORDER BY FDUsrPwdStart DESC LIMIT 1"

            try {
                aoC_Pwd = oC_AdaDB.getAll(CTCNMUsrLogin::class.java, tSql)

                // With no usable row, the closed-status message is shown and the screen is popped
                // off the back stack. The return means the PIN listener is never attached.
                if (aoC_Pwd.size == 0) {
                    val tCall = getString(R.string.t01user_sta_close)
                    C_ALTxMSG(tCall)
                    fragmentManager!!.popBackStack()
                    return
                }

                // The stored value is decrypted only to hand it to W_CHKxUser and keep it in
                // tPass. The PIN check itself compares encrypted strings.
                val tInput_Pass = CEncrypt("2").C_PWDtASE128Decrypt(aoC_Pwd[0].FTUsrLoginPwd)
                W_CHKxUser("2", tVB_UsrCode, tInput_Pass, CVB.tVB_UsrLogin)
                tPass = tInput_Pass

                // This has its own try, so a failure while wiring the views is logged without
                // skipping the status check below.
                try {
                    pin_lock_view.attachIndicatorDots(indicator_dots)
                    pin_lock_view.setPinLockListener(mPinLockListener)
                } catch (oErr: Exception) {
                    CLog.C_WRIxLog(javaClass, 3, "C_GPWxGETPassWord $oErr ")
                    Log.d("Failed", "Login :" + oErr.message)
                }

                bC_CheckStaActive = C_CHKbStaActive(aoC_Pwd)
            } catch (oEx: Exception) {
                CLog.C_WRIxLog(javaClass, 3, "C_GPWxGETPassWord $oEx")
                oEx.message?.let { Log.d("testFail", it) }
            }
        }catch (e : Exception) {
            CLog.C_WRIxLog(javaClass, 3, "C_GPWxGETPassWord $e")
            e.message?.let { Log.e("test", it) }
        }
    }

    val mPinLockListener: PinLockListener = object : PinLockListener {
        override fun onComplete(pin: String) {

            // Encrypt pin onCompleted
            val tUser_Pass = CEncrypt("2").C_PWDtASE128Encrypt(pin)

            //Var check password exist.
            var nCheckPass = 0
            val oResetPass = CountDownLatch(1)
            // A match returns at once, so the code after the loop runs only when nothing matched.
            // If aoC_Pwd is empty, nCheckPass stays 0 and no error dialog appears.
            for (oData in aoC_Pwd){
                if (oData.FTUsrLoginPwd == tUser_Pass) {
                    // Status "3" sends the "RePassWord" bus event instead of continuing the login.
                    if (bC_CheckStaActive) {
                        pin_lock_view.resetPinLockView()
                        CBusProvider.getInstance().post("RePassWord")
                    }else {
                        pin_lock_view.resetPinLockView()

                        // Load the limit config of the first role
                        if (tVB_RolCode.size > 0) {
                            val oLimit = CLimit(context!!)
                            oLimit.C_GETxLimitConfig(tVB_RolCode.get(0))
                        } else {
                            CLimit(context!!).C_GETxLimitConfig("")
                        }

                        //Start Download Priority.
                        CProcessDownload().C_PRCxDownloadAuto(this@C01Login_Pwd.requireContext())
                        //End Download Priority.
                    }
                    return
                }else{
                    nCheckPass++
                }
            }

            // No stored password matched the entered pin.
            oResetPass.countDown()
            oResetPass.await()
            if (nCheckPass > 0) {
                C_ALTxMSG(context!!.getString(R.string.wcnpwderror))
                pin_lock_view.resetPinLockView()
            }


        }

        override fun onEmpty() {

        }

        override fun onPinChange(pinLength: Int, intermediatePin: String) {

        }
    }

    /**
     * Also copies the first row's stored encrypted password into CVB.tVB_OldPassword. It reads
     * index 0 of both aoC_Pwd and the argument, so both lists must be non-empty; the caller
     * reaches this only after its empty check.
     */
    fun C_CHKbStaActive(paoUserData: ArrayList<CTCNMUsrLogin>): Boolean {
        CVB.tVB_OldPassword = aoC_Pwd[0].FTUsrLoginPwd
        if (paoUserData[0].FTUsrStaActive == "3") {
            return true
        } else {
            return false
        }
    }

    /**
     * Joins the user, group, login and role tables. It keeps login rows whose validity window
     * contains the current local time and whose group branch is blank or equal to tVB_BchCode. For
     * any type other than "3", it also narrows the rows to the given user code and login name.
     */
    fun W_CHKxUser( ptSigninType:String,ptUserCode:String, ptInput_Pwd:String, ptUsrLogin:String) {
        val tSql = StringBuilder()
        tSql.append("SELECT DISTINCT USR.FTUsrCode, USL.FTUsrLogin as FTUsrName, USL.FTUsrLoginPwd as FTUsrPwd, AROL.FTRolCode, USG.FTShpCode ,USG.FTMerCode, USL.FTUsrStaActive,USG.FTBchCode,USG.FTAgnCode")
        tSql.append("\n")
        tSql.append("FROM TCNMUser USR")
        tSql.append("\n")
        tSql.append("INNER JOIN TCNTUsrGroup USG ON USG.FTUsrCode = USR.FTUsrCode")
        tSql.append("\n")
        tSql.append("LEFT JOIN TCNMShop SHP ON SHP.FTShpCode = IFNULL(USG.FTShpCode,'')")
        tSql.append("\n")
        tSql.append("INNER JOIN TCNMUsrLogin USL ON USL.FTUsrCode = USR.FTUsrCode")
        tSql.append("\n")
        tSql.append("LEFT JOIN TCNMUsrActRole AROL ON AROL.FTUsrCode = USR.FTUsrCode")
        tSql.append("\n")
        tSql.append("WHERE USL.FTUsrLogType = '${ptSigninType.replace("'", "''")}'")
        tSql.append("\n")
        // A group row with a blank branch applies to every branch.
        tSql.append("AND (IFNULL(USG.FTBchCode,'') = '' OR IFNULL(USG.FTBchCode,'') = '${tVB_BchCode?.replace("'", "''")}')")
        tSql.append("\n")
        tSql.append("AND DATETIME('now','localtime') BETWEEN DATETIME(USL.FDUsrPwdStart) AND DATETIME(USL.FDUsrPwdExpired)")
        tSql.append("\n")
        if (ptSigninType != "3") {
            tSql.append("AND USR.FTUsrCode = '${ptUserCode.replace("'", "''")}'")
            tSql.append("\n")
            tSql.append("AND USL.FTUsrLogin = '${ptUsrLogin.replace("'", "''")}'")
            tSql.append("\n")
        }
        tSql.append("ORDER BY USR.FTUsrCode")
        val oUserDetail = oC_AdaDB.getAll(cmlTCNMUser::class.java, tSql.toString())
        var oData = cmlTCNMUser()
        var aoData = ArrayList<String>()
        // Reset first so roles do not carry over between calls. Every matching row appends its
        // role, so a role can appear more than once, while aoData keeps each role only once.
        tVB_RolCode = arrayListOf()
        if (ptSigninType != "3") {
            for (oDetail in oUserDetail) {
                if (oDetail.FTUsrCode == ptUserCode) {
                    val oCompany = CCompany()
                    val tAgnCode: String = oDetail.FTAgnCode ?: ""
                    oCompany.C_GETxADPpl(tAgnCode)
                    // tVB_PplCode takes the agency price group when the row's branch differs from
                    // the current branch, and the branch price group otherwise. Each matching row
                    // overwrites it, so the last matching row decides.
                    if( oDetail.FTBchCode != tVB_BchCode){
                        tVB_PplCode = tVB_PriceGroupAD
                    }else{
                        tVB_PplCode = tVB_PriceGroupBch
                    }
                    if (!aoData.contains(oDetail.FTRolCode)) {
                        aoData.add(oDetail.FTRolCode)
                    }
                    tVB_RolCode.add(oDetail.FTRolCode)
                    oData = oDetail
                }
            }
            oData.FTRolCode = aoData.joinToString()

        }
        CLog.C_WRIxLog(javaClass, 1, "W_CHKxUser get password")
    }

    /**
     * Builds a non-cancellable error dialog with a custom title view, and the accept button just
     * closes it. It uses the fragment's context and strings, so call it only while the fragment is
     * attached.
     */
    fun C_ALTxMSG(ptMsg: String) {
        val oAlert = AlertDialog.Builder(context)
        val oView: View = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        (oView.findViewById(R.id.otvTitle) as TextView).setText(getString(R.string.wcnError))
        oAlert.setCustomTitle(oView)
        oAlert.setMessage(ptMsg)
        CLog.C_WRIxLog(javaClass, 3, "C_ALTxMSG $ptMsg")
        oAlert.setCancelable(false)
        oAlert.setPositiveButton(
            getString(R.string.wcnAccept)
        ) { dialog, which -> dialog.cancel() }
        val oAlertDialog = oAlert.create()
        oAlertDialog.show()
    }

}
