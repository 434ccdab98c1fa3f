/*
 * Holds one header-level discount or charge row as an immutable value. Each backing field carries
 * an IColumn annotation whose name matches the property name exactly, so renaming a property does
 * not change the name it is bound to.
 */
package com.jalvarel.adapos5mobile.model.Sale

import com.jalvarel.adapos5mobile.controller.database.IColumn

/**
 * Amounts are Double and the insert date is kept as a String, so this class does no parsing or
 * formatting.
 */
data class cmlHDDisRefun(
    @field:IColumn(name = "FCXhdAmt")
    val FCXhdAmt: Double,
    @field:IColumn(name = "FCXhdDisChg")
    val FCXhdDisChg: Double,
    @field:IColumn(name = "FCXhdTotalAfDisChg")
    val FCXhdTotalAfDisChg: Double,
    @field:IColumn(name = "FDXhdDateIns")
    val FDXhdDateIns: String,
    @field:IColumn(name = "FTBchCode")
    val FTBchCode: String,
    @field:IColumn(name = "FTDisCode")
    val FTDisCode: String,
    @field:IColumn(name = "FTRsnCode")
    val FTRsnCode: String,
    @field:IColumn(name = "FTXhdDisChgTxt")
    val FTXhdDisChgTxt: String,
    @field:IColumn(name = "FTXhdDisChgType")
    val FTXhdDisChgType: String,
    @field:IColumn(name = "FTXhdRefCode")
    val FTXhdRefCode: String,
    @field:IColumn(name = "FTXshDocNo")
    val FTXshDocNo: String
)
