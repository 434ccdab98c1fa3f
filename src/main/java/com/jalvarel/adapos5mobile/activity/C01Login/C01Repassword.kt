/*
 * A password-change screen that only lets the user confirm once they have consented to a privacy
 * policy. When the view is created, it starts an asynchronous fetch of the policy link and sets up
 * the header buttons: confirm stays disabled until the consent box is checked, and the box stays
 * locked until the policy link has been opened. Confirming runs local checks, then posts the
 * change to the master API on a worker thread while the caller waits on a latch; on success it
 * rewrites the stored login row in SQLite. Shared state lives in CVB: bVB_CheckPolicy,
 * tVB_PadaLine and the current user's codes and stored password.
 */
package com.jalvarel.adapos5mobile.activity.C01Login

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C32License
import com.jalvarel.adapos5mobile.model.CReqHeader
import com.jalvarel.adapos5mobile.model.cmlChangePassword
import com.jalvarel.adapos5mobile.model.policy.CmlPrivacy
import com.jalvarel.adapos5mobile.utilities.CEncrypt
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CVB
import com.google.gson.Gson
import java.util.concurrent.CountDownLatch
import org.json.JSONObject

class C01Repassword : Fragment(),View.OnClickListener  {

    /**
     * Holds the policy response only when the fetch returns rtCode "001"; stays null otherwise.
     */
    var oC_PolicyLink: CmlPrivacy? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.w01repassword, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fetch starts before the initial setup, but its callback runs later and only then
        // attaches the click handler to the policy link text.
        C_PRCxPolicy()
        C_SETxInitial()

        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener(this)

    }

    /**
     * Left returns to the previous fragment; center runs the password checks and API call.
     */
    override fun onClick(poView: View) {
        when (poView.id) {
            R.id.oibCNLeft -> {
                //Move on previous fragment
                fragmentManager!!.popBackStack()
                CLog.C_WRIxLog(this::class.java, 1, "onClick Click oibCNLeft")
            }
            R.id.oibCNCenter -> {
                C_CHKxPassWord()
                CLog.C_WRIxLog(this::class.java, 1, "onClick Click oibCNCenter")
            }
        }
    }

    /**
     * Resets CVB.bVB_CheckPolicy to false each time the view is built, so the policy link must be
     * opened again before consent can be given.
     */
    fun C_SETxInitial() {

        requireView().findViewById<TextView>(R.id.otvCNHead).setText(getText(R.string.t01repassword))
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setImageResource(R.drawable.pcn_check_32)
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).visibility = View.VISIBLE
        CVB.bVB_CheckPolicy = false

        // Confirm starts dimmed and disabled; only the checked-change listener below turns it back
        // on, and it dims again if the box is unchecked.
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).alpha = 0.5f
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).isEnabled = false
        requireView().findViewById<CheckBox>(R.id.ocb01checkconsent).isClickable = false
        requireView().findViewById<CheckBox>(R.id.ocb01checkconsent).alpha = 0.5f
        requireView().findViewById<CheckBox>(R.id.ocb01checkconsent).setOnCheckedChangeListener{ _, isChecked ->
            requireView().findViewById<ImageButton>(R.id.oibCNCenter).alpha = if(isChecked) 1f else 0.5f
            requireView().findViewById<ImageButton>(R.id.oibCNCenter).isEnabled = isChecked
        }

        // The overlay's back button and accept button do the same thing: hide the policy panel and
        // load about:blank so the WebView no longer shows the policy page.
        requireView().findViewById<View>(R.id.oic01policyheader).findViewById<ImageButton>(R.id.oibCNback).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.oic01policyheader).findViewById<ImageButton>(R.id.oibCNback).setImageResource(R.drawable.pcn_back_32)
        requireView().findViewById<View>(R.id.oic01policyheader).findViewById<ImageButton>(R.id.oibCNback).setOnClickListener{
            requireView().findViewById<LinearLayout>(R.id.oll01policyview).visibility = View.GONE
            requireView().findViewById<WebView>(R.id.owv01policyview).loadUrl("about:blank")
        }
        requireView().findViewById<Button>(R.id.ocm01accaptpolicy).setOnClickListener(){
            requireView().findViewById<LinearLayout>(R.id.oll01policyview).visibility = View.GONE
            requireView().findViewById<WebView>(R.id.owv01policyview).loadUrl("about:blank")
        }

        // While the box is not clickable, a touch-down returns true, which consumes the event so
        // the box cannot toggle. An alert then asks the user to read the policy first. Once the
        // box is clickable, the listener returns false and normal checking proceeds.
        requireView().findViewById<CheckBox>(R.id.ocb01checkconsent).setOnTouchListener { _, event ->
            var oMSFDisable = false
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (!requireView().findViewById<CheckBox>(R.id.ocb01checkconsent).isClickable) {
                        oMSFDisable = true
                        if (!CVB.bVB_CheckPolicy) C_ALTxMSG(getString(R.string.tcnplsread) +"\n- " + getString(R.string.tcnpp))

                    }
                }
            }
            oMSFDisable
        }

    }

    fun C_PRCxPolicy(){
        // The endpoint is built on the tVB_API2CNAdaTmp base, with a fixed JSON request that has
        // an empty filter and empty data.
        val tcSvApi = CVB.tVB_API2CNAdaTmp + "/Customer/RG_CstPrivacy"
        val oCFunction = " {\n" +
                "   \"ptFunction\":\"RG_CstPrivacy\",\n" +
                "   \"ptSource\":\"POS\",\n" +
                "   \"ptDest\":\"RegisterServer\",\n" +
                "   \"ptFilter\":\"\",\n" +
                "   \"ptData\":\"\"\n" +
                "}"

        val oAsync = C32License.CAsynPolicy(tcSvApi, oCFunction, object : C32License.CAsynPolicy.CPolicyListener {
            override fun DataResponse(poReturnItem: CmlPrivacy?) {
                // The view null check keeps requireView from throwing when the response arrives
                // after the view has been destroyed.
                if (poReturnItem != null && poReturnItem.rtCode == "001" && view != null) {
                    oC_PolicyLink = poReturnItem
                    CVB.tVB_PadaLine = oC_PolicyLink!!.roItem.rtURLPADA
                    requireView().findViewById<TextView>(R.id.otv01pada).setOnClickListener{
                        requireView().findViewById<LinearLayout>(R.id.oll01policyview).visibility = View.VISIBLE
                        requireView().findViewById<WebView>(R.id.owv01policyview).loadUrl( CVB.tVB_PadaLine)
                        requireView().findViewById<View>(R.id.oic01policyheader).findViewById<TextView>(R.id.otvCNHead).visibility = View.VISIBLE
                        requireView().findViewById<View>(R.id.oic01policyheader).findViewById<TextView>(R.id.otvCNHead).text = context!!.getString(R.string.tprivacy)
                        // The flag is set just before it is tested, so tapping the link always
                        // unlocks the consent box and restores its full opacity.
                        CVB.bVB_CheckPolicy = true
                        if (CVB.bVB_CheckPolicy) {
                            requireView().findViewById<CheckBox>(R.id.ocb01checkconsent).isClickable = true
                            requireView().findViewById<CheckBox>(R.id.ocb01checkconsent).alpha = 1f
                        }
                    }
                }
            }
        },context!!)
        oAsync.execute()
    }

    /**
     * Checks run in order, and the first failure shows its own message and stops. The typed old
     * password must equal the decrypted stored one, the new one must differ from the old, be at
     * least 6 characters, and match the confirmation. Example: old "abc123", new "abc12" passes
     * the first two checks, then fails the length check (5 < 6) and shows the not-full message.
     */
    fun C_CHKxPassWord(){
        val oAdaDB = CVB.oVB_AdaDB
        val tOldPwd = requireView().findViewById<EditText>(R.id.oet01oldPassWord).text.toString()
        val tNewPwd = requireView().findViewById<EditText>(R.id.oet01newPassword).text.toString()
        val tCMPwd = requireView().findViewById<EditText>(R.id.oet01CMPassword).text.toString()

        if(CEncrypt("2").C_PWDtASE128Decrypt(CVB.tVB_OldPassword) == tOldPwd ){
            if(tNewPwd != tOldPwd){
                if(tNewPwd.length >=6){
                    if(tNewPwd == tCMPwd){
                        val oChangePwd = cmlChangePassword()
                        oChangePwd.ptUsrCode = CVB.tVB_UsrCode
                        oChangePwd.ptUsrLogin = CVB.tVB_UsrLogin
                        oChangePwd.ptOldPwd = tOldPwd
                        oChangePwd.ptNewPwd = tNewPwd
                        // Login type "2" matches the FTUsrLogType = '2' condition in the local
                        // update that follows a successful call.
                        oChangePwd.ptLoginType = "2"
                        // Blocks until the worker thread in C_CALbCallAPI has finished.
                        val bResult = C_CALbCallAPI(oChangePwd)

                        if(!bResult){
                            C_ALTxMSG(getString(R.string.t01repasswordchangenotsuccess))
                        } else {
                            C_ALTxMSGSucess(getString(R.string.t01repasswordchangesuccess))
                        }
                    }else{
                        C_ALTxMSG(getString(R.string.t01repasswordpwdnotmath))
                    }
                }else{
                    C_ALTxMSG(getString(R.string.t01repasswordpwdnotfull))
                }
            }else{
                C_ALTxMSG(getString(R.string.t01repasswordsamepwd))
            }
        }else{
            C_ALTxMSG(getString(R.string.t01repasswordoldpwdwrong))
        }
    }

    /**
     * Returns true only if the server answers rtCode "1" and the local UPDATE runs without an
     * exception. If tVB_API2Master is null or empty, no request is made and the result is false.
     * Any failure in the request or the JSON parsing is logged and leaves the result false.
     */
    fun C_CALbCallAPI(poChangePassword: cmlChangePassword): Boolean {
        val oAdaDB = CVB.oVB_AdaDB
        var bResult = false
        val oHttpConnection = CHttpConnection()
        val tApiName = "/USER/ChangePassword"
        val otbHeader = java.util.ArrayList<CReqHeader>()
        val oHeaderReq = CReqHeader()
        val oGson = Gson()
        var tMsg = ""
        var tStatus = ""
        val oQuery = StringBuilder()

        if (!CVB.tVB_API2Master.isNullOrEmpty()) {

            oHeaderReq.tField = "X-Api-Key"
            oHeaderReq.tValue = "YOUR-API-KEY"
            otbHeader.add(oHeaderReq)
            val tInRequest = oGson.toJson(poChangePassword)
            // The latch count of 1 is released in the finally block, which runs even when an
            // exception is thrown, so await always returns once the worker ends.
            val oCountdownLatch = CountDownLatch(1)

            // bResult, tMsg and tStatus are captured locals written by the worker; countDown
            // followed by await makes those writes visible before bResult is read at return.
            Thread {
                try {
                val tReponse = oHttpConnection.C_CALtPostJsonFromUrlHttps(CVB.tVB_API2Master + tApiName, tInRequest)
                val jroot = JSONObject(tReponse)
                tMsg = jroot.getString("rtDesc")
                tStatus = jroot.getString("rtCode")
                if(tStatus == "1"){
                    // The new password is read again from its field and encrypted with the same
                    // CEncrypt("2") helper that decrypts the stored password.
                    val tEnNewPWD = CEncrypt("2").C_PWDtASE128Encrypt(requireView().findViewById<EditText>(R.id.oet01newPassword).text.toString())

                    // The row is matched by user code, login and the stored encrypted old
                    // password. The user is also marked active with FTUsrStaActive = '1'.
                    oQuery.append("UPDATE TCNMUsrLogin SET").append("\n")
                    oQuery.append("FTUsrLoginPwd = ? ,").append("\n")
                    oQuery.append("FTUsrStaActive = '1'").append("\n")
                    oQuery.append("WHERE FTUsrCode = ?").append("\n")
                    oQuery.append("AND FTUsrLogin = ?").append("\n")
                    oQuery.append("AND FTUsrLoginPwd = ?").append("\n")
                    oQuery.append("AND FTUsrLogType = '2'")

                    try {
                        // Arguments bind to the placeholders in order: new encrypted password,
                        // user code, login, old encrypted password. execSQL returns no row count,
                        // so success here means only that the statement ran.
                        oAdaDB.oSqliteDB.execSQL(oQuery.toString(), arrayOf<Any?>(tEnNewPWD, poChangePassword.ptUsrCode, poChangePassword.ptUsrLogin, CVB.tVB_OldPassword))
                        bResult = true
                    } catch (e: Exception){
                        bResult = false
                        CLog.C_WRIxLog(this::class.java, 3, "C_CALbCallAPI $e")
                        Log.d("Failed", "Change Password : ${e.message}")
                    }
                }

                } catch (e: Exception) {
                    CLog.C_WRIxLog(this::class.java, 3, "C_CALbCallAPI $e")
                } finally {
                    oCountdownLatch.countDown()
                }
            }.start()
            oCountdownLatch.await()
            // Logs the final outcome after the worker has finished.
            CLog.C_WRIxLog(this::class.java, 1, "C_CALbCallAPI change password $bResult")
        } else {
            CLog.C_WRIxLog(this::class.java, 1, "C_CALbCallAPI change password $bResult")
        }
        return bResult
    }

    /**
     * Shows an error-titled dialog that can be dismissed by its OK button, by back or by tapping
     * outside; the message is also logged at level 3.
     */
    fun C_ALTxMSG(ptMsg: String) {
        val oAlertDialog = AlertDialog.Builder(context)
        val tTitle = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)

        tTitle.findViewById<TextView>(R.id.otvCustomTitleTxtValue).text = getString(R.string.wcnError)
        oAlertDialog.setCustomTitle(tTitle)

        oAlertDialog.setMessage(ptMsg)
        CLog.C_WRIxLog(this::class.java, 3, "C_ALTxMSG $ptMsg")
        oAlertDialog.setCancelable(true)
        oAlertDialog.setPositiveButton(R.string.wcnOk) { dialog, _ -> dialog.cancel() }

        val eMSGDialog = oAlertDialog.create()
        eMSGDialog.show()
    }

    /**
     * This dialog cannot be cancelled, so pressing accept is the only way out; it dismisses the
     * dialog and pops back to the previous fragment.
     */
    fun C_ALTxMSGSucess(ptMsg: String) {
        val oAlertDialog = AlertDialog.Builder(context)
        val tTitle = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)

        tTitle.findViewById<TextView>(R.id.otvCustomTitleTxtValue).text = getString(R.string.wcnwaning)
        oAlertDialog.setCustomTitle(tTitle)
        oAlertDialog.setCancelable(false)

        oAlertDialog.setMessage(ptMsg)
        CLog.C_WRIxLog(this::class.java, 3, "C_ALTxMSG $ptMsg")

        oAlertDialog.setPositiveButton(R.string.wcnAccept) { dialog, _ ->
            dialog.cancel()
            //Move on previous fragment
            fragmentManager!!.popBackStack()
        }

        val eMSGDialog = oAlertDialog.create()
        eMSGDialog.show()
    }
}
