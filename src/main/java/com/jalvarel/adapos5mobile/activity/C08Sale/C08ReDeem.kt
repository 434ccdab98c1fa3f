/*
 * Lets the user apply a member-point redeem to the current sale, either as a bill discount or as
 * product-level redeem rows, after the member confirms a six-digit OTP. onViewCreated fills the
 * header from the shared CVB globals and calls C_GETxRedeemData(2). That call finds the newest
 * redeem document the member's level may use, then either lists its rows through C08ReDeem_Adapter
 * or, when CVB.nVB_FmtRedeemPnt is 2, opens the point-entry dialog C_DALxPoint. A tapped row comes
 * back through C_GETxRedeem and sets bC_CheckSelectRedeem, which the centre button needs before it
 * opens the OTP dialog; the point dialog opens its own PIN-pad OTP dialog instead. After a
 * verified OTP, C_PRCxSumPoint recomputes the balance and C_PRCxDiscount records the redeem,
 * reports it through oInterface and pops the fragment, so these two must run in that order.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.app.Dialog
import android.database.Cursor
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.CGetTokenKPC
import com.jalvarel.adapos5mobile.controller.CMemberKPC
import com.jalvarel.adapos5mobile.controller.sale.CPayment
import com.jalvarel.adapos5mobile.model.cmlDiscountRedeem
import com.jalvarel.adapos5mobile.model.cmlRedeemPointDetail
import com.jalvarel.adapos5mobile.model.cmlSalRDTMP
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.andrognito.pinlockview.IndicatorDots
import com.andrognito.pinlockview.PinLockListener
import com.andrognito.pinlockview.PinLockView

import java.io.IOException
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

import org.json.JSONObject

/**
 * Screen class for the redeem step. It implements View.OnClickListener for the two header buttons
 * and the adapter's cmlRedeemListener, so a tapped list row lands in C_GETxRedeem. oInterface
 * receives the applied redeem code, discount and points. When ptRcvCode is empty, C_GETxRedeemData
 * writes a default receive code into CPayment.tC_RcvCode before it queries; a non-empty ptRcvCode
 * leaves that shared field as it is.
 */
@Suppress("UNREACHABLE_CODE", "NAME_SHADOWING")
class C08ReDeem(var oInterface: C08ReDeem.cmlRedeemListener? = null, var ptRcvCode: String = ""): Fragment(), View.OnClickListener,
    C08ReDeem_Adapter.cmlRedeemListener {

    /**
     * nC_RDSeqNo lives in the companion, so every instance of this fragment shares it and it
     * outlives a popped screen. C_PRCxDiscount advances it before each redeem payment and passes
     * the new value on.
     */
    companion object {
        var nC_RDSeqNo = 0
    }

    /**
     * Database handle taken from CVB when the fragment is constructed. Every query and insert here
     * goes through it: get returns a Cursor, getAll is given a model class with the SQL and its
     * result is used as a list of that class.
     */
    var oC_AdaDB = CVB.oVB_AdaDB
    /**
     * Starts as an empty cmlDiscountRedeem and is replaced only in C_GETxRedeem. In list mode,
     * tRefCode, cUsePoint and cUseMny read by C_PRCxSumPoint and C_PRCxDiscount come from this
     * object.
     */
    var oC_Redeem : cmlDiscountRedeem = cmlDiscountRedeem()                //ตัวแปรเก็บค่าจาก Interface
    var oCSP = CSP()
    /**
     * Filled by the bill-level branch of C_GETxRedeemData from C08Discount.C_GETcGetAmtAlwDisc;
     * when that value is zero or less, the load stops with an alert.
     */
    var oC_AmtB4BillDis: Double = 0.0
    var nC_SumQtyAval  = 0
    /**
     * Sum of cRdQtyUsed over every product-level row, added to in C_GETxRedeemData(1), including
     * rows that have no quantity left. Nothing resets it, so a second product load on the same
     * instance adds to the first total.
     */
    var nC_SumQtyUsed  = 0
    /**
     * Set from the first query in C_GETxRedeemData. When the redeem is applied, it is copied to
     * CVB.tVB_RdhDocNo and passed to oInterface.
     */
    var tC_RedeemCode : String = ""                         //รหัสของใบ Redeem
    /**
     * When the redeem is applied, this is set from CVB.cVB_PointDiscout in point mode or from
     * oC_Redeem.cUseMny in list mode, then handed to oInterface as the price argument.
     */
    var cC_DiscountFormRedeem = 0.0                          //คำนวณ ส่วนลดจาก Redeem
    /**
     * Set to true when the bill-level use count reaches the per-bill limit, or while the
     * low-net-amount confirmation is open. Every path that records the redeem sets it back to
     * false.
     */
    var bC_PriceOver = false                                //เช็คราคาเกิน true คือเกิน flase คือไม่เกิน
    /**
     * Becomes true only when the PIN-pad verify response has no message key. C_ALTxMSGOTP,
     * C_ALTxMSGOTPDialog and every failed verify set it back to false.
     */
    var bC_CheckPinOTP = false                      //เช็ค PIN OTP ว่าถูกต้องหรือไม่ true คือถูกต้อง  false ไม่ถูกต้อง
    /**
     * Written by C_PRCxSumPoint as member points minus the points of the current choice. Applying
     * a redeem copies it into CVB.nVB_CstPoint truncated to Int, for example 75 − 70 = 5.0 becomes
     * 5.
     */
    var cSumPoint  = 0.0                                     //คำนวณ สะสม - use
    /**
     * Gate for the centre button. C_GETxRedeem sets it when a list row is tapped, and applying a
     * redeem clears it. While it is false, the centre button only pops the fragment.
     */
    var bC_CheckSelectRedeem = false                        //เช็คว่า เลือก Redeem หรือไม่ true คือ เลือก  false
    /**
     * Holds the last JSON response from a request or resend call. Its referenceId is copied to
     * CVB.tVB_RefIDOTP, and the same object, with otpCode added, becomes the kpc_json payload of
     * the verify call.
     */
    var oOTPRequest: JSONObject? = null //OTP
    /**
     * Counts the successful OTP requests and resends in the current flow. At zero the next tap
     * sends a fresh request; above zero it sends a resend with the stored referenceId. The
     * centre-button dialog's confirm refuses once the count passes six. The back button and every
     * applied redeem reset it to zero.
     */
    var nCheckReOtp = 0

    /**
     * The w08_re_deem layout holds the header buttons, the member labels and orv08redeemlist, all
     * of which are later found through requireView().
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.w08_re_deem, container, false)
    }

    /**
     * Both helper calls use requireView(), so they run here rather than in onCreateView, before
     * the view belongs to the fragment. The load runs the bill-level type 2. It may open an alert,
     * fill the list or open the point dialog before this method returns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        C_SETxInitial()             //กำหนดค่าเริ่มต้น และ set หน้าจอ
        C_GETxRedeemData(2)   // ดึงข้อมูล

        //CenterButton
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener(this)

        //LeftButton
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener(this)
    }

    /**
     * The centre button proceeds only when a row has been picked; in that case it builds and shows
     * a full-screen OTP dialog whose handlers request, resend and verify the code. Otherwise it
     * leaves the screen. The left button always leaves the screen.
     */
    override fun onClick(poView: View) {
        when (poView.id) {
            R.id.oibCNCenter -> {
                CLog.C_WRIxLog(
                    this::class.java,
                    1,
                    "bC_CheckSelectRedeem $bC_CheckSelectRedeem"
                )
                if (bC_CheckSelectRedeem == true ) {
                    // The dialog, its views and its listeners are built anew on every tap. Timers
                    // and view references live only in this dialog's closures, while nCheckReOtp,
                    // oOTPRequest and CVB.tVB_RefIDOTP are fields shared with the point dialog's
                    // OTP flow.
                    val loDialog = Dialog(activity!!, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                    loDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    loDialog.setContentView(R.layout.w08_dialog_otp)
                    val otvCustomer = loDialog.findViewById<TextView>(R.id.otv08otp_customer_name)
                    val otvMobileCode = loDialog.findViewById<TextView>(R.id.otv08status)
                    val otvOTPTime = loDialog.findViewById<TextView>(R.id.otv08time)
                    val ocmRequest = loDialog.findViewById<Button>(R.id.ocm08otp_request)
                    val oibOTPBack = loDialog.findViewById<ImageButton>(R.id.oib08OTPBack)
                    val ocmOtpConfirm = loDialog.findViewById<Button>(R.id.ocm08otpconfirm)
                    val oetOTPNumber1 = loDialog.findViewById<EditText>(R.id.oet08otpnumber1)
                    val oetOTPNumber2 = loDialog.findViewById<EditText>(R.id.oet08otpnumber2)
                    val oetOTPNumber3 = loDialog.findViewById<EditText>(R.id.oet08otpnumber3)
                    val oetOTPNumber4 = loDialog.findViewById<EditText>(R.id.oet08otpnumber4)
                    val oetOTPNumber5 = loDialog.findViewById<EditText>(R.id.oet08otpnumber5)
                    val oetOTPNumber6 = loDialog.findViewById<EditText>(R.id.oet08otpnumber6)

                    //OTP
                    ocmOtpConfirm.setBackgroundColor(Color.parseColor("#808080"))
                    // Confirm starts in the grey used for its disabled state and request in the
                    // active colour; the handlers below swap these two colours as the flow moves
                    // on.
                    ocmRequest.setBackgroundColor(Color.parseColor("#00897b"))
                    otvMobileCode.visibility = View.GONE

                    // Closing through back clears the stored reference and the request count, so
                    // the next dialog starts with a fresh request instead of a resend.
                    oibOTPBack.setOnClickListener { _: View? ->
                        CVB.tVB_RefIDOTP = ""
                        nCheckReOtp = 0
                        loDialog.dismiss()
                    }

                    // The reference is emptied each time the dialog opens. Confirm checks for a
                    // non-empty CVB.tVB_RefIDOTP, so it cannot verify until a request made after
                    // this point succeeds.
                    CVB.tVB_RefIDOTP = ""
                    //ชื่อ Member
                    otvCustomer.text = CVB.tVB_CstName

                    // Sets the confirm button's state from the six boxes before any watcher is
                    // attached. The boxes were just inflated, so this takes the disabled branch
                    // unless the layout pre-fills them.
                    if ((!TextUtils.isEmpty(oetOTPNumber1.text.toString())) && (!TextUtils.isEmpty(oetOTPNumber2.text.toString())) && (!TextUtils.isEmpty(
                            oetOTPNumber3.text.toString()
                        )) &&
                        (!TextUtils.isEmpty(oetOTPNumber4.text.toString())) && (!TextUtils.isEmpty(oetOTPNumber5.text.toString())) && (!TextUtils.isEmpty(
                            oetOTPNumber6.text.toString()
                        ))
                    ) {
                        ocmOtpConfirm.isEnabled = true
                        ocmOtpConfirm.isClickable = true
                        ocmOtpConfirm.setBackgroundColor(Color.parseColor("#00897b"))
                    } else {
                        ocmOtpConfirm.isEnabled = false
                        ocmOtpConfirm.isClickable = false
                        ocmOtpConfirm.setBackgroundColor(Color.parseColor("#808080"))
                    }

                    // each digit moves the focus to the next one and toggles the confirm button
                    oetOTPNumber1.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                        override fun afterTextChanged(s: Editable?) {
                            // Focus moves on only when this box holds exactly one character; text
                            // of any other length leaves focus where it is.
                            if (oetOTPNumber1.text.toString().length == 1) {
                                oetOTPNumber2.requestFocus()
                            }
                            // Every watcher re-checks all six boxes, not just its own, so clearing
                            // any single digit disables confirm again.
                            if ((!TextUtils.isEmpty(oetOTPNumber1.text.toString())) && (!TextUtils.isEmpty(oetOTPNumber2.text.toString())) && (!TextUtils.isEmpty(oetOTPNumber3.text.toString())) &&
                                (!TextUtils.isEmpty(oetOTPNumber4.text.toString())) && (!TextUtils.isEmpty(oetOTPNumber5.text.toString())) && (!TextUtils.isEmpty(oetOTPNumber6.text.toString()))
                            ) {
                                ocmOtpConfirm.isEnabled = true
                                ocmOtpConfirm.isClickable = true
                                ocmOtpConfirm.setBackgroundColor(Color.parseColor("#00897b"))
                            } else {
                                ocmOtpConfirm.isEnabled = false
                                ocmOtpConfirm.isClickable = false
                                ocmOtpConfirm.setBackgroundColor(Color.parseColor("#808080"))
                            }
                        }
                    })

                    oetOTPNumber2.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                        override fun afterTextChanged(s: Editable?) {
                            if (oetOTPNumber2.text.toString().length == 1) {
                                oetOTPNumber3.requestFocus()
                            }
                            if ((!TextUtils.isEmpty(oetOTPNumber1.text.toString())) && (!TextUtils.isEmpty(oetOTPNumber2.text.toString())) && (!TextUtils.isEmpty(oetOTPNumber3.text.toString())) &&
                                (!TextUtils.isEmpty(oetOTPNumber4.text.toString())) && (!TextUtils.isEmpty(oetOTPNumber5.text.toString())) && (!TextUtils.isEmpty(oetOTPNumber6.text.toString()))
                            ) {
                                ocmOtpConfirm.isEnabled = true
                                ocmOtpConfirm.isClickable = true
                                ocmOtpConfirm.setBackgroundColor(Color.parseColor("#00897b"))
                            } else {
                                ocmOtpConfirm.isEnabled = false
                                ocmOtpConfirm.isClickable = false
                                ocmOtpConfirm.setBackgroundColor(Color.parseColor("#808080"))
                            }
                        }
                    })

                    oetOTPNumber3.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                        override fun afterTextChanged(s: Editable?) {
                            if (oetOTPNumber3.text.toString().length == 1) {
                                oetOTPNumber4.requestFocus()
                            }
                            if ((!TextUtils.isEmpty(oetOTPNumber1.text.toString())) && (!TextUtils.isEmpty(oetOTPNumber2.text.toString())) && (!TextUtils.isEmpty(oetOTPNumber3.text.toString())) &&
                                (!TextUtils.isEmpty(oetOTPNumber4.text.toString())) && (!TextUtils.isEmpty(oetOTPNumber5.text.toString())) && (!TextUtils.isEmpty(oetOTPNumber6.text.toString()))
                            ) {
                                ocmOtpConfirm.isEnabled = true
                                ocmOtpConfirm.isClickable = true
                                ocmOtpConfirm.setBackgroundColor(Color.parseColor("#00897b"))
                            } else {
                                ocmOtpConfirm.isEnabled = false
                                ocmOtpConfirm.isClickable = false
                                ocmOtpConfirm.setBackgroundColor(Color.parseColor("#808080"))
                            }
                        }
                    })

                    oetOTPNumber4.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                        override fun afterTextChanged(s: Editable?) {
                            if (oetOTPNumber4.text.toString().length == 1) {
                                oetOTPNumber5.requestFocus()
                            }
                            if ((!TextUtils.isEmpty(oetOTPNumber1.text.toString())) && (!TextUtils.isEmpty(oetOTPNumber2.text.toString())) && (!TextUtils.isEmpty(oetOTPNumber3.text.toString())) &&
                                (!TextUtils.isEmpty(oetOTPNumber4.text.toString())) && (!TextUtils.isEmpty(oetOTPNumber5.text.toString())) && (!TextUtils.isEmpty(oetOTPNumber6.text.toString()))
                            ) {
                                ocmOtpConfirm.isEnabled = true
                                ocmOtpConfirm.isClickable = true
                                ocmOtpConfirm.setBackgroundColor(Color.parseColor("#00897b"))
                            } else {
                                ocmOtpConfirm.isEnabled = false
                                ocmOtpConfirm.isClickable = false
                                ocmOtpConfirm.setBackgroundColor(Color.parseColor("#808080"))
                            }
                        }
                    })

                    oetOTPNumber5.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                        override fun afterTextChanged(s: Editable?) {
                            if (oetOTPNumber5.text.toString().length == 1) {
                                oetOTPNumber6.requestFocus()
                            }
                            if ((!TextUtils.isEmpty(oetOTPNumber1.text.toString())) && (!TextUtils.isEmpty(oetOTPNumber2.text.toString())) && (!TextUtils.isEmpty(oetOTPNumber3.text.toString())) &&
                                (!TextUtils.isEmpty(oetOTPNumber4.text.toString())) && (!TextUtils.isEmpty(oetOTPNumber5.text.toString())) && (!TextUtils.isEmpty(oetOTPNumber6.text.toString()))
                            ) {
                                ocmOtpConfirm.isEnabled = true
                                ocmOtpConfirm.isClickable = true
                                ocmOtpConfirm.setBackgroundColor(Color.parseColor("#00897b"))
                            } else {
                                ocmOtpConfirm.isEnabled = false
                                ocmOtpConfirm.isClickable = false
                                ocmOtpConfirm.setBackgroundColor(Color.parseColor("#808080"))
                            }
                        }
                    })

                    oetOTPNumber6.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                        override fun afterTextChanged(s: Editable?) {
                            // The sixth box has no next field, so a filled last digit only drops
                            // focus.
                            if (oetOTPNumber6.text.toString().length == 1) {
                                oetOTPNumber6.clearFocus()
                            }
                            if ((!TextUtils.isEmpty(oetOTPNumber1.text.toString())) && (!TextUtils.isEmpty(oetOTPNumber2.text.toString())) && (!TextUtils.isEmpty(oetOTPNumber3.text.toString())) &&
                                (!TextUtils.isEmpty(oetOTPNumber4.text.toString())) && (!TextUtils.isEmpty(oetOTPNumber5.text.toString())) && (!TextUtils.isEmpty(oetOTPNumber6.text.toString()))
                            ) {
                                ocmOtpConfirm.isEnabled = true
                                ocmOtpConfirm.isClickable = true
                                ocmOtpConfirm.setBackgroundColor(Color.parseColor("#00897b"))
                            } else {
                                ocmOtpConfirm.isEnabled = false
                                ocmOtpConfirm.isClickable = false
                                ocmOtpConfirm.setBackgroundColor(Color.parseColor("#808080"))
                            }
                        }
                    })

                    // The first tap (count 0) asks for a new OTP with only the token; later taps
                    // resend with the token, CVB.tVB_MemberID and the stored referenceId. In both
                    // replies a message key means refusal; otherwise otpReference and referenceId
                    // are read from it.
                    ocmRequest.setOnClickListener { _: View? ->
                        try {
                            if (nCheckReOtp == 0) {
                                var loController = CMemberKPC()
                                var loGetTokens = CGetTokenKPC()
                                val loRequestToken = JSONObject()

                                // A new token is obtained for every tap; nothing here keeps it
                                // between calls.
                                loRequestToken.put(
                                    "kpc_token",
                                    loGetTokens.C_GetTokenKPC().toString()
                                )

                                // Any exception from the request shows the generic error and
                                // returns from the click handler. oOTPRequest keeps its earlier
                                // value and the count does not change.
                                try {
                                    oOTPRequest = loController.C_GetRequestOtpKPC(loRequestToken)
                                } catch (e: Exception) {
                                    val ptMessageErr = getString(R.string.tcn_error_msg)
                                    C_ALTxMSGOTP(ptMessageErr)
                                    return@setOnClickListener
                                }

                                // Refused: the text appears in an alert and in the status label,
                                // the reference and the count go back to empty and 0, and the
                                // colours make request look active again and confirm inactive.
                                if (oOTPRequest!!.has("message")) {
                                    val message = oOTPRequest!!.getString("message").toString()
                                    C_ALTxMSGOTP(message)
                                    otvMobileCode.setText("*" + oOTPRequest?.getString("message"))
                                    //set ค่าreference , count
                                    CVB.tVB_RefIDOTP = ""
                                    nCheckReOtp = 0
                                    ocmOtpConfirm.setBackgroundColor(Color.parseColor("#808080"))
                                    ocmRequest.setBackgroundColor(Color.parseColor("#00897b"))
                                } else {
                                    // Accepted: the count rises, so the next tap becomes a resend.
                                    // The label shows "Ref." plus otpReference, while referenceId
                                    // is kept in CVB for the resend and verify calls; these are
                                    // two different keys of the reply.
                                    ocmOtpConfirm.setBackgroundColor(Color.parseColor("#00897b"))
                                    ocmRequest.setBackgroundColor(Color.parseColor("#808080"))
                                    nCheckReOtp += 1
                                    //set ค่าreference , count
                                    val references = "Ref." + oOTPRequest?.getString("otpReference")
                                    otvMobileCode.setText(references)
                                    CVB.tVB_RefIDOTP = oOTPRequest?.getString("referenceId").toString()

                                    // A 60-second countdown that ticks every second. Each tick
                                    // disables request and shows the time left through
                                    // C_GETxOnTick, for example 45,000 ms as 00:45. When it
                                    // finishes, request is enabled again, the six boxes are
                                    // emptied and confirm turns grey, so the digits must be typed
                                    // again.
                                    val oCountTimer = object : CountDownTimer(60000, 1000) {
                                        override fun onTick(millisUntilFinished: Long) {
                                            ocmRequest.isEnabled = false
                                            otvOTPTime.text = C_GETxOnTick(millisUntilFinished)
                                        }

                                        override fun onFinish() {
                                            ocmRequest.isEnabled = true
                                            ocmRequest.isClickable = true
                                            ocmRequest.setBackgroundColor(Color.parseColor("#00897b"))
                                            oetOTPNumber1.setText("")
                                            oetOTPNumber2.setText("")
                                            oetOTPNumber3.setText("")
                                            oetOTPNumber4.setText("")
                                            oetOTPNumber5.setText("")
                                            oetOTPNumber6.setText("")
                                            ocmOtpConfirm.setBackgroundColor(Color.parseColor("#808080"))
                                            otvOTPTime.text = ""
                                        }
                                    }
                                    // Request is disabled right after the timer starts, so it
                                    // cannot be tapped again until the timer's onFinish enables
                                    // it.
                                    oCountTimer.start()
                                    ocmRequest.isEnabled = false
                                    ocmRequest.isClickable = false
                                    ocmRequest.setBackgroundColor(Color.parseColor("#808080"))
                                    ocmOtpConfirm.setBackgroundColor(Color.parseColor("#00897b"))
                                }
                            } else {
                                // A resend carries the member id and the reference from the last
                                // accepted request or resend. After a refused request, that
                                // reference is the empty string set above.
                                var loController = CMemberKPC()
                                var loGetTokens = CGetTokenKPC()

                                val loRequestToken = JSONObject()
                                loRequestToken.put(
                                    "kpc_token",
                                    loGetTokens.C_GetTokenKPC().toString()
                                )
                                loRequestToken.put(
                                    "kpc_memberId",
                                    CVB.tVB_MemberID
                                )
                                loRequestToken.put(
                                    "kpc_referenceId",
                                    CVB.tVB_RefIDOTP
                                )

                                try {
                                    oOTPRequest = loController.C_GetResendOtpKPC(loRequestToken)
                                } catch (e: Exception) {
                                    val ptMessageErr = getString(R.string.tcn_error_msg)
                                    C_ALTxMSGOTP(ptMessageErr)
                                }

                                // A refused resend shows its text in the alert and the label and
                                // empties the reference, but leaves the count as it was, so the
                                // next tap again goes to the resend branch.
                                if (oOTPRequest!!.has("message")) {
                                    val message = oOTPRequest!!.getString("message")
                                    C_ALTxMSGOTP(message)
                                    otvMobileCode.setText("*" + oOTPRequest?.getString("message"))
                                    otvMobileCode.setTextColor(resources.getColor (android.R.color.background_light))
                                    //set ค่าreference , count
                                    CVB.tVB_RefIDOTP = ""
                                    nCheckReOtp = nCheckReOtp
                                } else {
                                    // An accepted resend raises the count and replaces the stored
                                    // reference with the new referenceId. It then starts another
                                    // 60-second timer that behaves like the one used for the first
                                    // request.
                                    nCheckReOtp += 1
                                    //set ค่าreference , count
                                    val references = "Ref." + oOTPRequest?.getString("otpReference")
                                    otvMobileCode.setText(references)
                                    CVB.tVB_RefIDOTP = oOTPRequest?.getString("referenceId").toString()

                                    val oCountTimer = object : CountDownTimer(60000, 1000) {
                                        override fun onFinish() {
                                            oetOTPNumber1.setText("")
                                            oetOTPNumber2.setText("")
                                            oetOTPNumber3.setText("")
                                            oetOTPNumber4.setText("")
                                            oetOTPNumber5.setText("")
                                            oetOTPNumber6.setText("")
                                            ocmOtpConfirm.setBackgroundColor(Color.parseColor("#808080"))
                                            otvOTPTime.text = ""
                                            ocmRequest.isEnabled = true
                                            ocmRequest.isClickable = true
                                            ocmRequest.setBackgroundColor(Color.parseColor("#00897b"))
                                        }

                                        override fun onTick(millisUntilFinished: Long) {
                                            otvOTPTime.text = C_GETxOnTick(millisUntilFinished)
                                        }
                                    }
                                    oCountTimer.start()
                                    ocmRequest.isEnabled = false
                                    ocmRequest.isClickable = false
                                    ocmRequest.setBackgroundColor(Color.parseColor("#808080"))
                                    ocmOtpConfirm.setBackgroundColor(Color.parseColor("#00897b"))
                                }
                            }
                        } catch (e: IOException) {
                        }
                    }

                    // Confirm refuses once more than six requests and resends have succeeded.
                    // Otherwise it needs all six digits and a stored reference before it calls
                    // verify; if either is missing, a short toast asks for the code.
                    ocmOtpConfirm.setOnClickListener { _: View? ->
                        try {
                            if (nCheckReOtp > 6) {
                                val ptMessageErr = resources.getString(R.string.t08otp_dialog_check)
                                C_ALTxMSGOTP(ptMessageErr)
                            } else {
                                var loController = CMemberKPC()
                                var loGetTokens = CGetTokenKPC()
                                if ((!TextUtils.isEmpty(oetOTPNumber1.text.toString())) && (!TextUtils.isEmpty(oetOTPNumber2.text.toString())) && (!TextUtils.isEmpty(oetOTPNumber3.text.toString())) &&
                                    (!TextUtils.isEmpty(oetOTPNumber4.text.toString())) && (!TextUtils.isEmpty(oetOTPNumber5.text.toString())) && (!TextUtils.isEmpty(oetOTPNumber6.text.toString())) && (CVB.tVB_RefIDOTP != "")
                                ) {
                                    loController = CMemberKPC()
                                    loGetTokens = CGetTokenKPC()
                                    // The verify payload is the last request reply itself.
                                    // JSONObject.put adds otpCode to it in place, with the digits
                                    // joined in box order, so 1,2,3,4,5,6 gives "123456". The
                                    // payload is sent as a string under kpc_json next to a new
                                    // token.
                                    val loJsonObject = oOTPRequest
                                    val loRequestToken = JSONObject()
                                    var loResponse = JSONObject()
                                    val ptDataToken = loGetTokens.C_GetTokenKPC().toString()
                                    loJsonObject?.put("otpCode", "" + oetOTPNumber1.text + oetOTPNumber2.text + oetOTPNumber3.text + oetOTPNumber4.text + oetOTPNumber5.text + oetOTPNumber6.text)
                                    loRequestToken.put("kpc_token", ptDataToken.toString());
                                    loRequestToken.put("kpc_json", loJsonObject.toString());
                                    try {
                                        // Both an exception and a null reply, through the !!, end
                                        // in this catch, which shows the generic error and leaves
                                        // the click handler.
                                        loResponse = loController.C_GetVerifyOTP(loRequestToken)!!
                                    } catch (e: Exception) {
                                        val ptMessageErr = getString(R.string.tcn_error_msg)
                                        C_ALTxMSGOTP(ptMessageErr)
                                        return@setOnClickListener
                                    }

                                    // Verify also signals refusal with a message key. On success
                                    // the dialog closes first; then C_PRCxSumPoint(2) recomputes
                                    // cSumPoint from oC_Redeem, and C_PRCxDiscount(2) applies the
                                    // redeem and copies that balance into CVB.nVB_CstPoint.
                                    if (loResponse.has("message")) {
                                        val message = loResponse.getString("message").toString()
                                        C_ALTxMSGOTP(message)
                                    } else {
                                        loDialog.dismiss()
                                        C_PRCxSumPoint(2)
                                        C_PRCxDiscount(2)
                                    }
                                } else {
                                    Toast.makeText(
                                        context,
                                        R.string.t08otp_dialog_empty,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        } catch (e: IOException) {
                        }
                    }

                    // The window is centred and the blur-behind flag is cleared by ANDing with its
                    // inverse, which leaves every other flag as it was; the next call stretches
                    // the dialog to full screen.
                    loDialog.window!!.apply {
                        val lpLayoutParams = attributes
                        lpLayoutParams.gravity = Gravity.CENTER
                        lpLayoutParams.flags = lpLayoutParams.flags and WindowManager.LayoutParams.FLAG_BLUR_BEHIND.inv()
                        attributes = lpLayoutParams
                    }
                    loDialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                    loDialog.show()
                    // A non-cancelable dialog ignores the system back key and outside taps, so the
                    // back image button is the only way out besides a successful verify.
                    loDialog.setCancelable(false)
                } else {
                    // No row has been picked yet, so the centre button leaves the screen without
                    // redeeming anything.
                    fragmentManager?.popBackStack()
                }
            }

            R.id.oibCNLeft -> fragmentManager?.popBackStack()            //LeftButton
        }
    }



    /**
     * Fills the shared header (title, check and back icons) and the member labels. Both point
     * labels start with the same balance because nothing is redeemed yet; C_PRCxSumPoint later
     * rewrites only the balance label.
     */
    fun C_SETxInitial(){

        requireView().findViewById<TextView>(R.id.otvCNHead).text  = getString(R.string.tcnredeem)

        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setImageResource( R.drawable.pcn_check_32)
        requireView().findViewById<ImageButton>(R.id.oibCNLeft  ).setImageResource( R.drawable.pcn_back_32 )

        requireView().findViewById<ImageButton>(R.id.oibCNCenter).visibility = View.VISIBLE

        requireView().findViewById<TextView>(R.id.otv08redeemcusname  ).text = CVB.tVB_CstName
        // The balance is run through CSP's number format and then toDec, which groups thousands
        // and drops the fractional part.
        requireView().findViewById<TextView>(R.id.otv08redeemcuspoint ).text = toDec(oCSP.C_SETcNumberFormat((CVB.nVB_CstPoint).toDouble()),CVB.tVB_ADecPntShow.toInt())
        requireView().findViewById<TextView>(R.id.otv08balredeemcuspoint).text = toDec((oCSP.C_SETcNumberFormat((CVB.nVB_CstPoint).toDouble())),CVB.tVB_ADecPntShow.toInt())

    }

    /**
     * Loads the redeem data for pnType in three steps. It finds the newest redeem document this
     * member's level may use, reads that document's calculation type, and then loads the concrete
     * rows for either product lines (1) or the whole bill (2), handing them to the list or the
     * point dialog. Each failure is reported through C_ALTxMSG, whose Accept pops the fragment.
     */
    fun C_GETxRedeemData(pnType: Int) {
        val loStrSql = StringBuilder()

        var ptDocNo = ""

        // A header row qualifies when its level type is 1 (or null) and its level code is the
        // member's or empty, or when its level type is 2 and it names a different level. The LEFT
        // JOIN to Tmp then drops any document that also has a type-2 row naming the member's
        // level. For a member at level A, a document whose only rows are type 2 for B is kept; one
        // with a type-2 row for A is dropped.
        loStrSql.append("SELECT  RdHDTmp.FTRdhDocNo ")
        loStrSql.append(" FROM TPSTRedeemHDTmp RdHDTmp ")
        loStrSql.append("\n")
        loStrSql.append("LEFT JOIN (SELECT FTRdhDocNo FROM TPSTRedeemHDTmp ")
        loStrSql.append("\n")
        loStrSql.append(" WHERE (IFNULL(FTTmpClvStaType,'1') = '2' AND IFNULL(FTTmpClvCode,'') = '${CVB.tVB_CstLevCode}')) Tmp ON RdHDTmp.FTRdhDocNo = TMP.FTRdhDocNo")
        loStrSql.append("\n")
        loStrSql.append(" WHERE FTTmpDocType = '$pnType' ")
        loStrSql.append("\n")
        loStrSql.append(" AND (IFNULL(RdHDTmp.FTTmpClvStaType,'1') = '1' AND (IFNULL(RdHDTmp.FTTmpClvCode,'') = '${CVB.tVB_CstLevCode}' OR IFNULL(RdHDTmp.FTTmpClvCode,'') = '')")
        loStrSql.append("\n")
        loStrSql.append("\tOR (IFNULL(RdHDTmp.FTTmpClvStaType,'1') = '2' AND (IFNULL(RdHDTmp.FTTmpClvCode,'') != '${CVB.tVB_CstLevCode}')))")
        loStrSql.append("\n")
        loStrSql.append(" AND IFNULL(TMP.FTRdhDocNo,'') = ''")
        loStrSql.append("\n")
        // Only the newest match by FDCreateOn is returned, so each load works with a single redeem
        // document.
        loStrSql.append(" ORDER BY FDCreateOn DESC Limit 1 ")
        loStrSql.append("\n")

        try {
            val laChk: Cursor = oC_AdaDB.get(loStrSql.toString())
            //เช็ก หา Code ของ Redeem
            if (laChk.count > 0) {
                try {
                    laChk.moveToFirst()
                    // A failed read of the column is swallowed and leaves ptDocNo empty, which
                    // makes the method behave as if no document were found.
                    ptDocNo =  laChk.getString(laChk.getColumnIndex("FTRdhDocNo"))
                } catch (e: Exception) {
                }
            }else{
                C_ALTxMSG(context!!.getString(R.string.tcnnotlistredeem))
            }
        }catch (e: Exception){
            C_ALTxMSG(context!!.getString(R.string.tcnnotlistredeem))
        }


        //หา RdhDocNo ของ Promotion Discount ตัวที่ 1 ว่าแบบไหนมี
        if(ptDocNo != "") {
            // Kept for the apply step; C_PRCxDiscount passes it to oInterface and to
            // CVB.tVB_RdhDocNo.
            tC_RedeemCode = ptDocNo
            loStrSql.clear()
            loStrSql.append("SELECT FTTmpCalType ")
            loStrSql.append("From TPSTRedeemHDTmp ")
            loStrSql.append("WHERE FTRdhDocNo = '${ptDocNo}'")

            val laCalType =  oC_AdaDB.get(loStrSql.toString())

            // A missing calculation type triggers an alert, and the method continues with an empty
            // string. The product path then skips its row query because of isNotEmpty; the bill
            // path does not read the calculation type at all.
            val ptCalTypeDiscount: String = if(laCalType.count > 0) {
                laCalType.moveToFirst()
                laCalType.getString(laCalType.getColumnIndex("FTTmpCalType"))
            }else{
                C_ALTxMSG(context!!.getString(R.string.tcnnotfounddiscount))
                ""
            }

            // The product-level redeem is refused when the current sale already has any row in the
            // receipt temp table: the count is above zero, so the method alerts and returns before
            // any row is shown.
            if (pnType == 1 ){
                var nCount = 0
                loStrSql.clear()
                loStrSql.append("SELECT Count(*) AS nCount")
                loStrSql.append("\n")
                loStrSql.append("FROM ${CVB.tVB_TmpSalRC}")
                loStrSql.append("\n")
                loStrSql.append("WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'")

                val laChk: Cursor = oC_AdaDB.get(loStrSql.toString())
                if (laChk.count > 0) {
                    laChk.moveToFirst()
                    nCount = laChk.getInt(laChk.getColumnIndex("nCount"))
                }

                //ถ้ามีไม่ให้ใช้ Redeem
                if (nCount > 0){
                    C_ALTxMSG(context!!.getString(R.string.tcnnoredeemsomepay))
                    return
                }
            }

            oCSP.C_CHKnConvertStringToInt(ptCalTypeDiscount,0)

            if (pnType == 1) {

                // Without a caller-supplied code, this path writes its own receive code into the
                // shared CPayment field; the RC join below matches receipts against that field,
                // and the bill path writes a different code.
                if (this.ptRcvCode == "") {
                    CPayment.tC_RcvCode = "007"
                }

                Log.i("sadsadsadas","1")
                if (ptCalTypeDiscount.isNotEmpty()) {
                    loStrSql.clear()
                    // Returns one row per matching sale line. cQtyAval is the quantity still
                    // redeemable: the line quantity capped at the per-bill limit, where a limit of
                    // 0 means no cap, minus what the RD temp table already records. With line
                    // quantity 5, limit 3 and 1 used, the result is 2; with limit 0, it is 4.
                    loStrSql.append("SELECT DISTINCT")
                    loStrSql.append("\n")
                    loStrSql.append("\tRdHDTmp.FTTmpRedeemCode AS tRefCode, RdHDTmp.FNTmpLimitPerBill AS nLimitPerBill, IFNULL(RdHDTmp.FCTmpUsePoint,0) AS cUsePoint,")
                    loStrSql.append("\n")
                    loStrSql.append("\tIFNULL(RdHDTmp.FCTmpUseMny,0.00) AS cUseMny, RdHDTmp.FTTmpCalType AS tCalType,")
                    loStrSql.append("\n")
                    loStrSql.append("\tDT.FTXsdBarCode AS tBarcode, DT.FTXsdPdtName AS tPdtName, DT.FTPunName AS tUnitName, ")
                    loStrSql.append("\n")
                    loStrSql.append("\tDT.FNXsdSeqNo AS nSeqNo,IFNULL(DT.FCXsdQty,0) AS cQtyDT, IFNULL(DT.FCXsdSetPrice,0.00) AS cSetPrice,")
                    loStrSql.append("\n")
                    loStrSql.append("\t( CASE ")
                    loStrSql.append("\n")
                    loStrSql.append("\t\tWHEN RdHDTmp.FNTmpLimitPerBill = 0 THEN  DT.FCXsdQty")
                    loStrSql.append("\n")
                    loStrSql.append("\t\tWHEN DT.FCXsdQty >= RdHDTmp.FNTmpLimitPerBill THEN RdHDTmp.FNTmpLimitPerBill")
                    loStrSql.append("\n")
                    loStrSql.append("\t\tELSE  DT.FCXsdQty")
                    loStrSql.append("\n")
                    loStrSql.append("\n")
                    loStrSql.append("\t  END")
                    loStrSql.append("\n")
                    loStrSql.append("\t) - IFNULL(RD.cQtyUsed,0) AS cQtyAval,")
                    loStrSql.append("\n")
                    loStrSql.append("\tIFNULL(RD.cQtyUsed,0) AS cRdQtyUsed,")
                    loStrSql.append("\n")
                    loStrSql.append("\tIFNULL(RD.nPntUsed, 0) AS cRdPntUsed")
                    loStrSql.append("\n")
                    loStrSql.append("FROM TPSTRedeemHDTmp RdHDTmp")
                    loStrSql.append("\n")
                    // Header rows match sale lines on both product code and unit code, so the same
                    // product sold in another unit does not qualify.
                    loStrSql.append("INNER JOIN ${CVB.tVB_TmpSalDT} DT ON RdHDTmp.FTTmpPdtCode = DT.FTPdtCode AND RdHDTmp.FTTmpPunCode = DT.FTPunCode ")
                    loStrSql.append("\n")
                    // DTDis and RC are joined here so that the RD usage subquery below can be tied
                    // to them, depending on the calculation type.
                    loStrSql.append("LEFT JOIN ${CVB.tVB_TmpSalDTDis} DTDis ON DT.FNXsdSeqNo = DTDis.FNXsdSeqNo AND  DT.FTXshDocNo = DTDis.FTXshDocNo AND DT.FTBchCode = DTDis.FTBchCode")
                    loStrSql.append("\n")
                    loStrSql.append("LEFT JOIN ${CVB.tVB_TmpSalRC} RC ON DT.FTXshDocNo = RC.FTXshDocNo AND DT.FTBchCode = RC.FTBchCode AND RC.FTRcvCode = '${CPayment.tC_RcvCode}'")
                    // With calculation type 1, earlier usage is matched through the line's
                    // discount rows by sequence and reference code. With type 2, it is matched
                    // through the receipt rows by line sequence and the receipt's first reference.
                    if (ptCalTypeDiscount == "1"){
                        loStrSql.append("LEFT JOIN (SELECT FTXshDocNo,FTBchCode,FNXrdRefSeq,FTXrdRefCode, SUM(FCXrdPdtQty)AS cQtyUsed, SUM(FNXrdPntUse) AS nPntUsed ")
                        loStrSql.append("\n")
                        loStrSql.append("\t\t\tFROM ${CVB.tVB_TmpSalRD}")
                        loStrSql.append("\n")
                        loStrSql.append("\t\t\tGROUP BY FTXshDocNo, FTBchCode, FNXrdRefSeq,FTXrdRefCode) RD ")
                        loStrSql.append("\n")
                        loStrSql.append("\tON DTDis.FTXshDocNo = RD.FTXshDocNo AND DTDis.FTBchCode = RD.FTBchCode ")
                        loStrSql.append("\n")
                        loStrSql.append("\tAND DTDis.FNXsdSeqNo=RD.FNXrdRefSeq AND DTDis.FTXddRefCode=RD.FTXrdRefCode")
                        loStrSql.append("\n")
                    }else if (ptCalTypeDiscount == "2"){
                        loStrSql.append("LEFT JOIN (SELECT FTXshDocNo,FTBchCode,FNXrdRefSeq,FTXrdRefCode, SUM(FCXrdPdtQty)AS cQtyUsed, SUM(FNXrdPntUse) AS nPntUsed ")
                        loStrSql.append("\n")
                        loStrSql.append("\t\t\tFROM ${CVB.tVB_TmpSalRD}")
                        loStrSql.append("\n")
                        loStrSql.append("\t\t\tGROUP BY FTXshDocNo, FTBchCode, FNXrdRefSeq,FTXrdRefCode) RD ")
                        loStrSql.append("\n")
                        loStrSql.append("\tON RC.FTXshDocNo = RD.FTXshDocNo AND RC.FTBchCode = RD.FTBchCode ")
                        loStrSql.append("\n")
                        loStrSql.append("\tAND DT.FNXsdSeqNo = RD.FNXrdRefSeq AND RC.FTXrcRefNo1=RD.FTXrdRefCode")
                        loStrSql.append("\n")
                    }
                    // The remaining filters keep this document, the current time inside the
                    // header's daily start and stop times, a point cost within the member's
                    // balance, this sale, lines flagged 1 for product status and for allowing
                    // discounts, and lines with either no discount row or one that carries a
                    // reference code.
                    loStrSql.append("WHERE RdHDTmp.FTTmpDocType = '1' ")
                    loStrSql.append("\n")
                    loStrSql.append("AND RdHDTmp.FTRdhDocNo = '$ptDocNo'")
                    loStrSql.append("\n")
                    loStrSql.append("AND TIME('now') BETWEEN TIME(RdHDTmp.FDTmpTStart) AND TIME(RdHDTmp.FDTmpTStop)")
                    loStrSql.append("\n")
                    loStrSql.append("AND RdHDTmp.FCTmpUsePoint <= ${CVB.nVB_CstPoint} ")
                    loStrSql.append("AND DT.FTXshDocNo = '${CVB.tVB_SaleDocNo}'")
                    loStrSql.append("\n")
                    loStrSql.append("AND DT.FTXsdStaPdt = '1' ")
                    loStrSql.append("\n")
                    loStrSql.append("AND DT.FTXsdStaAlwDis = '1'")
                    loStrSql.append("\n")
                    loStrSql.append("AND ((IFNULL(DTDis.FTXshDocNo,'') ='' AND IFNULL(DTDis.FTXddRefCode,'') ='') OR IFNULL(DTDis.FTXddRefCode,'') !='') ")
                    val laData: ArrayList<cmlRedeemPointDetail> = oC_AdaDB.getAll(cmlRedeemPointDetail::class.java, loStrSql.toString())

                    // nQty is the per-bill limit of the first row. Each row with quantity left is
                    // shown on its own, wrapped in a one-element list with cMinTotBill 0 and
                    // nCountUsed 0. A row with cQtyAval of 0 or less is not shown, but its used
                    // quantity still counts toward nC_SumQtyUsed.
                    var nQty = 0
                    if (laData.size > 0) {
                        nQty = laData[0].nLimitPerBill

                        laData.forEach {
                            nC_SumQtyUsed += it.cRdQtyUsed.toInt()
                            var oDiscountRedeem = ArrayList<cmlDiscountRedeem>()
                            var oRedeemPointDetail = cmlDiscountRedeem()
                            oRedeemPointDetail.cMinTotBill = 0.0
                            oRedeemPointDetail.cUseMny = it.cUseMny
                            oRedeemPointDetail.cUsePoint = it.cUsePoint
                            oRedeemPointDetail.nCountUsed = 0
                            oRedeemPointDetail.nLimitPerBill = nQty
                            oRedeemPointDetail.tCalType = ptCalTypeDiscount
                            oRedeemPointDetail.tRefCode = it.tRefCode
                            oDiscountRedeem.add(oRedeemPointDetail)
                            if(it.cQtyAval > 0.0){
                                // CVB.nVB_FmtRedeemPnt 2 selects the point-entry dialog; any other
                                // value fills the list, whose tapped row later calls C_GETxRedeem.
                                if(CVB.nVB_FmtRedeemPnt == 2){
                                    C_DALxPoint(oDiscountRedeem)
                                }else{
                                    C_RCVxRecycleView(oDiscountRedeem)
                                }
                            }
                        }
                    }
                }
            }else if(pnType == 2){
                //ดึงยอดเงินสำหรับคำนวณตั้งต้น
                val oDiscount  = C08Discount()

                // The value returned by C08Discount.C_GETcGetAmtAlwDisc for CVB.tVB_StaPrice is
                // kept in oC_AmtB4BillDis; zero or less ends the bill path with an alert.
                oC_AmtB4BillDis = oDiscount.C_GETcGetAmtAlwDisc(2, CVB.tVB_StaPrice)

                if (oC_AmtB4BillDis <= 0.0) {
                    C_ALTxMSG(context!!.getString(R.string.tcnolistdiscount))
                }else{
                    if (this.ptRcvCode == "") {
                        CPayment.tC_RcvCode = "010"
                    }

                    loStrSql.clear()
                    // Selects bill-level rows of this document that are active at the current
                    // local time, cost no more than the member's points and need a bill total no
                    // higher than CVB.cVB_Amount. nCountUsed counts the type-2 RD rows already
                    // written for this sale with the same reference code, so a code used twice on
                    // this sale comes back with 2.
                    loStrSql.append("SELECT").append("\n")
                    loStrSql.append("RdHDTmp.FTTmpRedeemCode AS tRefCode, RdHDTmp.FNTmpLimitPerBill AS nLimitPerBill, IFNULL(RdHDTmp.FCTmpUsePoint, 0) AS cUsePoint").append("\n")
                    loStrSql.append(",IFNULL(RdHDTmp.FCTmpUseMny, 0.00) AS cUseMny, RdHDTmp.FTTmpCalType AS tCalType, FCTmpMinTotBill AS cMinTotBill").append("\n")
                    loStrSql.append(",IFNULL(RD.nCountUse, 0.00) AS nCountUsed").append("\n")
                    loStrSql.append("FROM  TPSTRedeemHDTmp RdHDTmp").append("\n")
                    loStrSql.append("LEFT JOIN (SELECT FTXshDocNo,FTBchCode,FNXrdRefSeq,FTXrdRefCode, COUNT(*)AS nCountUse").append("\n")
                    loStrSql.append("FROM ${CVB.tVB_TmpSalRD} WHERE FTRdhDocType = '2' AND FTXshDocNo = '${CVB.tVB_SaleDocNo}' ").append("\n")
                    loStrSql.append("GROUP BY FTXshDocNo, FTBchCode, FNXrdRefSeq,FTXrdRefCode) RD").append("\n")
                    loStrSql.append("ON RdHDTmp.FTTmpRedeemCode = RD.FTXrdRefCode").append("\n")
                    loStrSql.append("WHERE RdHDTmp.FTTmpDocType = '2'").append("\n")
                    loStrSql.append("AND RdHDTmp.FTRdhDocNo = '$ptDocNo'").append("\n")
                    loStrSql.append("AND TIME('now','localtime') >= TIME(RdHDTmp.FDTmpTStart) AND TIME('now','localtime') <=  TIME(RdHDTmp.FDTmpTStop)").append("\n")
                    loStrSql.append("AND RdHDTmp.FCTmpUsePoint <= '${CVB.nVB_CstPoint}'").append("\n")
                    loStrSql.append("AND RdHDTmp.FCTmpMinTotBill <= '${CVB.cVB_Amount}'")
                    val laData: ArrayList<cmlDiscountRedeem> = oC_AdaDB.getAll(cmlDiscountRedeem::class.java, loStrSql.toString())

                    // cTotQty sums the use counts of all returned rows; two codes used once each
                    // give 2, which is then compared with the first row's limit.
                    var nQty = 0
                    var cTotQty = 0
                    if (laData.size > 0) {
                        nQty = laData[0].nLimitPerBill

                        laData.forEach {
                            cTotQty += it.nCountUsed
                        }

                        if(CVB.nVB_FmtRedeemPnt == 2){
                            C_DALxPoint(laData)
                        }else{
                            C_RCVxRecycleView(laData)
                        }
                    }else{
                        C_ALTxMSG(context!!.getString(R.string.tcnnolistredeem))
                    }

                    // A per-bill limit of 0 produces an alert only on the product path; on the
                    // bill path it skips the limit check altogether.
                    if (nQty == 0) {
                        if (pnType == 1) {
                            C_ALTxMSG(context!!.getString(R.string.tcnnolimmit))
                        }
                    }else{
                        if (pnType == 1){
                            if (nC_SumQtyUsed >= nQty) {
                                C_ALTxMSG(context!!.getString(R.string.tcnoverlimmit))
                                nC_SumQtyAval = nQty - nC_SumQtyUsed
                            }
                        }else if(pnType == 2){
                            // Once the summed uses reach the first row's limit, for example limit
                            // 1 with one earlier use, the over-limit alert appears and
                            // bC_PriceOver is set. This happens after the list or the point dialog
                            // has already been shown.
                            if (cTotQty>=nQty){
                                C_ALTxMSG(context!!.getString(R.string.tcnoverlimmit))
                                bC_PriceOver = true
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Functionality : Calculate Price Point Discount
     */
    fun C_PRCxDiscount(pnType: Int) {
        // Applies the chosen redeem. Type 1 only copies cSumPoint into CVB.nVB_CstPoint. Type 2
        // checks that the net amount stays at or above CVB.cVB_AmtSmallBill and asks for
        // confirmation when it does not. It records the redeem through
        // CPayment.C_PRCxPaymentRedeem with the next nC_RDSeqNo, reports it through oInterface,
        // clears the OTP state and the selection flags, and pops the fragment.
        var ptRefCode = ""
        var pnUsePoint = 0.0
        var pcQty = 0.0
        var pnTotal = 0.0
        var ptRef2 = ""
        var ptTotal = ""

        if (pnType == 1) {
            CVB.nVB_CstPoint = cSumPoint.toInt()
        }else if(pnType == 2){
            if(pnType.toString() == "1"){
                //อัพเดตคะแนนก่อน
                C_PRCxSumPoint(2)
                if(CVB.nVB_FmtRedeemPnt == 2){
                    ptRefCode = oC_Redeem.tRefCode
                    pnUsePoint = CVB.cVB_UsePoint
                    pnTotal = CVB.cVB_PointDiscout
                    cC_DiscountFormRedeem = pnTotal
                    var pnTotalLast = oC_AmtB4BillDis

                    val oDiscount  = C08Discount()

                    val pdTotal = oDiscount.C_GETcGetAmtAlwDisc(2, "2")
                    if (pnTotal > pdTotal){
                        C_ALTxMSG(context!!.getString(R.string.tcnvaluesoverdiscount))
                        bC_PriceOver = true
                    }else{
                        var ptAmount = CVB.cVB_TotalCal
                        if (ptAmount - pnTotal < CVB.cVB_AmtSmallBill) {
                            C_ALTxMSG(context!!.getString(R.string.tcndiscountover))
                            bC_PriceOver = true
                        }else{
                            C08Discount().C_GETxBillData( pnTotal, pnTotal, pnUsePoint.toInt().toString(), pnTotalLast, 1, ptRefCode, null, 2, "",1)
                            var oSalRDTMP = cmlSalRDTMP()
                            oSalRDTMP.FTBchCode = CVB.tVB_BchCode
                            oSalRDTMP.FTXshDocNo = CVB.tVB_SaleDocNo
                            oSalRDTMP.FNXrdSeqNo = ++nC_RDSeqNo
                            oSalRDTMP.FTRdhDocType = "2"
                            oSalRDTMP.FNXrdRefSeq = 0
                            oSalRDTMP.FTXrdRefCode = ptRefCode
                            oSalRDTMP.FCXrdPdtQty = 0.0
                            oSalRDTMP.FNXrdPntUse = pnUsePoint.toInt()
                            C_INSxTmpRD(oSalRDTMP)
                            this.oInterface?.C_GETxRedeem(tC_RedeemCode,cC_DiscountFormRedeem,pnUsePoint)
                            bC_PriceOver = false
                            bC_CheckSelectRedeem = false
                            fragmentManager?.popBackStack()                                         //Back Fragment
                            CVB.tVB_RefIDOTP = ""
                            nCheckReOtp = 0
                            ptRefCode = ""
                            CVB.nVB_CstPoint = cSumPoint.toInt()
                        }
                    }
                }else{
                    //อัพเดตคะแนนก่อน
                    C_PRCxSumPoint(2)

                    ptRefCode = oC_Redeem.tRefCode
                    pnUsePoint = oC_Redeem.cUsePoint
                    pnTotal = oC_Redeem.cUseMny
                    cC_DiscountFormRedeem = pnTotal
                    var pnTotalLast = oC_AmtB4BillDis

                    val oDiscount  = C08Discount()

                    val pdTotal = oDiscount.C_GETcGetAmtAlwDisc(2, "2")
                    if (pnTotal > pdTotal){
                        C_ALTxMSG(context!!.getString(R.string.tcnvaluesoverdiscount))
                        bC_PriceOver = true
                    }else{
                        var ptAmount = CVB.cVB_TotalCal
                        if (ptAmount - pnTotal < CVB.cVB_AmtSmallBill) {
                            C_ALTxMSG(context!!.getString(R.string.tcndiscountover))
                            bC_PriceOver = true
                        }else{
                            C08Discount().C_GETxBillData( pnTotal, pnTotal, oC_Redeem.cUsePoint.toInt().toString(), pnTotalLast, 1, ptRefCode, null, 2, "",1)
                            var oSalRDTMP = cmlSalRDTMP()
                            oSalRDTMP.FTBchCode = CVB.tVB_BchCode
                            oSalRDTMP.FTXshDocNo = CVB.tVB_SaleDocNo
                            oSalRDTMP.FNXrdSeqNo = ++nC_RDSeqNo
                            oSalRDTMP.FTRdhDocType = "2"
                            oSalRDTMP.FNXrdRefSeq = 0
                            oSalRDTMP.FTXrdRefCode = ptRefCode
                            oSalRDTMP.FCXrdPdtQty = 0.0
                            oSalRDTMP.FNXrdPntUse = pnUsePoint.toInt()
                            C_INSxTmpRD(oSalRDTMP)
                            this.oInterface?.C_GETxRedeem(tC_RedeemCode,cC_DiscountFormRedeem,oC_Redeem.cUsePoint)
                            bC_PriceOver = false
                            bC_CheckSelectRedeem = false
                            fragmentManager?.popBackStack()                                         //Back Fragment
                            CVB.tVB_RefIDOTP = ""
                            nCheckReOtp = 0
                            ptRefCode = ""
                            CVB.nVB_CstPoint = cSumPoint.toInt()
                        }
                    }
                }
            }else if(pnType.toString() == "2"){
                // Net amount after the redeem is the total minus either the discount committed in
                // the point dialog or the selected row's cUseMny. A total of 100 with a discount
                // of 35 gives 65, which is applied at once when the small-bill threshold is 0; a
                // discount of 120 gives −20 and opens the confirmation.
                val pnNetAmt = (CVB.cVB_TotalCal) - (if (CVB.nVB_FmtRedeemPnt == 2) CVB.cVB_PointDiscout else oC_Redeem.cUseMny)
                if (pnNetAmt < CVB.cVB_AmtSmallBill) {
                    // The redeem is recorded only if the user accepts this dialog. Cancel just
                    // closes it and leaves the fragment open with nothing recorded.
                    val loAlert = android.app.AlertDialog.Builder(context)
                    val loDialogView = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
                    val olvCustomText: TextView = loDialogView.findViewById(R.id.otvAlerTitle)
                    olvCustomText.text = "แจ้งเตือน"
                    loAlert.setCustomTitle(loDialogView)
                    loAlert.setMessage("จำนวนเงินรับ มากกว่ายอดที่ชำระ, ชำระโดยคูปองเงินสด,เช็ค,แลกแต้ม จะไม่มีเงินทอน\nดังนั้นคุณต้องการที่จะ รับชำระด้วยยอดทั้งหมดที่เหลือหรือไม่")
                    loAlert.setCancelable(true)

                    loAlert.setPositiveButton(
                        context?.getString(R.string.wcnAccept)
                    ) { di, _ ->

                        ptRefCode = oC_Redeem.tRefCode
                        // Point mode takes points and amount from the pair the point dialog last
                        // committed to CVB, and list mode takes them from oC_Redeem; after that,
                        // both branches run the same steps.
                        if(CVB.nVB_FmtRedeemPnt == 2){
                            pnUsePoint = CVB.cVB_UsePoint
                            pnTotal = CVB.cVB_PointDiscout
                            cC_DiscountFormRedeem = pnTotal
                            // These shared fields are set before C_PRCxPaymentRedeem runs, because
                            // the call itself receives no document or reference code among its
                            // arguments.
                            CVB.tVB_RdhDocNo  = tC_RedeemCode
                            CPayment.tC_XrcRef1 = ptRefCode
                            // Ref2 joins points and amount with a comma after the formatter's
                            // grouping commas are stripped; if the formatter returns "1,200" and
                            // "600", the result is "1200,600".
                            ptRef2 = "${oCSP.C_SETtNumberFormat(pnUsePoint)}".replace(",", "")
                            ptTotal = "${oCSP.C_SETtNumberFormat(pnTotal)}".replace(",", "")
                            CPayment.tC_XrcRef2 = "$ptRef2,$ptTotal"
                            // The shared sequence is advanced first and then passed as the payment
                            // call's first argument, followed by document type "2", a quantity of
                            // 0.0, the points truncated to Int, 0 and the discount amount.
                            nC_RDSeqNo++
                            CPayment().C_PRCxPaymentRedeem(nC_RDSeqNo, "2", pcQty, pnUsePoint.toInt(), 0, pnTotal, context!!)
                            ptRefCode = ""
                            di.dismiss()
                            // After the payment, the result goes to oInterface and the flags are
                            // cleared before the pop. The OTP state is then reset, the new balance
                            // is written, and the point pair in CVB is zeroed, so no committed
                            // point values remain for a later redeem.
                            this.oInterface?.C_GETxRedeem(tC_RedeemCode,cC_DiscountFormRedeem,pnUsePoint)
                            bC_PriceOver = false
                            bC_CheckSelectRedeem = false
                            fragmentManager?.popBackStack()                                         //Back Fragment
                            CVB.tVB_RefIDOTP = ""
                            nCheckReOtp = 0
                            CVB.nVB_CstPoint = cSumPoint.toInt()
                            CVB.cVB_UsePoint = 0.0
                            CVB.cVB_PointDiscout = 0.0
                        }else{
                            pnUsePoint = oC_Redeem.cUsePoint
                            pnTotal = oC_Redeem.cUseMny
                            cC_DiscountFormRedeem = pnTotal
                            CVB.tVB_RdhDocNo  = tC_RedeemCode
                            CPayment.tC_XrcRef1 = ptRefCode
                            ptRef2 = "${oCSP.C_SETtNumberFormat(pnUsePoint)}".replace(",", "")
                            ptTotal = "${oCSP.C_SETtNumberFormat(pnTotal)}".replace(",", "")
                            CPayment.tC_XrcRef2 = "$ptRef2,$ptTotal"
                            nC_RDSeqNo++
                            CPayment().C_PRCxPaymentRedeem(nC_RDSeqNo, "2", pcQty, pnUsePoint.toInt(), 0, pnTotal, context!!)
                            ptRefCode = ""
                            di.dismiss()
                            this.oInterface?.C_GETxRedeem(tC_RedeemCode,cC_DiscountFormRedeem,oC_Redeem.cUsePoint)
                            bC_PriceOver = false
                            bC_CheckSelectRedeem = false
                            fragmentManager?.popBackStack()                                         //Back Fragment
                            CVB.tVB_RefIDOTP = ""
                            nCheckReOtp = 0
                            CVB.nVB_CstPoint = cSumPoint.toInt()
                            CVB.cVB_UsePoint = 0.0
                            CVB.cVB_PointDiscout = 0.0
                        }


                    }
                    loAlert.setNegativeButton(
                        context?.getString(R.string.wcncancel)
                    ) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                    }
                    loAlert.create().show()
                    // show() does not wait for an answer, so bC_PriceOver becomes true as soon as
                    // the dialog appears and returns to false only through the accept handler.
                    bC_PriceOver = true
                }else{
                    // When the net amount is high enough, the same steps as in the accept handler
                    // run without asking.
                    ptRefCode = oC_Redeem.tRefCode
                    if(CVB.nVB_FmtRedeemPnt == 2){
                        pnUsePoint = CVB.cVB_UsePoint
                        pnTotal = CVB.cVB_PointDiscout
                        cC_DiscountFormRedeem = pnTotal
                        CVB.tVB_RdhDocNo  = ""
                        CVB.tVB_RdhDocNo  = tC_RedeemCode
                        CPayment.tC_XrcRef1 = ptRefCode
                        ptRef2 = "${oCSP.C_SETtNumberFormat(pnUsePoint)}".replace(",", "")
                        ptTotal = "${oCSP.C_SETtNumberFormat(pnTotal)}".replace(",", "")
                        CPayment.tC_XrcRef2 = "$ptRef2,$ptTotal"
                        nC_RDSeqNo++
                        CPayment().C_PRCxPaymentRedeem(nC_RDSeqNo, "2", pcQty, pnUsePoint.toInt(), 0, pnTotal, context!!)
                        ptRefCode = ""
                        this.oInterface?.C_GETxRedeem(tC_RedeemCode,cC_DiscountFormRedeem,pnUsePoint)
                        bC_PriceOver = false
                        bC_CheckSelectRedeem = false
                        fragmentManager?.popBackStack()                                         //Back Fragment
                        CVB.tVB_RefIDOTP = ""
                        nCheckReOtp = 0
                        CVB.nVB_CstPoint = cSumPoint.toInt()
                        CVB.cVB_UsePoint = 0.0
                        CVB.cVB_PointDiscout = 0.0
                    }else{
                        pnUsePoint = oC_Redeem.cUsePoint
                        pnTotal = oC_Redeem.cUseMny
                        cC_DiscountFormRedeem = pnTotal
                        CVB.tVB_RdhDocNo  = ""
                        CVB.tVB_RdhDocNo  = tC_RedeemCode
                        CPayment.tC_XrcRef1 = ptRefCode
                        ptRef2 = "${oCSP.C_SETtNumberFormat(pnUsePoint)}".replace(",", "")
                        ptTotal = "${oCSP.C_SETtNumberFormat(pnTotal)}".replace(",", "")
                        CPayment.tC_XrcRef2 = "$ptRef2,$ptTotal"
                        nC_RDSeqNo++
                        CPayment().C_PRCxPaymentRedeem(nC_RDSeqNo, "2", pcQty, pnUsePoint.toInt(), 0, pnTotal, context!!)
                        ptRefCode = ""
                        this.oInterface?.C_GETxRedeem(tC_RedeemCode,cC_DiscountFormRedeem,oC_Redeem.cUsePoint)
                        bC_PriceOver = false
                        bC_CheckSelectRedeem = false
                        fragmentManager?.popBackStack()                                         //Back Fragment
                        CVB.tVB_RefIDOTP = ""
                        nCheckReOtp = 0
                        CVB.nVB_CstPoint = cSumPoint.toInt()
                        CVB.cVB_UsePoint = 0.0
                        CVB.cVB_PointDiscout = 0.0
                    }
                }
            }
        }
    }

    /**
     * Functionality : Calculate Sum Point Point Discount
     */
    fun C_PRCxSumPoint(pnType: Int) {
        // Only type 2 does anything. The balance is member points minus the points used:
        // CVB.cVB_UsePoint in point mode, oC_Redeem.cUsePoint otherwise. For example, 75 and 70
        // give 5.0, shown through toDec as "5". An exception, such as requireView() with no view
        // attached, is logged; cSumPoint may already be updated while the label keeps its old
        // text.
        if (pnType == 2) {
            try {
                if(CVB.nVB_FmtRedeemPnt == 2){
                    cSumPoint = (CVB.nVB_CstPoint.toDouble()) - (CVB.cVB_UsePoint)
                }else{
                    cSumPoint = (CVB.nVB_CstPoint.toDouble()) - (oC_Redeem.cUsePoint)
                }
                requireView().findViewById<TextView>(R.id.otv08balredeemcuspoint).text = toDec(cSumPoint,CVB.tVB_ADecPntShow.toInt())
            }catch (e: Exception){
                Log.d("Failed", "SumPoint : ${e.message}")
            }
        }
    }

    /**
     * Functionality : Point Redeem Dialog
     * Parameter : paoList : redeem list
     */
    fun C_DALxPoint(paoList : ArrayList<cmlDiscountRedeem>) {
        // Point-entry dialog. It reads only the first row's step, where cUsePoint points buy
        // cUseMny money, and derives the largest redeem from the member's balance and the bill
        // total. The user adjusts the pair in whole steps through Enter in either field or the +/−
        // buttons. The last accepted pair is kept in CVB.cVB_UsePoint and CVB.cVB_PointDiscout,
        // and the redeem button opens a PIN-pad OTP dialog when the fields show exactly that pair.
        val oDialogView = Dialog(activity!!, R.style.FullScreenDialogWithStatusBarColorAccent)
        oDialogView.requestWindowFeature(Window.FEATURE_NO_TITLE)
        oDialogView.setContentView(R.layout.w08_point)
        // Not cancelable, so the back image button and a verified OTP are the only ways this
        // dialog closes.
        oDialogView.setCancelable(false)

        val ovt08cuscode          = oDialogView.findViewById<TextView>(R.id.ovt08cuscode)
        val ovt08minpointtotbill  = oDialogView.findViewById<TextView>(R.id.ovt08minpointtotbill)
        val ovt08steppoint        = oDialogView.findViewById<TextView>(R.id.ovt08steppoint)
        val ovt08ratepoint        = oDialogView.findViewById<TextView>(R.id.ovt08ratepoint)
        val ovt08maxpoint         = oDialogView.findViewById<TextView>(R.id.ovt08maxpoint)
        val ovt08discountmaxpoint = oDialogView.findViewById<TextView>(R.id.ovt08discountmaxpoint)
        val oet08usepoint         = oDialogView.findViewById<EditText>(R.id.oet08usepoint)
        val oib08reduce           = oDialogView.findViewById<ImageButton>(R.id.oib08reduce)
        val oib08increase         = oDialogView.findViewById<ImageButton>(R.id.oib08increase)
        val oet08discount         = oDialogView.findViewById<EditText>(R.id.oet08discount)
        val ovt08totalpoint       = oDialogView.findViewById<TextView>(R.id.ovt08totalpoint)

        val oibCPBack         = oDialogView.findViewById<ImageButton>(R.id.oiv08redeemback)
        val oibCPRedeemOTP    = oDialogView.findViewById<TextView>(R.id.oiv08redeemotp)

        // Back pops the fragment immediately but dismisses this dialog only when a 1.5-second
        // timer finishes, so the dialog stays visible for that time over the screen underneath.
        oibCPBack.setOnClickListener {
            fragmentManager?.popBackStack()
            val loCloseDialog: CountDownTimer = object: CountDownTimer(1500, 1000) {
                override fun onTick(millisUntilFinished: Long) {          }
                override fun onFinish() {  oDialogView.dismiss(); }      }
            loCloseDialog.start()
        }

        // The redeem button goes to the OTP step only when both fields are filled and, after the
        // two-decimal floor parse, equal the committed CVB pair. A pair that was typed but not
        // committed with Enter falls through to the validation alerts below, and empty fields are
        // refilled from CVB.
        oibCPRedeemOTP.setOnClickListener{
            if (!TextUtils.isEmpty(oet08usepoint.text.toString()) && !TextUtils.isEmpty(oet08discount.text.toString())) {
                if (CVB.cVB_UsePoint == C_REFnReFormatNumber(oet08usepoint) && CVB.cVB_PointDiscout == C_REFnReFormatNumber(oet08discount)){
                    val oDialogViewOTP = Dialog(activity!!, R.style.FullScreenDialogWithStatusBarColorAccent)
                    oDialogViewOTP.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    oDialogViewOTP.setContentView(R.layout.w08_point_otp)
                    oDialogViewOTP.setCancelable(false)

                    val oibGetOTPBack   = oDialogViewOTP.findViewById<ImageButton>(R.id.oiv08pointback)
                    val opinLockList    = oDialogViewOTP.findViewById<PinLockView>(R.id.pin_lock_view)
                    val oetOTP1  = oDialogViewOTP.findViewById<EditText>(R.id.oet08otpnumber1)
                    val oetOTP2  = oDialogViewOTP.findViewById<EditText>(R.id.oet08otpnumber2)
                    val oetOTP3  = oDialogViewOTP.findViewById<EditText>(R.id.oet08otpnumber3)
                    val oetOTP4  = oDialogViewOTP.findViewById<EditText>(R.id.oet08otpnumber4)
                    val oetOTP5  = oDialogViewOTP.findViewById<EditText>(R.id.oet08otpnumber5)
                    val oetOTP6  = oDialogViewOTP.findViewById<EditText>(R.id.oet08otpnumber6)

                    C_DISxDisableEditText(oetOTP1) // ห้ามแก้ไข ตรงช่องกรอก OTP 1
                    C_DISxDisableEditText(oetOTP2) // ห้ามแก้ไข ตรงช่องกรอก OTP 2
                    C_DISxDisableEditText(oetOTP3) // ห้ามแก้ไข ตรงช่องกรอก OTP 3
                    C_DISxDisableEditText(oetOTP4) // ห้ามแก้ไข ตรงช่องกรอก OTP 4
                    C_DISxDisableEditText(oetOTP5) // ห้ามแก้ไข ตรงช่องกรอก OTP 5
                    C_DISxDisableEditText(oetOTP6) // ห้ามแก้ไข ตรงช่องกรอก OTP 6

                    opinLockList.isEnabled = false
                    opinLockList.resetPinLockView()

                    val dotsMobilePIN = oDialogViewOTP.findViewById<IndicatorDots>(R.id.indicator_dots)

                    // onComplete spreads the PIN over the six display boxes by index, so it
                    // expects at least six characters. Verify then works like in the centre-button
                    // dialog: the last request reply, with otpCode added, goes as kpc_json next to
                    // a new token.
                    val mPinLockListener = object : PinLockListener {
                        override fun onComplete(pin: String) {
                            val loController    = CMemberKPC()
                            val loGetTokens     = CGetTokenKPC()

                            // The digits are written into the boxes first, and the check below
                            // reads them back from the boxes, not from pin.
                            oetOTP1.setText(pin.get(0).toString())
                            oetOTP2.setText(pin.get(1).toString())
                            oetOTP3.setText(pin.get(2).toString())
                            oetOTP4.setText(pin.get(3).toString())
                            oetOTP5.setText(pin.get(4).toString())
                            oetOTP6.setText(pin.get(5).toString())

                            // Verify runs only when a reference from an accepted request or resend
                            // is stored; otherwise onComplete does nothing further.
                            if (!TextUtils.isEmpty(oetOTP1.text.toString()) && !TextUtils.isEmpty(oetOTP2.text.toString()) && !TextUtils.isEmpty(oetOTP3.text.toString()) &&
                                !TextUtils.isEmpty(oetOTP4.text.toString()) && !TextUtils.isEmpty(oetOTP5.text.toString()) && !TextUtils.isEmpty(oetOTP6.text.toString())  && (CVB.tVB_RefIDOTP != "")
                            ) {

                                    val loJsonObject = oOTPRequest
                                    val loRequestToken = JSONObject()
                                    var loResponse = JSONObject()
                                    val ptDataToken = loGetTokens.C_GetTokenKPC().toString()
                                    loJsonObject?.put(
                                        "otpCode",
                                        "" + oetOTP1.text + oetOTP2.text + oetOTP3.text + oetOTP4.text + oetOTP5.text + oetOTP6.text
                                    )
                                    loRequestToken.put(
                                        "kpc_token",
                                        ptDataToken.toString()
                                    );
                                    loRequestToken.put(
                                        "kpc_json",
                                        loJsonObject.toString()
                                    );

                                // A failed call shows the generic error, clears bC_CheckPinOTP,
                                // resets the pad and empties the boxes, then returns from
                                // onComplete.
                                try {
                                    loResponse = loController.C_GetVerifyOTP(loRequestToken)!!
                                } catch (e: Exception) {
                                    val ptMessageErr = getString(R.string.tcn_error_msg)
                                    C_ALTxMSGOTP(ptMessageErr)
                                    bC_CheckPinOTP = false
                                    opinLockList.resetPinLockView()

                                    oetOTP1.setText("")
                                    oetOTP2.setText("")
                                    oetOTP3.setText("")
                                    oetOTP4.setText("")
                                    oetOTP5.setText("")
                                    oetOTP6.setText("")
                                    return
                                }

                                    // After a refusal the boxes are emptied for another try.
                                    // Inside the object expression, this is the listener itself,
                                    // so setPinLockListener(this) re-attaches the same listener.
                                    if (loResponse.has("message")) {
                                        val message = loResponse.getString("message").toString()
                                        C_ALTxMSGOTP(message)
                                        bC_CheckPinOTP = false
                                        opinLockList.setPinLockListener(this)
                                        opinLockList.resetPinLockView()

                                        oetOTP1.setText("")
                                        oetOTP2.setText("")
                                        oetOTP3.setText("")
                                        oetOTP4.setText("")
                                        oetOTP5.setText("")
                                        oetOTP6.setText("")
                                    } else {
                                        // bC_CheckPinOTP gates the final step: the OTP dialog
                                        // closes, C_PRCxSumPoint(2) and then C_PRCxDiscount(2)
                                        // run, and the point dialog closes last.
                                        bC_CheckPinOTP = true
                                        opinLockList.setPinLockListener(this)
                                        opinLockList.resetPinLockView()

                                        oetOTP1.setText("")
                                        oetOTP2.setText("")
                                        oetOTP3.setText("")
                                        oetOTP4.setText("")
                                        oetOTP5.setText("")
                                        oetOTP6.setText("")

                                        if(bC_CheckPinOTP == true){
                                            oDialogViewOTP.dismiss()
                                            C_PRCxSumPoint(2)
                                            C_PRCxDiscount(2)
                                            oDialogView.dismiss()
                                        }
                                    }
                                }
                            }

                        override fun onEmpty() {}
                        override fun onPinChange(pinLength: Int, intermediatePin: String?) {}
                    }

                    // The listener and the indicator dots are attached before the request so the
                    // pad works as soon as the dialog shows; the request branches below attach
                    // them again and reset the pad.
                    opinLockList.setPinLockListener(mPinLockListener)
                    opinLockList.attachIndicatorDots(dotsMobilePIN)

                    // Opening the OTP dialog sends a request when the count is 0 and a resend
                    // otherwise, using the same calls as the centre-button dialog but with no
                    // countdown and no reference label. From an accepted reply, only referenceId
                    // is kept.
                    if (nCheckReOtp == 0) {
                        try {
                            var loController = CMemberKPC()
                            var loGetTokens = CGetTokenKPC()
                            val loRequestToken = JSONObject()

                            loRequestToken.put(
                                "kpc_token",
                                loGetTokens.C_GetTokenKPC().toString()
                            )

                            // A failed request returns from the redeem button's click listener, so
                            // the OTP dialog is never shown and the user stays on the point
                            // dialog.
                            try {
                                oOTPRequest = loController.C_GetRequestOtpKPC(loRequestToken)
                            } catch (e: Exception) {
                                val ptMessageErr = getString(R.string.tcn_error_msg)
                                C_ALTxMSGOTP(ptMessageErr)
                                return@setOnClickListener
                            }

                            // A refused request leaves the count at 0, so the next opening asks
                            // for a new code again; the pad is re-attached and emptied.
                            if (oOTPRequest!!.has("message")) {
                                val message = oOTPRequest!!.getString("message")
                                C_ALTxMSGOTP(message)
                                nCheckReOtp = 0
                                opinLockList.setPinLockListener(mPinLockListener)
                                opinLockList.attachIndicatorDots(dotsMobilePIN)
                                opinLockList.resetPinLockView()

                                oetOTP1.setText("")
                                oetOTP2.setText("")
                                oetOTP3.setText("")
                                oetOTP4.setText("")
                                oetOTP5.setText("")
                                oetOTP6.setText("")
                            } else {
                                nCheckReOtp += 1
                                //set ค่าreference , count
                                CVB.tVB_RefIDOTP = oOTPRequest?.getString("referenceId").toString()
                                opinLockList.setPinLockListener(mPinLockListener)
                                opinLockList.attachIndicatorDots(dotsMobilePIN)
                                opinLockList.resetPinLockView()

                                oetOTP1.setText("")
                                oetOTP2.setText("")
                                oetOTP3.setText("")
                                oetOTP4.setText("")
                                oetOTP5.setText("")
                                oetOTP6.setText("")
                            }
                        } catch (e: IOException) {

                        }

                    } else {
                        // A failed resend does not leave the click handler: the dialog is still
                        // shown, and the check of the reply sits in its own try, so an exception
                        // there only resets the pad and the boxes.
                        try {
                            var loController = CMemberKPC()
                            var loGetTokens = CGetTokenKPC()

                            val loRequestToken = JSONObject()
                            loRequestToken.put(
                                "kpc_token",
                                loGetTokens.C_GetTokenKPC().toString()
                            )
                            loRequestToken.put(
                                "kpc_memberId",
                                CVB.tVB_MemberID
                            )
                            loRequestToken.put(
                                "kpc_referenceId",
                                CVB.tVB_RefIDOTP
                            )

                            try {
                                oOTPRequest = loController.C_GetResendOtpKPC(loRequestToken)
                            } catch (e: Exception) {
                                val ptMessageErr = getString(R.string.tcn_error_msg)
                                C_ALTxMSGOTP(ptMessageErr)

                                opinLockList.setPinLockListener(mPinLockListener)
                                opinLockList.attachIndicatorDots(dotsMobilePIN)
                                opinLockList.resetPinLockView()

                                oetOTP1.setText("")
                                oetOTP2.setText("")
                                oetOTP3.setText("")
                                oetOTP4.setText("")
                                oetOTP5.setText("")
                                oetOTP6.setText("")
                            }

                            // The resend reply is read the same way as a request reply: a message
                            // key shows an alert and leaves the count unchanged, and an accepted
                            // reply raises the count and stores the new referenceId.
                            try {
                                if (oOTPRequest!!.has("message")) {
                                    val message = oOTPRequest!!.getString("message")
                                    C_ALTxMSGOTP(message)
                                    nCheckReOtp = nCheckReOtp
                                    opinLockList.setPinLockListener(mPinLockListener)
                                    opinLockList.attachIndicatorDots(dotsMobilePIN)
                                    opinLockList.resetPinLockView()

                                    oetOTP1.setText("")
                                    oetOTP2.setText("")
                                    oetOTP3.setText("")
                                    oetOTP4.setText("")
                                    oetOTP5.setText("")
                                    oetOTP6.setText("")
                                    opinLockList.resetPinLockView()
                                } else {
                                    nCheckReOtp += 1
                                    //set ค่าreference , count
                                    CVB.tVB_RefIDOTP = oOTPRequest?.getString("referenceId").toString()
                                    opinLockList.setPinLockListener(mPinLockListener)
                                    opinLockList.attachIndicatorDots(dotsMobilePIN)
                                    opinLockList.resetPinLockView()

                                    oetOTP1.setText("")
                                    oetOTP2.setText("")
                                    oetOTP3.setText("")
                                    oetOTP4.setText("")
                                    oetOTP5.setText("")
                                    oetOTP6.setText("")
                                }
                            } catch (e: Exception) {
                                opinLockList.setPinLockListener(mPinLockListener)
                                opinLockList.attachIndicatorDots(dotsMobilePIN)
                                opinLockList.resetPinLockView()

                                oetOTP1.setText("")
                                oetOTP2.setText("")
                                oetOTP3.setText("")
                                oetOTP4.setText("")
                                oetOTP5.setText("")
                                oetOTP6.setText("")
                            }

                        } catch (e: IOException) {
                            opinLockList.resetPinLockView()

                            oetOTP1.setText("")
                            oetOTP2.setText("")
                            oetOTP3.setText("")
                            oetOTP4.setText("")
                            oetOTP5.setText("")
                            oetOTP6.setText("")
                        }
                    }

                    // Back here closes only the OTP dialog; the point dialog underneath stays open
                    // with its values.
                    oibGetOTPBack.setOnClickListener { oDialogViewOTP.dismiss() }

                    // The window is centred with the blur-behind flag cleared, the other flags
                    // unchanged, and is then stretched to full screen.
                    oDialogViewOTP.window!!.apply {
                        val lpLayoutParams = attributes
                        lpLayoutParams.gravity = Gravity.CENTER
                        lpLayoutParams.flags =
                            lpLayoutParams.flags and WindowManager.LayoutParams.FLAG_BLUR_BEHIND.inv()
                        setAttributes(lpLayoutParams)
                    }
                    oDialogViewOTP.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                        .apply {
                            oDialogViewOTP.window?.setLayout(
                                WindowManager.LayoutParams.MATCH_PARENT,
                                WindowManager.LayoutParams.MATCH_PARENT
                            )
                        }
                    oDialogViewOTP.show()

                }else{
                    // Validation runs when the fields differ from the committed pair, and only the
                    // first matching error is shown. It checks, in order: a discount below one
                    // step's money (error1); points below the minimum label, which holds the step
                    // size (error2); a discount above the maximum discount (error3); and points
                    // above the maximum points (error4). Accepting the alert restores the CVB
                    // pair. If no check matches, the tap does nothing.
                    var oPoint      = paoList[0].cUsePoint.toDouble()
                    var oDiscount   = paoList[0].cUseMny.toDouble()
                    val cMinTotBill = paoList[0].cMinTotBill.toDouble()
                    var oQty        = CVB.nVB_CstPoint

                    val ptMessage = ((oPoint*(oDiscount/oPoint)) > C_REFnReFormatNumber(oet08discount))
                    if ( ptMessage ) {
                        val ptMessageErr = "${getString(R.string.t08_redeem_error1)}"
                        C_ALTxMSGCalRedeem(ptMessageErr, oet08usepoint, oet08discount)
                    } else if (C_REFnReFormatNumberTextView(ovt08minpointtotbill) > C_REFnReFormatNumber(oet08usepoint)) {
                        val ptMessageErr = "${getString(R.string.t08_redeem_error2)}"
                        C_ALTxMSGCalRedeem(ptMessageErr, oet08usepoint, oet08discount)
                    } else if (C_REFnReFormatNumberTextView(oet08discount) > C_REFnReFormatNumberTextView(ovt08discountmaxpoint)) {
                        val ptMessageErr = "${getString(R.string.t08_redeem_error3)}"
                        C_ALTxMSGCalRedeem(ptMessageErr, oet08usepoint, oet08discount)
                    } else if (C_REFnReFormatNumber(oet08usepoint) > C_REFnReFormatNumberTextView(ovt08maxpoint)) {
                        val ptMessageErr = "${getString(R.string.t08_redeem_error4)}"
                        C_ALTxMSGCalRedeem(ptMessageErr, oet08usepoint, oet08discount)
                    }
                }
            } else {
                // With either field empty, both fields are refilled from the committed CVB pair.
                oet08usepoint.text = toEditable(oCSP.C_SETtNumberFormat(CVB.cVB_UsePoint).toString())
                oet08discount.text = toEditable(oCSP.C_SETtNumberFormat(CVB.cVB_PointDiscout).toString())
            }
        }

        val ovt08pointbalance = oDialogView.findViewById<TextView>(R.id.ovt08pointbalance)
        // Step values come from the first row: cUsePoint points per step, cUseMny money per step,
        // and cRatePoint money per point. The examples below use a step of 10 points for 5 money,
        // which gives a rate of 0.5.
        var cUsePoint = paoList.get(0).cUsePoint.toDouble()
        var cUseMny = paoList.get(0).cUseMny.toDouble()
        val cMinTotBill = paoList.get(0).cMinTotBill.toDouble()
        var cPointUse = (CVB.nVB_CstPoint).toDouble()
        var cRatePoint = cUseMny / cUsePoint
        var cMaxPoint = 0.0
        var cDiscountMaxPoint = 0.0
        var cPointPer = cPointUse

        // Points needed to cover the whole bill in full steps are floor(total / money per step) ×
        // points per step; a total of 123 at 5 per step gives 24 steps, or 240 points.
        val acummaxtotalPoint = (Math.floor(Math.floor(CVB.cVB_TotalCal / cUseMny) ) * cUsePoint)

        // The result is capped at what the member holds, rounded down to whole steps. With 75
        // points and a step of 10 the cap is 70; a member holding 500 stays at the bill's 240.
        if(acummaxtotalPoint > cPointUse){
            cPointPer =  Math.floor((cPointUse / cUsePoint)) * cUsePoint
        }else if(acummaxtotalPoint <= cPointUse){
            cPointPer = acummaxtotalPoint
        }

        // step down until the points are a multiple of the redeem step
        while ( cPointPer % cUsePoint != 0.0){
            cPointPer--
        }

        // The maximum points and maximum discount are fixed for the life of the dialog; 70 points
        // give 70 / 10 × 5 = 35. The fields start at these maxima, so the dialog first offers the
        // largest allowed redeem.
        cMaxPoint = cPointPer
        cDiscountMaxPoint = cPointPer / cUsePoint * cUseMny
        ovt08maxpoint.text = toEditable(oCSP.C_SETtNumberFormat(cMaxPoint))
        // The starting discount uses the per-point rate, while the maximum uses whole steps; for
        // step-aligned points they agree, for example 70 × 0.5 and 70 / 10 × 5 both give 35.
        val cDiscountPer = cPointPer * cRatePoint
        ovt08discountmaxpoint.text = toEditable(oCSP.C_SETtNumberFormat(cDiscountMaxPoint))

        oet08usepoint.text = toEditable(oCSP.C_SETtNumberFormat(cPointPer).toString())
        oet08discount.text = toEditable(oCSP.C_SETtNumberFormat(cDiscountPer).toString())

        // The starting pair is committed by reading the fields back, so after the CSP format and
        // the two-decimal floor of C_REFnReFormatNumber, CVB holds exactly what the fields show.
        CVB.cVB_UsePoint = C_REFnReFormatNumber(oet08usepoint)
        CVB.cVB_PointDiscout = C_REFnReFormatNumber(oet08discount)

        // Cleared when the dialog opens; the Enter handlers and the +/− buttons overwrite it as
        // the user changes the pair.
        CVB.cVB_BalancePoint = (0).toDouble()
        //ชื่อ Member
        ovt08cuscode.text = CVB.tVB_MemberID
        // Both the minimum label and the step label show cUsePoint, so the redeem button's error2
        // check compares against one step. The remaining-points label shows the balance minus the
        // points, for example 75 − 70 = 5.
        ovt08minpointtotbill.text = toEditable(oCSP.C_SETtNumberFormat(cUsePoint))
        ovt08steppoint.text = toEditable(oCSP.C_SETtNumberFormat(cUsePoint))
        ovt08pointbalance.text = toEditable(oCSP.C_SETtNumberFormat(cPointUse))
        ovt08ratepoint.text = toEditable(oCSP.C_SETtNumberFormat(cRatePoint))
        ovt08totalpoint.text = toEditable(oCSP.C_SETtNumberFormat(cPointUse - C_REFnReFormatNumber(oet08usepoint)))

        CVB.cVB_UsePoint = C_REFnReFormatNumber(oet08usepoint)
        CVB.cVB_PointDiscout = C_REFnReFormatNumber(oet08discount)

        // Enter in the points field commits a new pair. Both fields must hold at least one step.
        // Points within cMaxPoint are floored to a whole step, so 63 becomes 60 with a discount of
        // 30 and 15 left out of 75. 73 is above the maximum and snaps to 70 and 35; any other case
        // restores the CVB pair. Exceptions, such as unparsable text, are swallowed and leave the
        // fields as they are.
        oet08usepoint.setOnKeyListener { _, keyCode, event ->
            when(event.action){
                KeyEvent.ACTION_UP -> {
                    try {
                        if (keyCode == KeyEvent.KEYCODE_ENTER) {
                            if((!TextUtils.isEmpty( oet08usepoint.text.toString()) && !TextUtils.isEmpty( oet08discount.text.toString()))
                                && !(C_REFnReFormatNumber(oet08usepoint) < cUsePoint) && !(C_REFnReFormatNumber(oet08discount) < cUseMny)){
                                val oDouble = C_REFnReFormatNumber(oet08usepoint)
                                if ( oDouble == C_REFnReFormatNumber(oet08usepoint)){
                                    if (oDouble % cUsePoint != 0.0) {
                                        var etCPS = Math.floor(C_REFnReFormatNumber(oet08usepoint))
                                        while(etCPS % cUsePoint != 0.0){
                                            etCPS--
                                        }

                                        if((C_REFnReFormatNumber(oet08usepoint) <= cMaxPoint) && (CVB.cVB_UsePoint >= 0.0) && (CVB.cVB_PointDiscout >= 0.0) ){
                                            oet08usepoint.text = toEditable(oCSP.C_SETtNumberFormat(etCPS).toString())
                                            oet08discount.text = toEditable(oCSP.C_SETtNumberFormat(C_REFnReFormatNumber(oet08usepoint) * cRatePoint).toString())
                                            ovt08totalpoint.text = toEditable(oCSP.C_SETtNumberFormat(cPointUse - C_REFnReFormatNumber(oet08usepoint)).toString())
                                            CVB.cVB_UsePoint =  C_REFnReFormatNumber(oet08usepoint)
                                            CVB.cVB_PointDiscout =  C_REFnReFormatNumber(oet08discount)
                                        } else if (C_REFnReFormatNumberTextView(oet08discount) > C_REFnReFormatNumberTextView(ovt08discountmaxpoint)) {
                                            oet08usepoint.text = toEditable(C_REFnReFormatNumberTextView(ovt08maxpoint).toString())
                                            oet08discount.text = toEditable(C_REFnReFormatNumberTextView(ovt08discountmaxpoint).toString())
                                            CVB.cVB_UsePoint =  C_REFnReFormatNumber(oet08usepoint)
                                            CVB.cVB_PointDiscout =  C_REFnReFormatNumber(oet08discount)
                                        } else if (C_REFnReFormatNumber(oet08usepoint) > C_REFnReFormatNumberTextView(ovt08maxpoint)) {
                                            oet08usepoint.text = toEditable(C_REFnReFormatNumberTextView(ovt08maxpoint).toString())
                                            oet08discount.text = toEditable(C_REFnReFormatNumberTextView(ovt08discountmaxpoint).toString())
                                            CVB.cVB_UsePoint = C_REFnReFormatNumber(oet08usepoint)
                                            CVB.cVB_PointDiscout = C_REFnReFormatNumber(oet08discount)
                                        } else {
                                            oet08usepoint.text = toEditable(oCSP.C_SETtNumberFormat(CVB.cVB_UsePoint).toString())
                                            oet08discount.text = toEditable(oCSP.C_SETtNumberFormat(CVB.cVB_PointDiscout).toString())
                                        }
                                    } else if((C_REFnReFormatNumber(oet08usepoint) <= cMaxPoint) && (CVB.cVB_UsePoint >= 0.0) && (CVB.cVB_PointDiscout >= 0.0) ){
                                        oet08usepoint.text = toEditable(oCSP.C_SETtNumberFormat(oDouble).toString())
                                        oet08discount.text = toEditable(oCSP.C_SETtNumberFormat(C_REFnReFormatNumber(oet08usepoint) * cRatePoint).toString())
                                        ovt08totalpoint.text = toEditable(oCSP.C_SETtNumberFormat(cPointUse - C_REFnReFormatNumber(oet08usepoint)).toString())
                                        CVB.cVB_UsePoint =  C_REFnReFormatNumber(oet08usepoint)
                                        CVB.cVB_PointDiscout =  C_REFnReFormatNumber(oet08discount)
                                        CVB.cVB_BalancePoint = C_REFnReFormatNumber(oet08usepoint)
                                    } else if (C_REFnReFormatNumberTextView(oet08discount) > C_REFnReFormatNumberTextView(ovt08discountmaxpoint)) {
                                        oet08usepoint.text = toEditable(C_REFnReFormatNumberTextView(ovt08maxpoint).toString())
                                        oet08discount.text = toEditable(C_REFnReFormatNumberTextView(ovt08discountmaxpoint).toString())
                                        CVB.cVB_UsePoint =  C_REFnReFormatNumber(oet08usepoint)
                                        CVB.cVB_PointDiscout =  C_REFnReFormatNumber(oet08discount)
                                    } else if (C_REFnReFormatNumber(oet08usepoint) > C_REFnReFormatNumberTextView(ovt08maxpoint)) {
                                        oet08usepoint.text = toEditable(C_REFnReFormatNumberTextView(ovt08maxpoint).toString())
                                        oet08discount.text = toEditable(C_REFnReFormatNumberTextView(ovt08discountmaxpoint).toString())
                                        CVB.cVB_UsePoint = C_REFnReFormatNumber(oet08usepoint)
                                        CVB.cVB_PointDiscout = C_REFnReFormatNumber(oet08discount)
                                    } else {
                                        oet08usepoint.text = toEditable(oCSP.C_SETtNumberFormat(CVB.cVB_UsePoint).toString())
                                        oet08discount.text = toEditable(oCSP.C_SETtNumberFormat(CVB.cVB_PointDiscout).toString())
                                    }
                                }
                            } else if (C_REFnReFormatNumberTextView(oet08discount) > C_REFnReFormatNumberTextView(ovt08discountmaxpoint)) {
                                // When either field is below one step, both snap to the maxima
                                // only if one of them is above its maximum; otherwise the CVB pair
                                // is restored. The snapped text is a plain Double string such as
                                // "70.0", not run through the CSP formatter.
                                oet08usepoint.text = toEditable(C_REFnReFormatNumberTextView(ovt08maxpoint).toString())
                                oet08discount.text = toEditable(C_REFnReFormatNumberTextView(ovt08discountmaxpoint).toString())
                                CVB.cVB_UsePoint = C_REFnReFormatNumber(oet08usepoint)
                                CVB.cVB_PointDiscout = C_REFnReFormatNumber(oet08discount)
                            } else if (C_REFnReFormatNumber(oet08usepoint) > C_REFnReFormatNumberTextView(ovt08maxpoint)) {
                                oet08usepoint.text = toEditable(C_REFnReFormatNumberTextView(ovt08maxpoint).toString())
                                oet08discount.text = toEditable(C_REFnReFormatNumberTextView(ovt08discountmaxpoint).toString())
                                CVB.cVB_UsePoint = C_REFnReFormatNumber(oet08usepoint)
                                CVB.cVB_PointDiscout = C_REFnReFormatNumber(oet08discount)
                            } else {
                                oet08usepoint.text = toEditable(oCSP.C_SETtNumberFormat(CVB.cVB_UsePoint).toString())
                                oet08discount.text = toEditable(oCSP.C_SETtNumberFormat(CVB.cVB_PointDiscout).toString())
                            }
                        }
                    }catch (e: Exception){

                    }
                    // Every key-up event is reported as handled, not only Enter; other actions
                    // return false.
                    true
                }
                else -> false
            }
        }

        // Enter in the discount field converts money to points as discount / money per step ×
        // points per step, floored to a whole step. A discount of 22 gives 44 points, floored to
        // 40, and the discount is rewritten to 40 × 0.5 = 20. This path needs a positive discount
        // within cDiscountMaxPoint and positive CVB values, where the points field accepts values
        // of zero or more.
        oet08discount.setOnKeyListener { _, keyCode, event ->
            fun onBackPressed() {
                oet08usepoint.setText(CVB.cVB_UsePoint.toString())
                oet08discount.setText(CVB.cVB_PointDiscout.toString())
            }

            when(event.action){
                KeyEvent.ACTION_UP -> {
                    try {
                        if (keyCode == KeyEvent.KEYCODE_ENTER) {
                            if((!TextUtils.isEmpty( oet08usepoint.text.toString()) && !TextUtils.isEmpty( oet08discount.text.toString()))
                                && !(C_REFnReFormatNumber(oet08usepoint) < cUsePoint) && !(C_REFnReFormatNumber(oet08discount) < cUseMny)){
                                val oDouble = C_REFnReFormatNumber(oet08discount) / cUseMny * cUsePoint
                                if ( oDouble == C_REFnReFormatNumber(oet08discount) / cUseMny * cUsePoint){
                                    if (oDouble % cUsePoint != 0.0) {
                                        var etCPS = Math.floor(oDouble)
                                        while(etCPS % cUsePoint != 0.0){
                                            etCPS--
                                        }

                                        if ((C_REFnReFormatNumber(oet08discount) > 0.0) && ((C_REFnReFormatNumber(oet08discount) <= cDiscountMaxPoint) && (CVB.cVB_UsePoint > 0.0) && (CVB.cVB_PointDiscout > 0.0))) {
                                            oet08usepoint.text = toEditable(oCSP.C_SETtNumberFormat(etCPS).toString())
                                            oet08discount.text = toEditable(oCSP.C_SETtNumberFormat(C_REFnReFormatNumber(oet08usepoint) * cRatePoint).toString())
                                            ovt08totalpoint.text = toEditable(oCSP.C_SETtNumberFormat(cPointUse - C_REFnReFormatNumber(oet08usepoint)).toString())
                                            CVB.cVB_UsePoint = C_REFnReFormatNumber(oet08usepoint)
                                            CVB.cVB_PointDiscout = C_REFnReFormatNumber(oet08discount)
                                            CVB.cVB_BalancePoint = C_REFnReFormatNumber(oet08usepoint)
                                        } else if (C_REFnReFormatNumberTextView(oet08discount) > C_REFnReFormatNumberTextView(ovt08discountmaxpoint)) {
                                            oet08usepoint.text = toEditable(C_REFnReFormatNumberTextView(ovt08maxpoint).toString())
                                            oet08discount.text = toEditable(C_REFnReFormatNumberTextView(ovt08discountmaxpoint).toString())
                                            CVB.cVB_UsePoint = C_REFnReFormatNumber(oet08usepoint)
                                            CVB.cVB_PointDiscout = C_REFnReFormatNumber(oet08discount)
                                        } else if (C_REFnReFormatNumber(oet08usepoint) > C_REFnReFormatNumberTextView(ovt08maxpoint)) {
                                            oet08usepoint.text = toEditable(C_REFnReFormatNumberTextView(ovt08maxpoint).toString())
                                            oet08discount.text = toEditable(C_REFnReFormatNumberTextView(ovt08discountmaxpoint).toString())
                                            CVB.cVB_UsePoint = C_REFnReFormatNumber(oet08usepoint)
                                            CVB.cVB_PointDiscout = C_REFnReFormatNumber(oet08discount)
                                        } else {
                                            oet08usepoint.text = toEditable(oCSP.C_SETtNumberFormat(CVB.cVB_UsePoint).toString())
                                            oet08discount.text = toEditable(oCSP.C_SETtNumberFormat(CVB.cVB_PointDiscout).toString())
                                        }
                                    } else if ((C_REFnReFormatNumber(oet08discount) > 0.0) && ((C_REFnReFormatNumber(oet08discount) <= cDiscountMaxPoint) && (CVB.cVB_UsePoint > 0.0) && (CVB.cVB_PointDiscout > 0.0))) {
                                        // A discount that converts to an exact step keeps the
                                        // typed discount and only rewrites the points; 25 gives 25
                                        // / 5 × 10 = 50 points.
                                        oet08usepoint.text = toEditable(oCSP.C_SETtNumberFormat(oDouble).toString())
                                        ovt08totalpoint.text = toEditable(oCSP.C_SETtNumberFormat(cPointUse - C_REFnReFormatNumber(oet08usepoint)).toString())
                                        CVB.cVB_UsePoint = C_REFnReFormatNumber(oet08usepoint)
                                        CVB.cVB_PointDiscout = C_REFnReFormatNumber(oet08discount)
                                        CVB.cVB_BalancePoint = C_REFnReFormatNumber(oet08usepoint)
                                    } else if (C_REFnReFormatNumberTextView(oet08discount) > C_REFnReFormatNumberTextView(ovt08discountmaxpoint)) {
                                        oet08usepoint.text = toEditable(C_REFnReFormatNumberTextView(ovt08maxpoint).toString())
                                        oet08discount.text = toEditable(C_REFnReFormatNumberTextView(ovt08discountmaxpoint).toString())
                                        CVB.cVB_UsePoint = C_REFnReFormatNumber(oet08usepoint)
                                        CVB.cVB_PointDiscout = C_REFnReFormatNumber(oet08discount)
                                    } else if (C_REFnReFormatNumber(oet08usepoint) > C_REFnReFormatNumberTextView(ovt08maxpoint)) {
                                        oet08usepoint.text = toEditable(C_REFnReFormatNumberTextView(ovt08maxpoint).toString())
                                        oet08discount.text = toEditable(C_REFnReFormatNumberTextView(ovt08discountmaxpoint).toString())
                                        CVB.cVB_UsePoint = C_REFnReFormatNumber(oet08usepoint)
                                        CVB.cVB_PointDiscout = C_REFnReFormatNumber(oet08discount)
                                    } else {
                                        oet08usepoint.text = toEditable(oCSP.C_SETtNumberFormat(CVB.cVB_UsePoint).toString())
                                        oet08discount.text = toEditable(oCSP.C_SETtNumberFormat(CVB.cVB_PointDiscout).toString())
                                    }
                                }
                            } else if (C_REFnReFormatNumberTextView(oet08discount) > C_REFnReFormatNumberTextView(ovt08discountmaxpoint)) {
                                oet08usepoint.text = toEditable(C_REFnReFormatNumberTextView(ovt08maxpoint).toString())
                                oet08discount.text = toEditable(C_REFnReFormatNumberTextView(ovt08discountmaxpoint).toString())
                                CVB.cVB_UsePoint = C_REFnReFormatNumber(oet08usepoint)
                                CVB.cVB_PointDiscout = C_REFnReFormatNumber(oet08discount)
                            } else if (C_REFnReFormatNumber(oet08usepoint) > C_REFnReFormatNumberTextView(ovt08maxpoint)) {
                                oet08usepoint.text = toEditable(C_REFnReFormatNumberTextView(ovt08maxpoint).toString())
                                oet08discount.text = toEditable(C_REFnReFormatNumberTextView(ovt08discountmaxpoint).toString())
                                CVB.cVB_UsePoint = C_REFnReFormatNumber(oet08usepoint)
                                CVB.cVB_PointDiscout = C_REFnReFormatNumber(oet08discount)
                            } else {
                                oet08usepoint.text = toEditable(oCSP.C_SETtNumberFormat(CVB.cVB_UsePoint).toString())
                                oet08discount.text = toEditable(oCSP.C_SETtNumberFormat(CVB.cVB_PointDiscout).toString())
                            }
                        }
                    }catch (e: Exception){

                    }
                    true
                }
                else -> false
            }
        }

        // + adds one step to the committed CVB pair, not to the field text, but only if the new
        // discount stays within cDiscountMaxPoint. 50/25 becomes 60/30; at 70/35 the next step
        // would reach 40, so nothing changes.
        oib08increase.setOnClickListener {
            try {
                if (!TextUtils.isEmpty(oet08usepoint.text.toString()) && !TextUtils.isEmpty(oet08discount.text.toString())) {
                    if ((C_REFnReFormatNumber(oet08usepoint) <= cMaxPoint) && (C_REFnReFormatNumber(oet08discount) <= cDiscountMaxPoint)
                        && (CVB.cVB_UsePoint >= 0.0) && (CVB.cVB_PointDiscout >= 0.0)
                        && (C_REFnReFormatNumber(oet08discount) + cUsePoint * cRatePoint <= cDiscountMaxPoint)) {
                        oet08usepoint.text = toEditable(oCSP.C_SETtNumberFormat(CVB.cVB_UsePoint + cUsePoint).toString())
                        oet08discount.text = toEditable(oCSP.C_SETtNumberFormat(CVB.cVB_PointDiscout + cUsePoint * cRatePoint).toString())
                        ovt08totalpoint.text = toEditable(oCSP.C_SETtNumberFormat(cPointUse - C_REFnReFormatNumber(oet08usepoint)))
                        CVB.cVB_UsePoint = C_REFnReFormatNumber(oet08usepoint)
                        CVB.cVB_PointDiscout = C_REFnReFormatNumber(oet08discount)
                        CVB.cVB_BalancePoint = cPointPer - C_REFnReFormatNumber(oet08usepoint)
                    }
                } else {
                    oet08usepoint.text = toEditable(oCSP.C_SETtNumberFormat(CVB.cVB_UsePoint).toString())
                    oet08discount.text = toEditable(oCSP.C_SETtNumberFormat(CVB.cVB_PointDiscout).toString())
                }
            } catch (e: Exception) {
                CLog.C_WRIxLog(javaClass, 1, "Firster Point: " + e.message)
            }
        }

        // − subtracts one step only while the points are above one step and the discount is above
        // one step's money, so the pair never drops below a single step. 20/10 becomes 10/5; at
        // 10/5 the fields are just refilled from CVB.
        oib08reduce.setOnClickListener {
            try {
                if (!TextUtils.isEmpty(oet08usepoint.text.toString()) && !TextUtils.isEmpty(oet08discount.text.toString())
                    && !(C_REFnReFormatNumber(oet08usepoint) <= cUsePoint) && !(C_REFnReFormatNumber(oet08discount) <= cUseMny)) {
                    if ((C_REFnReFormatNumber(oet08usepoint) <= cMaxPoint) && (C_REFnReFormatNumber(oet08discount) <= cDiscountMaxPoint)
                        && (CVB.cVB_UsePoint >= 0.0) && (CVB.cVB_PointDiscout >= 0.0)) {
                        if ((oet08discount.text.toString().toDouble() - cUsePoint * cRatePoint <= cDiscountMaxPoint)
                            && (oet08discount.text.toString().toDouble() > 0.0)) {
                            oet08usepoint.text = toEditable(oCSP.C_SETtNumberFormat(CVB.cVB_UsePoint - cUsePoint).toString())
                            oet08discount.text = toEditable(oCSP.C_SETtNumberFormat(CVB.cVB_PointDiscout - cUsePoint * cRatePoint).toString())
                            ovt08totalpoint.text = toEditable(oCSP.C_SETtNumberFormat(cPointUse - C_REFnReFormatNumber(oet08usepoint)))
                            CVB.cVB_UsePoint = C_REFnReFormatNumber(oet08usepoint)
                            CVB.cVB_PointDiscout = C_REFnReFormatNumber(oet08discount)
                            CVB.cVB_BalancePoint = cPointPer - C_REFnReFormatNumber(oet08usepoint)
                        }
                    } else {
                        oet08usepoint.text = toEditable(oCSP.C_SETtNumberFormat(CVB.cVB_UsePoint).toString())
                        oet08discount.text = toEditable(oCSP.C_SETtNumberFormat(CVB.cVB_PointDiscout).toString())
                    }
                } else {
                    oet08usepoint.text = toEditable(oCSP.C_SETtNumberFormat(CVB.cVB_UsePoint).toString())
                    oet08discount.text = toEditable(oCSP.C_SETtNumberFormat(CVB.cVB_PointDiscout).toString())
                }
            } catch (e: Exception) {
                CLog.C_WRIxLog(javaClass, 1, "Firster Point: " + e.message)
            }
        }

        // The same window setup as the OTP dialogs: centred, blur-behind flag cleared, full
        // screen.
        oDialogView.window!!.apply {
            val lpLayoutParams = attributes
            lpLayoutParams.gravity = Gravity.CENTER
            lpLayoutParams.flags =
                lpLayoutParams.flags and WindowManager.LayoutParams.FLAG_BLUR_BEHIND.inv()
            setAttributes(lpLayoutParams)
        }
        oDialogView.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        oDialogView.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        oDialogView.show()
    }

    /**
     * Functionality : Recycle View List Data
     */
    fun C_RCVxRecycleView(paoList : ArrayList<cmlDiscountRedeem>){
        // Binds the rows to orv08redeemlist through C08ReDeem_Adapter, with this fragment as the
        // listener, so a tapped row calls C_GETxRedeem.
        requireView().findViewById<RecyclerView>(R.id.orv08redeemlist).addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        )
        requireView().findViewById<RecyclerView>(R.id.orv08redeemlist).adapter = C08ReDeem_Adapter(
            paoList,
            -1,
            context!!,
            this
        )
        requireView().findViewById<RecyclerView>(R.id.orv08redeemlist).layoutManager = LinearLayoutManager(context)
        // Fixed size tells RecyclerView that adapter changes do not alter the list's own size, so
        // it can skip a full relayout on item updates.
        requireView().findViewById<RecyclerView>(R.id.orv08redeemlist).setHasFixedSize(true)
    }

    /**
     * Functionality : Alert Error
     * Parameter : ptMsg : message
     */
    fun C_ALTxMSG(ptMsg : String){
        // Error alert whose Accept also pops the fragment, so any error reported through it ends
        // the redeem screen. It is cancelable: dismissing it with the back key closes only the
        // alert and keeps the screen.
        val loAlert = android.app.AlertDialog.Builder(context)
        val loCustomTitle = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        loCustomTitle.findViewById<TextView>(R.id.otvAlerTitle).text = context!!.getString(R.string.wcnError)
        loAlert.setCustomTitle(loCustomTitle)
        loAlert.setMessage(ptMsg)
        loAlert.setCancelable(true)
        loAlert.setPositiveButton(context!!.getString(R.string.wcnAccept)) { di, _ ->
            di.dismiss()
            fragmentManager!!.popBackStack()
        }
        loAlert.create().show()
    }

    /**
     * OTP error alert: Accept only closes it and clears bC_CheckPinOTP; the screen and any open
     * dialog stay.
     */
    fun C_ALTxMSGOTP(ptMsg : String){
        val loAlert = android.app.AlertDialog.Builder(context)
        val loCustomTitle = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        loCustomTitle.findViewById<TextView>(R.id.otvAlerTitle).text = context!!.getString(R.string.wcnError)
        loAlert.setCustomTitle(loCustomTitle)
        loAlert.setMessage(ptMsg)
        loAlert.setCancelable(true)
        loAlert.setPositiveButton(context!!.getString(R.string.wcnAccept)) { di, _ ->
            di.dismiss()
            bC_CheckPinOTP = false
        }
        loAlert.create().show()
    }

    /**
     * Like the OTP alert, but Accept also dismisses the given dialog.
     */
    fun C_ALTxMSGOTPDialog(ptMsg: String, poDialog: Dialog) {
        val loAlert = android.app.AlertDialog.Builder(context)
        val loCustomTitle = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        loCustomTitle.findViewById<TextView>(R.id.otvAlerTitle).text =
            context!!.getString(R.string.wcnError)
        loAlert.setCustomTitle(loCustomTitle)
        loAlert.setMessage(ptMsg)
        loAlert.setCancelable(true)
        loAlert.setPositiveButton(context!!.getString(R.string.wcnAccept)) { di, _ ->
            di.dismiss()
            poDialog.dismiss()
            bC_CheckPinOTP = false

        }
        loAlert.create().show()
    }

    /**
     * Accept restores both fields from the committed CVB pair, so a rejected entry falls back to
     * the last accepted values.
     */
    fun C_ALTxMSGCalRedeem(ptMsg : String , poUsepoint : EditText, poDiscoun : EditText){
        val loAlert = android.app.AlertDialog.Builder(context)
        val loCustomTitle = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        loCustomTitle.findViewById<TextView>(R.id.otvAlerTitle).text = context!!.getString(R.string.wcnError)
        loAlert.setCustomTitle(loCustomTitle)
        loAlert.setMessage(ptMsg)
        loAlert.setCancelable(true)
        loAlert.setPositiveButton(context!!.getString(R.string.wcnAccept)) { di, _ ->
            poUsepoint.text = toEditable(oCSP.C_SETtNumberFormat(CVB.cVB_UsePoint).toString())
            poDiscoun.text = toEditable(oCSP.C_SETtNumberFormat(CVB.cVB_PointDiscout).toString())
            di.dismiss()
        }
        loAlert.create().show()
    }

    /**
     * Formats the remaining milliseconds as minutes and seconds through a Date; when the default
     * time zone's offset is a whole number of hours, 59,000 ms gives "00:59".
     */
    fun C_GETxOnTick(leftTimeInMilliseconds: Long): String {
        val f = SimpleDateFormat("mm:ss")
        return f.format(Date(leftTimeInMilliseconds))
    }

    fun onBackPressed() {
    }

    /**
     * Functionality : Insert point use into tmp RD
     * Parameters : oSalRD
     * return : -
     * Return Type : -
     */
    fun C_INSxTmpRD(oSalRD : cmlSalRDTMP) {
        // Replaces the caller's FNXrdSeqNo with the highest sequence already stored for the sale
        // plus one, for example 3 gives 4, or 1 when the sale has none. It then inserts the row
        // with every value written as a quoted literal.
        var loStrSql = StringBuilder()
        loStrSql.append("SELECT IFNULL(FNXrdSeqNo,0) AS Seq FROM ${CVB.tVB_TmpSalRD} WHERE FTXshDocNo = '${oSalRD.FTXshDocNo}' ORDER BY FNXrdSeqNo DESC LIMIT 1")
        var loChkDatas : Cursor = oC_AdaDB.get(loStrSql.toString())
        // moveToFirst runs before the count check; on an empty result it just returns false, and
        // the else branch assigns 1.
        loChkDatas.moveToFirst()
        if (loChkDatas.count > 0) {
            oSalRD.FNXrdSeqNo =  loChkDatas.getInt(loChkDatas.getColumnIndex("Seq")) + 1
        }else{
            oSalRD.FNXrdSeqNo = 1
        }

        loStrSql.clear()

        // The column order here must match the VALUES list two lines below, field for field.
        loStrSql.append("INSERT INTO ${CVB.tVB_TmpSalRD}").append("\n")
            .append("(FTBchCode,FTXshDocNo,FNXrdSeqNo,FTRdhDocType,FNXrdRefSeq,FTXrdRefCode").append("\n")
            .append(",FCXrdPdtQty,FNXrdPntUse)").append("\n")
            .append("VALUES (").append("\n")
            .append("'${oSalRD.FTBchCode}','${oSalRD.FTXshDocNo}','${oSalRD.FNXrdSeqNo}','${oSalRD.FTRdhDocType}'").append("\n")
            .append(",'${oSalRD.FNXrdRefSeq}','${oSalRD.FTXrdRefCode}','${oSalRD.FCXrdPdtQty}','${oSalRD.FNXrdPntUse}')")

        oC_AdaDB.oSqliteDB.execSQL(loStrSql.toString())
    }

    /**
     * Called by the adapter when a row is tapped. It stores the row, unlocks the centre button and
     * shows the balance after that row's points; tapping another row replaces the selection.
     */
    override fun C_GETxRedeem(paoDiscountRedeem: cmlDiscountRedeem) {
        oC_Redeem = paoDiscountRedeem
        bC_CheckSelectRedeem = true

        C_PRCxSumPoint(2)           //ยอดสะสม
    }

    /**
     * Callback to the host with the redeem document code, the discount amount and the points used;
     * C_PRCxDiscount fires it each time a redeem is applied.
     */
    interface cmlRedeemListener {
        fun C_GETxRedeem(ptRDCode : String , pCPrice : Double , pcPoint : Double)
    }

    /** =============================== Private =============================== */
    private fun toDec(thisToDec: Double, nShow: Int): String {
        // The pattern ###,###,##0 groups thousands and shows no fraction. DecimalFormat rounds
        // half-even, so 12345.6 gives "12,346" and 2.5 gives "2".
        val oFormatter = DecimalFormat("###,###,##0")
        return oFormatter.format(thisToDec)
    }

    /**
     * Makes a box display-only (no focus, disabled, no cursor, no key listener), so the OTP digits
     * can come only from the PIN pad's onComplete.
     */
    private fun C_DISxDisableEditText(oEditText: EditText) {
        oEditText.apply {
            isFocusable = false
            isEnabled = false // user touches widget
            isCursorVisible = false // user navigates with wheel and selects widget
            keyListener = null
        }
        return
    }

    /**
     * Strips grouping commas, parses the text and floors it to at most two decimals: "1,234.567"
     * gives 1234.56. Empty or non-numeric text throws NumberFormatException.
     */
    private fun C_REFnReFormatNumber(oEditText: EditText): Double {
        val oDecimalFormat = DecimalFormat("#######.##")
        oDecimalFormat.roundingMode = RoundingMode.FLOOR

        return (oDecimalFormat.format(oEditText.text.toString().replace(",","").toDouble()).toDouble())
    }

    /**
     * The same conversion for a TextView; it is used on the maximum labels and the minimum label.
     */
    private fun C_REFnReFormatNumberTextView(oTextView: TextView): Double {
        val oDecimalFormat = DecimalFormat("#######.##")
        oDecimalFormat.roundingMode = RoundingMode.FLOOR

        return (oDecimalFormat.format(oTextView.text.toString().replace(",","").toDouble()).toDouble())
    }

    /**
     * Wraps a string in a new Editable so it can be assigned to the text of a field or label.
     */
    private fun toEditable(thisToEditable: String): Editable {
        return Editable.Factory.getInstance().newEditable(thisToEditable)
    }
}
