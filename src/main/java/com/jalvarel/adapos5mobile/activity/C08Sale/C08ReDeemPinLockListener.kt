/*
 * Verifies an OTP typed on a PinLockView and, when the service accepts it, applies the first
 * redeem entry to the sale. onPinChange copies each typed digit into one of six display boxes, but
 * only until the shared flag bC_CheckPinOTP on C08ReDeem is set. onComplete sets that flag, clears
 * the view and boxes, then sends the code with a fresh token to the member service. A reply with a
 * message field is treated as a rejection and resets the input. A reply without one applies the
 * redeem and closes both dialogs after a short delay.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.app.Dialog
import android.os.CountDownTimer
import android.util.Log
import android.widget.EditText
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.CGetTokenKPC
import com.jalvarel.adapos5mobile.controller.CMemberKPC
import com.jalvarel.adapos5mobile.model.cmlDiscountRedeem
import com.andrognito.pinlockview.PinLockListener
import com.andrognito.pinlockview.PinLockView
import org.json.JSONObject

class C08ReDeemPinLockListener(private val c08ReDeem: C08ReDeem,
                               private val pinLockView: PinLockView,
                               private val otpNumber1: EditText,
                               private val otpNumber2: EditText,
                               private val otpNumber3: EditText,
                               private val otpNumber4: EditText,
                               private val otpNumber5: EditText,
                               private val otpNumber6: EditText,
                               private val oDialogOTPOption: Dialog,
                               private val paoList: java.util.ArrayList<cmlDiscountRedeem>,
                               private val oDialogPointOption: Dialog
):
    PinLockListener
{
    // Called by the PinLockView once the full pin has been entered.
    override fun onComplete(pin: String) {
        PRCxCallBackOnComlete(pin)
    }

    private fun PRCxCallBackOnComlete(pcsValue : String?) {
        // Nothing in this class sets the flag back to false, so after the first completion
        // onPinChange only resets the view and blanks the boxes.
        c08ReDeem.bC_CheckPinOTP = true
        pinLockView!!.resetPinLockView()
        // The view is disabled before the request so that no more digits are taken while the code
        // is being checked.
        pinLockView.isEnabled = false
        pinLockView.isFocusable = false
        otpNumber1!!.setText("")
        otpNumber2!!.setText("")
        otpNumber3!!.setText("")
        otpNumber4!!.setText("")
        otpNumber5!!.setText("")
        otpNumber6!!.setText("")

        val oCMemberKPC = CMemberKPC()
        val oGetTokenKPC   = CGetTokenKPC()
        val oOTPRequest     = c08ReDeem.oOTPRequest
        val oMainObj         = JSONObject()
        var oResultKPC     = JSONObject()

        // A new token is fetched for every attempt and sent as text next to the request body.
        val tJsontoken =  oGetTokenKPC.C_GetTokenKPC().toString()
        // The typed code is written into the shared request object from C08ReDeem, so each attempt
        // overwrites the previous otpCode.
        oOTPRequest?.put("otpCode",pcsValue)

        // The service call takes one object holding the token and the request, both as strings,
        // under the keys kpc_token and kpc_json.
        oMainObj.put("kpc_token", tJsontoken.toString())
        oMainObj.put("kpc_json",  oOTPRequest.toString())

        try {
            oResultKPC = oCMemberKPC.C_GetVerifyOTP(oMainObj)!!
        }catch (e:Exception){
            // Any exception from the call, including a null result hitting the non-null assertion,
            // ends up here as a generic error alert.
            c08ReDeem.C_ALTxMSGOTP(c08ReDeem.getString(R.string.tcn_error_msg))
            // Verification failed, so the redeem must not be applied
            return
        }

        // The presence of a message field alone marks a rejection, whatever its text.
        if(oResultKPC.has("message")) {
            // Only an exact match with "Invalid OTP" (after trimming both sides) gets the plain
            // alert; every other message is shown through the dialog variant together with the OTP
            // dialog.
            if(oResultKPC.getString("message")!!.trim().toString() == ("Invalid OTP").trim().toString()){
                c08ReDeem.C_ALTxMSGOTP(oResultKPC.getString("message"))
            }else{
                Log.i("dsfdsfdsfdsf",oResultKPC.getString("message").toString())
                c08ReDeem.C_ALTxMSGOTPDialog(oResultKPC.getString("message").toString(),oDialogOTPOption)
            }
            // The boxes and the pin view are cleared so the next attempt starts empty.
            otpNumber1!!.setText("")
            otpNumber2!!.setText("")
            otpNumber3!!.setText("")
            otpNumber4!!.setText("")
            otpNumber5!!.setText("")
            otpNumber6!!.setText("")
            pinLockView!!.resetPinLockView()
        }else{

            // Only the first entry is applied, so the list must hold at least one item or this
            // line throws.
            c08ReDeem.oC_Redeem = paoList[0]

            // Points are summed before the discount is computed; both calls receive the same mode
            // value, 2.
            c08ReDeem.C_PRCxSumPoint(2)
            c08ReDeem.C_PRCxDiscount(2)

            // Both dialogs close 1500 ms after success; the 1000 ms tick does nothing.
            object:CountDownTimer(1500,1000){
                override fun onTick(millisUntilFinished: Long) {

                }
                override fun onFinish() {
                    oDialogOTPOption.dismiss()
                    oDialogPointOption.dismiss()
                }

            }.start()
        }


    }

    override fun onPinChange(pinLength: Int, intermediatePin: String) {
        PRCxCallBackOnPinChanage(pinLength, intermediatePin)
    }

    private fun PRCxCallBackOnPinChanage(pnInt: Int, psPin: String?) {
        // Once a code has been submitted, every change wipes the input instead of echoing it.
        if (c08ReDeem.bC_CheckPinOTP) {
            pinLockView!!.resetPinLockView()
            otpNumber1!!.setText("")
            otpNumber2!!.setText("")
            otpNumber3!!.setText("")
            otpNumber4!!.setText("")
            otpNumber5!!.setText("")
            otpNumber6!!.setText("")
        } else {
            // Each branch puts character i of the pin into box i and blanks the rest, e.g. "482"
            // shows 4, 8 and 2 in boxes 1–3 and leaves boxes 4–6 empty; a length of 0 or more than
            // 6 leaves every box unchanged.
            if(psPin!!.length == 1){
                val pinNumber1 = psPin!!.substring(0,1)
                otpNumber1!!.setText(pinNumber1)
                otpNumber2!!.setText("")
                otpNumber3!!.setText("")
                otpNumber4!!.setText("")
                otpNumber5!!.setText("")
                otpNumber6!!.setText("")

            }else if(psPin!!.length == 2){
                val pinNumber1 = psPin!!.substring(0,1)
                val pinNumber2 = psPin!!.substring(1,2)

                otpNumber1!!.setText(pinNumber1)
                otpNumber2!!.setText(pinNumber2)
                otpNumber3!!.setText("")
                otpNumber4!!.setText("")
                otpNumber5!!.setText("")
                otpNumber6!!.setText("")

            }else if(psPin!!.length == 3){
                val pinNumber1 = psPin!!.substring(0,1)
                val pinNumber2 = psPin!!.substring(1,2)
                val pinNumber3 = psPin!!.substring(2,3)

                otpNumber1!!.setText(pinNumber1)
                otpNumber2!!.setText(pinNumber2)
                otpNumber3!!.setText(pinNumber3)
                otpNumber4!!.setText("")
                otpNumber5!!.setText("")
                otpNumber6!!.setText("")

            }else if(psPin!!.length == 4){
                val pinNumber1 = psPin!!.substring(0,1)
                val pinNumber2 = psPin!!.substring(1,2)
                val pinNumber3 = psPin!!.substring(2,3)
                val pinNumber4 = psPin!!.substring(3,4)


                otpNumber1!!.setText(pinNumber1)
                otpNumber2!!.setText(pinNumber2)
                otpNumber3!!.setText(pinNumber3)
                otpNumber4!!.setText(pinNumber4)
                otpNumber5!!.setText("")
                otpNumber6!!.setText("")

            }else if(psPin!!.length == 5){
                val pinNumber1 = psPin!!.substring(0,1)
                val pinNumber2 = psPin!!.substring(1,2)
                val pinNumber3 = psPin!!.substring(2,3)
                val pinNumber4 = psPin!!.substring(3,4)
                val pinNumber5 = psPin!!.substring(4,5)


                otpNumber1!!.setText(pinNumber1)
                otpNumber2!!.setText(pinNumber2)
                otpNumber3!!.setText(pinNumber3)
                otpNumber4!!.setText(pinNumber4)
                otpNumber5!!.setText(pinNumber5)
                otpNumber6!!.setText("")

            }else if(psPin!!.length == 6){
                val pinNumber1 = psPin!!.substring(0,1)
                val pinNumber2 = psPin!!.substring(1,2)
                val pinNumber3 = psPin!!.substring(2,3)
                val pinNumber4 = psPin!!.substring(3,4)
                val pinNumber5 = psPin!!.substring(4,5)
                val pinNumber6 = psPin!!.substring(5,6)


                otpNumber1!!.setText(pinNumber1)
                otpNumber2!!.setText(pinNumber2)
                otpNumber3!!.setText(pinNumber3)
                otpNumber4!!.setText(pinNumber4)
                otpNumber5!!.setText(pinNumber5)
                otpNumber6!!.setText(pinNumber6)
            }
        }
    }

    // Clearing the pin triggers no action here, so the boxes keep whatever onPinChange last wrote.
    override fun onEmpty() {

    }



}
