/*
 * Holds one row of values for a document as an immutable data class, with an IColumn annotation on
 * every property.
 */
package com.jalvarel.adapos5mobile.model.TaxInvoice

import com.jalvarel.adapos5mobile.controller.database.IColumn

/**
 * FTBchCode, FTXshDocNo and the FDXhdDateIns string must be passed in. Text fields default to an
 * empty string and the three Double amounts default to 0.0.
 */
data class CmlTPSTTaxHDDis(
        @IColumn(name = "FTBchCode")
        val FTBchCode: String,
        @IColumn(name = "FTXshDocNo")
        val FTXshDocNo: String,
        @IColumn(name = "FDXhdDateIns")
        val FDXhdDateIns: String,
        @IColumn(name = "FTXhdDisChgTxt")
        val FTXhdDisChgTxt: String = "",
        @IColumn(name = "FTXhdDisChgType")
        val FTXhdDisChgType: String = "",
        @IColumn(name = "FCXhdTotalAfDisChg")
        val FCXhdTotalAfDisChg: Double = 0.0,
        @IColumn(name = "FCXhdDisChg")
        val FCXhdDisChg: Double = 0.0,
        @IColumn(name = "FCXhdAmt")
        val FCXhdAmt: Double = 0.0,
        @IColumn(name = "FTXhdRefCode")
        val FTXhdRefCode: String = ""
)
