package com.jalvarel.adapos5mobile.activity.C09Payment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.nfc.NfcAdapter
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.dialog.CDlgDebitOtp
import com.jalvarel.adapos5mobile.controller.dialog.CWalletOtpAsyncTask
import com.jalvarel.adapos5mobile.model.CTFNMRcvSpcConfig
import com.jalvarel.adapos5mobile.model.storedebit.CmlCardInfo
import com.jalvarel.adapos5mobile.model.storedebit.cmlRaCardType
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CScanBarCode
import com.jalvarel.adapos5mobile.utilities.CVB
import com.bumptech.glide.Glide
import java.util.ArrayList
import java.util.concurrent.CountDownLatch
import kotlin.text.trimIndent
import kotlin.text.trim

/**
 * pcValue is the amount shown in the line panel header. isVoid switches the pay button from the
 * payment path to the void path.
 */
class C09SDCard(private val pcValue: Double, private val isVoid: Boolean) : Fragment(), View.OnClickListener,
    CDlgDebitOtp.C_RESxWalletOtp, CWalletOtpAsyncTask.C_RESxWalletOtpAsyncTaskInf {
    private var adapter: NfcAdapter? = null

    private var ptRcvCode: String = ""

    private lateinit var oC_CSP: CSP
    private var cC_PayAmt: Double = 0.0

    private var aoC_Card: ArrayList<cmlRaCardType> = arrayListOf()

    private var nC_TimeOutQuery: Int = 0
    private var cC_CrdAmt: Double = 0.0
    private var aoRcvSpcConfig = ArrayList<CTFNMRcvSpcConfig>()
    private lateinit var oC_CAdaDB: CAdaAccDB

    private var nC_TimeOut: Int = 0

    private fun onPayButtonClick(card: C09SDCard, view: View) {
        // In void mode the amount checks are skipped. The center button is made unclickable first
        // so a second tap cannot start another void while this one runs.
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
            // The amount shown in the header must be at least the entered pay amount. Both texts
            // go through C_SETcNumberFormat so formatted strings compare as numbers.
            if (card.oC_CSP.C_SETcNumberFormat(card.view!!.findViewById<TextView>(R.id.otvCNHeadDetail).text) < card.oC_CSP.C_SETcNumberFormat(card.view!!.findViewById<EditText>(R.id.oet08debitcrd_pay).text)) {
                card.C_ALTxMSGError(
                    card.getString(R.string.t09sdbamount_notenough),
                    ""
                )
            } else
                card.C_PRCxPayTxn()
        }
    }

    private fun onSearchCardClick(card: C09SDCard, view: View) {
        var oResCrdInfo: CmlCardInfo = CmlCardInfo()
        // Both countdowns always run before await, one in the try or the catch and one after the
        // result is handled, so the await returns at once and never blocks the UI thread.
        val oC_Latch = CountDownLatch(2)
        try {
            // If this lookup throws, oResCrdInfo keeps its default-constructed value and the when
            // below decides on that object's rtCode.
            oResCrdInfo = card.C_GETxGetCardinfo(
                card.view!!.findViewById<EditText>(R.id.oet09storedebit_no).text.toString()
            )
            oC_Latch.countDown()
        } catch (e: Exception) {
            oC_Latch.countDown()
        }
        // Any of the codes "01", "1" or "001" counts as a found card. "800" or a null code is
        // shown as not found, and any other code is shown together with its description.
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
        oet06result.requestFocus()
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Focus is requested but the soft keyboard is hidden, since this field takes input from a
        // scanner and not from typing.
        imm.hideSoftInputFromWindow(oet06result.windowToken, 0)
        oet06result.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                // Only key-up events are handled. Every key-up is consumed, including keys with no
                // case of their own, while key-down events return false and pass through.
                if (event.action == KeyEvent.ACTION_UP) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_BACK -> { // Back Key
                            try {
                                // A back key-up inside the panel field pops the fragment back
                                // stack instead of only closing the dialog.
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
                                // An empty scan result is consumed and nothing further happens.
                                if (input.isEmpty()) return true
                            } catch (ex: Exception) {
                                Log.e("Fail", ex.message.toString())
                                return true
                            }


                            try {
                                // The trimmed text is passed on so trailing newlines or spaces
                                // from a scanner do not reach the parser. Exceptions from the
                                // parse are swallowed.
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

        otvLinePanal.setOnClickListener {
            CScanBarCode().C_SCNxQRFromFragment(this)
        }

        fun onBackPressed() {
            fragmentManager!!.popBackStack()
        }

        val oib08OTPBack = oDialogPanal.findViewById(R.id.oib08OTPBack) as ImageButton
        oib08OTPBack.setOnClickListener {
            try {
                // The back stack is popped before the dialog is dismissed. Failures are both
                // written to CLog and logged.
                fragmentManager!!.popBackStack() // Back Fragment
                oDialogPanal.dismiss()

            } catch (ex: Exception) {
                CLog.C_WRIxLog(javaClass, 3, "onViewCreated $ex")
                Log.d("Failed", "ShowCst : " + ex.message)
            }
        }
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
                    // Once 10 or more characters are in the card ID field, focus moves to the OTP
                    // field.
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
                    // Once the OTP reaches 4 characters, focus returns to the card ID field.
                    if (text.length >= 4) {
                        oet06CardID.requestFocus()
                    }
                }
            })
            val layoutParams = oDialogOTP.window!!.attributes
            layoutParams.gravity = Gravity.CENTER
            // The blur-behind flag is cleared so the window behind the full-screen dialog is not
            // blurred.
            layoutParams.flags =
                layoutParams.flags and WindowManager.LayoutParams.FLAG_BLUR_BEHIND.inv()
            oDialogOTP.window!!.attributes = layoutParams
            oDialogOTP.window!!.setLayout(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            oDialogOTP.show()
            // The dialog is not cancelable, so the system back key does not close it. Only
            // oib08OTPBack dismisses it.
            oDialogOTP.setCancelable(false)
            oDialogOTP.show()
        }

        oDialogPanal.show()
        // These window attributes are applied after show() on the same dialog window, so they take
        // effect on the visible dialog.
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
                        // A 9-character entry beginning with "H" is treated as a phone number. For
                        // example, "H12345678" becomes "tel:12345678", which opens the dialer and
                        // then leaves this screen. Any other 9-character entry moves focus to the
                        // OTP field.
                        if (text.length == 9) {
                        if (text.substring(0,1) == "H"){
                            text = "tel:"+text.substring(1,9)
                            if (text.isNotBlank()) {
                                val intent = Intent(Intent.ACTION_DIAL)
                                intent.data = Uri.parse(text)
                                startActivity(intent)
                            }
                            // The back stack is popped before the dialog is dismissed, so the user
                            // lands on the previous screen.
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
                        // The rewritten text is kept only in this local variable and does not
                        // change the field.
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
        // Each blank or NULL scope column in the query matches every branch, merchant, shop, POS
        // or agency, so a row with no scope applies everywhere. A row only applies to the app code
        // 'PS' or to a blank app code. Values are placed straight into the SQL text.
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
        if (aoRcvSpcConfig.size > 0) {
            for (oConfig in aoRcvSpcConfig) {
                when (oConfig.FTSysKey) {
                    "TimeQuery" -> {
                        // Config values are in seconds and are stored here in milliseconds, so
                        // "30" becomes 30000. A non-numeric value makes toInt throw. When a key is
                        // missing, its field keeps its earlier value, which starts at 0.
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
        try {
            // disableForegroundDispatch throws IllegalStateException when the activity is not
            // resumed. That case is logged here and not rethrown.
            adapter?.disableForegroundDispatch(context as Activity?)
        } catch (e: IllegalStateException) {
            Log.e(tag,"Error disabling NFC foreground dispatch", e)
        }
    }
}
