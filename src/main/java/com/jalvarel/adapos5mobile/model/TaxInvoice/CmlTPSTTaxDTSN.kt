/*
 * Immutable row type with seven IColumn-tagged properties, each naming a column identical to
 * itself. Only FCXsdQty is nullable, so it alone can hold null while still defaulting to 0.0. The
 * other properties default to empty or zero.
 */
package com.jalvarel.adapos5mobile.model.TaxInvoice

import com.jalvarel.adapos5mobile.controller.database.IColumn

data class CmlTPSTTaxDTSN(
        @field:IColumn(name = "FTBchCode")
        val FTBchCode:String = "",
        @field:IColumn(name = "FTXshDocNo")
        val FTXshDocNo:String = "",
        @field:IColumn(name = "FNXsdSeqNo")
        val FNXsdSeqNo:Int = 0,
        @field:IColumn(name = "FTPdtSerial")
        val FTPdtSerial:String = "",
        @field:IColumn(name = "FTXsdStaRet")
        val FTXsdStaRet:String = "",
        @field:IColumn(name = "FTPdtBatchID")
        val FTPdtBatchID:String = "",
        @field:IColumn(name = "FCXsdQty")
        val FCXsdQty:Double? = 0.0,
)
