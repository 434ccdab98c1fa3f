/*
 * Reacts to the branch lookup for an entered customer key. Any non-null reply enables and un-dims
 * the branch and accept buttons, and then fills the branch field. A single branch is written
 * straight into the field. Several branches open a C33BchSelect picker, whose callback writes the
 * chosen name into the field and the chosen code into license.tC_BchCode.
 */
package com.jalvarel.adapos5mobile.activity

import android.widget.Button
import android.widget.EditText
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.cmlBchInit
import com.jalvarel.adapos5mobile.model.cmlBchInitRoitem

class C33ActiveLicenseCPRCxCheckCusKeyOnSuccessClosure1x1(private val license: C33ActiveLicense): C33ActiveLicense.CAsyncDownloadBch.C33AsyncDownloadBch {
    override fun onSuccess(aoRespone: cmlBchInit?) {
        // A null reply leaves the buttons as they were and shows no alert.
        if (aoRespone != null) {
            license.view!!.findViewById<Button>(R.id.ocm33bch).isEnabled = true
            license.view!!.findViewById<Button>(R.id.ocm33accept).isEnabled = true
            license.view!!.findViewById<Button>(R.id.ocm33bch).alpha = 1f
            license.view!!.findViewById<Button>(R.id.ocm33accept).alpha = 1f
            if (aoRespone.roItem != null && aoRespone.roItem.isNotEmpty() && !aoRespone.rtCode.equals("800")) {
                // With exactly one branch only the name field is filled; tC_BchCode is not
                // assigned on this path.
                if (aoRespone.roItem.size == 1) {
                    license.view!!.findViewById<EditText>(R.id.oet33bch).text = with(license) { aoRespone.roItem[0].rtBchName.toEditable() }
                } else {
                    C33BchSelect(
                        aoRespone.roItem,
                        object : C33BchSelect.C33bchSelectData {
                            override fun C_GEToData(oData: cmlBchInitRoitem) {
                                license.view!!.findViewById<EditText>(R.id.oet33bch).text = with(license) { oData.rtBchName.toEditable() }
                                license.tC_BchCode = oData.rtBchCode
                            }
                        }
                    ).also {
                        // The picker is added with a back-stack entry, so pressing Back removes it
                        // and shows this screen again.
                        license.fragmentManager!!.beginTransaction()
                            .add(2131362521, it)
                            .addToBackStack(null)
                            .commit()
                    }
                }
            } else {
                // This branch is also reached for a null or empty list; only code "800" gets the
                // customer-key-not-found text.
                if (aoRespone.rtCode.equals("800")) {
                    license.C_ALTxMSG(license.getString(R.string.tnotfoundcustkey))
                } else {
                    license.C_ALTxMSG(license.getString(R.string.tcnnotfounddata) + "[" + aoRespone.rtDesc + "]")
                }
            }
        }
    }
}
