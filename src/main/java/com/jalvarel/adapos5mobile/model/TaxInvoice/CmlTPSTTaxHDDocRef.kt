/*
 * Holds one document-reference record as a data class, each property tagged with an IColumn
 * annotation that carries a column name matching the property name.
 */
package com.jalvarel.adapos5mobile.model.TaxInvoice

import com.jalvarel.adapos5mobile.controller.database.IColumn

/**
 * Every property defaults to an empty string, so a no-argument constructor exists; the reference
 * date is also kept as a String.
 */
data class CmlTPSTTaxHDDocRef(
    @field:IColumn(name = "FTBchCode")
    val FTBchCode: String = "",
    @field:IColumn(name = "FTXshDocNo")
    val FTXshDocNo: String = "",
    @field:IColumn(name = "FTXshRefDocNo")
    val FTXshRefDocNo: String = "",
    @field:IColumn(name = "FTXshRefType")
    val FTXshRefType: String = "",
    @field:IColumn(name = "FTXshRefKey")
    val FTXshRefKey: String = "",
    @field:IColumn(name = "FDXshRefDocDate")
    val FDXshRefDocDate: String = "",
)
