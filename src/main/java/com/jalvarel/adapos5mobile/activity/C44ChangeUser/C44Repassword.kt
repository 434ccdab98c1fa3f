/*
 * A change-password screen that first makes the user open a privacy policy before a consent
 * checkbox can be ticked, and only then enables the confirm button. C_PRCxPolicy starts an
 * asynchronous policy fetch, and on an "001" reply it wires the policy link that unlocks the
 * checkbox. C_SETxInitial sets the disabled starting state and a touch gate on that checkbox.
 * Confirm runs C_CHKxPassWord, which checks the fields in a fixed order and calls C_CALbCallAPI.
 * That method posts the change on a worker thread, waits on a latch, and on a "1" reply rewrites
 * the local login row. Flags, user codes and the stored password are shared through CVB.
 */
package com.jalvarel.adapos5mobile.activity.C44ChangeUser

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.annotation.NonNull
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

import kotlinx.android.synthetic.main.w01repassword.*

import org.json.JSONObject

class C44Repassword : Fragment(), View.OnClickListener  {

    /**
     * Set only by a reply whose rtCode is "001"; it stays null when the fetch fails or returns any
     * other code.
     */
    var oC_PolicyLink: CmlPrivacy? =null
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.w01repassword, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fetch starts before the initial state is applied; C_SETxInitial then resets
        // CVB.bVB_CheckPolicy to false, so a policy opened on an earlier visit does not carry
        // over.
        C_PRCxPolicy()
        C_SETxInitial()
        oibCNCenter.setOnClickListener(this)
        oibCNLeft.setOnClickListener(this)
    }

    /**
     * The left button leaves the screen by popping the back stack; the centre button starts
     * validation and the change request.
     */
    override fun onClick(poView: View) {
        when(poView.id){
            R.id.oibCNLeft ->{
                fragmentManager!!.popBackStack()
                CLog.C_WRIxLog(this::class.java, 1, "onClick Click oibCNLeft" )
            }
            R.id.oibCNCenter ->{
                C_CHKxPassWord()
                CLog.C_WRIxLog(this::class.java, 1, "onClick Click oibCNCenter" )
            }
            else ->{}
        }
    }

    fun C_SETxInitial(){
        otvCNHead.text = getText(R.string.t01repassword)
        oibCNCenter.setImageResource((R.drawable.pcn_check_32))
        oibCNLeft.setImageResource((R.drawable.pcn_back_32))
        oibCNCenter.visibility = View.VISIBLE
        // Confirm and the checkbox both start disabled and dimmed to half opacity; only opening
        // the policy link and then ticking the box re-enables them.
        CVB.bVB_CheckPolicy = false
        oibCNCenter.alpha = 0.5F
        oibCNCenter.isEnabled = false
        ocb01checkconsent.isClickable = false
        ocb01checkconsent.alpha = 0.5F
        // Ticking the box enables confirm at full opacity; unticking dims and disables it again.
        ocb01checkconsent.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked){
                oibCNCenter.alpha = 1F
                oibCNCenter.isEnabled= true
            }else{
                oibCNCenter.alpha = 0.5F
                oibCNCenter.isEnabled= false
            }
        }
        // The header back button and the accept button both close the policy panel the same way,
        // loading about:blank so the web view drops the policy page.
        oic01policyheader.findViewById<ImageButton>(R.id.oibCNback).visibility = View.VISIBLE
        oic01policyheader.findViewById<ImageButton>(R.id.oibCNback).setImageResource(R.drawable.pcn_back_32)
        oic01policyheader.findViewById<ImageButton>(R.id.oibCNback).setOnClickListener {
            oll01policyview.visibility = View.GONE
            owv01policyview.loadUrl("about:blank")
        }
        ocm01accaptpolicy.setOnClickListener {
            oll01policyview.visibility = View.GONE
            owv01policyview.loadUrl("about:blank")
        }

        // While the checkbox is not clickable, the ACTION_DOWN is consumed by returning true, so
        // the box cannot toggle. If the policy was never opened, a prompt to read it is shown.
        // Once the policy listener makes the box clickable, false is returned and the touch is
        // handled normally.
        ocb01checkconsent.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
                if (motionEvent!!.action == MotionEvent.ACTION_DOWN){
                    if (!ocb01checkconsent.isClickable){
                        if (!CVB.bVB_CheckPolicy){
                            C_ALTxMSG(getString(R.string.tcnplsread) + "\n- " + getString(R.string.tcnpp))
                        }
                       return true
                    }
                }
               return false
            }

        })

    }

    fun C_PRCxPolicy() {
        // The request goes to the RG_CstPrivacy route under the base address held in
        // CVB.tVB_API2CNAdaTmp.
        val tAPICallpolicyUrlAda = CVB.tVB_API2CNAdaTmp + "/Customer/RG_CstPrivacy"
        val listener: C32License.CAsynPolicy.CPolicyListener =
                object : C32License.CAsynPolicy.CPolicyListener {
                    override fun DataResponse(poReturnItem: CmlPrivacy?) {

                          // A null reply or any code other than "001" leaves the link unwired, so
                          // the checkbox can never be unlocked and confirm stays disabled for this
                          // visit.
                          if (poReturnItem != null  && poReturnItem.rtCode.equals("001")) {
                               oC_PolicyLink = poReturnItem
                               // The policy URL is kept in CVB.tVB_PadaLine and is read again each
                               // time the link is tapped.
                               CVB.tVB_PadaLine = oC_PolicyLink!!.roItem.rtURLPADA
                               otv01pada.setOnClickListener {
                                   oll01policyview.visibility = View.VISIBLE
                                   owv01policyview.loadUrl(CVB.tVB_PadaLine)
                                   oic01policyheader.findViewById<TextView>(R.id.otvCNHead).visibility = View.VISIBLE
                                   oic01policyheader.findViewById<TextView>(R.id.otvCNHead).text = context!!.getString(R.string.tprivacy)
                                   // Opening the policy marks it as read and unlocks the checkbox
                                   // at full opacity, which the touch gate above relies on.
                                   CVB.bVB_CheckPolicy = true
                                   if (CVB.bVB_CheckPolicy){
                                       ocb01checkconsent.isClickable = true
                                       ocb01checkconsent.alpha = 1F
                                   }
                               }
                          }
                    }
                }
        // The body is a fixed JSON request naming the function, the source and the destination,
        // with empty filter and data fields.
        val myoAPICallPolicy:C32License.CAsynPolicy = C32License.CAsynPolicy(tAPICallpolicyUrlAda,
            "" +
                    " {\n" +
                    "   \"ptFunction\":\"RG_CstPrivacy\",\n" +
                    "   \"ptSource\":\"POS\",\n" +
                    "   \"ptDest\":\"RegisterServer\",\n" +
                    "   \"ptFilter\":\"\",\n" +
                    "   \"ptData\":\"\"\n" +
                    "}", listener, context!!
        )
        myoAPICallPolicy.execute()
    }

    /**
     * Checks run in order and the first failure shows its own message. The stored password must
     * match the old field, the new one must differ from it, be at least 6 characters and equal the
     * confirmation. For example, a correct old password with the new "abc12" (5 characters) stops
     * at the length message.
     */
    @SuppressLint("NewApi")
    fun C_CHKxPassWord(){
        val oAdaDB = CVB.oVB_AdaDB
        val tOldPassword = oet01oldPassWord.text.toString()
        val tNewPassword = oet01newPassword.text.toString()
        val tCMPassword = oet01CMPassword.text.toString()
        val oCEncrypt = CEncrypt("2")
        // The stored password in CVB.tVB_OldPassword is decrypted with CEncrypt("2") and compared
        // as plain text with what the user typed.
        val tOldPwd = oCEncrypt.C_PWDtASE128Decrypt(CVB.tVB_OldPassword)
        if (tOldPwd == tOldPassword){
            if (tNewPassword != tOldPassword){
                if (tNewPassword.length >= 6){
                    if (tNewPassword == tCMPassword){
                        val oChangePassword = cmlChangePassword()
                        oChangePassword.ptUsrCode = CVB.tVB_UsrCode
                        oChangePassword.ptUsrLogin = CVB.tVB_UsrLogin
                        oChangePassword.ptOldPwd = tOldPassword
                        oChangePassword.ptNewPwd =tNewPassword
                        // The request carries login type "2", the same value the local UPDATE
                        // filters FTUsrLogType on.
                        oChangePassword.ptLoginType = "2"
                        if(!C_CALbCallAPI(oChangePassword)){
                            C_ALTxMSG(getString(R.string.t01repasswordchangenotsuccess))
                        }else{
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
     * Returns false at once when the master API base is null or empty. Otherwise it returns true
     * only when the server answers rtCode "1" and the local UPDATE runs without throwing.
     */
    fun C_CALbCallAPI(poChangePassword: cmlChangePassword):Boolean{
        val oAdaDB = CVB.oVB_AdaDB
        val oHttpcon = CHttpConnection()
        val oRequestHeader: MutableList<CReqHeader> = ArrayList<CReqHeader>()
        val oJReqHeader = CReqHeader()
        val oGSON = Gson()
        var oQuery:StringBuilder = StringBuilder()
        var bChangepassword = false

        if((CVB.tVB_API2Master == null) || (CVB.tVB_API2Master.length == 0)){
            CLog.C_WRIxLog(this::class.java, 1, "C_CALbCallAPI change password $bChangepassword" )
            return bChangepassword
        }
        oJReqHeader.tField = "X-Api-Key"
        oJReqHeader.tValue = "YOUR_X_API_KEY"
        oRequestHeader.add(oJReqHeader)

        // Gson serialises the cmlChangePassword fields as the JSON body.
        var oJsonPost = oGSON.toJson(poChangePassword)
        var tMsg: String = ""
        var tStatusCode: String = ""
        var oCountDown:CountDownLatch = CountDownLatch(1)
        // The request runs on a worker thread; the latch blocks until it has finished
        Thread {
            try {
            // A reply without rtDesc or rtCode makes JSONObject throw, and the outer catch leaves
            // the result false.
            val tResp = oHttpcon.C_CALtPostJsonFromUrlHttps(CVB.tVB_API2Master + "/USER/ChangePassword",oJsonPost)
            val poItem = JSONObject(tResp)
            tMsg = poItem.getString("rtDesc")
            tStatusCode = poItem.getString("rtCode")
            // Any code other than "1" skips the local update, so the method returns false even
            // though the server answered.
            if (tStatusCode == "1"){
                val oCEncrypt = CEncrypt("2")
                // The new password is read from the field again and encrypted with the same
                // CEncrypt("2") scheme used to decrypt the stored one.
                val tPwd =  oCEncrypt.C_PWDtASE128Encrypt(oet01newPassword.text.toString())
                // The row is matched on user code, login, the encrypted old password and login
                // type '2', and is marked active. If no row matches, execSQL does not throw, so
                // the method still returns true.
                oQuery.append("UPDATE TCNMUsrLogin SET").append("\n")
                        .append("FTUsrLoginPwd = ? ,").append("\n")
                        .append("FTUsrStaActive = '1'").append("\n")
                        .append("WHERE FTUsrCode = ?").append("\n")
                        .append("AND FTUsrLogin = ?").append("\n")
                        .append("AND FTUsrLoginPwd = ?").append("\n")
                        .append("AND FTUsrLogType = '2'")
                try{
                    oAdaDB.oSqliteDB.execSQL(oQuery.toString(), arrayOf<Any?>(tPwd, poChangePassword.ptUsrCode,
                            poChangePassword.ptUsrLogin, CVB.tVB_OldPassword))
                    bChangepassword = true
                }catch (e: Exception){
                    CLog.C_WRIxLog(this::class.java, 3, "C_CALbCallAPI $e" )
                    bChangepassword = false
                    Log.d("Failed", "Change Password : ${e.message}")
                }
            }
            } catch (e: Exception) {
                CLog.C_WRIxLog(this::class.java, 3, "C_CALbCallAPI $e" )
            } finally {
                oCountDown.countDown()
            }
        }.start()
        // The calling thread blocks here until the worker counts down; the latch is released
        // whether or not the worker throws.
        oCountDown.await()
        // CountDownLatch guarantees that writes made on the worker before countDown are visible
        // here after await returns, so bChangepassword is read safely.
        CLog.C_WRIxLog(this::class.java, 1, "C_CALbCallAPI change password $bChangepassword" )
        return bChangepassword
    }

    /**
     * Error dialog with the error title; it can be dismissed by tapping outside or pressing OK,
     * and the screen stays open.
     */
    fun C_ALTxMSG(@NonNull ptMsg:String) {
        val oAlertDialog: AlertDialog.Builder = AlertDialog.Builder(context)
        val ptTitle: View =
            LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        (ptTitle.findViewById<View>(R.id.otvCNTitle) as TextView).text =
            getString(R.string.wcnError)
        oAlertDialog.setCustomTitle(ptTitle)
        oAlertDialog.setMessage(ptMsg)
        CLog.C_WRIxLog(this::class.java, 3, "C_ALTxMSG $ptMsg" )
        oAlertDialog.setCancelable(true)
        oAlertDialog.setPositiveButton(
            R.string.wcnOk,
            DialogInterface.OnClickListener { dialog, id -> dialog.cancel()})
        oAlertDialog.create().show()
    }
    /**
     * Success dialog cannot be cancelled, so the user must press accept, which also pops this
     * fragment off the back stack.
     */
    fun C_ALTxMSGSucess(@NonNull ptMsg:String) {
        val oAlertDialog: AlertDialog.Builder = AlertDialog.Builder(context)
        val ptTitle: View =
            LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        (ptTitle.findViewById<View>(R.id.otvCNTitle) as TextView).text =
            getString(R.string.wcnwaning)
        oAlertDialog.setCustomTitle(ptTitle)
        oAlertDialog.setCancelable(false)
        oAlertDialog.setMessage(ptMsg)
        CLog.C_WRIxLog(this::class.java, 3, "C_ALTxMSG $ptMsg" )
        oAlertDialog.setPositiveButton(
            R.string.wcnAccept, DialogInterface.OnClickListener(){
                dialog, id -> dialog.cancel()
                fragmentManager!!.popBackStack()
            })
        oAlertDialog.create().show()
    }

}
