/*
 * Holds one row of a tax document query result. Each property carries an IColumn annotation naming
 * a column of the same name, so the field names must match the column names exactly.
 */
package com.jalvarel.adapos5mobile.model.TaxInvoice.remote.response

import com.jalvarel.adapos5mobile.controller.database.IColumn

/**
 * Every property has a default of an empty string or 0.0, so Kotlin also gives this class a
 * no-argument constructor, and each var can be set after construction.
 */
data class CQuerySTaxResult(

        @IColumn(name = "FTXshDocNo")
        var FTXshDocNo: String = "",

        @IColumn(name = "FDXshDocDate")
        var FDXshDocDate: String = "",

        @IColumn(name = "FCXshGrand")
        var FCXshGrand: Double = 0.0,

        @IColumn(name = "FTXshCstName")
        var FTXshCstName: String = "",

        @IColumn(name = "FTXshGndText")
        var FTXshGndText: String = "",

        @IColumn(name = "FTXshDocVatFull")
        var FTXshDocVatFull: String = "",

        @IColumn(name = "FTXshStaDoc")
        var FTXshStaDoc: String = "",

        @IColumn(name = "FTXshRefInt")
        var FTXshRefInt: String = "",

        @IColumn(name = "FCXshRnd")
        var FCXshRnd: Double = 0.0

)
