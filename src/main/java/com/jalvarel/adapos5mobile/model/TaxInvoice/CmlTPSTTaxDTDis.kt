/*
 * Immutable row type whose ten properties each carry an IColumn annotation naming a column
 * identical to the property. Every parameter has a default, so Kotlin also emits a no-argument
 * constructor. Numeric fields start at zero, strings start empty, and the date column is held as
 * plain text.
 */
package com.jalvarel.adapos5mobile.model.TaxInvoice

import com.jalvarel.adapos5mobile.controller.database.IColumn

data class CmlTPSTTaxDTDis(
        @field:IColumn(name = "FTBchCode")
        val FTBchCode:String = "",
        @field:IColumn(name = "FTXshDocNo")
        val FTXshDocNo:String = "",
        @field:IColumn(name = "FDXddDateIns")
        val FDXddDateIns:String = "",
        @field:IColumn(name = "FNXddStaDis")
        val FNXddStaDis:Int = 0,
        @field:IColumn(name = "FTXddDisChgTxt")
        val FTXddDisChgTxt:String = "",
        @field:IColumn(name = "FTXddDisChgType")
        val FTXddDisChgType:String = "",
        @field:IColumn(name = "FCXddNet")
        val FCXddNet:Double = 0.0,
        @field:IColumn(name = "FCXddValue")
        val FCXddValue:Double = 0.0,
        @field:IColumn(name = "FTXddRefCode")
        val FTXddRefCode:String = "",
        @field:IColumn(name = "FNXsdSeqNo")
        val FNXsdSeqNo:Int = 0,
)
