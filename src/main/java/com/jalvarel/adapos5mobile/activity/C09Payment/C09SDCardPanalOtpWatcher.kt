/*
 * Handles edits of the OTP field, so a complete code entered in either field starts the check. It
 * verifies the OTP with the owner, then fetches card info and passes it to C_SETxCrdInfo. Any
 * other result, or a call that throws, ends in an owner error alert. The owner's view and
 * oDialogOTP must be set before a full code is typed, because the view is read with a non-null
 * assertion. After every keystroke, C_SETxAfterPay runs whether or not a check was made.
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

/**
 * Same flow as C09SDCardPanalCardIdWatcher, with the constructor taking the OTP field first. Both fields must
 * be filled and the trimmed OTP 6 characters long before any request is made.
 */
class C09SDCardPanalOtpWatcher(
    private val oet06otp: EditText,
    private val oet06CardID: EditText,
    private val owner: C09SDCard
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Not used
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Both fields are read again on each change, so editing the OTP after the card ID repeats
        // the whole check for each qualifying keystroke.
        if (oet06otp.text.toString().trim() != ""
            && oet06otp.text.toString().trim() != null
            && oet06CardID.text.toString().trim() != ""
            && oet06CardID.text.toString().trim() != null
            && oet06otp.text.toString().trim().length == 6
        ) {
            val roWalletOTPREQ = cmlWalletOtpReq()
            roWalletOTPREQ.tCrdCode = oet06CardID.text.toString()
            roWalletOTPREQ.tOTP = oet06otp.text.toString()
            // Left empty when C_GETxWalletOtp throws; its tCode then leads to one of the OTP alert
            // branches.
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
            // Success needs exactly tCode "1"; the card ID is copied into oet09storedebit_no
            // before the lookup, even if the lookup later fails.
            if (roWalletOTPRES.tCode == "1") {
                owner.view!!.findViewById<EditText>(R.id.oet09storedebit_no)
                    .setText(oet06CardID.text.toString())
                // Default object used when C_GETxGetCardinfoEE throws, so its rtCode chooses the
                // alert.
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
                // "001", "01" and "1" count as found; "800" and null show the not-found string;
                // any other code shows rtCode and rtDesc joined by a space.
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
                ODialog.await()
            } else if (roWalletOTPRES.tCode == "800" || roWalletOTPRES.tCode == null) {
                // The OTP failure alert shows the raw tCode and tDesc, e.g. "Response Code:800"
                // over "Response Msg:" and the description.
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
            // The latch reached zero in the try or catch above, so this await does not wait.
            odialog.await()
        }
    }

    /**
     * Runs after each edit, separately from the OTP check; a failure in C_SETxAfterPay is printed
     * and not shown to the user.
     */
    override fun afterTextChanged(s: Editable) {
        try {
            owner.C_SETxAfterPay()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
