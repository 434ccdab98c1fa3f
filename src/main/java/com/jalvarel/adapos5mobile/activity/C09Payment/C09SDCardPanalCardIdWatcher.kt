/*
 * Reacts to edits of the card-ID field. Once both fields are non-blank and the trimmed OTP has
 * exactly 6 characters, it checks the OTP through the owner. If the check succeeds, it copies the
 * card ID into the store-debit field, fetches the card info and passes it to C_SETxCrdInfo. Every
 * other outcome ends in an owner error alert. Both owner calls run in turn inside onTextChanged on
 * the calling thread, and afterTextChanged then runs C_SETxAfterPay after every edit.
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.cmlWalletOtpRes
import com.jalvarel.adapos5mobile.model.payment.wallet.Line.cmlWalletOtpReq
import com.jalvarel.adapos5mobile.model.storedebit.CmlCardInfo

import java.util.concurrent.CountDownLatch

class C09SDCardPanalCardIdWatcher(
    private val oet06CardID: EditText,
    private val oet06otp: EditText,
    private val owner: C09SDCard
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Not used
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // The length test trims the OTP, but the untrimmed text is sent, so " 123456" passes and
        // goes out with its space.
        if (oet06CardID.text.toString().trim() != ""
            && oet06CardID.text.toString().trim() != null
            && oet06otp.text.toString().trim() != ""
            && oet06otp.text.toString().trim() != null
            && oet06otp.text.toString().trim().length == 6
        ) {
            val roWalletOTPREQ = cmlWalletOtpReq()
            roWalletOTPREQ.tCrdCode = oet06CardID.text.toString()
            roWalletOTPREQ.tOTP = oet06otp.text.toString()
            // If C_GETxWalletOtp throws, this empty response's tCode picks one of the two OTP
            // alerts below, and both show the same text.
            var roWalletOTPRES = cmlWalletOtpRes()
            val odialog = CountDownLatch(1)
            try {
                roWalletOTPRES = owner.C_GETxWalletOtp(
                    oet06CardID.text.toString(),
                    oet06otp.text.toString()
                )
                odialog.countDown()
            } catch (e: Exception) {
                odialog.countDown()
            }
            // Only tCode "1" counts as a verified OTP, and the card number field is filled before
            // the lookup runs.
            if (roWalletOTPRES.tCode == "1") {
                owner.view!!.findViewById<EditText>(R.id.oet09storedebit_no)
                    .setText(oet06CardID.text.toString())
                // If the lookup throws, the rtCode of this default object decides which alert is
                // shown.
                var oItem = CmlCardInfo()
                val ODialog = CountDownLatch(1)
                try {
                    oItem = owner.C_GETxGetCardinfoEE(
                        oet06CardID.text.toString(),
                        owner.oDialogOTP
                    )
                    ODialog.countDown()
                } catch (e: Exception) {
                    ODialog.countDown()
                }
                // Codes "001", "01" and "1" load the card; "800" or a null code shows the
                // not-found text; any other code shows code and description, so rtCode "99" with
                // rtDesc "X" displays "99 X".
                when (oItem.rtCode) {
                    "001", "01", "1"
                    -> {
                        owner.C_SETxCrdInfo(oItem)
                    }
                    "800", null // ไม่พบข้อมูล Card นี้ในระบบ
                    -> {
                        owner.C_ALTxMSGError(
                            owner.getString(R.string.t09sdb_notfound),
                            ""
                        )
                    }
                    else -> // อื่น ๆ
                    {
                        owner.C_ALTxMSGError(
                            owner.getString(R.string.wcnError),
                            oItem.rtCode + " " + oItem.rtDesc
                        )
                    }
                }
                ODialog.countDown()
                // The latch was already counted down in the try or catch above, so await returns
                // at once.
                ODialog.await()
            } else if (roWalletOTPRES.tCode == "800" || roWalletOTPRES.tCode == null) {
                owner.C_ALTxMSGError(
                    "[OTPWallet]",
                    "Response Code:${roWalletOTPRES.tCode}\nResponse Msg:${roWalletOTPRES.tDesc}"
                )
            } else {
                owner.C_ALTxMSGError(
                    "[OTPWallet]",
                    "Response Code:${roWalletOTPRES.tCode}\nResponse Msg:${roWalletOTPRES.tDesc}"
                )
            }
            odialog.countDown()
            odialog.await()
        }
    }

    /**
     * Runs after every edit, whether or not the checks above ran; exceptions from C_SETxAfterPay
     * are only printed.
     */
    override fun afterTextChanged(s: Editable) {
        try {
            owner.C_SETxAfterPay()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
