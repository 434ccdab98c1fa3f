/*
 * Watches the OTP field and verifies a wallet OTP once the trimmed OTP is six characters and the
 * card id is non-blank. It calls C_GETxWalletOtp synchronously; code "1" copies the card id into
 * the store-debit number field, then C_GETxGetCardinfoEE loads the card, which C_SETxCrdInfo
 * applies. Other results go to C_ALTxMSGError. C_SETxAfterPay runs after each edit. The
 * constructor takes the OTP field first, the reverse of C09SDCardLineWalletCardIdWatcher.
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

class C09SDCardLineWalletOtpWatcher(private val etOtp:EditText,private val etCardId:EditText,private val card: C09SDCard,private val dialogOtp:Dialog) : TextWatcher {
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Verify the OTP once a card id and a 6-digit OTP are entered
        if (etOtp.text.toString().trim() != "" && etCardId.text.toString().trim() != "" && etOtp.text.toString().trim().length == 6) {
            val cWallet= cmlWalletOtpReq()
            cWallet.tCrdCode =etCardId.text.toString()
            cWallet.tOTP=etOtp.text.toString()
            // This fresh response remains if the OTP call throws, and its tCode then selects the
            // branch.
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
                    // This step throws if card.view is null, because of !!.
                    card.view!!.findViewById<EditText>(R.id.oet09storedebit_no).setText(etCardId.text.toString())

                    // A shadowing response and latch are used for the card lookup; if an exception
                    // is thrown, the empty CmlCardInfo decides the outcome.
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
                            // The message joins the code and description, so "500" and "busy" give
                            // "500 busy".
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
        // Called after every change, whether or not an OTP check ran; exceptions are printed, not
        // rethrown.
        try {
            card.C_SETxAfterPay()
        } catch (e: Exception){
            e.printStackTrace()
        }
    }
}
