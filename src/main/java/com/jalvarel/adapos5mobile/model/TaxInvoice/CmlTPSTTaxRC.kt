package com.jalvarel.adapos5mobile.model.TaxInvoice

import com.jalvarel.adapos5mobile.controller.database.IColumn

/**
 * Payment row of a tax document (table TPSTTaxRC).
 */
data class CmlTPSTTaxRC(
        @IColumn(name = "FTBchCode")
        val FTBchCode: String = "",
        @IColumn(name = "FTXshDocNo")
        val FTXshDocNo: String = "",
        @IColumn(name = "FNXrcSeqNo")
        val FNXrcSeqNo: Int = 0,
        @IColumn(name = "FTRcvCode")
        val FTRcvCode: String = "",
        @IColumn(name = "FTRcvName")
        val FTRcvName: String = "",
        @IColumn(name = "FTXrcRefNo1")
        val FTXrcRefNo1: String = "",
        @IColumn(name = "FTXrcRefNo2")
        val FTXrcRefNo2: String = "",
        @IColumn(name = "FDXrcRefDate")
        val FDXrcRefDate: String = "",
        @IColumn(name = "FTXrcRefDesc")
        val FTXrcRefDesc: String = "",
        @IColumn(name = "FTBnkCode")
        val FTBnkCode: String = "",
        @IColumn(name = "FTRteCode")
        val FTRteCode: String = "",
        @IColumn(name = "FCXrcRteFac")
        val FCXrcRteFac: Double = 0.0,
        @IColumn(name = "FCXrcFrmLeftAmt")
        val FCXrcFrmLeftAmt: Double = 0.0,
        @IColumn(name = "FCXrcUsrPayAmt")
        val FCXrcUsrPayAmt: Double = 0.0,
        @IColumn(name = "FCXrcDep")
        val FCXrcDep: Double = 0.0,
        @IColumn(name = "FCXrcNet")
        val FCXrcNet: Double = 0.0,
        @IColumn(name = "FCXrcChg")
        val FCXrcChg: Double = 0.0,
        @IColumn(name = "FTXrcRmk")
        val FTXrcRmk: String = "",
        @IColumn(name = "FTPhwCode")
        val FTPhwCode: String = "",
        @IColumn(name = "FTXrcRetDocRef")
        val FTXrcRetDocRef: String = "",
        @IColumn(name = "FTXrcStaPayOffline")
        val FTXrcStaPayOffline: String = "",
        @IColumn(name = "FDLastUpdOn")
        val FDLastUpdOn: String = "",
        @IColumn(name = "FTLastUpdBy")
        val FTLastUpdBy: String = "",
        @IColumn(name = "FDCreateOn")
        val FDCreateOn: String = "",
        @IColumn(name = "FTCreateBy")
        val FTCreateBy: String = ""
)
