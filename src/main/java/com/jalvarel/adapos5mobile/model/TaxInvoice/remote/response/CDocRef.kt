/*
 * Holds one document reference string tied by IColumn to a column of the same name.
 */
package com.jalvarel.adapos5mobile.model.TaxInvoice.remote.response

import com.jalvarel.adapos5mobile.controller.database.IColumn

data class CDocRef (
        @IColumn(name = "FTXshDocVatFull")
        var FTXshDocVatFull         : String = ""
)
