/*
 * Runs the store-debit card payment screen for one amount, in pay or void mode. initview builds
 * the keypad and buttons, then takes the AWS path when any AWS API entry is configured and the
 * local path otherwise. On the AWS path, nested AsyncTasks post JSON payment, void, inquiry and
 * profile requests. The calling method blocks on a latch until a listener returns the parsed
 * model, and the response code then decides whether to finish, retry through a timer or show an
 * error. On the local path, card numbers come from typed text, a scanned code or an OTP dialog,
 * and C09StoreDebit performs the pay or void. Results travel through shared fields on CVB and
 * CPayment and through C09SDCardListener.onFinish, after which the screen pops itself or is
 * replaced by C09Subtotal.
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

import android.app.Dialog
import android.nfc.NfcAdapter
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.dialog.CDlgDebitOtp
import com.jalvarel.adapos5mobile.controller.dialog.CWalletOtpAsyncTask
import com.jalvarel.adapos5mobile.model.CTFNMRcvSpcConfig
import com.jalvarel.adapos5mobile.model.cmlGetProfile
import com.jalvarel.adapos5mobile.model.payment.CTFNMRcv_Edc
import com.jalvarel.adapos5mobile.model.storedebit.cmlRaCardType
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.maskaravivek.androidnfcexample.WritableTag
import java.util.ArrayList
import java.util.concurrent.CountDownLatch
import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.jalvarel.adapos5mobile.controller.CCheckCamera
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import com.jalvarel.adapos5mobile.model.storedebit.CmlCardInfo
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CScanBarCode
import com.bumptech.glide.Glide
import kotlin.text.trimIndent
import kotlin.text.trim
import android.os.Handler
import android.os.Looper
import com.jalvarel.adapos5mobile.controller.sale.CPayment
import com.jalvarel.adapos5mobile.model.CmlInquire
import com.jalvarel.adapos5mobile.model.CmlPayment
import android.app.AlertDialog
import android.database.Cursor
import android.database.DatabaseUtils
import com.jalvarel.adapos5mobile.model.storedebit.CmlPay_VoidTxn
import org.json.JSONArray
import org.json.JSONObject
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.model.CTPSTSalHD
import com.jalvarel.adapos5mobile.utilities.CCS
import java.text.SimpleDateFormat
import java.util.Calendar
import com.google.zxing.integration.android.IntentIntegrator
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import android.os.AsyncTask
import com.jalvarel.adapos5mobile.model.CReqHeader
import com.jalvarel.adapos5mobile.model.cmlWalletOtpRes
import com.jalvarel.adapos5mobile.model.payment.wallet.Line.cmlWalletOtpReq
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.Request

// Card payment screen: builds the views, wires their click and key listeners,
// and handles the amount and card lookup flow.
// Fragment for store-debit card payment: runs the card payment, void, inquiry and profile lookups
// through background tasks, reads card data from a scanned QR code and looks up receivable records.
@Suppress("DEPRECATION")
class C09SDCard : Fragment, View.OnClickListener, CDlgDebitOtp.C_RESxWalletOtp, CWalletOtpAsyncTask.C_RESxWalletOtpAsyncTaskInf {

    /**
     * Only read by disableNfcForegroundDispatch, where the ?. call does nothing while this is
     * null.
     */
    private var adapter: NfcAdapter? = null
    /**
     * Full-screen panel created by C_PRCxUIPanal. C_GETxGetCardinfoEE dismisses it without a
     * guard, so that method needs the panel to exist already; C_SETxCrdInfo wraps its dismiss in
     * try for the case where it does not.
     */
    lateinit var oDialogPanal: Dialog
    /**
     * Verify dialog built only when the panel's OTP label is tapped; reading it before then
     * throws, which is why C_SETxCrdInfo dismisses it inside try.
     */
    lateinit var oDialogOTP: Dialog
    var ptFmtCode: String = ""
    var ptRcvName: String = ""
    /**
     * Receivable code from the caller; it selects the rows read by C_PRCxGetCongifRcvSpc,
     * C_GETaTFNMRcv and C_GETaRcvLine, so an unknown code leaves all three lookups empty.
     */
    var ptRcvCode: String = ""
    var tC_CstCode: String? = null
    /**
     * Amount handed in by the caller and never changed here: it is the amount sent to the AWS
     * payment API and the figure subtracted from a card or profile balance to show what remains.
     */
    val pcValue: Double
    /**
     * Chooses the void flow for CVB.tVB_RefDocNo instead of the pay flow; initview branches on it
     * in both API modes.
     */
    val isVoid: Boolean
    var tagId: String? = null
    var tC_ImageFace: String? = null
    var tag: WritableTag? = null
    var oC_CSP: CSP
    /**
     * Amount the user intends to pay. Seeded with pcValue, re-read from the pay field by
     * C_PRCxSetupView and C_SETxAfterPay once a card balance is known, and reset to 0.00 when
     * C_SETxAfterPay fails to parse it.
     */
    var cC_PayAmt: Double
    /**
     * Set only by C_SETxSetTimerLoop and holding the latest profile poll timer; the back handlers
     * cancel it inside try because it is unset until that timer first starts.
     */
    lateinit var countDownTimer: CountDownTimer
    /**
     * Balance of the looked-up card, filled by C_SETxCrdInfo. While it is 0.00 the keypad and
     * C_SETxAfterPay leave the remaining balance untouched and onPayButtonClick refuses to pay.
     */
    var cC_CrdAmt: Double = 0.00
    /**
     * Receipt rows of the referenced document, one per card used; C_GETxCardInfoVoid rebuilds it
     * and C_PRCxVoidTxn voids each entry in list order.
     */
    var aoC_Card: ArrayList<cmlRaCardType>
    /**
     * Set to 1 once a payment, void or inquiry reaches a success branch.
     */
    var nCheckDialog = 0
    /**
     * Poll interval in milliseconds; C_PRCxGetCongifRcvSpc replaces it with the configured
     * TimeQuery seconds times 1000.
     */
    var nC_TimeOutQuery = 5000
    /**
     * Overall wait in milliseconds, 60000 by default, replaced by the configured Timeout seconds
     * times 1000; it is the length handed to the payment, inquiry and void timers.
     */
    var nC_TimeOut = (1000 * 60)
    /**
     * Computed once from the defaults at construction, 60000 / 5000 = 12; later changes to the two
     * fields above do not update it.
     */
    var nC_TotalTime = (nC_TimeOut / nC_TimeOutQuery)
    var bC_Timer = true
    /**
     * Gates the retry timers: the 9000 and pending-status branches start a timer only while this
     * is true, and the center button sets it back to true before a manual inquiry.
     */
    var bC_TimerStatus = true
    /**
     * True until an inquiry answers code 100; after that the center button re-runs the inquiry
     * instead of sending another payment.
     */
    var bC_FacSta = true
    /**
     * Reset to 1 by the success paths and before a manual inquiry.
     */
    var nC_TimeCount = 1
    /**
     * Contents of the last scanned code, also copied to CScanBarCode.tCResult.
     */
    var tC_BarCode = ""
    /**
     * Rows loaded by C_PRCxGetCongifRcvSpc; only the TimeQuery and Timeout keys are acted on.
     */
    var aoRcvSpcConfig: ArrayList<CTFNMRcvSpcConfig>
    /**
     * Database handle taken from CVB.oVB_AdaDB when the fragment is constructed; most local
     * queries use it, while some go through CVB.oVB_AdaDB directly.
     */
    var oC_CAdaDB = CVB.oVB_AdaDB
    var nSetBox = 0
    var nSetSplit = 0
    /**
     * First row from C_GETaTFNMRcv for ptRcvCode. Its FTSedFmt gives the field layout
     * C_PRCxSplitLineQR expects, and while this is null, scanned or typed codes are ignored.
     */
    var oC_TFNRcv_Edc: CTFNMRcv_Edc? = null
    /**
     * Guard around a profile lookup, cleared while a lookup runs and set back to true once its
     * result is handled; while it is false the search button skips the lookup and falls into the
     * error branches with an empty profile.
     */
    var bC_CheckGetProfile = true

    /**
     * OTP dialog that C_RESxDialogWalletOtp dismisses when the OTP check answers code 1.
     */
    private var oC_DlgOtp: CDlgDebitOtp? = null
    private var oC_WalOTP: CWalletOtpAsyncTask? = null
    /**
     * Receives the response code of each payment, void or inquiry outcome before the screen moves
     * on.
     */
    var listener: C09SDCardListener

    interface C09SDCardListener {
        fun onFinish(ptResCode: String)
    }

    /**
     * Takes the amount, the void flag and the result listener; the receivable name, code and
     * format default to empty strings, and cC_PayAmt starts equal to pcValue.
     */
    constructor(
        pcValue: Double,
        isVoid: Boolean,
        listener: C09SDCardListener,
        ptRcvName: String = "",
        ptRcvCode: String = "",
        ptFmtCode: String = ""
    ) {
        this.pcValue = pcValue
        this.isVoid = isVoid
        this.listener = listener
        cC_PayAmt = this.pcValue
        oC_CSP = CSP()
        aoRcvSpcConfig = ArrayList()
        aoC_Card = ArrayList()
        this.ptRcvName = ptRcvName
        this.ptRcvCode = ptRcvCode
        this.ptFmtCode = ptFmtCode
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.w09storedebit, container, false)
    }

    /**
     * Order matters here. The back callback is registered first, then initview builds the screen
     * and may already start an API flow. Only after that are the receivable timings loaded, so any
     * timer started from inside initview uses the default timeouts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back press pops this fragment and marks CVB.tVB_Status as "2"; the timer cancel sits
        // inside try since countDownTimer is unset until C_SETxSetTimerLoop runs.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fm = fragmentManager
                fm!!.popBackStack()
                try {
                    CVB.tVB_Status = "2"
                    countDownTimer.cancel()
                } catch (e: Exception) {
                }
            }
        }

        // Registered with the fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

        initview()

        C_PRCxGetCongifRcvSpc()

        requireView().findViewById<TextView>(R.id.otv09debitLinePay).visibility = View.GONE

        //[SD CARD]
        if(CVB.tVB_MiFareModel != "") {
            // Runs only when a MiFare model is configured. Status "1" is switched to "2" at once,
            // and the card number held in CVB.tVB_Card is put in the field and looked up. Any
            // other status starts the profile poll timer for 1200000 ms, that is 20 minutes.
            if (CVB.tVB_Status == "1") {
                CVB.tVB_Status = "2"
                try {
                    if (CVB.tVB_Card != null && CVB.tVB_Card.trim().toString() != "") {
                        val oEt = requireView().findViewById<View>(R.id.oet09storedebit_no) as EditText
                        oEt.setText(CVB.tVB_Card)
                    }
                } catch (e: Exception) {
                }

                // The latch starts at 1 and is counted down before await, so the await below
                // returns at once and waits on nothing.
                val oLatch = CountDownLatch(1)
                var oData: cmlGetProfile = cmlGetProfile()
                try {
                    if (bC_CheckGetProfile) {
                        if (CVB.tVB_Card != null && CVB.tVB_Card.trim().toString() != "") {
                            // Look up the profile of the card number shown in the field
                            val oEt = requireView().findViewById<View>(R.id.oet09storedebit_no) as EditText
                            oData = C_GETxProfile(oEt.text.toString())
                        }
                        // Cleared even when no card number was present; only the result branches
                        // below set it back to true.
                        bC_CheckGetProfile = false
                    }
                    oLatch.countDown()
                } catch (e: Exception) {
                }

                // Show the profile result or report the error code
                if("100".equals(oData.code)) {
                    // Code "100": the name, type and expiry fields show N/A, the customer id
                    // becomes CVB.tVB_CstCode, and the remaining amount is balance minus pcValue.
                    // For example, balance 500 and pcValue 120 show 380.
                    var oEt = requireView().findViewById<View>(R.id.oet08debitcrd_name) as EditText
                    oEt.setText("N/A")

                    oEt = requireView().findViewById<View>(R.id.oet08debitcrd_type) as EditText
                    oEt.setText("N/A")

                    oEt = requireView().findViewById<View>(R.id.oet08debitcrd_exp) as EditText
                    oEt.setText("N/A")

                    CVB.tVB_CstCode = oData.data.customer_id
                    val ptAmt = requireView().findViewById<View>(R.id.otv09debit_totalamt) as TextView
                    ptAmt.text = oC_CSP.C_SETtNumberFormat(oData.data.balance.toDouble() - pcValue)

                    CVB.tVB_Status = "2"
                    bC_CheckGetProfile = true
                }else if(oData.code == "800" || oData.code == null) {
                    // Codes "800", null and every other code end the same way: status "2", an
                    // error alert only when a card number is present, and the guard re-armed.
                    CVB.tVB_Status = "2"
                    try {
                        if (CVB.tVB_Card != null && CVB.tVB_Card.trim().toString() != "") {
                            C_ALTxMSGError("[ADVWS]", "Response Code:" + oData.code + "\nResponse Msg:" + oData.detail)
                        }
                        bC_CheckGetProfile = true
                    } catch (e: Exception) {
                    }
                }else {
                    CVB.tVB_Status = "2"
                    try {
                        if (CVB.tVB_Card != null && CVB.tVB_Card.trim().toString() != "") {
                            C_ALTxMSGError("[ADVWS]", "Response Code:" + oData.code + "\nResponse Msg:" + oData.detail)
                        }
                        bC_CheckGetProfile = true
                    } catch (e: Exception) {
                    }
                }

                oLatch.countDown()
                oLatch.await()

            } else {
                try {
                    // 20-minute profile poll timer, 1200000 ms; any exception from starting it is
                    // ignored.
                    C_SETxSetTimerLoop(1200000)
                } catch (e: java.lang.Exception) {
                }
            }
        }
    }

    override fun onClick(poView: View?) {
        // Maps each keypad button to a code for C_PRCxSetupView: digits 0 to 9 as themselves, the
        // point as 10 and backspace as 11; other views are ignored.
        when (poView?.getId()) {
            R.id.ocmCNKey0 -> {
                C_PRCxSetupView(0)
            }
            R.id.ocmCNKey1 -> {
                C_PRCxSetupView(1)
            }
            R.id.ocmCNKey2 -> {
                C_PRCxSetupView(2)
            }
            R.id.ocmCNKey3 -> {
                C_PRCxSetupView(3)
            }
            R.id.ocmCNKey4 -> {
                C_PRCxSetupView(4)
            }
            R.id.ocmCNKey5 -> {
                C_PRCxSetupView(5)
            }
            R.id.ocmCNKey6 -> {
                C_PRCxSetupView(6)
            }
            R.id.ocmCNKey7 -> {
                C_PRCxSetupView(7)
            }
            R.id.ocmCNKey8 -> {
                C_PRCxSetupView(8)
            }
            R.id.ocmCNKey9 -> {
                C_PRCxSetupView(9)
            }
            R.id.ocmCNPoint -> {
                C_PRCxSetupView(10)
            }
            R.id.oibCNKeyBackspace -> {
                C_PRCxSetupView(11)
            }
        }
    }


    @SuppressLint("WrongConstant", "CutPasteId")
    private fun initview() {
        // All twelve keypad buttons share this fragment as their click listener, handled in
        // onClick.
        requireView().findViewById<Button>(R.id.ocmCNKey0).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.ocmCNKey1).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.ocmCNKey2).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.ocmCNKey3).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.ocmCNKey4).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.ocmCNKey5).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.ocmCNKey6).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.ocmCNKey7).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.ocmCNKey8).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.ocmCNKey9).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.ocmCNPoint).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.oibCNKeyBackspace).setOnClickListener(this)

        requireView().findViewById<ImageButton>(R.id.oibCNback).setVisibility(View.VISIBLE)
        requireView().findViewById<ImageButton>(R.id.oibCNback).setImageResource(R.drawable.pcn_back_32)
        // The header back button pops this screen first, then cancels the poll timer and sets
        // status "2"; the try covers a timer that was never started.
        requireView().findViewById<ImageButton>(R.id.oibCNback).setOnClickListener {
            fragmentManager!!.popBackStack()
            try {
                countDownTimer.cancel()
                CVB.tVB_Status = "2"
            } catch (e: Exception) {
            }
        }

        // Pay mode shows the amount due in the header and pre-fills the pay field with it.
        if (isVoid == false) {

            requireView().findViewById<TextView>(R.id.otvCNHead).setVisibility(View.VISIBLE)
            requireView().findViewById<TextView>(R.id.otvCNHead).setText(context!!.getString(R.string.t09sdb_amount_use))
            requireView().findViewById<TextView>(R.id.otvCNHeadDetail).setText(oC_CSP!!.C_SETtNumberFormat(pcValue!!))
            requireView().findViewById<EditText>(R.id.oet08debitcrd_pay).setText(oC_CSP!!.C_SETtNumberFormat(pcValue!!).toEditable())

        }
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setVisibility(View.VISIBLE)
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setImageResource(R.drawable.pcn_check_32)
        requireView().findViewById<ImageButton>(R.id.oibCNScan).setImageResource(R.drawable.pcn_camera_32)
        requireView().findViewById<ImageButton>(R.id.oibCNScan).setOnClickListener {
            C_SCNxBarCode()
        }
        // The scan button is hidden only when the camera check returns false; with no context the
        // check is skipped, the result is null and the button stays visible.
        var bCheckCamera  = context?.let { CCheckCamera().C_CCRbCheckCamera(it, this) }
        if( bCheckCamera == false){
            requireView().findViewById<ImageButton>(R.id.oibCNScan).setVisibility(View.GONE)
        }
        requireView().findViewById<TextView>(R.id.otv09debitLinePay).setVisibility(View.GONE)
        // C_GETaTFNMRcv returns null when no active receivable matches, leaving oC_TFNRcv_Edc
        // null.
        var toCTFNRcv_Edc = C_GETaTFNMRcv(ptRcvCode)
       oC_TFNRcv_Edc =  toCTFNRcv_Edc?.get(0)
        // Any configured AWS API entry selects the AWS mode; with none, the branch at the bottom
        // handles the screen locally.
        val bAws = CVB.aoVB_CheckAPI.aoAWS.size
        if (bAws > 0) {
            // ===== MODE AWS =====
            requireView().findViewById<ImageButton>(R.id.oibCNScan).setVisibility(View.GONE)
            requireView().findViewById<TextView>(R.id.otv09debitLinePay).setVisibility(View.GONE)
            if (isVoid == true) {
                // AWS void: the scan button and line-pay label stay hidden, while the card field,
                // pay field, search and center buttons are shown with the amount pre-filled.
                requireView().findViewById<TextView>(R.id.otvCNHead).setVisibility(View.VISIBLE)
                requireView().findViewById<ImageButton>(R.id.oibCNback).setVisibility(View.VISIBLE)
                requireView().findViewById<TextView>(R.id.otvCNHead).setText(ptRcvName)
                requireView().findViewById<EditText>(R.id.oet09storedebit_no).setVisibility(View.VISIBLE)
                requireView().findViewById<EditText>(R.id.oet08debitcrd_pay).setVisibility(View.VISIBLE)
                requireView().findViewById<ImageButton>(R.id.oib08searchcard).setVisibility(View.VISIBLE)
                requireView().findViewById<ImageButton>(R.id.oibCNCenter).setVisibility(View.VISIBLE)
                requireView().findViewById<EditText>(R.id.oet08debitcrd_pay).setText(oC_CSP.C_SETtNumberFormat(pcValue).toEditable())
                requireView().findViewById<ImageButton>(R.id.oibCNCenter).setImageResource(R.drawable.pcn_check_32)

                try {
                    // The void API is called only when the current sale has no store-debit (format
                    // 011) row in the temporary receipt table; otherwise the screen is popped
                    // without calling it.
                    if(C_CHKbPayStoreDebit() == false){
                        C_PRCxVoidAWS()
                    }else{
                        fragmentManager!!.popBackStack()
                    }

                    requireView().findViewById<RelativeLayout>(R.id.orl08timeout).setVisibility(View.VISIBLE)//showActivity
                } catch (e: Exception) {
                }
                if (isVoid == true) {
                    requireView().findViewById<ImageButton>(R.id.oibCNCenter).setClickable(false)

                }


                // In void mode the button only disables itself. In pay mode the first press sends
                // the payment while bC_FacSta is true, and later presses re-run the inquiry.
                requireView().findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener {
                    requireView().findViewById<RelativeLayout>(R.id.orl08timeout).setVisibility(View.VISIBLE)//showActivity
                    if (isVoid == true) {
                        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setClickable(false)
                        CVB.tVB_Status = "2"
                    } else {
                        if (bC_FacSta == true) {
                            C_PRCxPaymantAWS()
                        } else {
                            nC_TimeCount = 1
                            bC_TimerStatus = true
                            C_PRCxInquiryAWS()
                            CVB.tVB_Status = "2"
                        }
                    }

                }


            } else {
                // AWS pay: the same controls as the void layout are shown, followed by a profile
                // lookup when a customer code is already known.
                requireView().findViewById<TextView>(R.id.otvCNHead).setVisibility(View.VISIBLE)
                requireView().findViewById<ImageButton>(R.id.oibCNback).setVisibility(View.VISIBLE)
                requireView().findViewById<TextView>(R.id.otvCNHead).setText(ptRcvName)
                requireView().findViewById<EditText>(R.id.oet09storedebit_no).setVisibility(View.VISIBLE)
                requireView().findViewById<EditText>(R.id.oet08debitcrd_pay).setVisibility(View.VISIBLE)
                requireView().findViewById<ImageButton>(R.id.oib08searchcard).setVisibility(View.VISIBLE)
                requireView().findViewById<ImageButton>(R.id.oibCNCenter).setVisibility(View.VISIBLE)
                requireView().findViewById<EditText>(R.id.oet08debitcrd_pay).setText(oC_CSP.C_SETtNumberFormat(pcValue).toEditable())
                requireView().findViewById<ImageButton>(R.id.oibCNCenter).setImageResource(R.drawable.pcn_check_32)
                // A stored customer code longer than 9 characters after trimming triggers an
                // immediate profile lookup: a 10-character code is looked up and a 9-character one
                // is not.
                val tCele = CVB.tVB_CstCode
                if (tCele != null) {
                    if (tCele.trim().length > 9) { // customer code given: look up its profile

                        var toProFile = cmlGetProfile()

                        // Counted down on the try or catch path and again before await, so the
                        // await below does not block.
                        val oLatch = CountDownLatch(1);
                        try {

                            toProFile = C_GETxProfile(tCele!!.trim())
                            oLatch.countDown()

                        } catch (e: Exception) {
                            oLatch.countDown()
                        }
                        // Success fills the card field with the customer id, stores it in
                        // CVB.tVB_CstCode and shows balance minus pcValue. Failures use
                        // C_ALTxMSGErrorVoid, whose accept button moves to C09Subtotal.
                        if (toProFile.code == "100") {
                            requireView().findViewById<EditText>(R.id.oet08debitcrd_name).setText("N/A")
                            requireView().findViewById<EditText>(R.id.oet08debitcrd_type).setText("N/A")
                            requireView().findViewById<EditText>(R.id.oet08debitcrd_exp).setText("N/A")
                            CVB.tVB_Status = "2"
                            requireView().findViewById<EditText>(R.id.oet09storedebit_no).setText(toProFile.data.customer_id.toString().trim())
                            CVB.tVB_CstCode = toProFile.data.customer_id
                            requireView().findViewById<TextView>(R.id.otv09debit_totalamt).setText(oC_CSP.C_SETtNumberFormat( toProFile.data.balance - pcValue))

                        } else if (toProFile.code == "800" || toProFile.code == null) {
                            CVB.tVB_Status = "2"
                            C_ALTxMSGErrorVoid("[ADVWS]", "Response Code:" + toProFile.code + "\n" + "Response Msg:" + toProFile.detail)
                        } else {
                            CVB.tVB_Status = "2"
                            C_ALTxMSGErrorVoid("[ADVWS]", "Response Code:" + toProFile.code + "\n" + "Response Msg:" + toProFile.detail)
                        }
                        oLatch.countDown()
                        oLatch.await()
                    }
                }


                // Pay presses show the busy overlay and run C_PRCxPaymantAWS, swallowing any
                // exception it throws.
                requireView().findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener {
                    if (isVoid == true) {
                        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setClickable(false)
                        C_PRCxVoidTxn(aoC_Card)
                    } else {
                        try {
                            requireView().findViewById<RelativeLayout>(R.id.orl08timeout).setVisibility(View.VISIBLE)//showActivity
                        } catch (e: Exception) {
                        }
                        try {
                            C_PRCxPaymantAWS()
                        } catch (e: Exception) {
                        }
                    }
                }

                // Search looks up the profile of the typed number and accepts it only if the
                // balance is strictly greater than pcValue. Balance 150 with pcValue 100 shows
                // 50.00, while balance 100 with pcValue 100 shows a not-enough warning and 0.00.
                requireView().findViewById<ImageButton>(R.id.oib08searchcard).setOnClickListener {
                    requireView().findViewById<EditText>(R.id.oet08debitcrd_name).setText("N/A")
                    requireView().findViewById<EditText>(R.id.oet08debitcrd_type).setText("N/A")
                    requireView().findViewById<EditText>(R.id.oet08debitcrd_exp).setText("N/A")
                    var toProFile = cmlGetProfile()
                    val oLatch = CountDownLatch(1);
                    try {
                        // With the guard false the lookup is skipped, the empty profile's code
                        // falls into the error branches, and the guard is re-armed there.
                        if(bC_CheckGetProfile == true){
                            toProFile = C_GETxProfile(requireView().findViewById<EditText>(R.id.oet09storedebit_no).getText().toString())
                            bC_CheckGetProfile = false
                        }

                        oLatch.countDown()

                    } catch (e: Exception) {
                        oLatch.countDown()
                    }
                    if (toProFile.code == "100") {
                        if (toProFile.data.balance > pcValue!!) {
                            requireView().findViewById<TextView>(R.id.otv09debit_totalamt).setText(oC_CSP.C_SETtNumberFormat( toProFile.data.balance - pcValue))
                        } else {
                            C_ALTxMSGError(
                                    getString(R.string.wcnwaning),
                                    getString(R.string.t09sdbamount_notenough)
                            )
                            requireView().findViewById<TextView>(R.id.otv09debit_totalamt).setText(oC_CSP.C_SETtNumberFormat( 0.00))
                        }
                        bC_CheckGetProfile = true
                    } else if (toProFile.code == "800" || toProFile.code == null) {
                        C_ALTxMSGError("[ADVWS]", "Response Code:" + toProFile.code + "\n" + "Response Msg:" + toProFile.detail)
                        bC_CheckGetProfile = true
                    } else {
                        C_ALTxMSGError("[ADVWS]", "Response Code:" + toProFile.code + "\n" + "Response Msg:" + toProFile.detail)
                        bC_CheckGetProfile = true
                    }
                    oLatch.countDown()
                    oLatch.await()
                }


            }
        } else {
            // ===== MODE ของเดิม (ไม่ใช้ AWS) =====
            if (isVoid == true) {
                // Local void: the card entry controls are hidden and the header shows the
                // receivable name; C_GETxCardInfoVoid then loads and lists the cards used by the
                // referenced document.
                requireView().findViewById<TextView>(R.id.otvCNHead).setVisibility(View.VISIBLE)
                requireView().findViewById<TextView>(R.id.otvCNHead).setText(ptRcvName)
                requireView().findViewById<LinearLayout>(R.id.oll09infoafterpay).setVisibility(View.GONE)
                requireView().findViewById<EditText>(R.id.oet09storedebit_no).setVisibility(View.GONE)
                requireView().findViewById<EditText>(R.id.oet08debitcrd_pay).setVisibility(View.GONE)
                requireView().findViewById<ImageButton>(R.id.oib08searchcard).setVisibility(View.GONE)
                requireView().findViewById<View>(R.id.ocl09card_detial).setVisibility(View.GONE)
                requireView().findViewById<TextView>(R.id.w09sdb_listcrdhis).setText(getText(R.string.t09sdb_crdno))
                // Tablet layouts also hide the name, expiry and type fields.
                if (CVB.bVB_TabletMode) {
                    requireView().findViewById<EditText>(R.id.oet08debitcrd_name).setVisibility(View.GONE)
                    requireView().findViewById<EditText>(R.id.oet08debitcrd_exp).setVisibility(View.GONE)
                    requireView().findViewById<EditText>(R.id.oet08debitcrd_type).setVisibility(View.GONE)
                }
                C_GETxCardInfoVoid()
            } else {

                // A receivable with an EDC reference opens the line panel dialog and hides search
                // and scan; otherwise both stay visible for manual or camera entry.
                if(C_GETaRcvLine() == true) {
                    C_PRCxLineWallet()
                    C_PRCxUIPanal()
                    requireView().findViewById<ImageButton>(R.id.oib08searchcard).setVisibility(View.GONE)
                    requireView().findViewById<ImageButton>(R.id.oibCNScan).setVisibility(View.GONE)
                }else{
                    requireView().findViewById<ImageButton>(R.id.oib08searchcard).setVisibility(View.VISIBLE)
                    requireView().findViewById<ImageButton>(R.id.oibCNScan).setVisibility(View.VISIBLE)
                }


                requireView().findViewById<TextView>(R.id.otvCNHead).setVisibility(View.VISIBLE)
                requireView().findViewById<TextView>(R.id.otvCNHead).setText(context!!.getString(R.string.t09sdb_amount_use))
                requireView().findViewById<TextView>(R.id.otvCNHeadDetail).setText(oC_CSP!!.C_SETtNumberFormat(pcValue!!))
                requireView().findViewById<EditText>(R.id.oet08debitcrd_pay).setText(oC_CSP!!.C_SETtNumberFormat(pcValue!!).toEditable())
            }
            requireView().findViewById<ImageButton>(R.id.oibCNCenter).setVisibility(View.VISIBLE)
            requireView().findViewById<ImageButton>(R.id.oibCNCenter).setImageResource(R.drawable.pcn_check_32)
            // C_SCNxByText sets a key listener on the card field, but a view holds only one
            // OnKeyListener, so the one set just below replaces it. Enter then clicks the search
            // button when the field is not empty, and Back pops the screen.
            C_SCNxByText()
            requireView().findViewById<EditText>(R.id.oet09storedebit_no).setOnKeyListener { v, keyCode, event ->
                if (event.action === KeyEvent.ACTION_UP) {
                    try {
                        // Only key-up events reach here. Every key-up is consumed by returning
                        // true, even one this when ignores, while key-down events pass on as
                        // false.
                        when (keyCode) {
                            KeyEvent.KEYCODE_ENTER -> {
                                if (requireView().findViewById<EditText>(R.id.oet09storedebit_no).getText()
                                                .toString() != ""
                                ) {
                                    requireView().findViewById<ImageButton>(R.id.oib08searchcard)
                                            .performClick()
                                }
                            }
                            KeyEvent.KEYCODE_BACK -> {
                                this.fragmentManager!!.popBackStack()                            }
                        }
                        true
                    } catch (e: Exception) {
                        Log.e("Fail", e.message.toString())
                        true
                    }
                } else {
                    false
                }
            }

            // Every edit of the pay field re-runs C_SETxAfterPay. When that clamps the field to
            // CVB.cVB_TotalCal, the change fires this watcher again, and the second pass stops
            // because the value no longer exceeds the total.
            requireView().findViewById<EditText>(R.id.oet08debitcrd_pay).addTextChangedListener(object :
                    TextWatcher {
                override fun beforeTextChanged(
                        charSequence: CharSequence,
                        i: Int,
                        i1: Int,
                        i2: Int
                ) {
                }

                override fun onTextChanged(
                        charSequence: CharSequence,
                        i: Int,
                        i1: Int,
                        i2: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable) {
                    try {
                        C_SETxAfterPay()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            })
            // The local mode's center button behaves like the AWS one: it disables itself in void
            // mode, sends the payment on the first press and inquires afterwards.
            requireView().findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener {
                requireView().findViewById<RelativeLayout>(R.id.orl08timeout).setVisibility(View.VISIBLE)//showActivity
                if (isVoid == true) {
                    requireView().findViewById<ImageButton>(R.id.oibCNCenter).setClickable(false)
                    CVB.tVB_Status = "2"
                } else {
                    if (bC_FacSta == true) {
                        C_PRCxPaymantAWS()
                    } else {
                        nC_TimeCount = 1
                        bC_TimerStatus = true
                        C_PRCxInquiryAWS()
                        CVB.tVB_Status = "2"
                    }
                }

            }
            // In this mode the search button only resets the card detail fields to N/A.
            requireView().findViewById<ImageButton>(R.id.oib08searchcard).setOnClickListener {
                try {
                    requireView().findViewById<EditText>(R.id.oet08debitcrd_name).setText("N/A")
                    requireView().findViewById<EditText>(R.id.oet08debitcrd_type).setText("N/A")
                    requireView().findViewById<EditText>(R.id.oet08debitcrd_exp).setText("N/A")
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Void mode voids every card in aoC_Card. Pay mode needs a non-negative pay amount and a known
     * card balance: a zero amount asks for an amount, a missing card asks for a search, and
     * otherwise the payment runs only if the balance shown in the header covers the pay field.
     */
    private fun onPayButtonClick(card: C09SDCard, view: View) {
        if (card.isVoid) {
            card.view!!.findViewById<ImageButton>(R.id.oibCNCenter).isClickable = false
            card.C_PRCxVoidTxn(card.aoC_Card)
        } else if (!(card.cC_PayAmt >= 0 && card.cC_CrdAmt > 0)) {
            if (card.cC_PayAmt == 0.0) {
                card.C_ALTxMSGError(
                    card.getString(R.string.t09sdb_key_amtpay), ""
                )
            } else if (CVB.oVB_CrdInfo == null) {
                card.C_ALTxMSGError(
                    card.getString(R.string.t09sdb_search_card), ""
                )
            }
        } else {
            // C_SETcNumberFormat turns both displayed texts back into numbers; for example, header
            // 200.00 and pay 250.00 give the not-enough message instead of a payment.
            if (card.oC_CSP.C_SETcNumberFormat(card.view!!.findViewById<TextView>(R.id.otvCNHeadDetail).text) < card.oC_CSP.C_SETcNumberFormat(card.view!!.findViewById<EditText>(R.id.oet08debitcrd_pay).text)) {
                card.C_ALTxMSGError(
                    card.getString(R.string.t09sdbamount_notenough),
                    ""
                )
            } else
                card.C_PRCxPayTxn()
        }
    }

    /**
     * Looks up the typed card number: codes 01, 1 and 001 load the card through C_SETxCrdInfo, 800
     * or null report not found, and other codes show the code with its description.
     */
    private fun onSearchCardClick(card: C09SDCard, view: View) {
        var oResCrdInfo: CmlCardInfo = CmlCardInfo()
        // This latch of 2 is counted down on the try or catch path and again before await,
        // reaching zero, so await returns without waiting.
        val oC_Latch = CountDownLatch(2)
        try {
            oResCrdInfo = card.C_GETxGetCardinfo(
                card.view!!.findViewById<EditText>(R.id.oet09storedebit_no).text.toString()
            )
            oC_Latch.countDown()
        } catch (e: Exception) {
            oC_Latch.countDown()
        }
        when (oResCrdInfo.rtCode) {
            "01", "1", "001" -> {
                card.C_SETxCrdInfo(oResCrdInfo)
            }

            "800", null -> {
                card.C_ALTxMSGError(
                    card.getString(R.string.t09sdb_notfound),
                    ""
                )
            }
            else -> card.C_ALTxMSGError(
                card.getString(R.string.wcnError),
                oResCrdInfo.rtCode + " " + oResCrdInfo.rtDesc)

        }
        oC_Latch.countDown()
        oC_Latch.await()
    }

    private fun C_PRCxUIPanal(){
        // The full-screen line panel shows the amount, an animated image, an input for scanner
        // text with the keyboard hidden, a label that opens the camera scanner and a label that
        // opens the OTP verify dialog.
        oDialogPanal =
            Dialog(activity!!, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        oDialogPanal.requestWindowFeature(Window.FEATURE_NO_TITLE)
        oDialogPanal.setContentView(R.layout.w06debit_line_panal)
        val otv_otp = oDialogPanal.findViewById(R.id.otv09_otp) as TextView
        val otvLinePanal = oDialogPanal.findViewById(R.id.otv09_otpbt) as TextView
        val oivLinePanal = oDialogPanal.findViewById(R.id.oiv09linepanal) as ImageView
        val oet06result = oDialogPanal.findViewById(R.id.oet06result) as EditText
        val otvLineAmount = oDialogPanal.findViewById(R.id.otvCNHeadDetail) as TextView
        otvLineAmount.text = oC_CSP.C_SETtNumberFormat(pcValue)
        enableEditText(oet06result)
        // Focus goes to the input while the soft keyboard is hidden, so key input lands in the
        // field without the keyboard showing.
        oet06result.requestFocus()
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(oet06result.windowToken, 0)
        // Back key-up pops the fragment. Enter parses the trimmed text with C_PRCxSplitLineQR
        // unless it is empty. Every other key-up is consumed, and key-down events return false.
        oet06result.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                if (event.action == KeyEvent.ACTION_UP) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_BACK -> { // Back Key
                            try {
                                fragmentManager!!.popBackStack() // Back Fragment
                            } catch (ex: Exception) {
                                Log.e("Fail", ex.message.toString())
                            }
                            return true
                        }
                        KeyEvent.KEYCODE_ENTER -> {
                            try {
                                val imm = context
                                    ?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                imm.hideSoftInputFromWindow(oet06result.windowToken, 0)
                                val input = oet06result.text.toString()
                                if (input.isEmpty()) return true
                            } catch (ex: Exception) {
                                Log.e("Fail", ex.message.toString())
                                return true
                            }


                            try {
                                C_PRCxSplitLineQR(oet06result.text.toString().trim())
                            } catch (ex: Exception) {
                            }


                            return true
                        }
                        else -> {
                            return true
                        }
                    }
                }
                return false
            }
        })

        otv_otp.isFocusable = false
        otvLinePanal.isFocusable = false
        oivLinePanal.isFocusable = false
        Glide.with(this)
            .asGif().load(R.drawable.pnc_line_panal)
            .into(oivLinePanal)

        // Launches the camera scanner; its result returns through onActivityResult, which parses
        // it the same way as typed text.
        otvLinePanal.setOnClickListener {
            CScanBarCode().C_SCNxQRFromFragment(this)
        }

        fun onBackPressed() {
            fragmentManager!!.popBackStack()
        }

        // The panel's back button pops the fragment before dismissing the panel; a failure is
        // logged rather than propagated.
        val oib08OTPBack = oDialogPanal.findViewById(R.id.oib08OTPBack) as ImageButton
        oib08OTPBack.setOnClickListener {
            try {
                fragmentManager!!.popBackStack() // Back Fragment
                oDialogPanal.dismiss()

            } catch (ex: Exception) {
                CLog.C_WRIxLog(javaClass, 3, "onViewCreated $ex")
                Log.d("Failed", "ShowCst : " + ex.message)
            }
        }
        // Builds a new verify dialog on each tap and keeps it in oDialogOTP. Typing 10 or more
        // card ID characters moves focus to the OTP field, and 4 or more OTP characters move it
        // back.
        otv_otp.setOnClickListener {
            oDialogOTP =
                Dialog(activity!!, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            oDialogOTP.requestWindowFeature(Window.FEATURE_NO_TITLE)
            oDialogOTP.setContentView(R.layout.w06debit_line_verify)
            val oet06CardID = oDialogOTP.findViewById(R.id.oet06CardID) as EditText
            val oet06otp = oDialogOTP.findViewById(R.id.oet06otp) as EditText
            val oib08OTPBack = oDialogOTP.findViewById(R.id.oib08OTPBack) as ImageButton
            oib08OTPBack.setOnClickListener {
                oDialogOTP.dismiss()
            }
            oet06CardID.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable) {
                    val text = oet06CardID.text.toString()
                    if (text.length >= 10) {
                        oet06otp.requestFocus()
                    }
                }
            })
            oet06otp.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable) {
                    val text = oet06otp.text.toString()
                    if (text.length >= 4) {
                        oet06CardID.requestFocus()
                    }
                }
            })
            // Combining the flags with the inverted blur-behind flag clears only that bit and
            // leaves the other window flags as they were.
            val layoutParams = oDialogOTP.window!!.attributes
            layoutParams.gravity = Gravity.CENTER
            layoutParams.flags =
                layoutParams.flags and WindowManager.LayoutParams.FLAG_BLUR_BEHIND.inv()
            oDialogOTP.window!!.attributes = layoutParams
            oDialogOTP.window!!.setLayout(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            oDialogOTP.show()
            oDialogOTP.setCancelable(false)
            oDialogOTP.show()
        }

        // The panel is shown before its window attributes are set, then stretched to full screen
        // and made non-cancelable, so Back does not close it.
        oDialogPanal.show()
        val layoutParams = oDialogPanal.window!!.attributes
        layoutParams.gravity = Gravity.CENTER
        layoutParams.flags =
            layoutParams.flags and WindowManager.LayoutParams.FLAG_BLUR_BEHIND.inv()
        oDialogPanal.window!!.attributes = layoutParams
        oDialogPanal.window!!.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        oDialogPanal.setCancelable(false)
    }


    /**
     * Wires the line-pay label to a verify dialog. A card ID of exactly 9 characters starting with
     * H opens the dialer with the next 8 characters and pops the screen; for example, H12345678
     * dials 12345678. Any other 9-character value moves focus to the OTP field.
     */
    private fun C_PRCxLineWallet() {
        try {
            val otvLineWallet = view!!.findViewById<TextView>(R.id.otv09debitLinePay)
            otvLineWallet.setOnClickListener {
                val oDialogOTP = Dialog(activity!!, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                oDialogOTP.requestWindowFeature(Window.FEATURE_NO_TITLE)
                oDialogOTP.setContentView(R.layout.w06debit_line_verify)
                val oet06CardID = oDialogOTP.findViewById(R.id.oet06CardID) as EditText
                val oet06otp = oDialogOTP.findViewById(R.id.oet06otp) as EditText
                val oib08OTPBack = oDialogOTP.findViewById(R.id.oib08OTPBack) as ImageButton
                oib08OTPBack.setOnClickListener {
                    oDialogOTP.dismiss()
                }
                oet06CardID.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged( s: CharSequence,start: Int, count: Int, after: Int) {}

                    override fun onTextChanged( text: CharSequence,start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable) {
                        var text = oet06CardID.text.toString()
                        if (text.length == 9) {
                        if (text.substring(0,1) == "H"){
                            text = "tel:"+text.substring(1,9)
                            if (text.isNotBlank()) {
                                val intent = Intent(Intent.ACTION_DIAL)
                                intent.data = Uri.parse(text)
                                startActivity(intent)
                            }
                            requireFragmentManager().popBackStack() // ไปหน้า หลัก
                            oDialogOTP.dismiss()
                        }else{
                            oet06otp.requestFocus()
                        }
                        }
                    }
                })
                oet06otp.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                    }
                    override fun afterTextChanged(s: Editable) {
                        var text = oet06otp.text.toString()
                        if (text.length >= 9 && text.substring(0,1) == "H") {
                            text = "CALL"+text.substring(1,9)
                        }
                    }
                })
                val layoutParams = oDialogOTP.window!!.attributes
                layoutParams.gravity = Gravity.CENTER
                layoutParams.flags = layoutParams.flags and WindowManager.LayoutParams.FLAG_BLUR_BEHIND.inv()
                oDialogOTP.window!!.attributes = layoutParams
                oDialogOTP.window!!.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                oDialogOTP.show()
                oDialogOTP.setCancelable(false)
                oDialogOTP.show()
            }
            // Thread Line Wallet
            object : Thread() {
                override fun run() {
                }
            }.start()
        } catch (ex: Exception) {
            Log.d("MJ", "C_PRCxPromptPay: " + ex.message)
        }
    }
    // Get Config
    fun C_PRCxGetCongifRcvSpc() {
        // Selects config rows for ptRcvCode whose app code is PS or blank and whose branch,
        // merchant, shop, POS and agency codes are blank or equal to the current ones; a blank
        // column applies to every site.
        val tTxtQuery = """
            SELECT CON.FTRcvCode, CON.FNRcvSeq, CON.FNSysSeq, CON.FTSysKey,CON.FTSysStaUsrValue,
            CON.FTSysStaUsrRef
            FROM TFNMRcvSpcConfig CON
            JOIN TFNMRcvSpc SPC ON CON.FTRcvCode = SPC.FTRcvCode
            AND CON.FNRcvSeq = SPC.FNRcvSeq
            WHERE CON.FTRcvCode ='$ptRcvCode'
            AND (IFNULL(FTAppCode,'') = 'PS' OR IFNULL(FTAppCode,'') = '')
             AND (IFNULL(FTBchCode,'') = '' OR IFNULL(FTBchCode,'')='${CVB.tVB_BchCode}')
                    AND (IFNULL(FTMerCode,'') = '' OR IFNULL(FTMerCode,'')='${CVB.tVB_MerCode}')
                    AND (IFNULL(FTShpCode,'') = '' OR IFNULL(FTShpCode,'')='${CVB.tVB_ShpCode}')
                    AND (IFNULL(FTPosCode,'') = '' OR IFNULL(FTPosCode,'')='${CVB.tVB_PosCode}')
                    AND (IFNULL(FTAggCode,'') = '' OR IFNULL(FTAggCode,'')='${CVB.tVB_AgnCode}')
        """.trimIndent()
        aoRcvSpcConfig = oC_CAdaDB.getAll(CTFNMRcvSpcConfig::class.java, tTxtQuery)
        // TimeQuery and Timeout are stored in seconds and converted to milliseconds, so Timeout 90
        // gives 90000. toInt throws on a non-numeric value and nothing in this method catches it.
        // If a key appears twice, the last row's value wins.
        if (aoRcvSpcConfig.size > 0) {
            for (oConfig in aoRcvSpcConfig) {
                when (oConfig.FTSysKey) {
                    "TimeQuery" -> {
                        nC_TimeOutQuery = (oConfig.FTSysStaUsrValue).toInt()
                        nC_TimeOutQuery *= 1000
                    }

                    "Timeout" -> {
                        nC_TimeOut = (oConfig.FTSysStaUsrValue).toInt()
                        nC_TimeOut *= 1000
                    }
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    // NFC Reader
    private fun disableNfcForegroundDispatch() {
        // Stops NFC foreground dispatch for the hosting activity; an IllegalStateException is
        // logged instead of propagating.
        try {
            adapter?.disableForegroundDispatch(context as Activity?)
        } catch (e: IllegalStateException) {
            Log.e(getTag(),"Error disabling NFC foreground dispatch", e)
        }
    }


    //AWS
    private fun C_PRCxPaymantAWS() {
        // AWS payment runs in three steps: a profile lookup of the typed number, then the payment
        // call, then action by response code. The busy overlay is shown first and hidden again on
        // failures.
        try {
            view!!.findViewById<RelativeLayout>(R.id.orl08timeout).visibility = View.VISIBLE
        } catch (loEx: Exception) {
        }
        var oC_Profile = cmlGetProfile()
        var loC_Payment = CmlPayment()
        val loC_Inquire = CmlInquire()
        val tC_StoInq: CountDownLatch = CountDownLatch(1)

        //Profile
        try {
            // The detail fields are set to N/A only after the lookup returns without throwing.
            oC_Profile = C_GETxProfile(view!!.findViewById<EditText>(R.id.oet09storedebit_no).text.toString())
            tC_StoInq.countDown()
            view!!.findViewById<EditText>(R.id.oet08debitcrd_name).setText("N/A")
            view!!.findViewById<EditText>(R.id.oet08debitcrd_type).setText("N/A")
            view!!.findViewById<EditText>(R.id.oet08debitcrd_exp).setText("N/A")
        } catch (loEx: Exception) {
            tC_StoInq.countDown()
        }

        //get response
        when (oC_Profile.code) {
            "100" -> {
                // The customer id from the profile is stored for the sale header and also sent as
                // the payer of the payment.
                CVB.tVB_CstCode = oC_Profile.data.customer_id

                // ถ้า Profile is ได้
                //เริ่มตัดจ่าย
                val tCustomerId = oC_Profile.data.customer_id

                //Payment Api
                loC_Payment = C_PRCxPayment(tCustomerId)
                when (loC_Payment.code) { //Payment
                    "100" -> {
                        // Code 100 counts as done only when the trimmed detail is exactly Success;
                        // any other detail falls back to an inquiry.
                        if (loC_Payment.detail.trim() == "Success") {
                            CVB.tVB_Status = "2"
                            nCheckDialog = 1

                            view!!.findViewById<TextView>(R.id.otv09debit_totalamt).text = oC_CSP.C_SETtNumberFormat((oC_Profile.data.balance.toDouble() - pcValue))
                            val lC_InqueryUpdate = StringBuilder()
                            //update Customer Code To TmpHD
                            lC_InqueryUpdate.clear()
                            // Only the customer code and the key values are bound as arguments;
                            // the table name and the document type are written into the SQL text.
                            lC_InqueryUpdate.append("UPDATE  ${CVB.tVB_TmpSalHD} SET").append("\n")
                            lC_InqueryUpdate.append("FTCstCode = ?").append("\n")
                            lC_InqueryUpdate.append("WHERE FTBchCode = ? AND FTXshDocNo = ?").append("\n")
                            lC_InqueryUpdate.append("AND FNXshDocType = ${CVB.tVB_DocType.toInt()}")

                            oC_CAdaDB.oSqliteDB.execSQL(lC_InqueryUpdate.toString(), arrayOf<Any?>(CVB.tVB_CstCode, CVB.tVB_BchCode, CVB.tVB_SaleDocNo))

                            // Cleared after a successful payment; the inquiry's 202 branch treats
                            // the sale as finished only while this is true.
                            CVB.bVB_FacPayment = false

                            CPayment.tC_XrcRef1 = ""
                            CPayment.tC_XrcRef2 = ""
                            CPayment.tC_BnkCode = ""

                            C09Subtotal.bC_PPRefresh = true

                            // The amount recorded here comes from the pay field, while the amount
                            // sent to the API was pcValue; CVB.cVB_Amount gets the same value.
                            CVB.cVB_AmtPay = oC_CSP.C_SETcNumberFormat(view!!.findViewById<EditText>(R.id.oet08debitcrd_pay).text)
                            CVB.cVB_Amount = CVB.cVB_AmtPay
                            //sent status
                            listener!!.onFinish(loC_Payment.code)
                            // Moves to C09Subtotal 3000 ms later on the main looper, after
                            // onFinish has already reported code 100.
                            Handler(Looper.getMainLooper()).postDelayed({
                                val oC_Page = C09Subtotal()
                                fragmentManager!!.beginTransaction()
                                    .replace(R.id.ofl01Content, oC_Page)
                                    .addToBackStack(null).commit()
                            }, 3000)

                        } else {
                            C_PRCxInquiryAWS()
                        }
                    }
                    "800" -> {
                        CVB.tVB_Status = "2"
                        C_ALTxMSGError("[ADVWS]", "Response Code:" + loC_Payment.code + "\n" + "Response Msg:" + loC_Payment.detail)
                        view!!.findViewById<RelativeLayout>(R.id.orl08timeout).visibility = View.GONE
                    }
                    null -> {
                        CVB.tVB_Status = "2"
                        C_ALTxMSGError("[ADVWS]", "Response Code:" + loC_Payment.code + "\n" + "Response Msg:" + loC_Payment.detail)
                        view!!.findViewById<RelativeLayout>(R.id.orl08timeout).visibility = View.GONE
                    }
                    "9000" -> {
                        // Code 9000 runs an immediate inquiry and, while bC_TimerStatus holds,
                        // starts a payment timer of nC_TimeOut milliseconds.
                        CVB.tVB_Status = "2"
                        if (bC_TimerStatus) {
                            C_PRCxInquiryAWS()
                            C_SETxSetTimerPayment(nC_TimeOut.toLong())
                        }
                    }
                    else -> {
                        CVB.tVB_Status = "2"
                        C_ALTxMSGError("[ADVWS]", "Response Code:" + loC_Payment.code + "\n" + "Response Msg:" + loC_Payment.detail)
                        view!!.findViewById<RelativeLayout>(R.id.orl08timeout).visibility = View.GONE
                    }
                }

                // Runs for every payment outcome, so the remaining balance is refreshed even after
                // an error.
                view!!.findViewById<TextView>(R.id.otv09debit_totalamt).text = oC_CSP.C_SETtNumberFormat((oC_Profile.data.balance.toDouble() - pcValue))
            }

            "800" , null -> {
                // Profile codes 800 and null keep the screen open with an alert; any other code
                // pops the screen and then shows the alert.
                C_ALTxMSGError("[ADVWS]", "Response Code:" + oC_Profile.code + "\n" + "Response Msg:" + oC_Profile.detail)
            }
            else -> {
                fragmentManager!!.popBackStack()
                C_ALTxMSGError("[ADVWS]", "Response Code:" + oC_Profile.code + "\n" + "Response Msg:" + oC_Profile.detail)
            }
        }
        // Counted down again before await, so the await returns at once.
        tC_StoInq.countDown()
        tC_StoInq.await()
    }
    //AWS VOID
    private fun C_PRCxVoidAWS() {
        // AWS void of CVB.tVB_RefDocNo. CVB.cVB_AmtPay is zeroed before the result is read, so a
        // success stores only the voided amount; for example, 0 + 75.5 gives 75.5.
        var loC_Payment = CmlPayment()
        //Visible Timeout
        view!!.findViewById<RelativeLayout>(R.id.orl08timeout).visibility = View.VISIBLE

        //Void Api
        loC_Payment = C_PRCxVoid()
        CVB.cVB_AmtPay = 0.0
        //สถานะ loC_Payment.code
        when (loC_Payment.code) {
            "100" -> {
                // nCheckDialog is set for any code 100, even when the detail is not Success and
                // the inquiry path is taken.
                nCheckDialog = 1
                if (loC_Payment.detail.trim() == "Success") {
                    nC_TimeCount = 1

                    val lC_QryTmpSal = StringBuilder()
                    //update Customer Code To TmpHD
                    lC_QryTmpSal.clear()
                    lC_QryTmpSal.append("UPDATE  ${CVB.tVB_TmpSalHD} SET").append("\n")
                    lC_QryTmpSal.append("FTCstCode = ?").append("\n")
                    lC_QryTmpSal.append("WHERE FTBchCode = ? AND FTXshDocNo = ?").append("\n")
                    lC_QryTmpSal.append("AND FNXshDocType = ${CVB.tVB_DocType.toInt()}")

                    oC_CAdaDB.oSqliteDB.execSQL(lC_QryTmpSal.toString(), arrayOf<Any?>(CVB.tVB_CstCode, CVB.tVB_BchCode, CVB.tVB_SaleDocNo))

                    CVB.bVB_FacPayment = false

                    CPayment.tC_XrcRef1 = ""
                    CPayment.tC_XrcRef2 = ""
                    CPayment.tC_BnkCode = ""

                    C09Subtotal.bC_PPRefresh = true

                    CVB.cVB_AmtPay = CVB.cVB_AmtPay + loC_Payment.data.amount
                    // Runs after the shared amount and reference fields above are set and before
                    // onFinish is called.
                    CPayment().C_PRCxPaymentStoreDebitAWS()

                    //sent status
                    listener!!.onFinish(loC_Payment.code)

                    // The displayed total and the withdrawal are zeroed before the screen is
                    // replaced.
                    CVB.cVB_TotalShw = 0.0
                    CVB.cVB_Withdrawal = 0.0

                    val oC_Page = C09Subtotal()
                    fragmentManager!!.beginTransaction()
                        .replace(R.id.ofl01Content, oC_Page)
                        .addToBackStack(null).commit()
                    view!!.findViewById<RelativeLayout>(R.id.orl08timeout).visibility = View.GONE
                } else {
                    C_PRCxInquiryVoidAWS()
                }
            }
            "800", null, "9000" -> {
                // Codes 800, null and 9000 are retried through the void timer while bC_TimerStatus
                // holds, and no alert is shown.
                if (bC_TimerStatus) {
                    C_SETxSetTimerVoid(nC_TimeOut.toLong())
                }
            }
            else -> {
                fragmentManager!!.popBackStack()
                C_ALTxMSGError("[ADVWS]", "Response Code:" + loC_Payment.code + "\n" + "Response Msg:" + loC_Payment.detail)
            }
        }
    }

    //Aws Manage
    fun C_PRCxInquiryAWS() {
        // Inquiry on the current sale document. Code 100 with status Settled finishes the sale,
        // and code 100 with another status starts the inquiry timer. Code 202 finishes only while
        // CVB.bVB_FacPayment is true, and everything else shows C_ALTxMSGErrorVoid.
        var loC_Inquire = CmlInquire()
        //Inquiry Api
        loC_Inquire = C_PRCxInquiry()
        view!!.findViewById<RelativeLayout>(R.id.orl08timeout).visibility = View.VISIBLE
        when (loC_Inquire.code) {
            "100" -> {
                // Any code 100 answer marks the payment as already sent, so later center presses
                // inquire instead of paying.
                bC_FacSta = false
                //set latestCheckInq
                CVB.tVB_CstCode = loC_Inquire.data.customer_id

                //เช็คสถานะ
                if (loC_Inquire.data.status.equals("Settled")) {    // If Status Success
                    nC_TimeCount = 1
                    nCheckDialog = 1
                    val lC_InqueryUpdate = StringBuilder()
                    //update Customer Code To TmpHD
                    lC_InqueryUpdate.clear()
                    lC_InqueryUpdate.append("UPDATE  ${CVB.tVB_TmpSalHD} SET").append("\n")
                    lC_InqueryUpdate.append("FTCstCode = ?").append("\n")
                    lC_InqueryUpdate.append("WHERE FTBchCode = ? AND FTXshDocNo = ?").append("\n")
                    lC_InqueryUpdate.append("AND FNXshDocType = ${CVB.tVB_DocType.toInt()}")

                    oC_CAdaDB.oSqliteDB.execSQL(lC_InqueryUpdate.toString(), arrayOf<Any?>(CVB.tVB_CstCode, CVB.tVB_BchCode, CVB.tVB_SaleDocNo))

                    CVB.bVB_FacPayment = false

                    CPayment.tC_XrcRef1 = ""
                    CPayment.tC_XrcRef2 = ""
                    CPayment.tC_BnkCode = ""
                    C09Subtotal.bC_PPRefresh = true

                    CVB.cVB_AmtPay = oC_CSP.C_SETcNumberFormat(view!!.findViewById<EditText>(R.id.oet08debitcrd_pay).text)

                    //callBack
                    listener!!.onFinish(loC_Inquire.code)
                    // The calling thread sleeps 2000 ms between onFinish and the fragment
                    // replacement.
                    Thread.sleep(2000)
                    val oC_Page = C09Subtotal()
                    fragmentManager!!.beginTransaction().replace(R.id.ofl01Content, oC_Page).addToBackStack(null).commit()
                } else {
                    bC_FacSta = false
                    view!!.findViewById<RelativeLayout>(R.id.orl08timeout).visibility = View.VISIBLE
                    if (bC_TimerStatus) {
                        C_SETxSetTimer(nC_TimeOut.toLong())
                    }
                }
            }
            "202" -> {
                // A 202 answer finishes the sale only if bVB_FacPayment is true, as
                // C_ALTxMSGErrorVoid's accept button leaves it; the success paths clear it.
                if (CVB.bVB_FacPayment == true) {
                    val lC_InqueryUpdate = StringBuilder()
                    //update Customer Code To TmpHD
                    lC_InqueryUpdate.clear()
                    lC_InqueryUpdate.append("UPDATE  ${CVB.tVB_TmpSalHD} SET").append("\n")
                    lC_InqueryUpdate.append("FTCstCode = ?").append("\n")
                    lC_InqueryUpdate.append("WHERE FTBchCode = ? AND FTXshDocNo = ?").append("\n")
                    lC_InqueryUpdate.append("AND FNXshDocType = ${CVB.tVB_DocType.toInt()}")

                    oC_CAdaDB.oSqliteDB.execSQL(lC_InqueryUpdate.toString(), arrayOf<Any?>(CVB.tVB_CstCode, CVB.tVB_BchCode, CVB.tVB_SaleDocNo))

                    CVB.bVB_FacPayment = false

                    CPayment.tC_XrcRef1 = ""
                    CPayment.tC_XrcRef2 = ""
                    CPayment.tC_BnkCode = ""
                    C09Subtotal.bC_PPRefresh = true

                    CVB.cVB_AmtPay = oC_CSP.C_SETcNumberFormat(view!!.findViewById<EditText>(R.id.oet08debitcrd_pay).text)
                    listener!!.onFinish(loC_Inquire.code)
                    Thread.sleep(2000)
                    val oC_Page = C09Subtotal()
                    fragmentManager!!.beginTransaction().replace(R.id.ofl01Content, oC_Page).addToBackStack(null).commit()
                } else {
                    C_ALTxMSGErrorVoid("[ADVWS]", "Response Code:" + loC_Inquire.code + "\n" + "Response Msg:" + loC_Inquire.detail)
                    view!!.findViewById<RelativeLayout>(R.id.orl08timeout).visibility = View.GONE
                }
            }
            "800" -> {
                C_ALTxMSGErrorVoid("[ADVWS]", "Response Code:" + loC_Inquire.code + "\n" + "Response Msg:" + loC_Inquire.detail)
                view!!.findViewById<RelativeLayout>(R.id.orl08timeout).visibility = View.GONE
            }
            else -> {
                C_ALTxMSGErrorVoid("[ADVWS]", "Response Code:" + loC_Inquire.code + "\n" + "Response Msg:" + loC_Inquire.detail)
                view!!.findViewById<RelativeLayout>(R.id.orl08timeout).visibility = View.GONE
            }
        }
    }

    fun C_PRCxInquiryVoidAWS() {
        // Inquiry on the referenced document of a void. Code 100 with status Voided finishes it
        // and adds the voided amount to a zeroed CVB.cVB_AmtPay. Another status starts the void
        // timer, and other codes show C_ALTxMSGErrorVoid.
        var loC_Inquire = CmlInquire()
        //Inquiry Void Api
        loC_Inquire = C_PRCxInquiryVoid()
        view!!.findViewById<RelativeLayout>(R.id.orl08timeout).visibility = View.VISIBLE
        CVB.cVB_AmtPay = 0.0

        //สถานะ loC_Inquire.code
        when (loC_Inquire.code) {
            "100" -> {
                bC_FacSta = false
                // The overlay is hidden on code 100 and shown again when the status is not yet
                // Voided.
                view!!.findViewById<RelativeLayout>(R.id.orl08timeout).visibility = View.GONE
                CVB.tVB_CstCode = loC_Inquire.data.customer_id

                //เช็คสถานะ
                if (loC_Inquire.data.status.equals("Voided")) { // If Status Success
                    nCheckDialog = 1
                    nC_TimeCount = 1

                    val lC_InqueryUpdate = StringBuilder()
                    //update Customer Code To TmpHD
                    lC_InqueryUpdate.clear()
                    lC_InqueryUpdate.append("UPDATE  ${CVB.tVB_TmpSalHD} SET").append("\n")
                    lC_InqueryUpdate.append("FTCstCode = ?").append("\n")
                    lC_InqueryUpdate.append("WHERE FTBchCode = ? AND FTXshDocNo = ?").append("\n")
                    lC_InqueryUpdate.append("AND FNXshDocType = ${CVB.tVB_DocType.toInt()}")

                    oC_CAdaDB.oSqliteDB.execSQL(lC_InqueryUpdate.toString(), arrayOf<Any?>(CVB.tVB_CstCode, CVB.tVB_BchCode, CVB.tVB_SaleDocNo))

                    CVB.bVB_FacPayment = false

                    CPayment.tC_XrcRef1 = ""
                    CPayment.tC_XrcRef2 = ""
                    CPayment.tC_BnkCode = ""
                    C09Subtotal.bC_PPRefresh = true

                    CVB.cVB_AmtPay = CVB.cVB_AmtPay + loC_Inquire.data.amount
                    CPayment().C_PRCxPaymentStoreDebitAWS()

                    //callBack
                    listener!!.onFinish(loC_Inquire.code)

                    CVB.cVB_TotalShw = 0.0
                    CVB.cVB_Withdrawal = 0.0

                    val oC_Page = C09Subtotal()
                    fragmentManager!!.beginTransaction().replace(R.id.ofl01Content, oC_Page).addToBackStack(null).commit()
                } else {
                    view!!.findViewById<RelativeLayout>(R.id.orl08timeout).visibility = View.VISIBLE
                    if (bC_TimerStatus) {
                        C_SETxSetTimerVoid(nC_TimeOut.toLong())
                    }
                }
            }
            "800" , null -> {
                C_ALTxMSGErrorVoid("[ADVWS]", "Response Code:" + loC_Inquire.code + "\n" + "Response Msg:" + loC_Inquire.detail)
                view!!.findViewById<RelativeLayout>(R.id.orl08timeout).visibility = View.GONE
            }
            else -> {
                C_ALTxMSGErrorVoid("[ADVWS]", "Response Code:" + loC_Inquire.code + "\n" + "Response Msg:" + loC_Inquire.detail)
                view!!.findViewById<RelativeLayout>(R.id.orl08timeout).visibility = View.GONE
            }
        }
    }


    private fun C_SETxSetTimerVoid(pnTimerMillis: Long) {
        // Ticks each second: the timer's query check needs whole-second ticks.
        C09SDCardVoidTimer(pnTimerMillis, this, 1000).start()
    }

    private fun C_SETxSetTimer(pnTimerMillis: Long) {
        // Inquiry timer for pnTimerMillis, ticking every 1000 ms.
        C09SDCardInquiryTimer(pnTimerMillis, this, 1000).start()
    }

    private fun C_PRCxPayTxn(){
        // Local store-debit payment through C09StoreDebit.C_GETxGetPay with the card number, the
        // pay field amount and the card balance. rtCode 1 or 001 with rtStaPrc 1 on the first
        // raItem stores the card code and transaction id in CPayment and the paid amount in CVB,
        // then pops the screen.
        try {
            val C_StoreDebit = C09StoreDebit()
            val oNoCard:String = requireView().findViewById<EditText>(R.id.oet09storedebit_no).text.toString()
            val cAmt:Double = requireView().findViewById<EditText>(R.id.oet08debitcrd_pay).text.toString().toDouble()
            val oPayCh:CmlPay_VoidTxn? = C_StoreDebit.C_GETxGetPay(oNoCard,cAmt,0.0,CVB.oVB_CrdInfo.rcCardAmt.toDouble(),isVoid)
            if(oPayCh != null) {
                // rtData must be a JSON object holding a raItem array; only its first element is
                // read.
                val oResDatarcvRaturn: JSONObject = JSONObject(oPayCh!!.rtData.toString())
                val oResraItemAll: JSONArray = JSONArray(oResDatarcvRaturn.getString("raItem"))
                when (oPayCh!!.rtCode) {
                    "1", "001" -> {
                        // onFinish fires before rtStaPrc is checked, so the listener receives the
                        // success code even when the item status marks the result as Fail.
                        listener.onFinish(oPayCh!!.rtCode)
                        if (oResraItemAll.getJSONObject(0).getString("rtStaPrc") == "1") {
                            CPayment.tC_XrcRef1 = oResraItemAll.getJSONObject(0).getString("rtCrdCode")
                            CPayment.tC_XrcRef2 = oResraItemAll.getJSONObject(0).getString("rtTxnID")
                            CVB.cVB_AmtPay = oC_CSP.C_SETcNumberFormat(requireView().findViewById<EditText>(R.id.oet08debitcrd_pay).text)
                        } else {
                            CPayment.tC_XrcRef1 = "Fail"
                        }
                        val fragmentManager = fragmentManager!!
                        fragmentManager.popBackStack()
                    }
                    else -> {
                        listener.onFinish(oPayCh!!.rtCode)
                        C_ALTxMSGError(oPayCh!!.rtCode,oPayCh!!.rtDesc)
                        // Any other code shows the service code and description, marks tC_XrcRef1
                        // as Fail and records both in tC_XrcRef2.
                        CPayment.tC_XrcRef1 = "Fail"
                        CPayment.tC_XrcRef2 = oPayCh!!.rtCode + " : " + oPayCh!!.rtDesc
                    }
                }
            }else{
                CPayment.tC_XrcRef1 = "Fail"
                CPayment.tC_XrcRef2 = "No Data"
            }
            // The holder ID and card name go to the receipt fields only when no step marked the
            // result as Fail.
            if (CPayment.tC_XrcRef1 != "Fail") {
                CPayment.tC_XrcRmk = CVB.oVB_CrdInfo.rtCrdHolderID
                CPayment.tC_XrcRefDesc = CVB.oVB_CrdInfo.rtCrdName
            }
        }catch (e:Exception){
            // Look for an earlier receipt of this document to pay against its reference
            val tRefDocNo: String = DatabaseUtils.sqlEscapeString("${CVB.tVB_RefDocNo}")
            // Searches the union of the three receipt tables for the referenced document; the
            // document number is quoted by sqlEscapeString before it goes into the text.
            val oCrsQrySaler: Cursor = CVB.oVB_AdaDB.get(("\n" +
                    "                \n" +
                    "                   SELECT RC.FTXrcRefNo1,RC.FTXrcRefNo2,RC.FCXrcNet,RC.FTXshDocNo\n" +
                    "             FROM( \n" +
                    "                 SELECT FTXrcRefNo1,FTXrcRefNo2,FCXrcNet,FTXshDocNo\n" +
                    "                 FROM TPSTSalRCTmp \n" +
                    "                 WHERE FTXshDocNo = $tRefDocNo \n" +
                    "                 UNION\n" +
                    "\n" +
                    "                  SELECT FTXrcRefNo1,FTXrcRefNo2,FCXrcNet,FTXshDocNo\n" +
                    "                 FROM TPSTSalRC\n" +
                    "                 WHERE FTXshDocNo = $tRefDocNo \n" +
                    "                 UNION\n" +
                    "\n" +
                    "                  SELECT FTXrcRefNo1,FTXrcRefNo2,FCXrcNet,FTXshDocNo\n" +
                    "                 FROM ${CVB.tVB_TmpSalRC}\n" +
                    "                 WHERE FTXshDocNo = $tRefDocNo \n" +
                    "             ) RC WHERE RC.FTXshDocNo = $tRefDocNo\n" +
                    "        ").trimIndent())
            oCrsQrySaler.moveToFirst()

            var oPayCh:CmlPay_VoidTxn? = null
            // With an earlier receipt, the pay call is repeated in void mode with the first row's
            // FTXrcRefNo2 as transaction reference; without one, the original call is repeated.
            if(oCrsQrySaler.count>0) {
                val C_StoreDebit = C09StoreDebit()
                val oNoCard:String = requireView().findViewById<EditText>(R.id.oet09storedebit_no).text.toString()
                val cAmt:Double = requireView().findViewById<EditText>(R.id.oet08debitcrd_pay).text.toString().toDouble()

                oPayCh = C_StoreDebit.C_GETxGetPay(oNoCard, cAmt, 0.0, CVB.oVB_CrdInfo.rcCardAmt.toDouble(), true, oCrsQrySaler.getString(oCrsQrySaler.getColumnIndex("FTXrcRefNo2")))

            }else{
                val C_StoreDebit = C09StoreDebit()
                val oNoCard:String = requireView().findViewById<EditText>(R.id.oet09storedebit_no).text.toString()
                val cAmt:Double = requireView().findViewById<EditText>(R.id.oet08debitcrd_pay).text.toString().toDouble()
                oPayCh = C_StoreDebit.C_GETxGetPay(oNoCard,cAmt,0.0,CVB.oVB_CrdInfo.rcCardAmt.toDouble(),isVoid)
            }
            // This second attempt has no try of its own, so a failure here leaves the method by
            // exception.
            if(oPayCh != null) {
                val oResDatarcvRaturn: JSONObject = JSONObject(oPayCh!!.rtData.toString())
                val oResraItemAll: JSONArray = JSONArray(oResDatarcvRaturn.getString("raItem"))
                when (oPayCh!!.rtCode) {
                    "1", "001" -> {
                        listener.onFinish(oPayCh!!.rtCode)

                        if (oResraItemAll.getJSONObject(0).getString("rtStaPrc") == "1") {
                            CPayment.tC_XrcRef1 = oResraItemAll.getJSONObject(0).getString("rtCrdCode")
                            CPayment.tC_XrcRef2 = oResraItemAll.getJSONObject(0).getString("rtTxnID")
                            CVB.cVB_AmtPay = oC_CSP.C_SETcNumberFormat(requireView().findViewById<EditText>(R.id.oet08debitcrd_pay).text)
                        } else {
                            CPayment.tC_XrcRef1 = "Fail"
                        }
                        val fragmentManager = fragmentManager!!
                        fragmentManager.popBackStack()
                    }
                    else -> {
                        listener.onFinish(oPayCh!!.rtCode)
                        C_ALTxMSGError(oPayCh!!.rtCode,oPayCh!!.rtDesc)
                        CPayment.tC_XrcRef1 = "Fail"
                        CPayment.tC_XrcRef2 = oPayCh!!.rtCode + " : " + oPayCh!!.rtDesc
                    }
                }
            }else{
                // A null result here marks Fail without the No Data text that the first attempt
                // writes.
                CPayment.tC_XrcRef1 = "Fail"
            }
            if (CPayment.tC_XrcRef1 != "Fail") {
                CPayment.tC_XrcRmk = CVB.oVB_CrdInfo.rtCrdHolderID
                CPayment.tC_XrcRefDesc = CVB.oVB_CrdInfo.rtCrdName
            }
        }
    }
    private fun C_GETxGetCardinfo(tStr:String): CmlCardInfo {
        Log.i("sdfdsf",tStr)
        // Posts the card number and language to the wallet CardInfo endpoint. The holder starts
        // with an empty CmlCardInfo, which is returned unless the listener stores another. The
        // calling thread blocks in await until the listener, the only other holder of the latch,
        // counts it down.
        val tUrl = "${CVB.tVB_API2FNWallet}/Card/CardInfo"
        var tPayload: String = """
            {
              "CardNo": "$tStr",
              "Lang": ${CVB.nVB_Language}
            }
        """.trimIndent()
        val oResCardInfo = AtomicReference<CmlCardInfo?>()
        oResCardInfo.set(CmlCardInfo())
        val latch = AtomicReference<CountDownLatch?>()
        latch.set(CountDownLatch(1))
        CAsyncSDgetCardinfo(tUrl, tPayload, C09SDCardCardInfoListener(oResCardInfo, latch), context!!).execute()
        // Block until the card info request has answered
        latch.get()!!.await()

        return oResCardInfo.get()!!
    }
    @Throws(InterruptedException::class)
    internal fun C_GETxGetCardinfoEE(tStr:String,poDialogOTP:Dialog): CmlCardInfo {
        val tUrl = "${CVB.tVB_API2FNWallet}/Card/CardInfo"
        var tPayload: String = """
            {
              "CardNo": "$tStr",
              "Lang": ${CVB.nVB_Language}
            }
        """.trimIndent()

        // Both dialogs are dismissed before the request starts; oDialogPanal must already be built
        // by C_PRCxUIPanal, or this line throws.
        oDialogPanal.dismiss()
        poDialogOTP.dismiss()

        val oResCardInfo = AtomicReference<CmlCardInfo?>()
        oResCardInfo.set(CmlCardInfo())
        val latch = AtomicReference<CountDownLatch?>()
        latch.set(CountDownLatch(1))
        CAsyncSDgetCardinfo(tUrl, tPayload, C09SDCardCardInfoEEListener(oResCardInfo, latch), context!!).execute()
        // Block until the card info request has answered
        latch.get()!!.await()

        return oResCardInfo.get()!!
    }
    internal fun C_SETxCrdInfo(poResCrdInfo: CmlCardInfo?) {
        // The card is stored in CVB.oVB_CrdInfo first because C_CHKbExpire reads it from there; an
        // expired card stays stored, but its details are not shown.
        if (poResCrdInfo != null) {
            CVB.oVB_CrdInfo = poResCrdInfo
            if (C_CHKbExpire()) {
                requireView().findViewById<EditText>(R.id.oet08debitcrd_name).setText(poResCrdInfo.rtCrdName.toEditable())
                requireView().findViewById<EditText>(R.id.oet08debitcrd_type).setText(poResCrdInfo.rtCtyName.toEditable())
                requireView().findViewById<EditText>(R.id.oet08debitcrd_exp).setText(poResCrdInfo.rdCrdExpireDate.replace("T"," ").toEditable())
                requireView().findViewById<TextView>(R.id.otvCNHeadDetail).text = "${oC_CSP.C_SETtNumberFormat(poResCrdInfo.rcCardAmt)}"
                // Once this is non-zero, the keypad and C_SETxAfterPay start updating the
                // remaining balance.
                cC_CrdAmt = CVB.oVB_CrdInfo.rcCardAmt.toDouble()
                // Receivables with an EDC reference lock the card fields and close the panel and
                // OTP dialogs; the try covers dialogs that were never created.
                if(C_GETaRcvLine()) {
                    disableEditText(requireView().findViewById<EditText>(R.id.oet08debitcrd_name))
                    disableEditText(requireView().findViewById<EditText>(R.id.oet08debitcrd_type))
                    disableEditText(requireView().findViewById<EditText>(R.id.oet08debitcrd_exp))
                    disableEditText(requireView().findViewById<EditText>(R.id.oet09storedebit_no))
                    try {
                        oDialogPanal.dismiss()
                        oDialogOTP.dismiss()
                    }catch (e:Exception){}



                }
                // The remaining balance is the card amount minus pcValue, so 200 and 150 show
                // 50.00; a card holding less than pcValue shows a fixed message instead of a
                // number.
                if (poResCrdInfo.rcCardAmt < pcValue) {
                    requireView().findViewById<TextView>(R.id.otv09debit_totalamt).text = "ยอดเงินไม่เพียงพอ"
                } else {
                    requireView().findViewById<TextView>(R.id.otv09debit_totalamt).text = "${oC_CSP.C_SETtNumberFormat(poResCrdInfo.rcCardAmt.toDouble() - pcValue)}"
                }
                // raCardType is cast to ArrayList for the history list, then the pay field is
                // re-checked against the new balance.
                C_SHWxCardHis(CVB.oVB_CrdInfo.raCardType as ArrayList<cmlRaCardType>)
                C_SETxAfterPay()
            }
        }
    }

    /**
     * Shows a non-cancelable alert with the code above the description and logs both. Accepting
     * starts a new 20-minute profile poll timer of 1200000 ms, so each accepted alert points
     * countDownTimer at a fresh timer.
     */
    internal fun C_ALTxMSGError(ptStatusCode:String,ptDescription:String){
        val oDlgExit = AlertDialog.Builder(requireContext())
        val inflater = LayoutInflater.from(requireContext())
        val view = inflater.inflate(R.layout.wcn_custom_title, null)
        val tvTitle = view.findViewById<TextView>(R.id.oTv_btnWcnDelItem_Title)
        tvTitle.text =getString(R.string.wcnalertmsg)

        oDlgExit.setCustomTitle(view)
        CLog.C_WRIxLog(javaClass, 3,"C_ALTxMSGError $ptStatusCode $ptDescription")
        oDlgExit.setMessage("$ptStatusCode\n$ptDescription")

        oDlgExit.setCancelable(false)
        oDlgExit.setPositiveButton(getString(R.string.wcnAccept)) { dialog, _ ->
            dialog.cancel()
            try {
                C_SETxSetTimerLoop(1200000)
            }catch (e:Exception){}
        }

        val ad = oDlgExit.create()
        ad.show()
    }
    /**
     * Same alert as C_ALTxMSGError, except that accepting sets CVB.bVB_FacPayment to true,
     * replaces the content with C09Subtotal and then starts the poll timer.
     */
    internal fun C_ALTxMSGErrorVoid(ptStatusCode:String,ptDescription:String){
        val oDlgExit = AlertDialog.Builder(requireContext())
        val inflater = LayoutInflater.from(requireContext())
        val view = inflater.inflate(R.layout.wcn_custom_title, null)
        val tvTitle = view.findViewById<TextView>(R.id.oTv_btnWcnDelItem_Title)
        tvTitle.text =getString(R.string.wcnalertmsg)

        oDlgExit.setCustomTitle(view)
        CLog.C_WRIxLog(javaClass, 3,"C_ALTxMSGError $ptStatusCode $ptDescription")
        oDlgExit.setMessage("$ptStatusCode\n$ptDescription")

        oDlgExit.setCancelable(false)
        oDlgExit.setPositiveButton(getString(R.string.wcnAccept)) { dialog, _ ->
            CVB.bVB_FacPayment = true
            val cFrag = C09Subtotal()
            val transaction = fragmentManager!!.beginTransaction()
            transaction.replace(R.id.ofl01Content, cFrag).addToBackStack(null)
            transaction.commit()
            dialog.dismiss()
            dialog.cancel()
            try {
                C_SETxSetTimerLoop(1200000)
            }catch (e:Exception){}
        }

        val ad = oDlgExit.create()
        ad.show()
    }


    /**
     * Applies one keypad code to the pay field. A digit replaces a lone 0 or is appended, so 0
     * then 5 gives 5 and 12 then 5 gives 125. Code 10 adds a point only if none is present, and 11
     * drops the last character. Once a card balance is known, the remaining balance and cC_PayAmt
     * follow; for example, balance 500 and pay 120 show 380.00.
     */
    @SuppressLint("SetTextI18n")
    private fun C_PRCxSetupView(pnNumber: Int) {

        var text: Editable?
        var tPay = requireView().findViewById<EditText>(R.id.oet08debitcrd_pay).text.toString()

        when {
            pnNumber < 10 -> {
                text = if (tPay == "0") pnNumber.toString().toEditable() else (tPay + pnNumber.toString()).toEditable()
            }
            pnNumber == 10 -> {
                text = if ((tPay.indexOfAny(".".toCharArray(), ignoreCase = true) == -1)) (tPay+".").toEditable() else tPay.toEditable()
            }
            pnNumber == 11 -> {
                text = tPay.dropLast(1).toEditable()
            }
            else -> {
                text = tPay.toEditable()
            }
        }

        // Setting the text also fires the pay field's watcher where one is attached, which runs
        // C_SETxAfterPay.
        requireView().findViewById<EditText>(R.id.oet08debitcrd_pay).text = text

        if (cC_CrdAmt > 0) {
            tPay = requireView().findViewById<EditText>(R.id.oet08debitcrd_pay).text.toString()

            val tBal = CVB.oVB_CrdInfo.rcCardAmt - tPay.toDouble()
            requireView().findViewById<TextView>(R.id.otv09debit_totalamt).text = oC_CSP.C_SETtNumberFormat(tBal)
            cC_PayAmt = requireView().findViewById<EditText>(R.id.oet08debitcrd_pay).text.toString().toDouble()
        }

    }

    /**
     * Returns false after showing an alert when the expiry date has passed or a reset-based period
     * has run out; an exception while checking counts as not expired.
     */
    fun C_CHKbExpire(): Boolean {
        try {
            val nowDate = oC_CSP.C_GETtDateNowToString(CCS().tCS_FDate)
            val expireCard = CSP.C_GETtStringToDateString(CVB.oVB_CrdInfo.rdCrdExpireDate, CCS().tCS_FDateT, CCS().tCS_FDate)
            // Dates are compared as formatted strings, so the comparison follows date order only
            // when the format puts larger units first.
            if (nowDate > expireCard) {
                C_ALTxMSGError(getString(R.string.t09sdb_card_expire),"") //บัตรหมดอายุ
                return false
            }
            // The period check applies only when the card total is positive, the period is
            // positive and a reset date is present; a NaN total counts as 0.
            if ((if (CVB.oVB_CrdInfo.rcCardTotal.isNaN()) 0.0 else CVB.oVB_CrdInfo.rcCardTotal.toDouble()) > 0 &&
                CVB.oVB_CrdInfo.rnCtyExpirePeriod > 0 &&
                !CVB.oVB_CrdInfo.rdCrdResetDate?.toString().isNullOrEmpty()){
                val df = SimpleDateFormat(CCS().tCS_FDateTime)
                val date = df.parse(CSP.C_GETtStringToDateString(CVB.oVB_CrdInfo.rdCrdResetDate, CCS().tCS_FDateT, CCS().tCS_FDateTime))

                val cal = Calendar.getInstance()
                cal.time = date
                // The expired type picks the unit added to the reset date: 1 hours, 2 days, 3
                // months, 4 years. Type 3 with period 6 expires six months after the reset; other
                // types add nothing, so the reset date itself becomes the limit.
                when (CVB.oVB_CrdInfo.rnCtyExpiredType) {
                    1 ->  cal.add(Calendar.HOUR,CVB.oVB_CrdInfo.rnCtyExpirePeriod)
                    2 ->  cal.add(Calendar.DAY_OF_MONTH,CVB.oVB_CrdInfo.rnCtyExpirePeriod)
                    3 ->  cal.add(Calendar.MONTH,CVB.oVB_CrdInfo.rnCtyExpirePeriod)
                    4 ->  cal.add(Calendar.YEAR,CVB.oVB_CrdInfo.rnCtyExpirePeriod)
                }
                val nowDateTime = oC_CSP.C_GETtDateNowToString(CCS().tCS_FDateTime)
                val expireDate  = df.format(cal.time)
                if (nowDateTime > expireDate) {
                    C_ALTxMSGError(getString(R.string.t09sdb_amount_expire),"")
                    return false
                }
            }
        } catch (e: Exception) {
        }
        return true
    }

    /**
     * Appends one cmlRaCardType per receipt row of the referenced document to aoC_Card, numbered
     * from 1, without clearing earlier entries. It then copies the customer code of the temporary
     * sale header into the card field.
     */
    private fun C_GETxCardVoidAWS() {
        val tDocNo = DatabaseUtils.sqlEscapeString("${CVB.tVB_RefDocNo}")

        val ptSQL = """
                
                   SELECT RC.FTXrcRefNo1,RC.FTXrcRefNo2,RC.FCXrcNet,RC.FTXshDocNo,RC.FCXrcUsrPayAmt
             FROM( 
                 SELECT FTXrcRefNo1,FTXrcRefNo2,FCXrcNet,FTXshDocNo,FCXrcUsrPayAmt
                 FROM TPSTSalRCTmp 
                 WHERE FTXshDocNo = ${tDocNo} 
                 UNION

                  SELECT FTXrcRefNo1,FTXrcRefNo2,FCXrcNet,FTXshDocNo,FCXrcUsrPayAmt
                 FROM TPSTSalRC
                 WHERE FTXshDocNo = ${tDocNo} 
                 UNION

                  SELECT FTXrcRefNo1,FTXrcRefNo2,FCXrcNet,FTXshDocNo,FCXrcUsrPayAmt
                 FROM ${CVB.tVB_TmpSalRC}
                 WHERE FTXshDocNo = ${tDocNo} 
             ) RC WHERE RC.FTXshDocNo = ${tDocNo}
        """.trimIndent()

        val cursor = CVB.oVB_AdaDB.get(ptSQL)
        cursor.moveToFirst()
        if (cursor.count > 0) {
            var i = 1
            while (!cursor.isAfterLast) {
                val oC_Card = cmlRaCardType()
                oC_Card.rnTxnSeq        =   i
                oC_Card.rtCrdName       =   cursor.getString(cursor.getColumnIndex("FTXrcRefNo1"))
                oC_Card.rtCrdTxnCode    =   cursor.getString(cursor.getColumnIndex("FTXrcRefNo2"))
                oC_Card.rcCrdValue      =   cursor.getDouble(cursor.getColumnIndex("FCXrcNet")).toFloat()
                oC_Card.FCXrcUsrPayAmt   =   cursor.getDouble(cursor.getColumnIndex("FCXrcUsrPayAmt"))
                aoC_Card.add(oC_Card)
                i++
                cursor.moveToNext()
            }
            val oTSTSalHD = CVB.oVB_AdaDB.getAll(CTPSTSalHD::class.java,"SELECT * FROM ${CVB.tVB_TmpSalHD} WHERE FTXshDocNo=${tDocNo}")
            if (oTSTSalHD.size > 0) {
                requireView().findViewById<EditText>(R.id.oet09storedebit_no).setText(oTSTSalHD[0].FTCstCode.toString())
            }
        }
    }

    /**
     * Void preparation: rebuilds aoC_Card from receipt rows of the referenced document, limited to
     * receivables of format 011. It looks up the first row's card number from FTXrcRefNo1. On
     * codes 1, 01 or 001 it shows the card and replaces that row's FCXrcUsrPayAmt with the current
     * balance before listing the rows.
     */
    @SuppressLint("SetTextI18n")
    @Throws(InterruptedException::class)
    private fun C_GETxCardInfoVoid(){
        aoC_Card = ArrayList()
        val tDocNo = DatabaseUtils.sqlEscapeString("${CVB.tVB_RefDocNo}")
        val ptSQL = """
                
                   SELECT RC.FTXrcRefNo1,RC.FTXrcRefNo2,RC.FCXrcNet,RC.FTXshDocNo,RC.FCXrcUsrPayAmt,RC.FTRcvCode
             FROM( 
                 SELECT FTXrcRefNo1,FTXrcRefNo2,FCXrcNet,FTXshDocNo,FCXrcUsrPayAmt,FTRcvCode
                 FROM TPSTSalRCTmp 
                 WHERE FTXshDocNo = ${tDocNo} 
                 UNION

                  SELECT FTXrcRefNo1,FTXrcRefNo2,FCXrcNet,FTXshDocNo,FCXrcUsrPayAmt,FTRcvCode
                 FROM TPSTSalRC
                 WHERE FTXshDocNo = ${tDocNo} 
                 UNION

                  SELECT FTXrcRefNo1,FTXrcRefNo2,FCXrcNet,FTXshDocNo,FCXrcUsrPayAmt,FTRcvCode
                 FROM ${CVB.tVB_TmpSalRC}
                 WHERE FTXshDocNo = ${tDocNo} 
             ) RC WHERE RC.FTXshDocNo = ${tDocNo} AND RC.FTRcvCode IN (SELECT FTRcvCode FROM TFNMRcv WHERE FTFmtCode = '011')
        """.trimIndent()

        val oVB_Cursor = CVB.oVB_AdaDB.get(ptSQL)
        oVB_Cursor.moveToFirst()
        // With no matching rows nothing is looked up and the list stays empty.
        if (oVB_Cursor.count > 0) {
            var i = 1
            while (!oVB_Cursor.isAfterLast) {
                val oC_Card = cmlRaCardType()
                oC_Card.rnTxnSeq        =   i
                oC_Card.rtCrdName       =   oVB_Cursor.getString(oVB_Cursor.getColumnIndex("FTXrcRefNo1"))
                oC_Card.rtCrdTxnCode    =   oVB_Cursor.getString(oVB_Cursor.getColumnIndex("FTXrcRefNo2"))
                oC_Card.rcCrdValue      =   oVB_Cursor.getDouble(oVB_Cursor.getColumnIndex("FCXrcNet")).toFloat()
                oC_Card.FCXrcUsrPayAmt  =   oVB_Cursor.getDouble(oVB_Cursor.getColumnIndex("FCXrcUsrPayAmt"))
                aoC_Card.add(oC_Card)
                i++
                oVB_Cursor.moveToNext()
            }

            var oCBR:CmlCardInfo = CmlCardInfo()
            // Counted down once in try or catch and once in every branch below, so await returns
            // without blocking.
            val latch = CountDownLatch(2)
            try {
                var CardNumber = aoC_Card[0].rtCrdName
                oCBR = C_GETxGetCardinfo(CardNumber)
                latch.countDown()
            } catch (e: Exception) {
                latch.countDown()
            }
            when (oCBR.rtCode) {
                "1"-> {
                    C_SETxCrdInfo(oCBR)
                    aoC_Card[0].FCXrcUsrPayAmt   =   oCBR.rcCardAmt.toDouble()
                    C_SHWxCardHis(aoC_Card)
                    latch.countDown()
                    latch.await()
                    return
                }
                "01"-> {
                    C_SETxCrdInfo(oCBR)
                    aoC_Card[0].FCXrcUsrPayAmt   =   oCBR.rcCardAmt.toDouble()
                    C_SHWxCardHis(aoC_Card)
                    latch.countDown()
                    latch.await()
                    return
                }
                "001"-> {
                    C_SETxCrdInfo(oCBR)
                    aoC_Card[0].FCXrcUsrPayAmt   =   oCBR.rcCardAmt.toDouble()
                    C_SHWxCardHis(aoC_Card)
                    latch.countDown()
                    latch.await()
                    return
                }
                "800", null-> {
                    try {
                        C_ALTxMSGError(getString(R.string.t09sdb_notfound), "")
                    }catch (e:Exception) {}
                    latch.countDown()
                    latch.await()
                    return
                }
                else-> {
                    C_ALTxMSGError(getString(R.string.wcnError), "${oCBR.rtCode} ${oCBR.rtDesc}")
                    latch.countDown()
                    latch.await()
                    return
                }
            }
        }

    }

    /**
     * Creates a new adapter over the given list on each call and attaches it with a vertical
     * linear layout.
     */
    fun C_SHWxCardHis(paoCardHis: ArrayList<cmlRaCardType>) {


        val adapter: C09StoreDebit_Adapter
        adapter = C09StoreDebit_Adapter(paoCardHis, context!!)
        requireView().findViewById<RecyclerView>(R.id.orv09storedb_his_list).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.orv09storedb_his_list).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.orv09storedb_his_list).adapter = adapter

    }
   /**
    * Keeps the pay amount within CVB.cVB_TotalCal and refreshes the remaining balance; an empty
    * field counts as 0. With total 300, card 1000 and 350 typed, the field becomes 300 formatted,
    * an over-pay alert shows, and the remaining shown is 1000 minus CVB.cVB_TotalShw. Any
    * exception sets cC_PayAmt to 0.00.
    */
   @SuppressLint("SetTextI18n")
    fun C_SETxAfterPay() {
        try {
            if (cC_CrdAmt > 0) {
                var tPay = requireView().findViewById<EditText>(R.id.oet08debitcrd_pay).text.toString()
                if (tPay.isEmpty()) {
                    tPay = "0"
                }

                var tBal: Double = CVB.oVB_CrdInfo.rcCardAmt - tPay.toDouble()
                if (tPay.toDouble() > CVB.cVB_TotalCal) {
                    requireView().findViewById<EditText>(R.id.oet08debitcrd_pay).text = oC_CSP.C_SETtNumberFormat(CVB.cVB_TotalCal).toEditable()
                    tBal = CVB.oVB_CrdInfo.rcCardAmt - CVB.cVB_TotalShw
                    C_ALTxMSGError(getString(R.string.t09sdb_pay_over),"")
                }

                requireView().findViewById<TextView>(R.id.otv09debit_totalamt).text = oC_CSP.C_SETtNumberFormat(tBal)
                cC_PayAmt = requireView().findViewById<EditText>(R.id.oet08debitcrd_pay).text.toString().toDouble()

            }
            } catch (e: Exception) {
            e.printStackTrace()
            cC_PayAmt = 0.00
        }
    }


    /**
     * Last card code taken from a scanned code or an accepted OTP.
     */
    private var tC_CrdCode = ""

    /**
     * Posts the customer id to the profile service and blocks until the listener counts the latch
     * down. It returns the empty cmlGetProfile unless the listener stores a reply; a failure to
     * start the task is only logged.
     */
    @SuppressLint("SetTextI18n")
    internal fun C_GETxProfile(tStr: String): cmlGetProfile {

        val pcStrSQL: String = """
            {
              "customer_id": "$tStr"
            }
        """.trimIndent()

        val pcRes = AtomicReference<cmlGetProfile?>()
        pcRes.set(cmlGetProfile())

        val latch = AtomicReference<CountDownLatch?>()
        latch.set(CountDownLatch(1))
        try {
            CAsyncSDGetProfile(pcStrSQL, C09SDCardProfileListener(pcRes, latch), context!!).execute()
        } catch (e: Exception) {
            oC_CSP!!.C_WRIoLog4J(C09SDCard::class.java, 0).info("C_GETxProfile :" + e.message)
        }
        latch.get()!!.await()
        return pcRes.get()!!
    }

    /**
     * Builds the payment body: customer id, sale document, transaction type 1, pcValue as amount,
     * the rate code as currency, the current epoch milliseconds as created, and source Card. It
     * then blocks on the latch like the other calls here.
     */
    private fun C_PRCxPayment(tStr: String): CmlPayment {
        val currentmilli = Calendar.getInstance().timeInMillis
        val pcStrSQL: String = """
            {
            "customer_id": "$tStr",
           "ftxshdocno": "${CVB.tVB_SaleDocNo}",
            "transaction_type": 1,
            "amount": $pcValue,
            "currency": "${CVB.tVB_RteCode}",
            "created":  $currentmilli,
            "source_type": "Card",
            "comment": ""
            
            }
        """.trimIndent()

        val pcRes = AtomicReference<CmlPayment?>()
        pcRes.set(CmlPayment())

        val latch = AtomicReference<CountDownLatch?>()
        latch.set(CountDownLatch(1))

        CAsyncSDPayment(pcStrSQL, C09SDCardPaymentListener(pcRes, latch), context!!).execute()

        latch.get()!!.await()

        return pcRes.get()!!
    }
    /**
     * Starts the profile poll timer and keeps it in countDownTimer, so the back handlers can
     * cancel it.
     */
    private fun C_SETxSetTimerLoop(pnTimerMillis : Long) {
        val countDownTimer = C09SDCardProfilePollTimer(pnTimerMillis, this).start()
        this.countDownTimer = countDownTimer
    }
    /**
     * The payment timer is not kept in a field, so nothing here can cancel it.
     */
    private fun C_SETxSetTimerPayment(pnTimerMillis : Long) {
        C09SDCardPaymentTimer(pnTimerMillis, this).start()
    }
    private fun C_PRCxInquiryVoid() : CmlInquire {

        // The inquiry body names the referenced document; C_PRCxInquiry sends the same task the
        // sale document instead.
        val pcStrSQL: String = """
            {
           "ftxshdocno": "${CVB.tVB_RefDocNo}"
            }
        """.trimIndent()

        val pcRes = AtomicReference<CmlInquire?>()
        pcRes.set(CmlInquire())

        val latch = AtomicReference<CountDownLatch?>()
        latch.set(CountDownLatch(1))
        try {
            CAsyncSDInquiry(pcStrSQL, C09SDCardInquiryVoidListener(pcRes, latch), context!!).execute()
        } catch (e: Exception) {
        }

        latch.get()!!.await()

        return pcRes.get()!!
    }
    private fun C_PRCxInquiry() : CmlInquire {

        val pcStrSQL: String = """
            {
           "ftxshdocno": "${CVB.tVB_SaleDocNo}"
            }
        """.trimIndent()
        val pcRes = AtomicReference<CmlInquire?>()
        pcRes.set(CmlInquire())

        val latch = AtomicReference<CountDownLatch?>()
        latch.set(CountDownLatch(1))
        try {
            CAsyncSDInquiry(pcStrSQL, C09SDCardInquiryListener(pcRes, latch), context!!).execute()
        } catch (e: Exception) {
        }

        latch.get()!!.await()

        return pcRes.get()!!
    }
    private fun C_PRCxVoid() : CmlPayment {


        // The void body names the referenced document and gives the current sale document as its
        // reference.
        val pcStrSQL: String = """
            {"ftxshdocno": "${CVB.tVB_RefDocNo}", 
            "ftxshrefdocno": "${CVB.tVB_SaleDocNo}" 
             }
        """.trimIndent()
        val pcRes = AtomicReference<CmlPayment?>()
        pcRes.set(CmlPayment())

        val latch = AtomicReference<CountDownLatch?>()
        latch.set(CountDownLatch(1))
        try {
            CAsyncSDVoid(pcStrSQL, C09SDCardVoidListener(pcRes, latch), context!!).execute()
        } catch (e : Exception) {
        }

        latch.get()!!.await()


        return pcRes.get()!!
    }
    /**
     * Voids each card of paoCardVoid in order through C09StoreDebit in void mode, using its card
     * name, value and transaction code. Successes add the value to CVB.cVB_AmtPay, which starts at
     * 0.00, and record the void through CPayment. Afterwards the thread sleeps 2000 ms, onFinish
     * receives the last card's code and the screen is popped.
     */
    fun C_PRCxVoidTxn(paoCardVoid: ArrayList<cmlRaCardType>) {
        try {
            var rtCode : String
            var oCmlResPayment : CmlPay_VoidTxn? = CmlPay_VoidTxn()
            // Counted down once per card inside the loop, so await returns as soon as the loop
            // ends. With an empty list the count starts at zero, and onFinish receives the code of
            // the fresh CmlPay_VoidTxn.
            val latch = CountDownLatch(paoCardVoid.size)
            CVB.cVB_AmtPay = 0.00
            for (loCrdType in paoCardVoid){
                val loC09StoreDebit = C09StoreDebit()
                oCmlResPayment = loC09StoreDebit.C_GETxGetPay(loCrdType.rtCrdName,loCrdType.rcCrdValue.toDouble(),0.0,0.0,
                    isVoid,loCrdType.rtCrdTxnCode!!)
                if (oCmlResPayment != null){

                    val pobjItems = JSONObject(oCmlResPayment.rtData.toString())
                    val raItem = JSONArray(pobjItems.getString("raItem"))
                    rtCode = oCmlResPayment.rtCode
                    when {
                        rtCode == "1" || rtCode == "001" -> {
                            if (raItem.getJSONObject(0).getString("rtStaPrc") == "1" ) {
                                CPayment.tC_XrcRef1 = raItem.getJSONObject(0).getString("rtCrdCode")
                                CPayment.tC_XrcRef2 = raItem.getJSONObject(0).getString("rtTxnID")
                                CVB.cVB_AmtPay += loCrdType.rcCrdValue.toDouble()
                                // The card balance becomes the stored used amount plus the voided
                                // value, for example 20 + 50 = 70.
                                CVB.oVB_CrdInfo.rcCardAmt = loCrdType.FCXrcUsrPayAmt.toFloat() + loCrdType.rcCrdValue
                                CPayment().C_PRCxPaymentStoreDebit()
                            }else{
                                CPayment.tC_XrcRef1 = "Fail"
                                // Process status 5 reports the card as already voided and clears
                                // the stored card info.
                                if (raItem.getJSONObject(0).getString("rtStaPrc") == "5"){
                                    listener.onFinish(oCmlResPayment.rtCode)
                                    C_ALTxMSGError(getString(R.string.t09sdb_isvoid),"")
                                    CPayment.tC_XrcRef2 = oCmlResPayment.rtCode + " : " + oCmlResPayment.rtDesc
                                    CVB.oVB_CrdInfo = null
                                }
                            }
                        }
                        else -> {
                            listener.onFinish(oCmlResPayment.rtCode)
                            C_ALTxMSGError(oCmlResPayment.rtCode,oCmlResPayment.rtDesc)
                            CPayment.tC_XrcRef1 = "Fail"
                            CPayment.tC_XrcRef2 = oCmlResPayment.rtCode + " : " + oCmlResPayment.rtDesc
                            CVB.oVB_CrdInfo = null

                        }
                    }

                }else{

                    CPayment.tC_XrcRef1 = "Fail"
                    CPayment.tC_XrcRef2 = "No Data"
                    CVB.oVB_CrdInfo = null

                }
                if (CPayment.tC_XrcRef1 != "Fail"){
                    CPayment.tC_XrcRmk = ""
                    CPayment.tC_XrcRefDesc = ""
                }
                latch.countDown()
            }
            latch.await()
            Thread.sleep(2000)
            // If the last call returned null, !! throws here and the catch skips both onFinish and
            // the pop.
            listener.onFinish(oCmlResPayment!!.rtCode)
            fragmentManager!!.popBackStack()

        } catch (e : Exception) {
            e.printStackTrace()
        }

    }

    @SuppressLint("Recycle")
    fun C_GETaTFNMRcv(ptRcvCode :String): List<CTFNMRcv_Edc>? {
        // Returns the active receivable for ptRcvCode with its name in the current language,
        // falling back to any name, plus the EDC format and code reached through FTRcvRefEdc. No
        // rows or an error give null.
        return try {
            var poCTFNMRcv : MutableList<CTFNMRcv_Edc> = arrayListOf()
            var pcStrLangRcv = "   AND RCVL.FNLngID = ${CVB.nVB_Language}"
            // Single quotes are doubled so the code cannot break out of the SQL literal
            var pcStrRcvWhere = "AND RCV.FTRcvCode='${ptRcvCode.replace("'", "''")}'"
            poCTFNMRcv =  oC_CAdaDB!!.getAll(CTFNMRcv_Edc::class.java,"SELECT RCV.FTRcvCode, RCV.FTFmtCode, IFNULL(RCVL.FTRcvName,\n" +
                    " (\n" +
                    "  SELECT FTRcvName \n" +
                    "  FROM TFNMRcv_L \n" +
                    "  WHERE FTRcvCode = RCV.FTRcvCode Limit 1 \n" +
                    "  )) AS FTRcvName,IFNULL(EDC.FTSedFmt,'') AS FTSedFmt,\n"+
                    "  IFNULL(EDC.FTSedCode,'') AS FTSedCode\n" +
                    " FROM TFNMRcv RCV\n" +
                    "   LEFT JOIN TFNMRcv_L RCVL ON RCV.FTRcvCode = RCVL.FTRcvCode\n" +
                    pcStrLangRcv +"\n" +
                    "   LEFT JOIN (SELECT SED.FTSedFmt,SED.FTSedCode,EDC.FTEdcCode FROM TSysEdc SED \n"+
                    "               LEFT JOIN TFNMEdc EDC ON EDC.FTSedCode = SED.FTSedCode) EDC\n"+
                    "   ON RCV.FTRcvRefEdc = EDC.FTEdcCode \n"+
                    "WHERE RCV.FTRcvStaUse = '1' \n" + pcStrRcvWhere+"\n\n")

            if (poCTFNMRcv.size > 0) {
                poCTFNMRcv
            }else{
                null
            }
        }catch (e :Exception) {
            Log.d("MJ","C_GETaTFNMRcv: " + e.message)
            null
        }
    }


    @SuppressLint("SetTextI18n", "InflateParams", "UseRequireInsteadOfGet")
    override fun onActivityResult(prequestCode: Int, presultCode: Int, pdata: Intent?) {
        super.onActivityResult(prequestCode, presultCode, pdata)
        // ZXing result: scanned contents are stored and parsed by C_PRCxSplitLineQR, and a
        // cancelled scan has null contents and is ignored. Non-scan requests fall through to the
        // superclass a second time.
        val poVB_QR = IntentIntegrator.parseActivityResult(prequestCode, presultCode, pdata)
        if (poVB_QR != null) {
            if (poVB_QR.contents != null) {
                CScanBarCode.tCResult = poVB_QR.contents
                tC_BarCode = CScanBarCode.tCResult
                C_PRCxSplitLineQR(tC_BarCode)
            }
        } else {
            super.onActivityResult(prequestCode, presultCode, pdata)
        }
    }
    private fun C_SCNxBarCode() {
        CScanBarCode().C_SCNxQRFromFragment(this)
    }

    /**
     * Splits both the receivable's FTSedFmt and the code on semicolons, and the two must have the
     * same number of parts. The part at the position of CardId, matched without regard to case, is
     * the card number. For example, format AgencyCode;CardId with code X;12345 gives 12345. A
     * count mismatch does nothing, and matching counts without CardId show a malformed-code alert.
     */
    @SuppressLint("ResourceAsColor")
    private fun C_PRCxSplitLineQR(ptQr:String) {
        oC_TFNRcv_Edc?.run {
            var pnNumberCode = -1
            val paoSed = this.FTSedFmt.split(";")
            val paoQRcode = ptQr.split(";").toTypedArray()
            if (paoSed.size == paoQRcode.size) {
                paoSed.forEachIndexed { index, s ->
                    when(s.uppercase(Locale.ROOT)) {
                        "CardId".uppercase(Locale.ROOT) -> pnNumberCode = index
                        "AgencyCode" -> null
                    }
                }
            if (pnNumberCode > -1) {
                tC_CrdCode = paoQRcode[pnNumberCode]
                Log.d("MJ",paoQRcode[pnNumberCode])
               requireView().let {
                       it.findViewById<EditText>(R.id.oet09storedebit_no).text = tC_CrdCode.toEditable()
                       var poResCrdInfo = CmlCardInfo()
                       // A latch of 2 counted down twice before await, so the await does not wait.
                       val latch = CountDownLatch(2)
                       try {
                           poResCrdInfo = C_GETxGetCardinfo(tC_CrdCode)
                           latch.countDown()
                       } catch (e: Exception) {
                           latch.countDown()
                       }
                       when (poResCrdInfo.rtCode) {
                           "1", "01", "001" -> {
                               C_SETxCrdInfo(poResCrdInfo)
                           }
                           "800", null -> {
                               C_ALTxMSGError(getString(R.string.t09sdb_notfound),"")
                           }
                           else -> {
                               C_ALTxMSGError(getString(R.string.wcnError), poResCrdInfo.rtCode + " " + poResCrdInfo.rtDesc)
                           }
                       }
                       latch.countDown()
                       latch.await()
               }
            } else  C_ALTxMSGErrorVoid(getString(R.string.t02TitleF),getString(R.string.t06qrmalformat))
            }
        }
    }
    /**
     * Wraps a string in an Editable for setText calls on the EditText fields.
     */
    private fun String.toEditable(): Editable =  Editable.Factory.getInstance().newEditable(this)


    enum class EPaymentType { NULL, ALIPAY, WECHAT, MPAY }

    /**
     * Enter hides the keyboard and passes the trimmed card field to C_PRCxSplitLineQR, so a plain
     * typed number is accepted only when FTSedFmt has a single part. Back pops the screen, and
     * every key-up is consumed.
     */
    private fun C_SCNxByText(){

        enableEditText(requireView().findViewById<EditText>(R.id.oet09storedebit_no))
        requireView().findViewById<EditText>(R.id.oet09storedebit_no).setOnKeyListener(View.OnKeyListener { view, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP) {
                when (keyCode) {
                    KeyEvent.KEYCODE_ENTER -> {
                        try {

                            val inputmanager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            inputmanager.hideSoftInputFromWindow(
                                requireView().findViewById<EditText>(R.id.oet09storedebit_no).windowToken,
                                0
                            )

                            if(requireView().findViewById<EditText>(R.id.oet09storedebit_no).text.toString().length == 0){

                            }else{
                                    try {
                                        C_PRCxSplitLineQR(requireView().findViewById<EditText>(R.id.oet09storedebit_no).text.toString().trim())
                                    } catch (oEx: Exception) {

                                    }
                            }

                        }catch (oEx : Exception){
                            oEx.message?.let { Log.e("Fail", it) }
                        }


                        true
                    }
                    KeyEvent.KEYCODE_BACK -> {
                        try{
                            val fm = fragmentManager
                            fm!!.popBackStack()
                        }catch (oEx : Exception){
                            oEx.message?.let { Log.e("Fail", it) }
                        }


                        true

                    }

                    else -> true
                }
            } else false

        })
    }

    /**
     * Posts the card code, OTP and agency code to the wallet CheckOTP endpoint and blocks until
     * the callback stores the reply. CAsyncWalletOtp calls the callback on every path, so the
     * await returns once the task finishes.
     */
    @Throws(InterruptedException::class)
    fun C_GETxWalletOtp(ptCrdCode: String, ptOTP: String):cmlWalletOtpRes{
        val oData = cmlWalletOtpReq()
        oData.tCrdCode = ptCrdCode
        oData.tOTP = ptOTP

        var jsonString:String =
            """
            {
              "ptCrdCode": "$ptCrdCode",
                "ptCstLineID": "",
               "ptOAID": "",
                "ptAgnCode": "${CVB.tVB_AgnCode}",
               "ptOTP": "$ptOTP"
            }
        """.trimIndent()

        var ptResult: cmlWalletOtpRes = cmlWalletOtpRes()
        val latch = CountDownLatch(1)
        val callback = object : CAsyncWalletOtp.CSDWalletOtp{
            override fun DataResponse(poWalletOtpRes: cmlWalletOtpRes) {
                ptResult=poWalletOtpRes
                latch.countDown()
            }

        }
        val callAsyncTask = CAsyncWalletOtp(jsonString,callback,context!!)
        callAsyncTask.execute()
        // Wait for the countdown latch to reach zero
        latch.await()

        // Return the value assigned by the callback
        return ptResult

    }

    /**
     * Handles an OTP check reply. Code 1 closes the OTP dialog, keeps the card code and loads the
     * card; 722 and 800 report card not found; 723 reports a wrong OTP. Other codes do nothing,
     * and exceptions are logged.
     */
    override fun C_RESxDialogWalletOtp(poWalletOtpRes: cmlWalletOtpRes,ptCrdCode:String){
        var ptCode : String?
        var tTitle: String
        var tDetail: String

        try {
            ptCode = poWalletOtpRes.tCode

            when(ptCode){
                "1" ->{
                    if(oC_DlgOtp!!.isShowing){
                        oC_DlgOtp!!.dismiss()
                    }
                    tC_CrdCode = ptCrdCode
                    val oResCrdInfo = C_GETxGetCardinfo(ptCrdCode)
                    when (oResCrdInfo.rtCode) {
                        "1", "01", "001" -> C_SETxCrdInfo(oResCrdInfo)
                        else -> C_ALTxMSGError(getString(R.string.t09sdb_notfound), "")
                    }
                }
                "722" ->{
                    tTitle = "${getString(R.string.t06cardnotfound)}"
                    tDetail  = "${getString(R.string.t02MsgDebitNotFound)}"
                    C_ALTxMSGError(tTitle,tDetail)
                }
                "723" ->{
                    tTitle = "${getString(R.string.t06otpincorrect)}"
                    tDetail  = "${getString(R.string.t02MsgDebitNotFound)}"
                    C_ALTxMSGError(tTitle,tDetail)
                }
                "800" ->{
                    tTitle = "${getString(R.string.t06cardnotfound)}"
                    tDetail  = "${getString(R.string.t02MsgDebitNotFound)}"
                    C_ALTxMSGError(tTitle,tDetail)
                }
            }
        }catch (e:Exception){
            Log.d("ZPD C_RESxWalletChk:", e.message!!)
        }
    }

    override fun C_RESxWalletOtp(poWalletOtpRes: cmlWalletOtpRes?) {
        // Code 200 loads card info with tDesc as the card number; other codes are ignored, and a
        // null reply throws at !!.
        when (poWalletOtpRes!!.tCode){
            "200" ->{
                C_GETxGetCardinfo(poWalletOtpRes.tDesc)
            }
        }
    }

    /**
     * Also removes the key listener; enableEditText does not restore it, so a field disabled here
     * stays uneditable after being re-enabled.
     */
    private fun disableEditText(oEditText: EditText) {
        oEditText.isFocusable = false
        oEditText.isEnabled = false
        oEditText.isCursorVisible = false
        oEditText.keyListener = null
    }

    private fun enableEditText(oEditText: EditText) {
        oEditText.isFocusable = true
        oEditText.isEnabled = true
        oEditText.isCursorVisible = true
    }

    /**
     * True when ptRcvCode has a non-empty FTRcvRefEdc; a query error counts as false.
     */
    fun C_GETaRcvLine(): Boolean {
        val oRcvLine = ArrayList<Any?>()
        val oHeader = ArrayList<Any?>()
        try {
            val ptCondition: String =
                "WHERE FTRcvCode = '$ptRcvCode' AND IFNULL(FTRcvRefEdc, '')  <> '' "
            val oCursor = oC_CAdaDB.get(
                "SELECT FTRcvCode,FTRcvRefEdc FROM TFNMRcv \n$ptCondition\n"
            )
            oCursor.moveToFirst()
            if (oCursor.count > 0) {
                return true
            }
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * Counts store-debit (format 011) rows of the current sale in the temporary receipt table;
     * true when there is at least one.
     */
    fun C_CHKbPayStoreDebit():Boolean {
        var ptSQL : String? = ""
        var ptResult = false
        var oC_Cursor: Cursor? = null

        ptSQL = "SELECT count(*) as FNCount from ${CVB.tVB_TmpSalRC} RC INNER JOIN TFNMRcv RCV on RCV.FTRcvCode=RC.FTRcvCode where RCV.FTFmtCode='011' and RC.FTXshDocNo='${CVB.tVB_SaleDocNo}'"
        oC_Cursor = oC_CAdaDB.get("$ptSQL\n")
        oC_Cursor.moveToFirst()
        ptResult = oC_Cursor.getInt(oC_Cursor.getColumnIndex("FNCount")) > 0
        return ptResult
    }

    /**
     * The same count, run against TPSTSalRC for the referenced document.
     */
    fun C_CHKbPayStoreDebitSalRC():Boolean {
        var ptSQL : String? = ""
        var ptResult = false
        var oC_Cursor: Cursor? = null

        ptSQL = "SELECT count(*) as FNCount from TPSTSalRC RC INNER JOIN TFNMRcv RCV on RCV.FTRcvCode=RC.FTRcvCode where RCV.FTFmtCode='011' and RC.FTXshDocNo='${CVB.tVB_RefDocNo}'"
        oC_Cursor = oC_CAdaDB.get("$ptSQL\n")
        oC_Cursor.moveToFirst()
        ptResult = oC_Cursor.getInt(oC_Cursor.getColumnIndex("FNCount")) > 0
        return ptResult
    }

    /**
     * Posts a payment body in the background. The token and URL come from the AWS entry with API
     * code 00002, the last match winning, and the token goes in an Authorization header. The reply
     * is parsed as CmlPayment, and DataResponse is called on every path, with an empty CmlPayment
     * when the reply parses to null or a step throws.
     */
    class CAsyncSDPayment(var ptJson : String,
                           var  listener: CSDPaymentListeners
    ,           var poCon: Context  ) : AsyncTask<String, Int, String>() {
        var oC_Request: Request? = null

        var oC_Okhttp = OkHttpClient()
        var ptResult = ""
        var ptApiToken = ""
        var ptUrlPayment = ""

        override fun onPreExecute() {
            super.onPreExecute()
        }

        interface CSDPaymentListeners {
            fun DataResponse(poReturnItem : CmlPayment)
        }

        override fun doInBackground(vararg ptUrl: String?): String? {
            try {

                for(poItem in CVB.aoVB_CheckAPI.aoAWS){
                    when (poItem.FTApiCode){
                        "00002" ->{
                            ptApiToken = poItem.FTApiToken
                            ptUrlPayment = poItem.FTApiURL.toString()
                        }
                    }
                }

                val ogson = Gson()
                val oC_HttpConnec =  CHttpConnection()
                var oC_param = mutableListOf<CReqHeader>()
                val oC_Header = CReqHeader()
                oC_Header.tField = "Authorization"
                oC_Header.tValue = ptApiToken
                oC_param.add(oC_Header)
                var resp: String? = oC_HttpConnec.C_CALtPostJsonFromUrlHttps("${ptUrlPayment}","${ptJson}", oC_param)
                if (resp == null) {
                    Log.d("test service", "can not connect service. no object")
                } else if (resp == "") {
                    Log.d("test service", "can not connect service. no value")
                } else {
                    Log.d("test service", "can not connect service. $resp")
                }

                var oC_AlogJson = CSP()
                oC_AlogJson.C_WRIoLog4J(C09SDCard::class.java,0).info("Request Payment :" + ptJson)
                oC_AlogJson.C_WRIoLog4J(C09SDCard::class.java, 0).info("Response Payment :" + resp)

                var gson = GsonBuilder().serializeNulls().create()
                // Gson returns null for a null reply, which the null branch below turns into an
                // empty CmlPayment.
                var oReturnItem = gson.fromJson(resp, CmlPayment::class.java)

                if(oReturnItem != null){
                    listener!!.DataResponse(oReturnItem)
                }else{
                    Log.d("testf","doInBackground: data not found")
                    listener!!.DataResponse(CmlPayment())
                }

            } catch (e: Exception) {
                Log.d("testf","doInBackground: Some error from async : $e")
                listener!!.DataResponse(CmlPayment())
            }
            return null
        }
    }

        /**
         * Void request, like the payment task but using API code 00004. When a step throws, a
         * fixed reply with result false and code 9000 is parsed and delivered, so C_PRCxVoidAWS
         * takes its 9000 branch and starts the void timer.
         */
        class CAsyncSDVoid(var ptJson : String,
                           var  listener: CSDVoidListeners
                           ,           var poCon: Context  ) : AsyncTask<String, Int, String>() {
            var oC_Request: Request? = null

            var oC_Okhttp = OkHttpClient()
            var ptResult = ""
            var ptApiToken = ""
            var ptUrlVoid = ""

            override fun onPreExecute() {
                super.onPreExecute()
            }

            interface CSDVoidListeners {
                fun DataResponse(poReturnItem : CmlPayment)
            }

            override fun doInBackground(vararg ptUrl: String?): String? {
                try {

                    for(poItem in CVB.aoVB_CheckAPI.aoAWS){
                        when (poItem.FTApiCode){
                            "00004" ->{
                                ptApiToken = poItem.FTApiToken
                                ptUrlVoid = poItem.FTApiURL.toString()
                            }
                        }
                    }

                    val ogson = Gson()
                    val oC_HttpConnec =  CHttpConnection()
                    var oC_param = mutableListOf<CReqHeader>()
                    val oC_Header = CReqHeader()
                    oC_Header.tField = "Authorization"
                    oC_Header.tValue = ptApiToken
                    oC_param.add(oC_Header)
                    var resp: String? = oC_HttpConnec.C_CALtPostJsonFromUrlHttps("${ptUrlVoid}","${ptJson}", oC_param)
                    if (resp == null) {
                        Log.d("test service", "can not connect service. no object")
                    } else if (resp == "") {
                        Log.d("test service", "can not connect service. no value")
                    } else {
                        Log.d("test service", "can not connect service. $resp")
                    }

                    var gson = GsonBuilder().serializeNulls().create()
                    var oReturnItem = gson.fromJson(resp, CmlPayment::class.java)
                    var oC_AlogJson = CSP()
                    oC_AlogJson.C_WRIoLog4J(C09SDCard::class.java,0).info("Request Void :" + ptJson)
                    oC_AlogJson.C_WRIoLog4J(C09SDCard::class.java, 0).info("Response Void :" + resp)
                    if(oReturnItem != null){

                        listener!!.DataResponse(oReturnItem)

                    }else{
                        Log.d("testf","doInBackground: data not found")
                        listener!!.DataResponse(CmlPayment())
                    }

                } catch (e: Exception) {
                    var resp = "{\"result\":false,\"data\":{\"ftxshdocno\":\"S2200039000020000034\",\"amount\":75.5,\"customer_id\":\"15451515f488155\",\"currency\":\"THB\",\"fee\":0,\"created\":1671421200054,\"source_type\":\"Card\",\"comment\":\"\"},\"detail\":\"Failed\",\"code\":9000}"

                    var gson = GsonBuilder().serializeNulls().create()
                    var oReturnItem = gson.fromJson(resp, CmlPayment::class.java)
                    listener!!.DataResponse(oReturnItem)
                    Log.d("testf","doInBackground: Some error from async : $e")
                }
                return null
            }
        }


    fun interface  UpdateCallback{
       fun update(result: String)
    }

    /**
     * Posts to the wallet CheckOTP endpoint without an Authorization header and delivers a
     * cmlWalletOtpRes, empty on a null reply or an exception.
     */
    class CAsyncWalletOtp(ptJson: String, listener: CSDWalletOtp,poCon: Context) : AsyncTask<String, Int, String>() {
        var ptJson: String = ptJson
        var listener: CSDWalletOtp = listener
        var poCon: Context = poCon

        var oC_Request: Request? = null
        var oC_Okhttp: OkHttpClient = OkHttpClient()
        var ptResult: String = ""
        var ptApiToken: String = ""
        var ptUrlGetProfile: String = ""

        interface CSDWalletOtp{
            fun DataResponse(poReturnItem: cmlWalletOtpRes )
        }

        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg ptUrl: String): String? {
            try {
                val ptUrl = CVB.tVB_API2FNWallet+"/Card/CheckOTP"
                val gson = Gson()
                val poCALHttpConnection = CHttpConnection()

                val result = poCALHttpConnection.C_CALtPostJsonFromUrlHttps(ptUrl, ptJson)

                if (result == null) {
                    Log.d("test service", "can not connect service. no object")

                } else if (result == "") {
                    Log.d("test service", "can not connect service. no value")
                } else {
                    Log.d("test service", "can not connect service. " + result)
                }
                val gsonBuilder = GsonBuilder().serializeNulls().create()
                val paCodeData = gsonBuilder.fromJson(result, cmlWalletOtpRes::class.java)
                val poNumberFormatHelper = CSP()


                if (paCodeData != null) {
                    listener.DataResponse(paCodeData)
                } else {
                    Log.d("testf", "doInBackground: data not found")
                    listener.DataResponse(cmlWalletOtpRes())
                }

            } catch (e: Exception) {
                Log.d("testf", "doInBackground: Some error from async : " + e)
                listener.DataResponse(cmlWalletOtpRes())
            }
            return null
        }

    }

    /**
     * Inquiry task using API code 00003, otherwise like the payment task; the reply is parsed as
     * CmlInquire and logged with the request.
     */
    class CAsyncSDInquiry(ptJson: String, listener: CSDInquiryListeners,poCon: Context) : AsyncTask<String, Int, String>() {
        var ptJson: String = ptJson
        var listener: CSDInquiryListeners = listener
        var poCon: Context = poCon

        var oC_Request: Request? = null
        var oC_Okhttp: OkHttpClient = OkHttpClient()
        var ptResult: String = ""
        var ptApiToken: String = ""
        var ptUrlInquiry: String = ""

        interface CSDInquiryListeners{
            fun DataResponse(poReturnItem: CmlInquire )
        }

        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg ptUrl: String): String? {
            try {
                val tmpPaCode = "00003"
                for (oaApiData in CVB.aoVB_CheckAPI.aoAWS) {
                    if (oaApiData.FTApiCode == tmpPaCode) {
                        ptApiToken = oaApiData.FTApiToken
                        ptUrlInquiry = oaApiData.FTApiURL.toString()
                        Log.d("MJ", "MOSADS: " + oaApiData.FTApiCode)
                    }
                }

                val gson = Gson()
                val poCALHttpConnection = CHttpConnection()
                val poArrayListReqHeader = ArrayList<CReqHeader>()
                val poReqHeader = CReqHeader()

                poReqHeader.tField = "Authorization"
                poReqHeader.tValue = ptApiToken
                poArrayListReqHeader.add(poReqHeader)
                val result = poCALHttpConnection.C_CALtPostJsonFromUrlHttps(ptUrlInquiry, ptJson.toString(), poArrayListReqHeader)
                Log.d("MJ", "MOSADS: " + ptJson)
                Log.d("MJ", "MOSADS: " + result)
                if (result == null) {
                    Log.d("test service", "can not connect service. no object")

                } else if (result == "") {
                    Log.d("test service", "can not connect service. no value")
                } else {
                    Log.d("test service", "can not connect service. " + result)
                }

                val gsonBuilder = GsonBuilder().serializeNulls().create()
                val paCodeData = gsonBuilder.fromJson(result, CmlInquire::class.java)
                val poNumberFormatHelper = CSP()
                poNumberFormatHelper.C_WRIoLog4J(C09SDCard::class.java, 0).info("Request Inquiry :" + ptJson)
                poNumberFormatHelper.C_WRIoLog4J(C09SDCard::class.java, 0).info("Response Inquiry :" + result)

                if (paCodeData!= null) {
                    listener.DataResponse(paCodeData)
                } else {

                    // Empty response used when the service returns nothing
                    listener.DataResponse(CmlInquire())

                    Log.d("testf", "doInBackground: data not found")

                }

            } catch (e: Exception) {
                listener.DataResponse(CmlInquire())

                Log.d("testf", "doInBackground: Some error from async : " + e)
            }

            return null
        }

    }


    /**
     * Profile task using API code 00001; the reply is parsed as cmlGetProfile, empty on a null
     * reply or an exception.
     */
    class CAsyncSDGetProfile(ptJson: String,listener :CSDCardinfoListeners, poCon: Context) : AsyncTask<String, Int, String>() {

        var ptJson: String = ptJson
        var listener: CSDCardinfoListeners = listener
        var poCon: Context = poCon
        var oC_Request: Request? = null
        var oC_Okhttp: OkHttpClient = OkHttpClient()
        var ptResult: String = ""
        var ptApiToken: String = ""
        var ptUrlGetProfile: String = ""

        interface CSDCardinfoListeners{
            fun DataResponse(poReturnItem: cmlGetProfile )
        }

        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg ptUrl: String): String? {
            try {
                val tmpPaCode = "00001"
                for (oaApiData in CVB.aoVB_CheckAPI.aoAWS) {
                    if (oaApiData.FTApiCode == tmpPaCode) {
                        ptApiToken = oaApiData.FTApiToken
                        ptUrlGetProfile = oaApiData.FTApiURL
                        Log.d("MJ", "MOSADS: " + oaApiData.FTApiCode)
                    }
                }

                val gson = Gson()
                val poCALHttpConnection = CHttpConnection()
                val poArrayListReqHeader = ArrayList<CReqHeader>()
                val poReqHeader = CReqHeader()

                poReqHeader.tField = "Authorization"
                poReqHeader.tValue = ptApiToken
                poArrayListReqHeader.add(poReqHeader)

                val result = poCALHttpConnection.C_CALtPostJsonFromUrlHttps(ptUrlGetProfile, ptJson.toString(), poArrayListReqHeader)

                if (result == null) {
                    Log.d("test service", "can not connect service. no object")

                } else if (result == "") {
                    Log.d("test service", "can not connect service. no value")
                } else {
                    Log.d("test service", "can not connect service. " + result)
                }

                val gsonBuilder = GsonBuilder().serializeNulls().create()
                val paCodeData = gsonBuilder.fromJson(result, cmlGetProfile::class.java)
                val poNumberFormatHelper = CSP()
                poNumberFormatHelper.C_WRIoLog4J(C09SDCard::class.java, 0).info("Request GetProfile :" + ptJson)
                poNumberFormatHelper.C_WRIoLog4J(C09SDCard::class.java, 0).info("Response GetProfile :" + result)

                if (paCodeData!= null) {
                    listener.DataResponse(paCodeData)
                } else {
                    Log.d("testf", "doInBackground: data not found")
                    listener.DataResponse(cmlGetProfile())

                }

            } catch (e: Exception) {
                Log.d("testf", "doInBackground: Some error from async : " + e)
                listener.DataResponse(cmlGetProfile())
            }

            return null
        }


    }

    /**
     * Card info task that posts to the URL it is given without an Authorization header and
     * delivers a CmlCardInfo, empty on a null reply or an exception.
     */
    class CAsyncSDgetCardinfo(val ptUrl: String, val ptJson: String, var listener: CSDCardinfoListener, var poCon: Context) : AsyncTask<Void, Void, Void>() {
        interface CSDCardinfoListener{
            fun DataResponse(poReturnItem: CmlCardInfo )
        }
        override fun doInBackground(vararg params: Void?): Void? {
            try {
                val gson = Gson()
                val poCALHttpConnection = CHttpConnection()

                val result = poCALHttpConnection.C_CALtPostJsonFromUrlHttps(ptUrl, ptJson)

                if (result == null) {
                    Log.d("test service", "can not connect service. no object")

                } else if (result == "") {
                    Log.d("test service", "can not connect service. no value")
                } else {
                    Log.d("test service", "can not connect service. " + result)
                }
                val gsonBuilder = GsonBuilder().serializeNulls().create()
                val paCodeData = gsonBuilder.fromJson(result, CmlCardInfo::class.java)

                if (paCodeData!= null) {
                    listener.DataResponse(paCodeData)

                } else {
                    Log.d("testf", "doInBackground: data not found")
                    listener.DataResponse(CmlCardInfo())
                }

            } catch (e: Exception) {
                Log.d("testf", "doInBackground: Some error from async : " + e)
                listener.DataResponse(CmlCardInfo())
            }


            return null
        }


    }
}
