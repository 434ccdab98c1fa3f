/*
 * Turns the status string from an API check into a message shown through the screen's
 * C_ALTxMSGError. Each known code picks its own string resource, and any other value shows a
 * general error.
 */
package com.jalvarel.adapos5mobile.activity.C19Regis

import com.jalvarel.adapos5mobile.R

class C19ChangeApiCheckListener(private val changeApi: C19ChangeApi): C19ChangeApi.CChkApi.CChkApiListerner {
    override fun onFinish(status: String) {
        // Strings are matched exactly, so "1" and "001" are both success while something like "01"
        // falls to else.
        when(status) {
            "0" -> {
                changeApi.C_ALTxMSGError(changeApi.context!!.getString(R.string.tswurl))
            }
            "1", "001" -> {
                // Only the success case passes a second string, tsucces, alongside the message.
                changeApi.C_ALTxMSGError(changeApi.context!!.getString(R.string.tapisuccess),changeApi.getString(R.string.tsucces))
            }
            "900" -> {
                changeApi.C_ALTxMSGError(changeApi.context!!.getString(R.string.tservicefalse))
            }
            "905" -> {
                changeApi.C_ALTxMSGError(changeApi.context!!.getString(R.string.tcantconnectDB))
            }
            "906" -> {
                changeApi.C_ALTxMSGError(changeApi.context!!.getString(R.string.tnotallow))
            }
            else -> {
                changeApi.C_ALTxMSGError(changeApi.context!!.getString(R.string.tserror))
            }
        }
    }
}
