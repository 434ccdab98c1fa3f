/*
 * Watches a card-id field and checks a wallet OTP once the card id is non-blank and the trimmed
 * OTP is exactly six characters. C_GETxWalletOtp is called synchronously; when it returns code
 * "1", the card id is copied into the store-debit number field and C_GETxGetCardinfoEE fetches the
 * card, which C_SETxCrdInfo then applies. Any other result shows an error through C_ALTxMSGError.
 * After every edit, C_SETxAfterPay runs.
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.cmlWalletOtpRes
import com.jalvarel.adapos5mobile.model.payment.wallet.Line.cmlWalletOtpReq
import com.jalvarel.adapos5mobile.model.storedebit.CmlCardInfo
import java.util.concurrent.CountDownLatch

class C09SDCardLineWalletCardIdWatcher(private val etCardId:EditText,private val etOtp:EditText,private val card: C09SDCard,private val dialogOtp:Dialog) : TextWatcher {
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Verify the OTP once a card id and a 6-digit OTP are entered
        if (etCardId.text.toString().trim() != "" && etOtp.text.toString().trim() != "" && etOtp.text.toString().trim().length == 6) {
            val cWallet= cmlWalletOtpReq()
            cWallet.tCrdCode =etCardId.text.toString()
            cWallet.tOTP=etOtp.text.toString()
            // If C_GETxWalletOtp throws, this freshly built response is kept, and its tCode
            // decides the branch below.
            var oRes= cmlWalletOtpRes()
            var oCL= CountDownLatch(1)
            try {
                oRes=card.C_GETxWalletOtp(etCardId.text.toString(),etOtp.text.toString())
                oCL.countDown()
            } catch (e:Exception){
                oCL.countDown()
            }
            when(oRes.tCode){
                "1"->{
                    // view!! throws when card.view is null, so this step needs the card's view to
                    // exist.
                    card.view!!.findViewById<EditText>(R.id.oet09storedebit_no).setText(etCardId.text.toString())

                    // This shadows the outer oRes and oCL for the card-info lookup; if the call
                    // throws, this empty CmlCardInfo picks the branch.
                    var oRes= CmlCardInfo()
                    var oCL= CountDownLatch(1)
                    try {
                        oRes = card.C_GETxGetCardinfoEE(etCardId.text.toString(),dialogOtp)
                        oCL.countDown()
                    } catch (e: Exception) {
                        oCL.countDown()
                    }
                    when(oRes.rtCode){
                        "1", "01", "001"->{
                            card.C_SETxCrdInfo(oRes)
                        }
                        "800", null-> {
                            card.C_ALTxMSGError(card.getString(R.string.t09sdb_notfound),"")
                        }
                        else->{
                            // For example, rtCode "500" with rtDesc "busy" shows "500 busy".
                            card.C_ALTxMSGError(card.getString(R.string.wcnError),oRes.rtCode + " "+ oRes.rtDesc)
                        }
                    }
                    oCL.countDown()
                    oCL.await()
                }
                "800",null->{
                    card.C_ALTxMSGError("[OTPWallet]", "Response Code:" + oRes.tCode + "\nResponse Msg:" + oRes.tDesc)
                }
                else->{
                    card.C_ALTxMSGError("[OTPWallet]", "Response Code:" + oRes.tCode + "\nResponse Msg:" + oRes.tDesc)
                }
            }
            oCL.countDown()
            oCL.await()
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        // Runs after every edit, even when no OTP check was made; a failure is only printed, so
        // typing goes on.
        try {
            card.C_SETxAfterPay()
        } catch (e: Exception){
            e.printStackTrace()
        }
    }
}
