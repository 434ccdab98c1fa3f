/*
 * Takes a business-list result and acts only when it holds exactly one item. It copies that item's
 * code and name into the shared C32SelectBussi fields, shows the name in the license screen's
 * business-type field, and copies the code into license.tC_BType.
 */
package com.jalvarel.adapos5mobile.activity

import android.widget.EditText

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.cmlBusNo

// Listener ดักการรับรายการ "ประเภทธุรกิจ" (Business Type)
// และอัปเดตชื่อกับ TC_BusType ในระบบ
class C32LicenseCSETxSetSpinOnItemSelectedClosure1x1(private val license: C32License) : C32SelectBussi.CAsyncBussList.cml32SelectBusList {

    override fun C_GEToBusList(oItem: cmlBusNo?) {
        // ถ้ามีข้อมูลประเภทธุรกิจ และมีแค่ 1 รายการ
        if (oItem != null && oItem.raItems.size == 1) {
            C32SelectBussi.tC_BusType = oItem.raItems[0].rtBusCode
            C32SelectBussi.tC_BusName = oItem.raItems[0].rtBusName

            // อัปเดตชื่อประเภทธุรกิจใน EditText UI
            if (C32SelectBussi.tC_BusName != "") {
                // This runs only when the name is not empty. With an empty name, whatever text the
                // field held before stays as it is.
                license.requireView().findViewById<EditText>(R.id.oet32Bustype)
                    .setText(with(license) { C32SelectBussi.tC_BusName.toEditable() })
            }

            // ✅ อัปเดตค่าไปยัง class C32License ด้วย
            if (C32SelectBussi.tC_BusType != "") {
                license.tC_BType = C32SelectBussi.tC_BusType
            }
        }
    }

}
