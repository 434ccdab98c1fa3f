/*
 * Branch-picker callback: it writes the chosen branch's name into the branch field and stores that
 * branch's code in license.tC_BchCode.
 */
package com.jalvarel.adapos5mobile.activity

import android.widget.EditText
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.cmlBchInitRoitem

class C33ActiveLicenseOnClickOnSuccessOC33BchSelectClosure1x1(private val license: C33ActiveLicense): C33BchSelect.C33bchSelectData {
    override fun C_GEToData(oData: cmlBchInitRoitem) {
        license.view!!.findViewById<EditText>(R.id.oet33bch).text = with(license) { oData.rtBchName.toEditable() }
        license.tC_BchCode = oData.rtBchCode
    }
}
