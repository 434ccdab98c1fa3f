package com.jalvarel.adapos5mobile.activity

import com.jalvarel.adapos5mobile.model.downloadtmp.cmlRaItemdt

// Listener สำหรับ Adapter ของการเลือกใบอนุญาต (License Adapter)
// ส่วนนี้ทำให้เมื่อผู้ใช้คลิกเลือกรายการ จะไปอัปเดต oSelectedItem ใน C32License
class C32LicenseCPRCxDownloadTemplateDataResponseAdapterClosure1x1(private val license: C32License) :
    C32License.CAdapterLicense.CLicenseAdapterListener {

    // เมื่อผู้ใช้เลือก item -> ส่งข้อมูลไปเก็บใน class C32License
    override fun onSelected(oItem: cmlRaItemdt) {
        // Stores the reference as given, so a later change to oItem is seen through
        // license.oSelectedItem; each new selection overwrites the last.
        license.oSelectedItem = oItem
    }
}
