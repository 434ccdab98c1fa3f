/*
 * Holds one discount or charge entry as a mutable, Serializable data record.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.domain

import java.io.Serializable

/**
 * Every field is nullable and has a default except FDXddDateIns, which has no default and must be
 * passed.
 */
data class TPSTSalDTDis(
    var FTBchCode: String? ="" ,
    var FTXshDocNo: String?="" ,
    var FNXsdSeqNo: Int?=0 ,
    var FDXddDateIns:String?,
    var FTXddRefCode: String?="" ,
    var FNXddStaDis: Int?=0 ,
    var FTXddDisChgTxt: String?="" ,
    var FTXddDisChgType: String?="" ,
    var FCXddNet: Double?= 0.0 ,
    var FCXddValue: Double?= 0.0,
    var FTDisCode: String?="" ,
    var FTRsnCode: String?    =""
) : Serializable
