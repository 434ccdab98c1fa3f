/*
 * Polls for a card number that CVB holds while CVB.tVB_Status is "1", checking every fourth
 * second. When a card is present, it copies the number into the card field and, gated by
 * owner.bC_CheckGetProfile, calls owner.C_GETxProfile with that field's text. A code "100"
 * response fills the debit fields and shows balance minus owner.pcValue. Other non-null codes with
 * a card present show an error dialog and cancel the timer. Each of these outcomes sets tVB_Status
 * to "2", which stops further profile work on later ticks.
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

import android.os.CountDownTimer
import android.util.Log
import android.widget.EditText
import android.widget.TextView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.cmlGetProfile
import com.jalvarel.adapos5mobile.utilities.CVB
import java.util.concurrent.CountDownLatch

class C09SDCardProfilePollTimer (millisInFuture: Long, val owner: C09SDCard ) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 7999 ms left gives 7; the 4-second check then fires at 8,
        // 4 and 0 seconds remaining.
        val timeInSeconds = ((millisUntilFinished)/1000).toInt()
        // Poll the card profile every 4 seconds
        if (timeInSeconds%4 == 0){
            if (CVB.tVB_Status == "1"){
                try {
                    if (CVB.tVB_Card != null && CVB.tVB_Card.trim() != ""){
                        owner.view!!.findViewById<EditText>(R.id.oet09storedebit_no).setText(CVB.tVB_Card)
                    }
                }catch (e:Exception){

                }

                // Stays the default object whenever no request is made on this tick, so the
                // branches below decide on its default code.
                var CstInfo: cmlGetProfile = cmlGetProfile()
                // The count reaches zero at the countDown after the request, so the later await
                // returns at once.
                val aLatch: CountDownLatch = CountDownLatch(1)
                try {
                    // This flag lets only one profile request go out until a result branch sets it
                    // true again. It is cleared here whether or not a card was present.
                    if (owner.bC_CheckGetProfile){
                        if (CVB.tVB_Card != null && CVB.tVB_Card.trim() != ""){
                            // The request runs inside the tick callback, so the tick does not
                            // continue until it returns.
                            CstInfo = owner.C_GETxProfile(owner.view!!.findViewById<EditText>(R.id.oet09storedebit_no).text.toString())
                        }
                        owner.bC_CheckGetProfile = false
                    }
                    aLatch.countDown()
                }
                catch (e:Exception){
                    aLatch.countDown()
                }
                // A balance of "500" with pcValue 120.0 shows the formatted 380.0. Setting status
                // to "2" ends polling, and the gate is reopened for the next lookup.
                if(CstInfo.code == "100" && CstInfo.code != null){
                    owner.view!!.findViewById<EditText>(R.id.oet08debitcrd_name).setText("N/A")
                    owner.view!!.findViewById<EditText>(R.id.oet08debitcrd_type).setText("N/A")
                    owner.view!!.findViewById<EditText>(R.id.oet08debitcrd_exp).setText("N/A")
                    CVB.tVB_CstCode = CstInfo.data.customer_id
                    owner.view!!.findViewById<TextView>(R.id.otv09debit_totalamt).setText(owner.oC_CSP.C_SETtNumberFormat(CstInfo.data.balance.toDouble() - owner.pcValue))
                    CVB.tVB_Status = "2"
                    owner.bC_CheckGetProfile = true
                }
                else if(CstInfo.code == "800" || CstInfo.code == null) {
                    try {
                        Log.i("sadasdasdas", "112")
                        if (CVB.tVB_Card != null && CVB.tVB_Card.trim() != "" && CstInfo.code != null) {
                            CVB.tVB_Status = "2"
                            Log.i("sadasdasdas", "111")
                            owner.C_ALTxMSGError(
                                "[ADVWS]",
                                "Response Code:${CstInfo.code}\nResponse Msg:${CstInfo.detail}"
                            )
                            cancel()
                            owner.bC_CheckGetProfile = true
                        }
                    }catch (e:Exception){

                    }
                }
                else{
                    try {
                        if (CVB.tVB_Card != null && CVB.tVB_Card.trim() != "" && CstInfo.code != null) {
                            CVB.tVB_Status = "2"
                            Log.i("sadasdasdas", "112")
                            owner.C_ALTxMSGError(
                                "[ADVWS]",
                                "Response Code:${CstInfo.code}\nResponse Msg:${CstInfo.detail}"
                            )
                            cancel()
                        }
                    }catch (e:Exception){
                        aLatch.countDown()
                    }
                    owner.bC_CheckGetProfile = true
                }
                // The latch is already at zero here, so this countDown has no effect and await
                // does not block.
                aLatch.countDown()
                aLatch.await()
            }
            else if (CVB.tVB_Status == "1"){
                try {
                    if (CVB.tVB_Card != null && CVB.tVB_Card.trim() != ""){
                        owner.view!!.findViewById<EditText>(R.id.oet09storedebit_no).setText(CVB.tVB_Card)
                    }
                }catch (e:Exception){

                }
                // Same lookup steps as above: the card is copied into the field, then one request
                // is made if the gate is open.
                var CstInfo: cmlGetProfile = cmlGetProfile()
                val aLatch: CountDownLatch = CountDownLatch(1)
                try {
                    if (owner.bC_CheckGetProfile){
                        if (CVB.tVB_Card != null && CVB.tVB_Card.trim() != ""){
                            CstInfo = owner.C_GETxProfile(owner.view!!.findViewById<EditText>(R.id.oet09storedebit_no).text.toString())
                        }
                        owner.bC_CheckGetProfile = false
                    }
                    aLatch.countDown()
                }
                catch (e:Exception){
                    aLatch.countDown()
                }
                if(CstInfo.code == "100" && CstInfo.code != null){
                    owner.view!!.findViewById<EditText>(R.id.oet08debitcrd_name).setText("N/A")
                    owner.view!!.findViewById<EditText>(R.id.oet08debitcrd_type).setText("N/A")
                    owner.view!!.findViewById<EditText>(R.id.oet08debitcrd_exp).setText("N/A")
                    CVB.tVB_CstCode = CstInfo.data.customer_id
                    owner.view!!.findViewById<TextView>(R.id.otv09debit_totalamt).setText(owner.oC_CSP.C_SETtNumberFormat(CstInfo.data.balance.toDouble() - owner.pcValue))
                    CVB.tVB_Status = "2"
                    owner.bC_CheckGetProfile = true
                }
                else if(CstInfo.code == "800" || CstInfo.code == null) {
                    try {
                        Log.i("sadasdasdas", "1111")
                        if (CVB.tVB_Card != null && CVB.tVB_Card.trim() != "" && CstInfo.code != null) {
                            CVB.tVB_Status = "2"
                            owner.C_ALTxMSGError(
                                "[ADVWS]",
                                "Response Code:${CstInfo.code}\nResponse Msg:${CstInfo.detail}"
                            )
                            cancel()
                        }
                    }catch (e:Exception){
                        aLatch.countDown()
                    }
                    owner.bC_CheckGetProfile = true
                }
                else{
                    try {
                        Log.i("sadasdasdas", "1122")
                        if (CVB.tVB_Card != null && CVB.tVB_Card.trim() != "" && CstInfo.code != null) {
                            CVB.tVB_Status = "2"
                            owner.C_ALTxMSGError(
                                "[ADVWS]",
                                "Response Code:${CstInfo.code}\nResponse Msg:${CstInfo.detail}"
                            )
                            cancel()
                        }
                    }catch (e:Exception){
                        aLatch.countDown()
                    }
                    owner.bC_CheckGetProfile = true
                    // This cancel stops the timer even when no card or code led to the dialog.
                    cancel()
                }
                aLatch.countDown()
                aLatch.await()
            }
        }
    }

    /**
     * Nothing happens when time runs out; polling simply stops.
     */
    override fun onFinish() {
    }
}
