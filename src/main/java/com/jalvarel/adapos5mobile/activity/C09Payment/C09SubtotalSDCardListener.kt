/*
 * Handles the finish of an SD card payment step. It logs the result code and copies the item's
 * cancel permission into CVB, then raises the subtotal refresh flag.
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

import android.util.Log

import com.jalvarel.adapos5mobile.model.payment.CTFNMRcv
import com.jalvarel.adapos5mobile.utilities.CVB

class C09SubtotalSDCardListener(private val poItem: CTFNMRcv) : C09SDCard.C09SDCardListener {
    override fun onFinish(ptResCode: String) {
        Log.d("test finish", "onFinish: with code $ptResCode ")
        // Any exception while reading poItem is ignored, so bC_PPRefresh below is set even when
        // the copy fails. ptResCode is only logged and does not change what happens.
        try {
            CVB.tVB_StaAlwCancel = poItem.FTAppStaAlwCancel
        } catch (err: Exception) { }
        C09Subtotal.bC_PPRefresh = true
    }
}
