/*
 * Holds two string fields, each tagged IColumn with its own name and defaulting to empty.
 */
package com.jalvarel.adapos5mobile.model.TaxInvoice

import com.jalvarel.adapos5mobile.controller.database.IColumn

data class C48Rsn(
        @field:IColumn(name = "FTRsnCode")
        val FTRsnCode: String = "",
        @field:IColumn(name = "FTRsnName")
        val FTRsnName: String = "",
)
