package com.jalvarel.adapos5mobile.activity.C09Payment

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.CCheckCamera
import com.jalvarel.adapos5mobile.controller.dialog.CDlgDebitOtp
import com.jalvarel.adapos5mobile.controller.dialog.CWalletOtpAsyncTask
import com.jalvarel.adapos5mobile.model.cmlGetProfile
import com.jalvarel.adapos5mobile.model.payment.CTFNMRcv_Edc
import com.jalvarel.adapos5mobile.model.storedebit.cmlRaCardType
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import java.util.concurrent.CountDownLatch

// Card payment screen: builds the views, wires their click and key listeners,
// and handles the amount and card lookup flow.
@Suppress("DEPRECATION")
class C09SDCard : Fragment(), CDlgDebitOtp.C_RESxWalletOtp, CWalletOtpAsyncTask.C_RESxWalletOtpAsyncTaskInf, View.OnClickListener {

    private var oC_TFNRcv_Edc: CTFNMRcv_Edc? = null

    /**
     * Fixed at zero and never reassigned here, so every formatted amount shown from it is 0.00 and
     * the balance shown after a lookup equals the full balance.
     */
    private val pcValue = 0.0 as Double
    /**
     * Fixed at false, so every void branch below is unreachable as written; only the payment paths
     * run.
     */
    private val isVoid = false

    private lateinit var ptRcvName: String
    private lateinit var ptRcvCode: String
    private lateinit var oC_CSP: CSP

    private var aoC_Card: ArrayList<cmlRaCardType> = ArrayList()

    private var bC_TimerStatus = false
    private var bC_FacSta = false
    private var nC_TimeCount = 0
    /**
     * Guards the search button's profile call; it is cleared before the call result is read and
     * set back to true on every response code, so a thrown call leaves it false and later taps
     * skip the lookup until it is reset.
     */
    private var bC_CheckGetProfile = true

    @SuppressLint("WrongConstant", "CutPasteId")
    private fun initview() {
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
        // Pops the back stack before cancelling the timer; the cancel sits in a try so a timer
        // that was never started does not stop navigation.
        requireView().findViewById<ImageButton>(R.id.oibCNback).setOnClickListener {
            fragmentManager!!.popBackStack()
            try {
                countDownTimer.cancel()
                CVB.tVB_Status = "2"
            } catch (e: Exception) {
            }
        }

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
        // Null when the fragment has no context; only an explicit false hides the scan button, so
        // a null keeps it visible.
        var bCheckCamera  = context?.let { CCheckCamera().C_CCRbCheckCamera(it, this) }
        if( bCheckCamera == false){
            requireView().findViewById<ImageButton>(R.id.oibCNScan).setVisibility(View.GONE)
        }
        requireView().findViewById<TextView>(R.id.otv09debitLinePay).setVisibility(View.GONE)
        var toCTFNRcv_Edc = C_GETaTFNMRcv(ptRcvCode)
       // Takes the first receive row; an empty list here throws rather than yielding null, and
       // only a null result is passed over by the safe call.
       oC_TFNRcv_Edc =  toCTFNRcv_Edc?.get(0)
        // Any configured AWS endpoint switches the screen to AWS mode; an empty list keeps the
        // non-AWS layout in the outer else branch.
        val bAws = CVB.aoVB_CheckAPI.aoAWS.size
        if (bAws > 0) {
            // ===== MODE AWS =====
            requireView().findViewById<ImageButton>(R.id.oibCNScan).setVisibility(View.GONE)
            requireView().findViewById<TextView>(R.id.otv09debitLinePay).setVisibility(View.GONE)
            if (isVoid == true) {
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
                requireView().findViewById<TextView>(R.id.otvCNHead).setVisibility(View.VISIBLE)
                requireView().findViewById<ImageButton>(R.id.oibCNback).setVisibility(View.VISIBLE)
                requireView().findViewById<TextView>(R.id.otvCNHead).setText(ptRcvName)
                requireView().findViewById<EditText>(R.id.oet09storedebit_no).setVisibility(View.VISIBLE)
                requireView().findViewById<EditText>(R.id.oet08debitcrd_pay).setVisibility(View.VISIBLE)
                requireView().findViewById<ImageButton>(R.id.oib08searchcard).setVisibility(View.VISIBLE)
                requireView().findViewById<ImageButton>(R.id.oibCNCenter).setVisibility(View.VISIBLE)
                requireView().findViewById<EditText>(R.id.oet08debitcrd_pay).setText(oC_CSP.C_SETtNumberFormat(pcValue).toEditable())
                requireView().findViewById<ImageButton>(R.id.oibCNCenter).setImageResource(R.drawable.pcn_check_32)
                val tCele = CVB.tVB_CstCode
                if (tCele != null) {
                    // Codes of ten or more characters after trimming trigger an automatic profile
                    // lookup; shorter or blank codes leave the fields for manual search.
                    if (tCele.trim().length > 9) { // customer code given: look up its profile

                        var toProFile = cmlGetProfile()

                        val oLatch = CountDownLatch(1);
                        try {

                            // Runs on the calling thread, which here is the UI thread during view
                            // setup, so a slow profile call blocks the screen.
                            toProFile = C_GETxProfile(tCele!!.trim())
                            oLatch.countDown()

                        } catch (e: Exception) {
                            oLatch.countDown()
                        }
                        // Code "100" is treated as success; "800", null and any other code all
                        // show the same error dialog, so the split branches behave alike.
                        if (toProFile.code == "100") {
                            requireView().findViewById<EditText>(R.id.oet08debitcrd_name).setText("N/A")
                            requireView().findViewById<EditText>(R.id.oet08debitcrd_type).setText("N/A")
                            requireView().findViewById<EditText>(R.id.oet08debitcrd_exp).setText("N/A")
                            CVB.tVB_Status = "2"
                            requireView().findViewById<EditText>(R.id.oet09storedebit_no).setText(toProFile.data.customer_id.toString().trim())
                            // Replaces the stored customer code with the id returned by the
                            // profile, so later steps use the server's value rather than the typed
                            // one.
                            CVB.tVB_CstCode = toProFile.data.customer_id
                            // Remaining balance after this payment; for example a balance of
                            // 500.00 and a payment of 120.00 shows 380.00.
                            requireView().findViewById<TextView>(R.id.otv09debit_totalamt).setText(oC_CSP.C_SETtNumberFormat( toProFile.data.balance - pcValue))

                        } else if (toProFile.code == "800" || toProFile.code == null) {
                            CVB.tVB_Status = "2"
                            C_ALTxMSGErrorVoid("[ADVWS]", "Response Code:" + toProFile.code + "\n" + "Response Msg:" + toProFile.detail)
                        } else {
                            CVB.tVB_Status = "2"
                            C_ALTxMSGErrorVoid("[ADVWS]", "Response Code:" + toProFile.code + "\n" + "Response Msg:" + toProFile.detail)
                        }
                        oLatch.countDown()
                        // The latch was counted down on every path above, so await() returns at
                        // once; it does not wait for the profile call, which has already returned
                        // synchronously.
                        oLatch.await()
                    }
                }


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

                requireView().findViewById<ImageButton>(R.id.oib08searchcard).setOnClickListener {
                    requireView().findViewById<EditText>(R.id.oet08debitcrd_name).setText("N/A")
                    requireView().findViewById<EditText>(R.id.oet08debitcrd_type).setText("N/A")
                    requireView().findViewById<EditText>(R.id.oet08debitcrd_exp).setText("N/A")
                    var toProFile = cmlGetProfile()
                    val oLatch = CountDownLatch(1);
                    try {
                        if(bC_CheckGetProfile == true){
                            // Uses the raw typed card number without trimming, unlike the
                            // automatic lookup, which trims the customer code.
                            toProFile = C_GETxProfile(requireView().findViewById<EditText>(R.id.oet09storedebit_no).getText().toString())
                            bC_CheckGetProfile = false
                        }

                        oLatch.countDown()

                    } catch (e: Exception) {
                        oLatch.countDown()
                    }
                    if (toProFile.code == "100") {
                        // Strictly greater: a balance equal to the payment is reported as not
                        // enough and the remaining amount is shown as 0.00.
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
                    // Same as the automatic lookup: both countDown calls precede await, so it
                    // never blocks.
                    oLatch.await()
                }


            }
        } else {
            // ===== MODE ของเดิม (ไม่ใช้ AWS) =====
            if (isVoid == true) {
                requireView().findViewById<TextView>(R.id.otvCNHead).setVisibility(View.VISIBLE)
                requireView().findViewById<TextView>(R.id.otvCNHead).setText(ptRcvName)
                requireView().findViewById<LinearLayout>(R.id.oll09infoafterpay).setVisibility(View.GONE)
                requireView().findViewById<EditText>(R.id.oet09storedebit_no).setVisibility(View.GONE)
                requireView().findViewById<EditText>(R.id.oet08debitcrd_pay).setVisibility(View.GONE)
                requireView().findViewById<ImageButton>(R.id.oib08searchcard).setVisibility(View.GONE)
                requireView().findViewById<View>(R.id.ocl09card_detial).setVisibility(View.GONE)
                requireView().findViewById<TextView>(R.id.w09sdb_listcrdhis).setText(getText(R.string.t09sdb_crdno))
                if (CVB.bVB_TabletMode) {
                    requireView().findViewById<EditText>(R.id.oet08debitcrd_name).setVisibility(View.GONE)
                    requireView().findViewById<EditText>(R.id.oet08debitcrd_exp).setVisibility(View.GONE)
                    requireView().findViewById<EditText>(R.id.oet08debitcrd_type).setVisibility(View.GONE)
                }
                C_GETxCardInfoVoid()
            } else {

                // A LINE receive code switches to the wallet panel and hides both manual card
                // entry and camera scan.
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
            C_SCNxByText()
            // Acts only on key-up so each press is handled once; every key-up is consumed, which
            // also swallows keys other than Enter and Back.
            requireView().findViewById<EditText>(R.id.oet09storedebit_no).setOnKeyListener { v, keyCode, event ->
                if (event.action === KeyEvent.ACTION_UP) {
                    try {
                        when (keyCode) {
                            KeyEvent.KEYCODE_ENTER -> {
                                // Enter with an empty card number does nothing; otherwise it
                                // reuses the search button's click handler.
                                if (requireView().findViewById<EditText>(R.id.oet09storedebit_no).getText()
                                                .toString() != ""
                                ) {
                                    requireView().findViewById<ImageButton>(R.id.oib08searchcard)
                                            .performClick()
                                }
                            }
                            KeyEvent.KEYCODE_BACK -> {
                                // Back pops this fragment directly instead of passing the event on
                                // to the activity.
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

                // Recomputes the after-payment info on every edit of the pay amount, including the
                // programmatic setText during setup; failures are only logged.
                override fun afterTextChanged(editable: Editable) {
                    try {
                        C_SETxAfterPay()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            })
            requireView().findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener {
                requireView().findViewById<RelativeLayout>(R.id.orl08timeout).setVisibility(View.VISIBLE)//showActivity
                if (isVoid == true) {
                    requireView().findViewById<ImageButton>(R.id.oibCNCenter).setClickable(false)
                    CVB.tVB_Status = "2"
                } else {
                    // bC_FacSta chooses between paying now and first running an inquiry; the
                    // inquiry path sets the timer count to 1 and marks the timer running before
                    // the call.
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
            // In non-AWS mode the search button only resets the display fields to "N/A"; no
            // profile lookup runs from here.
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

}
