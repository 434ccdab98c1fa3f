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

class C09SDCard : Fragment, View.OnClickListener, CDlgDebitOtp.C_RESxWalletOtp, CWalletOtpAsyncTask.C_RESxWalletOtpAsyncTaskInf {

    private var adapter: NfcAdapter? = null
    lateinit var oDialogPanal: Dialog
    lateinit var oDialogOTP: Dialog
    var ptFmtCode: String = ""
    var ptRcvName: String = ""
    var ptRcvCode: String = ""
    var tC_CstCode: String? = null
    var tC_CrdCode: String? = null
    val pcValue: Double
    val isVoid: Boolean
    var tagId: String? = null
    var tC_ImageFace: String? = null
    var tag: WritableTag? = null
    var oC_CSP: CSP
    var cC_PayAmt: Double
    lateinit var countDownTimer: CountDownTimer
    var cC_CrdAmt: Double = 0.00
    var aoC_Card: ArrayList<cmlRaCardType>
    var nCheckDialog = 0
    var nC_TimeOutQuery = 5000
    var nC_TimeOut = (1000 * 60)
    /**
     * With the default values this is 60000 / 5000 = 12 polls in one minute of timeout.
     */
    var nC_TotalTime = (nC_TimeOut / nC_TimeOutQuery)
    var bC_Timer = true
    var bC_TimerStatus = true
    var bC_FacSta = true
    var nC_TimeCount = 1
    var tC_BarCode = ""
    var aoRcvSpcConfig: ArrayList<CTFNMRcvSpcConfig>
    var oC_CAdaDB = CVB.oVB_AdaDB
    var nSetBox = 0
    var nSetSplit = 0
    var oC_TFNRcv_Edc: CTFNMRcv_Edc? = null
    var bC_CheckGetProfile = true

    private var oC_DlgOtp: CDlgDebitOtp? = null
    private var oC_WalOTP: CWalletOtpAsyncTask? = null
    var listener: C09SDCardListener

    interface C09SDCardListener {
        fun onFinish(ptResCode: String)
    }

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
        // The amount to pay starts as the full value passed in.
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fm = fragmentManager
                // The back stack is popped before the status reset and timer cancel, so leaving
                // still happens if those steps throw.
                fm!!.popBackStack()
                try {
                    CVB.tVB_Status = "2"
                    // countDownTimer is lateinit and is only set when a timer has started, so the
                    // catch covers backing out before any timer exists.
                    countDownTimer.cancel()
                } catch (e: Exception) {
                }
            }
        }

        // Registered with this fragment as lifecycle owner, so the callback is removed once the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

        initview()

        C_PRCxGetCongifRcvSpc()

        // The line-pay label is always hidden on this screen.
        requireView().findViewById<TextView>(R.id.otv09debitLinePay).visibility = View.GONE

        //[SD CARD]
        if(CVB.tVB_MiFareModel != "") {
            // The card path runs only when tVB_Status is "1". It is set to "2" right away, so one
            // status of "1" leads to at most one profile lookup.
            if (CVB.tVB_Status == "1") {
                CVB.tVB_Status = "2"
                try {
                    if (CVB.tVB_Card != null && CVB.tVB_Card.trim().toString() != "") {
                        val oEt = requireView().findViewById<View>(R.id.oet09storedebit_no) as EditText
                        oEt.setText(CVB.tVB_Card)
                    }
                } catch (e: Exception) {
                }

                // Every path counts the latch down at line 193 before awaiting, so await returns
                // at once and never blocks the main thread.
                val oLatch = CountDownLatch(1)
                // If no card number is set, no lookup is made and this empty profile is evaluated
                // below.
                var oData: cmlGetProfile = cmlGetProfile()
                try {
                    if (bC_CheckGetProfile) {
                        if (CVB.tVB_Card != null && CVB.tVB_Card.trim().toString() != "") {
                            // Look up the profile of the card number shown in the field
                            val oEt = requireView().findViewById<View>(R.id.oet09storedebit_no) as EditText
                            oData = C_GETxProfile(oEt.text.toString())
                        }
                        // This flag is cleared once a lookup has been tried, and each result
                        // branch below sets it back to true so the next card can be looked up.
                        bC_CheckGetProfile = false
                    }
                    oLatch.countDown()
                } catch (e: Exception) {
                }

                // Show the profile result or report the error code
                if("100".equals(oData.code)) {
                    // Only customer_id and balance are read from the profile, so name, type and
                    // expiry are filled with "N/A".
                    var oEt = requireView().findViewById<View>(R.id.oet08debitcrd_name) as EditText
                    oEt.setText("N/A")

                    oEt = requireView().findViewById<View>(R.id.oet08debitcrd_type) as EditText
                    oEt.setText("N/A")

                    oEt = requireView().findViewById<View>(R.id.oet08debitcrd_exp) as EditText
                    oEt.setText("N/A")

                    CVB.tVB_CstCode = oData.data.customer_id
                    val ptAmt = requireView().findViewById<View>(R.id.otv09debit_totalamt) as TextView
                    // This shows the balance left after this payment. For example, a balance of
                    // 500.00 and a pcValue of 120.00 display 380.00.
                    ptAmt.text = oC_CSP.C_SETtNumberFormat(oData.data.balance.toDouble() - pcValue)

                    CVB.tVB_Status = "2"
                    bC_CheckGetProfile = true
                }else if(oData.code == "800" || oData.code == null) {
                    CVB.tVB_Status = "2"
                    try {
                        if (CVB.tVB_Card != null && CVB.tVB_Card.trim().toString() != "") {
                            // The error is only shown when a card number was present. Otherwise
                            // the failure is silent and only the status and flag are reset.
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
                    // Without a waiting card, polling starts with 1200000 ms, which is 20 minutes.
                    C_SETxSetTimerLoop(1200000)
                } catch (e: java.lang.Exception) {
                }
            }
        }
    }

    override fun onClick(poView: View?) {
        when (poView?.getId()) {
            // Digit keys pass their own value to C_PRCxSetupView.
            R.id.btnnum0 -> {
                C_PRCxSetupView(0)
            }
            R.id.btnnum1 -> {
                C_PRCxSetupView(1)
            }
            R.id.btnnum2 -> {
                C_PRCxSetupView(2)
            }
            R.id.btnnum3 -> {
                C_PRCxSetupView(3)
            }
            R.id.btnnum4 -> {
                C_PRCxSetupView(4)
            }
            R.id.btnnum5 -> {
                C_PRCxSetupView(5)
            }
            R.id.btnnum6 -> {
                C_PRCxSetupView(6)
            }
            R.id.btnnum7 -> {
                C_PRCxSetupView(7)
            }
            R.id.btnnum8 -> {
                C_PRCxSetupView(8)
            }
            R.id.btnnum9 -> {
                C_PRCxSetupView(9)
            }
            R.id.btnnumdot -> {
                // The dot key is passed as 10 and delete as 11, so 0 to 9 stay reserved for
                // digits.
                C_PRCxSetupView(10)
            }
            R.id.btnnumdel -> {
                C_PRCxSetupView(11)
            }
        }
    }
}
