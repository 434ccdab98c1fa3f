/*
 * Holds one promotion record for an item line of a sales document, with each property tied to a
 * database column through an IColumn annotation whose name matches the property name. It carries
 * only values (branch and document keys, quantities, prices, discount totals and averages, points
 * and coupon data) and has no logic of its own.
 */
package com.jalvarel.adapos5mobile.model.TaxInvoice

import com.jalvarel.adapos5mobile.controller.database.IColumn

/**
 * Every parameter has a default, so an instance can be built with no arguments: the non-null text
 * fields start empty, the four nullable codes start null and the numbers start at zero. All
 * twenty-two properties are vals, so a changed record has to be made with copy.
 */
data class CmlTPSTTaxPD(
    //รหัสสาขา
    @IColumn(name = "FTBchCode") val FTBchCode: String = "",
    //เลขที่เอกสารขาย
    @IColumn(name = "FTXshDocNo") val FTXshDocNo: String = "",
    //รหัสแคมเปญ
    @IColumn(name = "FTPmhDocNo") val FTPmhDocNo: String = "",

    //ลำดับรายการสินค้า
    @IColumn(name = "FNXsdSeqNo") val FNXsdSeqNo: Int = 0,
    //ชื่อกลุ่มโปรโมชั่น
    @IColumn(name = "FTPmdGrpName") val FTPmdGrpName: String = "",
    //รหัสสินค้า
    @IColumn(name = "FTPdtCode") val FTPdtCode: String? = null,
    @IColumn(name = "FTPunCode") val FTPunCode: String? = null,

    //จำนวน
    @IColumn(name = "FCXsdQty") val FCXsdQty: Double = 0.0,
    //จำนวนทั้งหมด
    @IColumn(name = "FCXsdQtyAll") val FCXsdQtyAll: Double = 0.0,
    //ราคาเดิม
    @IColumn(name = "FCXsdSetPrice") val FCXsdSetPrice: Double = 0.0,
    //ราคารวม
    @IColumn(name = "FCXsdNet") val FCXsdNet: Double = 0.0,

    @IColumn(name = "FCXpdGetQtyDiv") val FCXpdGetQtyDiv: Double = 0.0,
    //ประเภทโปรโมชั่น
    @IColumn(name = "FTXpdGetType") val FTXpdGetType: String = "",
    @IColumn(name = "FCXpdGetValue") val FCXpdGetValue: Double = 0.0,
    //ยอดลด
    @IColumn(name = "FCXpdDis") val FCXpdDis: Double = 0.0,
    //ลด% avg ของ % ลด
    @IColumn(name = "FCXpdPerDisAvg") val FCXpdPerDisAvg: Double = 0.0,
    //ยอดลด avg
    @IColumn(name = "FCXpdDisAvg") val FCXpdDisAvg: Double = 0.0,

    //แต้มที่ได้รับ
    @IColumn(name = "FCXpdPoint") val FCXpdPoint: Double = 0.0,
    @IColumn(name = "FTXpdStaRcv") val FTXpdStaRcv: String = "",
    @IColumn(name = "FTPplCode") val FTPplCode: String? = null,
    //คูปอง
    @IColumn(name = "FTXpdCpnText") val FTXpdCpnText: String = "",
    @IColumn(name = "FTCpdBarCpn") val FTCpdBarCpn: String? = null,
)
